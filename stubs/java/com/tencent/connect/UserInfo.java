// Stand-in for the QQ SDK's UserInfo request (not served by any registry): QQ's profile service is
// not rebuilt. getUserInfo reports, on the main thread, the profile that these Java system
// properties give when it is called, as the JSONObject {nickname, gender, figureurl_qq_1}:
//   stub.qq.nickname (default qquser10001)   stub.qq.gender (default 男)
//   stub.qq.figureurl (default empty)
// A token without an open id or access token ends in onError.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.openId == null || token.accessToken == null) {
                    listener.onError(new UiError(-1, "not signed in"));
                    return;
                }
                JSONObject profile = new JSONObject();
                try {
                    profile.put("nickname", System.getProperty("stub.qq.nickname", "qquser10001"));
                    profile.put("gender", System.getProperty("stub.qq.gender", "男"));
                    profile.put("figureurl_qq_1", System.getProperty("stub.qq.figureurl", ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(profile);
            }
        });
    }
}
