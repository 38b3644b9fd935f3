/*
 * Shows a report dialog for one danmaku and passes the user's actions on. Reason clicks and the
 * final complaint go to the optional event receiver, and closing the dialog is broadcast on RxBus.
 * The listener holds the report data and the dialog, so a complaint can post its event and then
 * close the dialog.
 */
package com.tencent.dorlevel.danmaku

import android.content.Context
import com.tencent.dorlevel.danmaku.jubao.DanmakuReportData
import com.tencent.dorlevel.danmaku.jubao.DanmakuReportEvent
import com.tencent.dorlevel.danmaku.jubao.DanmakuReporter
import com.tencent.dorlevel.danmaku.model.ReportReason
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.navigation.recommend.negativeReport.NegativeReportDialog
import com.tencent.dorlevel.navigation.recommend.negativeReport.OnComplainListener

/**
 *日能弹幕举报
 */
class BoodoDanmakuReporter : DanmakuReporter {

    override fun showReportDialog(context: Context, data: DanmakuReportData, eventHandler: IBoodoEventReceiver?) {

        // Types 1 and 2 pass through unchanged, and any other type, such as 5, becomes reason type
        // 0.
        val reasonType = when (data.type) {
            1 -> 1
            2 -> 2
            else -> 0
        }

        val dlg = NegativeReportDialog(context, 4, reasonType, data.extra)
        dlg.setOnComplainListener(object : OnComplainListener {
            override fun onDismiss() {
                RxBus.instance.post(DanmakuReportEvent(2))
            }

            override fun onReasonClick(type: String, otherReason: String, position: Int) {
                // The callback position starts at zero, so the first reason is posted as 1.
                eventHandler?.postEvent(8, position + 1)
            }

            override fun doComplain(type: String, otherReason: String) {
                eventHandler?.postEvent(9, data.danmakuId, ReportReason(type, otherReason))
                dlg.dismiss()
            }
        })
        dlg.show()
    }
}
