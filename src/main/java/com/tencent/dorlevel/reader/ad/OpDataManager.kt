/*
 * Decides whether, and what, self-operated placement to show at each section. setShowStrategy
 * fills opIdMap from the server config, keyed by section number. shouldShow needs a config for the
 * count and a frequency rule that still allows a showing. loadData fetches the placement and, only
 * if its queued key is still in the shared loadingQueue, caches it through cacheManager and posts
 * an OpEvent. onDataShow stores the show time in preferences, and isSatisfyOpFrequency reads it
 * back on later shouldShow calls.
 */
package com.tencent.dorlevel.reader.ad

import android.text.format.DateUtils
import android.util.SparseArray
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.reader.ad.cache.IStCacheManager
import com.tencent.dorlevel.reader.ad.data.OpConfig
import com.tencent.dorlevel.reader.ad.data.OpData
import com.tencent.dorlevel.reader.ad.data.OpPlaceData
import com.tencent.dorlevel.reader.ad.data.SecTailData
import com.tencent.dorlevel.reader.ad.source.OpDataReq
import com.tencent.dorlevel.reader.ad.source.OpDataSource
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.ComicAdv.AdvConfigInfo
import java.util.Queue

class OpDataManager(private val loadingQueue: Queue<String>,
                    private val cacheManager: IStCacheManager) : IStDataManager {

    companion object {
        private const val TAG = "OpDataManager"
    }

    private var isTestMode: Boolean by SpConfigManager.instance.createPreference("debug_setting_sp", "reader_op_place_test", false)

    /**
     * Keyed by sectionNum, so a later list entry with the same section replaces an earlier one.
     */
    private val opIdMap = SparseArray<OpConfig>()
    private val opSource = OpDataSource()

    /**
     * Read each time loadData builds an OpDataReq, so it must be set before loading.
     */
    var comicId = ""

    override fun setShowStrategy(strategy: AdvConfigInfo) {
        // A null list leaves the previous map in place, while a non-null list, even an empty one,
        // replaces it.
        strategy.selfOperaAdvList?.run {
            opIdMap.clear()
            forEach {
                val config = OpConfig(it.sectionNum, it.selfOperaAdvId, it.showFrequency)
                opIdMap.put(it.sectionNum, config)
                if (LogUtil.instance.isNeedLog()) {
                    LogUtil.instance.info(TAG, "setShowStrategy: $config")
                }
            }
        }
    }

    override fun shouldShow(key: String, count: Int, isLastSection: Boolean): Boolean {
        // The check is needed because SparseArray get returns null for a missing key, and
        // isSatisfyOpFrequency takes a non-null config.
        if (opIdMap.indexOfKey(count) < 0) {
            return false
        }
        val config = opIdMap[count]
        return isSatisfyOpFrequency(config)
    }

    override fun loadData(count: Int) {
        // With no config for this count nothing is requested and no key is removed from
        // loadingQueue.
        val config = opIdMap[count]
        if (config != null) {
            // The key queued last is this request's section.
            val requestKey = loadingQueue.lastOrNull()
            opSource.loadData(OpDataReq(config.sectionNum, comicId), object : LoadDataCallback<OpDataReq, OpData> {
                override fun onLoadDataSuccess(req: OpDataReq, resp: OpData) {
                    // Each finished request takes its own key off the queue, which the gdt source's
                    // keys share.
                    val key = requestKey?.takeIf { loadingQueue.remove(it) }
                    if (resp.hasData()) {
                        // With its key no longer queued the result is only logged, not cached or posted.
                        key?.run {
                            // The split pair names both the cache slot and the OpPlaceData, so the
                            // posted data and the cached entry agree.
                            val pair = cacheManager.splitCacheKey(this)
                            val opData = OpPlaceData(pair.first, pair.second, resp)
                            cacheManager.setCache(pair.first, pair.second, opData)
                            RxBus.instance.post(OpEvent(0, opData))
                        }
                        LogUtil.instance.info(TAG, "onLoadOpDataSuccess: key=$key, data=$resp")
                    } else {
                        LogUtil.instance.warn(TAG, "onLoadOpDataSuccess: key=$key, list is empty")
                    }
                }

                override fun onLoadDataFailed(req: OpDataReq, code: Int, msg: String?) {
                    // The key is dropped on failure too, or the section would never be asked again.
                    val key = requestKey?.takeIf { loadingQueue.remove(it) }
                    LogUtil.instance.warn(TAG, "onLoadOpDataFailed: key=$key, code=$code msg=$msg")
                }
            })
        }
    }

    override fun onDataShow(data: SecTailData) {
        if (data is OpPlaceData) {
            // The stored time is keyed by section number, not by comic, so a show in one comic
            // also counts for that section elsewhere.
            val key = data.opData.sectionNum.toString()
            // Stores the current time in milliseconds, which is the value isSatisfyOpFrequency
            // later reads for this section.
            SpConfigManager.instance.setValue("op_config_sp", key, System.currentTimeMillis(), false)
        }
    }

    override fun onDestroy() {
        opIdMap.clear()
        opSource.cancel()
    }

    private fun isSatisfyOpFrequency(config: OpConfig) : Boolean {
        // A default of 0 means no showing has been recorded for this section.
        val lastPlaceTime = SpConfigManager.instance.getValue("op_config_sp", config.sectionNum.toString(), 0L, false)

        when (config.frequency) {
            // at most once a day
            1 -> {
                // isToday compares local calendar days, so a show at 23:59 allows another after
                // midnight.
                val isShowed = DateUtils.isToday(lastPlaceTime)
                if (isShowed) {
                    LogUtil.instance.info(TAG, "isSatisfyOpFrequency=false: frequency=${config.frequency}, has been showed today.")
                }

                return !isShowed
            }
            // only once
            2 -> {
                // Any recorded time blocks every later showing, since nothing in this class clears
                // the stored value.
                val isShowed =  lastPlaceTime > 0L
                if (isShowed) {
                    LogUtil.instance.info(TAG, "isSatisfyOpFrequency=false: frequency=${config.frequency}, has been showed.")
                }

                return !isShowed
            }
            else -> {
                LogUtil.instance.info(TAG, "isSatisfyOpFrequency: frequency=${config.frequency}.")
                return false
            }
        }
    }
}
