/*
 * Binds a profile collect header row by handing its data, a LaputaViewHolder over the item view
 * and a click listener to ProfileCollectBuilder.boundDataToItem in traditional style. Taps on the
 * three manga item views set the report owner id and open the tapped item's URL in a hybrid page.
 * The row supplies no exposure parameter.
 */
package com.tencent.dorlevel.navigation.profile.collect

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileCollectItemData
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.ProfileCollectBuilder
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ProfileCollectHeaderViewHolder(itemView: View) : BaseFeedViewHolder<ProfileCollectItemData>(itemView) {

    private val builder = ProfileCollectBuilder()

    private val viewHolder = LaputaViewHolder(itemView)

    /**
     * The callback's own data parameter shadows the bound row, so a click reads the tapped item,
     * not the whole ProfileCollectItemData.
     */
    override fun onBindData(data: ProfileCollectItemData?) {
        // A new listener is built on every bind.
        val listener = object : OnViewClickListener {
            override fun onViewClick(v: View, data: BaseData, position: Int) {
                when (v.id) {
                    R.id.collect_manga_item0, R.id.collect_manga_item1, R.id.collect_manga_item2 -> {
                        // Set for any of the three views, even when the tapped data is not a
                        // GroupMangaItemData.
                        ReportSession.obj_ownerId = "119"
                        if (data is GroupMangaItemData) {
                            HybridHelper.openHybridActivity(context, data.url)
                        }
                    }
                }
            }
        }
        // A null row returns here, so the builder is never called and nothing is bound.
        builder.boundDataToItem(context, viewHolder, data ?: return, listener, null, -1, "tab_profile_collect_post", "", ItemStyle.TRADITIONAL)
    }

    override fun getExposureParam(): PvExposureParam? = null
}
