/*
 * Binds one feed post into a recycled LaputaViewHolder and wires its clicks and analytics reports.
 * getItemView inflates base_post_item and swaps the subclass's content layout into a ViewStub.
 * boundDataToItem then runs a fixed sequence: exposure reports, separator, header, the subclass's
 * bindContainer, inline comments, one of two bottom bars, and a feed tag. ProfileDynamicItemData
 * takes its own branch in several steps: date row, notice bar, header layout, nickname and
 * exposure shape. Subclasses must supply getContentLayoutId and bindContainer, and may override
 * initView and the open bind methods.
 */
package com.tencent.dorlevel.view.builder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.gallery.GalleryActivity
import com.tencent.dorlevel.sendReport
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.profile.UserLevelHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.formatDate
import com.tencent.dorlevel.utils.formatTime
import com.tencent.dorlevel.utils.VerticalImageSpan
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.removeRedundantEmptyLines
import com.tencent.dorlevel.utils.view.setVisible
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.data.FollowCommentData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.view.helper.PostReportHelper
import com.tencent.dorlevel.view.setUserTitle
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.SimpleTextView
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.widget.richtextview.FollowCommentRichTextViewWrapper
import org.jetbrains.anko.textColorResource

abstract class BasePostItemBuilder<T : PostData> : BaseItemBuilder<T>() {

    companion object {
        /**
         * Read once from a dimension resource when the companion is initialised. bindNewBottom
         * uses it as both the width and the height of the bottom avatar.
         */
        val BOTTOM_HEAD_SIZE = ResourceUtil.getDimenInt(R.dimen.base_feeds_bottom_header_size)
    }

    /**
     * Click handler for a name inside an inline comment. isReply picks whose profile opens: the
     * reply target (replyUid) or the commenter (uid). Either way the comment's index goes into the
     * report.
     */
    class CommentClickListener(private var context: Context, private var data: PostData, private var item: FollowCommentData, private var isReply: Boolean) : AvoidRepeatClickListener() {
        override fun onViewClick(v: View) {
            var uid: String
            var index: Int
            // Only the uid depends on isReply; the index is the comment's own index in both cases.
            if (isReply) {
                uid = item.replyUid
                index = item.index
            } else {
                uid = item.uid
                index = item.index
            }
            // A blank uid does nothing at all: there is no navigation and no report.
            if (uid.isNotBlank()) {
                val activity = context as? Activity
                // Navigation needs an Activity context, but the report below is still sent without
                // one. A uid that does not parse as a Long opens profile 0, for example "abc"
                // becomes 0L.
                if (activity != null) {
                    ProfileActivity.openProfileActivity(activity, uid.toLongOrNull() ?: 0L)
                }
                ReportManager2.sendReport(
                        pageId = data.page_Id,
                        resLocation = data.reportPosition,
                        operModule = "",
                        operId = "",
                        exOper = index.toString(),
                        operObjType = data.dataType.toString(),
                        toUin = uid)
            }
        }

    }

    /**
     * Binds in a fixed order. Exposure first, then separator, header, container, comments, bottom
     * and tag. The position argument is also handed to bindContainer, where it is named
     * businessId. The comment layout gets the holder's adapterPosition as a string instead.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: T, onViewClickListener: OnViewClickListener?, recyclerViewClickListener: RecyclerView.OnScrollListener?,
                                 position: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {

        reportExposure(context, holder, data, onViewClickListener)
        // Called for every item. A top-flag profile item also gets a second onViewShown from
        // reportProfileExposure, keyed by sourceId instead of postId.
        onViewClickListener?.onViewShown(data.postId, holder.layoutPosition, data.postItemType, data)
        bindSeparation(holder, data)

        // Date row and notice bar exist only for profile items, so other data types skip both.
        if (data is ProfileDynamicItemData) {
            bindDate(holder, data)
            bindNotice(context, holder, data)
        }

        //显示头像昵称
        bindHeader(context, holder, data, onViewClickListener, itemStyle)
        //显示featureLayout的东西
        bindContainer(context, holder, data, onViewClickListener, recyclerViewClickListener, position, tabName, third_id, itemStyle)

        //用于评论显示
        bindCommentLayout(context, holder, data, holder.adapterPosition.toString())

        // The new bottom bar is used only for the MODERN style when itemType is not 15. A null
        // style, any other style, or itemType 15 falls back to the old bottom bar.
        if(itemStyle == ItemStyle.MODERN && data.itemType != 15){
            bindNewBottom(context, holder, data, onViewClickListener)
        }
        else{
            bindOldBottom(context, holder, data, onViewClickListener)
        }

        // The static exposure report fires only for position 0. Its objType is the holder's
        // layoutPosition as text unless the post hides its position.
        if (position == 0) {
            reportStaticExposure(tabName, third_id, if(data.isHidePosition) "" else "", data.reportObjType, data.reportRetId, data.reportToUin, objType = if(data.isHidePosition) "" else holder.layoutPosition.toString())
        }

        bindFeedTag(context, holder, data)
    }


    /**
     * Profile items queue a BizReportData through ExposureReportUtils. Every other post goes
     * through PostReportHelper.
     */
    private fun reportExposure(context: Context, holder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        if (data is ProfileDynamicItemData) {
            reportProfileExposure(holder, data, listener)
        } else {
            // 上报曝光
            PostReportHelper.onFeedsExposeReport(context, data)
        }
    }

    /**
     * Both branches only queue the data with ExposureReportUtils rather than sending it directly.
     * Top-flag items get a reduced field set plus an onViewShown keyed by sourceId. Normal items
     * add toUin, secId, fourthId, exOper (sourceId), position, ext2 and the account's ext3.
     */
    private fun reportProfileExposure(holder: LaputaViewHolder, data: ProfileDynamicItemData, listener: OnViewClickListener?) {
        if (data.isTopFlag) {
            val bizData = BizReportData().apply {
                this.pageId = data.page_Id
                this.operObjType = "3"
                this.operObjId = ""
                this.objType = data.reportObjType
                this.retId = data.reportRetId
                this.ext10 = ""
            }
            ExposureReportUtils.addReportData(bizData)

            listener?.onViewShown(data.sourceId, holder.layoutPosition, data.postItemType, data)  //TopFlag
        } else {
            val bizData = BizReportData().apply {
                this.pageId = data.page_Id
                this.operObjType = "3"
                this.operObjId = ""
                this.objType = data.reportObjType
                this.retId = data.reportRetId
                this.fourthId = data.reportFourthId
                this.toUin = data.reportToUin
                this.secId = data.reportSecondId
                this.exOper = data.sourceId
                this.resLocation = data.reportPosition
                this.ext3 = AccountHelper.getReportExt3()
                this.ext2 = data.reportExt2
            }
            ExposureReportUtils.addReportData(bizData)
        }
    }

    /**
     * Changes the layout params in place. If they are not MarginLayoutParams, nothing is changed.
     * A shown separator gets separationHeight with a 12dp top margin. A hidden one collapses to
     * height 0 with an 8dp margin.
     */
    open fun bindSeparation(holder: LaputaViewHolder, data: T) {
        // 显示分隔条
        (holder.findView<View>(R.id.item_separation).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            if (data.showSeparator) {
                height = separationHeight
                topMargin = Dimen.dip12
            } else {
                height = 0
                topMargin = Dimen.dip8
            }
        }
    }

    /**
     * Profile items build their flag word themselves: 0x2 when showHead is set, otherwise 0. Other
     * posts use authorInfo.userFlag. The head image is requested at 34dp by 34dp.
     */
    private fun bindAvatar(context: Context, headHolder: LaputaViewHolder, data: T) {
        val url = if (data is ProfileDynamicItemData) data.head else data.authorInfo.head
        val authorFlags = if (data is ProfileDynamicItemData) (if (data.showHead) 0x2 else 0) else data.authorInfo.userFlag
        val headCover = headHolder.findView<View>(R.id.cover)
        ImageLoader.load(headCover.findViewById<DraweeView<*>>(R.id.head), ImageUrlUtils.formatUrl(url), ConvertUtil.dp2px(34f, context),
                ConvertUtil.dp2px(34f, context))
        val headCoverView = headCover.findViewById<View>(R.id.head_cover)
        headCoverView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // A new drawable is created on every bind, so a recycled view does not keep the previous
        // author's circle setting.
        val headCoverDrawable = HeadCoverDrawable()

        // Kotlin's infix and binds tighter than ==, so this tests bit 0x2. For example, userFlag 3
        // gives 3 and 2 = 2, which matches; userFlag 1 gives 0, which does not.
        if (0x2 == authorFlags and 0x2) {
            headCoverDrawable.setSize(Point(ConvertUtil.dp2px(13f), ConvertUtil.dp2px(15f)))
            headCoverDrawable.isCircle = true
        }

        headCoverView.background = headCoverDrawable

    }

    /**
     * dataFrom 2 removes the follow area entirely (GONE). Visitors, and authors already followed,
     * keep its space but hide it (INVISIBLE). Only followStatus 0 shows the button. Because that
     * branch requires status 0, isSelected is set to false there. The exposure check runs in every
     * case.
     */
    private fun bindFollow(context: Context, holder: LaputaViewHolder, headerHolder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        if (2 == data.dataFrom) {
            headerHolder.findView<View>(R.id.follow_wrapper).setVisibility(View.GONE)
        } else if (data.authorInfo.authorType == AccountUtil.LoginState.visitorValue()) {
            headerHolder.findView<View>(R.id.follow_wrapper).setVisibility(View.INVISIBLE)
        } else {
            if (data.authorInfo.followStatus == 0) {
                headerHolder.findView<View>(R.id.follow_wrapper).setVisibility(View.VISIBLE)
                val btnFollow = headerHolder.findView(R.id.follow) as Button
                btnFollow.isSelected = data.authorInfo.followStatus != 0
                btnFollow.text = context.resources.getString(data.getFollowStateTextString(data.authorInfo.followStatus))
                headerHolder.findView<View>(R.id.follow_wrapper).setOnClickListener(WaveClickListener(listener, data, holder, headerHolder));
            } else {
                headerHolder.findView<View>(R.id.follow_wrapper).setVisibility(View.INVISIBLE)
            }
        }
        reportFollowExpose(headerHolder, data)
    }

    /**
     * 关注用户按钮曝光上报
     */
    private fun reportFollowExpose(holder: LaputaViewHolder, data: T) {
        // Skipped on page "138". It also reports only when follow_wrapper is visible, which
        // bindFollow sets only in the unfollowed, non-visitor, non-dataFrom-2 case.
        if (data.page_Id != "138" && (holder.findView<View>(R.id.follow_wrapper).isVisible())){
            ReportManager2.sendReport(
                    pageId = data.page_Id,
                    resLocation = data.reportPosition,
                    operModule = "",
                    operId = "",
                    exOper = data.sourceId,
                    operObjType = data.reportObjType,
                    retId = data.reportRetId,
                    fourthId = data.reportFourthId,
                    toUin = data.reportToUin,
                    ext3 = data.itemState.toString(),
                    extInfo = "")
        }

    }

    /**
     * Reached only for itemType 15, where bindHeader shows a delete icon instead of the follow
     * button.
     */
    private fun bindDelete(holder: LaputaViewHolder, headerHolder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        val imgDelete = headerHolder.findView(R.id.img_delete_post) as ImageView
        imgDelete.setOnClickListener(PostViewClickListener(listener, imgDelete, data, holder));
    }

    /**
     * Profile headers pass the creation time string, medal and history time to UserNameView as one
     * bundle. A medal tap reports through reportMedalClick. Medal exposure is reported only when a
     * medal URL exists. Text is 14sp dark grey.
     */
    private fun bindProfileNickName(holder: LaputaViewHolder, data: T) {
        if (data is ProfileDynamicItemData) {
            val nameView = holder.findView(R.id.name) as UserNameView
            nameView.setUserInfo(UserNameView.UserInfo2(data.createTimeString, data.userLevelInfo.medalUrl, data.userLevelInfo.medalLink, data.historyTime.toString(),
                    object : UserNameView.OnMedalClickListener {
                        override fun onMedalClick() {
                            reportMedalClick(data)
                        }
                    }))
            if (data.userLevelInfo.medalUrl.isNotBlank()) {
                reportMedalExpose(data)
            }
            nameView.setTextSize(14f)
            nameView.setTextColor(Color.rgb(51, 51, 51))
        }
    }

    /**
     * Non-profile names are highlighted only for search results (see judgeToSetHighLightText); a
     * null nick shows as empty. The medal is loaded at 19dp with animation enabled.
     */
    private fun bindNickName(holder: LaputaViewHolder, data: T) {
        if (data is ProfileDynamicItemData) {
            bindProfileNickName(holder, data)
        } else {
            val view = holder.findView(R.id.name) as TextView
            view.text = judgeToSetHighLightText(data.dataFrom, data.authorInfo.nick ?: "", data.searchWord)
            val ivMedal = holder.findView(R.id.iv_medal) as SimpleDraweeView
            if (data.userLevelInfo.medalUrl.isNotBlank()) {
                ivMedal.visibility = View.VISIBLE
                val imageSize = ConvertUtil.dp2px(19f)
                ImageLoader.load(ivMedal, Uri.parse(data.userLevelInfo.medalUrl), imageSize, imageSize, hasAnmiation = true)
                reportMedalExpose(data)
                ivMedal.setOnClickListener {
                    // A blank medalLink falls back to a fixed default page. The author type is
                    // then appended as a parameter, and the page opens with the application
                    // context, so it does not depend on this view's Activity.
                    var link = data.userLevelInfo.medalLink
                    link = if (link.isBlank()) "https://medal.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF" else link
                    link = ImageUrlUtils.appendParams(link, data.authorInfo.authorType.toString() + "")
                    HybridHelper.openHybridActivity(BaseApplicationLike.gApplicationLike.application, link)
                    reportMedalClick(data)
                }
            } else {
                // Clearing the listener keeps a recycled view from opening the previous post's
                // medal page.
                ivMedal.visibility = View.GONE
                ivMedal.setOnClickListener(null)
            }
        }
    }

    /**
     * The level icon is shown only for dataFrom 2 while logged in, yet the click listener is
     * attached either way. Any Throwable here, including a failed cast, is only logged, so the
     * rest of the header still binds.
     */
    private fun bindUserLevel(holder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        try {
            val levelView = holder.findView(R.id.iv_user_level) as SimpleDraweeView
            if (data.dataFrom == 2 && AccountUtil.LoginState.isLogin()) {
                levelView.setVisible(true)
                val levelIcon = UserLevelHelper.getUserLevelImageRes(data.authorInfo.userLevel, true)
                ImageLoader.load(levelView, ImageLoader.getResUri(levelIcon))
            } else {
                levelView.setVisible(false)
            }
            levelView.setOnClickListener(UserLevelClickListener(data, holder, listener))
        } catch (e: Throwable) {
            LogUtil.warn(ClassNameUtils.getClassTag(this), "bindUserLevel failed: ${e.message}")
        }
    }

    /**
     * dataFrom 1 and 4 hide the whole brief row. Otherwise the row shows; the user title appears
     * only for dataFrom 2 with at least one title entry. createTime is in seconds and is scaled to
     * milliseconds, for example 1_000 s becomes 1_000_000 ms, before formatting.
     */
    private fun bindPostHeaderDate(holder: LaputaViewHolder, data: T) {
        if (data.dataFrom != 1 && data.dataFrom != 4) {
            holder.findView<View>(R.id.brief_layout).setVisibility(View.VISIBLE)
            val title = holder.findView(R.id.user_title) as TextView
            val titleInfo = data.titleInfos.firstOrNull()
            if (data.dataFrom == 2 && titleInfo != null) {
                title.setVisibility(View.VISIBLE)
                title.setUserTitle(titleInfo)
            } else {
                title.setVisibility(View.GONE)
            }
            val brief = holder.findView(R.id.brief) as SimpleTextView
            brief.setText(TimeUtils.formatTime(data.createTime * 1000))
            brief.setTextSize(12f)
            brief.setTextColor(Color.rgb(153, 153, 153))
        } else {
            holder.findView<View>(R.id.brief_layout).setVisibility(View.GONE)
        }
    }

    /**
     * The profile header layout toggles only the brief view itself, with the same dataFrom 1 and 4
     * rule and the same seconds-to-milliseconds scaling.
     */
    private fun bindProfileHeaderDate(holder: LaputaViewHolder, data: T) {
        if (data.dataFrom != 1 && data.dataFrom != 4) {
            val brief = holder.findView(R.id.brief) as SimpleTextView
            brief.setVisibility(View.VISIBLE)
            brief.setText(TimeUtils.formatTime(data.createTime * 1000))
            brief.setTextSize(12f)
            brief.setTextColor(Color.rgb(153, 153, 153))
        } else {
            (holder.findView(R.id.brief) as SimpleTextView).setVisibility(View.GONE)
        }
    }

    /**
     * Avatar, name and brief each get their own listener instance, so a tap on each can be told
     * apart.
     */
    private fun bindHeaderClick(holder: LaputaViewHolder, headerHolder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        headerHolder.findView<View>(R.id.cover).setOnClickListener(HeaderClickListener7(listener, data, holder))
        headerHolder.findView<View>(R.id.name).setOnClickListener(HeaderClickListener8(listener, data, holder))
        headerHolder.findView<View>(R.id.brief).setOnClickListener(HeaderClickListener9(listener, data, holder))
    }

    /**
     * 勋章曝光上报
     */
    private fun reportMedalExpose(data: T) {
        if (data.page_Id != "138"){
            ReportManager2.sendReport(
                    pageId = data.page_Id,
                    operModule = "",
                    operId = "",
                    resRuleId = data.userLevelInfo.level.toString(),
                    extInfo = "")
        }

    }

    /**
     * 勋章点击上报
     */
    private fun reportMedalClick(data: T) {
        ReportManager2.sendReport(
                pageId = data.page_Id,
                operModule = "",
                operId = "",
                resRuleId = data.userLevelInfo.level.toString(),
                extInfo = "")
    }

    /**
     * The date row shows only when isFollow is non-zero. Top-flag items take their timestamp from
     * data.author, other items from createTime. Both are treated as seconds and multiplied by
     * 1000.
     */
    private fun bindDate(holder: LaputaViewHolder, data: ProfileDynamicItemData) {
        if (data.isFollow != 0) {
            (holder.findView(R.id.profile_dynamic_item_date) as LinearLayout).setVisibility(View.VISIBLE)
            val timeDate: Long = if (data.isTopFlag) {
                data.author
            } else data.createTime
            (holder.findView(R.id.dynamic_item_date) as TextView).text = TimeUtils.formatDate(timeDate * 1000)
        } else {
            (holder.findView(R.id.profile_dynamic_item_date) as LinearLayout).setVisibility(View.GONE)
        }
    }

    /**
     * Inline comments show only for dataFrom 2 with at least one comment; otherwise the wrapper
     * and the optional triangle are hidden. The wrapper must be cleared before appending and
     * finished after the last comment, because it is reused across binds.
     */
    open fun bindCommentLayout(context: Context, holder: LaputaViewHolder, data: T, position: String) {
        if (data.postComments.isEmpty() || data.dataFrom != 2) {
            holder.findView<View>(R.id.commentView_one).visibility = View.GONE
            holder.findView<View>(R.id.commentView_triangle)?.visibility = View.GONE
        } else {
            val commentWrapper = holder.findView<FollowCommentRichTextViewWrapper>(R.id.commentView_one) as FollowCommentRichTextViewWrapper
            commentWrapper.visibility = View.VISIBLE
            commentWrapper.clear()
            val commentList = data.postComments

            for (item: FollowCommentData in commentList) {
                bindComment(item, commentWrapper, context, data, position)
            }
            commentWrapper.finish()
            holder.findView<View>(R.id.commentView_triangle)?.visibility = View.VISIBLE
        }

    }

    /**
     * Appends the comment as a sequence of segments. When the comment is a reply, it starts with
     * the reply target's clickable name, an optional icon and a tip segment. Then come the
     * commenter's clickable name with an optional icon and a separator segment, and finally the
     * content with a jump listener. Icons are added only for values 1 and 2.
     */
    private fun bindComment(item: FollowCommentData, commentWrapper: FollowCommentRichTextViewWrapper, context: Context, data: T, position: String) {
        val startTime = SystemClock.elapsedRealtime()
        if (item.hasReplyTo) {
            commentWrapper.setRichText(item.replyNickname, R.color.comment_user_color, false, CommentClickListener(context, data, item, true))
            if (item.replyIcon == 1 || item.replyIcon == 2) {
                commentWrapper.setIcon(item.replyIcon)
            }
            commentWrapper.setRichText("", R.color.comment_reply_tip_color)
        }
        commentWrapper.setRichText(item.nickname, R.color.comment_user_color, false, CommentClickListener(context, data, item, false))
        if (item.nicknameIcon == 1 || item.nicknameIcon == 2) {
            commentWrapper.setIcon(item.nicknameIcon)
        }
        commentWrapper.setRichText("", R.color.comment_user_color, false)
        val jumpListener = CommentJumpClickListener(context, data, item, position)
        // 最后一条评论不追加换行
        commentWrapper.appendContent(if (item.index == data.postComments.size) item.content else item.content + "\n", false, jumpListener)

        LogUtil.debug(ClassNameUtils.getClassTag(this), "cost time ${SystemClock.elapsedRealtime() - startTime}")
    }

    /**
     * 设置标题
     * 关注Tab列表特殊处理
     */
    fun bindNoTitle(holder: LaputaViewHolder, data: T) {
        if (data.dataFrom != 2 && data.dataFrom != 0 && data !is ProfileDynamicItemData) {
            bindText(holder, data)
        } else {
            holder.findView<View>(R.id.layout_follow_tab_text_content).visibility = View.VISIBLE
            (holder.findView(R.id.post_title) as TextView).visibility = View.GONE
            val isTitle = !data.postTitle.isBlank()
            // With a blank title, the content moves up into the title line. The check further down
            // then hides the content line, so the same text is not shown twice.
            val title = if (isTitle) data.postTitle else data.postContent
            val tvTitle = holder.findView(R.id.follow_post_title) as TextView
            var content: CharSequence = judgeToSetHighLightText(data.dataFrom, title.removeRedundantEmptyLines(), data.searchWord)
            // Profile items with showDate get the top-flag string, a space and the text. The
            // prefix is then covered by an icon span.
            if ((data is ProfileDynamicItemData) && (data.showDate)) {
                val string = getResources2().getString(R.string.post_top_flag)
                val contentBuilder = SpannableStringBuilder(string)
                        .append(" ")
                        .append(content)
                val drawable = ResourceUtil.getDrawable(R.drawable.icon_top_flag)
                // An ImageSpan needs bounds to measure itself; the drawable's intrinsic size is
                // used.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                if (drawable != null) {
                    // The span covers only the prefix characters, so the space and the title stay
                    // as text.
                    contentBuilder.setSpan(VerticalImageSpan(drawable), 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                content = contentBuilder
            }

            tvTitle.text = content
            if (isUnderLollipop() && tvTitle.ellipsize != null) {
                // 低版本系统上取消省略设置
                tvTitle.ellipsize = null
            }
            val tvContent = holder.findView(R.id.follow_post_content) as TextView
            val contentText = data.postContent.removeRedundantEmptyLines()
            // For profile items only dataType 2 may show the content line; other profile types
            // hide it even when a title exists.
            val hideContent = data is ProfileDynamicItemData && data.dataType != 2
            if (isTitle && contentText.isNotEmpty() && !hideContent) {
                tvContent.text = judgeToSetHighLightText(data.dataFrom, contentText, data.searchWord)
                tvContent.visibility = View.VISIBLE
            } else {
                tvContent.visibility = View.GONE
            }
        }
    }

    private fun bindText(holder: LaputaViewHolder, data: T) {
        val title = if (data.postTitle.isBlank()) data.postContent else data.postTitle
        val postTitle = holder.findView(R.id.post_title) as TextView
        postTitle.visibility = View.VISIBLE
        postTitle.text = judgeToSetHighLightText(data.dataFrom, title.removeRedundantEmptyLines(), data.searchWord)
        holder.findView<View>(R.id.layout_follow_tab_text_content).visibility = View.GONE
    }

    /**
     * True for API 22 and lower, since LOLLIPOP_MR1 is API 22.
     */
    private fun isUnderLollipop(): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
    }

    abstract fun getContentLayoutId(): Int

    /**
     * The position passed to boundDataToItem arrives here as businessId.
     */
    abstract fun bindContainer(context: Context, holder: LaputaViewHolder, data: T, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?,
                               businessId: Int, tabName: String, thirdId: String, itemStyle: ItemStyle?)

    /**
     * Inflates without attaching to the parent, as RecyclerView requires. The stub is swapped for
     * the subclass's content layout. initView runs only when the stub was found, after the content
     * is inflated, so subclasses can look up their own views there.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        val convertView = LayoutInflater.from(context).inflate(R.layout.base_post_item, parent, false)
        val layout = convertView.findViewById<ViewStub>(R.id.base_post_container)
        if (layout != null) {
            layout.setLayoutResource(getContentLayoutId())
            layout.inflate()
            initView(convertView)
        }
        return convertView
    }

    open fun initView(itemView: View) {

    }

    /**
     * The page id depends only on dataFrom, through ReportParamFactory.
     */
    fun getPageId(data: T): String {
        return ReportParamFactory.getPageId(data.dataFrom)
    }

    /** The feed the item was shown in (search, follow, recommend, reader), as its reports name it. */
    fun getReportSource(data: T): String {
        return getFourthId(data)
    }

    /**
     * Prefers imgList and falls back to coverImgList when imgList is empty. The image click report
     * indexes into this list.
     */
    fun getCoverList(data: T): List<PostData.Image> {
        return if (data.imgList.size > 0) {
            data.imgList
        } else {
            data.coverImgList
        }
    }

    /**
     * Like getPageId, this is derived only from dataFrom.
     */
    private fun getFourthId(data: T): String {
        return ReportParamFactory.getReportFourthId(data.dataFrom)
    }

    /**
     * Only dataFrom 0 gets highlighting through StringUtil. Every other source returns the target
     * string unchanged.
     */
    fun judgeToSetHighLightText(dataFrom: Int, target: String, searchWord: String): CharSequence {
        return if (dataFrom == 0) StringUtil.setHighLightText(target, searchWord) else target
    }

    /**
     * Looks up the first case-sensitive occurrence of key. When found, one colour span covers the
     * whole text and a second, added later, covers just the key range. When the key is missing,
     * the text is returned without spans.
     */
    private fun getSpannableString(key: String, content: String): CharSequence {
        val span = SpannableString(content)
        val index = content.indexOf(key, 0, false)
        if (index != -1) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), index, index + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return span
    }

    /**
     * Returns a new listener per image. index must be a valid position in getCoverList(data),
     * because the report reads that image's URL.
     */
    fun getOnImgClickListener(context: Context, holder: LaputaViewHolder, data: T, listener: OnViewClickListener?, position: Int, tabName: String, thirdId: String, index: Int): android.view.View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                // Without a live top Activity the click is dropped: nothing opens, nothing is
                // reported, and the outer listener is not called.
                val topActivity = GlobalEventManager.topActivity?.get() ?: return
                val dataPageId = getPageId(data)
                // Gallery posts open the gallery at the tapped image. Other posts open the detail
                // page with a transition.
                if (data.isGalleryPost) {
                    GalleryActivity.openGallery(topActivity, view, true, data, index, pageId = dataPageId, thirdId = data.thirdId)
                } else {
                    PostHelper.openPostDetailPageWithTransition(context, data, dataPageId)
                }

                // As with exposure, the static click report fires only for position 0.
                if (position == 0) {
                    reportStaticClick(tabName, thirdId, if(data.isHidePosition) "" else "", "", data.reportObjType, data.reportRetId, data.reportToUin, objType = if(data.isHidePosition) "" else data.position.toString())
                }

                val listOfImage = getCoverList(data)
                ReportManager2.sendReport(
                        pageId = getPageId(data),
                        resLocation = data.reportPosition,
                        operModule = "",
                        operId = "",
                        exOper = data.sourceId,
                        operObjId = "",
                        operObjType = data.reportObjType,
                        retId = data.reportRetId,
                        resRuleId = listOfImage[index].url,
                        fourthId = getFourthId(data),
                        toUin = data.reportToUin,
                        ext2 = data.reportExt2,
                        ext3 = data.itemState.toString(),
                        extInfo = "")
                listener?.onViewClick(view, data, holder.layoutPosition)
            }
        }
    }

    /**
     * Takes the tag from the first extra's extraId. An item without extras gets an empty tag name.
     */
    private fun bindFeedTag(context: Context, holder: LaputaViewHolder, data: T) {
        if(data.isShowFeedsTag){
            val tagstub = holder.getStubHolder(R.id.feeds_tag_container_stub)
            val tagName = data.extras.firstOrNull()?.extraId?:""
            // 标签名过长时截断
            val newText = if (tagName.length > 10) tagName.substring(0, 10) + "..." else tagName
            val content = "查看更多关于 $newText"
            val contentSpan = getSpannableString(newText, content)
            val tagContainer = tagstub.findView(R.id.feeds_tag_container) as LinearLayout
            val tagText = tagstub.findView(R.id.feeds_tag_text) as TextView
            // For example, retId "abc" gives "1_abc". The same value is the extend1 of both the
            // exposure and the click recommend reports.
            val algorithm = "1_${data.reportRetId}"
            tagText.text = contentSpan
            if (data.isShowFeedsTag) {

                // The recommend exposure goes out at most once per data object. The BizReportData
                // below is queued on every bind.
                reportIPLabelExposure(data, tagName, algorithm)
                ExposureReportUtils.addReportData(BizReportData().apply {
                    pageId = ""
                    operObjType = "3"
                    operObjId = ""
                    exOper = data.extras.firstOrNull()?.extraId?:""
                    objType = data.reportObjType
                    retId = data.reportRetId
                })
            }

            tagContainer.visibility = if (data.isShowFeedsTag) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // An empty extraUrl only logs an error: nothing opens and neither click report is
            // sent. A non-numeric reportPosition is reported as position 0.
            tagContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val exLink = data.extras.firstOrNull()?.extraUrl?:""
                    if(TextUtils.isEmpty(exLink)){
                        LogUtil.error(ClassNameUtils.getClassTag(this@BasePostItemBuilder), "url is empty so dont jump")
                        return
                    }
                    HybridHelper.openHybridActivity(context, exLink)
                    RecommendUtil.reportSingleItem(actionType = 164, itemId = tagName,
                            positionId = data.reportPosition.toIntOrDefault(0), reportFeedType = data.postItemType,
                            dispatchId = data.dispatchId, extend1 = algorithm)

                    ReportManager2.sendReport(
                            pageId = data.page_Id,
                            operModule = "",
                            operId = "",
                            exOper = data.extras.firstOrNull()?.extraId?:"",
                            operObjType = data.reportObjType.toString(),
                            retId = data.reportRetId)
                }

            })


        }
        else{
            // With no tag to show, the stub itself is hidden.
            holder.findView<View>(R.id.feeds_tag_container_stub).visibility = View.GONE
        }

    }

    /**
     * Page "138" is skipped without setting isExposed. Otherwise the flag is set before reporting,
     * so later rebinds of the same data do not report again.
     */
    private fun reportIPLabelExposure(data: T, tagName: String, algorithmExtend1: String) {
        if (data.page_Id != "138" && !data.isExposed){
            data.isExposed = true
            RecommendUtil.reportSingleItem(actionType = 170, itemId = tagName,
                    positionId = data.reportPosition.toIntOrDefault(0), reportFeedType = data.postItemType,
                    dispatchId = data.dispatchId, extend1 = algorithmExtend1)
        }
    }

    /**
     * initHeaderLayout must run before getStubHolder, because a ViewStub's layout can be chosen
     * only before it inflates. Non-top profile items, and non-profile items in MODERN style, hide
     * the header and skip all header binding.
     */
    open fun bindHeader(context: Context, holder: LaputaViewHolder, data: T, listener: OnViewClickListener?, itemStyle: ItemStyle?) {
        initHeaderLayout(holder, data)
        if (data is ProfileDynamicItemData && !data.isTopFlag) {
            holder.findView<View>(R.id.post_header_stub).setVisibility(View.GONE)
            return
        }
        // MODERN 样式下，非个人主页数据不显示头部
        if ((itemStyle == ItemStyle.MODERN
                        && data !is ProfileDynamicItemData)) {
            holder.findView<View>(R.id.post_header_stub).setVisibility(View.GONE)
        } else {
            val headerHolder = holder.getStubHolder(R.id.post_header_stub)
            headerHolder.findView<View>(R.id.post_header).visibility = View.VISIBLE
            bindAvatar(context, headerHolder, data)
            bindNickName(headerHolder, data)
            bindUserLevel(headerHolder, data, listener)
            if (data is ProfileDynamicItemData) {
                bindProfileHeaderDate(headerHolder, data)
            } else {
                bindPostHeaderDate(headerHolder, data)
            }
            // itemType 15 gets the delete icon; every other type gets the follow button.
            if (data.itemType != 15) {
                bindFollow(context, holder, headerHolder, data, listener)
            }
            if (data.itemType == 15) {
                bindDelete(holder, headerHolder, data, listener)
            }
            bindHeaderClick(holder, headerHolder, data, listener)
        }
    }


    /**
     * Chooses the profile or the post header layout. This applies only while the view found is
     * still a ViewStub, so it has no effect once the header has been inflated.
     */
    private fun initHeaderLayout(holder: LaputaViewHolder, data: T) {
        val layout = holder.findView<View>(R.id.post_header_stub)
        if (layout is ViewStub) {
            layout.layoutResource = if (data is ProfileDynamicItemData) R.layout.profile_dynamic_item_header else R.layout.post_item_header
        }
    }

    /**
     * Uses only the first tag. Type 6 tags get a leading "#", so "abc" shows as "#abc". A blank
     * name hides the tag view.
     */
    open fun bindNewBottom(context: Context, holder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        val newHolder = holder.getStubHolder(R.id.bottom_new_container_stub)
        val tagItem = data.tags.firstOrNull()
        val tag = newHolder.findView(R.id.tagText) as TextView
        if (tagItem != null) {
            tag.setOnClickListener(NewBottomTagClickListener(tagItem, tag, listener, data, holder))
        }

        if (tagItem != null && tagItem.name.isNotBlank()) {
            if (tagItem.type == 6) {
                val str = "#" + tagItem.name
                tag.text = str
            } else {
                tag.text = tagItem.name
            }
            tag.visibility = View.VISIBLE
        } else {
            tag.visibility = View.GONE
        }

        val headImg = newHolder.findView(R.id.head) as SimpleDraweeView
        ImageLoader.load(headImg, ImageUrlUtils.formatUrl(data.authorInfo.head), BOTTOM_HEAD_SIZE, BOTTOM_HEAD_SIZE)
        val authorFlags = data.authorInfo.userFlag
        // The small head flag follows the same 0x2 bit test as the avatar cover.
        newHolder.findView<View>(R.id.head_flag).setVisible(0x2 == authorFlags and 0x2)
        val subtitle = newHolder.findView(R.id.subtitleText) as TextView
        if (data.authorInfo.nick.isNullOrBlank()) {
            subtitle.visibility = View.GONE
        } else {
            subtitle.visibility = View.VISIBLE
            subtitle.text = data.authorInfo.nick
        }
        // Must run after the tag and subtitle visibility are set, because bindReadCount decides
        // which separator dot to remove from the subtitle's visibility.
        bindReadCount(data, newHolder)
        newHolder.findView<View>(R.id.negative_feedback).setVisible(true)
        newHolder.findView<View>(R.id.negative_feedback).setOnClickListener(NewBottomClickListener(listener, data, holder))
    }

    /**
     * With a positive readCount, the tag and subtitle each get a trailing dot and the count shows
     * with an icon. dataType 3 or 5 uses the video icon, 4 the listen icon, and all others the
     * read icon.
     */
    open fun bindReadCount(data: T, bottomHolder: LaputaViewHolder) {
        val readCountText = bottomHolder.findView(R.id.readCountText) as TextView
        val textView = bottomHolder.findView(R.id.subtitleText) as TextView
        textView.setCompoundDrawablePadding(Dimen.dip5)
        val tagText = bottomHolder.findView(R.id.tagText) as TextView
        if (data.readCount > 0L) {
            readCountText.visibility = View.VISIBLE
            tagText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_feeds_separate_dot, 0)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_feeds_separate_dot, 0)
            readCountText.text = ConvertUtil.number2String(data.readCount)
            val drawableId = when (data.dataType) {
                3, 5 -> R.drawable.new_feeds_video_readcount
                4 -> R.drawable.new_feeds_topic_listencount
                else -> R.drawable.new_feeds_topic_readcount
            }
            readCountText.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
        } else {
            readCountText.visibility = View.GONE
            if (textView.visibility == View.VISIBLE) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tagText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Counts are formatted by ConvertUtil. The like icon and text colour switch only on likeStatus
     * 1; any other value shows the not-liked state.
     */
    private fun bindOldBottom(context: Context, holder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        val bottomHolder = holder.getStubHolder(R.id.bottom_old_container_stub)
        val commentView = bottomHolder.findView(R.id.comments) as TextView
        commentView.setText(ConvertUtil.number2StringForPlayNumber(data.commentCount))
        commentView.setOnClickListener(ReportClickListener(commentView,this, data, listener, holder))
        val priseButton = bottomHolder.findView(R.id.prise) as TextView
        priseButton.setText(ConvertUtil.number2StringForPlayNumber(data.priseCount))
        priseButton.setCompoundDrawablesWithIntrinsicBounds(if (data.likeStatus == 1) R.drawable.like_after_normal else R.drawable.like_before_normal, 0, 0, 0)
        // for like
        priseButton.setTag(bottomHolder.findView(R.id.prise_anim))

        priseButton.setOnClickListener(BottomItemClickListener(priseButton, data, bottomHolder, listener, holder))
        priseButton.textColorResource = if (data.likeStatus == 1) R.color.like_after_text_color else R.color.like_before_text_color
        bindTags(bottomHolder, context, holder, data, listener)
    }


    /**
     * A first tag of type 6 hides the tag list and shows just one topic label. Otherwise the
     * container is emptied before rebuilding, so a recycled view does not pile up old labels. The
     * first label is created with the first-label flag.
     */
    private fun bindTags(bottomHolder: LaputaViewHolder, context: Context, holder: LaputaViewHolder, data: T, listener: OnViewClickListener?) {
        val tag = data.tags.firstOrNull()
        if (tag != null && tag.type == 6) {
            (holder.findView(R.id.tag_container) as AutoBreakLayout).setVisibility(View.GONE)
            (holder.findView(R.id.tag_topic_type) as TextView).apply {
                visibility = View.VISIBLE
                text = tag.name
                setOnClickListener(TagClickListener(tag, listener, data, holder));
            }
        } else {
            (bottomHolder.findView(R.id.tag_topic_type) as TextView).setVisibility(View.GONE)
            val container = bottomHolder.findView(R.id.tag_container) as AutoBreakLayout
            container.setVisibility(View.VISIBLE)
            container.removeAllViews()
            data.tags.forEachIndexed { index, taginfo ->
                val tagView = LabelFactory.createLabel(context, taginfo.name, TagLabelClickListener(taginfo, data, context, listener, holder), (index == 0))
                container.addView(tagView)
            }
        }
    }

    /**
     * postStatus 3 shows the manager notice, with a reason link only when reasonText is non-empty.
     * Status 5 shows the machine-audit notice and never a reason link. Any other status hides the
     * bar.
     */
    private fun bindNotice(context: Context, holder: LaputaViewHolder, data: ProfileDynamicItemData) {
        val profileNoticeLayout = holder.findView<View>(R.id.profile_notice_tips)
        val image = holder.findView(R.id.img_profile_notice) as ImageView
        val tv = holder.findView(R.id.tv_profile_notice) as TextView
        if (data.postStatus == 3) {
            profileNoticeLayout.setVisible(true)
            profileNoticeLayout.setBackgroundResource(R.color.profile_dynamic_manager_bg_color)
            image.setImageResource(R.drawable.icon_manager_soldout_notice)
            tv.text = context.getText(R.string.publish_warning)
            setNoticeReason(context, !TextUtils.isEmpty(data.reasonText), holder, data)
        } else if (data.postStatus == 5) {
            profileNoticeLayout.setVisible(true)
            profileNoticeLayout.setBackgroundResource(R.color.profile_dynamic_machine_notice_bg)
            image.setImageResource(R.drawable.icon_machine_audit_notice)
            tv.text = context.getText(R.string.machine_audit)
            setNoticeReason(context, false, holder, data)
        } else {
            profileNoticeLayout.setVisible(false)
        }

        LogUtil.debug(ClassNameUtils.getClassTag(this), "post id is ${data.postId}" +
                ", post title is ${data.postTitle}," +
                "post content is ${data.postContent}" +
                ", post status is ${data.postStatus}," +
                "status desc is ${data.reasonText}." +
                " editFlag is ${data.editFlag}")
    }

    /**
     * The listener is attached even when the reason view is hidden, and it receives the same show
     * flag.
     */
    private fun setNoticeReason(context: Context, show: Boolean, holder: LaputaViewHolder, data: ProfileDynamicItemData) {
        val reasonView = holder.findView(R.id.tv_profile_notice_read_reason) as TextView
        reasonView.setVisible(show)
        reasonView.setOnClickListener(NoticeReasonClickListener(show, context, data))
    }
}
