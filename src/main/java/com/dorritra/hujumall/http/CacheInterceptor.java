package com.dorritra.hujumall.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能:  网络拦截器,把请求上的 cache 头(秒数,如 @Headers("cache:300"))写成响应的 Cache-Control,
 * 让 OkHttp 的缓存保存该响应这么久;没有 cache 头的请求不缓存。
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cache = request.header("cache");
        Response response = chain.proceed(request.newBuilder().removeHeader("cache").build());
        // A header of " 300 " trims to max-age=300; no header yields no-store.
        String cacheControl = cache == null ? "no-store" : "public, max-age=" + cache.trim();
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
