/*
 * Answers the SDK's questions in CrashPluginTest from public fields that each test sets before
 * init. It also records every message the SDK logs, so a test can wait for one that comes from
 * another thread.
 */
package app.sdk.crash;

import app.sdk.api.ValueSource;
import callback.ReportInfoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The caller's part in the crash tests: its report information, its upload limits (the same for
 * every type) and a record of what the SDK logged.
 */
public class FakeReportInfoProvider implements ReportInfoProvider, ValueSource {
    /**
     * Public and mutable so a test can change a value before calling init; the SDK reads them
     * through the getters below.
     */
    public String processName = "com.example.app";
    public boolean privacyAllowed = true;
    public int dailyUploadMax = 10;
    public long minUploadInterval = 60_000;
    /**
     * Fixed when the provider is built; savedReportLoadsBackWithReportTime compares the loaded
     * reportTime against it.
     */
    public final long initTime = System.currentTimeMillis();
    /**
     * Synchronized because the SDK logs from upload threads while a test reads the list.
     */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Waits up to five seconds for a log line that contains text.
     */
    public boolean awaitLog(String text) throws InterruptedException {
        // 100 tries of 50 ms each make up the five seconds.
        for (int i = 0; i < 100; i++) {
            // Iterating a synchronized list requires holding its lock; the lock is released during
            // the sleep so logging can go on.
            synchronized (logs) {
                for (String line : logs) {
                    if (line.contains(text)) {
                        return true;
                    }
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * The key is ignored: every long lookup returns the interval and every int lookup the daily
     * maximum, for all report types.
     */
    @Override public long lookupLong(int key) { return minUploadInterval; }
    @Override public int lookupInt(int key) { return dailyUploadMax; }
    @Override public String getAppId() { return "app-id"; }
    @Override public String getAppVersion() { return "1.0"; }
    @Override public String getSdkVersion() { return "3.4.8"; }
    @Override public String getDeviceId() { return "device-id"; }
    @Override public String getUserId() { return "user-id"; }
    @Override public String getChannel() { return "channel"; }
    @Override public String getRegion() { return "CN"; }
    @Override public String getOaid() { return "oaid"; }
    @Override public boolean isDebuggable() { return true; }
    @Override public boolean isEnabled() { return true; }
    @Override public boolean isTestMode() { return false; }
    @Override public String getProcessName() { return processName; }
    @Override public boolean isPrivacyAllowed() { return privacyAllowed; }
    @Override public long getInitTime() { return initTime; }
    @Override public String getNetworkType() { return "WIFI"; }
    @Override public Map<String, String> getExtraParams() { return null; }
    /**
     * Only the message is kept; tags and throwables are dropped, so awaitLog matches on message
     * text alone.
     */
    @Override public void logDebug(String tag, String content) { logs.add(content); }
    @Override public void logInfo(String tag, String content) { logs.add(content); }
    @Override public void logWarning(String tag, String content, Throwable e) { logs.add(content); }
    @Override public void logError(String tag, String content, Throwable e) { logs.add(content); }
}
