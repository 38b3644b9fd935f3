/*
 * Reads typed values by name from an Intent's extras or a JSONObject, choosing the accessor from
 * the runtime class of the default value, and builds the IntentDelegate and JsonDelegate objects
 * that call these readers with a property's name. A missing or null lookup yields the default.
 * Defaults of other classes are returned unchanged, without any lookup.
 */
package com.tencent.dorlevel.utils.delegates;

import java.io.Serializable;


public final class DelegateExtensionsKt {
    
    /**
     * The Delegates parameter is never read; only the intent and default are kept.
     */
    @SuppressWarnings(value = {"unchecked"})
    public static final <T extends java.io.Serializable>com.tencent.dorlevel.utils.delegates.IntentDelegate<T> intent(kotlin.properties.Delegates $this$intent, @org.jetbrains.annotations.NotNull()
    android.content.Intent intent, @org.jetbrains.annotations.NotNull()
    T defaultValue) {
        return new IntentDelegate<>(intent, defaultValue);
    }
    
    @SuppressWarnings(value = {"unchecked"})
    public static final <T extends java.io.Serializable>com.tencent.dorlevel.utils.delegates.JsonDelegate<T> json(kotlin.properties.Delegates $this$json, @org.jetbrains.annotations.NotNull()
    org.json.JSONObject json, @org.jetbrains.annotations.NotNull()
    T defaultValue) {
        return new JsonDelegate<>(json, defaultValue);
    }
    
    @SuppressWarnings(value = {"unchecked"})
    public static final <T extends java.io.Serializable>T getValue(@org.jetbrains.annotations.NotNull()
    android.content.Intent $this$getValue, @org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    T defaultValue) {
        Serializable serializable;
        // For example, a default of Integer 5 takes the getIntExtra branch, which returns 5 when
        // no int extra named name exists.
        if (defaultValue instanceof Boolean) {
            serializable = Boolean.valueOf($this$getValue.getBooleanExtra(name, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof String) {
            // getStringExtra takes no default and gives null for a missing key; the null check on
            // the return swaps in defaultValue.
            serializable = $this$getValue.getStringExtra(name);
        } else if (defaultValue instanceof Integer) {
            serializable = Integer.valueOf($this$getValue.getIntExtra(name, ((Number) defaultValue).intValue()));
        } else if (defaultValue instanceof Long) {
            serializable = Long.valueOf($this$getValue.getLongExtra(name, ((Number) defaultValue).longValue()));
        } else if (defaultValue instanceof Float) {
            serializable = Float.valueOf($this$getValue.getFloatExtra(name, ((Number) defaultValue).floatValue()));
        } else {
            // Double, Short, custom Serializable classes and others are not looked up in the
            // intent at all.
            serializable = defaultValue;
        }
        // The cast is unchecked; it holds because each branch yields the same boxed class as
        // defaultValue.
        return serializable != null ? (T) serializable : defaultValue;
    }
    
    @SuppressWarnings(value = {"unchecked"})
    public static final <T extends java.io.Serializable>T getValue(@org.jetbrains.annotations.NotNull()
    org.json.JSONObject $this$getValue, @org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    T defaultValue) {
        Serializable serializable;
        if (defaultValue instanceof Boolean) {
            serializable = Boolean.valueOf($this$getValue.optBoolean(name, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof String) {
            // Each opt accessor returns the given default when the key is absent or its value
            // cannot be converted.
            serializable = $this$getValue.optString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            serializable = Integer.valueOf($this$getValue.optInt(name, ((Number) defaultValue).intValue()));
        } else if (defaultValue instanceof Long) {
            serializable = Long.valueOf($this$getValue.optLong(name, ((Number) defaultValue).longValue()));
        } else if (defaultValue instanceof Double) {
            // Unlike the Intent version, Double is read here and Float is not, so a Float default
            // falls through unchanged.
            serializable = Double.valueOf($this$getValue.optDouble(name, ((Number) defaultValue).doubleValue()));
        } else {
            serializable = defaultValue;
        }
        return serializable != null ? (T) serializable : defaultValue;
    }
}
