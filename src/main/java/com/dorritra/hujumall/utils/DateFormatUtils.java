/*
 * Turns a timestamp into short text relative to a reference time. The result is the clock time on
 * the same calendar day, the word for yesterday on the previous day, a weekday name within the
 * same week of the same year, and a year-month-day date otherwise. Outside the same day it can be
 * followed by the clock time. Every overload ends in the three-argument getFormatDate, with the
 * reference defaulting to the current time and the time suffix defaulting to off. FormatDate
 * breaks a timestamp into calendar fields once so the checks can compare plain ints.
 */
package com.dorritra.hujumall.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 must be Sunday.
     */
    public static final String[]WEEK_TEXT={"星期天","星期一","星期二","星期三","星期四","星期五","星期六"};

    /**
     * 获得时间戳相对当前时间的格式化日期
     * @param timeInMills
     * @param isShowHHmm 非当天时是否附带 时分
     */
    public static String getFormatDate(long timeInMills,boolean isShowHHmm){
        return getFormatDate(timeInMills,System.currentTimeMillis(),isShowHHmm);
    }

    /**
     * 获得时间戳相对当前时间的格式化日期
     * @param timeInMills
     */
    public static String getFormatDate(long timeInMills){
        return getFormatDate(timeInMills,System.currentTimeMillis());
    }

    /**
     * 根据比较时间的时间戳，获得指定时间的格式化日期
     * 若是同一天则显示 时间
     * 若是昨天则显示 昨天
     * 若是同一周的 则 显示星期
     * 否则显示 yyyy-MM-dd
     * @param timeInMills
     * @param compareTimeInMills
     */
    public static String getFormatDate(long timeInMills,long compareTimeInMills){
        return getFormatDate(timeInMills,compareTimeInMills,false);
    }
    /**
     * 根据比较时间的时间戳，获得指定时间的格式化日期
     * 若是同一天则显示 时间
     * 若是昨天则显示 昨天
     * 若是同一周的 则 显示星期
     * 否则显示 yyyy-MM-dd
     * 非当天时 isShowHHmm 为 true 则附带 时分
     * @param timeInMills
     * @param compareTimeInMills
     * @param isShowHHmm
     */
    public static String getFormatDate(long timeInMills,long compareTimeInMills,boolean isShowHHmm){
        String text = null;
        final  FormatDate formatDate0 = new FormatDate(timeInMills);
        final FormatDate nowFormatDate = new  FormatDate(compareTimeInMills);
        // The same day means equal day, month and year. The clock time is shown here whatever
        // isShowHHmm says.
        if(formatDate0.equals(nowFormatDate)){
            text =formatDate0.HHmm;
        }else{
            // Yesterday is tested before the week check, so yesterday within the same week shows
            // the yesterday text, not the weekday.
            if(isYesterday(nowFormatDate,formatDate0)){
                text = isShowHHmm ?"昨天 "+formatDate0.HHmm:"昨天";
            }else if(isWithinAWeek(nowFormatDate,formatDate0)){
                text= isShowHHmm?((formatDate0.weekText+" "+formatDate0.HHmm)):formatDate0.weekText;
            }else{
                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(timeInMills);
                if(isShowHHmm){
                    text+=" "+formatDate0.HHmm;
                }
            }
        }
        return text;
    }

    /**
     * 是否昨天
     * @param nowFormatDate
     * @param yesterdayFormatDate
     * @return
     */
    private static boolean isYesterday(FormatDate nowFormatDate,FormatDate yesterdayFormatDate){
        boolean flag =false;
        if(nowFormatDate!=null&&yesterdayFormatDate!=null){
            // On day 1 of the year, yesterday is the last day of the previous year. That is day
            // 366 if that year is divisible by 4 but not by 100, or divisible by 400, and day 365
            // otherwise.
            if(nowFormatDate.dayOfYeay==1){
                int lastYear = nowFormatDate.year - 1;
                if((lastYear%4==0&&lastYear%100!=0)||(lastYear%400==0)){
                    if(lastYear == yesterdayFormatDate.year && 366 ==yesterdayFormatDate.dayOfYeay ){
                        flag =true;
                    }
                }else{
                    if(lastYear == yesterdayFormatDate.year && 365 ==yesterdayFormatDate.dayOfYeay ){
                        flag =true;
                    }
                }
            }else{
                // Otherwise yesterday must be in the same year with a day of year one less, for
                // example day 44 against day 45.
                if(nowFormatDate.year == yesterdayFormatDate.year && nowFormatDate.dayOfYeay-1 ==yesterdayFormatDate.dayOfYeay ){
                    flag =true;
                }
            }
        }
        return flag;
    }

    /**
     * 是否在同一年的同一周内
     * @param nowFormatDate
     * @param otherFormatDate
     * @return
     */
    private static boolean isWithinAWeek(FormatDate nowFormatDate,FormatDate otherFormatDate){
        boolean flag =false;
        if(nowFormatDate!=null&&otherFormatDate!=null){
            // Compares only year and week number, so a later date in the same week also matches.
            if(nowFormatDate.year == otherFormatDate.year && nowFormatDate.week == otherFormatDate.week){
                flag =true;
            }
        }
        return flag;
    }


    static class FormatDate {
        int month; //月
        int day;//天
        int year;//年
        long timeInMills;

        int week;//这一年的第几周
        int dayOfYeay;//这一年的第几天
        String weekText;
        String HHmm;

        public FormatDate(long timeInMills) {
            this.timeInMills = timeInMills;
            Calendar calendar =Calendar.getInstance();
            calendar.setTimeInMillis(timeInMills);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            year = calendar.get(Calendar.YEAR);

            // The week number follows the default locale's rules for the first day of the week.
            week = calendar.get(Calendar.WEEK_OF_YEAR);
            dayOfYeay = calendar.get(Calendar.DAY_OF_YEAR);

            weekText = WEEK_TEXT[calendar.get(Calendar.DAY_OF_WEEK)-1];
            HHmm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(calendar.getTime());
        }
        @Override
        public boolean equals(Object obj) {
            // Equality means the same calendar day, and time of day, week and timestamp are
            // ignored.
            return obj!=null?obj==this||(obj instanceof FormatDate&&day==((FormatDate)obj).day&&month==((FormatDate)obj).month && year==((FormatDate)obj).year):false;
        }
    }

    public static String getFormatDate(String create_time) {
        if (TextUtils.isEmpty(create_time)) {
            return "";
        }

        // Parses in the default time zone. A null or empty input gives an empty string, and input
        // that fails to parse is returned unchanged.
        SimpleDateFormat dateFormat=  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            create_time=  getFormatDate(dateFormat.parse(create_time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return create_time;
    }
}
