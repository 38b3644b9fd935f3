/*
 * Backs a Kotlin delegated property with one SharedPreferences entry. Reads through getValue go to
 * findPreference, and writes through setValue go to putPreference; both use the prefs getter. That
 * getter looks the preferences file up again on every access, so with identify set the file name
 * follows whatever uid AccountProxy reports at that moment. The stored type is chosen from the
 * runtime type of the default or of the value being written.
 */
package com.tencent.dorlevel.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AccountProxy
import com.tencent.dorlevel.AppHolder.AppContextHolder
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class PreferenceDelegate<T>(context: Context, spName: String, key: String, defaultValue: T, identify: Boolean = false, isMultiProcess: Boolean = false) {
    private var spName: String? = spName
    private val context: Context = context.applicationContext
    private var key: String by Delegates.notNull()
    private var identify: Boolean = identify
    private var isMultiProcess: Boolean = isMultiProcess
    private var defaultValue: T = defaultValue

    init {
        this.key = key
    }

    private val prefs: SharedPreferences
        get() {
            // MODE_MULTI_PROCESS is chosen only when the delegate was built with isMultiProcess;
            // otherwise the file is private to the app.
            val mode: Int = if (this.isMultiProcess) {
                Context.MODE_MULTI_PROCESS
            } else {
                Context.MODE_PRIVATE
            }
            // With identify set, each account gets its own preferences file
            val preferenceName: String = if (identify) {
                StringOptimizer.obtainStringBuilder().append(spName).append('_').append(AccountProxy.getUid()).let {
                    StringOptimizer.recycleStringBuilder(it)
                    it.toString()
                }
            } else {
                spName?:""
            }
            return SpConfigManager.spUtils.getSharedPreferences(AppContextHolder.context, preferenceName, mode)
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return findPreference(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(key, value)
    }

    /**
     * The getter is picked from the runtime type of default, so a delegate built with 0L reads
     * with getLong; a null default or an unsupported type such as Double throws.
     */
    private fun findPreference(name: String, default: T): T {
        val res: T? = with(prefs) {
            when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> throw IllegalArgumentException("This type can't be saved into Preferences")
            }
        } as T?
        return res ?: default
    }

    @SuppressLint("CommitPrefEdits")
    private fun putPreference(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")
        }.apply()
    }

    /**
     * After removal the getter returns defaultValue again.
     */
    fun remove2() {
        prefs.edit().remove(key).apply()
    }
}
