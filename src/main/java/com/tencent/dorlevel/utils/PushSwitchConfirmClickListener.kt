package com.tencent.dorlevel.utils

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.widget.CommonLoginDialog

/**
 * Confirm button of the push switch tip: closes the dialog, opens the app's notification settings
 * and then runs [extraOnToSetting].
 */
class PushSwitchConfirmClickListener(
    private val dialog: CommonLoginDialog, private val activity: Activity,
    private val extraOnToSetting: (() -> Unit)?, private val extraOnCancel: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.startActivity(NotificationSettingUtils.getSettingIntent(activity))
        extraOnToSetting?.invoke()
    }
}
