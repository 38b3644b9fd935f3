/*
 * Reports a complaint about one feed item through NativeTabNetworkUtil using the dialog's context,
 * then dismisses the dialog.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.recommend.negativeReport.NegativeReportDialog

/**
 * 负面反馈
 */
internal class ComplainListener(private val dialog: NegativeReportDialog,
        private val feedsId: String,
        private val sourceTag: String,
        private val sourceOrigin: String) : com.tencent.dorlevel.navigation.recommend.negativeReport.OnComplainListener {

    override fun doComplain(type: String, otherReason: String) {
        // A feed id that does not parse as a Long, such as "12a", is sent as -1.
        val feedsIdLong = feedsId.toLongOrNull() ?: -1L
        NativeTabNetworkUtil.report(dialog.context, sourceTag, type, otherReason,
                sourceOrigin, feedsIdLong)
        dialog.dismiss()
    }
}
