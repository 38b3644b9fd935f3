/*
 * Renders an activity tip row as its content text, optionally followed by a label and a colored
 * count-down string, and reports a page event for tips whose type is 1. The base builder's
 * contract is followed: getItemView inflates the row layout, then boundDataToItem fills it for
 * each bound item.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.im.model.utils.TimeUtils
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.reportData
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ActivityTipData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ActivityTipItemBuilder : BaseItemBuilder<ActivityTipData>() {

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: ActivityTipData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        val spannableStringBuilder = SpannableStringBuilder(data.content)
        // A count-down of zero or less, or a null result from TimeUtils.getCountDownTime, leaves
        // the content shown without any label.
        if (data.countDownTime > 0) {
            TimeUtils.getCountDownTime(data.countDownTime)?.let { countDownTime ->
                spannableStringBuilder.append(context.getString(R.string.free_for_limit_count_down))
                // Only the count-down text itself is colored
                val firstSpanIndex = spannableStringBuilder.length
                // The span ends are computed before the count-down is appended. For example,
                // content of 10 chars plus a 5-char label gives 15, and a 5-char count-down gives
                // 20.
                val secondSpanIndex = firstSpanIndex + countDownTime.length
                val countDownFrontColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.activity_tip_item_count_down_color))
                spannableStringBuilder.append(countDownTime)
                // INCLUSIVE_EXCLUSIVE makes text inserted at index 15 take the color, while text
                // appended after index 20 does not.
                spannableStringBuilder.setSpan(
                    countDownFrontColorSpan,
                    firstSpanIndex,
                    secondSpanIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        holder.findView<TextView>(R.id.activity_tip_item_content).text = spannableStringBuilder
        // Only type 1 reports, and it reports again on every bind, with empty oper ids.
        if (data.type == 1) {
            ReportManager2.reportData(page_ID = data.page_Id, oper_id = "", oper_obj_id = "")
        }
    }

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.activity_tip_item, parent, false)
    }
}
