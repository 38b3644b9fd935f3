/*
 * Turns HTTP header collections, either OkHttp Headers or a String map, into a JSON object string
 * with one member per header name. A null input gives an empty string rather than "{}".
 */
package com.tencent.O0000OOo.util;

import okhttp3.Headers;

import android.util.Log;

import com.tencent.offline.cache.WebOfflineManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataConvertUtils {

    private static final String TAG = "webOffline_DataConvertUtils";

    public static String headersToJson(Headers headers) {
        if (headers == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        for (String name : headers.names()) {
            try {
                // Headers.get returns only the last value of a repeated header, so earlier values
                // of that name are dropped.
                jsonObject.put(name, headers.get(name));
            } catch (JSONException e) {
                WebOfflineManager.getInstance()
                        .log(Log.ERROR, TAG, "getHeadJsonData error " + e.toString());
            }
        }
        return jsonObject.toString();
    }

    public static String mapToJson(Map<String, String> headers) {
        if (headers == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        for (String name : headers.keySet()) {
            try {
                // A null value makes JSONObject.put remove the name, so such entries are left out
                // of the result.
                jsonObject.put(name, headers.get(name));
            } catch (JSONException e) {
                WebOfflineManager.getInstance()
                        .log(Log.ERROR, TAG, "getHeadJsonData error " + e.toString());
            }
        }
        return jsonObject.toString();
    }

}
