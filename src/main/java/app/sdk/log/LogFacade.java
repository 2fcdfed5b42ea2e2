/*
 * Routes log calls at info, debug, warning and error levels to the ReportInfoProvider held by
 * AppInfo.
 */
package app.sdk.log;

import callback.ReportInfoProvider;

/**
 * Each method does nothing while AppInfo has no logger, so messages sent before setup are lost.
 */
public class LogFacade {
    public static void info(String tag, String msg) {
        // Looked up on each call rather than cached, so logging starts as soon as AppInfo.init
        // stores a provider.
        ReportInfoProvider logger = AppInfo.getInstance().getLogger();
        if (logger != null) {
            logger.logInfo(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        ReportInfoProvider logger = AppInfo.getInstance().getLogger();
        if (logger != null) {
            logger.logError(tag, msg, e);
        }
    }

    public static void debug(String tag, String msg) {
        ReportInfoProvider logger = AppInfo.getInstance().getLogger();
        if (logger != null) {
            logger.logDebug(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable e) {
        ReportInfoProvider logger = AppInfo.getInstance().getLogger();
        if (logger != null) {
            logger.logWarning(tag, msg, e);
        }

    }


}
