/*
 * Reads and writes single typed values in named SharedPreferences files through one lazily built
 * SharedPrefConfig. getValue and setValue both work out the file name, which can be suffixed with
 * the account uid, and the open mode. They then fetch the preferences from spUtils and dispatch on
 * the runtime type of the default or the value. spUtils decides whether to use the system
 * SharedPreferences when it is first built, and decides again each time isCommonConfigReady is set
 * to true.
 */
package com.tencent.dorlevel.utils.view

import android.content.Context.MODE_MULTI_PROCESS
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AccountProxy
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.appConfigProxy2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.shareprefrence.core.SharedPrefConfig

object SpConfigManager {

    /** Callers reach this object as SpConfigManager.instance. */
    val instance: SpConfigManager
        get() = this

    // Only a "ready" signal is taken; it re-evaluates whether the system SharedPreferences are used.
    var isCommonConfigReady = false
        set(value) {
            // Assigning false does nothing, so the flag can never go back from true. The field is
            // set before shouldUseSystemSp runs, so the remote config branch is taken.
            if (value) {
                field = value
                val useSystemSp = this.shouldUseSystemSp()
                spUtils.setUseSystemSp(useSystemSp)
            }
        }

    /**
     * Built on first access. Every setter runs before setUseSystemSp, so the instance is fully
     * configured before the choice is made.
     */
    val spUtils: SharedPrefConfig by lazy {
        SharedPrefConfig.getInstance().apply {
            setApplication(AppHolder.get())
            setLogger(LogUtil)
            setProcessChecker(HijackForceFeature())
            setStatsReporter(ThreadManager2)
            setMainPackageName(AppHolder.get().packageName)
            // If spUtils is first touched before the common config is ready, this passes true.
            setUseSystemSp(shouldUseSystemSp())
        }
    }

    private fun shouldUseSystemSp(): Boolean {
        if (!this.isCommonConfigReady) {
            return true
        } else {
            // The system preferences are used when either config value is true.
            val forceUseSystemSp = appConfigProxy2.getValue("sp_config", "use_system_sp", false)
            val inWhiteList = appConfigProxy2.getValue("sp_config", "sp_white_list")
            LogUtil.warn(ClassNameUtils.getClassName(this), StringOptimizer.obtainStringBuilder().append("useSystemSp(), forceUseSystemSp (").append(forceUseSystemSp).append("), inWhiteList(").append(inWhiteList).append(')').also { StringOptimizer.recycleStringBuilder(it) }.toString())
            return forceUseSystemSp || inWhiteList
        }
    }

    /**
     * Only builds a delegate with the same naming parameters. Nothing is read or written here.
     */
    fun <T> createPreference(spName: String,
                             key: String, default: T, identify: Boolean = true, isMultiProcess: Boolean = false) =
            PreferenceDelegate<T>(
                    AppHolder.get(),
                    spName,
                    key,
                    default,
                    identify,
                    isMultiProcess)

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    private fun <T> readValue(preferences: SharedPreferences, key: String, default: T): T {
        // The branch follows the runtime type of default, so a null default or a type like Double
        // throws IllegalArgumentException. getString can return null, and the check below then
        // falls back to default.
        val res = when (default) {
            is Long     -> preferences.getLong    (key, default)
            is String   -> preferences.getString  (key, default)
            is Int      -> preferences.getInt     (key, default)
            is Boolean  -> preferences.getBoolean (key, default)
            is Float    -> preferences.getFloat   (key, default)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")
        } as? T
        return if (res != null) res else default
    }

    fun <T> getValue(spName: String,
                             key: String, default: T, identify: Boolean = true,
                             isMultiProcess: Boolean = false): T {
        // MODE_MULTI_PROCESS is added on top of MODE_PRIVATE only when the caller asks for it.
        val flag = if (isMultiProcess) MODE_PRIVATE or MODE_MULTI_PROCESS else MODE_PRIVATE
        // With identify true, a name "settings" and uid 123 become "settings_123". setValue builds
        // the name the same way, so a read and a write with the same arguments reach the same
        // file.
        @Suppress("NAME_SHADOWING") val spName = if (identify) StringOptimizer.obtainStringBuilder()
                .append(spName)
                .append('_')
                .append(AccountProxy.getUid())
                .also { StringOptimizer.recycleStringBuilder(it) }.toString() else spName
        val preferences = spUtils.getSharedPreferences(AppHolder.get(), spName, flag)
        return readValue(preferences, key, default)
    }

    private fun <T> writeValue(preferences: SharedPreferences, key: String, value: T) {
        // Each put returns the editor, so the commit below is the editor's apply, which writes
        // asynchronously. An unsupported type throws before anything is committed.
        with(preferences.edit()) {
            when (value) {
                is Long     -> putLong    (key, value)
                is String   -> putString  (key, value)
                is Int      -> putInt     (key, value)
                is Boolean  -> putBoolean (key, value)
                is Float    -> putFloat   (key, value)
                else -> throw IllegalArgumentException("This type can't be saved into Preferences")
            }.apply()
        }
    }

    /**
     * Uses the same mode and uid suffix rules as getValue, so values written here can be read back
     * with the same arguments.
     */
    fun <T> setValue(spName: String, key: String, value: T, identify: Boolean = true, isMultiProcess: Boolean = false) {
        val flag = if (isMultiProcess) MODE_PRIVATE or MODE_MULTI_PROCESS else MODE_PRIVATE
        @Suppress("NAME_SHADOWING") val spName = if (identify) StringOptimizer.obtainStringBuilder()
                .append(spName)
                .append('_')
                .append(AccountProxy.getUid())
                .also { StringOptimizer.recycleStringBuilder(it) }.toString() else spName
        val preferences = spUtils.getSharedPreferences(AppHolder.get(), spName, flag)
        writeValue(preferences, key, value)
    }
}
