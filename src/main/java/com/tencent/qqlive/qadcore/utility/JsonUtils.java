/*
 * Serializes a map to a JSON string with Gson, logging the map size first.
 */
package com.tencent.qqlive.qadcore.utility;

import com.google.gson.Gson;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;

public class JsonUtils {
    private static String TAG = "JsonUtils";


    public static String toString(HashMap<String, Object> obj) {
        // Null is the result both for a null map and when Gson throws (its message is logged), so
        // callers cannot tell these cases apart.
        String json = null;
        if (null != obj) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("Begin parse json! obj len = ").append(obj.size());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            try {
                json = new Gson().toJson(obj);
            } catch (Exception e) {
                StringBuilder exceptionBuilder = StringOptimizer.obtainStringBuilder();
                exceptionBuilder.append("parse json failed! exception = ").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(exceptionBuilder);
                QAdLog.e(TAG, exceptionBuilder.toString());
            }
        }
        return json;
    }
}
