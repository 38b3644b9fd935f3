/*
 * Implements the settings interface on the Android SharedPreferences file "LogSDKSettings", opened
 * in MODE_MULTI_PROCESS. The preferences and one shared editor are created lazily on first access,
 * once AppContextHolder supplies a context. Until then, every getter returns its default and every
 * setter does nothing. Each setter puts its value into the shared editor and commits synchronously
 * unless deferCommit is set; exceptions from the put or the commit are printed and swallowed.
 */
package com.tencent.mtt.log.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mtt.log.access.LogInterfaces;
import com.tencent.mtt.log.internal.AppContextHolder;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

enum SharedPreferenceStore implements LogInterfaces.ISharedPreference {
    INSTANCE;

    /**
     * Volatile so that values assigned inside the lock are visible to threads that see initialized
     * as true without taking the lock.
     */
    private volatile SharedPreferences preferences;
    private volatile SharedPreferences.Editor editor;

    // When set, edits are put into the editor without committing them.
    private boolean deferCommit = false;
    private static final Object lock = new Object();
    /**
     * Set true only after both preferences and editor have been assigned.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Double-checked locking: the outer check skips the lock once the store is ready, and the
     * inner check stops two threads from both creating an editor. A null context leaves the flag
     * false, so the next call tries again.
     */
    private boolean ensureInitialized() {
        if (!initialized.get()) {
            synchronized (lock) {
                if (!initialized.get()) {
                    Context ctx = AppContextHolder.getContext();
                    if (ctx != null) {
                        preferences = ctx.getSharedPreferences("LogSDKSettings", Context.MODE_MULTI_PROCESS);
                        // One editor is reused by every setter, so puts left uncommitted while
                        // deferCommit is set are written by the next commit.
                        editor = preferences.edit();
                        initialized.set(true);
                        InternalLog.debug("LOGSDK_SdkPreference", "lazyInit");
                    }
                }
            }
        }
        return initialized.get();
    }

    @Override
    public boolean getSettingBoolean(String key, boolean defValue) {
        return ensureInitialized() ? preferences.getBoolean(key, defValue) : defValue;
    }

    @Override
    public int getSettingInt(String key, int defValue) {
        return ensureInitialized() ? preferences.getInt(key, defValue) : defValue;
    }

    @Override
    public long getSettingLong(String key, long defValue) {
        return ensureInitialized() ? preferences.getLong(key, defValue) : defValue;
    }

    @Override
    public String getSettingString(String key, String defValue) {
        return ensureInitialized() ? preferences.getString(key, defValue) : defValue;
    }

    @Override
    public Set getSettingStringSet(String key, Set defValue) {
        return ensureInitialized() ? preferences.getStringSet(key, defValue) : defValue;
    }

    @Override
    public final void setSettingBoolean(String key, boolean value) {
        if (ensureInitialized()) {
            try {
                editor.putBoolean(key, value);
                if (!deferCommit) {
                    // commit writes to disk on the calling thread before returning; its boolean
                    // result is ignored here.
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setSettingInt(String key, int value) {
        if (ensureInitialized()) {
            try {
                editor.putInt(key, value);
                if (!deferCommit) {
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setSettingLong(String key, long value) {
        if (ensureInitialized()) {
            try {
                editor.putLong(key, value);
                if (!deferCommit) {
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setSettingString(String key, String value) {
        if (ensureInitialized()) {
            try {
                editor.putString(key, value);
                if (!deferCommit) {
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setSettingStringSet(String key, Set value) {
        if (ensureInitialized()) {
            try {
                editor.putStringSet(key, value);
                if (!deferCommit) {
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
