/*
 * Keeps the app's cookie strings in a private SharedPreferences file under one key and reads them
 * back. init must run once with a Context before anything else, because the constructor sets the
 * static preferences handle that every static method uses, and getInstance throws until then.
 * Writes go through an editor and are applied asynchronously.
 */
package com.dorritra.hujumall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import org.androidannotations.api.sharedpreferences.SharedPreferencesCompat;

public class CookiePreferenceUtil {

    private CookiePreferenceUtil(Context context){
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls cannot build two instances. Once the instance is set,
     * later calls ignore the Context they pass.
     */
    synchronized public static void init(Context context){
        if(instance == null) {
            instance = new CookiePreferenceUtil(context);
        }
    }

    public static CookiePreferenceUtil getInstance()
    {
        if(instance==null)
        {
            throw new RuntimeException("class should init!");
        }
        return instance;
    }

    private static final String FILE_NAME = "app_cookie_data";
    private static CookiePreferenceUtil instance;
    private static SharedPreferences mSharedPreferences;

    /**
     * 保存 Set 数据
     */
    public static void putCookieSet(Set cookie) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Replaces the whole stored set at once, and its elements must be Strings.
        editor.putStringSet("cookies",cookie);
        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 移除某个 Key值已经对应的值
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clearCookies() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Removes every key in this preferences file, so getCookies returns null afterwards.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存的 cookie 集合，不存在时返回 null
     */
    public static Set getCookies() {
        return mSharedPreferences.getStringSet("cookies", null);
    }

}
