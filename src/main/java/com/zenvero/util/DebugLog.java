/*
 * Writes warnings to the Android log only while the private enabled flag, initially false, is set.
 */
package com.zenvero.util;

import android.util.Log;

public class DebugLog {
    private static boolean enabled = false;

    public static void warn(String tag, String msg) {
        if(enabled){
            Log.w(tag, msg);
        }
    }
}
