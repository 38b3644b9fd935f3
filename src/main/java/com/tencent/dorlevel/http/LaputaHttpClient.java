/*
 * Issues an asynchronous OkHttp request to a URL with optional headers and reports the outcome to
 * an IHttpCallback. A fresh OkHttpClient is built for each call. When extra holds an Integer under
 * retry_count, an HttpRetryInterceptor is added so unsuccessful responses are repeated before the
 * callback sees them. Network failures reach onError with -1, non-2xx responses reach it with
 * their status code, and 2xx responses reach onSuccess with the body bytes and headers.
 */
package com.tencent.dorlevel.http;

import com.tencent.dorlevel.http.interceptors.HttpRetryInterceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LaputaHttpClient implements IHttpClient {
    public static final int HTTP_ERROR_CODE_IO_EXCEPTION = -1;
    public static final String HTTP_KEY_RETRY_COUNT = "retry_count";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void request(String url, Map<String, ? extends Object> extra, Map<String, String> header, final IHttpCallback callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (extra != null) {
            Object obj = extra.get(HTTP_KEY_RETRY_COUNT);
            // A retry_count that is not an Integer, such as a Long or a String, counts as absent,
            // so no retries are added.
            Integer num = (Integer) (!(obj instanceof Integer) ? null : obj);
            if (num != null) {
                int intValue = num.intValue();
                // The same callback goes to the interceptor, so it also gets onRetry before each
                // repeat.
                builder.addInterceptor(new HttpRetryInterceptor(intValue, callback));
            }
        }
        OkHttpClient build = builder.build();
        Request.Builder builder2 = new Request.Builder().url(url);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                builder2.addHeader(entry.getKey(), entry.getValue());
            }
        }
        build.newCall(builder2.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                if (callback != null) {
                    // -1 equals HTTP_ERROR_CODE_IO_EXCEPTION, and the message may be null.
                    callback.onError(-1, iOException != null ? iOException.getMessage() : null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkParameterIsNotNull(response, "response");
                if (response.isSuccessful()) {
                    if (callback != null) {
                        ResponseBody body = response.body();
                        // bytes() reads the whole body and closes it, so this path needs no
                        // separate close.
                        byte[] bytes = body != null ? body.bytes() : null;
                        Headers headers = response.headers();
                        callback.onSuccess(bytes, headers != null ? headers.toMultimap() : null);
                        return;
                    }
                    // With no callback, a successful response is still closed to release its
                    // connection.
                    response.close();
                    return;
                }
                // The response is closed before reporting, so the callback gets only the status
                // code and message, never the error body.
                response.close();
                if (callback != null) {
                    callback.onError(response.code(), response.message());
                }
            }
        });
    }
}
