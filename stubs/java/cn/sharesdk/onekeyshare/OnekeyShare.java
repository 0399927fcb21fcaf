// Stand-in for ShareSDK's OnekeyShare (not served by any registry): the share sheet is not rebuilt.
// show() shares at once to the platform that the Java system property stub.sharesdk.sharePlatform
// names (default Wechat), keeps what was shared readable through getLastShared(), and reports
// onComplete to the callback, if one is set, on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private static Map<String, Object> lastShared;

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** A share here signs in nowhere, so there is no app sign-in to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void show(Context context) {
        final Platform platform = ShareSDK.getPlatform(System.getProperty("stub.sharesdk.sharePlatform", Wechat.NAME));
        final HashMap<String, Object> shared = new HashMap<>(params);
        shared.put("platform", platform.getName());
        synchronized (OnekeyShare.class) {
            lastShared = Collections.unmodifiableMap(new HashMap<>(shared));
        }
        final PlatformActionListener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(platform, Platform.ACTION_SHARE, shared);
                }
            });
        }
    }

    /**
     * What the last show() shared, by the setters' names: title, titleUrl, text, imageUrl, url,
     * site, siteUrl, and the platform's name; null before any share.
     */
    public static synchronized Map<String, Object> getLastShared() {
        return lastShared;
    }
}
