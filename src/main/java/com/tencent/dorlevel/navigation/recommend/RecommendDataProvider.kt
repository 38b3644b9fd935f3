/*
 * Caches the feed, banner and operation results fetched asynchronously, together with their result
 * codes, so callers can poll whether each is usable. requestFeedData sets state to STATE_WAITING;
 * its callback stores the code and data, sets STATE_FINISHED and then calls feedsPreloadListener.
 * requestOperationBanner fills the banner fields through its own callback. The validity checks
 * only read these cached fields, so calling one before its data arrives returns false without
 * using up that check.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.utils.LogUtil

class RecommendDataProvider {
    /**
     * Starts at -1, so the validity checks fail until a result code of 0 has been stored.
     */
    var operationCode: Int = -1
        private set
    var operationData: OperateListData? = null
        private set
    private var isOperateDataValid = true
    private var feedCode: Int = -1
    private var feedData: NativeTabNetworkUtil.RecommendPostInfo? = null
    private var isFeedDataValid = true
    private var bannerCode: Int = -1
    private var bannerData: NotificationStripData? = null
    private var isBannerDataValid = true
    /**
     * Called after each feed response, whether or not the request succeeded.
     */
    var feedsPreloadListener: (() -> Unit)? = null
    var state: Int = IDLE
        private set

    fun getFeedData(): NativeTabNetworkUtil.RecommendPostInfo? = feedData

    fun getBannerData(): NotificationStripData? = bannerData

    fun requestFeedData() {
        LogUtil.d("RecommendDataProvider", "requestFeedData")
        state = STATE_WAITING
        NativeTabNetworkUtil.pullRecommendPostId(0, "", 1, false, 0, true) { data, code, _ ->
            this.feedCode = code
            this.feedData = data
            // State is updated before the listener runs, so a listener reading state sees
            // STATE_FINISHED.
            this.state = STATE_FINISHED
            this.feedsPreloadListener?.invoke()
        }
    }

    fun requestOperationBanner() {
        RecommendUtil.getNotificationStripData({ data, code ->
            this.bannerData = data
            this.bannerCode = code
        }, "big_activity")
    }

    // The validity checks below succeed only once; a successful check consumes the data.
    fun isOperateDataValid(): Boolean {
        if (isOperateDataValid) {
            if (this.operationCode == 0 && this.operationData != null) {
                isOperateDataValid = false
                return true
            }
        }
        return false
    }

    fun isFeedDataValid(): Boolean {
        if (isFeedDataValid) {
            if (this.feedCode == 0 && this.feedData != null) {
                isFeedDataValid = false
                return true
            }
        }
        return false
    }

    fun isOperationBannerValid(): Boolean {
        if (isBannerDataValid) {
            // Unlike the other checks, this needs only a result code of 0, so it can pass while
            // bannerData is null.
            if (this.bannerCode == 0) {
                isBannerDataValid = false
                return true
            }
        }
        return false
    }

    fun getFeedCode(): Int = feedCode

    fun getBannerCode(): Int = bannerCode

    companion object {
        const val IDLE = -1
        const val STATE_WAITING = 0
        const val STATE_FINISHED = 1
        const val TAG = "RecommendDataProvider"
    }
}
