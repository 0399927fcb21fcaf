package com.dorritra.hujumall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.UUID;

/**
 * Screen sizes, unit conversion and app/device facts. Sizes and conversions use the system
 * display metrics; the clipboard, version and channel need the context given to init, which the
 * application calls once at start.
 */
public class SystemUtil {

    /** Manifest meta-data key of the distribution channel, "name_code" such as "huawei_2". */
    public static final String CHANNEL_KEY = "CHANNEL";
    /** Used when the manifest names no channel: code 4 is a platform download. */
    private static final String DEFAULT_CHANNEL = "default_4";

    private static volatile SystemUtil sInstance;
    private static Context sContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static SystemUtil getInstance() {
        if (sInstance == null) {
            synchronized (SystemUtil.class) {
                if (sInstance == null) {
                    sInstance = new SystemUtil();
                }
            }
        }
        return sInstance;
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Puts the text on the clipboard.
     */
    public void copeString(String text) {
        ClipboardManager clipboard = (ClipboardManager) sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    public String getVersionName() {
        try {
            String name = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The channel from the manifest's CHANNEL meta-data, or default_4 when there is none.
     */
    public String getChannel() {
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * A device id built from the build properties and the system's ANDROID_ID, which tells two
     * handsets of the same model apart; stable across reinstalls and needing no permission.
     */
    public static String getUniquePsuedoID() {
        String device = Build.BOARD + "|" + Build.BRAND + "|" + Build.DEVICE + "|" + Build.MANUFACTURER
                + "|" + Build.MODEL + "|" + Build.PRODUCT + "|" + Build.HARDWARE
                + "|" + Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }
}
