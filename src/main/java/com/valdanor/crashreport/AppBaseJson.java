/*
 * Assembles the flat app section of a crash report from caller-supplied strings and two flags read
 * from the logging SDK's logger, returning whatever was filled in even if a put fails.
 */
package com.valdanor.crashreport;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.log.AppInfo;

public class AppBaseJson implements Serializable {


    public static JSONObject buildAppBase(String bundleId,
                                          String platform,
                                          String version,
                                          String buildNo,
                                          String channel,
                                          String internalNo,
                                          String subType,
                                          String userId,
                                          String appId,
                                          String appKey,
                                          JSONObject otherData) {

        JSONObject jo = new JSONObject();

        try {
            // With org.json, a null value removes the key instead of storing null, so null inputs
            // are simply absent from the output.
            jo.put("bundleId", bundleId);
            jo.put("platform", platform);
            jo.put("version", version);
            jo.put("buildNo", buildNo);
            jo.put("channel", channel);
            jo.put("internalNo", internalNo);
            jo.put("subType", subType);
            jo.put("userId", userId);
            jo.put("appId", appId);
            jo.put("appKey", appKey);
            jo.put("otherData", otherData);
            // AppInfo here is app.sdk.log.AppInfo, because its single-type import shadows the
            // same-package class of that name; pullLiveSign is the negation of the logger's
            // enabled flag.
            jo.put("pullLiveSign", !AppInfo.getInstance().getLogger().isEnabled());
            jo.put("userActionSign", AppInfo.getInstance().getLogger().isDebuggable());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
}
