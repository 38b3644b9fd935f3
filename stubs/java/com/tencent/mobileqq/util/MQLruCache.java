package com.tencent.mobileqq.util;

/**
 * Stand-in for the QQ util library's MQLruCache (not served): Android's LruCache does the work, a cache of at most
 * maxSize entries that drops the least recently used first, with the members this project calls (get, put).
 */
public class MQLruCache<K, V> extends android.util.LruCache<K, V> {
    public MQLruCache(int maxSize) {
        super(maxSize);
    }
}
