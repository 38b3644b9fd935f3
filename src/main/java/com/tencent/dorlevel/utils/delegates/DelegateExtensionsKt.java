package com.tencent.dorlevel.utils.delegates;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u00002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a)\u0010\0\u001a\u0002H\u0001\"\b\b\0\u0010\u0001*\u00020\u0002*\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u0002H\u0001\u00a2\u0006\u0002\u0010\u0007\u001a)\u0010\0\u001a\u0002H\u0001\"\b\b\0\u0010\u0001*\u00020\u0002*\u00020\b2\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u0002H\u0001\u00a2\u0006\u0002\u0010\t\u001a/\u0010\n\u001a\b\u0012\u0004\u0012\u0002H\u00010\u000b\"\b\b\0\u0010\u0001*\u00020\u0002*\u00020\f2\u0006\u0010\n\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u0002H\u0001\u00a2\u0006\u0002\u0010\r\u001a/\u0010\u000e\u001a\b\u0012\u0004\u0012\u0002H\u00010\u000f\"\b\b\0\u0010\u0001*\u00020\u0002*\u00020\f2\u0006\u0010\u000e\u001a\u00020\b2\u0006\u0010\u0006\u001a\u0002H\u0001\u00a2\u0006\u0002\u0010\u0010\u00a8\u0006\u0011"}, d2 = {"getValue", "T", "Ljava/io/Serializable;", "Landroid/content/Intent;", "name", "", "defaultValue", "(Landroid/content/Intent;Ljava/lang/String;Ljava/io/Serializable;)Ljava/io/Serializable;", "Lorg/json/JSONObject;", "(Lorg/json/JSONObject;Ljava/lang/String;Ljava/io/Serializable;)Ljava/io/Serializable;", "intent", "Lcom/tencent/dorlevel/utils/delegates/IntentDelegate;", "Lkotlin/properties/Delegates;", "(Lkotlin/properties/Delegates;Landroid/content/Intent;Ljava/io/Serializable;)Lcom/tencent/dorlevel/utils/delegates/IntentDelegate;", "json", "Lcom/tencent/dorlevel/utils/delegates/JsonDelegate;", "(Lkotlin/properties/Delegates;Lorg/json/JSONObject;Ljava/io/Serializable;)Lcom/tencent/dorlevel/utils/delegates/JsonDelegate;", "app_release"})
public final class DelegateExtensionsKt {
    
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
        if (defaultValue instanceof Boolean) {
            serializable = Boolean.valueOf($this$getValue.getBooleanExtra(name, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof String) {
            serializable = $this$getValue.getStringExtra(name);
        } else if (defaultValue instanceof Integer) {
            serializable = Integer.valueOf($this$getValue.getIntExtra(name, ((Number) defaultValue).intValue()));
        } else if (defaultValue instanceof Long) {
            serializable = Long.valueOf($this$getValue.getLongExtra(name, ((Number) defaultValue).longValue()));
        } else if (defaultValue instanceof Float) {
            serializable = Float.valueOf($this$getValue.getFloatExtra(name, ((Number) defaultValue).floatValue()));
        } else {
            serializable = defaultValue;
        }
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
            serializable = $this$getValue.optString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            serializable = Integer.valueOf($this$getValue.optInt(name, ((Number) defaultValue).intValue()));
        } else if (defaultValue instanceof Long) {
            serializable = Long.valueOf($this$getValue.optLong(name, ((Number) defaultValue).longValue()));
        } else if (defaultValue instanceof Double) {
            serializable = Double.valueOf($this$getValue.optDouble(name, ((Number) defaultValue).doubleValue()));
        } else {
            serializable = defaultValue;
        }
        return serializable != null ? (T) serializable : defaultValue;
    }
}
