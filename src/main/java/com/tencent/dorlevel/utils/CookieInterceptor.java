/*
 * OkHttp interceptor that stamps each outgoing request with the hybrid author's cookie for one
 * fixed site before passing it down the chain.
 */
package com.tencent.dorlevel.utils;

import com.tencent.dorlevel.hybrid.impl.BDHybridAuthor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class CookieInterceptor implements Interceptor {

    public static final CookieInterceptor INSTANCE = new CookieInterceptor();

    @Override
    public Response intercept(@NotNull Chain it) throws IOException {
        Request request = it.request();
        Request.Builder builder = request.newBuilder();
        String cookie = BDHybridAuthor.Companion.getINSTANCE().getCookie("http://comic.example/");
        // addHeader appends, so a request that already carries a Cookie header ends up with two.
        builder.addHeader("Cookie", cookie);
        return it.proceed(builder.build());
    }
}
