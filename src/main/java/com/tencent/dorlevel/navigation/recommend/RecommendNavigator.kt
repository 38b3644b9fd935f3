package com.tencent.dorlevel.navigation.recommend

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseAlgorithmData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.dorlevel.view.data.IPrise
import com.tencent.dorlevel.view.data.PostData

/**
 * Click handling shared by the feed lists: tags, praise and item clicks.
 */
object RecommendNavigator {
    private const val TAG = "RecommendNavigator"

    /** Opens the page of a post's tag ([jumpUrl]); a blank url or a missing activity opens nothing. */
    fun onLabelClick(pageId: String, activity: Activity?, jumpUrl: String, tag: PostData.TagItem, data: BaseData) {
        LogUtil.debug(TAG, "onLabelClick: page=$pageId, tag=${tag.name}, item=${data.sourceId}")
        if (activity == null || jumpUrl.isBlank()) {
            return
        }
        HybridHelper.openHybridActivity(activity, jumpUrl)
    }

    /**
     * Praises a post, or takes the praise back when it is praised already. The view takes no clicks
     * until the server answered; with success the post's state and count change, and the count
     * text view ([v], when it is one) shows them.
     */
    fun onPriseClick(data: BaseData, activity: Activity, v: View) {
        val post = data as? PostData ?: return
        val praised = post.priseStatus == 1
        val reportInfo = NativeTabNetworkUtil.createReportInfo(post.page_Id, if (praised) "40042" else "40037")
        v.isClickable = false
        NativeTabNetworkUtil.like(post.postId, if (praised) 2 else 1, reportInfo, post.reportRetId, post.reportObjType,
                post.reportToUin) { _, _, _, _, code ->
            if (code == 0) {
                post.priseStatus = if (praised) 0 else 1
                post.priseCount = maxOf(0L, post.priseCount + if (praised) -1L else 1L)
            }
            (v as? TextView)?.let { NativeTabNetworkUtil.updateNormalLikeUI(post.priseStatus == 1, it, post.priseCount) }
            v.isClickable = true
        }
    }

    /**
     * Reports a click ([actionType], e.g. 105 a post, 116 a comic image) on an item at [position]
     * to the recommendation service; the caller opens the item.
     */
    fun onItemClick(data: BaseData, position: Int, actionType: Int) {
        val algorithmInfo = (data as? BaseAlgorithmData)?.algorithmInfo ?: (data as? PostData)?.algorithmInfo
        RecommendUtil.algorithmReport(true, actionType, data.sourceId, data.page_Id, position,
                algorithmInfo = algorithmInfo, itemType = data.postItemType,
                feedType = (data as? PostData)?.reportFeedType ?: 0, sceneId = data.dispatchId)
    }

    /**
     * Reports a follow (103) or unfollow (104), a praise (111) or its withdrawal (110) on [data] to the
     * recommendation service, as a click at [position] (ChasingPositionTracker's).
     */
    fun reportFollowState(data: BaseData, position: Int, actionType: Int) = onItemClick(data, position, actionType)

    /** Sets [prise] to [targetState] (1 praised, else not), its count following, when it is not in it already. */
    fun syncPraiseState(prise: IPrise, targetState: Int) {
        val praised = targetState == 1
        if ((prise.praiseState == 1) != praised) {
            prise.priseQuantity = maxOf(0L, prise.priseQuantity + if (praised) 1L else -1L)
            prise.praiseState = if (praised) 1 else 0
        }
    }

    /** The server's answer ([ret] 0: done) to a praise change to [targetState]. */
    fun updatePraiseCount(ret: Int, prise: IPrise, targetState: Int) {
        if (ret == 0) {
            syncPraiseState(prise, targetState)
        }
    }

    /** Shows [prise]'s count in [textView], selected when [targetState] is praised. */
    fun updatePraiseView(textView: TextView, prise: IPrise, targetState: Int) {
        NativeTabNetworkUtil.updateNormalLikeUI(targetState == 1, textView, prise.priseQuantity)
        textView.isClickable = true
    }

    /** As [updatePraiseView], for a row at [position] of its list (the view shows the row's item). */
    fun updatePraiseViewWithHolder(textView: TextView, prise: IPrise, position: Int, targetState: Int) {
        LogUtil.debug(TAG, "updatePraiseView: position=$position, state=$targetState")
        updatePraiseView(textView, prise, targetState)
    }

    /**
     * Reports an exposure ([action] 1, or 204 a valid one) of a card [data] ([retId], of kind
     * [ringItemType]) at [ringPosition] to the recommendation service.
     */
    fun report(context: Context, retId: String, ringPosition: Int, ringItemType: Int, data: BaseData, action: Int) {
        RecommendUtil.algorithmReport(true, action, retId, data.page_Id, ringPosition,
                algorithmInfo = (data as? BaseAlgorithmData)?.algorithmInfo, itemType = ringItemType, sceneId = data.dispatchId)
    }

    /** As [onItemClick], for a click that may come with no item. */
    fun reportClick(data: BaseData?, position: Int, actionType: Int) {
        data?.let { onItemClick(it, position, actionType) }
    }

    /**
     * The recommendation report of a search result (search rows' exposure): [actionType] on
     * [itemId] at [position] of the search page, with the scene's rule id and extends.
     */
    fun navigateToRecommend(needReportNow: Boolean, actionType: Int, position: Int, itemId: String, itemType: Int,
                            extend5: Int, ruleId: Int, extend1: Long, itemState: Int,
                            algorithmInfo: com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo?) {
        RecommendUtil.algorithmReportInSearchScene(needReportNow, actionType, itemId, "130", position,
                algorithmInfo = algorithmInfo, itemType = itemType, reportFeedType = 0, ruleId = ruleId,
                extend5 = extend5, extend1 = extend1, extend4 = itemState.toString())
    }

    /**
     * Opens a followed work of a guess-you-chasing row: an anime its video page (videoDetailUrl), a comic the reader
     * at the section last read.
     */
    fun navigate(data: GuessYouChasingItemData, activity: Activity) {
        if (data.videoDetailUrl.isNotEmpty()) {
            Router.buildRelative(data.videoDetailUrl).go(activity)
        } else {
            MangaReaderActivity.openReader(activity, data.id, sectionId = data.sectionId, pageId = data.page_Id)
        }
    }

    /** Reports a card [data] of a feed row shown at [position], [operObjId] naming the card (30501 a followed work). */
    fun reportExposure(context: Context, data: BaseData, operObjId: String, position: Int) {
        ExposureReportUtils.addReportData(BizReportData().apply {
            pageId = data.page_Id
            operObjType = "3"
            this.operObjId = operObjId
            objType = data.reportObjType
            retId = data.reportRetId
            resLocation = position.toString()
        })
    }
}
