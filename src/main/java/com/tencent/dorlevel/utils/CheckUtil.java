/*
 * Null-tolerant zero, emptiness and existence checks for boxed numbers, text, arrays, files,
 * collections, dates and JSON arrays, reached through the INSTANCE singleton. Most overloads count
 * null as empty or zero, so callers need no separate null test. isBlank is the exception and
 * requires a non-null argument.
 */
package com.tencent.dorlevel.utils;

import android.util.SparseArray;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class CheckUtil {
    public static final CheckUtil INSTANCE = new CheckUtil();

    private CheckUtil() {
    }

    public final boolean isZero(Long l) {
        // The value is unboxed only after the null test, so null returns true instead of throwing.
        return l == null || l == 0;
    }

    public final boolean isZero(Integer i) {
        return i == null || i == 0;
    }

    public final boolean isZero(Double d) {
        // Both 0.0 and -0.0 count as zero; NaN does not.
        return d == null || d == 0.0;
    }

    public final boolean isEmpty(CharSequence charSequence) {
        // A String equal to the four letters "null" also counts as empty. A StringBuilder holding
        // that text does not, because String.equals only matches another String.
        return charSequence == null || charSequence.length() == 0 || Intrinsics.areEqual("null", charSequence);
    }

    public final boolean isEmpty(@Nullable Object[] objectArray) {
        return objectArray == null || objectArray.length == 0;
    }

    public final boolean isExisted(@Nullable File file) {
        return file != null && file.exists();
    }

    /**
     * 判断是否存在并是文件
     */
    public final boolean isExistedFile(@Nullable File file) {
        return (file != null && file.exists() && file.isFile());
    }

    public final boolean isEmpty(@Nullable byte[] byteArray) {
        return byteArray == null || byteArray.length == 0;
    }

    public final boolean isEmpty(@Nullable int[] be) {
        return be == null || be.length == 0;
    }

    public final boolean isEmpty(@Nullable File file) {
        // A file that does not exist or has zero length counts as empty.
        return file == null || !file.exists() || file.length() <= 0;
    }

    public final boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public final boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public final boolean isEmpty(@Nullable SparseArray<?> sparseArray) {
        return sparseArray == null || sparseArray.size() <= 0;
    }

    public final boolean isEmpty(@Nullable Date nullableDate) {
        // A Date at the epoch (time 0) counts as empty, the same as null.
        return nullableDate == null || nullableDate.getTime() == 0L;
    }

    public final boolean isEmpty(@Nullable JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }

    public final boolean isBlank(@NotNull CharSequence str) {
        Intrinsics.checkParameterIsNotNull(str, "str");

        // trim() 去掉首尾所有 <= ' ' 的字符
        return (INSTANCE.isEmpty(str)) ? true : INSTANCE.isEmpty(str.toString().trim())
                || Pattern.compile("^　*").matcher(str).matches();
    }
}
