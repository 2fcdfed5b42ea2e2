/*
 * Makes a random UUID string of 32 hex characters, with the hyphens removed.
 */
package app.sdk.util;

import java.util.UUID;

public class UuidUtils {

    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
