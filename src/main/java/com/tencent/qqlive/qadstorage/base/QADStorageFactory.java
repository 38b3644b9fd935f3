package com.tencent.qqlive.qadstorage.base;

/**
 * Makes the ad SDK's named stores (SharedPreferences-backed).
 */
public class QADStorageFactory {
    public static Storage newInstance(String name) {
        return new QADPrefsStorage(name);
    }
}
