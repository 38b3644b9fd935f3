/*
 * Builds a summary row from base_summary_item. It puts TitleHintData's text into the summary
 * TextView and sets that view's bottom padding from data.paddingDp, converted with
 * ViewUtil.dip2px. The other three paddings are kept as they are.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.TitleHintData
import com.tencent.dorlevel.widget.LaputaViewHolder

class TitleHintItemBuilder : BaseItemBuilder<TitleHintData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.base_summary_item, parent, false)

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: TitleHintData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int,
                                 tabName: String, third_id: String, itemStyle: ItemStyle?) {
        val view = holder.findView<TextView>(R.id.summary)
        view.text = data.text
        val summary = holder.findView<TextView>(R.id.summary)
        // The left, top and right paddings are read back from the view, so only the bottom
        // changes. Setting it on every bind stops a recycled row from keeping a previous item's
        // padding.
        summary.setPadding(summary.paddingLeft, summary.paddingTop, summary.paddingRight,
                ViewUtil.dip2px(context, data.paddingDp.toFloat()))
    }

}
