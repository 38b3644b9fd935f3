/*
 * Sends the complaint chosen in a NegativeReportDialog for the chat peer, attaching the
 * chat-history JSON captured when the dialog was built, then closes the dialog.
 */
package com.tencent.dorlevel.message.im

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.recommend.negativeReport.NegativeReportDialog
import com.tencent.dorlevel.navigation.recommend.negativeReport.OnComplainListener

class ChatReportComplainListener(
    private val dialog: NegativeReportDialog,
    private val menuListener: ChatMoreMenuListener,
    private val chatReportListJson: String
) : OnComplainListener {
    override fun doComplain(type: String, otherReason: String) {
        // A non-numeric identify becomes 0 for the numeric user id argument, while the raw string
        // is still passed as well.
        NativeTabNetworkUtil.report(
            menuListener.activity,
            menuListener.activity.mIdentify,
            type,
            otherReason,
            "comic_user",
            menuListener.activity.mIdentify.toLongOrNull() ?: 0L,
            chatReportListJson
        )
        dialog.dismiss()
    }
}
