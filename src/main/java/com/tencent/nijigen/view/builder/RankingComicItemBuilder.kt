/*
 * Builds and binds one card in a horizontally laid out ranking list of comics and videos: a cover,
 * rank medal, discount tag, heat count, title, description and an action button. getItemView
 * inflates the layout and computes the cover size into two fields, which every later bind reuses,
 * so it must run before boundDataToItem. boundDataToItem then fills each child view from a
 * RankingComicItemData, reading the login state once and sharing it between the card click and the
 * button. Clicks open either a detail page or the reader, and both clicks and exposure send
 * reports through ReportManager2 and notify the optional OnViewClickListener.
 */
package com.tencent.nijigen.view.builder

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.nijigen.R
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.nijigen.extension.report
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.utils.ViewUtil
import com.tencent.nijigen.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.RankingComicItemData
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.json.JSONObject

/**
 * 排行榜漫画Item
 */
class RankingComicItemBuilder : BaseItemBuilder<RankingComicItemData>() {

    /**
     * Shared by every card this builder binds; stays 0 until getItemView has run, so loadImg would
     * get a zero size if binding came first.
     */
    private var coverWidth = 0
    private var coverHeight = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ranking_comic_item, parent, false)
        // Three covers share the screen width left after the left margin, the right margin and two
        // gaps between items; e.g. a 1080 px screen with margins 48 and 24 and a 12 px gap gives
        // (1080 - 48 - 24 - 24) / 3 = 328.
        coverWidth =
            (ViewUtil.screenWidth - context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    - context.resources.getDimensionPixelSize(R.dimen.ranking_comic_margin_right)
                    - context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin) * 2) / 3
        // A 3:4 cover: dividing by 0.75 makes the height four thirds of the width, so 328 becomes
        // 437 after truncation.
        coverHeight = (coverWidth / 0.75).toInt()
        // Only the width of the card is forced; if the inflated view has no layout params this
        // step is skipped.
        view.layoutParams?.apply {
            width = coverWidth
            view.layoutParams = this
        }
        view.findViewById<SimpleDraweeView>(R.id.ranking_comic_item_cover)?.run {
            layoutParams?.apply {
                width = coverWidth
                height = coverHeight
                layoutParams = this
            }
        }
        return view
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: RankingComicItemData,
        mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Each call sets every child view's state again, so a recycled holder shows nothing left
        // over from an earlier item.
        adjustMargin(holder, context)
        // Read once so the card click and the reading button use the same login state.
        val isLogin = AccountUtil.LoginState.isLogin()
        setClickListener(holder, context, data, mOnViewClickListener, isLogin)
        bindMedal(holder, context)
        bindDiscount(holder, data)
        val coverView = holder.findView<SimpleDraweeView>(R.id.ranking_comic_item_cover)
        loadImg(coverView, data.coverUrl, coverWidth, coverHeight)
        val temperatureView = holder.findView<TextView>(R.id.ranking_comic_item_temperature)
        // The heat value is formatted by ConvertUtil.number2String before display.
        temperatureView.text = ConvertUtil.number2String(data.temperature)
        bindName(holder, data)
        bindDescribe(holder, data)
        bindReadingBtn(holder, data, context, mOnViewClickListener, isLogin)
        reportExposure(data, mOnViewClickListener, holder)
    }

    /**
     * Sends two exposure reports with different field mappings, then tells the listener the item
     * was shown at its current adapter position.
     */
    private fun reportExposure(data: RankingComicItemData, mOnViewClickListener: OnViewClickListener?, holder: LaputaViewHolder) {
        report(
            ReportManager2,
            pageId = data.page_Id,
            operId = "",
            expoType = "",
            channel = data.attachRankingId,
            channelX = data.attachRankingName,
            section = data.reportObjType,
            moduleX = data.reportRetId)

        report(
            ReportManager2,
            pageId = data.page_Id,
            operId = "",
            expoType = "",
            channel = "",
            channelX = data.attachRankingId,
            section = if (data.isVideo) "" else "",
            moduleX = data.id,
            position = data.attachRankingName)
        mOnViewClickListener?.onViewShown(
            data.id,
            holder.adapterPosition,
            77, data)
    }

    private fun setClickListener(holder: LaputaViewHolder, context: Context,
        data: RankingComicItemData, mOnViewClickListener: OnViewClickListener?, isLogin: Boolean) {
        // A click on any part of the card opens the detail page before reporting and then forwards
        // the click with the layout position.
        holder.itemView.setOnClickListener { view ->
            HybridHelper.openHybridActivity(context, data.detailUrl)
            RecommendCardReportUtil.reportRecommendCardClick(data.attachRankingName)
            var card_sub_id = ""
            if (data.isVideo || !data.showFreeForLimit) {
                if (data.isVideo) {
                    card_sub_id = ""
                } else if (isLogin) {
                    card_sub_id = data.ticketCount.toString()
                }
            }
            report(
                ReportManager2,
                pageId = data.page_Id,
                operId = "",
                expoType = "",
                channel = "",
                channelX = data.attachRankingId,
                section = if (data.isVideo) "" else "",
                moduleX = data.id,
                position = data.attachRankingName)
            mOnViewClickListener?.onViewClick(view,
                data,
                holder.layoutPosition)
        }
    }

    /**
     * Items whose dataFrom is 1 get a single-line title; all others may wrap to two lines.
     */
    private fun bindName(holder: LaputaViewHolder, data: RankingComicItemData) {
        val nameView = holder.findView<TextView>(R.id.ranking_comic_item_name)
        nameView.text = data.name
        nameView.maxLines = if (data.dataFrom == 1) 1 else 2
    }

    private fun bindDescribe(holder: LaputaViewHolder, data: RankingComicItemData) {
        val describeView = holder.findView<TextView>(R.id.ranking_comic_item_desc)
        // When the config value describe_content is 2 the labels are shown; a missing key falls
        // back to 1 and so to the section count.
        if (data.config.optInt("describe_content", 1) == 2) {
            //use labels
            val builder = StringBuilder()
            val size = data.labels.size
            // A slash goes only between labels, so ["a", "b", "c"] becomes "a/b/c" and an empty
            // list leaves the text empty.
            data.labels.forEachIndexed { index, label ->
                builder.append(label)
                if (index < size - 1) {
                    builder.append("/") }
            }
            describeView.text = builder.toString()
        } else {
            val state = if (data.state == 2) {
                ""
            } else {
                ""
            }

            // The text is the state prefix, the section count and one fixed suffix character,
            // which differs between comics and videos.
            describeView.text = if (!data.isVideo) {
                val builder = StringOptimizer.obtainStringBuilder().append(state).append(data.sectionCount).append('\u8bdd')
                StringOptimizer.recycleStringBuilder(builder)
                builder.toString()
            } else {
                val builder = StringOptimizer.obtainStringBuilder().append(state).append(data.sectionCount).append('\u96c6')
                StringOptimizer.recycleStringBuilder(builder)
                builder.toString()
            }
        }
    }

    /**
     * The button is hidden when the config value reading_btn_visibility is false; a missing key
     * counts as visible.
     */
    private fun bindReadingBtn(holder: LaputaViewHolder, data: RankingComicItemData,
        context: Context, mOnViewClickListener: OnViewClickListener?, isLogin: Boolean) {
        val readingBtn = holder.findView<Button>(R.id.ranking_comic_item_btn)
        if (!data.config.optBoolean("reading_btn_visibility", true)) {
            readingBtn.visibility = View.GONE
            return
        }
        if (!data.isVideo) {
            // For comics the button needs a logged-in user; logged-out users see no button at all.
            if (!isLogin) {
                readingBtn.visibility = View.GONE
                return
            }
            val btnStr = if (data.ticketCount > 0) {
                ""
            } else {
                ""
            }
            // Set back to VISIBLE because a recycled holder may still carry GONE from an earlier
            // item.
            readingBtn.visibility = View.VISIBLE
            readingBtn.text = btnStr
            // Comics open the reader directly; the video branch below opens the detail page
            // instead.
            readingBtn.setOnClickListener { view ->
                openReadingActivity(context, data.id, data.reportFeedType, data.firstSectionId)
                reportClickReadingBtn(holder, view, data, mOnViewClickListener, isLogin)
            }
        } else {
            readingBtn.visibility = View.VISIBLE
            readingBtn.text = ""
            readingBtn.setOnClickListener { view ->
                HybridHelper.openHybridActivity(context, data.detailUrl)
                reportClickReadingBtn(holder, view, data, mOnViewClickListener, isLogin)
            }
        }
    }

    /**
     * Reports a button click, then forwards it to the listener with the holder's layout position.
     */
    private fun reportClickReadingBtn(holder: LaputaViewHolder, view: View, data: RankingComicItemData,
        mOnViewClickListener: OnViewClickListener?, isLogin: Boolean) {
        // Button status code: "1" for a comic with tickets above zero, "2" for a comic with none,
        // "3" for a video.
        val btnStatus = if (!data.isVideo) {
            if (data.ticketCount > 0) {
                "1"
            } else {
                "2"
            }
        } else {
            "3"
        }
        // Only a logged-in comic that is not free for a limited time reports its ticket count,
        // e.g. 3 becomes "3"; videos and all other cases report an empty string.
        var card_sub_id = ""
        if (data.isVideo || !data.showFreeForLimit) {
            if (data.isVideo) {
                card_sub_id = ""
            } else if (isLogin) {
                card_sub_id = data.ticketCount.toString()
            }
        }
        report(
            ReportManager2,
            pageId = data.page_Id,
            operId = "",
            expoType = "",
            channel = data.attachRankingId,
            channelX = data.attachRankingName,
            section = data.reportObjType,
            moduleX = data.reportRetId,
            position = card_sub_id,
            eventId = btnStatus)
        mOnViewClickListener?.onViewClick(view,
            data,
            holder.layoutPosition)
    }

    private fun bindDiscount(holder: LaputaViewHolder, data: RankingComicItemData) {
        val discountView = holder.findView<TextView>(R.id.ranking_comic_discount)
        // Visibility is set from whether welfare exists before its type is checked, so an unknown
        // type turns it back to GONE below.
        discountView.visibility = if (data.welfare != null) View.VISIBLE else View.GONE
        data.welfare?.let {
            // Types 1 and 2 show plain text with a 0.6 dp bottom padding; type 3 enlarges one
            // character and clears the padding. Padding is set in every branch because holders are
            // reused.
            when (it.type) {
                1 -> {
                    discountView.text = it.text
                    discountView.setPadding(0, 0, 0, ConvertUtil.dp2px(0.6f))
                }
                3 -> {
                    // The span covers only the character at index 2, drawn at 14 sp, so type 3
                    // text needs at least three characters.
                    discountView.text = SpannableStringBuilder(it.text).apply {
                        setSpan(AbsoluteSizeSpan(
                            ViewUtil.sp2px(14f)),
                            2,
                            3,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    discountView.setPadding(0, 0, 0, 0)
                }
                2 -> {
                    discountView.text = it.text
                    discountView.setPadding(0, 0, 0, ConvertUtil.dp2px(0.6f))
                }
                else -> discountView.visibility = View.GONE
            }
        }
        // The background view always follows the tag's final visibility, including the GONE set
        // for unknown types.
        holder.findView<View>(R.id.ranking_comic_discount_bg).visibility = discountView.visibility
    }

    private fun bindMedal(holder: LaputaViewHolder, context: Context) {
        // The first three positions get gold, silver and bronze medals, and every later one the
        // same fourth medal; the label is the 1-based rank, so position 0 shows "1".
        val medal = when (holder.adapterPosition) {
            0 -> R.drawable.ranking_comic_item_gold_medal
            1 -> R.drawable.ranking_comic_item_silver_medal
            2 -> R.drawable.ranking_comic_item_bronze_medal
            else -> R.drawable.ranking_comic_item_iron_medal
        }
        val medalView = holder.findView<TextView>(R.id.ranking_comic_item_medal)
        medalView.text = (holder.adapterPosition + 1).toString()
        medalView.background = context.resources.getDrawable(medal)
    }

    /**
     * Asks MangaProgressHelper for the comic's saved reading info and opens the reader at that
     * section; if that call returns null, nothing opens.
     */
    private fun openReadingActivity(context: Context, comicId: String, reportFeedType: Int, firstSectionId: String) {
        val d = MangaProgressHelper.getH5MangaInfo(comicId)
            ?.subscribe(
                {
                    // Only an Activity context can start the reader, so the callback does nothing
                    // otherwise.
                    val activity = context as? Activity ?: return@subscribe
                    // An empty saved title falls back to the first section id as the title passed
                    // to the reader.
                    val sectionTitle = if (TextUtils.isEmpty(it.title)) firstSectionId else it.title

                    val extra = JSONObject()
                    extra.put("from", "from_recommend")
                    extra.put("timeStamp", System.currentTimeMillis())
                    MangaReaderActivity.open(activity, comicId,
                        reportFeedType, sectionTitle,
                        it.sectionId,
                        extra.toString())
                },
                {
                    // On error the reader still opens, starting from the first section id with an
                    // empty section id.
                    val activity = context as? Activity ?: return@subscribe
                    val extra = JSONObject()
                    extra.put("from", "from_recommend")
                    extra.put("timeStamp", System.currentTimeMillis())
                    MangaReaderActivity.open(activity, comicId,
                        reportFeedType, firstSectionId,
                        "",
                        extra.toString())
                }) ?: return

        (context as? BaseActivity)?.addDisposable(d)
    }

    companion object {
        /**
         * Public in the companion object so it can be called without a builder instance.
         */
        fun adjustMargin(holder: RecyclerView.ViewHolder, context: Context) {
            val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams ?: return
            // The first card takes the page's horizontal margin so it lines up with the screen
            // edge; later cards use the smaller item gap.
            val margin = if (holder.adapterPosition == 0) {
                context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin)
            }
            // The params are assigned again only when the margin changes, so an unchanged card
            // does not trigger a new layout pass.
            if (params.leftMargin != margin) {
                params.leftMargin = margin
                holder.itemView.layoutParams = params
            }
        }
    }
}
