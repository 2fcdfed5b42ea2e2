/*
 * Copies ten device values into a flat JSONObject under fixed keys; a null string leaves its key
 * out.
 */
package com.valdanor.crashreport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a report's deviceInfo section.
 */
public class DeviceInfoJson {

    /**
     * country and liveEnabled are stored as given; nothing is read from the device here.
     */
    public static JSONObject buildDeviceInfo(String model,
                                             String deviceId,
                                             String brand,
                                             String processName,
                                             String display,
                                             String cpuAbi,
                                             String osVersion,
                                             boolean liveEnabled,
                                             String country,
                                             float externalAvailableSpace) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("model", model);
            jo.put("deviceId", deviceId);
            jo.put("brand", brand);
            jo.put("processName", processName);
            jo.put("display", display);
            jo.put("cpuAbi", cpuAbi);
            jo.put("osVersion", osVersion);
            jo.put("liveEnabled", liveEnabled);
            jo.put("country", country);
            // The float widens to a double; NaN or infinity makes put throw, which leaves this key
            // out while the nine before it stay.
            jo.put("externalAvailableSpace", externalAvailableSpace);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
}
