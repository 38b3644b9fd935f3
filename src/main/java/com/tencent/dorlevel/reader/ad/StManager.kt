/*
 * Decides which of two ad data managers should load an item for the end of a section as the reader
 * moves between sections. setUp requests a display strategy and passes it to both managers; each
 * section update then goes through checkLoadData. That method either re-posts a cached item on
 * RxBus, skips keys already in the loading queue, or picks a manager and starts its load. The
 * loading queue and the cache manager are shared with both managers, while the current section and
 * the switch counter live here. onDestroy resets this state and cancels the strategy request.
 */
package com.tencent.dorlevel.reader.ad

import android.content.Context
import com.tencent.dorlevel.config.AdFeatureSwitch
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.reader.ad.cache.IStCacheManager
import com.tencent.dorlevel.reader.ad.cache.StCacheManager
import com.tencent.dorlevel.reader.ad.data.SecTailData
import com.tencent.dorlevel.reader.ad.source.StStrategyReq
import com.tencent.dorlevel.reader.ad.source.StStrategySource
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetAdvConfigInfoRsp
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

object StManager {

    private const val TAG = "StManager"

    private var curSectionId = ""
    private var isLastSection = false
    /**
     * Counts section switches, not repeated reports of the same section: reading A, A, B leaves it
     * at 2. Its value goes to shouldShow and loadData.
     */
    private val sectionCount = AtomicInteger(0)
    /**
     * Both managers receive this same queue. While a key is in it, checkLoadData makes no new
     * request for that key.
     */
    private val loadingQueue = LinkedBlockingQueue<String>()
    private val cacheManager: IStCacheManager = StCacheManager()
    private val gdtManager = GdtDataManager(loadingQueue, cacheManager)
    private val opManager = OpDataManager(loadingQueue, cacheManager)
    private val strategySource = StStrategySource()

    fun setUp(context: Context, comicId: String) {
        // When the switch is off, this returns before the strategy request, the comicId assignment
        // and initGdt.
        if (AdFeatureSwitch.isDisabled()) {
            LogUtil.i(TAG, "setUp: gdt is disabled")
            return
        }
        opManager.comicId = comicId
        checkStrategy(comicId)
        gdtManager.initGdt(context)
    }

    private fun checkStrategy(comicId: String) {
        strategySource.loadData(StStrategyReq(comicId), object : LoadDataCallback<StStrategyReq, GetAdvConfigInfoRsp> {
            override fun onLoadDataSuccess(param: StStrategyReq, data: GetAdvConfigInfoRsp) {
                // The strategy is applied only when status is 1 and baseInfo is present; any other
                // response is just logged. After applying it, the check reruns for the section
                // already recorded, because a section update may have arrived before the strategy.
                if (data.status == 1 && data.baseInfo != null) {
                    gdtManager.setShowStrategy(data.baseInfo!!)
                    opManager.setShowStrategy(data.baseInfo!!)
                    if (curSectionId.isNotBlank()) {
                        checkLoadData(comicId, curSectionId, isLastSection)
                    }
                }
                LogUtil.i(TAG, "onLoadDataSuccess: result=${data.status}, ${data.baseInfo}")
            }

            override fun onLoadDataFailed(param: StStrategyReq, errorCode: Int, errorMsg: String?) {
                LogUtil.e(TAG, "onLoadDataFailed: errorCode=$errorCode, message=$errorMsg")
            }
        })
    }

    /**
     * 章节只记录不一致的，对应了章节切换的情况，同章节不需要重复计算
     */
    fun updateSectionAdInfo(comicId: String, sectionId: String, lastSection: Boolean) {
        val key = cacheManager.getCacheKey(comicId, sectionId)
        // Returning here, before the section is recorded, means a switch made while offline does
        // not advance sectionCount.
        if (!NetworkUtil.isNetworkAvailable()) {
            LogUtil.i(TAG, "updateSectionAdInfo: key=$key no network, return")
            return
        }
        // A repeated report of the same section keeps the counter unchanged but still falls
        // through to checkLoadData.
        if (curSectionId != sectionId) {
            curSectionId = sectionId
            isLastSection = lastSection
            sectionCount.incrementAndGet()
            LogUtil.i(TAG, "updateSection: sectionId=$sectionId, readCount=${sectionCount.get()}")
        }
        checkLoadData(comicId, sectionId, lastSection)
    }

    private fun checkLoadData(comicId: String, sectionId: String, lastSection: Boolean) {
        val key = cacheManager.getCacheKey(comicId, sectionId)

        // 如果本地缓存已经存在了，可以直接回调
        val cacheItem = cacheManager.getCacheItem(comicId, sectionId)
        if (cacheItem != null) {
            LogUtil.i(TAG, "updateSectionAdInfo: key=$key hasCached, return")
            // A cached item is posted again on every call, and the loading queue is not touched.
            RxBus.post(OpEvent(0, cacheItem))
            return
        }

        // 如果loading队列或hide队列里已经存在该key了，不需要再重复请求
        if (loadingQueue.contains(key)) {
            LogUtil.i(TAG, "updateSectionAdInfo: key=$key is loading or already hide, return")
            return
        }

        // 选择需要加载数据的广告来源
        val dataManager = whichShouldShow(key, lastSection)
        if (dataManager != null) {
            // The key is queued before loadData starts, so an update for the same section that
            // arrives during loading returns at the contains check.
            loadingQueue.add(key)
            LogUtil.i(TAG, "updateSectionAdInfo: key=$key trigger loading data")
            dataManager.loadData(sectionCount.get())
        }
    }

    /**
     * 广告数据展示后通知各数据源
     */
    fun onStDataShow(data: SecTailData) {
        gdtManager.onDataShow(data)
        opManager.onDataShow(data)
    }

    private fun whichShouldShow(key: String, lastSection: Boolean): IStDataManager? {
        val result = when {
            // The op manager gets first refusal. The gdt manager is asked only if op declines, and
            // both see the same count.
            opManager.shouldShow(key, sectionCount.get(), lastSection) -> opManager
            gdtManager.shouldShow(key, sectionCount.get(), lastSection) -> gdtManager
            else -> null
        }
        LogUtil.i(TAG, "whichShouldShow: ${sectionCount.get()}, $result")
        return result
    }

    fun onResume() {
        cacheManager.getCacheValues()
                .forEach { it.resume() }
    }

    /**
     * 广告负反馈
     */
    fun negativeFeedback(comicId: String, sectionId: String) {
        // The cache entry is removed first, so a later checkLoadData for this section no longer
        // finds a cached item.
        cacheManager.removeCacheItem(comicId, sectionId)
        val key = cacheManager.getCacheKey(comicId, sectionId)
        gdtManager.onNegativeFeedback(key)
        opManager.onNegativeFeedback(key)
    }

    fun onDestroy() {
        curSectionId = ""
        // The count returns to 0, so the first section after the next setup counts as 1.
        sectionCount.set(0)
        cacheManager.evictAll()
        loadingQueue.clear()
        gdtManager.onDestroy()
        opManager.onDestroy()
        strategySource.cancel()
    }
}
