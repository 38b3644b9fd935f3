/*
 * Binds one entrance item. It finds the icon view and registers it with the holder's container
 * when the holder is a LaputaVisibleVIewHolder. It then sets the loading and error drawables,
 * starts the icon load and writes the name label.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.image.VisibleMultifunctionImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.data.EntranceItem
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder

//入口
class FeedsEntranceItemBuilder : BaseItemBuilder<EntranceItem>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_entrance_item, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: EntranceItem,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        val icon = holder.findView<VisibleMultifunctionImageView>(R.id.entrance_icon)
        val visibleHolder = holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder
        // Skipped silently when the holder is another LaputaViewHolder type or has no container,
        // and the icon then stays unregistered.
        visibleHolder?.container?.bindChild(icon)

        // Both drawables are set before setImageUrl so they are in place when the load starts;
        // they are set again on every bind.
        icon.setPlaceHolderDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_s))
        icon.setFailedDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_s))
        icon.setImageUrl(data.iconUrl)
        holder.findView<TextView>(R.id.entrance_text).text = data.name
    }
}
