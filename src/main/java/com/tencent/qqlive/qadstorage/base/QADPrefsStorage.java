/*
 * Persists typed values in one SharedPreferences file, and arbitrary objects as Gson JSON strings,
 * behind the Storage interface. Every operation catches any Throwable and prints it instead of
 * throwing, so callers get the default, null or false on failure. A read that throws removes the
 * key, so the next read returns the caller's default instead of failing again. Writes go through
 * apply, which updates the in-memory map at once and commits to disk asynchronously.
 */
package com.tencent.qqlive.qadstorage.base;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

import java.util.Set;

/**
 * 基于SharedPreference的QAd存储
 */
public class QADPrefsStorage implements Storage {

    /**
     * Single preferences handle shared by every getter, setter and key listing; assigned once in
     * the constructor.
     */
    private SharedPreferences sharedPrefs;

    /**
     * A null or empty name falls back to one shared default file name, so all unnamed instances
     * share the same file.
     */
    QADPrefsStorage(String name) {
        sharedPrefs = QADUtil.getSharedPreferences(
                TextUtils.isEmpty(name) ? "default_qad_sp_storage" : name);
    }

    /**
     * Returns the stored string, or defValue when absent; if the key holds another type,
     * SharedPreferences throws ClassCastException, the key is removed and defValue is returned.
     * The typed getters below follow the same pattern.
     */
    @Override
    public String get(String key, String defValue) {
        try {
            defValue = sharedPrefs.getString(key, defValue);
        } catch (Throwable t) {
            t.printStackTrace();

            // 读取异常时删除该key
            remove(key);
        }

        return defValue;
    }

    @Override
    public boolean get(String key, boolean defValue) {
        try {
            defValue = sharedPrefs.getBoolean(key, defValue);
        } catch (Throwable t) {
            t.printStackTrace();

            // 读取异常时删除该key
            remove(key);
        }

        return defValue;

    }

    @Override
    public int get(String key, int defValue) {
        try {
            defValue = sharedPrefs.getInt(key, defValue);
        } catch (Throwable t) {
            t.printStackTrace();

            // 读取异常时删除该key
            remove(key);
        }

        return defValue;
    }

    @Override
    public long get(String key, long defValue) {
        try {
            defValue = sharedPrefs.getLong(key, defValue);
        } catch (Throwable t) {
            t.printStackTrace();

            // 读取异常时删除该key
            remove(key);
        }

        return defValue;

    }

    @Override
    public float get(String key, float defValue) {
        try {
            defValue = sharedPrefs.getFloat(key, defValue);
        } catch (Throwable t) {
            t.printStackTrace();

            // 读取异常时删除该key
            remove(key);
        }

        return defValue;

    }

    @Override
    public void put(String key, String value) {
        try {
            sharedPrefs.edit().putString(key, value).apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A missing key gives a null string, which Gson turns into null; malformed JSON, or JSON that
     * does not fit clazz, throws, the key is removed and null is returned.
     */
    @Override
    public <T> T get(String key, Class<T> clazz) {
        T obj = null;
        try {
            String jsonValue = sharedPrefs.getString(key, null);
            obj = (T) new Gson().fromJson(jsonValue, clazz);

        } catch (Throwable t) {
            t.printStackTrace();

            // 读取异常时删除该key
            remove(key);
        }
        return obj;
    }

    @Override
    public void put(String key, boolean value) {
        try {
            sharedPrefs.edit().putBoolean(key, value).apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void put(String key, int value) {
        try {
            sharedPrefs.edit().putInt(key, value).apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void put(String key, long value) {
        try {
            sharedPrefs.edit().putLong(key, value).apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void put(String key, float value) {
        try {
            sharedPrefs.edit().putFloat(key, value).apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * HTML escaping is off so characters such as < or = are stored as written rather than as
     * unicode escapes; get(key, clazz) reads the string back.
     */
    @Override
    public <T> void put(String key, T value) {
        try {
            String jsonValue = new GsonBuilder().disableHtmlEscaping().create().toJson(value);
            sharedPrefs.edit().putString(key, jsonValue).apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void  remove(String key) {
        try {
            sharedPrefs.edit().remove(key).apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void clear() {
        try {
            sharedPrefs.edit().clear().apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reports false both when the key is absent and when the lookup throws.
     */
    @Override
    public boolean contains(String key) {
        boolean bExist = false;
        try {
            bExist = sharedPrefs.contains(key);
        } catch (Throwable t) {

            t.printStackTrace();
        }

        return bExist;
    }

    /**
     * Prefers the keys supplied by the configured service handler; when no handler is set or it
     * returns null, the keys of getAll() are copied into an array, e.g. three stored entries give
     * a length-3 array. Any exception yields null, not an empty array.
     */
    @Override
    public String[] getAllKeys() {
        String[] results = null;
        try {
            QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
            if (handler != null) {
                results = handler.getAllKeys(sharedPrefs);
            }

            if (results == null) {
                Set<String> keys = sharedPrefs.getAll().keySet();
                results = new String[keys.size()];
                results = keys.toArray(results);
            }

        } catch (Throwable t) {
            t.printStackTrace();
            results = null;
        }

        return results;
    }
}
