/*
 * Builds and binds message-center list rows for comment interactions, filling the hooks that
 * BaseInteractItemBuilder calls with an InteractCommentData. The avatar and title come from
 * myUserInfo. initContentBackground picks one of two layouts from stateUserCount: a lone comment,
 * or a highlighted "nick: text" reply line above the quoted parent comment. bindClick adds two
 * handlers. Tapping the source container clears the unread dot, then opens the item URL or shows a
 * toast if the source is deleted, then reports the click. Tapping the reply view passes the row to
 * the outside listener.
 */
package com.tencent.dorlevel.msgCenter.interact.comment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.emoji.EmojiSpanReplacer
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.msgCenter.interact.BaseInteractItemBuilder
import com.tencent.dorlevel.msgCenter.interact.InteractReportUtils
import com.tencent.dorlevel.msgCenter.interact.UnInsanityBoodoImageView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.MyCircularFrameLayout
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo

class InteractCommentItemBuilder : BaseInteractItemBuilder<InteractCommentData>() {

    companion object {}

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_interactive_comment, parent, false)
    }

    /**
     * The avatar and title use myUserInfo, while the reply branch of initContentBackground reads
     * userInfo, so a row can show two different users.
     */
    override fun getUserInfo(data: InteractCommentData): STUserInfo? = data.myUserInfo

    override fun getCommentFrom(data: InteractCommentData): STCommentFrom? = data.commentFrom

    override fun getDescString(context: Context, data: InteractCommentData): String {
        return ""
    }

    override fun initUserIcon(context: Context, data: InteractCommentData, holder: LaputaViewHolder) {
        // The cast needs the layout's icon view to be an UnInsanityBoodoImageView, otherwise
        // binding throws ClassCastException.
        setIcon(holder.findView(R.id.icon) as UnInsanityBoodoImageView, getUserInfo(data))
    }

    override fun initTitle(context: Context, data: InteractCommentData, holder: LaputaViewHolder) {
        val userName = holder.findView(R.id.title) as UserNameView
        // A missing nick becomes an empty string, and a missing user gives the text "null" as uin,
        // because toString is called on the nullable value.
        userName.setUserInfo(UserNameView.UserInfo2(
                getUserInfo(data)?.nick ?: "", data.medalInfo.medal_lv_img, data.medalInfo.medal_detail_url,
                getUserInfo(data)?.uin.toString()
        ), false, "")

        // The medal report is sent only when a medal image is set; a medal type that is not
        // numeric reaches convertMedalType as null through toIntOrNull.
        if (data.medalInfo.medal_lv_img.isNotBlank()) {
            ReportManager2.report(
                    pageId = "",
                    operObjType = "",
                    operObjId = "",
                    ext1 = FeedDataConverter.convertMedalType(data.medalInfo.medal_type.toIntOrNull()))
        }
    }

    override fun initContentBackground(context: Context, data: InteractCommentData, holder: LaputaViewHolder) {
        val replay = holder.findView(R.id.comment_replay) as TextView
        val commentByNick = holder.findView(R.id.comment_nick) as TextView
        val commentByComment = holder.findView(R.id.comment_comment) as TextView
        val commentLayout = holder.findView(R.id.post_agree_layout) as MyCircularFrameLayout
        val sourceLayout = holder.findView(R.id.post_container) as LinearLayout
        commentLayout.setCorner(ConvertUtil.dp2pxFloat(4f), 4)

        // Only counts 1 and 2 change the views, so for any other value a recycled row keeps the
        // visibility, text and margins it was last bound with.
        when (data.stateUserCount.toInt()) {
            1 -> {
                replay.visibility = View.GONE
                updatePostContainerBackground(sourceLayout,
                        ContextCompat.getDrawable(context, R.color.white))
                commentLayout.background = ContextCompat.getDrawable(context, R.color.msg_comment_bg)
                commentByNick.visibility = View.GONE
                // The parent is looked up by oneLevelCommentId, with an empty key when that id is
                // null; a missing map or entry counts as not deleted.
                val parents = data.parents?.get(data.oneLevelCommentId ?: "")
                if (parents?.isDeleted == 1) {
                    commentByComment.visibility = View.GONE
                } else {
                    commentByComment.visibility = View.VISIBLE
                    // In this branch the item's own id string is what gets shown, with emoji
                    // spans, as the comment text.
                    commentByComment.text = EmojiSpanReplacer.replaceEmojiSpans(context, data.id ?: "",
                            commentByComment.textSize)
                }
                var layoutParams = commentLayout.layoutParams
                var linearLayoutParams = layoutParams as? LinearLayout.LayoutParams
                // The bottom margin is reset to zero to undo the 12dp that the reply branch sets
                // when this view is recycled.
                linearLayoutParams?.bottomMargin = 0
                commentLayout.layoutParams = linearLayoutParams
                layoutParams = sourceLayout.layoutParams
                linearLayoutParams = layoutParams as? LinearLayout.LayoutParams
                linearLayoutParams?.topMargin = 0
                sourceLayout.layoutParams = linearLayoutParams
            }
            2 -> {
                //被回复引用评论
                replay.visibility = View.VISIBLE
                updatePostContainerBackground(sourceLayout,
                        ContextCompat.getDrawable(context, R.drawable.bg_interact_msg_comment),
                        Dimen.dip12, Dimen.dip12)
                commentLayout.background = ContextCompat.getDrawable(context, R.color.white)
                val parents = data.parents?.get(data.oneLevelCommentId ?: "")
                val nick = data.userInfo?.nick ?: ""
                // A missing uin falls back to 0L, and that value is still passed to the profile
                // screen when the nick or the reply line is tapped.
                val uin = data.userInfo?.uin ?: 0L
                val isDeleted = parents?.isDeleted == 1
                val content = parents?.content ?: ""
                // A deleted parent hides the nick and shows the deleted-comment notice in place of
                // its content.
                if (isDeleted) {
                    commentByNick.visibility = View.GONE
                    commentByComment.text = context.getString(R.string.msg_comments_is_delete)
                } else {
                    commentByNick.visibility = View.VISIBLE
                    val nickBuilder = StringOptimizer.obtainStringBuilder().append(nick).append(": ")
                    StringOptimizer.recycleStringBuilder(nickBuilder)
                    commentByNick.text = nickBuilder.toString()
                    commentByComment.text = EmojiSpanReplacer.replaceEmojiSpans(context, content,
                            commentByComment.textSize)
                }
                // The profile opens only when the context is an Activity; with any other context
                // the tap does nothing.
                commentByNick.setOnClickListener { if (context is Activity) ProfileActivity.openProfileActivity(context, uin) }
                //nick: content，昵称高亮
                val replayBuilder = StringOptimizer.obtainStringBuilder().append("").append(nick).append(": ").append(data.id ?: "")
                StringOptimizer.recycleStringBuilder(replayBuilder)
                setNickBlack(replay, replayBuilder.toString(), nick)
                replay.setOnClickListener { if (context is Activity) ProfileActivity.openProfileActivity(context, uin) }
                var layoutParams = commentLayout.layoutParams
                var linearLayoutParams = layoutParams as? LinearLayout.LayoutParams
                // dp2px turns 12dp into pixels so the comment box stays spaced from the source
                // container in the reply layout.
                linearLayoutParams?.bottomMargin = ConvertUtil.dp2px(12f)
                commentLayout.layoutParams = linearLayoutParams
                layoutParams = sourceLayout.layoutParams
                linearLayoutParams = layoutParams as? LinearLayout.LayoutParams
                linearLayoutParams?.topMargin = 0
                sourceLayout.layoutParams = linearLayoutParams
            }
        }
    }

    override fun bindClick(context: Context, data: InteractCommentData,
            holder: LaputaViewHolder, listener: OnViewClickListener?) {
        // The base class binds its own clicks first, and the handlers below are then added to the
        // source container and the reply view.
        super.bindClick(context, data, holder, listener)
        val unReadPoint: View = holder.findView(R.id.unReadPoint)
        val replayLayout = holder.findView(R.id.post_container) as LinearLayout
        replayLayout.setOnClickListener {
            clickPostContainer(context, data, getCommentFrom(data), unReadPoint)
        }
        val replayComment = holder.findView(R.id.replay) as TextView
        replayComment.setOnClickListener {
            // adapterPosition is read when the tap happens, so it gives the row's current position
            // rather than the one it had when bound.
            listener?.onViewClick(it, data, holder.adapterPosition)
        }
    }

    private fun clickPostContainer(context: Context, data: InteractCommentData?,
            from: STCommentFrom?, unReadPoint: View) {
        cancelRedPoint(data, unReadPoint)
        // The source type maps to a report code: detail 0, origin 1, video 2, vote 3. A null or
        // unknown type also gives 0, so it is reported like detail.
        val fromType = when (from?.type) {
            "detail" -> 0
            "video" -> 2
            "origin" -> 1
            "vote" -> 3
            else -> 0
        }
        // A deleted source shows a toast and opens nothing; otherwise the item URL is opened, or
        // an empty string if the URL is null.
        if (from?.isDeleted == 1) {
            ToastUtil2.show2(
                    context,
                    context.getString(R.string.msg_post_is_delete)
            )
        } else {
            HybridHelper.openHybridActivity(context, data?.url ?: "")
        }
        // The click is reported in both branches, after the red dot has been cleared.
        InteractReportUtils.clickReport(data, fromType)
    }

    /**
     * Colours the first plain-substring match of regex (not a regular expression) plus one more
     * character, so the colon after the nick is included. For example, content "Ann: hi" with
     * regex "Ann" gives a span from 0 to 4, covering "Ann:". If regex is empty or not found, the
     * plain content is shown with emoji spans only.
     */
    private fun setNickBlack(textView: TextView?, content: String, regex: String) {
        if (regex.isNotEmpty() && content.contains(regex)) {
            // This is a case-sensitive search, which matches the contains check above, so first is
            // never -1 here.
            val first = content.indexOf(regex, 0, false)
            val style = SpannableStringBuilder(content)
            style.setSpan(ForegroundColorSpan(
                    Color.parseColor("")), first, first + regex.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (textView != null) {
                // Emoji replacement runs on the styled builder, so the colour span is kept in the
                // text that is displayed.
                textView.text = EmojiSpanReplacer.replaceEmojiSpans(textView.context, style,
                        textView.textSize)
            }
        } else if (textView != null) {
            textView.text = EmojiSpanReplacer.replaceEmojiSpans(textView.context, content,
                    textView.textSize)
        }
    }

}
