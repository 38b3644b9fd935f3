/*
 * Keeps the reader's read mode and auto-pay flag. The read mode is read once, when the object is
 * built, from the current user's preference file, and it only lives in memory until saveReadMode
 * writes it back. autoPay is a property delegated to a shared preference.
 */
package com.tencent.dorlevel.reader.pay

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.resource.ReaderBaseSetting
import com.tencent.dorlevel.utils.SharedPrefHelper
import com.tencent.dorlevel.utils.view.SpConfigManager

class ReaderSetting : ReaderBaseSetting() {
    /**
     * The stored value is clamped to 0..3, so a saved 5 loads as 3 and a saved -1 loads as 0.
     */
    private var readMode2: Int = Math.max(0, Math.min(load("reader_mode", 0), 3))
    override var readMode: Int
        get() {
            return readMode2
        }
        set(value) {
            readMode2 = value
        }
    var brightValue: Int = 0//亮度--不保存
    fun saveReadMode() {
        save("reader_mode", readMode)
        lastSavedMode = readMode
    }

    companion object {
        private var lastSavedMode: Int = 0

        private val preference = SpConfigManager.instance.createPreference("reader_settings", "reader_auto_pay", false)

        var autoPay: Boolean by preference

        fun <T> load(key: String, default: T): T {
            return SharedPrefHelper.get(prefsName, key, default)
        }

        fun <T> save(key: String, value: T) {
            SharedPrefHelper.save(prefsName, key, value)
        }

        // Settings are stored per logged-in user
        private val prefsName: String
            get() {
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("reader_settings_").append(AccountUtil.LoginState.getUid())
                StringOptimizer.recycleStringBuilder(sb)
                return sb.toString()
            }
    }
}
