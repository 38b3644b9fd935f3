/*
 * Builds an ad click report URL from a template in three stages. It first replaces the macros,
 * then splits the http(s) URL into a path and decoded query parameters, and finally rebuilds it
 * with re-encoded values. A template that is not http(s) gives null.
 */
package com.tencent.qqlive.qadreport.util;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadreport.adclick.QAdLandingPageClickTimeInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.UriUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 广告点击链接解析
 */
public class SpaUrlUtils {
    private static final String TAG = "SpaUrlUtils";


    /**
     * 替换宏参数后生成点击上报 url
     */
    public static String makeAdClickUrl(String url, int actType, String channelId, int seq, int absSeq,
                                        QAdStandardClickReportInfo.ClickExtraInfo extraInfo) {
        // Every literal occurrence of each macro is replaced, and __RETURN_TYPE__ is always set to
        // 1. A null channelId is written as the text "null".
        String result = url.replace("__ACT_TYPE__", String.valueOf(actType))
                .replace("__RETURN_TYPE__", String.valueOf(1))
                .replace("__CHANNEL_ID__", String.valueOf(channelId))
                .replace("__SEQ__", String.valueOf(seq))
                .replace("__ABS_SEQ__", String.valueOf(absSeq));

        // Without extraInfo, the size and touch macros stay in the URL as literal text.
        if (extraInfo != null) {
            result = result.replace("__WIDTH__", String.valueOf(extraInfo.width))
                    .replace("__HEIGHT__", String.valueOf(extraInfo.height))
                    .replace("__DOWN_X__", String.valueOf(extraInfo.downX))
                    .replace("__DOWN_Y__", String.valueOf(extraInfo.downY))
                    .replace("__UP_X__", String.valueOf(extraInfo.upX))
                    .replace("__UP_Y__", String.valueOf(extraInfo.upY));
        }
        // The contains check means the landing-page time string is only built when the macro is
        // present.
        if (result.contains("__CLICK_LPP__")) {
            result = result.replace("__CLICK_LPP__", QAdLandingPageClickTimeInfo.createLandingPageClickTimeString());
        }
        // Because the query is decoded and re-encoded, parameters with an empty key or value are
        // dropped. Parameter order may also change.
        UriParam uriParam = parseUriParam(result);
        final String realUrl;
        if (uriParam != null && !TextUtils.isEmpty(uriParam.getPath())) {
            realUrl = makeClickUrl(uriParam.getPath(), uriParam.getParams());
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("Parse target url failed!!!, url = ").append(result);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.w(TAG, sb.toString());
            // The failure is logged and null is returned, so callers must check for null.
            realUrl = null;
        }
        return realUrl;
    }

    /**
     * Holds the part of the URL before the first '?' together with its decoded parameters. params
     * is null when there is no '?'.
     */
    public static class UriParam {
        private String path;
        private HashMap<String, String> params;

        UriParam(String path, HashMap<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String getPath() {
            return path;
        }

        public HashMap<String, String> getParams() {
            return params;
        }
    }

    private static UriParam parseUriParam(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HashMap<String, String> params = null;
                int i = url.indexOf("?");
                String path = url;
                if (i > 0) {
                    path = url.substring(0, i);
                    String keyValue = url.substring(i + 1);
                    // 将 key 和 value 解析出来
                    params = getKVFromStr(keyValue);
                }
                return new UriParam(path, params);
            }
        }
        return null;
    }

    /**
     * Keys are appended as they are, and only values pass through UriUtils.encode. The order
     * follows HashMap iteration. Null params give path + "?".
     */
    private static String makeClickUrl(String path, HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            int index = 0;
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (index > 0) {
                    sb.append("&");
                }
                String encodeValue = UriUtils.encode(entry.getValue());
                sb.append(String.format("%s=%s", entry.getKey(), encodeValue));
                index++;
            }
        }

        final String query = sb.toString();
        StringBuilder finalURL = new StringBuilder();
        finalURL.append(path);
        // A path from parseUriParam never contains '?', so "?" is appended there. The other
        // branches cover paths that already carry a query.
        if (!path.contains("?")) {
            finalURL.append("?");
        } else {
            if (!path.endsWith("?")) {
                finalURL.append("&");
            }
        }
        finalURL.append(query);
        return finalURL.toString();
    }

    private static HashMap<String, String> getKVFromStr(String keyValueStr) {
        HashMap<String, String> keyValues = null;
        // 将 key 和 value 解析出来
        if (!TextUtils.isEmpty(keyValueStr)) {
            keyValues = new HashMap<>();
            // Only pairs that split into exactly two parts are kept. "a=b=c" is dropped, and so is
            // "a=", because split discards the trailing empty string. A duplicate key keeps its
            // last value.
            String[] keys = keyValueStr.split("&");
            for (String key : keys) {
                String[] kv = key.split("=");
                if (kv.length == 2) {
                    String k = kv[0];
                    String v = kv[1];
                    v = UriUtils.decode(v);
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        keyValues.put(k, v);
                    }
                }
            }
        }
        return keyValues;
    }

}
