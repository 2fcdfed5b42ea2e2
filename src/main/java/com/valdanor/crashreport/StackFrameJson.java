/*
 * Wraps one stack frame's text, its library and its position in the stack as a three-key
 * JSONObject; a null frame or library drops that key.
 */
package com.valdanor.crashreport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one entry for a thread's stacks array.
 */
public class StackFrameJson {

    public static JSONObject buildStackFrame(String frame, String library, int index) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("frame", frame);
            jo.put("library", library);
            jo.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
}
