package com.tencent.dorlevel.utils

import android.content.Context
import android.view.View

/**
 * Opens the privacy policy from the privacy dialog text.
 */
class PrivacyProtocolClickListener(private val context: Context, private val systemBrowser: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same page as the privacy policy entry of the mine tab.
        DialogUtils.openUrl(context, "https://privacy.example/document/priview/322ea30321e74eb69fd2821bf98ae1d4", systemBrowser)
    }
}
