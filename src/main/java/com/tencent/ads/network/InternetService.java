/*
 * Sends ad report pings over HttpURLConnection, plus small URL and Properties helpers. doPing
 * sends a JSON POST when the event carries JSON. Otherwise it sends a GET to a URL that createUrl
 * builds from the event's data, and after a failed GET it writes that URL back into the event.
 * Both request paths check network availability first, follow redirects, use 30-second connect and
 * read timeouts, and close the connection in finally. They count any response code from 0 to 399
 * as success.
 */
package com.tencent.ads.network;

import android.text.TextUtils;

import com.tencent.adcore.network.AdCoreInternetService;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.ReportEvent;
import com.tencent.ads.utility.AdIO;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

public class InternetService extends AdCoreInternetService {

    private static final String TAG = "InternetService";

    /**
     * 执行曝光事件
     * 
     * @param event
     *            曝光事件
     * @return True if the ping event execute success, otherwise false.
     */
    public static boolean doPing(final ReportEvent event) {
        boolean result = false;
        if (event != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("start ping, url:").append(event.getUrl());
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
            // A non-empty JSON body takes priority: the data map and encryption flag are then
            // ignored, and the event's URL is left unchanged whatever the outcome.
            if (!TextUtils.isEmpty(event.getJson())) {
                result = doPostPing(event.getUrl(), event.getJson());
            } else {
                String url = createUrl(event.getUrl(), event.getData(),
                        event.isNeedEncryptData(), event.reqId);
                // After a failed GET the event keeps the fully built URL, query parameters
                // included, and the method returns false.
                if (!doGetPing(url)) {
                    // 保存失败的url
                    event.setUrl(url);
                } else {
                    // 曝光成功
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Builds the GET url: the data map as query parameters (values UTF-8 url-encoded), and when
     * needEncryptData is true also "data" with the encrypted user data for requestId.
     */
    public static String createUrl(String url, Map<String, String> data, boolean needEncryptData,
            String requestId) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                sb.append(sep).append(entry.getKey()).append('=').append(encodeParam(entry.getValue()));
                sep = '&';
            }
        }
        if (needEncryptData) {
            sb.append(sep).append("data=").append(encodeParam(Utils.getUserData(requestId)));
        }
        return sb.toString();
    }

    private static String encodeParam(String value) {
        // A null value becomes an empty parameter such as "k=", and if encoding fails the raw
        // value is used rather than dropping the parameter.
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Get 方法的曝光
     * 
     * @param url
     *            需要报告的url
     * @return True表示曝光成功，False表示曝光失败
     */
    public static boolean doGetPing(String url) {

        boolean result = false;
        // 这次没有网络
        if (!SystemUtil.isNetworkAvailable()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("ping network unavailable: ").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
            return result;
        }

        HttpURLConnection connection = null;
        try {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("ping started: ").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
            URL pingURL = new URL(url);
            connection = (HttpURLConnection) pingURL.openConnection();
            // 支持重定向
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");

            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            // getResponseCode returns -1 when the reply is not valid HTTP, which the range check
            // below counts as a failure; redirects are followed first, so a 3xx only arrives here
            // if it was not followed.
            int responseCode = connection.getResponseCode();

            if (responseCode > -1 && responseCode < 400) {
                StringBuilder succeedBuilder = StringOptimizer.obtainStringBuilder()
                        .append("ping succeed: ").append(url);
                StringOptimizer.recycleStringBuilder(succeedBuilder);
                SLog.d(TAG, succeedBuilder.toString());
                result = true;
            } else {
                StringBuilder failedBuilder = StringOptimizer.obtainStringBuilder()
                        .append("ping failed: ").append(url);
                StringOptimizer.recycleStringBuilder(failedBuilder);
                SLog.d(TAG, failedBuilder.toString());
            }
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("ping failed: ").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.e(TAG, builder.toString(), e);
        } finally {
            AdIO.closeConnection(connection);
        }
        return result;
    }

    public static boolean doPostPing(String url, String json) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doPostPing: ").append(json);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        // 这次没有网络
        if (!SystemUtil.isNetworkAvailable()) {
            return false;
        }

        HttpURLConnection conn = null;
        DataOutputStream output = null;
        try {
            URL mURL = new URL(url);
            conn = (HttpURLConnection) mURL.openConnection();
            // 支持重定向
            conn.setInstanceFollowRedirects(true);
            // Only this POST path attaches the stored login cookie; the GET ping sends none.
            String cookie = AdStore.getInstance().getLoginCookie();
            if (!TextUtils.isEmpty(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
            }
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            conn.setDoOutput(true);

            output = new DataOutputStream(conn.getOutputStream());
            // The body is written as UTF-8 bytes. A null json throws inside the try, so it ends as
            // a logged failure that returns false.
            output.write(json.getBytes("utf-8"));

            // getOutputStream has already opened the connection, so connect() has no further
            // effect here; the request completes when getResponseCode reads the reply.
            conn.connect();

            int responseCode = conn.getResponseCode();

            if (responseCode > -1 && responseCode < 400) {
                StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder()
                        .append("ping ").append(url).append(json)
                        .append(" succeed");
                StringOptimizer.recycleStringBuilder(resultBuilder);
                SLog.d(TAG, resultBuilder.toString());
                return true;
            } else {
                StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder()
                        .append("ping ").append(url).append(json)
                        .append(" failed");
                StringOptimizer.recycleStringBuilder(resultBuilder);
                SLog.d(TAG, resultBuilder.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringBuilder failedBuilder = StringOptimizer.obtainStringBuilder()
                    .append("ping ").append(url).append(json).append(" failed");
            StringOptimizer.recycleStringBuilder(failedBuilder);
            SLog.d(TAG, failedBuilder.toString());
        } finally {
            // The output stream is closed before the connection is released.
            AdIO.close(output);
            AdIO.closeConnection(conn);
        }
        return false;
    }

    public static String encodeUrl(String url) {
        try {
            URL u = new URL(url);
            url = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(),
                    u.getPort(), u.getPath(), u.getQuery(), u.getRef()).toURL()
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Reads a properties file from the URL. Any failure to open or parse it returns null rather
     * than an empty Properties, so callers must check for null.
     */
    public static Properties getProperties(String urlStr) {
        URL url = null;
        Properties pro = new Properties();
        InputStream in = null;
        try {
            url = new URL(urlStr);
            in = url.openStream();
            pro.load(in);
        } catch (Exception e) {
            e.printStackTrace();
            pro = null;
        } finally {
            AdIO.close(in);
        }
        return pro;
    }
}
