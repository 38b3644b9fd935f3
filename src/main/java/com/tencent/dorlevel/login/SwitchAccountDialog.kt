package com.tencent.dorlevel.login

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R

/**
 * Asks whether to sign in with the account an outside link names. The caller sets the content view
 * (R.layout.dialog_switch_account) first, then the message, the button text and the listeners.
 */
class SwitchAccountDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    fun setMessage(message: String) {
        findViewById<TextView>(R.id.switch_account_message)?.text = message
    }

    fun setRightBtnText(text: String) {
        findViewById<TextView>(R.id.switch_account_right_btn)?.text = text
    }

    fun setRightBtnClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.switch_account_right_btn)?.setOnClickListener(listener)
    }

    fun setLeftBtnClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.switch_account_left_btn)?.setOnClickListener(listener)
    }
}
