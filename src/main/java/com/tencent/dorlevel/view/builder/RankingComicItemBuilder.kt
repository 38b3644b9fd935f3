/*
 * Builds and binds one cell of a horizontal ranking row of comics and videos, with a medal showing
 * the rank, a cover, a heat figure, a name, a description line and an optional read or play
 * button. getItemView inflates the cell and works out the cover size from the screen width. That
 * size is kept in two fields that boundDataToItem reads later, so a cell must be created before it
 * is bound. Binding also sets the cell's left margin, wires the click handlers and sends exposure
 * reports. Clicks open the detail page or the reader, send click reports and then notify the
 * optional OnViewClickListener.
 */
package com.tencent.dorlevel.view.builder

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.data.interfaces.DBCallback
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.reader.data.H5MangaInfo
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.RankingComicItemData
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.json.JSONObject

/**
 * Holds per-builder cover size state, so every cell made by one instance shares the size from the
 * latest getItemView call.
 */
class RankingComicItemBuilder : BaseItemBuilder<RankingComicItemData>() {

    /**
     * Both stay 0 until getItemView runs, and loadImg in binding receives whatever is stored here.
     */
    private var coverWidth = 0
    private var coverHeight = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ranking_comic_item, parent, false)
        // 计算宽高
        val marginPadding = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        // Subtracts the outer margin, the right margin and one cell's horizontal margin on both
        // sides, then splits the rest across ITEM_COUNT cells.
        val marginRight = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_margin_right)
        val itemMargin = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin) * 2
        // For example, a 1080 px screen with 48, 24 and 12*2 px gives (1080-48-24-24)/3 = 328 px
        // of width.
        coverWidth = (ViewUtil.getScreenWidth() - marginPadding - marginRight - itemMargin) / ITEM_COUNT
        // Dividing by 0.75 makes the cover taller than wide: 328/0.75 = 437.33, truncated to 437
        // px.
        coverHeight = (coverWidth / COVER_RADIO).toInt()
        // 设置父容器布局参数
        val layoutParams = view.layoutParams
        // Only the width is forced, so the cell's height still comes from the layout.
        layoutParams?.let {
            it.width = coverWidth
            view.layoutParams = it
        }
        // 设置封面布局参数
        val cover = view.findViewById<SimpleDraweeView>(R.id.ranking_comic_item_cover)
        val coverLayoutParams = cover.layoutParams
        // The cover gets the exact computed size so that the image request and the view agree.
        coverLayoutParams?.let { params ->
            params.width = coverWidth
            params.height = coverHeight
            cover.layoutParams = params
        }
        return view
    }

    /**
     * Runs on every bind, including recycled cells, so each step below sets its view state
     * explicitly.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: RankingComicItemData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String,
                                 third_id: String, itemStyle: ItemStyle?) {
        // Margin comes first because it depends only on the adapter position, as the medal does.
        adjustMargin(holder, context)
        setClickListener(holder, context, data, mOnViewClickListener)
        // 奖牌
        bindMedal(holder, context)
        // 封面
        loadImg((holder.findView(R.id.ranking_comic_item_cover) as SimpleDraweeView),
                data.coverUrl, coverWidth, coverHeight)
        // 热度
        val temperatureTv = holder.findView(R.id.ranking_comic_item_temperature) as TextView
        // The heat value is widened to Long before ConvertUtil formats it into display text.
        temperatureTv.text = ConvertUtil.number2StringForPlayNumber(data.temperature.toLong())
        // 名称
        bindName(holder, data)
        // 描述
        bindDescribe(holder, data)
        // 阅读按钮
        bindReadingBtn(holder, data, context, mOnViewClickListener)
        // 曝光
        reportExposure(data, mOnViewClickListener, holder)
    }

    /**
     * Sends two exposure reports, one with ranking-level fields and one with item-level fields,
     * every time the cell is bound.
     */
    private fun reportExposure(data: RankingComicItemData,
                               mOnViewClickListener: OnViewClickListener?,
                               holder: LaputaViewHolder) {
        ReportManager.reportBizData(pid = data.page_Id, eid = "30621", sub_eid = "3",
                card_name = data.attachRankingName, card_id = data.attachRankingId,
                obj_type = data.reportObjType, third_ret_id = data.reportRetId)
        // The object type is "5" for video items and "4" otherwise, and the ranking id goes in
        // extends_1.
        ReportManager.reportBizData(pid = data.page_Id, eid = "30553", sub_eid = "3",
                obj_type = if (data.isVideo()) "5" else "4", third_ret_id = data.id,
                extends_1 = data.attachRankingId, card_name = "3", card_id = data.attachRankingName)
        // Uses adapterPosition here, while the click paths use layoutPosition.
        mOnViewClickListener?.onViewShown(data.id, holder.adapterPosition, 77, data)
    }

    private fun setClickListener(holder: LaputaViewHolder,
                                 context: Context,
                                 data: RankingComicItemData,
                                 mOnViewClickListener: OnViewClickListener?) {
        // A click anywhere on the cell opens the detail page, records the card click, sends two
        // reports and then notifies the listener.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                HybridHelper.openHybridActivity(context, data.detailUrl)
                RecommendCardReportUtil.reportRecommendCardClick(data.attachRankingId)
                ReportManager.reportBizData(pid = data.page_Id, eid = "200314", sub_eid = "2",
                        card_name = data.attachRankingName, card_id = data.attachRankingId,
                        obj_type = data.reportObjType, third_ret_id = data.reportRetId)
                ReportManager.reportBizData(pid = data.page_Id, eid = "200251", sub_eid = "2",
                        obj_type = if (data.isVideo()) "5" else "4", third_ret_id = data.id,
                        extends_1 = data.attachRankingId, card_name = "3", card_id = data.attachRankingName)
                mOnViewClickListener?.onViewClick(view, data, holder.layoutPosition)
            }
        })
    }

    private fun bindName(holder: LaputaViewHolder, data: RankingComicItemData) {
        val name = holder.findView(R.id.ranking_comic_item_name) as TextView
        name.text = data.name
        // A dataFrom of 1 limits the name to one line, and any other value allows two.
        if (data.dataFrom == 1) {
            name.maxLines = 1
        } else {
            name.maxLines = 2
        }
    }

    private fun bindDescribe(holder: LaputaViewHolder, data: RankingComicItemData) {
        val desc = holder.findView(R.id.ranking_comic_item_desc) as TextView
        // A missing describe_content key counts as 1, so the episode text is the default and only
        // the value 2 switches to labels.
        if (data.config.optInt("describe_content", 1) == 2) {
            val labelBuilder = StringBuilder()
            val labelCount = data.labels.size
            // Labels are joined with "/" but get no trailing separator. For example, [a, b, c]
            // gives "a/b/c", and an empty list clears the text.
            for ((index, label) in data.labels.withIndex()) {
                labelBuilder.append(label)
                if (index < labelCount - 1) {
                    labelBuilder.append("/")
                }
            }
            desc.text = labelBuilder.toString()
        } else {
            val body: String
            // A state of 2 picks the completed prefix, and any other state picks the updated-to
            // prefix.
            if (data.state == 2) {
                body = "已完结，全"
            } else {
                body = "更新至"
            }
            // Only the unit suffix depends on the item type. A non-video item with 12 sections in
            // a non-2 state reads 更新至12话.
            if (data.isVideo()) {
                desc.text = body + data.sectionCount + "集"
            } else {
                desc.text = body + data.sectionCount + "话"
            }
        }
    }

    private fun bindReadingBtn(holder: LaputaViewHolder,
                               data: RankingComicItemData,
                               context: Context,
                               mOnViewClickListener: OnViewClickListener?) {
        val btn = holder.findView(R.id.ranking_comic_item_btn) as Button
        // The button shows by default when the key is absent, and only an explicit false hides it.
        if (data.config.optBoolean("reading_btn_visibility", true)) {
            // Videos show the play button whether or not the user is logged in, and it opens the
            // same detail URL as the cell.
            if (data.isVideo()) {
                btn.visibility = View.VISIBLE
                btn.text = "立即播放"
                btn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        HybridHelper.openHybridActivity(context, data.detailUrl)
                        reportClickReadingBtn(holder, view, data, mOnViewClickListener)
                    }
                })
            } else {
                // For comics the read button appears only for a logged-in user.
                if (AccountUtil.isLogin()) {
                    btn.visibility = View.VISIBLE
                    var text = "立即阅读"
                    // Any positive ticketCount swaps in the free-read label.
                    if (data.ticketCount > 0) {
                        text = "免费阅读"
                    }
                    btn.text = text
                    btn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            openReadingActivity(context, data.id, data.reportFeedType, data.firstSectionId)
                            reportClickReadingBtn(holder, view, data, mOnViewClickListener)
                        }
                    })
                } else {
                    // Visibility is set in every branch because a recycled cell may still show the
                    // button from an earlier bind.
                    btn.visibility = View.GONE
                }
            }
        } else {
            btn.visibility = View.GONE
        }
    }

    private fun reportClickReadingBtn(holder: LaputaViewHolder, view: View,
                                      data: RankingComicItemData,
                                      mOnViewClickListener: OnViewClickListener?) {
        // The tag is "1" when tickets exist and "2" otherwise, and video overrides both with "3".
        // A video with 5 tickets therefore reports "3".
        var tag = if (data.ticketCount > 0) "1" else "2"
        if (data.isVideo()) {
            tag = "3"
        }
        ReportManager.reportBizData(pid = data.page_Id, eid = "200316", sub_eid = "2",
                card_name = data.attachRankingName, card_id = data.attachRankingId,
                obj_type = data.reportObjType, third_ret_id = data.reportRetId,
                extends_1 = tag)
        mOnViewClickListener?.onViewClick(view, data, holder.layoutPosition)
    }

    /**
     * Looks up saved reading progress asynchronously and opens the reader from it. The reader
     * opens only when the context is an Activity, and otherwise nothing happens.
     */
    internal fun openReadingActivity(context: Context, comicId: String,
                                    reportFeedType: Int,
                                    firstSectionId: String) {
        MangaProgressHelper.getH5MangaInfo(comicId, null, object : DBCallback<H5MangaInfo> {
            override fun onSuccess(data: H5MangaInfo) {
                if (context is Activity) {
                    // Resumes at the stored section, falling back to the item's first section when
                    // the stored one is null or empty.
                    var sectionId = data.sectionId
                    if (TextUtils.isEmpty(sectionId)) {
                        sectionId = firstSectionId
                    }
                    MangaReaderActivity.openReader(context, comicId, reportFeedType,
                            sectionId, data.pageId, JSONObject().apply {
                        put("from", "from_recommend")
                        put("timeStamp", System.currentTimeMillis())
                    }.toString())
                }
            }

            // When the lookup fails, the reader starts at the first section with an empty page id.
            override fun onFailed(msg: String) {
                if (context is Activity) {
                    MangaReaderActivity.openReader(context, comicId, reportFeedType,
                            firstSectionId, "", JSONObject().apply {
                        put("from", "from_recommend")
                        put("timeStamp", System.currentTimeMillis())
                    }.toString())
                }
            }
        })
    }

    companion object {
        /**
         * Ranks come from adapter position: 0, 1 and 2 get the gold, silver and bronze
         * backgrounds, and every later position gets the iron one.
         */
        fun bindMedal(holder: LaputaViewHolder, context: Context) {
            val medalId: Int
            when (holder.adapterPosition) {
                0 -> {
                    medalId = R.drawable.ranking_comic_item_gold_medal
                }
                1 -> {
                    medalId = R.drawable.ranking_comic_item_silver_medal
                }
                2 -> {
                    medalId = R.drawable.ranking_comic_item_bronze_medal
                }
                else -> {
                    medalId = R.drawable.ranking_comic_item_iron_medal
                }
            }
            val medal = holder.findView(R.id.ranking_comic_item_medal) as TextView
            // The number shown is one-based, so position 0 shows "1".
            medal.text = (holder.adapterPosition + 1).toString()
            medal.background = context.resources.getDrawable(medalId)
        }

        private const val COVER_RADIO = 0.75
        private const val ITEM_COUNT = 3
        private const val GAP_COUNT = ITEM_COUNT - 1
        /**
         * The first cell takes the page's outer horizontal margin as its left margin, and every
         * other cell takes the per-item margin.
         */
        fun adjustMargin(holder: RecyclerView.ViewHolder, context: Context) {
            val parnet = holder.itemView
            parnet.layoutParams?.let {
                // Margins are changed only when the parent supplied RecyclerView.LayoutParams,
                // because other layout param types have no leftMargin.
                if (it is RecyclerView.LayoutParams) {
                    var margin: Int
                    if (holder.adapterPosition == 0) {
                        margin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    } else {
                        margin = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin)
                    }
                    // Layout params are reassigned only when the margin actually differs, which
                    // avoids an extra layout request on rebind.
                    if (it.leftMargin != margin) {
                        it.leftMargin = margin
                        holder.itemView.layoutParams = it
                    }
                }
            }
        }
    }
}
