package com.dorritra.hujumall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: dialing, masking phone numbers, distances and file names.
 */
public class CommonUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Masks the middle four digits of an 11-digit number: 13812345678 gives 138****5678. Shorter
     * or empty values come back unchanged.
     */
    public static String hidePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Turns a distance in metres into display text: below 1000 it stays in metres ("850m"),
     * otherwise it is shown in kilometres with one decimal ("1.5km"). Text that is not a number
     * is returned as it is, and null as "".
     */
    public static String switchDistance(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        double metres;
        try {
            metres = Double.parseDouble(distance);
        } catch (NumberFormatException e) {
            return distance;
        }
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", metres / 1000);
    }

    /**
     * A new jpg file name from the current time, e.g. IMG_20240101_120000_123.jpg.
     */
    public static String createImgName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }
}
