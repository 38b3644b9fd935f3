/*
 * Supplies native ads for reader sections: shouldShow picks sections by read count, loadData
 * requests one ad from the SDK, and onADLoaded or onNoAD finishes that request. Each request
 * copies the newest key of the shared loading queue into requestKeys, and each callback takes the
 * oldest one back and removes it from the loading queue. Loaded ads go into the cache manager and
 * onto the bus. initGdt must run before loadData.
 */
package com.tencent.dorlevel.reader.ad

import android.content.Context
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.config.AdFeatureSwitch
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.ad.cache.IStCacheManager
import com.tencent.dorlevel.reader.ad.data.AdPlaceData
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.ComicAdv.AdvConfigInfo
import java.util.HashSet
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class GdtDataManager(private val loadingQueue: Queue<String>, private val cacheManager: IStCacheManager) : NativeADUnifiedListener, IStDataManager {

    private var gdtAdTest by SpConfigManager.instance.createPreference("debug_setting_sp", "gdt_ad_test", false)

    /**
     * Keys that got negative feedback; shouldShow returns false for them until onDestroy clears
     * the set.
     */
    private val adHideSet = HashSet<String>()

    private var gdtAdManager: NativeUnifiedAD? = null

    /**
     * This source's keys in the order of its requests: the shared queue also holds the op source's keys,
     * which can answer in between.
     */
    private val requestKeys = LinkedBlockingQueue<String>()

    companion object {
        const val GDT_APP_ID = "YOUR_GDT_APP_ID"
        private const val READER_AD_POSITION_ID = "YOUR_GDT_POSITION_ID"
        private const val TAG = "GdtDataManager"
        // Kept in the companion, so every instance shares these settings; setShowStrategy writes
        // them and onDestroy restores them, where a step of -1 makes shouldShow use the
        // last-section flag.
        private var beginIndex = 1
        var adQueryStep = -1
    }

    fun initGdt(context: Context) {
        // Builds the SDK client once on a worker thread; later calls only refresh the play policy.
        // Until it runs, gdtAdManager is null and loadData drops its key.
        ThreadManager2.postOnSubThread(Runnable {
            if (gdtAdManager == null) {
                val ad = NativeUnifiedAD(context, GDT_APP_ID, READER_AD_POSITION_ID, this)
                ad.setVideoADContainerRender(1)
                gdtAdManager = ad
            }
            // 1 plays automatically on Wi-Fi, 2 waits for the user otherwise
            val policy = if (NetworkUtil.isWifiConnection) 1 else 2
            gdtAdManager?.setVideoPlayPolicy(policy)
        })
    }

    override fun setShowStrategy(strategy: AdvConfigInfo) {
        strategy.frequencyConfig?.apply {
            beginIndex = firstAdvIndex
            adQueryStep = advDistance.toInt()
            LogUtil.instance.info(TAG, "checkStrategy: start=$beginIndex, step=$adQueryStep")
        }
    }

    override fun shouldShow(key: String, readCount: Int, isLastSection: Boolean): Boolean {
        if (adHideSet.contains(key)) {
            return false
        }
        // With start 3 and step 5, counts 3, 8 and 13 show an ad and 4 does not; a start of 0 or
        // less uses plain multiples of the step.
        val result = when {
            adQueryStep > 0 -> {
                if (beginIndex > 0) {
                    when {
                        readCount > beginIndex -> (readCount - beginIndex) % adQueryStep == 0
                        readCount == beginIndex -> readCount % beginIndex == 0
                        else -> false
                    }
                } else {
                    readCount % adQueryStep == 0
                }
            }
            else -> isLastSection
        }
        LogUtil.instance.info(TAG, "readCount: $readCount, shouldShow: $result")
        return result
    }

    override fun loadData(count: Int) {
        if (AdFeatureSwitch.isGdtDisabled()) {
            LogUtil.instance.info(TAG, "updateSectionAdInfo: gdt is disabled")
            // The caller has already queued this key, and no callback will come to remove it.
            dropLastKey()
            return
        }
        // Asks for one ad per request, for the section whose key was queued last.
        gdtAdManager?.let { loadingQueue.lastOrNull()?.let { key -> requestKeys.add(key) } }
        gdtAdManager?.loadData(1) ?: dropLastKey()
    }

    private fun dropLastKey() {
        loadingQueue.lastOrNull()?.let { loadingQueue.remove(it) }
    }

    override fun onNegativeFeedback(key: String) {
        adHideSet.add(key)
    }

    override fun onADLoaded(adList: MutableList<NativeUnifiedADData>?) {
        // Every callback, success or failure, takes exactly one of this source's keys, so its keys
        // pair with its responses in FIFO order; skipping one would shift every later ad onto the
        // wrong key.
        val key = requestKeys.poll()?.takeIf { loadingQueue.remove(it) }
        // If the key is no longer in the loading queue it becomes null, and the ad is logged but
        // not cached or posted.
        val adData = adList?.firstOrNull()
        if (adData != null) {
            key?.apply {
                val pair = cacheManager.splitCacheKey(this)
                val newData = AdPlaceData(pair.first, pair.second, adData)
                cacheManager.setCache(pair.first, pair.second, newData)
                RxBus.instance.post(OpEvent(0, newData))
            }
            LogUtil.instance.info(TAG, "onADLoaded: key=$key, type=${adData.adPatternType}")
            return
        }
        LogUtil.instance.warn(TAG, "onADLoaded: key=$key, list is empty")
    }

    override fun onNoAD(err: AdError?) {
        // Takes a key as onADLoaded does, so later responses stay paired with their requests.
        val key = requestKeys.poll()?.takeIf { loadingQueue.remove(it) }
        LogUtil.instance.warn(TAG, "onNoAD: key=$key, code=${err?.errorCode} msg=${err?.errorMsg}")
    }

    override fun onDestroy() {
        adHideSet.clear()
        requestKeys.clear()
        beginIndex = 1
        adQueryStep = -1
    }


}
