package com.tencent.dorlevel.navigation.recommend

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

/**
 * The operations a feed item offers from its "negative feedback" button.
 */
object FeedOperationHelper {
    private const val TAG = "FeedOperationHelper"

    /** Reason sent with "not interested" (the first of the default dislike reasons). */
    private const val REASON_NOT_INTERESTED = 2L

    /**
     * Where the popup goes: it is anchored at [anchor] ([hasAnchorView] and [locationOfAnchor], the
     * anchor's screen x, y, are what the callers know of it).
     */
    class FeedActionConfig(val anchor: View, val hasAnchorView: Boolean = true, val locationOfAnchor: IntArray)

    /**
     * Offers "not interested" for [data]; when chosen, the dislike is sent (a post as a UGC topic of
     * its author, other items as a PGC feed) and, once the server took it, [listener] removes the
     * item from its list.
     */
    fun showNegativeFeedback(activity: Activity?, data: BaseData, listener: OnNegativeFeedbackSendListener, config: FeedActionConfig) {
        activity ?: return
        val menu = PopupMenu(activity, config.anchor)
        menu.menu.add(R.string.nav_feed_not_interested)
        menu.setOnMenuItemClickListener {
            sendDislike(data) { code ->
                LogUtil.debug(TAG, "dislike ${data.sourceId}: code=$code")
                if (code == 0) {
                    ThreadManager2.getUiHandler().post { listener.removeFeedsListData(data) }
                }
            }
            true
        }
        menu.show()
    }

    private fun sendDislike(data: BaseData, result: (errorCode: Int) -> Unit) {
        if (data is PostData) {
            RecommendUtil.feedDislikeForUgc(data.reportToUin, data.postId, REASON_NOT_INTERESTED, "", result)
        } else {
            RecommendUtil.feedDislikeforPgc(data.sourceId, REASON_NOT_INTERESTED, "", result)
        }
    }
}
