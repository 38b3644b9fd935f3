package com.tencent.adcore.utility;

import android.content.Context;
import android.content.SharedPreferences;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Keeps the version and update time of the ad configuration in the app's preferences.
public class AdCoreSharedPreferencesUtil {
    private static final String SP_NAME = "adcore_sp";
    private static final String KEY_YG_VERSION = "yg_version";
    private static final String KEY_YG_LAST_UPDATE_TIME = "yg_last_update_time";
    private static AdCoreSharedPreferencesUtil instance;

    private final SharedPreferences sp;

    private AdCoreSharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AdCoreSharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AdCoreSharedPreferencesUtil(context);
        }
        return instance;
    }

    public void putYGVersion(String version) {
        sp.edit().putString(KEY_YG_VERSION, version).apply();
    }

    public String getYGVersion() {
        return sp.getString(KEY_YG_VERSION, null);
    }

    public void putYGLastUpdateTime(long time) {
        sp.edit().putLong(KEY_YG_LAST_UPDATE_TIME, time).apply();
    }

    public long getYGLastUpdateTime() {
        return sp.getLong(KEY_YG_LAST_UPDATE_TIME, 0L);
    }
}
