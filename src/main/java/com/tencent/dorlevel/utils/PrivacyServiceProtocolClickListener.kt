package com.tencent.dorlevel.utils

import android.content.Context
import android.view.View

/**
 * Opens the platform service (user) agreement from the privacy dialog text.
 */
class PrivacyServiceProtocolClickListener(private val context: Context, private val systemBrowser: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same page as the user agreement entry of the mine tab.
        DialogUtils.openUrl(context, "https://app.example/pages/app/user/agreement.html?_bdwv=1", systemBrowser)
    }
}
