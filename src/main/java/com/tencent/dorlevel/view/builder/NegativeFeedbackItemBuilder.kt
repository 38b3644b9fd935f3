/*
 * Binds one row of a negative feedback option list by inflating its layout, showing the option's
 * title and hiding the separator under the last row.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.NegativeFeedbackData
import com.tencent.dorlevel.widget.LaputaViewHolder

class NegativeFeedbackItemBuilder : BaseItemBuilder<NegativeFeedbackData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_negative_feedback_second_list, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: NegativeFeedbackData,
                                 mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {

        val textView = holder.findView<TextView>(R.id.negative_feedback_second_list_item)
        textView.text = data.title

        val line = holder.findView<View>(R.id.negative_feedback_second_list_separator)
        // Visibility is set in both branches because holders are recycled. A row that was once
        // last would otherwise keep its separator hidden after being rebound to a middle item.
        line.visibility = if (data.isLastItem) View.GONE else View.VISIBLE
    }
}
