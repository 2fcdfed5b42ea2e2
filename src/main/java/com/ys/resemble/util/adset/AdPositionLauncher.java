/*
 * Reads the global AppApplication.adInfo configuration and passes SDK ad ids whose source id is 5
 * to MainActivity initializers, in three independent groups. Group one checks positions 4, 5 and
 * 10 and calls initAdSetPosition4. Group two checks positions 9, 16, 17, 18, 19 and 20 and calls
 * initAdSetPosition9. Group three checks positions 2 and 8 and calls initAdSetPosition2. adInfo
 * must be non-null before launchAds is called.
 */
package com.ys.resemble.util.adset;

import android.app.Activity;

import com.ys.resemble.app.AppApplication;
import com.ys.resemble.ui.MainActivity;

/**
 * Holds only a static method and keeps no state of its own.
 */
public class AdPositionLauncher {

    //按广告位分组，把来源为 5 的广告 id 交给 MainActivity；每组只取第一个非空的广告位
    public static void launchAds(Activity activity) {
        // The chain stops at the first list that is non-empty, whatever it contains. For example,
        // if position 4 holds one entry with source 3 and position 5 holds a source-5 entry, group
        // one initializes nothing. A null list counts as empty.
        if (AppApplication.adInfo.getAd_position_4() != null && AppApplication.adInfo.getAd_position_4().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_4().size(); i++) {
                if (AppApplication.adInfo.getAd_position_4().get(i).getAd_source_id() == 5) {
                    // Every source-5 entry in the chosen list triggers a call, so two matching
                    // entries call the initializer twice, in list order.
                    MainActivity.initAdSetPosition4(activity, AppApplication.adInfo.getAd_position_4().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_5() != null && AppApplication.adInfo.getAd_position_5().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_5().size(); i++) {
                if (AppApplication.adInfo.getAd_position_5().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition4(activity, AppApplication.adInfo.getAd_position_5().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_10() != null && AppApplication.adInfo.getAd_position_10().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_10().size(); i++) {
                if (AppApplication.adInfo.getAd_position_10().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition4(activity, AppApplication.adInfo.getAd_position_10().get(i).getSdk_ad_id());
                }
            }
        }
        // Group two is checked after group one whatever group one found, so both groups can
        // initialize in the same run.
        if (AppApplication.adInfo.getAd_position_9() != null && AppApplication.adInfo.getAd_position_9().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_9().size(); i++) {
                if (AppApplication.adInfo.getAd_position_9().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition9(activity, AppApplication.adInfo.getAd_position_9().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_16() != null && AppApplication.adInfo.getAd_position_16().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_16().size(); i++) {
                if (AppApplication.adInfo.getAd_position_16().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition9(activity, AppApplication.adInfo.getAd_position_16().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_17() != null && AppApplication.adInfo.getAd_position_17().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_17().size(); i++) {
                if (AppApplication.adInfo.getAd_position_17().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition9(activity, AppApplication.adInfo.getAd_position_17().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_18() != null && AppApplication.adInfo.getAd_position_18().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_18().size(); i++) {
                if (AppApplication.adInfo.getAd_position_18().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition9(activity, AppApplication.adInfo.getAd_position_18().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_19() != null && AppApplication.adInfo.getAd_position_19().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_19().size(); i++) {
                if (AppApplication.adInfo.getAd_position_19().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition9(activity, AppApplication.adInfo.getAd_position_19().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_20() != null && AppApplication.adInfo.getAd_position_20().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_20().size(); i++) {
                if (AppApplication.adInfo.getAd_position_20().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition9(activity, AppApplication.adInfo.getAd_position_20().get(i).getSdk_ad_id());
                }
            }
        }
        // Group three has two candidates: position 2 first, then position 8.
        if (AppApplication.adInfo.getAd_position_2() != null && AppApplication.adInfo.getAd_position_2().size() > 0) {
            for (int i = 0; i < AppApplication.adInfo.getAd_position_2().size(); i++) {
                if (AppApplication.adInfo.getAd_position_2().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition2(activity, AppApplication.adInfo.getAd_position_2().get(i).getSdk_ad_id());
                }
            }
        } else if (AppApplication.adInfo.getAd_position_8() != null && AppApplication.adInfo.getAd_position_8().size() > 0) {
            // This runs only when position 2 is null or empty, and it still calls
            // initAdSetPosition2.
            for (int i = 0; i < AppApplication.adInfo.getAd_position_8().size(); i++) {
                if (AppApplication.adInfo.getAd_position_8().get(i).getAd_source_id() == 5) {
                    MainActivity.initAdSetPosition2(activity, AppApplication.adInfo.getAd_position_8().get(i).getSdk_ad_id());
                }
            }
        }
    }
}
