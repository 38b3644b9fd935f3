package com.tencent.dorlevel.utils

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.widget.CommonLoginDialog

/**
 * Cancel button of the push switch tip: closes the dialog and runs [extraOnCancel].
 */
class PushSwitchRefuseClickListener(
    private val dialog: CommonLoginDialog, private val activity: Activity,
    private val extraOnToSetting: (() -> Unit)?, private val extraOnCancel: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        extraOnCancel?.invoke()
    }
}
