/*
 * Checks TimeUtil shortening server time strings and formatting a remaining time in milliseconds
 * as padded hours, minutes and seconds.
 */
package com.dorritra.hujumall.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void serverTimesAreShortenedForTheLists() {
        assertEquals("2018-03-09 07:05", TimeUtil.getTimeNoSec("2018-03-09 07:05:59"));
        assertEquals("2018.03.09", TimeUtil.getTime("2018-03-09 07:05:59"));
    }

    @Test
    public void countdownsShowPaddedHoursMinutesAndSeconds() {
        // 5,999 ms shows 5 seconds because part-seconds are dropped, and hours don't wrap at 24:
        // 93,610,000 ms is 26 h plus 10 s.
        assertEquals("00时00分05", TimeUtil.getRemainTimeByLong(5_999));
        assertEquals("01时01分01", TimeUtil.getRemainTimeByLong(3_661_000));
        assertEquals("26时00分10", TimeUtil.getRemainTimeByLong(93_610_000));
    }
}
