package com.valdanor.crashreport;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.log.AppInfo;

public class AppBaseJson implements Serializable {


    /**
     * Values are stored by argument position. From processName on, each goes under a key named
     * after a different parameter (processName to internalNo, userId to subType, country to
     * userId), so callers must order arguments by key.
     */
    public static JSONObject buildAppBase(String bundleId,
                                          String platform,
                                          String version,
                                          String buildNO,
                                          String channel,
                                          String processName,
                                          String userId,
                                          String country,
                                          String appVersion,
                                          String sdkVersion,
                                          JSONObject otherData) {

        JSONObject jo = new JSONObject();

        try {
            jo.put("bundleId", bundleId);
            jo.put("platform", platform);
            jo.put("version", version);
            jo.put("buildNo", buildNO);
            jo.put("channel", channel);
            jo.put("internalNo", processName);
            jo.put("subType", userId);
            jo.put("userId", country);
            jo.put("appId", appVersion);
            jo.put("appKey", sdkVersion);
            jo.put("otherData", otherData);
            // These two flags are read from the logger when the report is built, not passed in;
            // pullLiveSign is the inverse of isEnabled.
            jo.put("pullLiveSign", !AppInfo.getInstance().getLogger().isEnabled());
            jo.put("userActionSign", AppInfo.getInstance().getLogger().isDebuggable());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
}
