/*
 * Checks how DateFormatUtils shows a time against a given now. A time on the same day shows as
 * hours and minutes, the previous day as 昨天, and older days as the date; the true flag adds the
 * time to the last two. Day ends at a year's close must still count as yesterday, and text that
 * can't be parsed is returned unchanged.
 */
package com.dorritra.hujumall.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilsTest {

    /**
     * Builds the millis in the default time zone. clear zeroes the seconds and milliseconds, and
     * the month is taken 1-based and shifted for Calendar's 0-based months.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void messageTimesAreShownRelativeToNow() {
        // Wednesday 2018-03-14 at noon is "now".
        long now = at(2018, 3, 14, 12, 0);
        assertEquals("09:30", DateFormatUtils.getFormatDate(at(2018, 3, 14, 9, 30), now));
        assertEquals("昨天", DateFormatUtils.getFormatDate(at(2018, 3, 13, 23, 0), now));
        assertEquals("昨天 23:00", DateFormatUtils.getFormatDate(at(2018, 3, 13, 23, 0), now, true));
        assertEquals("2018-02-01", DateFormatUtils.getFormatDate(at(2018, 2, 1, 8, 0), now));
        assertEquals("2018-02-01 08:00", DateFormatUtils.getFormatDate(at(2018, 2, 1, 8, 0), now, true));
    }

    @Test
    public void yesterdayCrossesTheYearIncludingLeapYears() {
        // The first pair ends the leap year 2016, whose last day is day 366, and the second ends
        // the 365-day year 2017.
        assertEquals("昨天", DateFormatUtils.getFormatDate(at(2016, 12, 31, 20, 0), at(2017, 1, 1, 8, 0)));
        assertEquals("昨天", DateFormatUtils.getFormatDate(at(2017, 12, 31, 20, 0), at(2018, 1, 1, 8, 0)));
    }

    @Test
    public void serverTimeStringsFallBackToTheirInput() {
        // Empty input comes back empty, not as an error.
        assertEquals("", DateFormatUtils.getFormatDate(""));
        assertEquals("not a time", DateFormatUtils.getFormatDate("not a time"));
    }
}
