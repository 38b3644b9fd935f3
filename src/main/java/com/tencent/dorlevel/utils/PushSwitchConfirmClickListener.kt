package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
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
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
        extraOnToSetting?.invoke()
    }
}
