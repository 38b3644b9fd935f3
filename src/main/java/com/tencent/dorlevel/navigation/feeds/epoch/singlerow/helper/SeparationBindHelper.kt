/*
 * Sizes a feed item's separator view from the bound data, setting its height and top margin one
 * way when it is shown and another when it is not.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.BaseData

class SeparationBindHelper: BindHelper<BaseData> {
    override fun bindView(data: BaseData, holder: BaseFeedViewHolder<out BaseData>) {
        val imageView: View = holder.findView(R.id.item_separation)
        (imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            if (data.showSeparator) {
                height = BaseItemBuilder.separationHeight
                topMargin = Dimen.dip12
            } else {
                // Zero height hides the separator but keeps the view in place.
                height = 0
                topMargin = Dimen.dip8
            }
        }
    }
}
