// Stand-in for the vendor's update SDK (not served): its settings file, over the platform's shared preferences.
package com.huawei.updatesdk.service.session;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceWrapper {
    private final SharedPreferences prefs;

    private PreferenceWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PreferenceWrapper getInstance(String name, Context context) {
        return new PreferenceWrapper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
