/*
 * Sends GET and POST requests with OkHttp, built on one static client with 10-second connect,
 * write and read timeouts. Each call derives a client through newBuilder().build(), which shares
 * the base client's connection pool and dispatcher. The call is then either enqueued with the
 * caller's Callback or executed on the calling thread. urlEncode is a separate helper for
 * form-encoding strings.
 */
package com.tencent.O0000OOo.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.util.Log;

import com.tencent.offline.cache.WebOfflineManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    /**
     * Shared base client. Each request goes through client.newBuilder().build() instead of using
     * it directly.
     */
    private static OkHttpClient client = null;

    static {
        try {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        } catch (Error e) {
            // An Error while building the client is logged and leaves client null.
            WebOfflineManager.getInstance().log(Log.ERROR, "HttpUtils", e.toString());
        }
    }

    public static void postAsync(String url, Headers headers, byte[] data,
            Callback callback) {
        // enqueue runs the request on OkHttp's dispatcher threads and reports to the callback
        // there, not on the caller's thread.
        buildPostCall(url, headers, data).enqueue(callback);
    }

    private static Call buildPostCall(String url, Headers headers, byte[] data) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null) {
            builder.headers(headers);
        }

        // A null media type means the body sets no Content-Type, so any content type must come
        // from the passed headers.
        RequestBody requestBody = RequestBody.create(null, data);
        builder.post(requestBody);

        return client.newBuilder().build().newCall(builder.build());
    }

    public static void getAsync(String url, Callback callback) {
        OkHttpClient cli = client.newBuilder().build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();

        cli.newCall(requestBuilder.build()).enqueue(callback);
    }

    public static Response getSync(String url) throws IOException {
        OkHttpClient cli = client.newBuilder().build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();

        Call call = cli.newCall(requestBuilder.build());
        // execute blocks the calling thread; the caller owns the Response and must close it.
        return call.execute();
    }

    public static String urlEncode(String url) {
        String result = url;
        try {
            // Form encoding turns spaces into "+" and escapes "/" and ":", so a whole URL becomes
            // one query-safe value; on failure the input is returned unchanged.
            result = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            WebOfflineManager.getInstance().log(Log.ERROR, "HttpUtils", e.toString());
        }
        return result;
    }

}
