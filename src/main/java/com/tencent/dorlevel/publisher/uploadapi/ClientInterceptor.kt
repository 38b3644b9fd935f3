package com.tencent.dorlevel.publisher.uploadapi

import com.tencent.dorlevel.login.AccountUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in account with every upload request (uid and access token as cookies), so the
 * back end knows whose upload it is. Visitors send no cookie.
 */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val uid = AccountUtil.getUid()
        if (uid <= 0L) {
            return chain.proceed(request)
        }
        val cookie = "uid=$uid; access_token=${AccountUtil.getAccessToken()}"
        return chain.proceed(request.newBuilder().addHeader("Cookie", cookie).build())
    }
}
