/*
 * Binds one channel entry of a channel-editing list: getItemView inflates the row and
 * boundDataToItem fills it in. A selected entry that is not the my-channel tab gets no delete icon
 * and no row click, while every other entry shows an icon and sends both icon and row clicks to
 * the supplied listener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.MyChannelTabManager
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.widget.LaputaViewHolder

class MyChannelItemBuilder : BaseItemBuilder<ChannelData>() {
    /**
     * The view is inflated with attachToRoot false, so it stays unattached and only takes its
     * layout params from parent.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View = LayoutInflater.from(context).inflate(R.layout.item_my_channel, parent, false)

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: ChannelData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        holder.findView<TextView>(R.id.tab_text).text = data.behavTabId
        when {
            // Bound views are reused, so this branch clears any row listener that an earlier
            // binding set; without it this entry could still send row clicks.
            data.isSelect && !MyChannelTabManager.isMyChannelTab(data) -> {
                holder.findView<View>(R.id.delete_img).setVisibility(false)
                holder.findView<RelativeLayout>(R.id.rl_my_channel).setOnClickListener(null)
            }
            else -> {
                val imageView = holder.findView<ImageView>(R.id.delete_img)
                imageView.setVisibility(true)
                if (MyChannelTabManager.isMyChannelTab(data)) {
                    imageView.setImageResource(R.drawable.mtab_delete)
                } else {
                    imageView.setImageResource(R.drawable.icon_minus)
                }
                imageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // adapterPosition is read when the click happens, not at bind time, so it
                        // reflects any moves made since binding.
                        mOnViewClickListener?.onViewClick(imageView, data, holder.adapterPosition)
                    }
                })
                holder.findView<RelativeLayout>(R.id.rl_my_channel).setOnClickListener { mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition) }
            }

        }
    }
}
