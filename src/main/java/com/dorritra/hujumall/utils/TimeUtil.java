/*
 * Static date and time helpers that convert between epoch milliseconds passed as decimal strings,
 * text in the yyyy-MM-dd HH:mm:ss or yyyy-MM-dd layouts, and Date or Joda DateTime objects.
 * Methods that parse text with SimpleDateFormat catch ParseException and return a fallback
 * instead, and each picks its own: empty string, 0, false, 4, null or the current time. The
 * Joda-based methods let parse errors propagate. DEFAULT_FORMAT and DATE_FORMAT are static
 * formatters reused across calls, while the other methods build a new formatter each time. Results
 * follow the device's default time zone and locale.
 */
package com.dorritra.hujumall.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Description: 日期转换
 */
public class TimeUtil {

    /**
     * Shared by getCurrentTime, getTimeDifference and isTimeAfter; DATE_FORMAT below is shared by
     * remainDays and the String form of compareDate.
     */
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final String WHOLE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String YEAR_MONTH_DAY_HOUR_MINS = "yyyy-MM-dd HH:mm";
    public static final String YEAR_MONTH = "yyyy-MM";
    public static final String HOUR_MINS = "HH:mm";
    public static final String TIME_WEEK = "yyyy-MM-dd EEEE";
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(YEAR_MONTH_DAY);
    public static final String MONTH_DAY = "MM月dd号";
    public static final String YEAR_MONTH_DAY2 = "yyyy.MM.dd";



    public static String convertTime(long now, long time) {
        // diff is in seconds and by is in minutes. Integer division truncates, so anything under a
        // minute, including up to 59 seconds in the future, gives by 0 and shows as 1分钟前.
        long diff = (now - time) / 1000;
        long by = diff / 60;
        String command = null;
        if (by < 60) {
            if (by == 0)
                by = 1;
            command = by + "分钟前";
        } else {
            by = by / 60;
            if (by < 24) {
                if (by == 0)
                    by = 1;
                command = by + "小时前";
            } else {
                by = by / 24;
                // Up to 7 whole days show as N天前. From 8 days on, the calendar date of time is
                // shown, with the year added from 365 days on.
                if (by <= 7) {
                    if (by == 0)
                        by = 1;
                    command = by + "天前";
                } else {
                    if ((by / 365) >= 1) {
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        String date = sDateFormat.format(new Date(time));
                        command = date;
                    } else {
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM月dd日");
                        String date = sDateFormat.format(new Date(time));
                        command = date;
                    }
                }
            }

        }
        return command;
    }

    public static String getCurrentTime() {
        Date d1 = new Date();
        return DEFAULT_FORMAT.format(d1);
    }


    public static String getCurrentTimeChiness() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date d1 = new Date(time);
        return format.format(d1);
    }

    public static String getSpecifiedTime(String formator) {
        // formator is a SimpleDateFormat pattern; an invalid one throws IllegalArgumentException
        // here.
        SimpleDateFormat simformat = new SimpleDateFormat(formator);
        Date d1 = new Date();
        return simformat.format(d1);
    }

    public static String getTimeByFormat(String millisecond, String format) {
        SimpleDateFormat simformat = new SimpleDateFormat(format);
        // millisecond must be epoch milliseconds as decimal text; anything else throws
        // NumberFormatException, which isn't caught.
        Date d1 = new Date(Long.parseLong(millisecond));
        return simformat.format(d1);
    }

    public static String keepTimeYMD(String millisecond, String format) {
        String t = "";
        // millisecond holds WHOLE_TIME text here, reformatted with format, so YEAR_MONTH_DAY drops
        // the time of day. Empty input or a parse failure returns the empty string.
        if (!TextUtils.isEmpty(millisecond)) {
            try {
                SimpleDateFormat simformat = new SimpleDateFormat(WHOLE_TIME);
                simformat.parse(millisecond);
                SimpleDateFormat simformat2 = new SimpleDateFormat(format);
                t = simformat2.format(simformat.parse(millisecond));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return t;
    }

    /**
     * 得到时间差（当前时间减去 fDate）
     */
    public static long getTimeDifference(String fDate) {
        long diff = 0;
        try {
            Date d1 = DEFAULT_FORMAT.parse(fDate);
            // Positive when fDate is in the past; a parse failure leaves 0, the same as a time
            // equal to now.
            diff = System.currentTimeMillis() - d1.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }


    public static boolean isTimeAfter(String fDate) { //true代表没过期 false 过期
        long diff = 0;
        try {
            Date d1 = DEFAULT_FORMAT.parse(fDate);
            diff = d1.getTime() - System.currentTimeMillis();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // True only when fDate is strictly in the future; unparseable input counts as expired.
        return diff > 0;
    }


    public static int daysBetween(String smdate, String bdate) {//bdate的日期减去smdate的日期

        long between_days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(smdate));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(bdate));
            long time2 = cal.getTimeInMillis();
            // Both dates parse to local midnight, so the quotient counts whole days: smdate one
            // day before bdate gives 1, the reverse gives -1, and a parse failure gives 0.
            between_days = (time2 - time1) / (1000 * 3600 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(String.valueOf(between_days));
    }

    //获取剩余天数
    public static long remainDays(String smdate) {
        long day = 0;
        try {
            Date date = DATE_FORMAT.parse(smdate);
            long s = date.getTime();//规定的时间

            long currentTime = System.currentTimeMillis();//当前时间
            Date curDate = new Date(currentTime);//转化成date 类型
            // 获取当前日期
            String dateStr = DATE_FORMAT.format(curDate);
            //转化成long类型的时间
            currentTime = DATE_FORMAT.parse(dateStr).getTime();
            // Today counts as a remaining day: a target of today gives 1 and a target one day
            // ahead gives 2. Past dates and parse failures give 0.
            if ((s - currentTime)==0){
                day = 1;
            }else if ((s - currentTime)<0){
                day = 0;
            }else {
                day = (s - currentTime) / (1000 * 3600 * 24) + 1;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    public static String getDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result is 星期日
        // through 星期六.
        String mWay = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return "星期" + mWay;
    }

    public static String getFormatDate(int year, int month, int dayOfMonth) {
        String formatYear = year + "";
        // Month and day are written as passed and zero-padded to two digits, the year is not: (y,
        // 3, 7) gives y-03-07.
        String formatMonth = month < 10 ? "0" + month : month + "";
        String formatDay = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        return formatYear + "-" + formatMonth + "-" + formatDay;
    }


    public static int getDaysOfMonth(int year, int month) {
        int days;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:  //31天
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:  //30天
                days = 30;
                break;
            // Also taken by any month outside 1 to 12, which then gets February's length.
            default: //2月，闰年29天
                days = isLeapYear(year) ? 29 : 28;
        }
        return days;
    }


    /**
     * 判断当前年份是否是闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: every fourth year, except century years not divisible by 400.
        return (year % 400 == 0) || (year % 4 == 0 && year % 100 != 0);
    }

    public static String getTime(String StandardsTime) {
        DateTimeFormatter format = DateTimeFormat.forPattern(WHOLE_TIME);
        // Joda's parse throws IllegalArgumentException on text not in the WHOLE_TIME layout, and
        // nothing here catches it.
        DateTime dateTime = DateTime.parse(StandardsTime, format);

        return dateTime.toString(YEAR_MONTH_DAY2);
    }

    public static String getTimeNoSec(String StandardsTime) {
        DateTimeFormatter format = DateTimeFormat.forPattern(WHOLE_TIME);
        DateTime dateTime = DateTime.parse(StandardsTime, format);

        return dateTime.toString(YEAR_MONTH_DAY_HOUR_MINS);
    }


    public static String getTimeAndWeek(String millisecond) {
        SimpleDateFormat simformat = new SimpleDateFormat(TIME_WEEK);
        // EEEE prints the full weekday name in the device's default locale.
        Date d1 = new Date(Long.parseLong(millisecond));
        return simformat.format(d1);
    }

    public static long getTime2Millisecond(String dateTime) {

        long millisecond = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(WHOLE_TIME);
            Date dt = dateFormat.parse(dateTime);
            millisecond = dt.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the current time is returned, not 0, so bad input reads as now.
            millisecond = System.currentTimeMillis();
        }

        return millisecond;
    }


    public static String[] splitTime(String millisecond) {
        String[] a = new String[2];
        // Index 0 holds yyyy-MM-dd and index 1 holds HH:mm of the same instant.
        a[0] = new SimpleDateFormat(YEAR_MONTH_DAY).format(new Date(Long.parseLong(millisecond)));
        a[1] = new SimpleDateFormat(HOUR_MINS).format(new Date(Long.parseLong(millisecond)));
        return a;
    }

    /**
     * 比较两个时间的大小
     *
     * @return smDate>bDate 返回 -1;smDate<bDate 返回1;相等返回0;解析失败返回4
     */
    public static int compareDate(String smDate, String bDate) {
        try {
            // DATE_FORMAT reads only the yyyy-MM-dd prefix, so any time of day after it is ignored
            // and only days are compared.
            Date d1 = DATE_FORMAT.parse(smDate);
            Date d2 = DATE_FORMAT.parse(bDate);

            if (d1.getTime() < d2.getTime()) {
                return 1;
            } else if (d1.getTime() > d2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 4;
        }
    }


    /**
     * 比较两个时间的大小
     *
     * @return d1>d2 返回 -1;d1<d2 返回1;相等返回0
     */
    public static int compareDate(Date d1, Date d2) {
        if (d1.getTime() < d2.getTime()) {
            return 1;
        } else if (d1.getTime() > d2.getTime()) {
            return -1;
        } else {
            return 0;
        }
    }

    /*将yyyy-MM-dd 转Date*/
    public static Date String2Date(String str) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // Parse failure leaves date null, which is returned.
            date = sim.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }



    public static long getRemainingTime(String tiemStr) {
        DateTimeFormatter format = DateTimeFormat.forPattern(WHOLE_TIME);
        // The deadline is one day after tiemStr, and Duration runs from now to it. The result is
        // the milliseconds left and turns negative once that day has passed: tiemStr two hours ago
        // gives about 22 hours.
        DateTime startDateTime = DateTime.parse(tiemStr, format).plusDays(1);
        startDateTime.getMillis();

        DateTime endDateTime = new DateTime();
        endDateTime.getMillis();

        Duration d = new Duration(endDateTime, startDateTime);
        return d.getMillis();
    }

    public static String getRemainTimeByLong(long timeRem) {
        // Hours aren't wrapped at 24: 3,725,000 ms is 3725 s, giving h 1, m 2, s 5 and 01时02分05.
        // Negative input skips every branch and shows 00时00分00.
        int temp = (int) (timeRem / 1000);
        int h = 0;
        int m = 0;
        int s = 0;

        if (3600 <= temp) {
            h = temp / 3600;
            temp = temp - h * 3600;

        }
        if (60 <= temp) {
            m = temp / 60;
            temp = temp - m * 60;
        }
        if (temp >= 0) {
            s = temp;
        }
        StringBuilder sb = new StringBuilder();
        if (h < 10) {
            sb.append("0").append(h).append("时");
        } else {
            sb.append(h).append("时");
        }
        if (m < 10) {
            sb.append("0").append(m).append("分");
        } else {
            sb.append(m).append("分");
        }
        if (s < 10) {
            sb.append("0").append(s);
        } else {
            sb.append(s);
        }
        return sb.toString();
    }
}
