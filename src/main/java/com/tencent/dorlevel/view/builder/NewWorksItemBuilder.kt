/*
 * Builds and binds a RecyclerView row that shows three cover images (small left, big centre, small
 * right) and a title for a NewWorkData item. getItemView reads four pixel sizes from resources
 * into fields and then inflates the row. boundDataToItem later passes those fields to loadImg, so
 * binding relies on getItemView having run first on the same builder. A tap on the row opens
 * data.url in a hybrid page when a top activity is available, then notifies the listener and
 * reports. Binding also reports and tells the listener that the item was shown.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.reportData
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.NewWorkData
import com.tencent.dorlevel.widget.LaputaViewHolder

class NewWorksItemBuilder : BaseItemBuilder<NewWorkData>() {
    /**
     * These cover sizes stay 0 until getItemView fills them, and every later bind reuses them.
     */
    var mSmallCoverWidth: Int = 0
    var mSmallCoverHeight: Int = 0
    var mBigCoverWidth: Int = 0
    var mBigCoverHeight: Int = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {
        mSmallCoverWidth = context.resources.getDimensionPixelSize(R.dimen.new_work_item_small_cover_width)
        mSmallCoverHeight = context.resources.getDimensionPixelSize(R.dimen.new_work_item_small_cover_height)
        mBigCoverWidth = context.resources.getDimensionPixelSize(R.dimen.new_work_item_big_cover_width)
        mBigCoverHeight = context.resources.getDimensionPixelSize(R.dimen.new_work_item_big_cover_height)
        return LayoutInflater.from(context).inflate(R.layout.new_works_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: NewWorkData,
                                 mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {

        // Each bind sets a new click listener, so the lambda captures this bind's data rather than
        // a recycled row's.
        holder.itemView.setOnClickListener {
            // If there is no top activity, or its reference is cleared, no page opens, but the
            // listener call and the report below still run.
            GlobalEventManager.topActivity?.get()?.also { activity ->
                HybridHelper.openHybridActivity(activity, data.url)
            }
            // layoutPosition is read when the tap happens, not when the row is bound.
            mOnViewClickListener?.onViewClick(it, data, holder.layoutPosition)
            ReportManager2.reportData(pageId = data.page_Id, moduleId = "", subModuleId = "", objId = "",
                    reportTag = data.reportTag, reportExtra = data.reportExtra)
        }
        loadImg(holder.findView<SimpleDraweeView>(R.id.new_works_item_left_work), data.leftWorkUrl, mSmallCoverWidth, mSmallCoverHeight)
        loadImg(holder.findView<SimpleDraweeView>(R.id.new_works_item_center_work), data.centerWorkUrl, mBigCoverWidth, mBigCoverHeight)
        loadImg(holder.findView<SimpleDraweeView>(R.id.new_works_item_right_work), data.rightWorkUrl, mSmallCoverWidth, mSmallCoverHeight)
        // A title that is empty or only whitespace falls back to the default title string.
        holder.findView<TextView>(R.id.new_works_item_title).text = if (data.title.isNotBlank()) {
            data.title
        } else {
            context.resources.getText(R.string.new_work_item_default_title)
        }
        ReportManager2.reportData(pageId = data.page_Id, moduleId = "", subModuleId = "", objId = "",
                reportTag = data.reportTag, reportExtra = data.reportExtra)
        ReportManager2.reportData(pageId = data.page_Id, moduleId = "", subModuleId = "", objId = "",
                reportTag = data.reportTag, reportExtra = data.reportExtra)
        // onViewShown is called with an empty string and 0 on every bind, using the holder's
        // current layout position.
        mOnViewClickListener?.onViewShown("", holder.layoutPosition, 0, data)
    }
}
