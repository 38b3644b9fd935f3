package com.tencent.dorlevel.http.interceptors;

import com.tencent.dorlevel.http.IHttpCallback;

import h.aa;
import h.ac;
import h.u;

import java.io.IOException;

import kotlin.e.b.g_2;
import kotlin.e.b.k_2;

public final class HttpRetryInterceptor implements u {
    private final IHttpCallback callback;
    private final int maxRetry;
    /**
     * This counter is never reset, so one instance shares its retry budget across every request it
     * handles.
     */
    private int retryNum;

    public HttpRetryInterceptor() {
        this(0, null, 3, null);
    }

    public HttpRetryInterceptor(int maxRetry, IHttpCallback callback, int mask, g_2 marker) {
        // Mask bit 1 forces maxRetry to 0 and bit 2 forces a null callback. The no-arg constructor
        // passes 3, giving no retries and no callback.
        this((mask & 1) != 0 ? 0 : maxRetry, (mask & 2) != 0 ? (IHttpCallback) null : callback);
    }

    public HttpRetryInterceptor(int maxRetry, IHttpCallback callback) {
        this.maxRetry = maxRetry;
        this.callback = callback;
    }

    @Override
    public ac intercept(u.a_2 chain) throws IOException {
        k_2.b(chain, "chain");
        aa request = chain.a();
        ac proceed = chain.a(request);
        k_2.a(proceed, "response");
        // With maxRetry 3, there are at most 4 attempts: the first one plus 3 retries. The last
        // response is returned as is.
        while (!proceed.c() && this.retryNum < this.maxRetry) {
            this.retryNum++;
            IHttpCallback callback = this.callback;
            if (callback != null) {
                callback.onRetry(this.retryNum, this.maxRetry);
            }
            proceed = chain.a(request);
            k_2.a(proceed, "response");
        }
        return proceed;
    }
}
