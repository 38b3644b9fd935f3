/*
 * Builds one tips row in a RecyclerView list. It inflates item_tips_layout, fills its
 * SUBaseCommonTips view from TipsData, and routes both the close click and the button click to the
 * shared OnViewClickListener, passing the data and the row's adapter position.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.tips.SUBaseCommonTips
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.TipsData
import com.tencent.dorlevel.widget.LaputaViewHolder

class TipsItemBuilder : BaseItemBuilder<TipsData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.item_tips_layout, parent, false)

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: TipsData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int,
                                 tabName: String, third_id: String, itemStyle: ItemStyle?) {
        val tips = holder.findView<SUBaseCommonTips>(R.id.tip_item)
        tips.setLeftIconDrawable(tips.resources.getDrawable(data.leftImgResId))
        // A nonzero tipsTextResId takes priority. Zero means there is no resource, so the plain
        // tipsText string is shown instead.
        val tip = if (data.tipsTextResId != 0) context.resources.getString(data.tipsTextResId)
        else
            data.tipsText
        tips.setTipsText(
                tip
        )
        tips.setButtonText(
                context.resources.getString(data.btnTextResId)
        )
        // INVISIBLE hides the close button but keeps its space in the layout, whereas GONE would
        // let the row reflow.
        tips.setCloseVisibility(if (data.closeVisible) View.VISIBLE else View.INVISIBLE)
        tips.setBaseCommonTipsClickListener(object : SUBaseCommonTips.SUBaseCommonTipsClickListener {
            override fun onCloseClick(v: View) {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // reflects later moves. Both callbacks send the same arguments, so the listener
                // can only tell them apart by the clicked view v.
                mOnViewClickListener?.onViewClick(v, data, holder.adapterPosition)
            }

            override fun onCommonTipsButtonClick(v: View) {
                mOnViewClickListener?.onViewClick(v, data, holder.adapterPosition)
            }
        })
    }

}
