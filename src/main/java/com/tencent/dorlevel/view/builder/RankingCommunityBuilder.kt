/*
 * Builds a list item that shows a titled ranking card with an inner vertical list of posts, each
 * of which opens a post detail page when tapped. getItemView inflates the layout and attaches an
 * empty adapter. boundDataToItem then fills in the title, the "more" link and the adapter's rows,
 * and stores the bound data in currentData. The builder is also the inner adapter's click
 * listener, so onViewClick and onViewShown read currentData for the title and id they report,
 * which is always the most recently bound data.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RankingCommunityData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import java.util.ArrayList

class RankingCommunityBuilder : BaseItemBuilder<RankingCommunityData>(), OnViewClickListener {
    /**
     * Overwritten on every bind and null until the first one, in which case every report falls
     * back to empty strings.
     */
    private var currentData: RankingCommunityData? = null

    override fun getItemView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ranking_comic_layout, parent, false)
        val rankingRecyclerView = view.findViewById<RecyclerView>(R.id.ranking_content_recycler)
        rankingRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty. boundDataToItem finds it with a safe cast and supplies the
        // rows, so a different adapter type here would silently leave the list unfilled.
        rankingRecyclerView.adapter = BaseAdapter2<BaseData>(context)
        val rankingRecyclerViewParams = rankingRecyclerView.layoutParams
        // Margins are set only when the list sits in a LinearLayout; with any other params type
        // the margins stay as the layout declares them.
        if (rankingRecyclerViewParams is LinearLayout.LayoutParams) {
            rankingRecyclerViewParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            rankingRecyclerViewParams.rightMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            rankingRecyclerView.layoutParams = rankingRecyclerViewParams
        }
        return view
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: RankingCommunityData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        currentData = data
        holder.findView<TextView>(R.id.ranking_title).text = data.title
        holder.findView<TextView>(R.id.ranking_remain_ticket_count).visibility = View.GONE
        val moreTv = holder.findView<TextView>(R.id.ranking_more)
        // The listener captures this bind's data for the URL and card id, but the report reads
        // currentData, which a later bind may have replaced.
        moreTv.setOnClickListener {
            HybridHelper.openHybridActivity(context, data.jumpUrl)
            RecommendCardReportUtil.reportRecommendCardClick(data.id)
            ReportManager2.report(pageId = "", ext1 = currentData?.title ?: "", ext2 = currentData?.id
                    ?: "")
        }
        val rankingRecyclerView = holder.findView<RecyclerView>(R.id.ranking_content_recycler)
        val rankingAdapter = rankingRecyclerView.adapter as? BaseAdapter2<BaseData>
        rankingAdapter?.let {
            it.setOnViewClickListener(this)
            // Copies postList into a new ArrayList so the adapter does not hold the data object's
            // own list.
            it.setData(ArrayList(data.postList))
        }
        val loginBtn = holder.findView<Button>(R.id.ranking_login_btn)
        loginBtn.visibility = View.GONE
        // A report is sent on every bind, so rebinding the same item reports again.
        ReportManager2.report(pageId = "", ext1 = currentData?.title ?: "", ext2 = currentData?.id ?: "")
    }

    override fun onViewClick(v: View, data: BaseData, position: Int) {
        if (data is PostData) {
            when (v.id) {
                R.id.ranking_item_view -> {
                    (GlobalEventManager.getCurrentActivityRef()?.get() as? BaseActivity)?.let {
                        PostHelper.openPostDetailPage(it, data, "101")
                    }
                    currentData?.apply {
                        RecommendCardReportUtil.reportRecommendCardClick(id)
                    }
                    ReportManager2.report(pageId = "", ext1 = currentData?.title ?: "", ext2 = currentData?.id
                            ?: "", objType = data.reportObjType, retId = data.reportRetId)
                }
            }
        }
    }

    /**
     * Only PostData rows are reported; null or other data types are ignored.
     */
    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        if (data is PostData) {
            ReportManager2.report(pageId = "", ext1 = currentData?.title ?: "", ext2 = currentData?.id ?: "", objType = data.reportObjType, retId = data.reportRetId)
        }
    }
}
