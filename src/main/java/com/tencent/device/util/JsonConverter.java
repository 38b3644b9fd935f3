/*
 * Converts arbitrary Java values into org.json values by recursion. toJsonValue dispatches on
 * runtime type to toJsonArray, primitiveArrayToJson and toJsonObject, and each of these calls
 * toJsonValue on every element. Nested collections, arrays and maps therefore become nested
 * JSONArray and JSONObject trees.
 */
package com.tencent.device.util;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
    public static Object toJsonValue(Object paramObject) {
        // Null becomes JSONObject.NULL; existing JSONArray, JSONObject and NULL values pass
        // through unchanged.
        if (paramObject == null) {
            paramObject = JSONObject.NULL;
        } else if (!(paramObject instanceof JSONArray) && !(paramObject instanceof JSONObject)
                && !paramObject.equals(JSONObject.NULL)) {
            try {
                if ((paramObject instanceof Collection)) {
                    paramObject = toJsonArray((Collection) paramObject);
                    return paramObject;
                }
                // Any array takes this reflective path, including object arrays such as String[].
                if (paramObject.getClass().isArray()) {
                    paramObject = primitiveArrayToJson(paramObject);
                    return paramObject;
                }
                if ((paramObject instanceof Map)) {
                    paramObject = toJsonObject((Map) paramObject);
                    return paramObject;
                }
                if (((paramObject instanceof Boolean)) || ((paramObject instanceof Byte)) || ((paramObject instanceof Character)) || ((paramObject instanceof Double)) || ((paramObject instanceof Float)) || ((paramObject instanceof Integer)) || ((paramObject instanceof Long)) || ((paramObject instanceof Short)) || ((paramObject instanceof String))) {
                    return paramObject;
                }
                // Other classes from java.* packages, such as BigDecimal, become their toString
                // text. Everything else ends as null, and so does any exception, including one
                // from a null getPackage() or from a nested conversion.
                if (paramObject.getClass().getPackage().getName().startsWith("java.")) {
                    paramObject = paramObject.toString();
                    return paramObject;
                }
            } catch (Exception localException) {
                DebugLog.logError("processObjectInJson", localException);
            }
            // A null returned into a map drops that key, since JSONObject.put with a null value
            // removes the mapping; in an array it stays as a null entry.
            paramObject = null;
        }
        return paramObject;
    }

    public static JSONArray toJsonArray(Collection paramCollection) {
        JSONArray localJSONArray = new JSONArray();
        // A null collection yields an empty array instead of an exception.
        if (paramCollection != null) {
            for (Object localItem : paramCollection) {
                localJSONArray.put(toJsonValue(localItem));
            }
        }
        return localJSONArray;
    }

    public static JSONObject toJsonObject(Map paramMap) throws JSONException {
        JSONObject localJSONObject = new JSONObject();
        for (Map.Entry localEntry : (Set<Map.Entry>) paramMap.entrySet()) {
            // Keys must be Strings. Other key types throw ClassCastException and a null key throws
            // NullPointerException; both reach the caller, or toJsonValue's catch when called from
            // there.
            String localKey = (String) localEntry.getKey();
            if (localKey == null) {
                throw new NullPointerException("key == null");
            }
            localJSONObject.put(localKey, toJsonValue(localEntry.getValue()));
        }
        return localJSONObject;
    }

    public static JSONArray primitiveArrayToJson(Object paramObject) throws JSONException {
        if (!paramObject.getClass().isArray()) {
            StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("Not a primitive array: ")
                    .append(paramObject.getClass());
            StringOptimizer.recycleStringBuilder(localStringBuilder);
            String localMessage = localStringBuilder.toString();
            throw new JSONException(localMessage);
        }
        // Array.get boxes primitive elements, so int[]{1, 2} becomes [1, 2] through the Integer
        // branch of toJsonValue.
        int j = Array.getLength(paramObject);
        JSONArray localJSONArray = new JSONArray();
        int i = 0;
        while (i < j) {
            localJSONArray.put(toJsonValue(Array.get(paramObject, i)));
            i += 1;
        }
        return localJSONArray;
    }
}
