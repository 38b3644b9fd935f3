/*
 * Adds a Cookie header to every outgoing OkHttp request, using the cookie string
 * CookieRefreshHelper returns for one fixed URL, then passes the rebuilt request on down the
 * chain.
 */
package com.tencent.dorlevel.utils

import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

object CookieInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request()
                    .newBuilder()
                    .addHeader("Cookie", CookieRefreshHelper.instance
                            .getCookieString("https://app.example/"))
                    .build())
        }
    }
