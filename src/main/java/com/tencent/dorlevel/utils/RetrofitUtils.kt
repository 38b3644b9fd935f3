/*
 * Creates a Retrofit service of type T for a base URL, with Gson conversion, RxJava2 call adapters
 * and an OkHttp client that adds cookies.
 */
package com.tencent.dorlevel.utils

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    inline fun <reified T> api(baseUrl: String): T {
        // A new client and Retrofit instance are built on every call, and nothing is reused.
        val okHttpClient = OkHttpClient.Builder().addInterceptor(CookieInterceptor).build()
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
        return retrofit.create(T::class.java)
    }
}
