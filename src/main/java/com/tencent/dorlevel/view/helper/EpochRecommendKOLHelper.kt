/*
 * Shows a recommended-KOL group under a post after the user taps follow on it.
 * pullKOLRecommendListForFollowClick requests the list by post id, then records the clicked post
 * and holder in this object's shared state. The network callback builds an
 * EpochRecommendKOLGroupData, attaches it to the post and calls showKOLRecommendGroup. That call
 * binds the view only if the post is still the recorded one and the holder is attached and not
 * already showing it. fixFollowedHolderIfNeeded lets a later bind supply the holder when the click
 * came without one.
 */
package com.tencent.dorlevel.view.helper

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.EpochRecommendKOLGroupData
import com.tencent.dorlevel.view.data.PostData

object EpochRecommendKOLHelper {
    const val TAG = "EpochKOLRecommendHelper"

    /**
     * Process-wide and holds one click only, so a newer follow click replaces the older one and
     * the older callback can no longer show its group.
     */
    private var lastClickedFollowPostData: PostData? = null
    /**
     * May stay null when the click had no holder; only fixFollowedHolderIfNeeded fills it in
     * afterwards.
     */
    private var lastClickedFollowViewHolder: AbstractViewHolder? = null

    fun recordClickedFollowPostData(data: PostData, holder: AbstractViewHolder?) {
        lastClickedFollowPostData = data
        lastClickedFollowViewHolder = holder
        LogUtil.debug(TAG,
            StringOptimizer.obtainStringBuilder()
                .append("EpochKOLRecommend recordPostData, holderNull=")
                .append(holder == null).append(", title=").append(data.title)
                .also { StringOptimizer.recycleStringBuilder(it) }.toString())
    }

    fun fixFollowedHolderIfNeeded(data: PostData, holder: AbstractViewHolder?) {
        // Uses identity (===), so only the exact recorded PostData instance matches. A holder is
        // adopted only while none is recorded, so an existing holder is never overwritten.
        if (data === lastClickedFollowPostData && lastClickedFollowViewHolder == null) {
            lastClickedFollowViewHolder = holder
            LogUtil.debug(TAG,
                StringOptimizer.obtainStringBuilder()
                    .append("EpochKOLRecommend fixHolder, holderNull=")
                    .append(holder == null).append(", title=").append(data.title)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }

    private fun canShowKOLRecommendGroup(
        data: PostData,
        kolData: EpochRecommendKOLGroupData,
        holder: RecommendPostViewHolder
    ): Boolean {
        val dataNotNull = lastClickedFollowPostData != null
        val dataEquals = data === lastClickedFollowPostData
        // When kolData.holderHash equals this holder's hashCode, the group counts as already shown
        // on it and is not bound again.
        val notShowing = kolData.holderHash != holder.hashCode()
        val dettached = holder.isDetached()
        // All four must hold. For example, if another post was clicked since, dataEquals is false
        // and nothing is shown.
        val canShow = dataNotNull && dataEquals && notShowing && !dettached

        LogUtil.debug(TAG,
            StringOptimizer.obtainStringBuilder()
                .append("EpochKOLRecommend canShow=")
                .append(canShow).append(", dataNotNull=").append(dataNotNull)
                .append(", dataEquals=").append(dataEquals)
                .append(", notShowing=").append(notShowing).append(", dettached=").append(dettached)
                .append(", title=").append(data.title)
                .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        return canShow
    }

    private fun isValidHolder(
        data: PostData,
        holder: RecommendPostViewHolder?
    ): Boolean {
        // A missing holder is accepted; the caller then falls back to the last clicked holder.
        if (null == holder) {
            LogUtil.debug(TAG,
                StringOptimizer.obtainStringBuilder()
                    .append("EpochKOLRecommend validCheck, holderNull, title=").append(data.title)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            return true
        }

        // A holder that has been rebound to a different post instance fails this identity check
        // even if it is still attached.
        val sameHolder = data === holder.data as PostData?
        val dettached = holder.isDetached()
        val valid = sameHolder && !dettached
        LogUtil.debug(TAG,
            StringOptimizer.obtainStringBuilder()
                .append("EpochKOLRecommend validCheck, valid=")
                .append(valid).append(", sameHolder=").append(sameHolder)
                .append(", dettached=").append(dettached).append(", title=").append(data.title)
                .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        return valid
    }

    fun showKOLRecommendGroup(data: PostData, holder: AbstractViewHolder?) {
        val kolData = data.kolData
        val recommendHolder = holder as? RecommendPostViewHolder
        // The adapter is only required to be a HeaderFooterWrapperAdapter; any other adapter type
        // takes the else branch and nothing is shown.
        val wrapperAdapter = holder?.adapter as? HeaderFooterWrapperAdapter
        if (null != kolData && null != recommendHolder && null != wrapperAdapter) {
            if (canShowKOLRecommendGroup(data, kolData, recommendHolder)) {
                recommendHolder.bindKOLRecommendView(data)
                LogUtil.debug(TAG,
                    StringOptimizer.obtainStringBuilder()
                        .append("EpochKOLRecommend showKol show, holderPosition=")
                        .append(recommendHolder.holderPosition).append(", title=").append(data.title)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
        } else {
            LogUtil.debug(TAG,
                StringOptimizer.obtainStringBuilder()
                    .append("EpochKOLRecommend showKol null, kolNull=")
                    .append(kolData == null).append(", holder=").append(recommendHolder == null)
                    .append(", adapter:").append(wrapperAdapter == null).append(", title=").append(data.title)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }

    fun pullKOLRecommendListForFollowClick(data: PostData, holder: AbstractViewHolder?) {
        // A post that already has kolData returns early without a request and without recording
        // this click.
        if (data.kolData != null) {
            LogUtil.debug("RecommendClickUtil",
                StringOptimizer.obtainStringBuilder()
                    .append("EpochKOLRecommend pullForClick，already has koldData, title=")
                    .append(data.title).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            return
        }

        val idList = ArrayList<Long>()
        idList.add(data.postInfo.id)
        // The callback captures data and holder from this call, so it compares against whatever
        // click is recorded when the response arrives.
        pullKOLRecommendListFromNet(data, idList) { _, kolList ->
            if (kolList.size > 0 && isValidHolder(data, holder as? RecommendPostViewHolder)) {
                val kolData = EpochRecommendKOLGroupData()
                kolData.kolList.addAll(kolList)
                kolData.postData = data
                data.kolData = kolData
                // A null holder falls back to the recorded holder, which fixFollowedHolderIfNeeded
                // may have supplied while the request was pending.
                showKOLRecommendGroup(data, holder ?: lastClickedFollowViewHolder)
            } else {
                data.kolData = null
            }
        }
        // Recording happens after the request is issued, and canShowKOLRecommendGroup requires
        // this record, so the group shows only if the callback runs after this line.
        recordClickedFollowPostData(data, holder)
    }

    fun pullKOLRecommendListFromNet(data: PostData, idList: ArrayList<Long>,
            task: ((data: PostData, list: ArrayList<BaseData>) -> Unit)) {
        NativeTabNetworkUtil.CollectSwitchStore.loadPostsByIds(idList, false,
            32, true, 1) { list: ArrayList<BaseData>?, code: Int ->
            LogUtil.debug(TAG,
                StringOptimizer.obtainStringBuilder()
                    .append("EpochKOLRecommend pullFromNet, code=").append(code)
                    .append(", list.size=").append(list?.size ?: -1)
                    .append(", title=").append(data.title)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())

            // A null or empty result becomes a fresh empty list, so task never receives null and
            // callers only test the size.
            task.invoke(data, if (list == null || list.size <= 0) ArrayList() else list)
        }
    }
}
