/*
 * Holds reader settings that are stored per account. The read mode is loaded and clamped when an
 * instance is created. saveReadMode writes it back and copies it into the shared currentReadMode
 * field. autoPay is the one setting kept in the fixed settings file instead of an account-specific
 * one.
 */
package com.tencent.dorlevel.reader.data

import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.SharedPrefHelper
import com.tencent.dorlevel.utils.extensions.PreferenceExt

class ReaderSettingInfo {
    /**
     * The loaded value is clamped to 0..3, so a stored 5 becomes 3 and -1 becomes 0. An absent key
     * gives READ_MODE_SCROLL, which is 0.
     */
    var readMode = Math.max(0, Math.min(load("reader_mode", READ_MODE_SCROLL), READ_MODE_END))
    var brightValue: Int = 0

    fun saveReadMode() {
        save("reader_mode", readMode)
        currentReadMode = readMode
    }

    companion object {
        const val SP_NAME_READER_SETTINGS = "reader_settings"
        const val SP_KEY_BULK_PURCHASE_EXPANDED = "reader_bulk_purchase_expanded"

        const val READ_MODE_BEGIN= 0
        const val READ_MODE_SCROLL = READ_MODE_BEGIN
        const val READ_MODE_PAGER = 1
        const val READ_MODE_JAPANESE = 2
        const val READ_MODE_END = 3

        var currentReadMode: Int = 0

        private const val TAG = "ReaderSettingInfo"

        var autoPay: Boolean by PreferenceExt.preference(SP_NAME_READER_SETTINGS, "reader_auto_pay", false)

        fun <T> load(key: String, def: T): T {
            return SharedPrefHelper.get(configName, key, def)
        }

        fun <T> save(key: String, data: T) {
            SharedPrefHelper.save(configName, key, data)
        }

        /**
         * The name is rebuilt on every access, so when the account uid changes, load and save move
         * to another file.
         */
        private val configName: String
            get() = "$SP_NAME_READER_SETTINGS${"_${AccountUtil.getUid()}"}"
    }

}
