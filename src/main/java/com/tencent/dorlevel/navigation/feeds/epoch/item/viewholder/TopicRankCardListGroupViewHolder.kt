/*
 * Binds a feed card that shows a horizontal strip of topic rank items and a "more" link. The
 * constructor wires the inner RecyclerView to rankAdapter once, adds spacing, and records a
 * guide-bar show time. Each onBindData call refills rankAdapter from the card's list and rebinds
 * the more link. Clicks and exposure both report the position from
 * TopicRankHelper.getReportPosition(this).
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.TopicRankListData
import com.tencent.dorlevel.view.helper.MedalProvider
import com.tencent.dorlevel.view.helper.TopicRankHelper

class TopicRankCardListGroupViewHolder(itemView: View) : BaseFeedViewHolder<TopicRankListData>(itemView) {

    /**
     * Created once per holder and reused across binds; each bind replaces its contents through
     * initHeaders instead of building a new adapter.
     */
    private val rankAdapter = BaseLifecycleAdapter<BaseData>()

    init {
        val listGroup = itemView.findViewById<RecyclerView>(R.id.su_itemview_id_topic_rank_list_group_rv)
        listGroup.adapter = rankAdapter
        val application = BaseApplicationLike.getBaseApplication().application

        listGroup.layoutManager = LinearLayoutManager(application, LinearLayoutManager.HORIZONTAL, false)
        // Offsets are computed per child, and despite its name itemCount holds the child's adapter
        // position. With 3 items, position 0 gets left dip12, position 1 left dip9, and position 2
        // left dip9 and right dip12; a single item gets dip12 on both sides.
        listGroup.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                // Wider leading gap on the first item, trailing gap only on the last one
                val itemCount = parent.getChildAdapterPosition(view)
                val totalCount = rankAdapter.itemCount

                outRect.set(
                    if (itemCount == 0) Dimen.dip12 else Dimen.dip9,
                    0,
                    if (itemCount == totalCount - 1) Dimen.dip12 else 0,
                    0)
            }
        })

        // Runs at construction, so it happens once per holder and not on every rebind.
        TopicRankHelper.recordTopicRankGuideBarShowTime()
    }

    override fun onBindData(data: TopicRankListData?) {
        data?.let {
            val wrapperAdapter = adapter as? HeaderFooterWrapperAdapter<*>
            // Skipped when host is null; otherwise rankAdapter receives the host before its items
            // are replaced below.
            host?.let { rankAdapter.recycleHolder(it) }
            // Only logged-out users get the medal cache entry built from this card's data.
            if (!AccountUtil.LoginState.isLogin()) {
                TopicRankHelper.setCardGroupCacheItem(MedalProvider(it))
            }
            bindRecyclerView(it)
            bindClick(it)
        }
    }

    private fun bindRecyclerView(data: TopicRankListData) {
        // Stamps each child with this card's report position in ext1, the field
        // TopicRankCardListItemMoreViewHolder sends as reportKey5 on click; a null list skips the
        // loop.
        data.list?.forEach { it.ext1 = TopicRankHelper.getReportPosition(this) }
        rankAdapter.initHeaders(data.list)
    }

    private fun bindClick(data: TopicRankListData) {
        // A missing moreUrl is passed on as an empty string, and the listener keeps the url from
        // this bind.
        val jumpUrl = data.moreUrl ?: ""
        itemView.findViewById<TextView>(R.id.su_itemview_id_topic_rank_list_group_more).setOnClickListener {
            HybridHelper.openHybridActivity(
                context = AppHolder.AppContextHolder.get(),
                url = jumpUrl
            )
            clickMoreReport()
        }
    }

    private fun clickMoreReport() {
        ReportManager2.report(pageId = "",
            reportKey5 = TopicRankHelper.getReportPosition(this),
            operModule = "",
            operObj = "",
            extInfo = "")
    }

    /**
     * Carries the same reportKey5 as the more-link click report.
     */
    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam(
            elementId = "30134",
            reportKey5 = TopicRankHelper.getReportPosition(this)
        )
    }

}
