/*
 * Submits a complaint about the profile owner shown in the handler's fragment, then closes the
 * report dialog that raised it.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.recommend.negativeReport.NegativeReportDialog
import com.tencent.dorlevel.navigation.recommend.negativeReport.OnComplainListener

internal class ShareComplainListener(private val dialog: NegativeReportDialog, private val handler: ShareItemClickHandler) : OnComplainListener {
    override fun doComplain(type: String, otherReason: String) {
        // The uin is passed twice, once as text, and the dialog closes without waiting for the
        // request.
        NativeTabNetworkUtil.submitComplain(handler.configurator.activity, MeTabFragment.getUin(handler.configurator.fragment).toString(), type, otherReason, "comic_user", MeTabFragment.getUin(handler.configurator.fragment))
        dialog.dismiss()
    }
}
