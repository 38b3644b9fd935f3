// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's settings store, kept in the app's shared preferences
// file "wns_prefs"; the put calls return the store so callers can chain commit().
package com.tencent.wns.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.base.AppContext;

public final class PrefsStore {
    private static final PrefsStore INSTANCE = new PrefsStore();
    private static SharedPreferences.Editor editor;

    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("wns_prefs", Context.MODE_PRIVATE);
    }

    private static synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    public static int getInt(String key, int fallback) {
        return prefs().getInt(key, fallback);
    }

    public static long getLong(String key, long fallback) {
        return prefs().getLong(key, fallback);
    }

    public static String getString(String key, String fallback) {
        return prefs().getString(key, fallback);
    }

    public static PrefsStore putInt(String key, int value) {
        edit().putInt(key, value);
        return INSTANCE;
    }

    public static PrefsStore putLong(String key, long value) {
        edit().putLong(key, value);
        return INSTANCE;
    }

    public static PrefsStore putString(String key, String value) {
        edit().putString(key, value);
        return INSTANCE;
    }

    public static PrefsStore remove(String key) {
        edit().remove(key);
        return INSTANCE;
    }

    public static synchronized boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean done = editor.commit();
        editor = null;
        return done;
    }

    public static void flush() {
        commit();
    }

    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }
}
