/*
 * Binds a community ranking card: the first post's author avatar becomes the background, up to
 * five author avatars fill fixed slots, and the update time and title are set. Clicks and
 * reporting are left to the rank behaviours registered with the list. Exposure is reported with
 * the ranking's id and title.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.epoch.item.behavior.RankClickBehavior
import com.tencent.nijigen.navigation.feeds.epoch.item.behavior.RankReportBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.display
import com.tencent.dorlevel.view.data.RankingCommunityData

class CommunityRankViewHolder(itemView: View) : BaseFeedViewHolder<RankingCommunityData>(itemView) {

    /**
     * Slots in display order: post i goes to slot i, so at most five avatars are shown.
     */
    private val avatarIds: ArrayList<Int> = arrayListOf(R.id.original_rank_cover_first,
            R.id.original_rank_cover_second,
            R.id.original_rank_cover_third,
            R.id.original_rank_cover_forth,
            R.id.original_rank_cover_fifth)

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(RankClickBehavior())
        behaviors?.add(RankReportBehavior())
    }

    /**
     * postList is read only where index < size, so only existing posts are indexed.
     */
    @SuppressLint("IndexOutOfBounds")
    override fun onBindData(data: RankingCommunityData?) {
        data?.also {
            // The background is set before the slots and uses the same first post's avatar as slot
            // one.
            bindBackground(it)
            itemView.findViewById<TextView>(R.id.original_rank_update_time).text = it.updateTime
            val size = data.postList.size
            // For example, with three posts slots 0 to 2 are shown and the last two hidden; with
            // seven posts, posts 5 and 6 get no slot.
            avatarIds.forEachIndexed { index, i ->
                val view = itemView.findViewById<SimpleDraweeView>(i)
                if (index < size) {
                    view.visibility = View.VISIBLE
                    view.display(ImageUrlUtils.toUri(data.postList[index].author.head))
                } else {
                    view.visibility = View.GONE
                }
            }
            itemView.findViewById<TextView>(R.id.original_rank_title).text = data.title
        }

    }

    private fun bindBackground(data: RankingCommunityData) {
        val view = itemView.findViewById<SimpleDraweeView>(R.id.original_rank_item_bg)
        // With no posts the background is cleared, so a recycled row does not keep its previous image.
        data.postList.firstOrNull()?.also {
            view.display(ImageUrlUtils.toUri(it.author.head))
        } ?: view.setImageURI(null as String?)
    }

    override fun getExposureParam(): PvExposureParam? {
        return PvExposureParam(sourceId = "30620", contentId = data.id,
                pageTitle = data.title)
    }

}
