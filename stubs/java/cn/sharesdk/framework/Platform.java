// Stand-in for ShareSDK's Platform (not served by any registry): third-party sign-in and sharing are
// not rebuilt. showUser signs in at once with the identity that these Java system properties give
// when it is called, keeps it in getDb(), and reports onComplete on the main thread:
//   stub.sharesdk.userId     (default 10001)       stub.sharesdk.userName (default user10001)
//   stub.sharesdk.userIcon   (default empty)       stub.sharesdk.userGender (default m)
//   stub.sharesdk.token      (default token10001)  stub.sharesdk.unionid  (default union10001)
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFO = 1;
    public static final int ACTION_SHARE = 2;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true: sign in through a web page rather than the platform's own app. */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public boolean isSSODisabled() {
        return ssoDisabled;
    }

    /** Signs in and reports the signed-in user's own profile; account is ignored. */
    public void showUser(String account) {
        db.values.put("userId", System.getProperty("stub.sharesdk.userId", "10001"));
        db.values.put("userName", System.getProperty("stub.sharesdk.userName", "user10001"));
        db.values.put("userIcon", System.getProperty("stub.sharesdk.userIcon", ""));
        db.values.put("userGender", System.getProperty("stub.sharesdk.userGender", "m"));
        db.values.put("token", System.getProperty("stub.sharesdk.token", "token10001"));
        db.values.put("unionid", System.getProperty("stub.sharesdk.unionid", "union10001"));
        final PlatformActionListener target = listener;
        final HashMap<String, Object> result = new HashMap<String, Object>(db.values);
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onComplete(Platform.this, ACTION_USER_INFO, result);
                }
            });
        }
    }
}
