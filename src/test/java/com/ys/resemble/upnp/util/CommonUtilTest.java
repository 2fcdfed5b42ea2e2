/*
 * Pins CommonUtil.parseDurationMillis: an h:mm:ss string becomes milliseconds (1*3600000 + 2*60000
 * + 3*1000 = 3723000), while a two-part string or null gives 0.
 */
package com.ys.resemble.upnp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void parseDurationMillisReadsHoursMinutesSeconds() {
        assertEquals(3723000, CommonUtil.parseDurationMillis("1:02:03"));
        assertEquals(0, CommonUtil.parseDurationMillis("02:03"));
        assertEquals(0, CommonUtil.parseDurationMillis(null));
    }
}
