/*
 * Sends a byte payload to a URL over HttpURLConnection and reports the outcome through an
 * HttpCallback. request opens the connection via openConnection3, writes the body, reads the
 * response body only on status 200, decodes it according to the Content-Encoding header and passes
 * the status and text to the callback. Each exception type is mapped to its own numeric code and
 * reported with a message naming the URL. Streams and the connection are released in finally
 * whatever the outcome.
 */
package com.tencent.net.util;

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

public class HttpPoster {
    /**
     * Only the POST path is public; the call does its network work on the current thread until a
     * response or an error.
     */
    public static void post(String url, byte[] content, HttpCallback callback) {
        request(url, "POST", content, callback);
    }

    private static void request(String url, String method, byte[] data, HttpCallback callback) {
        boolean isPost = "POST".equals(method);
        HttpURLConnection urlConnection = null;
        OutputStream os = null;
        DataInputStream dis = null;
        byte[] readFull = null;
        int responseCode = -1;
        long connectionStart = System.currentTimeMillis();
        try {
            urlConnection = openConnection3(url);
            // POST setup must precede connect(), since HttpURLConnection rejects these settings
            // once connected.
            if (isPost) {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setInstanceFollowRedirects(true);

                // The chunk length equals the whole payload, so the body goes out as one chunk
                // without the connection buffering it first.
                if (data != null) {
                    urlConnection.setChunkedStreamingMode(data.length);
                }
            }
            urlConnection.connect();
            // A null payload sends a POST with no body written.
            if ((isPost) && (data != null)) {
                os = urlConnection.getOutputStream();
                os.write(data);
                os.flush();
            }

            responseCode = urlConnection.getResponseCode();
            // Any other status leaves readFull null; that null still goes to ContentDecoder.decode
            // and the status still goes to the callback.
            if (responseCode == 200) {
                dis = new DataInputStream(urlConnection.getInputStream());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                // Reads 4096 bytes at a time until end of stream, accumulating them in memory.
                while ((count = dis.read(buffer)) != -1) {
                    bos.write(buffer, 0, count);
                }
                readFull = bos.toByteArray();
            }

            String contentType = urlConnection.getHeaderField("Content-Encoding");

            // The header value chooses how ContentDecoder turns the raw bytes into text.
            String content = ContentDecoder.decode(contentType, readFull);

            responseCode = urlConnection.getResponseCode();
            notifyCallback(callback, responseCode, content, connectionStart, url, null);

        } catch (SocketTimeoutException e) {
            StringBuilder logMsg = StringOptimizer.obtainStringBuilder().append("execute http timeout,url:").append(url);
            StringOptimizer.recycleStringBuilder(logMsg);
            OdkLog.logWarnThrowable(logMsg.toString(), e);
            StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errMsg);
            notifyCallback(callback, 4008, errMsg.toString(), connectionStart, url, e);
        } catch (UnknownHostException e) {
            StringBuilder logMsg = StringOptimizer.obtainStringBuilder().append("execute http UnknownHostException,url:").append(url);
            StringOptimizer.recycleStringBuilder(logMsg);
            OdkLog.logWarnThrowable(logMsg.toString(), e);
            StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errMsg);
            notifyCallback(callback, 4009, errMsg.toString(), connectionStart, url, e);
        } catch (ConnectException e) {
            StringBuilder logMsg = StringOptimizer.obtainStringBuilder().append("execute http ConnectException,url:").append(url);
            StringOptimizer.recycleStringBuilder(logMsg);
            OdkLog.logWarnThrowable(logMsg.toString(), e);
            StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errMsg);
            notifyCallback(callback, 4012, errMsg.toString(), connectionStart, url, e);
        } catch (SocketException e) {
            StringBuilder logMsg = StringOptimizer.obtainStringBuilder().append("execute http SocketException,url:").append(url);
            StringOptimizer.recycleStringBuilder(logMsg);
            OdkLog.logWarnThrowable(logMsg.toString(), e);
            StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errMsg);
            notifyCallback(callback, 4010, errMsg.toString(), connectionStart, url, e);
        } catch (IOException e) {
            StringBuilder logMsg = StringOptimizer.obtainStringBuilder().append("execute http IOException,url:").append(url);
            StringOptimizer.recycleStringBuilder(logMsg);
            OdkLog.logWarnThrowable(logMsg.toString(), e);
            StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errMsg);
            notifyCallback(callback, 4011, errMsg.toString(), connectionStart, url, e);
        } catch (Throwable e) {
            StringBuilder logMsg = StringOptimizer.obtainStringBuilder().append("execute http error,url:").append(url);
            StringOptimizer.recycleStringBuilder(logMsg);
            OdkLog.logWarnThrowable(logMsg.toString(), e);
            StringBuilder errMsg = StringOptimizer.obtainStringBuilder().append("send to ").append(url).append(" ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errMsg);
            notifyCallback(callback, -1, errMsg.toString(), connectionStart, url, e);
        } finally {

            // closeQuietly tolerates the nulls left when a step failed before a stream was opened.
            CommonUtils.closeQuietly(dis);
            CommonUtils.closeQuietly(os);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns an unconnected connection with 10-second connect and read timeouts and caching off.
     * The report URL from StatConfig2 gets only Connection: close; every other URL gets a
     * keep-alive connection with a JSON content type and a Content-Encoding header of rc4,gzip.
     */
    public static HttpURLConnection openConnection3(String url) throws IOException {
        URL httpUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();

        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);

        if (StatConfig2.getBossReportUrl().equals(url)) {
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
     * Does nothing when callback is null, so callers may pass none.
     */
    private static void notifyCallback(HttpCallback callback, int rc, String summary, long startTime, String url, Throwable throwable) {
        if (null != callback) {
            callback.onResult(rc, summary, throwable);
        }
    }
}
