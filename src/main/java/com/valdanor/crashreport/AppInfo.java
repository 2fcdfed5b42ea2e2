package com.valdanor.crashreport;

import android.os.Build;
import android.text.TextUtils;

import app.obtedor.util.DeviceUtil;

/**
 * Process-wide lazy singleton. Each getter reads its field from the log SDK or the device while
 * the field is empty and keeps the first non-empty result.
 */
public class AppInfo {

    /**
     * volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile AppInfo instance = null;

    private String hashedId;

    private String buildNo;

    private String userId;

    private String model;

    /**
     * Only 1 enables; any value other than -1 and 1 disables.
     */
    private int liveSwitch = -1;

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        if (instance != null) {
            return instance;
        }

        // The second check stops two threads that both saw null from creating two instances.
        synchronized (AppInfo.class) {
            if (instance != null) {
                return instance;
            }
            instance = new AppInfo();
            return instance;
        }
    }


    public String getHashedId() {
        if (TextUtils.isEmpty(hashedId)) {
            hashedId = DeviceUtil.getDeviceId(app.sdk.log.AppInfo.getInstance().getApplication());
        }
        return hashedId;
    }


    public String getBuildNo() {
        if (TextUtils.isEmpty(buildNo)) {
            buildNo = app.sdk.log.AppInfo.getInstance().getLogger().getChannel();
        }
        return buildNo;
    }


    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = app.sdk.log.AppInfo.getInstance().getLogger().getUserId();
        }
        return userId;
    }


    public String getModel() {
        // "unknown" in any letter case is treated like empty and fetched again.
        if (TextUtils.isEmpty(model) || "unknown".equalsIgnoreCase(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public boolean isLiveEnabled() {
        // -1 means the switch was never set, so fall back to the device checks
        return liveSwitch == -1
                ? (DeviceUtil.hasTestKeys() || DeviceUtil.hasSuBinary())
                : (liveSwitch == 1);
    }
}
