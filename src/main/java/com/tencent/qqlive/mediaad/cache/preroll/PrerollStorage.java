/*
 * Static facade over a single key-value Storage built once by QADStorageFactory under its own
 * fixed name, kept apart from the other ad stores. Each method forwards to that instance for
 * string or typed reads and writes, removal and presence checks, and the class also publishes a
 * shared key constant for callers.
 */
package com.tencent.qqlive.mediaad.cache.preroll;

import com.tencent.qqlive.qadstorage.base.QADStorageFactory;
import com.tencent.qqlive.qadstorage.base.Storage;

/**
 * 负责前贴片记录
 */
public class PrerollStorage {

    private static final Storage STORAGE = QADStorageFactory.newInstance("qad_preroll_ad_sp_storage");

    //记录广告已经运行的天数
    public static final String FIRST_ORDER_SHOW_DAY = "first_order_show_day";

    public static String get(String key, String defValue) {
        return STORAGE.get(key, defValue);
    }

    public static void put(String key, String value) {
        STORAGE.put(key, value);
    }

    public static void remove(String key) {
        STORAGE.remove(key);
    }

    public static boolean contains(String key) {
        return STORAGE.contains(key);
    }

    public static <T> T get(String key, Class<T> cls) {
        return STORAGE.get(key, cls);
    }

    public static <T> void put(String key, T obj) {
        STORAGE.put(key, obj);
    }
}
