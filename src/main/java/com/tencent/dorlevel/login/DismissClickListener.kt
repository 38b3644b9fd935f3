/*
 * Closes the SwitchAccountDialog it was built with when onViewClick fires; the clicked view is
 * ignored and may be null.
 */
package com.tencent.dorlevel.login

import android.view.View
import com.tencent.dorlevel.widget.AvoidRepeatClickListener

/**
 * 点击关闭弹窗
 */
class DismissClickListener : AvoidRepeatClickListener {
    private val dialog: SwitchAccountDialog

    constructor(dialog: SwitchAccountDialog) {
        this.dialog = dialog
    }

    override fun onViewClick(v: View?) {
        dialog.dismiss()
    }
}
