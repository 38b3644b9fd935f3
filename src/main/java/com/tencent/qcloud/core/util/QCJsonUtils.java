/*
 * Converts objects to and from JSON text. serialize and deSerialize use Gson when
 * QCCompatibilityUtils reports it on the classpath, fall back to fastjson, and throw a
 * RuntimeException when neither is found. Map2JsonString always goes through fastjson's
 * JSONObject.
 */
package com.tencent.qcloud.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class QCJsonUtils {

    public static String Map2JsonString(Map<String, String> keyvalues) {
        // The copy into a Map<String, Object> is needed because JSONObject takes that type, and a
        // Map<String, String> cannot be passed as it.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.putAll(keyvalues);
        JSONObject object = new JSONObject(objectMap);
        return object.toString();
    }

    public static String serialize(Object jsonObject) {
        if (QCCompatibilityUtils.hasGsonClasspath()) {
            return new Gson().toJson(jsonObject);
        } else if (QCCompatibilityUtils.hasFastJsonClasspath()) {
            return JSON.toJSONString(jsonObject);
        } else {
            throw new RuntimeException("could not find gson or fastjson in classpath");
        }
    }

    /**
     * cls is a raw Class, so the parsed value comes back as Object and the caller has to cast it.
     */
    public static Object deSerialize(String value, Class cls) {
        if (QCCompatibilityUtils.hasGsonClasspath()) {
            return new Gson().fromJson(value, cls);
        } else if (QCCompatibilityUtils.hasFastJsonClasspath()) {
            return JSON.parseObject(value, cls);
        } else {
            throw new RuntimeException("could not find gson or fastjson in classpath");
        }
    }
}
