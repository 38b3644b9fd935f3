/*
 * Assembles the OkHttpClient.Builder that the request clients start from. It limits protocols on
 * old Android versions, applies the system HTTP proxy on a mobile network, sets timeouts by
 * network type, and adds an interceptor that retries failed calls. Network state is read only when
 * the builder is made, so a client keeps those settings until it is rebuilt. isHtmlPage and
 * getHeader are small helpers for reading responses.
 */
package com.tencent.qqlive.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqlive.utils.AppNetworkUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

class HttpClientUtils {

    static final int CONNECTION_TIMEOUT_WIFI = 5;
    static final int SO_TIMEOUT_WIFI = 10;
    static final int CONNECTION_TIMEOUT_3G = 10;
    static final int SO_TIMEOUT_3G = 20;
    /**
     * This single shared list is also passed to builders elsewhere to force HTTP/1.1.
     */
    static List<Protocol> Http1_protocol = Collections.singletonList(Protocol.HTTP_1_1);
    private static int MAX_HTTP_RETRY = 3;

    /**
     * 获取通用的HttpClientBuilder.
     */
    public static OkHttpClient.Builder getCommonClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0 以下只使用 http/1.1
            builder.protocols(Http1_protocol);
        }
        proxyHttpClient(builder);
        timeoutHttpClient(builder);
        retryHttpClient(builder);
        return builder;
    }

    /**
     * 设置代理.
     */
    public static void proxyHttpClient(OkHttpClient.Builder builder) {
        // 0 is PackageManager.PERMISSION_GRANTED. If the check throws, result becomes -1 and no
        // proxy is set.
        int result;
        try {
            result = NetworkConfig.getAppContext().checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        if (result == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) NetworkConfig.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = null;
            // 0 is ConnectivityManager.TYPE_MOBILE. type also stays 0 when there is no active
            // network or the lookup throws, so the proxy step runs in those cases too.
            int type = 0;
            try {
                ni = connectivityManager.getActiveNetworkInfo();
                if (ni != null) {
                    type = ni.getType();
                } else {
                    type = 0;
                }
            } catch (Throwable e) {
            }
            if (type == 0) {
                String hostName = Proxy.getDefaultHost();
                int port = Proxy.getDefaultPort();
                try {
                    // A proxy is set only when the system reports a non-empty host and a positive
                    // port. An error while creating the address is logged and the builder is left
                    // without a proxy.
                    if (!TextUtils.isEmpty(hostName) && port > 0) {
                        builder.proxy(new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(hostName, port)));
                    }
                } catch (Exception ex) {
                    Log.e("HttpClientUtils", ex.toString(), ex);
                }
            }
        }
    }

    /**
     * 配置WIFI和移动网络下的超时时间.
     */
    public static void timeoutHttpClient(OkHttpClient.Builder builder) {
        // On Wi-Fi the connect timeout is 5 seconds and the read timeout 10. On mobile they are 10
        // and 20. On anything else they are 10 and 30. The write timeout always equals the read
        // timeout.
        int connectTimeout = CONNECTION_TIMEOUT_3G;
        int readTimeout = 30;
        if (AppNetworkUtils.isWifi()) {
            readTimeout = SO_TIMEOUT_WIFI;
            connectTimeout = CONNECTION_TIMEOUT_WIFI;
        } else if (AppNetworkUtils.isMobile()) {
            connectTimeout = CONNECTION_TIMEOUT_3G;
            readTimeout = SO_TIMEOUT_3G;
        }
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(readTimeout, TimeUnit.SECONDS);
    }

    /**
     * 判断响应的 Content-Type 是否以 text 开头.
     */
    public static boolean isHtmlPage(Response response) {
        // The header check is a case-sensitive prefix test. Any text type, for example
        // "text/plain", returns true, and a missing header returns false.
        String contentType = getHeader(response, "Content-Type");
        return contentType != null && contentType.startsWith("text");
    }

    /**
     * 获取HttpResponse头部的特定标签.
     */
    public static String getHeader(Response response, String headerName) {
        return response.header(headerName);
    }

    /**
     * 重试机制.
     */
    private static void retryHttpClient(OkHttpClient.Builder builder) {
        // OkHttp's built-in retry is turned off, so the interceptor below is the only retry logic.
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                IOException e_saved = null;
                Response response = null;
                Request request = chain.request();
                try {
                    response = chain.proceed(request);
                } catch (IOException e) {
                    e_saved = e;
                }

                RequestBody requestBody = request.body();
                // Retries happen only when there is no body or the body's length is positive. A
                // body of length 0, or of unknown length (-1), gets just the one attempt.
                if (requestBody == null || requestBody.contentLength() > 0) {
                    int retryCount = 0;
                    // The loop stops at the first response of any status code. For example, if
                    // every attempt fails there are 1 + 3 = 4 attempts before giving up.
                    while (response == null && retryCount < MAX_HTTP_RETRY) {
                        retryCount++;
                        try {
                            response = chain.proceed(request);
                        } catch (IOException e) {
                            e_saved = e;
                        }
                    }
                }

                // When no response was obtained, the most recent IOException is rethrown.
                if (response == null) {
                    if (e_saved != null) {
                        throw e_saved;
                    }
                    throw new IOException(e_saved);
                }

                return response;
            }
        });
    }
}
