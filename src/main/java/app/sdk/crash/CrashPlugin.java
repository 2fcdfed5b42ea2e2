/*
 * Singleton that reports caught exceptions and exposes process-level details for crash reporting.
 * init passes the application and provider to the AppInfo singleton, keeps the ValueSource and
 * takes the shared main-thread Handler. After that, logHandledThrowable posts each non-null
 * throwable to that Handler, where CrashReporter uploads it with the label "handled". The static
 * helpers derive a process tag from AppInfo's process name and build a tombstone path from it
 * under the app data directory.
 */
package app.sdk.crash;

import app.sdk.api.ValueSource;
import app.sdk.executor.MainThreadExecutors;
import app.sdk.log.AppInfo;
import app.sdk.log.LogFacade;
import callback.ReportInfoProvider;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.valdanor.crashupload.CrashReporter;

import java.io.File;

public class CrashPlugin {
    /**
     * Volatile so that the double-checked getInstance sees a fully constructed instance.
     */
    private static volatile CrashPlugin instance;
    private Handler handler;
    private static String cachedTombstoneDir;
    /**
     * Written last in init, so a thread that reads true here also sees the handler assigned before
     * it; logHandledThrowable ignores reports until then.
     */
    private volatile boolean initialized = false;
    private ValueSource infoProvider;

    private CrashPlugin() {
    }

    /**
     * Sets the SDK up for this process; reports are dropped until this is called. Reports are
     * built on the main thread.
     */
    public void init(Application application, ReportInfoProvider reportInfoProvider, ValueSource valueSource) {
        // Must run first, because AppInfo supplies the logger and process name that the log calls
        // and getProcessTag read.
        AppInfo.getInstance().init(application, reportInfoProvider);
        infoProvider = valueSource;
        handler = MainThreadExecutors.getMainHandler();
        initialized = true;
    }

    public static long getSessionTime() {
        // Reads the init time from the provider held by AppInfo, so it can only be called after
        // init has stored one.
        return AppInfo.getInstance().getLogger().getInitTime();
    }

    // 获取当前进程tag
    public static String getProcessTag() {
        String procName = AppInfo.getInstance().getProcessName();
        if (procName == null) {
            LogFacade.debug("Papm.Crash.Plugin", "getProcessName null.");
            return "main";
        }
        // Examples: "com.app:push" gives "push", and "com.app" gives "main"; with several colons
        // only the text after the last one is kept.
        if (procName.contains(":")) {
            int index = procName.lastIndexOf(":");
            procName = procName.substring(index + 1);
        } else {
            procName = "main";
        }
        return procName;
    }

    public static CrashPlugin getInstance() {
        // The local copy saves a second volatile read on the fast path once the instance exists.
        CrashPlugin localRef = instance;
        if (localRef != null) {
            return localRef;
        }

        synchronized (CrashPlugin.class) {
            if (instance == null) {
                instance = new CrashPlugin();
            }
            return instance;
        }
    }

    public static String getTombstoneDir() {
        // Computed once and then cached, so later calls return the first path; for tag "push" it
        // is dataDir/tombstone/push/ with a trailing separator.
        if (cachedTombstoneDir == null || cachedTombstoneDir.isEmpty()) {
            String tag = getProcessTag();
            try {
                cachedTombstoneDir = AppInfo.getInstance().getDataDir() + File.separator + "tombstone" + File.separator + tag + File.separator;
            } catch (Throwable unused) {
                cachedTombstoneDir = AppInfo.getInstance().getDataDir() + File.separator + "tombstone" + File.separator + tag + File.separator;
            }
        }
        return cachedTombstoneDir;
    }

    @NonNull
    public ValueSource getInfoProvider() {
        return infoProvider;
    }

    // 手工上报异常
    public void logHandledThrowable(Throwable e) {
        if (e == null) {
            LogFacade.debug("Papm.Crash.Plugin", "logHandledThrowable, e is null, return.");
            return;
        }

        if (!initialized) {
            LogFacade.debug("Papm.Crash.Plugin", "logAopThrowable, CrashPlugin not init, return.");
            return;
        }

        // Captured here because the upload runs later on the main thread, where currentThread
        // would be the main thread rather than the reporting one.
        final Thread thread = Thread.currentThread();
        final Throwable throwable = e;
        LogFacade.debug("Papm.Crash.Plugin", "logHandledThrowable: " + e.getMessage());
        // 异步上报
        handler.post(new Runnable() {
            @Override
            public void run() {
                CrashReporter.uploadCaughtException(throwable, thread, "handled");
            }
        });
    }
}
