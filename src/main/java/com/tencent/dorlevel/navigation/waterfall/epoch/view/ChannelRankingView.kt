/*
 * A FrameLayout that inflates the ranking layout, lists its items in a vertical RecyclerView with
 * nested scrolling off, and registers itself as the adapter's click listener. Clicking a ranking
 * item opens the post detail page and sends a report. Each shown item sends one exposure report
 * per position, but only while the ranking content is visible. Both reports take their page id and
 * tab name from rankingData's channel model, so rankingData should be set before items are clicked
 * or shown.
 */
package com.tencent.dorlevel.navigation.waterfall.epoch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelRankingData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

class ChannelRankingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnViewClickListener {

    /**
     * While this is null, onViewShown returns early and sends no exposure report.
     */
    var rankingData: ChannelRankingData? = null

    private val rankingAdapter =
        BaseAdapter<BaseData>(context).apply { setOnViewClickListener(this@ChannelRankingView) }

    /**
     * Holds the adapter positions already reported as exposed. Only additions happen in this
     * class, so setting new rankingData does not re-report a position that was reported before.
     */
    private val exposureRankingItems = HashSet<Int>()
    private var rankingView: View? = null
    private var rankingContent: View? = null

    init {
        rankingView = LayoutInflater.from(context).inflate(R.layout.layout_ranking, this, true)?.apply {
            findViewById<RecyclerView>(R.id.ranking_items).apply {
                adapter = rankingAdapter
                layoutManager = LinearLayoutManager(
                    BaseApplicationLike.getBaseApplication().application,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                this.isNestedScrollingEnabled = false
            }
            rankingContent = findViewById(R.id.ranking_content)
        }
    }

    /**
     * This is a getter, so it reads rankingData on every access and follows its current value.
     */
    private val pageId: String get() = FeedDataConverter.getSafeString(rankingData?.channelModel?.getPageId())

    private val channelName: String get() = FeedDataConverter.getSafeString(rankingData?.channelModel?.getChannelName())

    override fun onViewClick(v: View, data: BaseData, position: Int) {
        // Only PostData items respond to clicks. Any other data type is ignored.
        val postData = data as? PostData ?: return
        when (v.id) {
            R.id.ranking_item_view -> {
                PostHelper.openPostDetailPageWithTransition(context, postData, pageId)

                ReportHelper.ReportSender.report(ReportManager2.instance, pageId, moduleId = "", subModuleId = "",
                    tabName = channelName, objType = postData.reportObjType, retid = postData.reportRetId)
            }
        }
    }

    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        val channelData = rankingData
        // Only callbacks with feedType 4 that carry a PostData are reported, and only once
        // rankingData is set.
        if (feedType != 4 || channelData == null || data !is PostData) {
            return
        }

        // Report each ranking item only once, and only while the ranking content is visible
        rankingContent?.takeIf { it.isVisible() && !exposureRankingItems.contains(position) } ?: return

        ReportHelper.ReportSender.report(
            ReportManager2.instance,
            pageId,
            moduleId = "",
            subModuleId = "",
            tabName = channelName,
            objType = data.reportObjType,
            retid = data.reportRetId
        )

        // The position is recorded after the report is sent. If position 2 is shown twice, the
        // second callback stops at the check above, so only one report goes out.
        exposureRankingItems.add(position)
    }

    companion object {
        private var hasShowRankingTabs = HashSet<String>()

        /**
         * Empties the set in the companion object, which is shared by every instance of this view.
         */
        fun clearCache() {
            hasShowRankingTabs.clear()
        }
    }
}
