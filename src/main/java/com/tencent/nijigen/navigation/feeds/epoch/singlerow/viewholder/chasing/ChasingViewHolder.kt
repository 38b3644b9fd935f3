/*
 * Binds a feed cell that shows a horizontal row of chasing items and routes every click and
 * exposure from that row back through this holder. Each bind builds a fresh adapter from the
 * items, adding a trailing "more" entry unless dataFrom is 13, and passes the holder itself as the
 * click listener. Item clicks are reported with their own position, while title and "more" clicks
 * open the Footprint route. Bind writes a 1-based position into the shared FollowReportTypeHolder,
 * and the title and "more" click reports read it back.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.chasing

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.nijigen.view.builder.FollowReportTypeHolder
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData

class ChasingViewHolder(itemView: View) : BaseFeedViewHolder<GuessYouChasingData>(itemView),
    OnViewClickListener {

    companion object {
        private const val TAG = "ChasingViewHolder"
    }

    /**
     * Null data changes nothing, so the views keep whatever the previous bind left in them.
     */
    override fun onBindData(data: GuessYouChasingData?) {
        LogUtil.info(TAG, "onBindData: data.isLoad=${data?.isLoad}")
        data?.let {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_list)
            LogUtil.info(TAG, "onBindData: setAdapter, data size: ${it.items.size}")
            // A new adapter is built on every bind, and this holder is its click listener, so row
            // clicks arrive in onViewClick below.
            recyclerView.adapter = getGuessYouChasingAdapter(recyclerView.context, it, this)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // Removing before adding keeps a single copy of the listener when the same holder is
            // bound again; otherwise each rebind would add another idle report.
            recyclerView.removeOnScrollListener(reportScrollListener)
            recyclerView.addOnScrollListener(reportScrollListener)
            // Stored 1-based, for example adapterPosition 3 becomes 4; the title and "more" click
            // reports read this shared value rather than the clicked position.
            FollowReportTypeHolder.position = adapterPosition + 1

            if (it.dataFrom != 13) {
                itemView.findViewById<View>(R.id.chasing_title).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Passes the whole row data with position 0, so onViewClick takes the
                        // title branch and derives the page id from this data's dataFrom.
                        onViewClick(v, it, 0)
                    }
                })
            }
            val mangaRecommendTip = itemView.findViewById<FrameLayout>(R.id.manga_recommend_tip)
            // The tip shows only when dataFrom is 4 and is hidden for every other source.
            if (it.dataFrom == 4) {
                mangaRecommendTip.visibility = View.VISIBLE
            } else {
                mangaRecommendTip.visibility = View.GONE
            }
        }
    }

    /**
     * An empty item list leaves the adapter with no data, so no "more" entry appears either; three
     * items with dataFrom other than 13 give four entries.
     */
    private fun getGuessYouChasingAdapter(context: Context, data: GuessYouChasingData, listener: OnViewClickListener): BaseAdapter<BaseData> {
        val adapter = BaseAdapter<BaseData>(context)
        adapter.viewClickListener = listener
        if (data.items.size > 0) {
            val items = ArrayList<BaseData>()
            items.addAll(data.items)
            // a trailing "more" item, except for data coming from the footprint page
            if (data.dataFrom != 13) {
                val moreItem = GuessYouChasingMoreItemData()
                // Copying dataFrom lets a click on the "more" entry compute the same page id as
                // the title.
                moreItem.dataFrom = data.dataFrom
                items.add(moreItem)
            }
            adapter.setData(items)
        }
        return adapter
    }

    private val reportScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reports once each time scrolling settles, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ReportManager2.report(
                        channelName = getPageId(),
                        eventCode = "",
                        eventType = "",
                        eventDesc = "",
                        ext = "")
            }
        }
    }

    /**
     * Both relatedPosition and ext1 carry the item count; five items give relatedPosition 5 and
     * ext1 "5".
     */
    override fun getExposureParam(): PvExposureParam? {
        val reportPosition = data.reportPosition
        val relatedPosition = data.items.size
        val reportObjType = data.reportObjType
        val reportRetId = data.reportRetId
        val ext1 = "${data.items.size}"
        return PvExposureParam(
                eventId = "30500",
                oId = reportObjType,
                rId = reportRetId,
                contentPosition = reportPosition,
                reportType = "1",
                ext1 = ext1,
                ext3 = "0",
                relatedPosition = relatedPosition)
    }

    override fun onViewClick(v: View, data: BaseData, position: Int) {
        // If the context cannot be resolved to an activity, the click is ignored.
        context.toActivity()?.let {
            when (v.id) {
                R.id.item_guess_what_you_chasing -> {
                    if (data is GuessYouChasingItemData) {
                        // Navigation-side click reporting runs first, then a click report with the
                        // 1-based item position.
                        RecommendNavigator.reportClick(data, it)
                        ReportManager2.report(
                                channelName = getPageId(),
                                relatedPosition = (position + 1).toString(),
                                oId = data.reportObjType,
                                rId = data.reportRetId,
                                eventCode = "",
                                eventType = "")
                    }
                }
                R.id.chasing_title, R.id.item_guess_what_you_chasing_more -> {
                    val navigatorArgs = Router.build("Footprint")
                    val pageId = ReportParamFactory.getPageId(data.dataFrom)
                    // Both tab extras are set to 1 when the page id is "138", or otherwise when
                    // the host channel priority is 12; with no host, the route opens with its
                    // defaults.
                    if (pageId == "138") {
                        navigatorArgs.withExtra("fav_default_tab", 1).withExtra("history_default_tab", 1)
                    } else {
                        host?.let { channel ->
                            if (channel.priority == 12) {
                                navigatorArgs.withExtra("fav_default_tab", 1).withExtra("history_default_tab", 1)
                            }
                        }
                    }
                    navigatorArgs.start(it)
                    // Reported with the position stored at bind time, not the position passed to
                    // this click.
                    ReportManager2.report(
                            channelName = getPageId(),
                            relatedPosition = FollowReportTypeHolder.position.toString(),
                            eventCode = "",
                            eventType = "")
                }
            }
        }
    }

    /**
     * Item and "more" entries report under different event ids, and any other data type is not
     * reported.
     */
    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        if (data is GuessYouChasingItemData) {
            RecommendNavigator.reportExposure(context, data, "30501", position)
        } else if (data is GuessYouChasingMoreItemData) {
            RecommendNavigator.reportExposure(context, data, "30502", position)
        }
    }

    /**
     * Prefers the host item's page id and falls back to the id mapped from dataFrom when the host,
     * its item or that id is null.
     */
    private fun getPageId(): String {
        return host?.aItem?.getPageId()
                ?: ReportParamFactory.getPageId(data.dataFrom)
    }
}
