/*
 * Handles a click on a report label by first forwarding it to the listener, with the label as the
 * view, and then sending a tracking event built from the post's report fields and two values that
 * the builder derives from the post.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ReportClickListener<T : PostData>(
    private val label: TextView,
    private val builder: BasePostItemBuilder<T>,
    private val data: T,
    private val listener: OnViewClickListener?,
    private val holder: LaputaViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // The event below is sent even when the listener is null.
        listener?.onViewClick(label, data, holder.layoutPosition)
        val pageId = builder.getPageId(data)
        val reportSecondId = data.reportSecondId
        val reportObjType = data.reportObjType
        val reportRetId = data.reportRetId
        val reportSource = builder.getReportSource(data)
        val reportToUin = data.reportToUin
        // The post's sourceId is sent as the event's sourceId.
        val spare = data.sourceId
        // The item state is sent in its string form.
        val state = data.itemState.toString()
        // preTabId, prePageId, sourceType and extInfo are always sent empty.
        ReportManager2.reportEvent(
            pageId = pageId,
            position = data.reportPosition,
            preTabId = "",
            prePageId = "",
            sourceId = spare,
            sourceType = "",
            objType = reportObjType,
            retId = reportRetId,
            secondId = reportSecondId,
            source = reportSource,
            toUin = reportToUin,
            itemState = state,
            extInfo = "")
    }
}
