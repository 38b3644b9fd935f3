/*
 * Opens hybrid pages from taps on ranking feed cards. onViewClick handles the three cover views of
 * a RankingLoginViewHolder and opens the matching comic's detailUrl. onItemViewClick handles a tap
 * on the whole card: it opens jumpUrl for a CommunityRankViewHolder and moreUrl for a
 * RankingLoginViewHolder. Any other holder type, or a null view or holder, does nothing.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.CommunityRankViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic.RankingLoginViewHolder
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData

class RankClickBehavior : BaseFeedBehavior<BaseData>() {

    @SuppressLint("IndexOutOfBounds")
    override fun onViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        LogUtil.info("RankClickBehavior", "onViewClick: $view")
        (viewHolder as? RankingLoginViewHolder)?.apply {
            view?.context?.let { context ->
                when (view.id) {
                    // Each cover id maps to a fixed comicList index (0, 1 or 2), so the list must
                    // hold at least that many entries when that cover is tapped. View ids not
                    // listed fall through the when and are ignored.
                    R.id.comic_rank_cover_first -> HybridHelper.openHybridActivity(context, data2.comicList[0].detailUrl)
                    R.id.comic_rank_cover_second -> HybridHelper.openHybridActivity(context, data2.comicList[1].detailUrl)
                    R.id.comic_rank_cover_third -> HybridHelper.openHybridActivity(context, data2.comicList[2].detailUrl)
                }
            }
        }
    }

    override fun onItemViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as? CommunityRankViewHolder)?.apply {
            view?.context?.let { context ->
                HybridHelper.openHybridActivity(context, data2.jumpUrl)
            }
        }
        (viewHolder as? RankingLoginViewHolder)?.apply {
            view?.context?.let { context ->
                HybridHelper.openHybridActivity(context, data2.moreUrl)
            }
        }
    }
}
