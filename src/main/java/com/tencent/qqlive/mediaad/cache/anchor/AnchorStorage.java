/*
 * Static facade over one key-value Storage created once by QADStorageFactory under a fixed name.
 * Every method forwards straight to that shared instance, covering string reads with a default,
 * typed object reads and writes, removal and key-presence checks.
 */
package com.tencent.qqlive.mediaad.cache.anchor;

import com.tencent.qqlive.qadstorage.base.QADStorageFactory;
import com.tencent.qqlive.qadstorage.base.Storage;

/**
 * 负责角标广告记录
 */
public class AnchorStorage {

    private static final Storage STORAGE = QADStorageFactory.newInstance("qad_anchor_ad_sp_storage");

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
