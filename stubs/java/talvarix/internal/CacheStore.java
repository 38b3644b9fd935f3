package talvarix.internal;

import android.content.SharedPreferences;

/** Stand-in (king-card SDK, not served): a named settings store over shared preferences. */
public class CacheStore {
    public final SharedPreferences prefs;

    public CacheStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /** The stored value, or def; a number is read as the kind def is. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value = prefs.getAll().get(key);
        if (value == null) return def;
        if (def instanceof Long && value instanceof Number) return (T) Long.valueOf(((Number) value).longValue());
        if (def instanceof Integer && value instanceof Number) return (T) Integer.valueOf(((Number) value).intValue());
        return (T) value;
    }

    public String get(String key) {
        return get(key, (String) null);
    }

    public java.util.Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public String getValue(String key) {
        return getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value.toString());
        editor.apply();
    }
}
