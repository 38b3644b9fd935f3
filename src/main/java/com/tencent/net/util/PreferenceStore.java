/*
 * Stores long and string values in the app's default SharedPreferences. Every key is namespaced as
 * "PLAYER_ODK" + key + the current process name, so each process of the app reads and writes its
 * own copy. The SharedPreferences instance is looked up once and cached in a static field. Writes
 * go through commit(), which persists synchronously on the calling thread.
 */
package com.tencent.net.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.config.store.DeviceInfo2;
import com.tencent.caster.lib.StringOptimizer;

public class PreferenceStore {
    /**
     * Filled lazily by getPreferences and shared by all methods; it stays null if the lookup
     * threw.
     */
    private static SharedPreferences preferences = null;

    /**
     * synchronized so that callers racing on first use perform the lookup only once.
     */
    static synchronized SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            try {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("SharedPreferences", e);
            }
        }
        return preferences;
    }

    public static long getLong3(Context context, String key, long defaultValue) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // For key "uid" in process "p", the stored key is "PLAYER_ODKuidp". getLong3 and putLong
        // build it the same way, so any change must be made in both.
        stringBuilder.append("PLAYER_ODK").append(key).append(DeviceInfo2.getProcessName(context));
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String keyValue = stringBuilder.toString();
        SharedPreferences preferences = getPreferences(context);
        return preferences.getLong(keyValue, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("PLAYER_ODK").append(key).append(DeviceInfo2.getProcessName(context));
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String keyValue = stringBuilder.toString();
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(keyValue, value);
        // commit() blocks until the write reaches disk, unlike apply().
        editor.commit();
    }

    public static String getString3(Context context, String key, String defaultValue) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("PLAYER_ODK").append(key).append(DeviceInfo2.getProcessName(context));
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String keyValue = stringBuilder.toString();
        SharedPreferences preferences = getPreferences(context);
        // Returns defaultValue when the namespaced key is absent; if a value of another type is
        // stored under this key, getString throws ClassCastException.
        return preferences.getString(keyValue, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("PLAYER_ODK").append(key).append(DeviceInfo2.getProcessName(context));
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String keyValue = stringBuilder.toString();
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(keyValue, value);
        editor.commit();
    }

}
