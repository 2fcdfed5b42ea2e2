/*
 * Extends the base report with a threadBases array holding per-thread stack data.
 */
package com.valdanor.crashreport;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadReportRoot extends ReportRoot implements Serializable {

    public static JSONObject buildThreadReport(String id,
                                               JSONObject appBaseJson,
                                               JSONObject deviceInfoJson,
                                               JSONObject crashInfoBaseJson,
                                               JSONArray threadBases) {
        // The caton section is filled with an empty object, so thread reports always carry
        // catonInfoBase as {}; threadBases is then added to the same object buildReport returned.
        JSONObject jo = ReportRoot.buildReport(
                id,
                appBaseJson,
                deviceInfoJson,
                crashInfoBaseJson,
                new JSONObject()
        );

        try {
            jo.put("threadBases", threadBases);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
}
