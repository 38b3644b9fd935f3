package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.view.builder.RankingComicItemBuilder
import com.tencent.dorlevel.view.data.RankingComicItemData

/**
 * The clicks of a ranking cover (RankingComicItemViewHolder): the cover opens the work's page; its reading
 * button plays a video on its page, or opens the reader where the comic was left (else at its first section).
 */
class RankingComicItemBehavior : BaseFeedBehavior<RankingComicItemData>() {

    override fun onItemViewClick(view: View, data: RankingComicItemData, position: Int, activity: Activity) {
        HybridHelper.openHybridActivity(activity, data.detailUrl)
        RecommendCardReportUtil.reportRecommendCardClick(data.attachRankingId)
    }

    override fun onViewClick(view: View, data: RankingComicItemData, position: Int, activity: Activity) {
        if (view.id != R.id.ranking_comic_item_btn) return
        if (data.isVideo()) {
            HybridHelper.openHybridActivity(activity, data.detailUrl)
        } else {
            RankingComicItemBuilder().openReadingActivity(activity, data.id, data.reportFeedType, data.firstSectionId)
        }
    }
}
