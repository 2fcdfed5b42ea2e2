/*
 * Builds the JSON object for one thread: its number, name, crash flag, and an array of stack
 * frames together with that array's size.
 */
package com.valdanor.crashreport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadInfoJson {

    /**
     *
     * sample
     *
     *  {
     *      "threadNo": 2,
     *      "stackCount": 1,
     *      "threadName": "android.ui",
     *      "crashed": true
     *      "stacks": []
     *  },
     */
    public static JSONObject buildThreadJson(long threadNo,
                                             int stackCount,
                                             String threadName,
                                             boolean crashed,
                                             JSONArray stacks) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("threadNo", threadNo);
            // stackCount is stored as given and not checked against stacks; callers here pass
            // stacks.length(), so a three-frame array gives 3.
            jo.put("stackCount", stackCount);
            jo.put("threadName", threadName);
            jo.put("crashed", crashed);
            jo.put("stacks", stacks);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }

}
