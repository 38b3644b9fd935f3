/*
 * Binds message-center list rows for "agree" interactions by overriding hooks of the base
 * interaction item builder, which drives the binding and calls back here for the avatar user,
 * comment source, description, title, content area and click handling. The item's dataType selects
 * the layout: 3 shows a quoted-comment box with the commenter's nick and text, while 4 and 5 hide
 * that box and restyle the post area. Tapping the avatar strip clears the unread dot, opens a
 * hybrid page from a configured URL template filled with the item id and a type code, and sends a
 * click report.
 */
package com.tencent.dorlevel.msgCenter.interact.agree

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.emoji.EmojiSpanReplacer
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.msgCenter.interact.BaseInteractItemBuilder
import com.tencent.dorlevel.msgCenter.interact.InteractReportUtils
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.MyCircularFrameLayout
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo

/**
 * Holds no per-item state, so one builder can bind every row; everything it shows comes from the
 * AgreeInteractItem passed to each hook.
 */
class InteractAgreeItemBuilder : BaseInteractItemBuilder<AgreeInteractItem>() {

    override fun getItemView(context: Context, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.item_interactive_agree, parent, false)

    /**
     * A null stateUserList yields null; an empty list falls back to myUserInfo; otherwise the
     * first listed user is used.
     */
    override fun getUserInfo(data: AgreeInteractItem): STUserInfo? {
        return data.stateUserList?.let {
            if (it.isEmpty()) data.myUserInfo else it.first()
        }
    }

    override fun getCommentFrom(data: AgreeInteractItem): STCommentFrom? {
        return data.commentFrom
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder,
            data: AgreeInteractItem, mOnViewClickListener: OnViewClickListener?,
            mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int,
            tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Empties the avatar strip of this recycled holder before the base binding runs, so
        // avatars left from an earlier item are not kept alongside the new ones.
        holder.findView<LinearLayout>(R.id.icon_list).removeAllViews()
        super.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen,
                businessId, tabName, third_id, itemStyle)
    }

    override fun initUserIcon(context: Context, data: AgreeInteractItem, holder: LaputaViewHolder) {
        setUserIcon(context, data, holder)
    }

    override fun getDescString(context: Context, data: AgreeInteractItem): String {
        // dataType 3 is a liked comment, anything else a liked post
        return if (data.dataType == 3) {
            context.getString(R.string.msg_apply_comments)
        } else {
            context.getString(R.string.msg_apply_post)
        }
    }

    override fun initTitle(context: Context, data: AgreeInteractItem, holder: LaputaViewHolder) {
        setTitle(context, data, holder)
    }

    override fun initContentBackground(context: Context, data: AgreeInteractItem, holder: LaputaViewHolder) {
        // The views are looked up on every bind because the holder is reused across items of
        // different dataType.
        val commentLayout = holder.findView<LinearLayout>(R.id.comment)
        val postContainer = holder.findView<LinearLayout>(R.id.post_container)
        val postAgreeLayout = holder.findView<MyCircularFrameLayout>(R.id.post_agree_layout)
        val commentNickTv = holder.findView<TextView>(R.id.comment_nick)
        val commentTextTv = holder.findView<TextView>(R.id.comment_comment)
        postAgreeLayout.setCorner(ConvertUtil.dp2pxFloat(4f), 4)
        // Only 3, 4 and 5 have branches; for any other dataType no branch runs and these views
        // keep whatever an earlier binding set.
        when (data.dataType) {
            3 -> {
                commentLayout.visibility = View.VISIBLE
                updatePostContainerBackground(postContainer,
                        ContextCompat.getDrawable(context, R.drawable.bg_interact_msg_comment),
                        Dimen.dip12,
                        Dimen.dip12,
                        Dimen.dip12)
                postAgreeLayout.background = ContextCompat.getDrawable(context, R.color.white)
                // A null map or a missing entry leaves commentInfo null, which reads as not
                // deleted with empty content.
                val commentInfo = data.contentInfoMap?.get(data.contentId ?: "")
                val commentUserNick = data.userInfo?.nick ?: ""
                // A missing userInfo makes the nick empty and the uin 0, and that 0 is what the
                // nick tap passes to the profile screen.
                val commentUin = data.userInfo?.uin ?: 0L
                val isDeleted = commentInfo?.isDeleted == 1
                val content = commentInfo?.content ?: ""

                // A deleted comment hides the nick and shows a placeholder string instead of the
                // text.
                if (isDeleted) {
                    commentNickTv.visibility = View.GONE
                    commentTextTv.text = context.getString(R.string.msg_comments_is_delete)
                } else {
                    commentNickTv.visibility = View.VISIBLE
                    val nickBuilder = StringOptimizer.obtainStringBuilder()
                            .append(commentUserNick)
                            .append(": ")
                    StringOptimizer.recycleStringBuilder(nickBuilder)
                    commentNickTv.text = nickBuilder.toString()
                    // Emoji spans are sized from the TextView's current text size so they match
                    // the surrounding text.
                    commentTextTv.text = EmojiSpanReplacer.replaceEmojiSpans(context, content, commentTextTv.textSize)
                }

                commentNickTv.setOnClickListener {
                    // The profile screen is opened only when the context is an Activity; other
                    // contexts ignore the tap.
                    if (context is Activity) {
                        ProfileActivity.openProfileActivity(context, commentUin)
                    }
                }

                (postAgreeLayout.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = ConvertUtil.dp2px(10f)
            }
            // Types 4 and 5 share one layout: the comment box is hidden, the container gets only a
            // right margin, and the bottom margin set by type 3 is reset to 0 so a reused holder
            // does not keep it.
            4, 5 -> {
                commentLayout.visibility = View.GONE
                updatePostContainerBackground(postContainer,
                        ContextCompat.getDrawable(context, R.color.white),
                        marginRight = Dimen.dip12)
                postAgreeLayout.background = ContextCompat.getDrawable(context, R.color.msg_comment_bg)
                (postAgreeLayout.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0
            }
        }
    }

    override fun bindClick(context: Context, data: AgreeInteractItem,
            holder: LaputaViewHolder, mOnViewClickListener: OnViewClickListener?) {
        // The base click binding runs first, then the avatar strip gets its own listener with the
        // unread dot captured for clearing.
        super.bindClick(context, data, holder, mOnViewClickListener)
        val unReadPoint = holder.findView<View>(R.id.unReadPoint)
        holder.findView<LinearLayout>(R.id.icon_list).setOnClickListener {
            clickIconList(context, data, unReadPoint)
        }
    }

    /**
     * Clearing the red dot, navigating and reporting happen in that order on every tap of the
     * avatar strip.
     */
    private fun clickIconList(context: Context, data: AgreeInteractItem, unReadPoint: View?) {
        cancelRedPoint(data, unReadPoint)
        toListActivity(context, data)
        InteractReportUtils.clickCommentReport(data, 5)
    }

    private fun getConfigUserListUrl(): String {
        // Returns an empty string when no config or URL exists for this key pair.
        return HybridHelper.getUrlConfig("interact", "agree")?.url ?: ""
    }

    override fun toListActivity(context: Context, data: AgreeInteractItem) {
        // the list page takes type 2 for comments and 1 for posts
        val type = when (data.dataType) {
            3 -> 2
            else -> 1
        }
        // For example, with a template holding {id} and {type}, an item with id 42 and dataType 3
        // gets id=42 and type=2, while dataType 4 gets type=1; if the template has neither
        // placeholder the URL is unchanged.
        val url = getConfigUserListUrl()
                .replace("{id}", data.id.toString())
                .replace("{type}", type.toString())
        val logBuilder = StringOptimizer.obtainStringBuilder()
                .append("url:")
                .append(url)
        StringOptimizer.recycleStringBuilder(logBuilder)
        LogUtil.debug(TAG, logBuilder.toString())
        HybridHelper.openHybridActivity(context, url)
    }

    companion object {
        private const val TAG = "InteractAgreeItemBuilder"
    }
}
