/*
 * Static get/set pairs over shared preferences, each bound to one fixed key string and routed
 * through SharedPrefsHelper with the application instance as context. The class keeps no state of
 * its own: every read goes to storage and returns a per-key default when the key is absent, and
 * every write replaces the stored value. A getter and its setter work together only because they
 * spell the same key, so changing the string on one side splits the pair without any error. Other
 * classes, such as RetryDomainSwitcher, use it to share values such as the current base URL.
 */
package com.ys.resemble.util;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppPrefs {
    /**
     * Returns 0 when no reward count has been stored; setAdReward writes the same key.
     */
    public static int getAdReward() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_REWARD",0);
    }

    /**
     * Each of the three ad app id slots has its own key and returns an empty string until the
     * matching setAdAppId call stores a value.
     */
    public static String getAdAppId1() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(),"KEY_PREF_AD_APPID1","");
    }

    public static String getAdAppId2() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(),"KEY_PREF_AD_APPID2","");
    }

    public static String getAdAppId3() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(),"KEY_PREF_AD_APPID3","");
    }

    /**
     * Long-valued read that returns 0L until setAdViewTimeCenter stores a value under the same
     * key.
     */
    public static long getAdViewTimeCenter() {
        return SharedPrefsHelper.getLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME_CENTER",0l);
    }

    /**
     * getAdDownloadSecondView and getAdDownloadNum use distinct keys even though both default to
     * 0; their setters appear later in a different order.
     */
    public static int getAdDownloadSecondView() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_SECOND_VIEW",0);
    }

    public static int getAdDownloadNum() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_NUM",0);
    }

    public static int getAdErrorCode() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_ERROR_CODE",0);
    }

    public static int getAdPermission() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_PERMISSION",0);
    }

    public static int getAdTop() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_TOP",0);
    }

    public static long getAdViewTime() {
        return SharedPrefsHelper.getLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME",0l);
    }

    /**
     * The age is kept as a String under KEY_PREF_IS_USER_AGE; an empty string comes back until
     * setUserAge writes one.
     */
    public static String getUserAge() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_IS_USER_AGE","");
    }

    public static int getAppNotice() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE",0);
    }

    /**
     * Read by RetryDomainSwitcher.selectNextDomain, where a stored 1 makes every listed domain
     * eligible whatever its is_open flag. The default of 0 limits selection to entries with
     * is_open equal to 1.
     */
    public static int getAllUrlSet() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_ALL_URL_SET",0);
    }

    public static int getAppNoticeId() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE_ID",0);
    }

    /**
     * Holds the API base URL that RetryDomainSwitcher writes both when it picks a listed domain
     * and when it downloads a fallback one; only a value stored under this exact key string,
     * suffix included, is seen here.
     */
    public static String getBaseUrl() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_BASE_URL31100","");
    }

    public static int getCopyCode() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_COPY_CODE",0);
    }

    public static String getCacheTime() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_CACHE_TIME","");
    }

    public static String getCreateTime() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_CREATE_TIME","");
    }

    /**
     * The key string must match the one in setFirstSplashEnter character for character, or the
     * flag written there is never read back.
     */
    public static int getFirstSplashEnter() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_SPLASH_ENNER",0);
    }

    public static String getDayTime() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_DAY_TIME","");
    }

    public static long getDayNoLogin() {
        return SharedPrefsHelper.getLong(BaseApplication.getInstance(), "KEY_PREF_DAY_NO_LOGIN",0l);
    }

    /**
     * getFeedbackTags and getVodFeedbackTags read two different keys, so tags saved with
     * setVodFeedbackTags never appear here.
     */
    public static String getFeedbackTags() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_FEEDBACK_TAGS","");
    }

    public static int getFirstEnterDay() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_ENNER_DAY",0);
    }

    public static String getHomeCacheTime() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_HOME_CACHE_TIME","");
    }

    /**
     * Returns false when the flag was never written.
     */
    public static boolean isFreeAd() {
        return SharedPrefsHelper.getBoolean(BaseApplication.getInstance(), "KEY_PREF_FREE_AD",false);
    }

    /**
     * One of the few reads whose default is not zero, empty or false: it returns true until
     * setLoadRankCache(false) is stored.
     */
    public static boolean isLoadRankCache() {
        return SharedPrefsHelper.getBoolean(BaseApplication.getInstance(), "KEY_PREF_IS_LOAD_RANK_CACHE",true);
    }

    /**
     * Defaults to 1, not 0, when no value is stored.
     */
    public static int getUpdateUser() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_IS_UPDATE_USER",1);
    }

    /**
     * Also defaults to 1 when unset; setProjection writes the same KEY_PREF_ISPROJECTION key.
     */
    public static int getProjection() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_ISPROJECTION",1);
    }

    public static int getLoginType() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_LOGIN_TYPE",0);
    }

    /**
     * Returns 20 when nothing has been stored, so callers see that value until setMaxViewNum
     * overrides it.
     */
    public static int getMaxViewNum() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_MAXVIEWNUM",20);
    }

    /**
     * Defaults to 1 when unset; setTodayViewAd writes the same key.
     */
    public static int getTodayViewAd() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_TODAY_VIEW_AD",1);
    }

    /**
     * Returns the raw string setPublicSysConf last stored, with no parsing here; an empty string
     * comes back until one is saved.
     */
    public static String getPublicSysConf() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_PUBLICSYSCONF_STRING","");
    }

    public static int getAdMyDownloadNum() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM",0);
    }

    public static int getAdMyDownloadNumFail() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM_FAIL",0);
    }

    public static int getPlayViewNum() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_PLAYVIEWNUM",0);
    }

    /**
     * Defaults to 3000 when unset; setReloadCount overwrites it.
     */
    public static int getReloadCount() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_RELOAD_COUNT",3000);
    }

    public static String getUserSex() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_IS_USER_SEX","");
    }

    public static int getShareState() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_SHARE_STATE",0);
    }

    public static String getShareDayTime() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_SHARE_DAY_TIME","");
    }

    public static int getShowShareOnce() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_SHOW_SHARE_ONCE",0);
    }

    public static boolean isShowPushOpen() {
        return SharedPrefsHelper.getBoolean(BaseApplication.getInstance(), "KEY_PREF_SHOW_PUSH_OPEN",false);
    }

    public static String getUserNickName() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_USER_NICK_NAME","");
    }

    public static String getUserHeadUrl() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(),"KEY_PREF_USER_HEAD_URL","");
    }

    /**
     * Empty string until setUserToken stores one; the value is returned exactly as it was written.
     */
    public static String getUserToken() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_USER_TOKEN","");
    }

    /**
     * Returns 0 until setUserId stores an id.
     */
    public static int getUserId() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_USER_ID",0);
    }

    public static long getAdLookTime() {
        return SharedPrefsHelper.getLong(BaseApplication.getInstance(), "KEY_PREF_AD_LOOK_TIME",0l);
    }

    public static String getWebsite() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_WEBSITE","");
    }

    public static int getBackgroundAdTime() {
        return SharedPrefsHelper.getInt(BaseApplication.getInstance(), "KEY_PREF_BACKGROUND_AD_TIME",0);
    }

    /**
     * Setters write through SharedPrefsHelper under the same key string as the matching getter, so
     * a later read of that key returns the value written here.
     */
    public static void setAdAppId1(String appId) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_AD_APPID1",appId);
    }

    public static void setAdAppId2(String appId) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_AD_APPID2",appId);
    }

    public static void setAdAppId3(String appId) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_AD_APPID3",appId);
    }

    /**
     * Stores a long, matching the getLong read in getAdViewTimeCenter; the same key must keep one
     * type for both calls.
     */
    public static void setAdViewTimeCenter(long time) {
        SharedPrefsHelper.putLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME_CENTER",time);
    }

    public static void setAdDownloadNum(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_NUM",num);
    }

    public static void setAdDownloadSecondView(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_SECOND_VIEW",num);
    }

    public static void setAdErrorCode(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_ERROR_CODE",num);
    }

    public static void setAdPermission(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_PERMISSION",num);
    }

    public static void setAdTop(int adTop) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_TOP",adTop);
    }

    public static void setAdReward(int rewardNum) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_REWARD",rewardNum);
    }

    public static void setAdViewTime(long time) {
        SharedPrefsHelper.putLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME",time);
    }

    public static void setUserAge(String age) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_IS_USER_AGE",age);
    }

    public static void setUserHeadUrl(String headUrl) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_USER_HEAD_URL",headUrl);
    }

    public static void setPublicSysConf(String publicSysConf) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_PUBLICSYSCONF_STRING",publicSysConf);
    }

    public static void setAdMyDownloadNum(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM",num);
    }

    public static void setAdMyDownloadNumFail(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM_FAIL",num);
    }

    public static void setPlayViewNum(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_PLAYVIEWNUM",num);
    }

    public static void setSaveAlbumUrl(String url) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_SAVE_ALBUM_URL",url);
    }

    public static void setReloadCount(int count) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_RELOAD_COUNT",count);
    }

    public static void setUserSex(String sex) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_IS_USER_SEX",sex);
    }

    public static void setShareState(int state) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_SHARE_STATE",state);
    }

    public static void setShowShareOnce(int state) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_SHOW_SHARE_ONCE",state);
    }

    public static void setTodayViewAd(int state) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_TODAY_VIEW_AD",state);
    }

    public static void setUserToken(String token) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_USER_TOKEN",token);
    }

    public static void setBackgroundAdTime(int time) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_BACKGROUND_AD_TIME",time);
    }

    public static void setAdLookTime(long time) {
        SharedPrefsHelper.putLong(BaseApplication.getInstance(), "KEY_PREF_AD_LOOK_TIME",time);
    }

    public static void setUserId(int userId) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_USER_ID",userId);
    }

    /**
     * Writes KEY_PREF_VOD_FEEDBACK_TAGS, which getVodFeedbackTags below reads; this key is
     * separate from the one setFeedbackTags uses.
     */
    public static void setVodFeedbackTags(String tags) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_VOD_FEEDBACK_TAGS",tags);
    }

    public static void setShowPushOpen(boolean state) {
        SharedPrefsHelper.putBoolean(BaseApplication.getInstance(), "KEY_PREF_SHOW_PUSH_OPEN",state);
    }

    public static void setUserNickName(String nickName) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_USER_NICK_NAME",nickName);
    }

    public static void setUserName(String userName) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_USER_NAME",userName);
    }

    public static void setWebsite(String website) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_WEBSITE",website);
    }

    public static void setMaxViewNum(int maxNum) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_MAXVIEWNUM",maxNum);
    }

    public static String getVodFeedbackTags() {
        return SharedPrefsHelper.getString(BaseApplication.getInstance(), "KEY_PREF_VOD_FEEDBACK_TAGS","");
    }

    public static void setAppNoticeId(int noticeId) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE_ID",noticeId);
    }

    /**
     * Only updates the stored value; nothing in this method touches RetrofitUrlManager, which is
     * why RetryDomainSwitcher calls setGlobalDomain separately after storing.
     */
    public static void setBaseUrl(String baseUrl) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_BASE_URL31100",baseUrl);
    }

    public static void setCacheTime(String dateTime) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_CACHE_TIME",dateTime);
    }

    public static void setCopyCode(int copyCode) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_COPY_CODE",copyCode);
    }

    public static void setFeedbackTags(String tags) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_FEEDBACK_TAGS",tags);
    }

    public static void setDayTime(String dateTime) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_DAY_TIME",dateTime);
    }

    public static void setCreateTime(String createTime) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_CREATE_TIME",createTime);
    }

    public static void setLoginType(int loginType) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_LOGIN_TYPE",loginType);
    }

    public static void setProjection(int projection) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_ISPROJECTION",projection);
    }

    public static void setHomeCacheTime(String dateTime) {
        SharedPrefsHelper.putString(BaseApplication.getInstance(), "KEY_PREF_HOME_CACHE_TIME",dateTime);
    }

    /**
     * Passing false switches isLoadRankCache away from its default of true.
     */
    public static void setLoadRankCache(boolean tag) {
        SharedPrefsHelper.putBoolean(BaseApplication.getInstance(), "KEY_PREF_IS_LOAD_RANK_CACHE",tag);
    }

    /**
     * Writing 1 here makes selectNextDomain accept closed domains as well as open ones.
     */
    public static void setAllUrlSet(int num) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_ALL_URL_SET",num);
    }

    public static void setFirstEnterDay(int firstEnterDay) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_ENNER_DAY",firstEnterDay);
    }

    public static void setFirstSplashEnter(int splashEnter) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_SPLASH_ENNER",splashEnter);
    }

    public static void setFreeAd(boolean tag) {
        SharedPrefsHelper.putBoolean(BaseApplication.getInstance(), "KEY_PREF_FREE_AD",tag);
    }

    /**
     * Long value, read back by getDayNoLogin, which defaults to 0L.
     */
    public static void setDayNoLogin(long dayNoLogin) {
        SharedPrefsHelper.putLong(BaseApplication.getInstance(), "KEY_PREF_DAY_NO_LOGIN",dayNoLogin);
    }

    public static void setUpdateUser(int updateUser) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_IS_UPDATE_USER",updateUser);
    }

    public static void setAppNotice(int noticeCount) {
        SharedPrefsHelper.putInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE",noticeCount);
    }
}
