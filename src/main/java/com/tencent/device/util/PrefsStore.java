package com.tencent.device.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The analytics SDK's values in the app's default preferences, each key under the SDK's prefix so
 * they do not mix with the app's own.
 */
public class PrefsStore {
    private static final String PREFIX = "STAT_";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        return prefs(context).getLong(PREFIX + key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(PREFIX + key, value).commit();
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return prefs(context).getString(PREFIX + key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(PREFIX + key, value).commit();
    }
}
