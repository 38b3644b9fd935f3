/*
 * Shows a full-width card telling the user about a new channel. Its text comes from the bound
 * ChannelData's behavTabId. Delete and save buttons are bound for clicks, and a
 * NewTabGuideClickBehavior is registered for this holder in the list lifecycle. The exposure
 * parameter is built from the data's id and behavTabId.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.epoch.item.behavior.NewTabGuideClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.view.resources
import com.tencent.dorlevel.view.data.ChannelData

/**
 * 路名    : com.tencent.nijigen.navigation.feeds.epoch.item.viewholder
 * 包含类名列表：
 * NewTabGuideViewHolder.kt---新频道提示卡片ViewHolder
 */

class NewTabGuideViewHolder(itemView: View) : BaseFeedViewHolder<ChannelData>(itemView) {

    /**
     * With null data the text keeps its old value, but the buttons are still bound.
     */
    override fun onBindData(data: ChannelData?) {
        data?.apply {
            //视图内容
            (findView(R.id.tab_guide_text) as TextView).text =
                resources.getString(R.string.new_tab_guide, data.behavTabId)
        }
        bindViewClick(R.id.tab_guide_delete)
        bindViewClick(R.id.tab_guide_save)
    }
    /**
     * Sets the layout when the holder is shown, not when it is bound, using the params the list
     * gave the item view.
     */
    override fun onHolderShown(viewHolder: RecyclerView.ViewHolder) {
        super.onHolderShown(viewHolder)
        //控件方面
        with(itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams) {
            // A full span stretches the card across all grid columns, with a Dimen.dip12 margin on
            // each side.
            this?.isFullSpan = true
            this?.leftMargin = Dimen.dip12
            this?.rightMargin = Dimen.dip12
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.let {
            // This behavior is given the holder itself.
            it.add(NewTabGuideClickBehavior(this))
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        // The card's channel id and data id are reported as the element string and content id.
        val cardContent = data.behavTabId
        val cardId = data.id.toString()
        return PvExposureParam(
            elementId = "39737",
            contentId = cardId,
            elementStr = cardContent
        )
    }

}
