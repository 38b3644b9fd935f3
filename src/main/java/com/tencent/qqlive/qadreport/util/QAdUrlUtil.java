package com.tencent.qqlive.qadreport.util;

import android.text.TextUtils;

import com.tencent.qqlive.qadutils.QAdLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** URL helpers for ad reports and landing pages: split a URL at "?", read and rebuild its query. */
public class QAdUrlUtil {
    private static final String TAG = "QAdUrlUtil";

    /** The part before "?" (the whole URL without a query); null stays null. */
    public static String getUrlHeader(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(0, index) : url;
    }

    /** The report domain: the URL without its query. */
    public static String getUrlDomain(String url) {
        return getUrlHeader(url);
    }

    /** The query after "?", or "" when there is none. */
    public static String getUrlBody(String url) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(index + 1) : "";
    }

    /** The query parameters in their order, values decoded. */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        String body = getUrlBody(url);
        if (TextUtils.isEmpty(body)) {
            return params;
        }
        for (String pair : body.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(key, decode(value));
        }
        return params;
    }

    /** header?k1=v1&k2=v2 with the values encoded; no "?" when there are no params. */
    public static String parseMapToURL(String header, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(header != null ? header : "");
        if (params != null && !params.isEmpty()) {
            boolean first = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(first ? "?" : "&").append(entry.getKey()).append("=").append(encode(entry.getValue()));
                first = false;
            }
        }
        return sb.toString();
    }

    /** The key whose value is the given macro (e.g. "__ISINSTALL__"), or "" when none has it. */
    public static String getKey(Map<String, String> map, String value) {
        if (map != null && value != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (value.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }

    /**
     * Adds key=1 to the URL when the app with this package is installed, key=0 otherwise. An
     * empty key or URL leaves the URL as it is.
     */
    public static String appendIsInstalledParam(String key, String url, String packageName) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
            return url;
        }
        boolean installed = com.tencent.qqlive.utils.Utils.isInstalled(packageName);
        return url + (url.contains("?") ? "&" : "?") + key + "=" + (installed ? "1" : "0");
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            QAdLog.e(TAG, e.getMessage());
            return value;
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
