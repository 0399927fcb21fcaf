package com.dorritra.hujumall.config;

import android.os.Environment;

import com.qiniu.android.storage.Configuration;

/**
 * App-wide settings. The upload domain and token are filled from the server's Qiniu token reply
 * and read when a picture is uploaded.
 */
public class AppConfig {

    /**
     * Base URL of the backend. Set it before HttpHelper.instance() is first called; the system
     * property hujumall.baseUrl overrides the default.
     */
    public static String BASE_URL = System.getProperty("hujumall.baseUrl", "https://admin.mall.example/");

    /**
     * QQ's unionid address, asked by LoginActivity.qqCheck; the system property qq.unionidUrl
     * overrides the default.
     */
    public static String QQ_UNIONID_URL = System.getProperty("qq.unionidUrl", "https://graph.qq.com/oauth2.0/me");

    /**
     * Configuration the Qiniu UploadManagers are built with; the SDK's own default unless
     * replaced.
     */
    public static Configuration QINIU_CONFIGURATION = new Configuration.Builder().build();

    //七牛云上传域名和 token
    public static String BUCKET_TEST_URL;

    public static String BUCKET_TOKEN;

    //裁剪图片缓存目录
    public static String IMAGE_CACHE = Environment.getExternalStorageDirectory().getPath() + "/hujumall/image/";
}
