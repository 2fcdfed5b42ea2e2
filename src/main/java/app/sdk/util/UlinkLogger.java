/*
 * Logging methods with empty bodies, so each call has no effect.
 */
package app.sdk.util;

public class UlinkLogger {

    public static  void warn(String tag, String message) {
    }
    public static  void info(String tag, String message) {
    }
}
