/*
 * Reads and writes typed values in named private SharedPreferences files of the application, with
 * the file and key names kept as constants. Both methods pick the SharedPreferences call from the
 * runtime type of the value passed in, so only Boolean, String, Integer, Long and Float are
 * handled.
 */
package com.tencent.dorlevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.dorlevel.BaseApplicationLike;

import org.jetbrains.annotations.NotNull;

public final class SharedPrefHelper {

    public static final String SP_NAME_APP_SETTING = "app_settings";
    public static final String SP_NAME_DEBUG_SETTING = "debug_settings";
    public static final String SP_NAME_READER_SETTINGS = "reader_settings";
    public static final String SP_KEY_AUTO_PAY = "reader_auto_pay";
    public static final String SP_KEY_READER_MODE = "reader_mode";
    public static final String SP_KEY_JSBUNDLE_CACHE = "jsbundle_cache_switch";
    public static final String SP_KEY_APP_UPGRADE_PROMPT_DATE = "app_upgrade_prompt_date";
    public static final String SP_KEY_APP_UPGRADE_PROMPT_TIMES = "app_upgrade_prompt_times";
    public static final String SP_KEY_APP_UPGRADE_NOTIFY_VERSION = "app_upgrade_notify_version";

    public static final SharedPrefHelper INSTANCE = new SharedPrefHelper();

    private SharedPrefHelper() {
    }

    /**
     * A value of any other type, or null, matches no branch; apply still runs but writes nothing
     * new, and the write is queued asynchronously instead of running on the caller's thread.
     */
    public final <T> void save(@NotNull String spName, @NotNull String key, T value) {
        SharedPreferences.Editor edi = BaseApplicationLike.getBaseApplication()
                .getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            edi.putBoolean(key, ((Boolean) value));
        } else if (value instanceof String) {
            edi.putString(key, ((String) value));
        } else if (value instanceof Integer) {
            edi.putInt(key, (int) value);
        } else if (value instanceof Long) {
            edi.putLong(key, (long) value);
        } else if (value instanceof Float) {
            edi.putFloat(key, (float) value);
        }
        edi.apply();
    }

    /**
     * The default decides both the getter and the returned type, so get(SP_NAME_READER_SETTINGS,
     * SP_KEY_AUTO_PAY, false) gives the stored boolean or false. A null or unsupported default is
     * returned as is, without reading the file.
     */
    public final <T> T get(@NotNull String spName, @NotNull String key, T defaultValue) {
        SharedPreferences sp = BaseApplicationLike.getBaseApplication()
                .getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            Boolean value = sp.getBoolean(key, ((Boolean) defaultValue));
            // A boxed result always passes the instanceof check, so the stored or default value is
            // what gets returned.
            defaultValue = (T) (value instanceof Object ? value : null);
        } else if (defaultValue instanceof String) {
            String value = sp.getString(key, ((String) defaultValue));
            defaultValue = (T) (value instanceof Object ? value : null);
        } else if (defaultValue instanceof Integer) {
            Integer value = sp.getInt(key, (int) defaultValue);
            defaultValue = (T) (value instanceof Object ? value : null);
        } else if (defaultValue instanceof Long) {
            Long value = sp.getLong(key, (long) defaultValue);
            defaultValue = (T) (value instanceof Object ? value : null);
        } else if (defaultValue instanceof Float) {
            Float value = sp.getFloat(key, (float) defaultValue);
            defaultValue = (T) (value instanceof Object ? value : null);
        }
        return defaultValue;
    }

}
