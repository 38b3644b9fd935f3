/*
 * Preloads the recommend feed by trying a cache source first and falling back to the server when
 * the cache fails, returns null, or is older than RecommendCacheHelper.CACHE_TIMEOUT. The outcome
 * is stored in the atomic state and preloadedFeedsData and reported through preloadCallback, which
 * must be set before loadData to receive the result. cancel stops both sources and resets the
 * state.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.list.source.BaseDataSource
import com.tencent.dorlevel.list.source.BaseFeedReq
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.RecommendCacheHelper
import com.tencent.dorlevel.splash.HomepageTimeReporter
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.atomic.AtomicInteger

class RecommendPreloadDataSource(private val cacheSource: BaseDataSource<BaseFeedReq, RecommendCachePostInfo?>,
                                 private val serverSource: FeedsWnsDataSource<RecommendFeedReq, NativeTabNetworkUtil.RecommendPostInfo, *,
                                         *, *>,
                                 private val tag: String? = null) : BaseDataSource<RecommendFeedReq, NativeTabNetworkUtil.RecommendPostInfo>() {

    /**
     * State flow: NONE before a load and after cancel, LOADING once loadData starts, then
     * USE_CACHE, USE_SERVER or FAILED depending on which path finished.
     */
    companion object {
        const val STATE_NONE = 0
        const val STATE_LOADING = 1
        const val STATE_USE_CACHE = 2
        const val STATE_USE_SERVER = 3
        const val STATE_FAILED = 4
    }

    /**
     * Called with (true, data) when fresh cache or server data arrives, and with (false, null)
     * when the server request fails; cancel sets it to null.
     */
    var preloadCallback: ((succ: Boolean, data: NativeTabNetworkUtil.RecommendPostInfo?) -> Unit)? = null
    /**
     * Holds the cached postInfo even when it is stale and a server request is pending. It is
     * replaced on server success, kept on server failure, and cleared by cancel.
     */
    var preloadedFeedsData: NativeTabNetworkUtil.RecommendPostInfo? = null
        private set
    var cachedData: RecommendCachePostInfo? = null

    /**
     * Read through getState while the load callbacks update it.
     */
    private val state: AtomicInteger = AtomicInteger(STATE_NONE)

    private fun buildLogTag(): String = with(StringOptimizer.obtainStringBuilder()) {
        append("RecommendPreloadDataSource-")
                .append(tag).also {
                    StringOptimizer.recycleStringBuilder(this)
                }.toString()
    }

    private fun isRecommendSource() = tag == "preload recommand"

    fun getState(): Int = state.get()

    override fun loadData(param: RecommendFeedReq, callback: LoadDataCallback<RecommendFeedReq, NativeTabNetworkUtil.RecommendPostInfo>?) {
        state.set(STATE_LOADING)
        if (isRecommendSource()) HomepageTimeReporter.onCacheDataLoadStart()
        cacheSource.loadData(BaseFeedReq(), object : LoadDataCallback<BaseFeedReq, RecommendCachePostInfo?> {
            override fun onLoadDataComplete(param: BaseFeedReq) {
                // Only for the "preload recommand" tag; this marks the cache for refresh once the
                // cache load completes.
                if (isRecommendSource()) RecommendCacheHelper.needRefresh = true
            }

            override fun onLoadDataSuccess(p: BaseFeedReq, data: RecommendCachePostInfo?) {
                if (isRecommendSource()) HomepageTimeReporter.onFirstDataLoadStart()
                LogUtil.instance.debug(buildLogTag(),
                        "load data from cache sucess, onLoadDataSuccess data=[${data?.time}, ${data?.postInfo?.dataList?.size}]")
                if (data != null) {
                    preloadedFeedsData = data.postInfo
                    cachedData = data
                    // Example: if the cache was written at time T and now is T + CACHE_TIMEOUT + 1
                    // ms, the difference exceeds the timeout, so the server path runs instead of
                    // USE_CACHE.
                    if (System.currentTimeMillis() - data.time > RecommendCacheHelper.CACHE_TIMEOUT) {
                        // fromServer is set only on this timeout path; the null-cache and
                        // cache-failure paths pass param on unchanged.
                        param.fromServer = true
                        loadServerData(param)
                        LogUtil.instance.info(buildLogTag(), "cache feeds is time out and preload feeds data form server.")
                    } else {
                        state.set(STATE_USE_CACHE)
                        preloadCallback?.invoke(true, data.postInfo)
                    }
                } else {
                    // A successful but null cache result is handled like a cache miss.
                    loadServerData(param)
                }
            }

            override fun onLoadDataFailed(p: BaseFeedReq, errCode: Int, errMsg: String?) {
                if (isRecommendSource()) HomepageTimeReporter.onFirstDataLoadStart()
                LogUtil.instance.debug(buildLogTag(),
                        "oad data from cache failed, onLoadDataFailed, errCode=$errCode, errMsg=$errMsg")
                loadServerData(param)
            }
        })
    }

    override fun cancel() {
        super.cancel()
        cacheSource.cancel()
        serverSource.cancel()
        // State is reset only after both sources are cancelled. cachedData is left as it is.
        state.set(STATE_NONE)
        preloadedFeedsData = null
        preloadCallback = null
    }

    /**
     * Reports only through state, preloadedFeedsData and preloadCallback; cachedData is not
     * touched here.
     */
    private fun loadServerData(param: RecommendFeedReq) {
        serverSource.loadData(param, object : LoadDataCallback<RecommendFeedReq, NativeTabNetworkUtil.RecommendPostInfo> {
            override fun onLoadDataSuccess(
                    param: RecommendFeedReq,
                    data: NativeTabNetworkUtil.RecommendPostInfo
            ) {
                LogUtil.instance.debug(buildLogTag(),
                        "load data from server sucess, onLoadDataSuccess data=${data.dataList.size}")
                preloadedFeedsData = data
                state.set(STATE_USE_SERVER)
                preloadCallback?.invoke(true, data)
            }

            override fun onLoadDataFailed(param: RecommendFeedReq, errCode: Int, errMsg: String?) {
                // preloadedFeedsData is left as it is, so any stale cache data loaded earlier
                // stays readable.
                state.set(STATE_FAILED)
                preloadCallback?.invoke(false, null)
            }
        })
    }
}
