/*
 * An OkHttp interceptor that repeats a request while the response is unsuccessful, up to maxRetry
 * extra attempts, and notifies the callback before each repeat. retryNum lives on the instance and
 * is never reset, so the limit counts every retry made through one instance.
 */
package com.tencent.dorlevel.http.interceptors;

import com.tencent.dorlevel.http.IHttpCallback;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HttpRetryInterceptor implements Interceptor {
    private final IHttpCallback callback;
    private final int maxRetry;
    private int retryNum;

    public HttpRetryInterceptor() {
        this(0, null, 3, null);
    }

    /**
     * Bit 1 of mask replaces maxRetry with 0, and bit 2 replaces callback with null. The
     * no-argument constructor passes 3, giving zero retries and no callback.
     */
    public HttpRetryInterceptor(int maxRetry, IHttpCallback callback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : maxRetry, (mask & 2) != 0 ? (IHttpCallback) null : callback);
    }

    public HttpRetryInterceptor(int maxRetry, IHttpCallback callback) {
        this.maxRetry = maxRetry;
        this.callback = callback;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(proceed, "response");
        // For example, with maxRetry 2 and a server that keeps answering 500, the request runs
        // once and then twice more, and the third 500 is returned.
        while (!proceed.isSuccessful() && this.retryNum < this.maxRetry) {
            this.retryNum++;
            IHttpCallback callback = this.callback;
            if (callback != null) {
                callback.onRetry(this.retryNum, this.maxRetry);
            }
            // The failed body is closed before the request is sent again, so its connection is
            // released.
            if (proceed.body() != null) {
                proceed.body().close();
            }
            proceed = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull(proceed, "response");
        }
        return proceed;
    }
}
