/*
 * Keeps the signed-in user's profile in the private SharedPreferences file app_user_data and reads
 * it back field by field. init must run before any other call, because the private constructor it
 * triggers sets the static mSharedPreferences that every static method reads. getInstance throws
 * if init hasn't run; the static accessors don't check and fail with NullPointerException instead.
 * putUserInfo writes each field under its own key plus a Gson JSON copy of the whole UserInfo,
 * which getUserInfo turns back into an object. A separate isLogin flag tracks login state, and
 * clearUserInfo wipes every key in the file.
 */
package com.dorritra.hujumall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorritra.hujumall.data.been.UserInfo;
import com.google.gson.Gson;

import java.util.UUID;

import org.androidannotations.api.sharedpreferences.SharedPreferencesCompat;

public class UserPreferenceUtil {
    private static final String FILE_NAME = "app_user_data";
    public static final String F_CODE_MEMBER = "is_fcode_member";
    public static final String PASSWORD = "passwd";
    public static final String ID = "id";
    public static final String PHONE = "phone";
    public static final String SEX = "sex";
    public static final String INTRO = "intro";
    public static final String EMAIL = "email";
    public static final String AREA_DES = "area_des";
    public static final String PAYPASSWORD = "area_des";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String ADCODE = "adcode";
    public static final String NICKNAME = "nickname";
    public static final String NAME = "name";
    public static final String AVATAR = "avatar";
    public static final String AVATAR_URL = "avatar_url";
    public static final String AREAS_NAME = "areas_name";
    public static final String TOKEN = "token";
    public static final String STATUS = "status";

    /**
     * One Gson instance serves both the write in putUserInfo and the parse in getUserInfo.
     */
    static Gson mGson = new Gson();
    private static SharedPreferences mSharedPreferences;
    private static UserPreferenceUtil instance;

    private UserPreferenceUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // A second init is ignored, so the file opened with the first context stays in use.
        if (instance == null) {
            instance = new UserPreferenceUtil(context);
        }
    }

    public static UserPreferenceUtil getInstance() {
        if (instance == null) {
            throw new RuntimeException("class should init!");
        }
        return instance;
    }

    public static void putUserInfo(UserInfo user) {
        // No password is kept on the device: the login password not at all, the pay password only
        // as a mark that one is set, as PaymentSettingActivity stores it.
        user.setPasswd(null);
        // A non-empty pay password is replaced by a random UUID before anything is written; an
        // empty or null one is kept as it is.
        user.setPay_password(TextUtils.isEmpty(user.getPay_password()) ? user.getPay_password() : UUID.randomUUID().toString());
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(TOKEN, user.getToken());//授权码
        editor.putString(ID, user.getId());//id
        editor.putString(PHONE, user.getPhone());//手机号
        // passwd was set to null above, and putString with a null value removes the key, so
        // getPassword afterwards returns null.
        editor.putString(PASSWORD, user.getPasswd());//密码
        editor.putString(NICKNAME, user.getNickname());//昵称
        editor.putString(NAME, user.getName());//姓名
        editor.putString(AVATAR, user.getAvatar());//头像
        editor.putString(AVATAR_URL, user.getAvatar_url());//头像的地址
        editor.putString(INTRO, user.getIntro());//简介

        editor.putString(EMAIL, user.getEmail());//邮箱
        editor.putString(AREAS_NAME, user.getAreas_name());//常住地
        // Sex and status go in as ints and read back as 0 when absent.
        editor.putInt(SEX, user.getSex());//性别
        editor.putInt(STATUS, user.getStatus());//用户状态
        editor.putString(ADCODE, user.getAdcode());//地址码
        // Lat and lng are stored as the string form of their getters' values, so getLat and getLng
        // return text that callers must parse.
        editor.putString(LNG, user.getLng() + "");//经纬度
        editor.putString(LAT, user.getLat() + "");//经纬度

        editor.putString(AREA_DES, user.getArea_des());
        editor.putString(PAYPASSWORD, user.getPay_password());//支付密码
        editor.putString(F_CODE_MEMBER, user.getIs_fcode_member());//是否是F码会员

        // The JSON copy is taken after the password fields were changed, so the UserInfo from
        // getUserInfo carries the same null passwd and replaced pay password.
        editor.putString("user_info", mGson.toJson(user));
        SharedPreferencesCompat.apply(editor);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clearUserInfo() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // clear removes every key in the file, the isLogin flag included, so isLogin returns false
        // afterwards.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static String getPaymentPassword() {
        return mSharedPreferences.getString(PAYPASSWORD, null);
    }

    public static UserInfo getUserInfo() {
        // Null when no JSON copy is stored, for instance after clearUserInfo; otherwise a new
        // object is parsed on every call.
        return mSharedPreferences.getString("user_info", null) != null ? mGson.fromJson(mSharedPreferences.getString("user_info", null), UserInfo.class) : null;
    }

    public static String getUserId() {
        return mSharedPreferences.getString(ID, null);
    }

    public static String getUserName() {
        return mSharedPreferences.getString(NAME, null);
    }


    public static String getPhone() {
        return mSharedPreferences.getString(PHONE, null);
    }

    public static void setPhone(String phone) {
        mSharedPreferences.edit().putString(PHONE, phone).apply();
    }

    public static String getEmail() {
        return mSharedPreferences.getString(EMAIL, null);
    }

    public static String getNickname() {
        return mSharedPreferences.getString(NICKNAME, null);
    }

    public static String getToken() {
        return mSharedPreferences.getString(TOKEN, null);
    }

    public static String getAreasName() {
        return mSharedPreferences.getString(AREAS_NAME, null);
    }

    public static String getAvatarUrl() {
        return mSharedPreferences.getString(AVATAR_URL, null);
    }

    public static String getPassword() {
        return mSharedPreferences.getString(PASSWORD, null);
    }

    public static String getAvatar() {
        return mSharedPreferences.getString(AVATAR, null);
    }

    public static String getLat() {
        return mSharedPreferences.getString(LAT, null);
    }

    public static String getLng() {
        return mSharedPreferences.getString(LNG, null);
    }

    public static int getSex() {
        return mSharedPreferences.getInt(SEX, 0);
    }

    public static int getStatus() {
        return mSharedPreferences.getInt(STATUS, 0);
    }

    // adcode 以字符串形式保存
    public static int getAdcode() {
        // ADCODE is written with putString, so it is parsed here; absent or non-numeric text such
        // as abc gives 0.
        String adcode = mSharedPreferences.getString(ADCODE, null);
        if (adcode == null) {
            return 0;
        }
        try {
            return Integer.parseInt(adcode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getIntro() {
        return mSharedPreferences.getString(INTRO, null);
    }

    public static String getAreaDes() {
        return mSharedPreferences.getString(AREA_DES, null);
    }

    //登录状态
    private static final String IS_LOGIN = "isLogin";


    public static void putLoginState(boolean isLogin) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_LOGIN, isLogin);
        SharedPreferencesCompat.apply(editor);
    }
    public static boolean isLogin() {
        // Defaults to false when the flag was never written.
        return mSharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public static void setPayPassword(String payPassword) {
        // Stores payPassword as given, unlike putUserInfo, which replaces a non-empty one with a
        // UUID.
        mSharedPreferences.edit().putString(PAYPASSWORD, payPassword).apply();
    }

}
