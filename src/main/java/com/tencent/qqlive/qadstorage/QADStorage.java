package com.tencent.qqlive.qadstorage;

import com.tencent.qqlive.qadstorage.base.QADStorageFactory;
import com.tencent.qqlive.qadstorage.base.Storage;

public class QADStorage {

    /**
     * Every caller shares this one storage, named "qad_core_sp_storage" and created once when the
     * class first loads. Data written under that name is only visible through it.
     */
    private static final Storage STORAGE = QADStorageFactory.newInstance("qad_core_sp_storage");

    /**
     * 读取偏好配置值
     * @param key
     * @param defValue
     */
    public static String get(String key, String defValue) {
        // Each getter returns defValue when the key is absent. The overload picks the stored type,
        // so read a key with the same type it was written with.
        return STORAGE.get(key, defValue);
    }

    /**
     * 读取偏好配置值
     * @param key
     * @param defValue
     */
    public static boolean get(String key, boolean defValue) {
        return STORAGE.get(key, defValue);
    }

    /**
     * 读取偏好配置值
     * @param key
     * @param defValue
     */
    public static int get(String key, int defValue) {
        return STORAGE.get(key, defValue);
    }

    /**
     * 读取偏好配置值
     * @param key
     * @param defValue
     */
    public static long get(String key, long defValue) {
        return STORAGE.get(key, defValue);
    }

    /**
     * 读取偏好配置值
     * @param key
     * @param defValue
     */
    public static float get(String key, float defValue) {
        return STORAGE.get(key, defValue);
    }

    /**
     * 更新偏好配置值
     * @param key
     * @param value
     */
    public static void put(String key, String value) {
        STORAGE.put(key, value);
    }

    /**
     * 更新偏好配置值
     * @param key
     * @param value
     */
    public static void put(String key, boolean value) {
        STORAGE.put(key, value);
    }

    /**
     * 更新偏好配置值
     * @param key
     * @param value
     */
    public static void put(String key, int value) {
        STORAGE.put(key, value);
    }

    /**
     * 更新偏好配置值
     * @param key
     * @param value
     */
    public static void put(String key, long value) {
        STORAGE.put(key, value);
    }

    /**
     * 更新偏好配置值
     * @param key
     * @param value
     */
    public static void put(String key, float value) {
        STORAGE.put(key, value);
    }

    /**
     * 移除偏好配置key的值
     * @param key
     */
    public static void remove(String key) {
        // After remove, later get calls for this key return their defValue and contains returns
        // false.
        STORAGE.remove(key);
    }

    /**
     * 是否存在偏好配置
     * @param key
     */
    public static boolean contains(String key) {
        return STORAGE.contains(key);
    }
}
