/*
 * Builds the mediation ad SDK config and starts the SDK with it. initAdSdk forwards to initSdk,
 * which logs the app id and passes the config from buildConfig to GMMediationAdSdk.init.
 * buildConfig reads the stored user id from AppPrefs and the device id from getAndroidId. Each
 * call builds a new config, and nothing here stops the SDK from being initialized more than once.
 */
package com.ys.resemble.adconfig;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMLiveAuthCallback;
import com.bytedance.msdk.api.v2.GMLiveToken;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.IGMLiveTokenInjectionAuth;
import com.ys.resemble.util.AppPrefs;

import java.util.Map;

/**
 * 聚合广告 SDK 初始化
 */

public class GMAdManagerHolder{


    /**
     * Assembles everything in one builder chain: user segment data, the Pangle and GDT option
     * blocks, a fixed privacy policy and a live-token auth stub. The app id is passed through
     * exactly as the caller gives it.
     */
    public static GMAdConfig buildConfig(Context context, String appId) {
        //个性化设置
        GMConfigUserInfoForSegment configUserInfoForSegment = new GMConfigUserInfoForSegment();
        // Appending an empty string turns whatever getUserId returns into a String.
        configUserInfoForSegment.setUserId(AppPrefs.getUserId() + "");
        configUserInfoForSegment.setGender("male");
        // Age is random on each call: Math.random() falls in [0, 1), so the int cast yields 18 to
        // 37. For example, 0.5 gives 18 + 10 = 28.
        configUserInfoForSegment.setAge((int) (18 + Math.random() * 20));
        configUserInfoForSegment.setUserValueGroup("user-value-group");
        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName("天空视频")
                .setDebug(false)
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(configUserInfoForSegment)// 个性化设置
                .setPangleOption(new GMPangleOption.Builder()//穿山甲参数设置
                        .setIsPaid(false) //应用是否为商业化应用
                        .setTitleBarTheme(1) //落地页主题
                        .setAllowShowNotify(true) //是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
                        .setIsUseTextureView(true) //使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setGdtOption(new GMGdtOption.Builder() //优量汇参数设置
                        .setWxInstalled(false) //微信是否安装
                        .setOpensdkVer(null) //微信开放sdk版本号
                        .setSupportH265(false) //是否支持H265格式视频
                        .setSupportSplashZoomout(false) //是否支持开屏广告支持zoomout样式
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig(){
                    // Reports an empty MAC address instead of reading the device's.
                    @Override
                    public String getMacAddress(){
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState(){
                        return true;
                    }

                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup(){
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }
                })
                .injectionAuth(new IGMLiveTokenInjectionAuth() {
                    // The live-token stub always reports no login and returns a null token.
                    // onTokenInvalid never calls its callback or touches the activity, so an
                    // invalid token gets no response from here.
                    @Override
                    public boolean isLogin(){
                        return false;
                    }

                    @Override
                    public GMLiveToken getTokenInfo(){
                        return null;
                    }

                    @Override
                    public void onTokenInvalid(GMLiveToken tokenInfo, GMLiveAuthCallback callback, Activity activity, Map<String, String> nameValues){

                    }
                })
                .build();
        return config;
    }

    /**
     * Reached only through initAdSdk. It logs the app id under the tag lihua before building the
     * config and initializing.
     */
    private static void initSdk(@NonNull Context context, String appId) {
        Log.i("lihua", "初始化id："+appId);
        GMMediationAdSdk.init(context, GMAdManagerHolder.buildConfig(context,appId));
    }

    /**
     * 获取AndroidId，失败时返回 null
     */
    public static String getAndroidId(Context mContext) {
        // Starts as null, so a lookup that throws returns null instead of passing the exception to
        // the caller.
        String androidId = null;
        try {
            androidId = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 初始化聚合广告 SDK
     */
    public static void initAdSdk(Context context, String appId){
        initSdk(context, appId);
    }



}
