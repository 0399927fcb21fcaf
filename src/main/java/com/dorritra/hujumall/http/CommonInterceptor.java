/*
 * Runs on every call made through the shared OkHttp client. It copies any Set-Cookie values found
 * on the outgoing request into cookie preferences, then forwards the request with an X-AUTHTOKEN
 * header when a stored token exists, or unchanged when none does.
 */
package com.dorritra.hujumall.http;

import android.content.Context;
import android.text.TextUtils;

import com.dorritra.hujumall.utils.CookiePreferenceUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能:  拦截器,保存请求中的 Set-Cookie 并写入 token 请求头
 */
public class CommonInterceptor implements Interceptor {
    private Context     mContext;

    public CommonInterceptor(Context content){
        mContext = content;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // headers() returns every value of a repeated header, and the set drops duplicates before
        // they are saved together in one call.
        if (!request.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookieList = new HashSet<>();
            for (String header : request.headers("Set-Cookie")) {
                cookieList.add(header);
            }
            CookiePreferenceUtil.putCookieSet(cookieList);
        }
        Request wxRequest = null;
        String token = getToken();
        // A null or empty token forwards the original request, so no empty auth header is ever
        // sent.
        if(!TextUtils.isEmpty(token)) {
            // header() replaces any X-AUTHTOKEN already on the request instead of adding a second
            // one.
            wxRequest = request.newBuilder().header("X-AUTHTOKEN", token).build();
        }
        Response response;
        if (wxRequest == null) {
            response = chain.proceed(request);
        } else {
            response =  chain.proceed(wxRequest);
        }
        return response;
    }
    private String getToken() {
        return UserPreferenceUtil.getToken();
    }


}
