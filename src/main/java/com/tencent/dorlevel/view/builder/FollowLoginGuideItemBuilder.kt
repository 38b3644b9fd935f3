/*
 * Inflates and binds the follow-tab login guide row in a RecyclerView. Binding sends taps on the
 * tips container and on its close view to one shared OnViewClickListener with the same data and
 * position, so the listener can tell the two apart only by the view it receives.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.tips.SUBaseCommonTips
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.FollowTabLoginGuideData
import com.tencent.dorlevel.widget.LaputaViewHolder

class FollowLoginGuideItemBuilder : BaseItemBuilder<FollowTabLoginGuideData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.follow_login_guide, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: FollowTabLoginGuideData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        val button = holder.findView<View>(R.id.su_common_tips_button)
        // A child view that is not clickable does not consume touches, so taps on the button reach
        // the container's listener below.
        button.isClickable = false
        val container = holder.findView<SUBaseCommonTips>(R.id.login_view_container) as SUBaseCommonTips
        container.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves of the row.
            mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
        val close = holder.findView<View>(R.id.su_common_tips_close)
        close.setOnClickListener {
            mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
        ReportManager2.report("", actionId = "", subActionId = "")

    }
}
