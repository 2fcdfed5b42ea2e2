/*
 * Creates a TTAdNative for a context from the TTAdSdk ad manager. If any exception is thrown it
 * returns null, so callers must check the result.
 */
package com.ys.resemble.adconfig;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdNativeFactory {


    public static TTAdNative createAdNative2(Context context) {
        TTAdNative ttAdNative = null;
        try {
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            ttAdNative = ttAdManager.createAdNative(context);
            return ttAdNative;
        } catch (Exception e) {
            // 创建失败时返回 null
        }
        return ttAdNative;
    }
}
