package com.tencent.dorlevel.privacy

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.R

/**
 * Whether the user has agreed to the privacy terms (kept in shared preferences), and the dialog
 * that asks. Nothing of the app is initialised before the agreement.
 */
object PrivacyManager {
    private const val SP_NAME = "privacy"
    private const val KEY_AGREED = "privacy_agreed"

    @JvmField
    val instance: PrivacyManager = this

    private fun prefs() = AppHolder.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun isAgreed(): Boolean = prefs().getBoolean(KEY_AGREED, false)

    fun isPrivacyAgreed(): Boolean = isAgreed()

    @JvmStatic
    fun setAgreed(agreed: Boolean) {
        prefs().edit().putBoolean(KEY_AGREED, agreed).apply()
    }

    /**
     * Agreeing stores the agreement and calls [onAgreed]; disagreeing closes the activity.
     */
    fun showPrivacyDialog(activity: Activity, onAgreed: () -> Unit) {
        AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_dialog_agree) { _, _ ->
                    setAgreed(true)
                    onAgreed()
                }
                .setNegativeButton(R.string.privacy_dialog_disagree) { _, _ -> activity.finish() }
                .show()
    }
}
