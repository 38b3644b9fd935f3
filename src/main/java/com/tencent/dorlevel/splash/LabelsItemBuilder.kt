/*
 * Binds one selectable label row in a RecyclerView list. Each bind shows the item's guide name,
 * passes clicks on the name to the optional listener together with the item and its position, and
 * switches the background, check icon and text colour by the item's selection flag.
 */
package com.tencent.dorlevel.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder

class LabelsItemBuilder : BaseItemBuilder<LabelsData>() {
    /**
     * attachToRoot is false because the RecyclerView adds the row to its parent itself.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View = LayoutInflater.from(context).inflate(R.layout.item_splash_label, parent, false)

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: LabelsData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        val rootLayout = holder.findView(R.id.root_view) as RelativeLayout
        val nameText = holder.findView(R.id.channel_name) as TextView
        val chooseImage = holder.findView(R.id.choose) as ImageView
        // A missing guideInfo or name shows an empty label, so no text is left over from a
        // recycled row.
        nameText.text = data.guideInfo?.name ?: ""
        nameText.setOnClickListener {
            // adapterPosition is read when the click happens, so a row that has moved since
            // binding reports where it is now.
            mOnViewClickListener?.onViewClick(nameText, data, holder.adapterPosition)
        }
        // Both branches set all three properties, so a recycled view never keeps the previous
        // item's selected look.
        if (data.isSelect) {
            rootLayout.setBackgroundResource(R.drawable.label_choose_bg)
            chooseImage.setBackgroundResource(R.drawable.label_choose_icon)
            nameText.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            rootLayout.setBackgroundResource(R.drawable.label_un_choose_bg)
            chooseImage.setBackgroundResource(R.drawable.label_un_choose_icon)
            nameText.setTextColor(ContextCompat.getColor(context, R.color.label_un_choose_text_color))
        }
    }
}
