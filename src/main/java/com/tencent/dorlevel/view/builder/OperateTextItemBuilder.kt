/*
 * Builds and fills text rows for a RecyclerView list of OperationTextItemData. getItemView only
 * inflates item_operate_text with the parent's layout params. boundDataToItem sets the title and
 * turns data.category into a short type label with a coloured background. Each bind then sends a
 * business report in the same form as the picture card, with its own page_item_idx.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.OperationTextItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class OperateTextItemBuilder : BaseItemBuilder<OperationTextItemData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false, so the row is not added to the parent here, but the parent still
        // provides the layout params.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_operate_text, parent, false)

        return view
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: OperationTextItemData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {

        // The title view gets data.title as it is. When the title is null, only the report key
        // below falls back to an empty string.
        val title = holder.findView(R.id.title) as TextView
        var type = holder.findView(R.id.type) as TextView
        title.text = data.title
        // Categories 1 to 4 set the label and its colour. Any other value clears the label
        // and its background.
        when (data.category) {
            1 -> {
                type.text = "标签"
                type.setBackgroundResource(R.drawable.topic_label_blue)
            }
            2 -> {
                type.text = "活动"
                type.setBackgroundResource(R.drawable.topic_label_red)
            }
            3 -> {
                type.text = "话题"
                type.setBackgroundResource(R.drawable.topic_label_blue)
            }
            4 -> {
                type.text = "专题"
                type.setBackgroundResource(R.drawable.topic_label_red)
            }
            else -> {
                // This branch matters because a reused row view would otherwise keep the previous
                // item's label and colour. Resource id 0 removes the background.
                type.text = ""
                type.setBackgroundResource(0)
            }
        }

        // Only the item data and the layout position vary per call. A null title is reported as an
        // empty key.
        ReportManager.reportBizData(page_id = "101", kb_create_id = "10198765432101",
            ele_item_idx = "3", page_item_idx = "30002",
            obj_type = data.reportObjType,
            ret_id = data.reportRetId,
            obj_id = holder.layoutPosition.toString(),
            key = data.title ?: "",
            test_id = "1"
        )

    }
}
