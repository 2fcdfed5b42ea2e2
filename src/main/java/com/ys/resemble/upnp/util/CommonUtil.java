/*
 * Null checks, plus a parser that turns an "h:m:s" duration string into milliseconds.
 */
package com.ys.resemble.upnp.util;

public class CommonUtil {
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    public static int parseDurationMillis(String durationString) {
        if (isNull(durationString)) {
            return 0;
        }
        // For example, "01:02:03" gives 3600 + 120 + 3 = 3723 seconds, returned as 3723000. Null
        // input or fewer than three parts gives 0, and any parts after the third are ignored. A
        // non-integer part such as "03.5" makes Integer.valueOf throw NumberFormatException.
        String[] hms = durationString.split(":");
        if (hms.length < 3) {
            return 0;
        }

        int hours = Integer.valueOf(hms[0]);
        int mins = Integer.valueOf(hms[1]);
        int secs = Integer.valueOf(hms[2]);

        int duraSec = hours * 3600 + mins * 60 + secs;

        return duraSec * 1000;
    }
}
