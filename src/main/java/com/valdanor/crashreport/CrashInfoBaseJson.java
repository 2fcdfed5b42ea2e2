/*
 * Copies twenty crash-site values into one flat JSONObject under fixed keys and returns it, with
 * no checks or conversion of its own.
 */
package com.valdanor.crashreport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a report's crashInfoBase section. Times are in seconds.
 */
public class CrashInfoBaseJson {

    /**
     * elapsedSeconds, crashThread and memoryInfo arrive already as text. The numeric parameters go
     * in as JSON numbers and the booleans as JSON booleans.
     */
    public static JSONObject buildCrashInfoBase(String processName,
                                                long crashTime,
                                                long reportTime,
                                                long availMemory,
                                                long totalMemory,
                                                long availableDataSpace,
                                                boolean foreground,
                                                String logcat,
                                                String elapsedSeconds,
                                                String crashThread,
                                                String memoryInfo,
                                                String tag,
                                                String exceptionName,
                                                boolean nativeCrash,
                                                String exceptionMessage,
                                                String sdkPackage,
                                                String manufacturer,
                                                String networkType,
                                                String customLog,
                                                String customData) {
        JSONObject jo = new JSONObject();
        try {
            // A null String value removes the key instead of storing null, so absent fields simply
            // do not appear in the output.
            jo.put("processName", processName);
            jo.put("crashTime", crashTime);
            jo.put("reportTime", reportTime);
            jo.put("availMemory", availMemory);
            jo.put("totalMemory", totalMemory);
            jo.put("availableDataSpace", availableDataSpace);
            jo.put("foreground", foreground);
            jo.put("logcat", logcat);
            jo.put("elapsedSeconds", elapsedSeconds);
            jo.put("crashThread", crashThread);
            jo.put("memoryInfo", memoryInfo);
            jo.put("tag", tag);
            jo.put("exceptionName", exceptionName);
            jo.put("nativeCrash", nativeCrash);
            jo.put("exceptionMessage", exceptionMessage);
            jo.put("sdkPackage", sdkPackage);
            jo.put("manufacturer", manufacturer);
            jo.put("networkType", networkType);
            jo.put("customLog", customLog);
            jo.put("customData", customData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
}
