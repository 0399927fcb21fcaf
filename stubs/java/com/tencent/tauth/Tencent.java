// Stand-in for the QQ SDK's Tencent entry point (not served by any registry): QQ sign-in is not
// rebuilt. A sign-in result handed to onActivityResultData completes with the identity that these
// Java system properties give when it is called, as the JSONObject
// {openid, access_token, expires_in}:
//   stub.qq.openid (default qqopenid10001)   stub.qq.accessToken (default qqtoken10001)
//   stub.qq.expiresIn (default 7776000, seconds)
// A result that is not RESULT_OK ends in onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private String openId;
    private String accessToken;
    private String expiresIn;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public QQToken getQQToken() {
        return new QQToken(openId, accessToken, expiresIn);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        JSONObject identity = new JSONObject();
        try {
            identity.put("openid", System.getProperty("stub.qq.openid", "qqopenid10001"));
            identity.put("access_token", System.getProperty("stub.qq.accessToken", "qqtoken10001"));
            identity.put("expires_in", System.getProperty("stub.qq.expiresIn", "7776000"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(identity);
        return true;
    }
}
