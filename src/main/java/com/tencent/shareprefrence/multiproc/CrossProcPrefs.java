/*
 * Reads and writes typed preference values through the content provider at
 * QBSettingsProvider.CONTENT_URI, so that several processes share one store. When a provider call
 * throws, it falls back to this process's own prefs from PrefsRegistry. The typed getters and
 * setters funnel into getValue and insertValue, which pack the key, a type tag ("int", "long",
 * "float", "boolean", "string") and the value into query selection arguments or ContentValues. The
 * same tag picks the cursor reader on the way back. A SecurityException is only logged, while any
 * other Throwable triggers the local fallback; the class keeps no state of its own.
 */
package com.tencent.shareprefrence.multiproc;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过ContentProvider跨进程读写SharedPreferences，访问失败时回退到本进程的prefs
 */
@SuppressLint("StringToNumberCast")
public class CrossProcPrefs {
    /**
     * The string default travels as a third selection argument, and a null default sends only the
     * key and the type, so an absent key returns null.
     */
    public static String getString(Context context, String prefName, String key, String defValue) {
        return (String) getValue(context, prefName, key, "string", defValue);
    }

    public static int getInt(Context context, String prefName, String key, int defValue) {
        // The cast unboxes the Integer from getValue, which is either the value read from the
        // cursor or the autoboxed default.
        return (int) getValue(context, prefName, key, "int", defValue);
    }

    public static long getLong(Context context, String prefName, String key, long defValue) {
        return (long) getValue(context, prefName, key, "long", defValue);
    }

    public static float getFloat(Context context, String prefName, String key, float defValue) {
        return (float) getValue(context, prefName, key, "float", defValue);
    }


    public static boolean getBoolean(Context context, String prefName, String key, boolean defValue) {
        return (boolean) getValue(context, prefName, key, "boolean", defValue);
    }

    /**
     * Queries the <prefName>/getall path and rebuilds a typed map from key, value and type rows,
     * where every value arrives as text and is parsed by its tag; rows with any other tag are
     * skipped. An empty prefName returns null. A SecurityException returns whatever was collected
     * so far, and other failures replace the map with a copy of the local prefs' getAll().
     */
    public static Map<String, ?> getAll2(Context context, String prefName) {
        Map<String, Object> resultMap = null;
        if ((!TextUtils.isEmpty(prefName))) {
            Uri uri = Uri.withAppendedPath(QBSettingsProvider.CONTENT_URI, prefName + "/" + "getall");

            Cursor mCursor = null;
            try {
                resultMap = new HashMap<String, Object>();
                mCursor = context.getContentResolver().query(uri, null, null, null, null);
                // A null cursor makes moveToNext throw, so that case also reaches the Throwable
                // branch and its local copy.
                while (mCursor.moveToNext()) {
                    String key = mCursor.getString(mCursor.getColumnIndex("key"));
                    String value = mCursor.getString(mCursor.getColumnIndex("value"));
                    String type = mCursor.getString(mCursor.getColumnIndex("type"));
                    if ("int".equals(type)) {
                        // For example, the row ("count", "3", "int") becomes count -> Integer 3,
                        // while a non-numeric value throws NumberFormatException and switches the
                        // whole result to the local copy.
                        resultMap.put(key, Integer.parseInt(value));
                    } else if ("long".equals(type)) {
                        resultMap.put(key, Long.parseLong(value));
                    } else if ("boolean".equals(type)) {
                        resultMap.put(key, Boolean.parseBoolean(value));
                    } else if ("string".equals(type)) {
                        resultMap.put(key, value);
                    } else if ("float".equals(type)) {
                        resultMap.put(key, Float.parseFloat(value));
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
                resultMap = new HashMap<String, Object>(PrefsRegistry.getProcessPreferences(context, prefName, Context.MODE_MULTI_PROCESS).getAll());
            } finally {
                if (mCursor != null) {
                    mCursor.close();
                    mCursor = null;
                }
            }
        }
        return resultMap;
    }

    /**
     * Queries the <prefName>/contains path with the key as the only selection argument and reads a
     * "contains" column in which 1 means present. An empty name or key, a null or empty cursor, or
     * a SecurityException all give false; other failures ask the local prefs instead.
     */
    public static boolean contains2(Context context, String prefName, String key) {
        boolean resultBool = false;
        if ((!TextUtils.isEmpty(prefName)) && (!TextUtils.isEmpty(key))) {
            Uri uri = Uri.withAppendedPath(QBSettingsProvider.CONTENT_URI, prefName + "/" + "contains");
            String[] selectionArgs = new String[]{key};

            Cursor mCursor = null;
            try {
                mCursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
                if (mCursor != null) {
                    if (mCursor.moveToFirst()) {
                        resultBool = mCursor.getInt(mCursor.getColumnIndex("contains")) == 1;
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
                resultBool = PrefsRegistry.getProcessPreferences(context, prefName, Context.MODE_MULTI_PROCESS).contains(key);
            } finally {
                if (mCursor != null) {
                    mCursor.close();
                    mCursor = null;
                }
            }
        }
        return resultBool;
    }

    /**
     * Shared read path for the typed getters, which cast the result straight to their type, so it
     * must match the tag. For example, getInt(ctx, "p", "k", 5) queries CONTENT_URI/p with {"k",
     * "int", "5"}: a row whose value is 9 yields 9, and no row yields the default 5.
     */
    private static Object getValue(Context context, String prefName, String key, String type, Object defValue) {

        Object resultType = defValue;
        if ((!TextUtils.isEmpty(prefName)) && (!TextUtils.isEmpty(key)) && (!TextUtils.isEmpty(type))) {
            String[] selectionArgs = null;
            if (defValue == null) {
                selectionArgs = new String[]{key, type};
            } else {
                selectionArgs = new String[]{key, type, String.valueOf(defValue)};
            }

            Cursor mCursor = null;
            try {
                Uri uri = Uri.withAppendedPath(QBSettingsProvider.CONTENT_URI, prefName);
                mCursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
                // A null cursor is treated like a provider failure and is answered from the local
                // prefs.
                if (mCursor == null) {
                    return getFromPrefs(context, prefName, key, type, defValue);
                }
                // An empty cursor leaves resultType at the default.
                if (mCursor.moveToFirst()) {
                    resultType = parseCursorValue(mCursor, type);
                }
            } catch (SecurityException e) {
                // A SecurityException skips the fallback, so the caller gets defValue.
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
                return getFromPrefs(context, prefName, key, type, defValue);
            } finally {
                if (mCursor != null) {
                    mCursor.close();
                    mCursor = null;
                }
            }
        }
        return resultType;
    }

    /**
     * Reads the "value" column with the getter that matches the tag. Booleans are stored as
     * integers, so only 1 maps to true, and any other number maps to false. An unrecognised tag
     * yields null.
     */
    private static Object parseCursorValue(Cursor mCursor, String type) {
        int keyIndex = mCursor.getColumnIndex("value");
        if ("int".equals(type)) {
            return (int) mCursor.getInt(keyIndex);
        } else if ("string".equals(type)) {
            return mCursor.getString(keyIndex);
        } else if ("boolean".equals(type)) {
            return mCursor.getInt(keyIndex) == 1 ? true : false;
        } else if ("long".equals(type)) {
            return mCursor.getLong(keyIndex);
        } else if ("float".equals(type)) {
            return mCursor.getFloat(keyIndex);
        } else {
            return null;
        }
    }

    /**
     * Local fallback read from this process's MODE_MULTI_PROCESS prefs. Each branch casts the
     * default to the tag's type, so defValue must be the matching boxed type. A null prefs object
     * or an unknown tag returns the default unchanged.
     */
    private static Object getFromPrefs(Context context, String prefName, String key, String type, Object defValue) {
        SharedPreferences mPrefs = PrefsRegistry.getProcessPreferences(context, prefName, Context.MODE_MULTI_PROCESS);
        if (mPrefs != null) {
            if ("int".equals(type)) {
                defValue = mPrefs.getInt(key, (int) defValue);
            } else if ("string".equals(type)) {
                defValue = mPrefs.getString(key, (String) defValue);
            } else if ("boolean".equals(type)) {
                defValue = mPrefs.getBoolean(key, (boolean) defValue);
            } else if ("long".equals(type)) {
                defValue = mPrefs.getLong(key, (long) defValue);
            } else if ("float".equals(type)) {
                defValue = mPrefs.getFloat(key, (float) defValue);
            }
        }
        return defValue;
    }

    public static void putString(Context context, String prefName, String key, String value) {
        // insertValue drops null values, so putString(..., null) writes "" instead of doing
        // nothing.
        value = value == null ? "" : value;
        putValue(context, prefName, key, "string", value);
    }

    public static void putInt(Context context, String prefName, String key, int value) {
        putValue(context, prefName, key, "int", value);
    }

    public static void putLong(Context context, String prefName, String key, long value) {
        putValue(context, prefName, key, "long", value);
    }

    public static void putFloat(Context context, String prefName, String key, float value) {
        putValue(context, prefName, key, "float", value);
    }


    public static void putBoolean(Context context, String prefName, String key, boolean value) {
        putValue(context, prefName, key, "boolean", value);
    }

    /**
     * Passes isCommit false, so no "commit" column is added, and the typed setters ignore the
     * success flag.
     */
    private static boolean putValue(Context context, String prefName, String key, String type, Object value) {
        return insertValue(context, prefName, key, type, value, false);
    }

    /**
     * Packs the key, type tag and value into ContentValues and inserts them at
     * CONTENT_URI/<prefName>. The result is true only when the provider returns a non-null Uri. If
     * the insert throws anything other than a SecurityException, the value is written to the local
     * prefs, but the method still returns false because mUri stays null.
     */
    private static boolean insertValue(Context context, String prefName, String key, String type, Object value, boolean isCommit) {
        boolean resultBool = false;
        if ((!TextUtils.isEmpty(prefName)) && (!TextUtils.isEmpty(key)) && (!TextUtils.isEmpty(type)) && (value != null)) {
            Uri uri = Uri.withAppendedPath(QBSettingsProvider.CONTENT_URI, prefName);

            ContentValues values = new ContentValues();
            putToValues(values, key, type, value);
            if (isCommit) {
                // The commit flag is sent as an extra column next to key, type and value.
                values.put("commit", 1);
            }

            Uri mUri = null;
            try {
                mUri = context.getContentResolver().insert(uri, values);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
                commitToPrefs(context, prefName, key, type, value);
            }
            resultBool = (mUri == null ? false : true);
        }
        return resultBool;
    }

    /**
     * Booleans are written as 1 or 0, which matches the integer check in parseCursorValue; the
     * other types keep their own ContentValues type. An unknown tag leaves "value" unset.
     */
    private static void putToValues(ContentValues values, String key, String type, Object value) {
        values.put("key", key);
        values.put("type", type);
        if ("int".equals(type)) {
            values.put("value", (int) value);
        } else if ("boolean".equals(type)) {
            values.put("value", (boolean) value ? 1 : 0);
        } else if ("string".equals(type)) {
            values.put("value", value != null ? (String) value : "");
        } else if ("long".equals(type)) {
            values.put("value", (long) value);
        } else if ("float".equals(type)) {
            values.put("value", (float) value);
        }
    }

    /**
     * Synchronous local write with commit(). Each branch casts value to the tag's type, so the
     * value must match its tag.
     */
    private static void commitToPrefs(Context context, String prefName, String key, String type, Object value) {
        SharedPreferences mPrefs = PrefsRegistry.getProcessPreferences(context, prefName, Context.MODE_MULTI_PROCESS);
        if (mPrefs != null) {
            Editor editor = mPrefs.edit();
            if ("int".equals(type)) {
                editor.putInt(key, (int) value);
                editor.commit();
            } else if ("string".equals(type)) {
                editor.putString(key, (String) value);
                editor.commit();
            } else if ("boolean".equals(type)) {
                editor.putBoolean(key, (boolean) value);
                editor.commit();
            } else if ("long".equals(type)) {
                editor.putLong(key, (long) value);
                editor.commit();
            } else if ("float".equals(type)) {
                editor.putFloat(key, (float) value);
                editor.commit();
            }
        }
    }

    /**
     * Sends the key as ContentValues to the <prefName>/remove path through insert. On any failure
     * other than a SecurityException, it removes the key from the local prefs with commit().
     */
    public static void remove(Context context, String prefName, String key) {
        if ((!TextUtils.isEmpty(prefName)) && (!TextUtils.isEmpty(key))) {
            Uri uri = Uri.withAppendedPath(QBSettingsProvider.CONTENT_URI, prefName + "/" + "remove");
            ContentValues values = new ContentValues();
            values.put("key", key);
            try {
                context.getContentResolver().insert(uri, values);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
                SharedPreferences mPrefs = PrefsRegistry.getProcessPreferences(context, prefName, Context.MODE_MULTI_PROCESS);
                if (mPrefs != null) {
                    Editor editor = mPrefs.edit();
                    editor.remove(key);
                    editor.commit();
                }
            }
        }
    }

    /**
     * Inserts empty ContentValues at <prefName>/clear. It returns true for any non-empty name,
     * whether the provider call succeeded, was refused, or fell back to clearing the local prefs.
     */
    public static boolean clear(Context context, String prefName) {
        boolean resultBool = false;
        if (!TextUtils.isEmpty(prefName)) {
            resultBool = true;
            Uri uri = Uri.withAppendedPath(QBSettingsProvider.CONTENT_URI, prefName + "/" + "clear");
            ContentValues values = new ContentValues();
            try {
                context.getContentResolver().insert(uri, values);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
                SharedPreferences mPrefs = PrefsRegistry.getProcessPreferences(context, prefName, Context.MODE_MULTI_PROCESS);
                if (mPrefs != null) {
                    Editor editor = mPrefs.edit();
                    editor.clear();
                    editor.commit();
                }
            }
        }
        return resultBool;
    }
}
