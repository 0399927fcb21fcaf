/*
 * Persists cookies as strings in one preference-backed set and rebuilds them per url: saving
 * merges a response's cookies into that set, and loading parses each stored string against the
 * request url, keeping those that match and are unexpired. Both methods are synchronized, so a
 * save's read-modify-write does not interleave with other calls on this instance.
 */
package com.dorritra.hujumall.http.cookie;

import android.content.Context;

import com.dorritra.hujumall.utils.CookiePreferenceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 功能:  Cookie 管理,服务器下发的 cookie 保存在 CookiePreferenceUtil 中,请求时按 url 取回
 */
public class CookiesManager implements CookieJar {

    /**
     * Initialises the preference storage with the context; it must run before either cookie method
     * reads it.
     */
    public CookiesManager(Context context) {
        CookiePreferenceUtil.init(context);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Set<String> kept = new HashSet<>();
        // A stored cookie with the same name, domain and path as a new one is replaced by it.
        for (String stored : storedCookies()) {
            // Parsing against the response url returns null for a cookie stored for another
            // domain, so such cookies are kept untouched.
            Cookie old = Cookie.parse(url, stored);
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                replaced |= old != null && old.name().equals(cookie.name())
                        && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path());
            }
            if (!replaced) {
                kept.add(stored);
            }
        }
        // An already expired cookie only removes the stored one.
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                // Host-only cookies get their domain appended because toString omits it, so later
                // parsing keeps the original domain.
                kept.add(cookie.toString() + (cookie.hostOnly() ? "; domain=" + cookie.domain() : ""));
            }
        }
        CookiePreferenceUtil.putCookieSet(kept);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String stored : storedCookies()) {
            Cookie cookie = Cookie.parse(url, stored);
            if (cookie != null && cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private Set<String> storedCookies() {
        Set<String> cookies = CookiePreferenceUtil.getCookies();
        return cookies == null ? new HashSet<String>() : cookies;
    }
}
