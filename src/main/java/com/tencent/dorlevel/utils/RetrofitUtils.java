/*
 * Builds a Retrofit instance for a given base URL whose OkHttp client adds the shared cookie
 * header to every call, converts bodies with Gson and returns RxJava2 types.
 */
package com.tencent.dorlevel.utils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.jetbrains.annotations.NotNull;

public final class RetrofitUtils {

    public static final RetrofitUtils INSTANCE = new RetrofitUtils();

    private RetrofitUtils() {
    }

    private final <T> T api(@NotNull String baseUrl) {
        Interceptor cookieInterceptor = CookieInterceptor.INSTANCE;
        // A fresh client is built on each call, so clients are not shared between services.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(cookieInterceptor).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return (T) retrofit.create(Object.class);
    }
}
