/*
 * Throttles crash-related uploads using app SharedPreferences, with a per-day counter per upload
 * type and a per-type record of the last upload time for one logId. Type codes 1 to 4 map to names
 * used inside the stored keys. The daily check consumes quota when it allows an upload, while the
 * interval check only reads. A caller must therefore call recordUploadTime after an upload for the
 * interval to take effect.
 */
package crash.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.obtedor.util.CommonUtil;
import app.sdk.crash.CrashPlugin;
import app.sdk.log.AppInfo;
import app.sdk.log.LogFacade;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashUploadLimiter {
    /**
     * 判断当天是否还允许上传
     *
     */
    public static boolean canUploadToday(int type) {
        // The daily limit comes from the plugin's info provider, looked up by type.
        int dailyMax = CrashPlugin.getInstance().getInfoProvider().lookupInt(type);
        return tryConsumeDailyQuota(type, dailyMax);
    }

    /**
     * 检查当日配额并增加计数 如果允许上传则记录到SharedPreferences
     *
     * @param type     上传类型
     * @param dailyMax 每日最大上传数
     * @return true表示允许上传
     */
    public static boolean tryConsumeDailyQuota(int type, int dailyMax) {
        // Unknown type codes map to an empty name, so they all share one counter slot.
        String typeKey = getTypeName(type);
        String today = CommonUtil.formatDate();
        SharedPreferences sp = AppInfo.getInstance().getSharedPrefs();
        // The key is today's date string, and its value is a JSON object of counts such as
        // {"crash":2,"anr":1}.
        String existedDayInfo = sp.getString(today, "");
        LogFacade.info("Papm.Crash.Extra.Utils", "canUploadToday: " + existedDayInfo);
        int todayCount = 0;
        boolean allow = false;
        JSONObject todayStore = null;
        // With no record for today, the upload is allowed without comparing against dailyMax, so
        // the first upload of a day passes even when dailyMax is zero or negative.
        if (TextUtils.isEmpty(existedDayInfo)) {
            allow = true;
        } else {
            try {
                todayStore = new JSONObject(existedDayInfo);
                todayCount = todayStore.optInt(typeKey);
                // With {"crash":2} and dailyMax 3, 2 < 3 allows the upload and stores 3; the next
                // call sees 3 >= 3 and refuses.
                if (todayCount >= dailyMax) {
                    LogFacade.debug("Papm.Crash.Extra.Utils", "DAILY_UPLOAD_MAX can not upload more");
                    allow = false;
                } else {
                    allow = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // 解析失败时按当天首次上传处理
                allow = true;
            }
        }
        if (allow) {
            try {
                // After a parse failure todayStore is still null, so a fresh object is written and
                // today's counts for other types are dropped.
                if (todayStore == null) {
                    todayStore = new JSONObject();
                }
                todayStore.put(typeKey, ++todayCount);
                // commit blocks until the value is persisted, so the count survives even if the
                // process dies right afterwards.
                sp.edit().putString(today, todayStore.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return allow;
    }

    public static boolean canUploadFrequent(String logId, int type, long currentTime) {
        long minInterval = CrashPlugin.getInstance().getInfoProvider().lookupLong(type);
        return checkUploadInterval(logId, type, currentTime, minInterval);
    }

    /**
     * 检查同一日志的上传间隔是否满足最小间隔要求
     *
     * @param logId              日志ID
     * @param type               上传类型
     * @param currentTime        当前时间
     * @param minUploadInterval  最小上传间隔
     * @return true表示上传间隔足够
     */
    public static boolean checkUploadInterval(String logId, int type, long currentTime, long minUploadInterval) {
        String typeKey = getTypeName(type);
        if (TextUtils.isEmpty(logId)) {
            return true;
        }
        SharedPreferences sp = AppInfo.getInstance().getSharedPrefs();
        String lastInfoJsonKey = "last_" + typeKey + "_info";
        String lastInfoJson = sp.getString(lastInfoJsonKey, "");
        LogFacade.info("Papm.Crash.Extra.Utils", lastInfoJsonKey + " : " + lastInfoJson
                + " happenTime: " + currentTime + " minUploadInterval: " + minUploadInterval);
        boolean checkResult = true;
        if (!TextUtils.isEmpty(lastInfoJson)) {
            try {
                JSONObject obj = new JSONObject(lastInfoJson);
                // optLong returns 0 for an unseen logId, which passes for any currentTime not
                // below the interval. With lastTime 1000, currentTime 1500 and minUploadInterval
                // 600, the gap of 500 is less than 600, so the upload is refused.
                long lastTime = obj.optLong(logId);
                if (currentTime - lastTime < minUploadInterval) {
                    LogFacade.debug("Papm.Crash.Extra.Utils", "canUploadFrequent upload too frequent.");
                    checkResult = false;
                }
            } catch (JSONException e) {
                // A corrupt record does not block the upload; checkResult stays true.
                e.printStackTrace();
            }
        }
        return checkResult;
    }

    public static void recordUploadTime(String logId, int type, long happenTime) {
        String typeKey = getTypeName(type);
        if (TextUtils.isEmpty(logId)) {
            return;
        }
        try {
            SharedPreferences sp = AppInfo.getInstance().getSharedPrefs();
            String lastInfoJsonKey = "last_" + typeKey + "_info";
            // A new object replaces the whole record, so only the latest logId per type is
            // remembered and an earlier logId's time is forgotten.
            JSONObject obj = new JSONObject();
            obj.put(logId, happenTime);
            sp.edit().putString(lastInfoJsonKey, obj.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getTypeName(int type) {
        if (type == 1) return "crash";
        if (type == 2) return "anr";
        if (type == 3) return "wrong";
        if (type == 4) return "xlog";
        return "";
    }
}
