/*
 * Wraps named values for structured logging. toJsonString stores each value in the static REGISTRY
 * under "tag.name" and returns the message with the serialized params behind a "#thisisjson"
 * marker; clear empties the registry.
 */
package com.tencent.mtt.log.access;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.util.Preconditions;
import com.tencent.mtt.log.lib.json.JsonSerializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对象结构化
 * 根据对象内部成员的结构，自动转换成JSON
 */
public final class P {

    private static final JsonSerializer serializer = new JsonSerializer();

    /**
     * Shared by all callers and threads. Entries build up until clear() is called, and a repeated
     * tag.name key overwrites the earlier value.
     */
    public static final Map REGISTRY = new ConcurrentHashMap();

    public final String name;
    public final Object value;

    private P(String name, Object value) {
        this.name = (String) Preconditions.checkNotNull(name);
        // A null value is stored as the string "null", so REGISTRY, a ConcurrentHashMap that
        // rejects null values, can always take it.
        this.value = value == null ? "null" : value;
    }

    /**
     * 转换为json字符串
     *
     * @param tag 标签（外部输入）
     * @param message 消息（外部输入）
     * @param params 参数（外部随意传入）
     * @return json格式的字符串
     * @see P#of(String, Object)
     */
    static String toJsonString(String tag, String message, P... params) {
        for (P param : params) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(tag)
                    .append(".")
                    .append(param.name);
            StringOptimizer.recycleStringBuilder(builder);
            REGISTRY.put(builder.toString(), param.value);
        }

        // For tag "Net", message "req" and P.of("code", 200), the registry gets the key "Net.code"
        // and the result begins with #thisisjson{"req": followed by the serializer's output for
        // the params array.
        return "#thisisjson{\"" + (String) Preconditions.checkNotNull(message) + "\":" + serializer.toJson(params) + "}";
    }

    /**
     * 清空结构化JSON注册表
     */
    public static void clear() {
        REGISTRY.clear();
    }

    /**
     * 获取JSON对象
     * @param name 对象的key
     * @param value 对象的value
     * @return P对象
     */
    public static P of(String name, Object value) {
        return new P(name, value);
    }
}
