/*
 * Persists the last located position and a separately chosen city in a private SharedPreferences
 * file, and exposes each field by key. init must run once with a Context before any other call,
 * because the constructor sets the static preferences handle that all static methods read, and
 * getInstance throws until then. Writes are applied asynchronously.
 */
package com.dorritra.hujumall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorritra.hujumall.data.been.LocationBeen;

import org.androidannotations.api.sharedpreferences.SharedPreferencesCompat;

public class LocationUtil {

    private LocationUtil(Context context){
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    synchronized public static void init(Context context){
        if(instance == null) {
            instance = new LocationUtil(context);
        }
    }

    public static LocationUtil getInstance()
    {
        if(instance==null)
        {
            throw new RuntimeException("class should init!");
        }
        return instance;
    }

    private static final String FILE_NAME = "app_location_data";
    private static LocationUtil instance;
    private static SharedPreferences mSharedPreferences;

    /**
     * Key names in the preferences file. remove(key) expects one of these.
     */
    public static final String LAT = "latitude";
    public static final String LON = "longitude";
    public static final String CODE = "cityCode";
    public static final String CITY = "city";
    public static final String CITY_OTHER = "city_other";
    public static final String ADDR = "addrStr";
    public static final String DIST = "district";
    public static final String POI = "firstPoi";

    /**
     * 保存 String数据
     */
    public static void putLocationBeen(LocationBeen locationBeen) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Latitude and longitude are stored as text by string concatenation, so getLatitude and
        // getLongitude return strings that the caller must parse.
        editor.putString(LAT, "" + locationBeen.getLatitude());
        editor.putString(LON, "" + locationBeen.getLongitude());
        editor.putString(CODE, locationBeen.getCityCode());
        editor.putString(CITY, locationBeen.getCity());
        // Each new location also overwrites the chosen-city key with the located city. A city set
        // through putCityOther therefore lasts only until the next putLocationBeen.
        editor.putString(CITY_OTHER, locationBeen.getCity());
        editor.putString(ADDR, locationBeen.getAddrStr());
        editor.putString(DIST, locationBeen.getDistrict());
        editor.putString(POI, locationBeen.getFirstPoi());

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 保存 String数据
     */
    public static void putCityOther(String city) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(CITY_OTHER, city);

        SharedPreferencesCompat.apply(editor);
    }

    public static String getCityOther() {
        return mSharedPreferences.getString(CITY_OTHER, null);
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
    public static void clearLocation() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Removes every key. Afterwards getCity and getDistrict return their defaults, and the
        // other getters return null.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存的纬度，不存在时返回 null
     */
    public static String getLatitude() {
        return mSharedPreferences.getString(LAT, null);
    }

    public static String getLongitude() {
        return mSharedPreferences.getString(LON, null);
    }

    public static String getCityCode() {
        return mSharedPreferences.getString(CODE, null);
    }

    public static String getCity() {
        // Falls back to a fixed city name when nothing is stored, unlike the getters that return
        // null.
        return mSharedPreferences.getString(CITY, "成都市");
    }

    public static String getAddrStr() {
        return mSharedPreferences.getString(ADDR, null);
    }

    public static String getDistrict() {
        // Also falls back to a fixed district name when nothing is stored.
        return mSharedPreferences.getString(DIST, "锦江区");
    }

    public static String getFirstPoi() {
        return mSharedPreferences.getString(POI, null);
    }
}
