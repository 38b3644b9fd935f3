/*
 * Wraps the Beacon reporting SDK. init hands it the application context, debug flag and app key,
 * and trackCustomKVEvent turns a Properties bag into a string map before sending the event. init
 * needs to run before any event is tracked, and TVKReportOptions keeps that order.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.options;

import android.content.Context;

import com.tencent.tvkbeacon.O000000o.O000000o_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * beacon上报选项配置
 *
 */
public class TVKBeaconReportOptions {

    private static final String TAG = "TVKPlayer[BeaconReportOptions.java]";
    private static final String BEACON_REPORT_APPKEY = "YOUR_BEACON_APP_KEY";

    public static void init(Context appContext, boolean debugMode) {
        /** 设置context **/
        O000000o_2.O000000o(appContext.getApplicationContext());

        /** 设置debug模式 **/
        O000000o_2.O000000o(debugMode, false);

        /** 设置Beacon的appKey **/
        O000000o_2.O00000o0(BEACON_REPORT_APPKEY);
    }

    public static void trackCustomKVEvent(Context appContext, String key, Properties properties) {
        O000000o_2.O000000o(key, true, -1L, -1L, propertyToMap(properties), true, false);
    }

    /**
     * Copies every entry into a new HashMap, calling toString on each key and value, so a
     * non-string property such as Integer 3 becomes "3". A null value is stored as an empty
     * string. p must be non-null.
     */
    private static Map<String, String> propertyToMap(Properties p) {
        final Map<String, String> propertiesMap = new HashMap<String, String>();
        for (Map.Entry<Object, Object> entry : p.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                propertiesMap.put(key.toString(), "");
            } else {
                propertiesMap.put(key.toString(), value.toString());
            }
        }
        return propertiesMap;
    }

}
