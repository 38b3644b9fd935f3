package com.tencent.dorlevel.utils.extensions;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CollectionExtensionsKt {
    @NotNull
    public static final String toJSONString(@NotNull Map<?, ?> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$toJSONString");
        String jsonString = toJSONObject(receiver).toString();
        Intrinsics.checkExpressionValueIsNotNull(jsonString, "toJSONObject().toString()");
        return jsonString;
    }

    @NotNull
    public static final JSONArray toJSONArray(@NotNull List<?> list) {
        Intrinsics.checkParameterIsNotNull(list, "$this$toJSONArray");
        return new JSONArray((Collection) list);
    }

    @NotNull
    public static final JSONObject toJSONObject(@NotNull Map<?, ?> map) {
        Intrinsics.checkParameterIsNotNull(map, "$this$toJSONObject");
        return new JSONObject(map);
    }

    @NotNull
    public static final <T> ArrayList<T> toArrayList(@NotNull JSONArray jsonArray) {
        Intrinsics.checkParameterIsNotNull(jsonArray, "$this$toArrayList");
        ArrayList<T> arrayList = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            Object opt = jsonArray.opt(i);
            if (!(opt instanceof Object)) {
                opt = null;
            }
            if (((T) opt) != null) {
                arrayList.add((T) opt);
            }
        }
        return arrayList;
    }

    @NotNull
    public static final Map<String, Object> toMap(@NotNull JSONObject jsonObject) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonObject, "$this$toMap");
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, jsonObject.get(next));
        }
        return hashMap;
    }

    public static final <R> void map(@NotNull JSONObject jsonObject, @NotNull Function1<? super Pair<String, ?>, ? extends R> transform) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonObject, "$this$map");
        Intrinsics.checkParameterIsNotNull(transform, "transform");
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            transform.invoke(TuplesKt.to(next, jsonObject.get(next)));
        }
    }

    public static final <T> boolean isNullOrEmpty(@Nullable Collection<? extends T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static final <T> boolean isNotNullOrEmpty(@Nullable Collection<? extends T> collection) {
        return (collection == null || collection.isEmpty()) ? false : true;
    }

    @SuppressLint({"IndexOutOfBounds"})
    public static final <T> T getIfExist(@NotNull List<? extends T> list, int index) {
        Intrinsics.checkParameterIsNotNull(list, "$this$getIfExist");
        int size = list.size();
        if (index < 0 || size <= index) {
            StringBuilder sb = new StringBuilder();
            sb.append("CollectionExtensions getIfExist get element at index may indexoutofbound, index=");
            sb.append(index);
            sb.append(", size = ");
            sb.append(list.size());
            AnyExtensionsKt.e(list, sb.toString());
            return null;
        }
        return list.get(index);
    }

    public static final <T> T getIfExist(@NotNull T[] array, int index) {
        Intrinsics.checkParameterIsNotNull(array, "$this$getIfExist");
        int length = array.length;
        if (index >= 0 && length > index) {
            return array[index];
        }
        StringBuilder sb = new StringBuilder();
        sb.append("CollectionExtensions getIfExist get element at index may indexoutofbound, index=");
        sb.append(index);
        sb.append(", size = ");
        sb.append(array.length);
        AnyExtensionsKt.e(array, sb.toString());
        return null;
    }

    public static final <T> T getFirstIfExist(@NotNull List<? extends T> list, @NotNull Function1<? super T, Boolean> predicate) {
        Intrinsics.checkParameterIsNotNull(list, "$this$getFirstIfExist");
        Intrinsics.checkParameterIsNotNull(predicate, "predicate");
        for (T t : list) {
            if (predicate.invoke(t).booleanValue()) {
                return t;
            }
        }
        return null;
    }

    public static final <T> String asString(@NotNull List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "$this$asString");
        StringBuilder sb = new StringBuilder("[");
        for (T t : list) {
            sb.append(String.valueOf(t) + ",");
        }
        sb.append("]");
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }
}
