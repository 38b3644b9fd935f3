/*
 * Binds one TopCircleData entry to an inflated top-circle list row: name, two subhead lines, a
 * 62dp cover, an optional button and up to two operation entries. boundDataToItem runs the bind
 * steps, then installs the row click handler, and when businessId is 0 sends a search report. Each
 * optional view has its visibility set on every path, so a recycled row never keeps views shown
 * for a previous entry.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.TopCircleData
import com.tencent.dorlevel.widget.LaputaViewHolder

class TopCircleItemBuilder : BaseItemBuilder<TopCircleData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // Passing parent with attachToRoot false lets the layout's params apply while leaving the
        // RecyclerView to attach the view.
        return LayoutInflater.from(context).inflate(R.layout.top_circle_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: TopCircleData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        bindName(holder, data)
        bindSubhead(holder, data)
        bindCover(data, holder, context)
        bindBtn(holder, data)
        bindOperationList(holder, data)
        // The listener is replaced on every bind so it captures the current data; adapterPosition
        // is read when the click happens, not when the row is bound.
        holder.itemView.setOnClickListener {
            HybridHelper.openHybridActivity(context, data.btnText)
            mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }

        // This report is sent while binding, each time the row is bound, with the layout position
        // passed as a string.
        if (businessId == 0) {
            reportClickAboutSearch(tabName, third_id,
                    objType = data.reportObjType, retId = data.reportRetId, extInfo = "",
                    layoutPosition = holder.layoutPosition.toString())
        }
    }

    private fun bindOperationList(holder: LaputaViewHolder, data: TopCircleData) {
        val operationList = holder.findView<View>(R.id.top_circle_operation_list)
        val operation1 = holder.findView<TextView>(R.id.top_circle_operation1)
        val operation2 = holder.findView<TextView>(R.id.top_circle_operation2)
        val label1 = holder.findView<TextView>(R.id.top_circle_label1)
        val label2 = holder.findView<TextView>(R.id.top_circle_label2)
        // An empty list hides the whole container, so the inner operation and label views are left
        // untouched.
        if (data.operationList.isEmpty()) {
            operationList.visibility = View.GONE
        } else {
            operationList.visibility = View.VISIBLE
            // At most the first two operations are shown
            bindOperation(data.operationList.getOrNull(0), operation1, label1)
            // getOrNull yields null past the end, so with one operation the second entry and its
            // label are both hidden.
            bindOperation(data.operationList.getOrNull(1), operation2, label2)
        }
    }

    private fun bindOperation(info: TopCircleData.OperationInfo?, operation: TextView, label: TextView) {
        // A null info hides both views. Otherwise the operation shows its id, and the label
        // appears only when the category text is non-empty.
        if (info != null) {
            operation.visibility = View.VISIBLE
            operation.text = info.id
            if (info.getCategoryTextStr().isNotEmpty()) {
                label.visibility = View.VISIBLE
                label.text = info.getCategoryTextStr()
            } else {
                label.visibility = View.GONE
            }
        } else {
            operation.visibility = View.GONE
            label.visibility = View.GONE
        }
    }

    private fun bindBtn(holder: LaputaViewHolder, data: TopCircleData) {
        val btn: Button = holder.findView(R.id.top_circle_btn)
        // isNotBlank treats a whitespace-only subhead2 as absent, so the button is hidden.
        if (data.subhead2.isNotBlank()) {
            btn.text = data.subhead2
            btn.visibility = View.VISIBLE
        } else {
            btn.visibility = View.GONE
        }
    }

    private fun bindCover(data: TopCircleData, holder: LaputaViewHolder, context: Context) {
        // Without a cover image, a built-in icon is chosen by the circle type
        val topUrl = if (data.cover.isNotBlank()) {
            ImageUrlUtils.getImageUri(data.cover)
        } else {
            // Type 0 selects the label icon; any other type value selects the topic icon.
            if (data.type == 0) {
                ImageLoader.getDrawableUri(R.drawable.top_circle_label_icon)
            } else {
                ImageLoader.getDrawableUri(R.drawable.top_circle_topic_icon)
            }
        }
        // Width and height are both 62dp, converted to pixels for this context.
        ImageLoader.loadImage(holder.findView<DraweeView<*>>(R.id.top_circle_cover), topUrl, ConvertUtil.dp2px(62f, context), ConvertUtil.dp2px(62f, context))
    }

    private fun bindSubhead(holder: LaputaViewHolder, data: TopCircleData) {
        holder.findView<TextView>(R.id.top_circle_subhead1).text = data.name
        holder.findView<TextView>(R.id.top_circle_subhead2).text = data.subhead1
    }

    private fun bindName(holder: LaputaViewHolder, data: TopCircleData) {
        holder.findView<TextView>(R.id.top_circle_name).text = StringUtil.setHighLightText(data.keyWord, data.url)
    }

}
