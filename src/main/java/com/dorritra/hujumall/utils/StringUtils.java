/*
 * Static string helpers for display: a red required-field asterisk, store-type labels from numeric
 * codes, masked phone numbers, and ¥ price text whose currency signs are drawn smaller. Price text
 * is built by switchPrice, which writes the ¥ string and passes it to changTVsize to add the size
 * spans. taskJump maps a task key to an activity start. The regex counter, HALF_UP rounding and
 * image name builder stand alone.
 */
package com.dorritra.hujumall.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.MyExtensionActivity;
import com.dorritra.hujumall.ui.activity.PersonalSettingsActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 将 string 转 RequiredStyle;
     *
     * @param value 项目名称
     */
    public static Spanned formatTextAsRequiredStyle(String value) {
        // Html.fromHtml turns the font tag into a colored span, so a label such as 姓名 renders as
        // 姓名 with a red * after it.
        String styleValue = String.format("%s<font color='#FF0000'>*</font>", value);
        return Html.fromHtml(styleValue);
    }

    private static boolean matchesRegex(String str, String regex, String errorMsg)
            throws Exception {
        // Returns true or throws an Exception carrying errorMsg, never false; String.matches
        // requires the whole string to match.
        if (!str.matches(regex)) {
            throw new Exception(errorMsg);
        }

        return true;
    }


    /**
     * 将 商家类型 转 中文;
     */
    public static String getStoreType(String value) {
        String storeType = "";
        if (TextUtils.isEmpty(value)) return storeType;
        // Codes 1 to 7 map to labels. Null, empty and any other code give the empty string, and
        // the isEmpty check keeps null out of the switch.
        switch (value) {
            case "1":  //品牌连锁店
                storeType = "品牌连锁店";
                break;
            case "2":  //品牌旗舰店
                storeType = "品牌旗舰店";
                break;
            case "3":  //卖场型旗舰店
                storeType = "卖场型旗舰店";
                break;
            case "4":  // 品牌专卖店
                storeType = "品牌专卖店";
                break;
            case "5":  // 代理商/厂家
                storeType = "代理商/厂家";
                break;
            case "6":  // 实体专营店
                storeType = "实体专营店";
                break;
            case "7":
                storeType = "服务商家";
                break;
        }
        return storeType;
    }

    /**
     * 做任务跳转到指定页面
     */
    public static void taskJump(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Keys that share a target open the same activity; user_first_login and any unknown key do
        // nothing.
        switch (type) {
            case "first_invitation":
                MyExtensionActivity.start(context);
                break;
            case "user_detail_nickname":
                PersonalSettingsActivity.startPersonalSettingsActivity(context);
                break;
            case "user_detail_head":
                PersonalSettingsActivity.startPersonalSettingsActivity(context);
                break;
            case "user_detail_site":
                PersonalSettingsActivity.startPersonalSettingsActivity(context);
                break;
            case "share_commodity":
                MainActivity.startMainActivity(context);
                break;
            case "fcode_invitation":
                MyExtensionActivity.start(context);
                break;
            case "user_first_merfocus":
                MainActivity.startMainActivity(context);
                break;
            case "user_first_login":
                break;
            case "user_detail_emil":
                PersonalSettingsActivity.startPersonalSettingsActivity(context);
                break;
        }
    }

    public static String createImgName() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Random random = new Random();
        // The local time to the second as 14 digits, then one random digit from 0 to 9, then .jpg,
        // so names made in the same second differ only by that digit.
        return simpleDateFormat.format(date) + random.nextInt(10) + ".jpg";
    }

    /**
     * 隐藏手机号
     */
    public static String formatPhone(String phone) {
        // Null throws NullPointerException here, and lengths 0 and 1 come back unchanged. Length 2
        // keeps the last character (12 becomes *2), 3 to 6 keep the first and last (12345 becomes
        // 1*5), and longer strings keep the first and last three (12345678901 becomes 123***901).
        int length = phone.length();
        if (length > 1) {
            if (length == 2) {
                phone = String.format("*%s", phone.substring(length - 1, length));
            } else if (length <= 6) {
                phone = String.format("%s*%s", phone.substring(0, 1), phone.substring(length - 1, length));
            } else {
                // Only all-digit strings of 13 or more get the grouped mask: 1234567890123 becomes
                // 123* **** **** *123.
                if (phone.matches("[\\d]{13,}")) {
                    phone = String.format("%s* **** **** *%s", phone.substring(0, 3), phone.substring(length - 3, length));
                } else
                    phone = String.format("%s***%s", phone.substring(0, 3), phone.substring(length - 3, length));
            }
        }
        return phone;
    }

    /**
     * 统计字符串中匹配正则的次数
     *
     * @param text  检测匹配的字符串
     * @param regex 正则表达式
     * @return 匹配次数，text 为 null 时返回 -1
     */
    public static int matcherStringRegexCount(String text, String regex) {
        if (text == null) {
            return -1;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        int count = 0;
        // find resumes after each match, so matches don't overlap: regex aa in aaaa counts 2.
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    //改变文字大小
    public static SpannableString changTVsize(String price) {
        SpannableString spannableString = new SpannableString(price);
        // Only the first and last ¥ are shrunk, so a middle one keeps normal size. With no ¥ both
        // indexes are -1 and setSpan throws, so price needs at least one.
        int start = price.indexOf("¥");
        int start2 = price.lastIndexOf("¥");
        if (start == start2) {
            spannableString.setSpan(new RelativeSizeSpan(0.7f), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // For ¥10 ~ ¥20 the two spans land at indexes 0 and 6, each at 0.7 of the text size.
            spannableString.setSpan(new RelativeSizeSpan(0.7f), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.7f), start2, start2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString switchPrice(String minPrice, String maxPrice) {
        // Empty or null minPrice shows ¥0 whatever maxPrice is; equal strings show one price,
        // others a range.
        if (TextUtils.isEmpty(minPrice))
            return changTVsize("¥0");
        else {
            return minPrice.equals(maxPrice) ? changTVsize(String.format("¥%s", minPrice)) : changTVsize(String.format("¥%s ~ ¥%s", minPrice, maxPrice));
        }
    }

    public static SpannableString switchPrice(String price) {
        if (TextUtils.isEmpty(price))
            return changTVsize("¥0");
        else {
            return changTVsize(String.format("¥%s", price));
        }
    }


    //四舍五入
    public static double round(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString keeps the printed decimal digits, so round(2.675, 2) gives 2.68. new
        // BigDecimal(2.675) would hold the binary value just below 2.675 and round to 2.67.
        BigDecimal b = new BigDecimal(Double.toString(value));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
