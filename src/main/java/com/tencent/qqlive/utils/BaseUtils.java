package com.tencent.qqlive.utils;

import java.util.Collection;
import java.util.Map;

public class BaseUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length <= 0;
    }

    public static boolean isEmpty(Object[] data) {
        return data == null || data.length <= 0;
    }

    public static int nullAs(Integer i, int defaultValue) {
        return i == null ? defaultValue : i;
    }

    public static long nullAs(Long i, long defaultValue) {
        return i == null ? defaultValue : i;
    }

    public static boolean nullAs(Boolean i, boolean defaultValue) {
        return i == null ? defaultValue : i;
    }

    public static String nullAs(String str, String defaultValue) {
        return str == null ? defaultValue : str;
    }

    public static String emptyAs(String str, String defaultValue) {
        return isEmpty(str) ? defaultValue : str;
    }

    public static int optInt(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long optLong(String str, long defaultValue) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
