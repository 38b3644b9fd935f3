/*
 * Gives static, per-process access to a SharedPreferences file named "safe_mode_" plus the current
 * process name, through one shared Editor. The static initializer wipes everything stored when the
 * version name saved under the empty-string key is absent or differs from the current one. It then
 * records the current version. Edits made through the put methods stay pending on the shared
 * editor until a caller calls apply or commit, and reads see only applied values.
 */
package com.tencent.safemode;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.base.util.ProcessUtil;
import com.tencent.caster.lib.StringOptimizer;

public class SafeModePrefs {

    private static final String prefsName;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    static {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("safe_mode_").append(ProcessUtil.getProcessName(SafeModeManager.getContext()));
        StringOptimizer.recycleStringBuilder(builder);
        prefsName = builder.toString();
        // This runs outside the try block, so the class can be initialised only once
        // SafeModeManager can supply a context. A failure here makes the class unusable.
        prefs = SafeModeManager.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Stored prefs are dropped when the saved qua is missing or differs from the current one
        try {
            String curQua = SafeModeManager.getVersionName(SafeModeManager.getContext());
            // The empty-string key holds the version name recorded at the previous load.
            String lastQua = getString("", "");

            if (TextUtils.isEmpty(lastQua)) {
                SafeModeLog.log(8, prefsName, "no qua , clear prefs", null);
                clear();
            } else if (curQua != null && !curQua.equals(lastQua)) {
                SafeModeLog.log(8, prefsName, " qua not match, clear prefs", null);
                clear();
            }
            SafeModeLog.log(8, prefsName, "valid prefs loaded", null);
            // clear() and this put share one editor. SharedPreferences applies a pending clear
            // before any puts, so the version key survives the wipe.
            putString("", curQua).apply();
        } catch (Exception e) {
            Log.d(prefsName, e.getMessage(), e);
        }
    }

    public static void resetPrefs() {
        clear();
        String curQua = SafeModeManager.getVersionName(SafeModeManager.getContext());
        // As in the static block, the whole file is wiped and the current version rewritten in one
        // asynchronous apply.
        putString("", curQua).apply();
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static SharedPreferences.Editor putString(String key, String value) {
        // The shared editor is returned, so a caller's apply also commits any edits that other
        // callers left pending.
        return editor.putString(key, value);
    }

    public static SharedPreferences.Editor putBoolean(String key, boolean value) {
        return editor.putBoolean(key, value);
    }

    public static SharedPreferences.Editor clear() {
        return editor.clear();
    }
}
