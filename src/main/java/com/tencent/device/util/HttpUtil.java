/*
 * Sends a byte body by HTTP POST on the calling thread and reports the result through an
 * HttpCallback instead of a return value. request opens the connection with openConnection2 and
 * writes the body. It reads a reply only for status 200, decodes it with RC4Codec through
 * decodeResponse, and passes status and text to notifyCallback. Each known network failure maps to
 * its own code in the callback. The streams and connection are released on the success path and in
 * every catch.
 */
package com.tencent.device.util;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public class HttpUtil {
    public static void post(String url, byte[] content, HttpCallback callback) {
        request(url, "POST", content, callback, false);
    }

    /**
     * Differs from post only in the decoder used for the response; the request bytes are sent
     * unchanged.
     */
    public static void postEncrypted(String url, byte[] content, HttpCallback callback) {
        request(url, "POST", content, callback, true);
    }

    /**
     * Blocks until the exchange finishes or fails, bounded by the connect and read timeouts set in
     * openConnection2.
     */
    private static void request(String url, String method, byte[] requestContent, HttpCallback callback, boolean encrypt) {
        OutputStream outputStream = null;
        long startTime = System.currentTimeMillis();
        DataInputStream inputStream = null;
        HttpURLConnection connection = null;
        boolean post = "POST".equals(method);
        boolean notified = false;
        try {
            try {
                connection = openConnection2(url);
                if (post) {
                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(true);
                    if (requestContent != null) {
                        // Fixed-length streaming sends a Content-Length header without buffering
                        // the whole body first; a null body keeps the default mode.
                        connection.setFixedLengthStreamingMode(requestContent.length);
                    }
                }
                connection.connect();
                // Nothing is written for a non-POST method or a null body.
                if (!post || requestContent == null) {
                    outputStream = null;
                } else {
                    outputStream = connection.getOutputStream();
                    outputStream.write(requestContent);
                    outputStream.flush();
                }
                byte[] arr = null;
                // Only a 200 response has its body read; any other status reaches the callback
                // with null text.
                if (connection.getResponseCode() == 200) {
                    inputStream = new DataInputStream(connection.getInputStream());
                    // A positive Content-Length is read exactly. A negative one means the length
                    // is unknown, so the stream is read in 4096-byte chunks until it ends. A
                    // length of 0 leaves arr null.
                    if (connection.getContentLength() > 0) {
                        arr = new byte[connection.getContentLength()];
                        inputStream.readFully(arr);
                    } else if (connection.getContentLength() < 0) {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        byte[] chunk = new byte[4096];
                        int n;
                        while ((n = inputStream.read(chunk)) != -1) {
                            buffer.write(chunk, 0, n);
                        }
                        arr = buffer.toByteArray();
                    }
                }
                String str = decodeResponse(connection, arr, encrypt);
                int responseCode = connection.getResponseCode();
                // Set before calling back, so an exception thrown by the callback itself, caught
                // by the Throwable handler below, does not report the same request a second time.
                notified = true;
                notifyCallback(callback, responseCode, str, startTime, url, null);
                FlowUtils.closeQuietly(inputStream);
                FlowUtils.closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (SocketTimeoutException e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("execute http timeout,url:").append(url);
                StringOptimizer.recycleStringBuilder(builder);
                DebugLog.logWarnWithThrowable(builder.toString(), e);
                StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder2);
                notifyCallback(callback, 4008, builder2.toString(), startTime, url, e);
                FlowUtils.closeQuietly(inputStream);
                FlowUtils.closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (ConnectException e2) {
                StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append("execute http ConnectException,url:").append(url);
                StringOptimizer.recycleStringBuilder(builder3);
                DebugLog.logWarnWithThrowable(builder3.toString(), e2);
                StringBuilder builder4 = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e2.toString());
                StringOptimizer.recycleStringBuilder(builder4);
                notifyCallback(callback, 4012, builder4.toString(), startTime, url, e2);
                FlowUtils.closeQuietly(inputStream);
                FlowUtils.closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (UnknownHostException e3) {
                StringBuilder builder5 = StringOptimizer.obtainStringBuilder().append("execute http UnknownHostException,url:").append(url);
                StringOptimizer.recycleStringBuilder(builder5);
                DebugLog.logWarnWithThrowable(builder5.toString(), e3);
                StringBuilder builder6 = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e3.toString());
                StringOptimizer.recycleStringBuilder(builder6);
                notifyCallback(callback, 4009, builder6.toString(), startTime, url, e3);
                FlowUtils.closeQuietly(inputStream);
                FlowUtils.closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (SocketException e4) {
                StringBuilder builder7 = StringOptimizer.obtainStringBuilder().append("execute http SocketException,url:").append(url);
                StringOptimizer.recycleStringBuilder(builder7);
                DebugLog.logWarnWithThrowable(builder7.toString(), e4);
                StringBuilder builder8 = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e4.toString());
                StringOptimizer.recycleStringBuilder(builder8);
                notifyCallback(callback, 4010, builder8.toString(), startTime, url, e4);
                FlowUtils.closeQuietly(inputStream);
                FlowUtils.closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e5) {
                StringBuilder builder9 = StringOptimizer.obtainStringBuilder().append("execute http IOException,url:").append(url);
                StringOptimizer.recycleStringBuilder(builder9);
                DebugLog.logWarnWithThrowable(builder9.toString(), e5);
                StringBuilder builder10 = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e5.toString());
                StringOptimizer.recycleStringBuilder(builder10);
                notifyCallback(callback, 4011, builder10.toString(), startTime, url, e5);
                FlowUtils.closeQuietly(inputStream);
                FlowUtils.closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable e6) {
                StringBuilder builder11 = StringOptimizer.obtainStringBuilder().append("execute http error,url:").append(url);
                StringOptimizer.recycleStringBuilder(builder11);
                DebugLog.logWarnWithThrowable(builder11.toString(), e6);
                StringBuilder builder12 = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e6.toString());
                StringOptimizer.recycleStringBuilder(builder12);
                // When the callback threw after a success, the failure is only logged.
                if (!notified) {
                    notifyCallback(callback, -1, builder12.toString(), startTime, url, e6);
                }
                FlowUtils.closeQuietly(inputStream);
                FlowUtils.closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Throwable th) {
            // Reached only when a catch handler itself throws, for instance a callback throwing
            // while an error is reported; resources are released and the throwable reaches the
            // caller.
            FlowUtils.closeQuietly(inputStream);
            FlowUtils.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
    }

    /**
     * Applies 10-second connect and read timeouts and turns off caching. The report URL from
     * StatConfig2 gets Connection: close and no content headers. Any other URL is sent as
     * keep-alive with a JSON content type and an "rc4,gzip" Content-Encoding, while the bytes
     * themselves are written as the caller gave them.
     */
    public static HttpURLConnection openConnection2(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        String reportUrl = StatConfig2.getReportUrl();
        if (reportUrl.equals(url)) {
            conn.setRequestProperty("Connection", "close");
        } else {
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Content-Encoding", "rc4,gzip");
        }
        conn.setUseCaches(false);
        return conn;
    }

    /**
     * A null callback means the result is dropped.
     */
    private static void notifyCallback(HttpCallback callback, int responseCode, String response, long startTime, String url, Throwable e) {
        if (callback != null) {
            callback.onResult(responseCode, response, e);
        }
    }

    /**
     * Returns null when no body was read. A response without a Content-Encoding header is decoded
     * as "rc4", and the header value together with the encrypt flag picks the RC4Codec method.
     */
    private static String decodeResponse(HttpURLConnection conn, byte[] content, boolean encrypt) {
        if (content == null) {
            return null;
        }
        String contentEncoding = conn.getHeaderField("Content-Encoding");
        if (TextUtils.isEmpty(contentEncoding)) {
            DebugLog.logDebug("contentEncoding is null, use default");
            contentEncoding = "rc4";
        }
        return encrypt ? RC4Codec.decodeWithKeyV4(contentEncoding, content) : RC4Codec.decodeWithKeyV3(contentEncoding, content);
    }
}
