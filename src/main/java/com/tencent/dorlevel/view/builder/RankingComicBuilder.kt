/*
 * Builds one ranking card for a list, showing a title, a horizontal strip of comics ending in a
 * "more" cover, a remaining-ticket or free-for-limit line, a "more" link and a login button.
 * getItemView builds the view skeleton once, and boundDataToItem then refills it for each
 * RankingComicData. The nested listeners are attached during binding and keep that bind's data, so
 * a recycled view reports and navigates with whatever it was last bound to. Login state is read
 * once per bind and passed to the helpers that use it.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.im.model.utils.TimeUtils
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.CoverImageViewData
import com.tencent.dorlevel.view.data.RankingComicData
import com.tencent.dorlevel.widget.LaputaViewHolder

class RankingComicBuilder : BaseItemBuilder<RankingComicData>() {

    /**
     * Runs once per created view rather than per bind, so the layout manager, the empty adapter
     * and the login label set here carry over to every later bind of this view.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_ranking_comic_layout, parent, false)
        val rankingListRecycler = itemView.findViewById(R.id
                .ranking_content_recycler) as RecyclerView
        rankingListRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false)
        // Starts empty; bindRankingList fills it and relies on it being a BaseAdapter2.
        rankingListRecycler.adapter = BaseAdapter2<BaseData>((context))
        val loginBtn = (itemView.findViewById(R.id.ranking_login_btn) as Button)
        loginBtn.text = generateLoginStr(context)
        return itemView
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: RankingComicData,
        onViewClickListener: OnViewClickListener?,
        scrollListener: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // Read once so the exposure report, the login button and the other helpers all see the
        // same login state for this bind.
        val isLogin = AccountUtil.LoginState.isLogin()
        (holder.findView(R.id.ranking_title) as TextView).text = data.name
        bindMoreBtn(holder, context, data, isLogin)
        bindTicketCount(holder, data, context)
        bindRankingList(holder, data, context, onViewClickListener)
        bindLoginBtn(holder, data, onViewClickListener, isLogin)
        reportExposure(data, isLogin, onViewClickListener, holder)
    }

    /**
     * Sends two exposure reports and then tells the listener the card was shown at its current
     * layout position. The first report's uid is empty for free-for-limit non-video cards; for
     * other non-video cards with a logged-in user it is the ticket count (for example, ticketCount
     * 3 gives "3"); otherwise it stays empty.
     */
    private fun reportExposure(
        data: RankingComicData,
        isLogin: Boolean,
        onViewClickListener: OnViewClickListener?,
        holder: LaputaViewHolder
    ) {
        var uid = ""
        if (!data.isVideo() && data.showFreeForLimit) {
            uid = ""
        } else if (!data.isVideo() && isLogin) {
            uid = data.ticketCount.toString()
        }
        ReportHelper.report(ReportManager2.INSTANCE, data.page_Id,
            operObjType = "",
            operObjId = "",
            exOper = data.name,
            ext1 = data.id,
            uid = uid
        )
        ReportHelper.report(ReportManager2.INSTANCE, data.page_Id,
            operObjType = "",
            operObjId = "",
            exOper = "",
            ext1 = data.name,
            uid = data.id
        )
        onViewClickListener?.onViewShown("", holder.layoutPosition, 0, data)
    }

    /**
     * 绑定排行榜列表
     */
    private fun bindRankingList(
        holder: LaputaViewHolder,
        data: RankingComicData,
        context: Context,
        onViewClickListener: OnViewClickListener?
    ) {
        // If the adapter is not a BaseAdapter2, the let block is skipped and the strip keeps its
        // old data, but the scroll listener below is still replaced.
        val rankingListRecycler = holder.findView(R.id.ranking_content_recycler) as RecyclerView
        (rankingListRecycler.adapter as? BaseAdapter2<BaseData>)?.let { adapter ->
            adapter.setOnViewClickListener(onViewClickListener)
            // Copies into a new list so that appending the trailing cover entry leaves
            // data.comicList unchanged.
            val listData = ArrayList<BaseData>()
            listData.addAll(data.comicList)
            // The last strip item is a cover built from moreUrl, offset by the medal top-margin
            // dimension and tagged with this ranking's name, id and dataFrom.
            val coverImageViewData = CoverImageViewData()
            coverImageViewData.imgUrl = data.moreUrl
            coverImageViewData.topMargin = context.resources.getDimensionPixelSize(R
                .dimen.ranking_comic_item_medal_margin_top)
            coverImageViewData.sesId = "3"
            coverImageViewData.exOper = data.name
            coverImageViewData.ext1 = data.id
            coverImageViewData.dataFrom = data.dataFrom
            listData.add(coverImageViewData)
            adapter.setData(listData)
        }
        // Views are recycled, so clearing first keeps a single RankingScrollListener per bind;
        // without it each rebind would add another and the idle report would fire several times.
        rankingListRecycler.clearOnScrollListeners()
        rankingListRecycler.addOnScrollListener(RankingScrollListener(data))
    }

    /**
     * 绑定剩余免费阅读额度
     */
    private fun bindTicketCount(holder: LaputaViewHolder, data: RankingComicData, context: Context) {
        val ticketTextView = holder.findView(R.id.ranking_remain_ticket_count) as TextView
        val spannableStringBuilder = SpannableStringBuilder()
        // The free-for-limit text takes priority over the ticket count when both apply; cards
        // whose type is not 1 get neither.
        if (data.type == 1 &&
            data.showFreeForLimit) {
            // A null, empty or whitespace-only tip falls back to the built-in default text.
            if (data.freeLimitTip.isNullOrBlank()) {
                spannableStringBuilder.append("新用户全场限免")
            } else {
                spannableStringBuilder.append(data.freeLimitTip)
            }
            // When no countdown is returned, only the tip text is shown.
            TimeUtils.getCountDownTime(data.freeForLimitEndTime)?.let {
                spannableStringBuilder.apply {
                    append(context.getString(R.string.free_for_limit_count_down))
                    // start is measured after the countdown label has been appended, so only the
                    // countdown itself gets the color. For example, 10 characters so far plus an
                    // 8-character countdown gives a span from 10 to 18.
                    val start = spannableStringBuilder.length
                    val end = start + it.length
                    val countDownColorSpan = ForegroundColorSpan(context.resources
                        .getColor(R.color.activity_tip_item_count_down_color))
                    spannableStringBuilder.append(it)
                    spannableStringBuilder.setSpan(countDownColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        } else if (data.type == 1 && data.ticketCount > 0) {
            val prefix = context.resources.getString(R.string.ranking_remain_ticket)
            // Builds the count followed by the character '张'.
            val ticketBuilder = StringOptimizer.obtainStringBuilder().append(data.ticketCount).append('张')
            StringOptimizer.recycleStringBuilder(ticketBuilder)
            val ticketStr = ticketBuilder.toString()
            // The color span runs from the end of the prefix to the end of the text, so only the
            // count and its counter character are highlighted.
            spannableStringBuilder.append(prefix).append(ticketStr).setSpan(ForegroundColorSpan(context.resources.getColor(R.color.activity_tip_item_count_down_color)), prefix.length, (prefix + ticketStr).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // An empty builder (type not 1, or no free-for-limit text and a ticket count of zero or
        // less) hides the line entirely.
        if (!spannableStringBuilder.isBlank()) {
            ticketTextView.visibility = View.VISIBLE
            ticketTextView.text = spannableStringBuilder
        } else {
            ticketTextView.visibility = View.GONE
        }
    }

    private fun bindMoreBtn(
        holder: LaputaViewHolder,
        context: Context,
        data: RankingComicData,
        isLogin: Boolean
    ) {
        val moreTextView = (holder.findView(R.id.ranking_more) as TextView)
        // Replaced on every bind, so the click always uses the current data.
        moreTextView.setOnClickListener(HybridJumpClickListener(context, data))
        // Reports on every bind, so a card that is rebound while scrolling is reported again.
        ReportHelper.report(ReportManager2.INSTANCE, data.page_Id, operObjType = "", operObjId = "",
            exOper = "", ext1 = data.name, uid = data.id)
    }

    private fun bindLoginBtn(
        holder: LaputaViewHolder,
        data: RankingComicData,
        onViewClickListener: OnViewClickListener?,
        isLogin: Boolean
    ) {
        val loginButton = holder.findView(R.id.ranking_login_btn) as Button
        // When the config has no such key, the default of true applies, so the button can still
        // appear.
        val canShow = data.config.optBoolean("login_btn_visibility", true)
        if (!canShow) {
            loginButton.visibility = View.GONE
        } else if (data.type == 1 && !isLogin) {
            loginButton.visibility = View.VISIBLE
            loginButton.setOnClickListener(
                    ItemViewClickListener(onViewClickListener, data, holder))
            ReportHelper.report(ReportManager2.INSTANCE, data.page_Id, operObjType = "", operObjId = "",
                exOper = data.name, ext1 = data.id)
        } else {
            loginButton.visibility = View.GONE
        }
    }

    /**
     * Joins the login text and the gift text and colors only the first part. For example, a
     * 2-character first text and a 6-character second text color characters 0 to 2 out of 8.
     */
    private fun generateLoginStr(context: Context): SpannableStringBuilder {
        val firstText = context.resources.getString(R.string.ranking_login)
        val secondText = context.resources.getString(R.string.ranking_get_new_user_gift)
        val finalStr = SpannableStringBuilder()
        finalStr.append(firstText)
        finalStr.append(secondText)
        finalStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.ranking_login_text_color)), 0, firstText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return finalStr
    }

    class RankingScrollListener(val data: RankingComicData) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reports once each time scrolling comes to rest, not for every scroll event.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ReportHelper.report(ReportManager2.INSTANCE, data.page_Id, operObjType = "", operObjId = "",
                    exOper = "", ext1 = data.name, uid = data.id)
            }
        }
    }

    class HybridJumpClickListener(private val context: Context, private val data: RankingComicData) : View
    .OnClickListener {
        // Opens moreUrl and then reports. Unlike reportExposure, it checks the login state at
        // click time, so the uid follows the state when the user taps.
        override fun onClick(view: View) {
            HybridHelper.openHybridActivity(context, data.moreUrl)
            RecommendCardReportUtil.reportRecommendCardClick(data.id)
            var uid = ""
            if (!data.isVideo() && data.showFreeForLimit) {
                uid = ""
            } else if (!data.isVideo() && AccountUtil.LoginState.isLogin()) {
                uid = data.ticketCount.toString()
            }
            ReportHelper.report(ReportManager2.INSTANCE, data.page_Id,
                operObjType = "",
                operObjId = "",
                exOper = data.name,
                ext1 = data.id,
                uid = uid
            )
            ReportHelper.report(ReportManager2.INSTANCE, data.page_Id,
                operObjType = "",
                operObjId = "",
                exOper = "",
                ext1 = data.name,
                uid = data.id
            )
        }
    }

    class ItemViewClickListener(private val onViewClickListener: OnViewClickListener?, private val data: RankingComicData, private val holder: LaputaViewHolder) : View
    .OnClickListener {
        override fun onClick(view: View) {
            // adapterPosition is read at click time, so it reflects moves since binding; for a
            // holder that is no longer in the adapter, RecyclerView returns NO_POSITION (-1).
            onViewClickListener?.onViewClick(view, data, holder.adapterPosition)
        }
    }
}
