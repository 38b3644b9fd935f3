/*
 * Saves and reads single values in named private SharedPreferences. The typed accessor is chosen
 * from the runtime type of the value or the default.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import com.tencent.dorlevel.AppHolder

object SharedPrefHelper {

  fun <T> save(spName: String, key: String, value: T) {
    AppHolder.AppContextHolder.get().getSharedPreferences(spName, Context.MODE_PRIVATE).edit().apply {
      // Types other than Boolean, String, Int, Long and Float match no branch, so nothing is put,
      // yet apply() still commits the empty edit.
      when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
      }
      apply()
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> get(spName: String, key: String, defaultValue: T): T {
    AppHolder.AppContextHolder.get().getSharedPreferences(spName, Context.MODE_PRIVATE).apply {
      // The default's type selects the getter. Any other type returns the default without reading,
      // and a null stored String also falls back to the default.
      return when (defaultValue) {
        is Boolean -> getBoolean(key, defaultValue) as T
        is String -> (getString(key, defaultValue) ?: defaultValue) as T
        is Int -> getInt(key, defaultValue) as T
        is Long -> getLong(key, defaultValue) as T
        is Float -> getFloat(key, defaultValue) as T
        else -> defaultValue
      }
    }
  }
}
