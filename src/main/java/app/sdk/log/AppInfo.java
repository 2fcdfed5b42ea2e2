/*
 * Process-wide singleton holding what CrashPlugin.init passes in: the Application, the
 * ReportInfoProvider used as logger, the process name read from that provider, the app data
 * directory and a start time. Other classes read these through getters, so each returns null or
 * zero until init has run. It also opens per-process SharedPreferences, named from CrashPlugin's
 * process tag.
 */
package app.sdk.log;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.sdk.crash.CrashPlugin;
import callback.ReportInfoProvider;

import java.util.HashSet;

public class AppInfo {
    private static volatile AppInfo instance;
    private Application application;
    private ReportInfoProvider logger;
    private HashSet<Application.ActivityLifecycleCallbacks> lifecycleCallbacks;
    /**
     * Taken from elapsedRealtime, which counts time since boot including deep sleep, so it is not
     * a wall-clock time.
     */
    private long startTimeMillis;
    private String processName;
    private String dataDir;

    private AppInfo() {
        lifecycleCallbacks = new HashSet<>();
    }

    public static AppInfo getInstance() {
        AppInfo localRef = instance;
        if (localRef != null) {
            return localRef;
        }

        synchronized (AppInfo.class) {
            if (instance == null) {
                instance = new AppInfo();
            }
            return instance;
        }
    }

    /**
     * Takes the caller's application and provider; the process name comes from the provider and
     * the start time from elapsedRealtime.
     */
    public void init(Application application, ReportInfoProvider logger) {
        this.application = application;
        this.logger = logger;
        // The logger must be non-null; its process name is read once here and cached.
        this.processName = logger.getProcessName();
        this.dataDir = application.getApplicationInfo().dataDir;
        this.startTimeMillis = SystemClock.elapsedRealtime();
    }

    public Application getApplication() {
        return application;
    }

    public ReportInfoProvider getLogger() {
        return logger;
    }

    public long getElapsedSeconds() {
        // Whole seconds since init, truncated: 12,999 ms elapsed gives 12.
        return (SystemClock.elapsedRealtime() - startTimeMillis) / 1000;
    }

    public String getProcessName() {
        return processName;
    }

    public String getDataDir() {
        return dataDir;
    }

    @NonNull
    public SharedPreferences getSharedPrefs() {
        String validTag = CrashPlugin.getProcessTag();
        // One file per process, for example papm_sp_push for a :push process and papm_sp_main for
        // the main one; application must already be set by init.
        return application.getSharedPreferences("papm_sp_" + validTag, Context.MODE_PRIVATE);
    }
}
