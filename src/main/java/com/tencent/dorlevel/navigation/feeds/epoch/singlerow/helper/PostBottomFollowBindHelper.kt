/*
 * Shows or hides the follow button and follow label under a post card, and sends taps on them to
 * the follow handler. bindView sets visibility when a card is bound; onDataWriteBack sets it again
 * when a follow change comes back, then lets EpochRecommendKOLHelper adjust the card. Both paths
 * go through setInteractionEntryVisibility, which hides both views whenever Variant.current() is
 * not 1. ClickBehavior handles taps on the same two ids that getBindClickViewIds reports.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.EpochRecommendKOLHelper

class PostBottomFollowBindHelper : BindHelper<PostData> {

    companion object {
        /**
         * Built once on first use and shared by every instance; the path is the drawable's integer
         * resource id, under the res scheme.
         */
        private val uri by lazy {
            Uri.Builder().scheme("res")
                    .path("${R.drawable.follow_label}")
                    .build()
        }
    }

    /**
     * These ids must stay in step with the ids ClickBehavior.onViewClick matches, or taps will not
     * be handled.
     */
    override fun getBindClickViewIds(): List<Int> {
        return listOf(R.id.follow_button, R.id.follow_label)
    }

    override fun onDataWriteBack(data: ListWriteBackData, holder: BaseFeedViewHolder<out PostData>) {
        try {
            // All three conditions must hold; any other write-back is ignored.
            if (data.op == "PGG_COMMUNITY_POST_CHANGE_EVENT" && data.id == "follow" && Variant.current() == 1) {
                // Unlike bindView, dataFrom is not checked here. After an unfollow, followStatus
                // is 0 and the entry shows; after a follow, it is nonzero and the entry hides.
                setInteractionEntryVisibility(holder, holder.data.getAuthorInfo().followStatus == 0)
                EpochRecommendKOLHelper.fixFollowedHolderIfNeeded(holder.data, holder)
                val kolGroupData = holder.data.getKolGroup()
                if (kolGroupData != null) {
                    if ((holder.data.getAuthorInfo().followStatus != 0)
                            && kolGroupData.getType() == 0) { // 已关注且类型为 0
                        EpochRecommendKOLHelper.showKOLRecommendGroup(holder.data, holder)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the views or helpers is caught and logged, so a failed write-back
            // does not reach the list.
            val stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("onDataWriteBack error: ")
                    .append(e.message)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.error("PostNewBottomBindHelper", stringBuilder.toString())
        }
    }

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        setInteractionEntryVisibility(holder, data.getAuthorInfo().followStatus == 0 && data.dataFrom == 1)
    }

    private fun setInteractionEntryVisibility(holder: BaseFeedViewHolder<out PostData>, visible: Boolean) {
        // Stops any animation still running on the button before its visibility is set again.
        holder.findView<TextView>(R.id.follow_button).clearAnimation()
        // The label image is set again on every call, since holders are reused across posts.
        holder.findView<SimpleDraweeView>(R.id.follow_label).setImageURI(uri.toString())

        // The visible flag only takes effect when Variant.current() is 1; otherwise both views are
        // hidden whatever it says.
        if (Variant.current() == 1) {
            holder.findView<View>(R.id.follow_button).setVisibility(visible)
            holder.findView<View>(R.id.follow_label).setVisibility(visible)
        } else {
            holder.findView<View>(R.id.follow_button).setVisibility(false)
            holder.findView<View>(R.id.follow_label).setVisibility(false)
        }
    }

    /**
     * Keeps the view holder so it can be passed to handleFollowClick; taps on other ids do
     * nothing.
     */
    class ClickBehavior(val viewHolder: AbstractViewHolder) : BaseFeedBehavior<PostData>() {
        override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
            when (view.id) {
                R.id.follow_button, R.id.follow_label -> {
                    RecommendNavigator.handleFollowClick(activity, data, viewHolder)
                }
            }
        }
    }
}
