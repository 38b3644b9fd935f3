/*
 * Binds one item of a configuration grid by setting its title text, loading its remote icon
 * through ImageLoader and attaching a click listener that forwards to onItemClick. Registration
 * appends MineTabClickBehavior after the inherited behaviors. getExposureParam builds reporting
 * parameters from the bound item and tags items flagged isNew with "1" and all others with "2".
 */
package com.tencent.dorlevel.navigation.mine.tabviews

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.mine.MineTabClickBehavior
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader

class MineTabConfigurationItemViewHolder(itemView: View) : BaseFeedViewHolder<MineTabItemData>(itemView) {

    override fun onBindData(data: MineTabItemData?) {
        // A null item returns without touching the views, so a recycled holder keeps whatever the
        // previous bind put there.
        data?.let { itemData ->
            itemView.findViewById<TextView>(R.id.title).text = itemData.title
            itemView.findViewById<DraweeView<GenericDraweeHierarchy>>(R.id.icon).let {
                ImageLoader.load(it, Uri.parse(itemData.iconUrl))
            }
            // setOnClickListener replaces any earlier listener, so each bind leaves exactly one
            // handler, which passes this holder along with the clicked view.
            itemView.setOnClickListener { onItemClick(it, this) }
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(MineTabClickBehavior())
    }

    override fun getExposureParam(): PvExposureParam {
        val itemData = data
        // Every field comes from the most recently bound item, so the values describe whatever
        // this holder last displayed.
        return PvExposureParam(
                itemModuleId = "39844",
                elementId = itemData.id,
                elementStr = itemData.title,
                elementType = itemData.type,
                tagId = if (itemData.isNew) "1" else "2"
        )
    }

}
