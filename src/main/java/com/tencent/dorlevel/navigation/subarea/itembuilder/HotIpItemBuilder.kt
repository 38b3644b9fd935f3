/*
 * Binds a trending IP entry to a row. getItemView inflates the row layout, and boundDataToItem
 * sets the IP name, chooses the title's text size from the entry's width and loads its icon
 * through ImageLoader. Only name, width and iconUrl are read from HotIp, and the remaining
 * parameters just satisfy the BaseItemBuilder signature.
 */
package com.tencent.dorlevel.navigation.subarea.itembuilder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.subarea.model.HotIp
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * description：热门IP
 */
class HotIpItemBuilder : BaseItemBuilder<HotIp>() {
    /**
     * The row view is returned unattached, and the parent is used only for layout params.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_hot_ip, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: HotIp,
                                 mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        (holder.findView(R.id.title) as TextView).let {
            it.text = data.name
            val width = data.width
            // The same width rule applies here: 241 to 480 inclusive gives 11sp, and anything else
            // gives 13sp. For example, width 480 gives 11, while 100 gives 13.
            it.textSize = if (241 > width || 480 < width) 13F else 11F
        }
        (holder.findView(R.id.ip_icon) as SimpleDraweeView).let {
            ImageLoader.loadImage(it, Uri.parse(data.iconUrl), 0, 0, null, false)
        }
    }

}
