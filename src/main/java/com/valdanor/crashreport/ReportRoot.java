/*
 * Wraps an id and four already-built section objects (app, device, crash, caton) into one
 * top-level report object.
 */
package com.valdanor.crashreport;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRoot {

    public static JSONObject buildReport(String id,
                                         JSONObject appBaseJson,
                                         JSONObject deviceInfoJson,
                                         JSONObject crashInfoBaseJson,
                                         JSONObject catonInfoBaseJson) {
        JSONObject jo = new JSONObject();

        // On a JSONException the stack trace is printed and the partly filled object is still
        // returned, never null.
        try {
            jo.put("id", id);
            jo.put("appBase", appBaseJson);
            jo.put("deviceInfo", deviceInfoJson);
            jo.put("crashInfoBase", crashInfoBaseJson);
            jo.put("catonInfoBase", catonInfoBaseJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }

}
