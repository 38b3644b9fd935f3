/*
 * Binds the praise and comment buttons at the bottom of a post feed item. bindView styles the
 * praise button from the post's praise state, writes both counts and shows the buttons, reporting
 * an exposure, only for certain data sources; scrolling the item off screen hides them again. List
 * write-back events update the praise look and the comment count in the bound model. Click
 * handling is split between two behaviors: one performs praise, with a login gate, or opens the
 * detail page, and the other sends a click report for the comment button.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.av.business.anim.AnimeUtil
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper
import org.jetbrains.anko.textColorResource

class PostBottomInteractionBindHelper : BindHelper<PostData> {

    /**
     * Praise counts as on only when priseStatus is 1, and the buttons are shown only when dataFrom
     * is 1 or 4. Every other source hides them.
     */
    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val commentPraiseView = holder.findView<TextView>(R.id.btn_praise)
        bindPraiseView(commentPraiseView, data.priseStatus == 1)
        commentPraiseView.text = ConvertUtil.number2String(data.priseCount)
        holder.findView<TextView>(R.id.btn_comment).text = ConvertUtil.number2String(data.commentCount)
        setInteractionEntryVisibility(holder, data.dataFrom == 1 || data.dataFrom == 4)
    }

    /**
     * Only a scroll-caused dismissal hides the buttons; any other dismissal leaves them as they
     * are until the next bindView decides again.
     */
    override fun onViewHolderDismiss(holder: BaseFeedViewHolder<out PostData>, isScrolled: Boolean) {
        if (!isScrolled) {
            return
        }
        // 如果被滑出屏幕了, 先移除
        setInteractionEntryVisibility(holder, false)
    }

    /**
     * Praise changes go through AnimeUtil, which calls back with the new praised flag to restyle
     * the button; comment-count changes are applied after that. Any throwable is caught and logged
     * with its message.
     */
    override fun onDataWriteBack(data: ListWriteBackData, holder: BaseFeedViewHolder<out PostData>) {
        try {
            val commentPraiseView = holder.findView<View>(R.id.btn_praise) as TextView
            AnimeUtil.onListPraiseWriteBack(data, holder.data, holder.host?.isEnabled, commentPraiseView) {
                bindPraiseView(commentPraiseView, it)
            }

            onCommentChange(data, holder)
        } catch (e: Throwable) {
            LogUtil.error(TAG, StringOptimizer.obtainStringBuilder()
                    .append("onDataWriteBack error: ")
                    .append(e.message)
                    .let {
                        StringOptimizer.recycleStringBuilder(it)
                        return@let it.toString()
                    })
        }
    }

    private fun onCommentChange(data: ListWriteBackData, holder: BaseFeedViewHolder<out PostData>) {
        // Only posts with dataFrom 4 react, and only to this op. A reply adds one to the count and
        // a delete subtracts one, changing the model in place so later binds see the new count.
        if (holder.data.dataFrom == 4 && data.op == "PGG_COMMUNITY_COMMENT_CHANGE_EVENT") {
            when(data.id) {
                "reply" -> {
                    val postId = data.extra?.optJSONObject("item")?.optJSONObject("commentFrom")?.optString("")
                    if (holder.data.postId == postId) {
                        holder.data.apply { commentCount++ }
                    }
                } "delete" -> {
                    // The id keeps only what follows the first underscore, so "abc_123" becomes
                    // "123". With no underscore indexOf gives -1, +1 makes 0, and the whole string
                    // is kept.
                    val postId = data.extra?.optJSONObject("item")?.optString("postId")?.run {
                        substring(indexOf('_') + 1, length)
                    }
                    if (holder.data.postId == postId) {
                        holder.data.apply { commentCount-- }
                    }
                }
            }

            // The label is rewritten for every matching event, even when neither id matched, so it
            // always mirrors the model's count.
            holder.findView<TextView>(R.id.btn_comment).text = ConvertUtil.number2String(holder.data.commentCount)
        }
    }

    /**
     * Clicks on these views are routed to the behaviors defined below.
     */
    override fun getBindClickViewIds(): List<Int> = arrayListOf(R.id.btn_praise, R.id.btn_comment)

    /**
     * The text color and the left drawable switch together, and the other three drawable slots are
     * set to 0.
     */
    private fun bindPraiseView(view: TextView, hasPraised: Boolean) {
        view.textColorResource = if (hasPraised) R.color.feeds_prise_red else R.color.feeds_nick_color
        view.setCompoundDrawablesWithIntrinsicBounds(
                if (hasPraised) R.drawable.like_after_normal else R.drawable.like_before_normal, 0, 0, 0)
    }

    /**
     * Both buttons share one visibility. An exposure is reported each time they are shown, so each
     * qualifying bind sends a report.
     */
    private fun setInteractionEntryVisibility(holder: BaseFeedViewHolder<out PostData>, visible: Boolean) {
        holder.findView<View>(R.id.btn_praise).setVisibility(visible)
        holder.findView<View>(R.id.btn_comment).setVisibility(visible)
        if (visible) {
            reportInteractionExposure(holder.data)
        }
    }

    /**
     *  曝光上报互动入口
     */
    private fun reportInteractionExposure(data: PostData) {
        ReportHelper.ReportSender.report(
                ReportManager2,
                pageId = data.pageId(),
                actionId = "",
                operObjId = "",
                feedId = data.feedId,
                postId = data.postId,
                loginType = AccountHelper.getLoginType()
        )
    }

    /**
     * Praise needs a login. A logged-in user praises at once; otherwise the post is saved through
     * RecommendUtil and login starts, and the praise runs only on success, since failure and
     * cancel do nothing. Comment opens the detail page with "jumptocommentid=1" as detailUrl.
     */
    class ClickBehavior : BaseFeedBehavior<PostData>() {
        override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
            when (view.id) {
                R.id.btn_praise -> {
                    if (AccountUtil.isLogin()) {
                        RecommendNavigator.onPriseClick(data, activity, view)
                        return
                    }
                    RecommendUtil.setLoginOnSaveData(data)
                    AccountUtil.login(activity, loginCallback = object : LoginDialog.LoginCallback {
                        override fun onFailure() {
                        }

                        override fun onCancel() {
                        }

                        override fun onSuccess() {
                            RecommendNavigator.onPriseClick(data, activity, view)
                        }
                    })
                }
                R.id.btn_comment -> {
                    PostHelper.openPostDetailPageWithTransition(activity, data, data.pageId(), detailUrl = "jumptocommentid=1")
                }
            }
        }
    }

    /**
     * Only the comment button is reported here; praise clicks send nothing from this behavior.
     */
    class ReportBehavior : BaseFeedBehavior<PostData>() {
        override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
            when (view.id) {
                R.id.btn_comment -> {
                    report(data, "20025")
                }
            }
        }

        private fun report(data: PostData, operObjId: String) {
            ReportHelper.ReportSender.report(
                    ReportManager2,
                    pageId = data.pageId(),
                    actionId = "",
                    operObjId = operObjId,
                    feedId = data.feedId,
                    postId = data.postId,
                    userType = AccountHelper.getLoginType()
            )
        }

    }

    companion object {
        /**
         * Log tag used when a write-back error is caught.
         */
        private const val TAG = "PostBottomInteractionBindHelper"
    }
}
