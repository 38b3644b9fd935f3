/*
 * Renders the bottom hint row of the profile collect list. It hands the bound data to a
 * BottomHintItemBuilder, which draws into a LaputaViewHolder wrapping this same item view.
 */
package com.tencent.nijigen.navigation.profile.collect

import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.builder.BottomHintItemBuilder
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ProfileCollectBottomHintItemViewHolder(itemView: View) : BaseFeedViewHolder<PostToBottomHintData>(itemView) {

    private val oldItemBuilder = BottomHintItemBuilder()
    private val oldViewHolder = LaputaViewHolder(itemView)

    override fun onBindData(data: PostToBottomHintData?) {
        data ?: return
        // Null data returns early and leaves the view as it was. The builder gets the fixed tag
        // "tab_profile_collect_post", the TRADITIONAL style and -1 as its position argument. This
        // row reports no exposure parameters.
        oldItemBuilder.boundDataToItem(context, oldViewHolder, data, null, null, -1, "tab_profile_collect_post", "", ItemStyle.TRADITIONAL)
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }

}
