/*
 * Converts report maps to and from JSON with a single shared Gson that registers the Map adapter.
 * Errors are swallowed, so these methods never throw to the caller.
 */
package com.tencent.qqlive.qadreport.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.Utils;

import java.util.Map;

public class VrReportHelper {
    public static final String TAG = "VrReportHelper";

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(QAdMapTypeAdapter.FACTORY)
            .create();

    /**
     * Returns "" when the map is null or empty, and also when serialization fails.
     */
    public static String reportInfoToJson(Map<String, Object> reportInfo) {
        String strReport = "";
        try {
            if (!Utils.isEmpty(reportInfo)) {
                strReport = GSON.toJson(reportInfo);
            }
        } catch (Exception ignored) {
        }
        return strReport;
    }

    public static Map<String, Object> reportInfoFromJson(String json) {

        Map<String, Object> map = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                // 这里使用的是自定义 Adapter，整数读成 Long，小数读成 Double
                map = GSON.fromJson(json, Map.class);
            }
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("fromJson: wrong json=").append(json);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.e(TAG, sb.toString());
        }
        return map;
    }


}
