package com.tencent.dorlevel.utils.extensions;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata(mv = {1, 1, 15}, d1 = {"\0`\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0011\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u001e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\u0003\u001a\u0016\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u0003\u001a1\u0010\u0004\u001a\u0004\u0018\u0001H\u0002\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00032\u0012\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u0002H\u0002\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\u0002\u0010\b\u001a%\u0010\t\u001a\u0004\u0018\u0001H\u0002\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\n2\u0006\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\r\u001a'\u0010\t\u001a\u0004\u0018\u0001H\u0002\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00032\u0006\u0010\u000b\u001a\u00020\fH\u0007\u00a2\u0006\u0002\u0010\u000e\u001a\u001b\u0010\u000f\u001a\u00020\u0007\"\u0004\b\0\u0010\u0002*\n\u0012\u0004\u0012\u0002H\u0002\u0018\u00010\u0010H\u0086\b\u001a\u001b\u0010\u0011\u001a\u00020\u0007\"\u0004\b\0\u0010\u0002*\n\u0012\u0004\u0012\u0002H\u0002\u0018\u00010\u0010H\u0086\b\u001a0\u0010\u0012\u001a\u00020\u0013\"\u0004\b\0\u0010\u0014*\u00020\u00152\u001e\u0010\u0016\u001a\u001a\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00180\u0017\u0012\u0004\u0012\u0002H\u00140\u0006\u001a \u0010\u0019\u001a\u0012\u0012\u0004\u0012\u0002H\u00020\u001aj\b\u0012\u0004\u0012\u0002H\u0002`\u001b\"\u0004\b\0\u0010\u0002*\u00020\u001c\u001a\u000e\u0010\u001d\u001a\u00020\u001c*\u0006\u0012\u0002\b\u00030\u0003\u001a\u0012\u0010\u001e\u001a\u00020\u0015*\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030\u001f\u001a\u0012\u0010 \u001a\u00020\u0001*\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030\u001f\u001a\u0016\u0010!\u001a\u000e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00180\u001f*\u00020\u0015\u00a8\u0006\""}, d2 = {"asString", "", "T", "", "getFirstIfExist", "predicate", "Lkotlin/Function1;", "", "(Ljava/util/List;Lkotlin/jvm/functions/Function1;)Ljava/lang/Object;", "getIfExist", "", "index", "", "([Ljava/lang/Object;I)Ljava/lang/Object;", "(Ljava/util/List;I)Ljava/lang/Object;", "isNotNullOrEmpty", "", "isNullOrEmpty", "map", "", "R", "Lorg/json/JSONObject;", "transform", "Lkotlin/Pair;", "", "toArrayList", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "Lorg/json/JSONArray;", "toJSONArray", "toJSONObject", "", "toJSONString", "toMap", "app_release"})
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
