/*
 * Keeps per-key timestamps in static concurrent collections and reports the whole seconds elapsed
 * since a key was last seen.
 */
package com.tencent.device.info;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class IntervalTracker {
    private static ConcurrentHashMap lastSeenTimes = new ConcurrentHashMap();
    private static ConcurrentLinkedQueue recentKeys = new ConcurrentLinkedQueue();
    
    private static int maxEntries = 1024;
    
    /**
     * Removes the key from both collections, so a second call for the same key gives 1. The result
     * is never below 1: a timestamp 2500 ms old gives 2, and one 300 ms old truncates to 0 and is
     * raised to 1.
     */
    public static final long consumeIntervalSeconds(Context context, String key) {
        Long lastSeen = (Long)lastSeenTimes.remove(key);
        long interval = 0;
        recentKeys.remove(key);
        if (lastSeen == null)
            interval = 1;
        else {
            interval = (System.currentTimeMillis() - lastSeen.longValue()) / 1000 ;
            if (interval <= 0)
                interval = 1;
        }
        return interval;
    }

}
