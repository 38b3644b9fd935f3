/*
 * Sends analytics reports for ranking cards but opens nothing. When a RankingLoginViewHolder or
 * CommunityRankViewHolder is exposed, it reports that card's leading entries. A cover tap reports
 * that comic. A whole-card tap reports the card through both RecommendCardReportUtil and
 * ReportManager2. It ignores other holder types.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.CommunityRankViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic.RankingLoginViewHolder
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.RankingComicData
import com.tencent.dorlevel.view.data.RankingComicItemData
import com.tencent.dorlevel.view.data.RankingCommunityData

class RankReportBehavior : BaseFeedBehavior<BaseData>() {

    /**
     * The two casts are tried one after the other, and the holder's type after the safe cast picks
     * which communityRankExposure overload runs.
     */
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? RankingLoginViewHolder)?.let {
            communityRankExposure(it)
        }
        (viewHolder as? CommunityRankViewHolder)?.let {
            communityRankExposure(it)
        }
    }

    @SuppressLint("IndexOutOfBounds")
    override fun onViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as? RankingLoginViewHolder)?.apply {
            when (view?.id) {
                // Cover ids map to comicList indices 0 to 2, so the list needs at least that many
                // entries for the tapped cover.
                R.id.comic_rank_cover_first -> clickCardViewRepport(data2.comicList[0])
                R.id.comic_rank_cover_second -> clickCardViewRepport(data2.comicList[1])
                R.id.comic_rank_cover_third -> clickCardViewRepport(data2.comicList[2])
            }
        }
    }

    override fun onItemViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        // When findData yields null, nothing is reported.
        findData(viewHolder)?.let {
            clickRankMoreReport(it)
        }
    }

    private fun clickCardViewRepport(data: RankingComicItemData) {
        // The pageId is sent empty here, while the exposure reports pass the card's page_Id.
        ReportManager2.report(
                pageId = "",
                ext1 = data.attachRankingName,
                ext2 = data.attachRankingId,
                objType = data.reportObjType,
                retId = data.reportRetId)
    }

    private fun clickRankMoreReport(data: BaseData) {
        // A community card yields its id and title, and a comic card yields its id and name. Any
        // other data type returns before either report is sent.
        val (id, name) = when (data) {
            is RankingCommunityData -> data.id to data.title
            is RankingComicData -> data.id to data.name
            else -> return
        }
        RecommendCardReportUtil.reportRecommendCardClick(id)
        ReportManager2.report(
                pageId = data.page_Id,
                ext1 = name,
                ext2 = id)
    }

    // Only the first three comics of a ranking card are reported.
    private fun communityRankExposure(holder: RankingLoginViewHolder) {
        val data = holder.data2
        // forEachIndexed still visits every entry but reports only indices 0, 1 and 2. For
        // example, seven comics give three reports and two comics give two.
        data.comicList.forEachIndexed { index, it ->
            if (index < 3)
                ReportManager2.report(
                        pageId = data.page_Id,
                        ext1 = it.attachRankingName,
                        ext2 = it.attachRankingId,
                        objType = it.reportObjType,
                        retId = it.reportRetId)
        }
    }

    // Only the first five posts of a community ranking card are reported.
    private fun communityRankExposure(holder: CommunityRankViewHolder) {
        val data = holder.data2
        // Every post report reuses the card's own title and id as ext1 and ext2. The reports
        // differ only in each post's objType and retId, and a list of eight posts gives five
        // reports.
        data.postList.forEachIndexed { index, it ->
            if (index < 5)
                ReportManager2.report(
                        pageId = data.page_Id,
                        ext1 = data.title,
                        ext2 = data.id,
                        objType = it.reportObjType,
                        retId = it.reportRetId)
        }
    }
}
