package com.tencent.dorlevel.utils.delegates;

import kotlin.Metadata;

import org.json.JSONException;

@Metadata(mv = {1, 1, 15}, d1 = {"\0,\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0012\u0004\u0012\u0002H\u00010\u0003B\u0015\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00028\0\u00a2\u0006\u0002\u0010\bJ$\u0010\f\u001a\u00028\u00002\b\u0010\r\u001a\u0004\u0018\u00010\u00042\n\u0010\u000e\u001a\u0006\u0012\u0002\b\u00030\u000fH\u0096\u0002\u00a2\u0006\u0002\u0010\u0010J,\u0010\u0011\u001a\u00020\u00122\b\u0010\r\u001a\u0004\u0018\u00010\u00042\n\u0010\u000e\u001a\u0006\u0012\u0002\b\u00030\u000f2\u0006\u0010\u0013\u001a\u00028\0H\u0096\u0002\u00a2\u0006\u0002\u0010\u0014R\u0010\u0010\u0007\u001a\u00028\0X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\tR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0015"}, d2 = {"Lcom/tencent/dorlevel/utils/delegates/JsonDelegate;", "T", "Ljava/io/Serializable;", "Lkotlin/properties/ReadWriteProperty;", "", "json", "Lorg/json/JSONObject;", "defaultValue", "(Lorg/json/JSONObject;Ljava/io/Serializable;)V", "Ljava/io/Serializable;", "getJson", "()Lorg/json/JSONObject;", "getValue", "thisRef", "property", "Lkotlin/reflect/KProperty;", "(Ljava/lang/Object;Lkotlin/reflect/KProperty;)Ljava/io/Serializable;", "setValue", "", "value", "(Ljava/lang/Object;Lkotlin/reflect/KProperty;Ljava/io/Serializable;)V", "app_release"})
public final class JsonDelegate<T extends java.io.Serializable> implements kotlin.properties.ReadWriteProperty<java.lang.Object, T> {
    @org.jetbrains.annotations.NotNull()
    private final org.json.JSONObject json;
    private final T defaultValue;
    
    @org.jetbrains.annotations.NotNull()
    public final org.json.JSONObject getJson() {
        return json;
    }
    
    @java.lang.Override()
    public T getValue(@org.jetbrains.annotations.Nullable()
    java.lang.Object thisRef, @org.jetbrains.annotations.NotNull()
    kotlin.reflect.KProperty<?> property) {
        return DelegateExtensionsKt.getValue(json, property.getName(), defaultValue);
    }
    
    @java.lang.Override()
    public void setValue(@org.jetbrains.annotations.Nullable()
    java.lang.Object thisRef, @org.jetbrains.annotations.NotNull()
    kotlin.reflect.KProperty<?> property, @org.jetbrains.annotations.NotNull()
    T value) {
        try {
            json.put(property.getName(), value);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }
    
    public JsonDelegate(@org.jetbrains.annotations.NotNull()
    org.json.JSONObject json, @org.jetbrains.annotations.NotNull()
    T defaultValue) {
        super();
        this.json = json;
        this.defaultValue = defaultValue;
    }
    
    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings(value = {"unchecked"})
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
