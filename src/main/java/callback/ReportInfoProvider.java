/*
 * A host-supplied contract that a reporting component queries for app, device, user and
 * environment details, consent and enablement flags, and extra key-value parameters. It also
 * serves as a logging sink at four levels. Only getAppId, getAppVersion and getSdkVersion are
 * marked non-null, and the other object-returning getters carry no such guarantee, so callers must
 * check them before use.
 */
package callback;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 上报信息提供者
 * 负责收集和提供上报所需的基础信息
 *
 */
public interface ReportInfoProvider {
    /**
     * 获取应用ID
     */
    @NonNull
    String getAppId();

    /**
     * 获取应用版本号
     */
    @NonNull
    String getAppVersion();

    /**
     * 获取SDK版本号
     */
    @NonNull
    String getSdkVersion();
    
    /**
     * 获取设备ID
     */
    String getDeviceId();
    
    /**
     * 获取用户ID
     */
    String getUserId();
    
    /**
     * 获取渠道标识
     */
    String getChannel();
    
    /**
     * 获取地区
     */
    String getRegion();

    /**
     * 获取唯一标识
     */
    String getOaid();
    
    /**
     * 是否可调试模式
     */
    boolean isDebuggable();

    /**
     * 是否已开启
     */
    boolean isEnabled();

    /**
     * Returns a test-mode flag, kept separate from isDebuggable and isEnabled; nothing here ties
     * it to either, so its meaning rests with the implementation.
     */
    boolean isTestMode();
    
    /**
     * 获取进程名
     */
    String getProcessName();
    
    /**
     * 是否已获取用户隐私授权
     */
    boolean isPrivacyAllowed();
    
    /**
     * 初始化时间
     */
    long getInitTime();

    /**
     * 获取网络类型
     */
    String getNetworkType();
    /**
     * 获取额外参数
     */
    Map<String, String> getExtraParams();

    /**
     * 记录Debug日志
     *
     * @param tag     日志标签
     * @param content 日志内容
     */
    void logDebug(String tag, String content);

    /**
     * 记录Info日志
     *
     * @param tag     日志标签
     * @param content 日志内容
     */
    void logInfo(String tag, String content);

    /**
     * 记录Warning日志
     *
     * @param tag     日志标签
     * @param content 日志内容
     * @param e       异常信息
     */
    void logWarning(String tag, String content, Throwable e);

    /**
     * 记录Error日志
     *
     * @param tag     日志标签
     * @param content 日志内容
     * @param e       异常信息
     */
    void logError(String tag, String content, Throwable e);
}
