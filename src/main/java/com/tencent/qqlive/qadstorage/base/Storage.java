package com.tencent.qqlive.qadstorage.base;

/**
 * A key-value store of the ad SDK.
 */
public interface Storage {
    String get(String key, String defValue);

    boolean get(String key, boolean defValue);

    int get(String key, int defValue);

    long get(String key, long defValue);

    float get(String key, float defValue);

    void put(String key, String value);

    <T> T get(String key, Class<T> clazz);

    void put(String key, boolean value);

    void put(String key, int value);

    void put(String key, long value);

    void put(String key, float value);

    <T> void put(String key, T value);

    void remove(String key);

    void clear();

    boolean contains(String key);

    String[] getAllKeys();
}
