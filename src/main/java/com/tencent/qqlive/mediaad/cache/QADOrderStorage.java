/*
 * Wraps one named key-value Storage and hands out one instance per storage name, cached in a
 * static map.
 */
package com.tencent.qqlive.mediaad.cache;

import com.tencent.qqlive.qadstorage.base.QADStorageFactory;
import com.tencent.qqlive.qadstorage.base.Storage;

import java.util.HashMap;

public class QADOrderStorage {
    private Storage STORAGE;

    public static QADOrderStorage getInstance(String adStorageName) {
        // Every later call with the same name returns the instance created first.
        if (!sOrderStorageMap.containsKey(adStorageName)) {
            sOrderStorageMap.put(adStorageName, new QADOrderStorage(adStorageName));
        }
        return sOrderStorageMap.get(adStorageName);
    }

    private static HashMap<String, QADOrderStorage> sOrderStorageMap = new HashMap<>();

    private QADOrderStorage(String adStorageName){
        STORAGE = QADStorageFactory.newInstance(adStorageName);
    }

    public String get (String key, String defaultValue)
    {
        return STORAGE.get(key, defaultValue);
    }

    public void put(final String key, final String value)
    {
        STORAGE.put(key,value);
    }

    public void remove (String key)
    {
        STORAGE.remove(key);
    }

    public boolean contains(final String key)
    {
        // Only this method checks for a missing Storage; the other methods call it directly.
        return (STORAGE!=null)&& STORAGE.contains(key);
    }
    public <T> T get(final String key, final Class<T> type)
    {
        return STORAGE.get(key, type);
    }

    public <T> void put(final String key, final T object)
    {
        STORAGE.put(key, object);
    }

    public void put (String key, long lValue)
    {
        STORAGE.put(key, lValue);
    }
    public long get (String key, long defaultValue)
    {
        return STORAGE.get(key, defaultValue);
    }

}
