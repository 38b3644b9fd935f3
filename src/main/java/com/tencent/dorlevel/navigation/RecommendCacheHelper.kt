package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.navigation.feeds.epoch.source.AcTabRecommendDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.EpochRecommendDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendCacheDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendCachePostInfo
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendPreloadDataSource
import com.tencent.dorlevel.utils.LogUtil

/**
 * The recommend tab's first page, preloaded while the main screen starts: the page kept from the
 * last load is used when it is fresh, else the page is asked for from the server
 * ([RecommendPreloadDataSource]). The recommend fragment takes the result from [preloadSource].
 */
object RecommendCacheHelper {
    private const val TAG = "RecommendCacheHelper"

    /** A kept page older than this (ms) is asked for again from the server. */
    const val CACHE_TIMEOUT = 600_000L

    /**
     * Set once the kept page has been read at start: the recommend feed that shows a kept page
     * asks the server for a fresh one right after.
     */
    @Volatile
    var needRefresh = false

    private val cacheSource = RecommendCacheDataSource("boodo_feeds_epoch_recommend_data")

    val preloadSource = RecommendPreloadDataSource(cacheSource, EpochRecommendDataSource(), "preload recommand")

    /** The ac tab's first page (ACRecommendTabFragment), kept under its own key. */
    val acTabPreloadSource = RecommendPreloadDataSource(RecommendCacheDataSource("boodo_feeds_ac_tab_recommend_data"),
            AcTabRecommendDataSource(), "preload ac tab recommand")

    /**
     * Starts the preload unless one is running or has a result; [force] starts it again in any
     * case (dropping the previous result).
     */
    fun preload(force: Boolean) {
        val state = preloadSource.getState()
        if (!force && state != RecommendPreloadDataSource.STATE_NONE && state != RecommendPreloadDataSource.STATE_FAILED) {
            LogUtil.info(TAG, "preload skipped, state=$state")
            return
        }
        preloadSource.cancel()
        preloadSource.loadData(RecommendFeedReq())
    }

    /** Keeps a freshly loaded first page as the cache of the next start. */
    fun addCachePostInfo(info: RecommendCachePostInfo) {
        preloadSource.cachedData = info
        cacheSource.save(info)
    }
}
