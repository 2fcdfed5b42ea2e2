/*
 * Turns a Java Throwable into a JAVA_CRASH upload. buildExceptionBean reduces the throwable and
 * its thread to a CrashInfoBean with a reformatted stack trace. buildJavaCrashJson combines that
 * bean with app, device, memory, logcat and all-thread stack data into a nested report.
 * uploadCaughtException sends that report only if the rate limiter, keyed by the stack's MD5,
 * allows it. saveReportFile and loadCrashReport write a report to a file and read it back,
 * stamping a fresh reportTime on load. The unqualified AppInfo is the logging SDK's class; the
 * crash-report AppInfo is always written fully qualified.
 */
package com.valdanor.crashupload;

import app.obtedor.util.CommonUtil;
import app.obtedor.util.DeviceUtil;
import app.obtedor.util.FileUtil;
import app.obtedor.util.MemoryUtils;
import app.obtedor.uploader.UploaderWrapper;
import app.sdk.api.HeaderProvider;
import app.sdk.crash.CrashPlugin;
import app.sdk.log.AppInfo;
import app.sdk.log.LogFacade;
import callback.ReportInfoProvider;
import callback.ResultCallback;
import crash.util.CrashReportFiles;
import crash.util.CrashUploadLimiter;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.valdanor.crashreport.AppBaseJson;
import com.valdanor.crashreport.CrashInfoBaseJson;
import com.valdanor.crashreport.DeviceInfoJson;
import com.valdanor.crashreport.StackFrameJson;
import com.valdanor.crashreport.ThreadInfoJson;
import com.valdanor.crashreport.ThreadReportRoot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processor for crash upload
 */
public class CrashReporter {

    private static final String TAG = "Papm.Crash.Processor";


    static {
        // Runs once at class initialization; the return value is ignored, so the call matters only
        // for its side effects.
        CrashPlugin.getTombstoneDir();
    }

    /**
     *  Build Exception by param Throwable e and Thread thread.
     *
     */
    public static CrashInfoBean buildExceptionBean(Throwable e,
                                                          Thread thread,
                                                          Set<HeaderProvider> headers) {

        // Returned with only default fields when the printed trace is empty, so callers may get a
        // bean whose stack trace and names were never set.
        CrashInfoBean bean = new CrashInfoBean();

        ByteArrayOutputStream stackTrace = new ByteArrayOutputStream();
        // Captures the trace as text, including any Caused by and Suppressed sections, decoded
        // with the platform default charset by toString().
        e.printStackTrace(new PrintStream(stackTrace));
        String throwableStackTrace = stackTrace.toString();
        if (TextUtils.isEmpty(throwableStackTrace)) {
            LogFacade.debug(TAG, "buildDetailExceptionBean throwableStackTrace is empty.");
            return bean;
        }

        //format trace
        StringBuilder builder = new StringBuilder();
        String[] stackTraceElements = throwableStackTrace.split("\n");
        if (stackTraceElements == null) {
            LogFacade.debug(TAG, "buildDetailExceptionBean stackTraceElements is null.");
            return bean;
        }
        int length = stackTraceElements.length;
        // Index 0 is skipped because it is the header with the exception class and message, which
        // are stored separately below; for example the lines "java.lang.IllegalStateException:
        // boom", "at a.B.run(B.java:12)", "... 3 more" become "a.B.run(B.java:12)" and "... 3
        // more" joined by a newline.
        for (int i = 1; i < length; i++) {
            // trim() drops the leading tab and any trailing carriage return; blank lines are
            // skipped, but a newline still follows the last kept line when the final raw line is
            // blank.
            String line = stackTraceElements[i].trim();
            if (!TextUtils.isEmpty(line)) {
                if (line.startsWith("at ")) {
                    line = line.substring(3);
                }
                builder.append(line);
                if (i != length - 1) {
                    builder.append("\n");
                }
            }
        }

        bean.setExceptionName(e.getClass().getName());
        bean.setThreadName(thread.getName());
        bean.setThreadId(thread.getId());
        bean.setExceptionMessage(e.getMessage());
        bean.setStackTrace(builder.toString());
        bean.setCrashType(1);

        bean.setExtraInfo(mergeExtraInfo(headers));
        bean.setInitTime(AppInfo.getInstance().getLogger().getInitTime());
        bean.setElapsedSeconds(AppInfo.getInstance().getElapsedSeconds());
        bean.setTimestampText(String.valueOf(bean.getTimestamp()));
        bean.setEnabled(AppInfo.getInstance().getLogger().isEnabled());
        return bean;
    }



    /**
     * Save report json into file.
     *
     * @param reportJson report json
     */
    public static String saveReportFile(JSONObject reportJson, String tag, long timeStamp) {
        // The file location is derived from the tag and timestamp; getBytes() uses the platform
        // default charset, which is UTF-8 on Android and matches the UTF-8 decoding in
        // loadCrashReport.
        File file = CrashReportFiles.getCrashReportFile(AppInfo.getInstance().getApplication(),
                tag, timeStamp);
        FileUtil.writeBytesMapped(reportJson.toString().getBytes(), file);
        return file.getPath();
    }

    /**
     * Merges every provider's headers into one new map, skipping null or empty ones; on a
     * duplicate key the provider iterated later wins, so the result follows the set's iteration
     * order. Locking the set keeps code that synchronizes on it from changing it mid-loop.
     */
    private static Map<String, String> mergeExtraInfo(Set<HeaderProvider> headers) {
        if (headers == null) {
            return null;
        }

        Map<String, String> extraInfo = new HashMap<>();
        synchronized (headers) {
            for (HeaderProvider header : headers) {
                Map<String, String> headerMap = header.getHeaders();
                if (headerMap != null && !headerMap.isEmpty()) {
                    extraInfo.putAll(headerMap);
                }
            }
            return extraInfo;
        }
    }


    /**
     * Builds the thread list with the crashed thread first, its frames taken from the bean's
     * reformatted trace, followed by every other live thread as captured now by
     * Thread.getAllStackTraces.
     */
    private static JSONArray buildThreadsJson(CrashInfoBean bean) {
        JSONArray threads = new JSONArray();

        JSONArray stackArray = new JSONArray();

        // crashed stack
        String[] frameLines = bean.getStackTrace().split("\n");
        int idx = 0;
        for (String frame : frameLines) {
            // Each trace line, Caused by lines included, becomes one frame numbered from 0 in
            // order.
            stackArray.put(StackFrameJson.buildStackFrame(frame, "", idx++));
        }

        // The crashed thread's name is suffixed with its id, e.g. main and 2 give "main:2".
        JSONObject crashedThread = ThreadInfoJson.buildThreadJson(
                bean.getThreadId(),
                stackArray.length(),
                bean.getThreadName() + ":" + bean.getThreadId(),
                true,
                stackArray);

        try {
            // Set at index 0 of the still-empty array so the crashed thread leads the list.
            threads.put(0, crashedThread);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These stacks are read at report time, not at the moment of the crash, and include the
        // reporting thread itself.
        Map<Thread, StackTraceElement[]> allThreads = Thread.getAllStackTraces();

        for (Map.Entry<Thread, StackTraceElement[]> entry : allThreads.entrySet()) {

            // Matching is by name, so any other thread sharing the crashed thread's name is left
            // out too; threads with an empty stack are omitted below.
            if (bean.getThreadName().equals(entry.getKey().getName())) {
                continue;
            }

            JSONArray stackFrames = new JSONArray();

            int subIdx = 0;

            for (StackTraceElement frame: entry.getValue()) {
                stackFrames.put(StackFrameJson.buildStackFrame(frame.toString(), "", subIdx++));
            }

            if (stackFrames.length() > 0) {
                JSONObject thread = ThreadInfoJson.buildThreadJson(
                        entry.getKey().getId(),
                        stackFrames.length(),
                        entry.getKey().getName(),
                        false,
                        stackFrames);

                threads.put(thread);
            }
        }

        return threads;
    }

    /**
     * Builds the JAVA_CRASH report for the given crash bean.
     */
    public static JSONObject buildJavaCrashJson(String tag, CrashInfoBean bean, Throwable e) {

        ReportInfoProvider reportInfoProvider = AppInfo.getInstance().getLogger();

        // Stays null only if a JSONException is thrown below; other exceptions propagate to the
        // caller.
        JSONObject contentJson = null;

        try {

            // build crash id
            String id = UUID.randomUUID().toString().replace("-", "");
            LogFacade.debug(TAG, "crash id = "+ id);

            Application application = AppInfo.getInstance().getApplication();

            String appId = reportInfoProvider.getAppId();

            Map<String, String> extraParams = reportInfoProvider.getExtraParams();
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }

            // Bean extras are added on top of the provider's parameters, replacing entries with
            // the same key; a non-null provider map is the one written into.
            Map<String, String> beanExtra = bean.getExtraInfo();
            if (beanExtra != null && !beanExtra.isEmpty()) {
                extraParams.putAll(beanExtra);
            }

            // This MD5 of the reformatted trace is the same key uploadCaughtException gives the
            // rate limiter; it is added only when non-empty.
            String stackMd5 = CommonUtil.md5(bean.getStackTrace());
            if (!TextUtils.isEmpty(stackMd5)) {
                extraParams.put("crashStackMd5", stackMd5);
            }

            extraParams.put("dataStorageSize", MemoryUtils.formatBytes(DeviceUtil.getAvailableDataSpace()));
            extraParams.put("externalStorageSize", MemoryUtils.formatBytes(DeviceUtil.getExternalAvailableSpace()));

            int curPid = android.os.Process.myPid();

            //app info
            JSONObject appBase = AppBaseJson.buildAppBase(
                    application.getPackageName(),
                    "ANDROID",
                    appId,
                    com.valdanor.crashreport.AppInfo.getInstance().getBuildNo(),
                    reportInfoProvider.getDeviceId(),
                    com.valdanor.crashreport.AppInfo.getInstance().getUserId(),
                    reportInfoProvider.getRegion(),
                    reportInfoProvider.getAppVersion(),
                    reportInfoProvider.getSdkVersion(),
                    "",
                    mapToJson(extraParams));
            //deviceinfo
            JSONObject deviceInfo = DeviceInfoJson.buildDeviceInfo(
                    com.valdanor.crashreport.AppInfo.getInstance().getModel(),
                    com.valdanor.crashreport.AppInfo.getInstance().getHashedId(),
                    Build.BRAND,
                    reportInfoProvider.getProcessName(),
                    Build.DISPLAY,
                    Build.CPU_ABI,
                    Build.VERSION.RELEASE,
                    com.valdanor.crashreport.AppInfo.getInstance().isLiveEnabled(),
                    application.getResources().getConfiguration().locale.getCountry(),
                    (float)DeviceUtil.getExternalAvailableSpace());

            //thread
            JSONArray threads = buildThreadsJson(bean);


            String processName = AppInfo.getInstance().getProcessName();

            String logcat = CommonUtil.dumpLogcat(curPid);

            String networkInfo = reportInfoProvider.getNetworkType();
            // Text longer than 200*1024 = 204800 characters is replaced by an empty string; null
            // passes through unchanged.
            if (networkInfo != null) {
                // oversized values are dropped from the report
                if (networkInfo.length() > 200*1024) {
                    networkInfo = "";
                }
            }

             //crashinfobase
            JSONObject crashInfo = CrashInfoBaseJson.buildCrashInfoBase(processName,
                    CrashPlugin.getSessionTime() / 1000,
                    CrashPlugin.getSessionTime() / 1000 ,
                    DeviceUtil.getAvailMemory(application),
                    DeviceUtil.getTotalMemory(application),
                    DeviceUtil.getAvailableDataSpace(),
                    CommonUtil.isAppForeground(application),
                    logcat,
                    "" + AppInfo.getInstance().getElapsedSeconds(),
                    processName + "###" + bean.getThreadName() + "###"  +bean.getThreadId(),
                    MemoryUtils.getMemoryReport(AppInfo.getInstance().getApplication()),
                    tag,
                    bean.getExceptionName(),
                    false,
                    bean.getExceptionMessage(),
                    "com.valdanor",
                    Build.MANUFACTURER,
                    networkInfo,
                    "",
                    "");

            // crash content
            JSONObject crashContent = ThreadReportRoot.buildThreadReport(id,
                    appBase,
                    deviceInfo,
                    crashInfo,
                    threads);

            // The wrapper is created only after every section was built, giving
            // {"type":"JAVA_CRASH","content":{...}}.
            contentJson = new JSONObject();
            contentJson.put("type", "JAVA_CRASH");
            contentJson.put("content", crashContent);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }


        return contentJson;
    }

    /**
     * Expects the {"content":{"crashInfoBase":{...}}} shape built by buildJavaCrashJson and sets
     * reportTime to session time divided by 1000 (e.g. 125999 gives 125). Returns null when
     * readBytes returns null; any other failure is logged and returns what was parsed so far: null
     * if parsing failed, or the report without reportTime if a section is missing.
     */
    public static JSONObject loadCrashReport(File file) {
        JSONObject reportJson = null;
        try {
            byte[] content = FileUtil.readBytes(file);
            if (content == null) {
                return null;
            }
            String jsonStr = new String(content, Charset.forName("UTF-8"));
            reportJson = new JSONObject(jsonStr);

            JSONObject contentJson = reportJson.getJSONObject("content");
               JSONObject crashInfoBaseJson =
                    contentJson.getJSONObject("crashInfoBase");
            crashInfoBaseJson.put("reportTime",
                    CrashPlugin.getSessionTime() / 1000);

            contentJson.put("crashInfoBase", crashInfoBaseJson);
            reportJson.put("content", contentJson);

        } catch (Throwable e) {
            LogFacade.error(TAG, "", e);
        }
        return reportJson;
    }

    /**
     * Copies each entry into a new JSONObject, where a null value drops the key;
     * buildJavaCrashJson always passes a non-null map by replacing a null one with an empty map.
     */
    private static JSONObject mapToJson(Map<String, String> headers) throws JSONException {
        JSONObject jo = new JSONObject();
        for (Map.Entry<String, String> item : headers.entrySet()) {
            jo.put(item.getKey(), item.getValue());
        }
        return jo;
    }

    /**
     * Upload caught exception.
     */
    public static void uploadCaughtException(Throwable throwable, Thread thread, final String tag) {
        // No header providers are passed, so the bean's extra info is null and only the provider's
        // parameters reach the report.
        final CrashInfoBean bean = buildExceptionBean(throwable, thread, null);

        LogFacade.debug(TAG, "uploadCaughtException: " + bean.toString());

        final JSONObject crashJson = buildJavaCrashJson(tag, bean, throwable);

        // A null report means a JSONException occurred while building it; nothing is uploaded.
        if (crashJson == null) {
            LogFacade.debug(TAG, "uploadCaughtException java Crash is null, return.");
            return;
        }
        final String stackMd5 = CommonUtil.md5(bean.getStackTrace());
        // Both limiter checks must pass, the first keyed by this stack's MD5 and the session time;
        // if either fails, the report is dropped without being saved or uploaded.
        boolean frequent = CrashUploadLimiter.canUploadFrequent(stackMd5, 3, CrashPlugin.getSessionTime());
        boolean today = CrashUploadLimiter.canUploadToday(3);
        if (!frequent || !today) {
            return;
        }

        boolean isTestMode =AppInfo.getInstance().getLogger().isTestMode();
        boolean isPrivacyAllowed =AppInfo.getInstance().getLogger().isPrivacyAllowed();

        UploaderWrapper.upload(crashJson, new ResultCallback() {
            @Override
            public void onComplete() {
                LogFacade.debug(TAG, "upload caught exception success" + tag);
                // The upload time is recorded only here on success; onError records nothing.
                CrashUploadLimiter.recordUploadTime(stackMd5, 3, CrashPlugin.getSessionTime());
            }


            @Override
            public void onError(int code, String message) {
                LogFacade.debug(TAG, "upload caught exception failed" + tag + message);
            }
        }, isTestMode, isPrivacyAllowed);

    }

}
