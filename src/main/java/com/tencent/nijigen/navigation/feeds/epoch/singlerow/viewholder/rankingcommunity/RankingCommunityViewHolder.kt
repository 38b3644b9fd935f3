/*
 * Binds a ranking card: a title, a "more" click target and a nested RecyclerView that gets a copy
 * of the card's post list, while the ticket count and login button are hidden on every bind. The
 * holder is the click listener of the inner adapter, so taps on ranked items come back to
 * onViewClick. That method opens the post detail page and sends a card click report and a
 * ReportManager2 event. onViewShown sends the same kind of event for each shown post, always with
 * this card's id as the item.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcommunity

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.RankingCommunityBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RankingCommunityData
import com.tencent.dorlevel.view.helper.PostHelper

class RankingCommunityViewHolder(itemView: View) :
    BaseFeedViewHolder<RankingCommunityData>(itemView), OnViewClickListener {

    override fun onBindData(data: RankingCommunityData?) {
        data?.let {
            val title = findView(R.id.ranking_title) as TextView
            title.text = it.title

            val ticketCountView = findView(R.id.ranking_remain_ticket_count) as TextView
            ticketCountView.visibility = View.GONE

            bindViewClick(R.id.ranking_more)

            // Items are bound only when the recycler already has a BaseAdapter2; otherwise the
            // list stays as it was.
            val recycler = findView(R.id.ranking_content_recycler) as RecyclerView
            (recycler.adapter as? BaseAdapter2<BaseData>)?.let { adapter ->
                adapter.setOnViewClickListener(this)
                // The adapter gets a fresh ArrayList and not the data object's own list.
                adapter.resetAdapterData(ArrayList<BaseData>(it.postList))
            }

            val loginButton = findView(R.id.ranking_login_btn) as Button
            loginButton.visibility = View.GONE
        }
    }

    /**
     * The card's own id becomes the content id next to the fixed source id.
     */
    override fun getExposureParam(): PvExposureParam? {
        return PvExposureParam(
            sourceId = "30620",
            contentId = data.id
        )
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(RankingCommunityBehavior())
    }

    /**
     * Clicks on anything but a PostData are ignored, and only the ranking_item_view id is handled.
     */
    override fun onViewClick(v: View, mdata: BaseData, position: Int) {
        if (mdata !is PostData) return
        when (v.id) {
            // The detail page opens only when the top activity is a BaseActivity, but both reports
            // are sent either way.
            R.id.ranking_item_view -> {
                (GlobalEventManager.getTopActivityReference()?.get() as? BaseActivity)?.let {
                    PostHelper.openPostDetailPageWithTransition(
                        it,
                        mdata,
                        "101"
                    )
                }

                RecommendCardReportUtil.reportRecommendCardClick(data.id)
                ReportManager2.send(
                    operId = "",
                    pageId = "",
                    moduleId = "",
                    item = data.id,
                    objType = mdata.reportObjType,
                    objId = mdata.reportRetId
                )
            }
        }
    }

    /**
     * The parameter data is the shown post and shadows the holder's data, so this.data.id below
     * refers to the card.
     */
    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        if (data !is PostData) return

        ReportManager2.send(
            operId = "",
            pageId = "",
            moduleId = "",
            item = this.data.id,
            objType = data.reportObjType,
            objId = data.reportRetId
        )
    }
}
