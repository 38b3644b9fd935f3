package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.epoch.list.RankingComicAdapter
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.RankingComicClickBehavior
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.CoverImageViewData
import com.tencent.dorlevel.view.data.RankingComicData

/**
 * A ranking card of the recommend feed (type 76 there, 2041 here; layout item_ranking_comic_layout): its name,
 * the reader's remaining tickets, its covers in a row closed by a "more" tile, and, for a comic ranking seen by a
 * visitor, the login button. "More" and the login button go to [RankingComicClickBehavior].
 */
class RankingLoginViewHolder(itemView: View) : BaseFeedViewHolder<RankingComicData>(itemView) {

    override fun onBindData(data: RankingComicData?) {
        data ?: return
        findView<TextView>(R.id.ranking_title).text = data.name
        findView<TextView>(R.id.ranking_remain_ticket_count).apply {
            visibility = if (data.type == 1 && data.ticketCount > 0) View.VISIBLE else View.GONE
            text = context.getString(R.string.ranking_remain_ticket) + data.ticketCount + '张'
        }
        bindViewClick(R.id.ranking_more)
        (findView<RecyclerView>(R.id.ranking_content_recycler).adapter as? RankingComicAdapter)?.let { adapter ->
            val more = CoverImageViewData().apply {
                jumpUrl = data.moreUrl
                topMargin = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_medal_margin_top)
                sesId = "3"
                exOper = data.name
                ext1 = data.id
                dataFrom = data.dataFrom
            }
            adapter.setAdapterData(ArrayList<BaseData>(data.comicList).apply { add(more) })
        }
        findView<Button>(R.id.ranking_login_btn).visibility =
                if (data.config.optBoolean("login_btn_visibility", true) && data.type == 1 && !AccountUtil.isLogin()) View.VISIBLE else View.GONE
        bindViewClick(R.id.ranking_login_btn)
    }

    override fun getExposureParam(): PvExposureParam? = null

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(RankingComicClickBehavior())
    }
}
