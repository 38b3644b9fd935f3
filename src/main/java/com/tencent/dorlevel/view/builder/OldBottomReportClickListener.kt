/*
 * Handles a tap on the old bottom bar's report text. It tells the shared listener, if there is
 * one, and then sends a business report built from the post's fields and from the page and fourth
 * ids that the item builder works out.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

internal class OldBottomReportClickListener(private val textView: TextView, private val builder: PostItemBuilder, private val data: PostData, private val listener: OnViewClickListener?, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (listener != null) {
            // The stored text view, not the tapped view, is passed to the listener.
            listener.onViewClick(textView, data, holder.layoutPosition)
        }
        // This report is sent whether or not a listener is set.
        ReportManager.reportBizData(pageId = builder.getPageId(data),
                posId = data.reportPosition,
                part2 = "2",
                eventCode = "20025",
                part3 = data.sourceId,
                obj = "5",
                reportObjType = data.reportObjType,
                reportRetId = data.reportRetId,
                reportToUin = data.reportToUin,
                fourth_id = builder.getFourthId(data),
                attr_str1 = data.itemState.toString(),
                part5 = "1")
    }
}
