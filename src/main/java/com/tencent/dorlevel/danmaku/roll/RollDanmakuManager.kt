/*
 * Builds a rolling danmaku view, attaches it to the root view group and feeds it comments for the
 * post that the callback reports as current. initRollDanmaku must run first, because until it does
 * rollDanmakuView is null and every other method does nothing. Clicking an item opens the comment
 * panel for the current post and reports the click. The view's own callback reports exposures and
 * asks for more data, which calls requestDanmakuData without a reset.
 */
package com.tencent.dorlevel.danmaku.roll

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.gallery.helper.GalleryReportHelper
import com.tencent.dorlevel.gallery.view.CommentPanel
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.RollDanmakuView

class RollDanmakuManager(private val activity: Activity, private val rootView: ViewGroup, private val commentPanel: CommentPanel, private val callback: RollDanmakuCallback) {
    private var rollDanmakuView: RollDanmakuView? = null

    fun initRollDanmaku(bottomMargin: Int) {
        rollDanmakuView = RollDanmakuView.createRollDanmakuView(
            activity,
            bottomMargin = bottomMargin,
            rightMargin = ConvertUtil.dp2px(18f)
        )
        rollDanmakuView?.itemClickListener = object : AvoidRepeatClickListener() {
            override fun onViewClick(v: View?) {
                // Clicks on a view with no ItemHolder tag, or a holder with no data, are ignored,
                // and the view stays shown.
                val holder = v?.tag as? RollDanmakuView.ItemHolder ?: return
                val data = holder.data ?: return
                // With no current post id, the panel isn't opened and nothing is reported, but the
                // view is still hidden below.
                callback.getCurrentPost()?.postId?.let { currentPostId ->
                    val referer = RollDanmakuData.getDetailUrl(data, currentPostId, "gallery_post_comment_detail")
                    commentPanel.showCommentPanel(currentPostId, referer)
                    GalleryReportHelper.reportDanmakuComment(activity, "2", "200070", "17", data.commentId, callback.getCurrentTopicName(), callback.getCurrentPost(), callback.getCurrentPostIndex())
                }
                rollDanmakuView?.hide()
            }
        }
        rollDanmakuView?.callback = object : RollDanmakuView.Callback {
            override fun reportExposure(data: RollDanmakuItem) {
                GalleryReportHelper.reportDanmakuComment(activity, "3", "30479", commentId = data.commentId, topicName = callback.getCurrentTopicName(), postData = callback.getCurrentPost(), photoIndex = callback.getCurrentPostIndex())
            }

            override fun needRequestMoreData() {
                requestDanmakuData()
            }
        }
        rootView.addView(rollDanmakuView)
        // This first request resets, so the view starts empty and is shown once results arrive.
        requestDanmakuData(true)
    }

    fun requestDanmakuData(reset: Boolean = false) {
        // A reset clears the items already shown before the request is sent, so old comments don't
        // stay on screen while it loads.
        if (reset) {
            rollDanmakuView?.setData(null, reset)
        }
        RollDanmakuData.requestData(callback.getCurrentPost()?.postId, {
            LogUtil.info(TAG, "initRollDanmaku: success, size=${it.size}")
            rollDanmakuView?.setData(it, reset)
            // Only a reset request shows the view; requests from needRequestMoreData just pass
            // their data to setData.
            if (reset) {
                rollDanmakuView?.show()
            }
        }, reset)
    }

    fun show(force: Boolean = false) {
        rollDanmakuView?.show(force)
    }

    fun hide() {
        rollDanmakuView?.hide()
    }

    fun changeVisibility() {
        rollDanmakuView?.changeVisibility()
    }

    fun setTemporarySwitch(isOpen: Boolean) {
        rollDanmakuView?.temporarySwitch = isOpen
    }

    companion object {
        private const val TAG = "RollDanmakuManager"
    }

}
