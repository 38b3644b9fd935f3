/*
 * Reads and writes single typed values in the application's SharedPreferences files. Both public
 * accessors choose the file the same way and then pass it to a private helper that switches on the
 * runtime type of the value or default; only Long, String, Int, Boolean and Float are accepted.
 */
package com.tencent.dorlevel.utils.extensions

import android.content.Context
import android.content.SharedPreferences

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.login.AccountUtil

object PreferenceExt {
    fun <T> preference(spName: String, key: String, default: T, identify: Boolean = true, isMultiProcess: Boolean = false): Preference<T> = Preference(BaseApplicationLike.getBaseApplication().application, spName, key, default, identify, isMultiProcess)

    fun <T> value(spName: String, key: String, default: T, identify: Boolean = true, isMultiProcess: Boolean = false): T {
        val mode = if (isMultiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE
        // When identify is true the current uid is read on every call and appended, so spName
        // "cfg" with uid 42 opens "cfg_42"; a read finds a write only if both use the same
        // identify flag.
        val preferences = (if (identify) "${spName}_${AccountUtil.getUid()}" else spName).let { name ->
            BaseApplicationLike.gApplicationLike.application.getSharedPreferences(name, mode)
        }
        return value(preferences, key, default)
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    private fun <T> value(preferences: SharedPreferences, key: String, default: T): T {
        // The getter follows the type of default, not of what was stored, so an Int key read with
        // a Long default makes SharedPreferences throw ClassCastException; a null default matches
        // no branch and throws.
        val res: Any =
                when (default) {
                    is Long -> preferences.getLong(key, default)
                    is String -> preferences.getString(key, default)
                    is Int -> preferences.getInt(key, default)
                    is Boolean -> preferences.getBoolean(key, default)
                    is Float -> preferences.getFloat(key, default)
                    else -> throw IllegalArgumentException("This type can't be saved into Preferences")
                }
        return res as T? ?: default
    }

    fun <T> setValue(spName: String, key: String, value: T, identify: Boolean = true, isMultiProcess: Boolean = false) {
        val mode = if (isMultiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE
        val preferences = (if (identify) "${spName}_${AccountUtil.getUid()}" else spName).let { name ->
            BaseApplicationLike.gApplicationLike.application.getSharedPreferences(name, mode)
        }
        setValue(preferences, key, value)
    }

    private fun <T> setValue(preferences: SharedPreferences, key: String, value: T) {
        preferences.edit().apply {
            // An unsupported type throws before the editor's apply(), so the edit is dropped and
            // nothing is written.
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("This type can't be saved into Preferences")
            }
            // Inside the scope block this resolves to Editor.apply(), which commits to memory at
            // once and to disk in the background.
            apply()
        }
    }
}
