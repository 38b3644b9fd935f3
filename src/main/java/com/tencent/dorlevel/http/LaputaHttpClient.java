package com.tencent.dorlevel.http;

import com.tencent.dorlevel.http.interceptors.HttpRetryInterceptor;

import h.aa;
import h.ac;
import h.ad;
import h.e_2;
import h.f_2;
import h.s;
import h.x;

import java.io.IOException;
import java.util.Map;

import kotlin.e.b.g_2;
import kotlin.e.b.k_2;

public final class LaputaHttpClient implements IHttpClient {
    /**
     * onFailure passes the literal -1 rather than this constant, so keep the two equal.
     */
    public static final int HTTP_ERROR_CODE_IO_EXCEPTION = -1;
    public static final String HTTP_KEY_RETRY_COUNT = "retry_count";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    @Override
    public void request(String url, Map<String, ? extends Object> extra, Map<String, String> header, final IHttpCallback callback) {
        k_2.b(url, "url");
        x.a_2 builder = new x.a_2();
        if (extra != null) {
            // Only an Integer stored under retry_count adds the retry interceptor. A missing key,
            // a null map or any other type sends the request with no retries.
            Object obj = extra.get(HTTP_KEY_RETRY_COUNT);
            Integer num = (Integer) (!(obj instanceof Integer) ? null : obj);
            if (num != null) {
                int intValue = num.intValue();
                // A new interceptor is built for each request, so its retry counter starts at zero
                // for every call.
                builder.a(new HttpRetryInterceptor(intValue, callback));
            }
        }
        x build = builder.c();
        aa.a_2 builder2 = new aa.a_2().a(url);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                builder2.b(entry.getKey(), entry.getValue());
            }
        }
        // The result arrives asynchronously. With a null callback, both success and error are
        // dropped.
        build.a(builder2.d()).a(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException iOException) {
                if (callback != null) {
                    callback.onError(-1, iOException != null ? iOException.getMessage() : null);
                }
            }

            @Override
            public void onResponse(e_2 call, ac response) throws IOException {
                k_2.b(response, "response");
                if (response.c()) {
                    if (callback != null) {
                        ad body = response.g();
                        byte[] bytes = body != null ? body.e() : null;
                        s headers = response.f();
                        callback.onSuccess(bytes, headers != null ? headers.c() : null);
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onError(response.b(), response.d());
                }
            }
        });
    }
}
