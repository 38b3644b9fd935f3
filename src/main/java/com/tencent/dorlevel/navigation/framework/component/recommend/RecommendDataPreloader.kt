package com.tencent.dorlevel.navigation.framework.component.recommend

import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.NavigationHelper
import com.tencent.dorlevel.navigation.feeds.epoch.source.EpochRecommendDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.navigation.framework.component.banner.LoopBannerDataProvider
import com.tencent.dorlevel.utils.LogUtil

/**
 * Asks for the first page of the recommend feed while the main screen starts, so the feed tab can
 * show it at once.
 */
object RecommendDataPreloader {
    private const val TAG = "RecommendDataPreloader"

    private val source = EpochRecommendDataSource()

    /** The preloaded first page, until the feed takes it. */
    @Volatile
    private var preloadedData: NativeTabNetworkUtil.RecommendPostInfo? = null

    /** The loop banner at the top of the recommend feed; [preload] refreshes it. */
    val bannerDataProvider = LoopBannerDataProvider()

    fun preload() {
        bannerDataProvider.updateBannerData()
        // the main screen is paused: nothing is preloaded for it now
        if (!NavigationHelper.isCacheActive || source.isLoading()) {
            return
        }
        source.loadData(RecommendFeedReq(), object : LoadDataCallback<RecommendFeedReq, NativeTabNetworkUtil.RecommendPostInfo> {
            override fun onLoadDataSuccess(param: RecommendFeedReq, data: NativeTabNetworkUtil.RecommendPostInfo) {
                LogUtil.info(TAG, "preload recommend success, size=${data.dataList.size}")
                preloadedData = data
            }

            override fun onLoadDataFailed(param: RecommendFeedReq, errorCode: Int, errorMsg: String?) {
                LogUtil.warn(TAG, "preload recommend failed, code=$errorCode, msg=$errorMsg")
            }
        })
    }

    /** Hands the preloaded page over once; null when there is none. */
    fun takePreloadedData(): NativeTabNetworkUtil.RecommendPostInfo? {
        val data = preloadedData
        preloadedData = null
        return data
    }
}
