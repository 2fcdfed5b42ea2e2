/*
 * Returns a fixed version label string; nothing is computed.
 */
package app.sdk.util;

public class UlinkVersion {
    public static final String getVersion() {
        return "ULink-version/3.4.8";
    }
}
