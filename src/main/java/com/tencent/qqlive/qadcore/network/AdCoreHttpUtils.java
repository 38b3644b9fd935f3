/*
 * Sends one HTTP request and reports only whether it succeeded. Request bodies, headers and
 * failures are handled inside ping, and the response body is never read. Both connect and read
 * time out after 10 seconds. The connection is disconnected in the finally block whether the
 * request succeeds or fails.
 */
package com.tencent.qqlive.qadcore.network;

import com.tencent.qqlive.qadutils.QAdLog;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class AdCoreHttpUtils {
    private static final String TAG = "AdCoreHttpUtils";

    /**
     * Shorthand for a plain GET with no body and no compression.
     */
    public static boolean ping(String address){
        return ping(address, "GET", "", false);
    }

    public static boolean ping(final String address, final String method, final String params,
                               final boolean gzip) {
        HttpURLConnection conn = null;
        URL addressURL = null;
        try {
            addressURL = new URL(address);
            conn = (HttpURLConnection) addressURL.openConnection();
            // Redirects are followed, so the status of the final hop decides the result.
            conn.setInstanceFollowRedirects(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            // The method name is matched without regard to case. Any value other than "post" sends
            // a GET and ignores params and gzip.
            if ("post".equalsIgnoreCase(method)) {
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("Content-Type", "application/json");

                if (params != null) {
                    conn.setDoOutput(true);

                    // The header has to be set before getOutputStream, because request properties
                    // cannot change once the output stream is open.
                    if (gzip) {
                        conn.setRequestProperty("Content-Encoding", "gzip");
                    }

                    DataOutputStream wr = new DataOutputStream(
                            conn.getOutputStream());

                    QAdLog.d(TAG, params);

                    if (gzip) {
                        GZIPOutputStream gzipOut = new GZIPOutputStream(wr);
                        gzipOut.write(params.getBytes("UTF-8"));
                        gzipOut.flush();
                        // Closing the gzip stream writes the gzip trailer and also closes the
                        // underlying stream. Without it the server would receive a truncated body.
                        gzipOut.close();
                    } else {
                        wr.write(params.getBytes("UTF-8"));
                        wr.flush();
                    }
                }
            } else {
                conn.setRequestMethod("GET");
            }
            conn.connect();
            int responseCode = conn.getResponseCode();

            // Any code from 0 to 399 counts as success, so 204 or 302 returns true and 404 returns
            // false. getResponseCode gives -1 when the reply is not valid HTTP.
            if (responseCode > -1 && responseCode < 400) {
                QAdLog.d(TAG, "ping success: " + addressURL);
                return true;
            } else {
                QAdLog.d(TAG, "ping failed: " + addressURL);
            }
        } catch (Throwable e) {
            // Any Throwable ends here and the method returns false. That includes a malformed URL,
            // timeouts, and a ClassCastException when the scheme does not yield an
            // HttpURLConnection.
            QAdLog.e(TAG, "ping failed: " + addressURL + ", with exception" + e);
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable e2) {
                    // do nothing
                }
            }
        }

        return false;
    }
}
