/*
 * Comparator for Wi-Fi ScanResult objects; compare casts both arguments, so any other element type
 * throws ClassCastException.
 */
package com.tencent.sysconfig.cache.model;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class WifiLevelComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return compareLevel((ScanResult) obj, (ScanResult) obj2);
    }

    // Orders by absolute signal level, so stronger networks come first.
    public int compareLevel(ScanResult scanResult, ScanResult scanResult2) {
        int abs = Math.abs(scanResult.level);
        int abs2 = Math.abs(scanResult2.level);
        // Example: levels -40 and -70 give 40 and 70, so the result is -1 and the -40 network
        // sorts first.
        if (abs > abs2) {
            return 1;
        }
        return abs == abs2 ? 0 : -1;
    }
}
