/*
 * Coordinates native feed ads from the GDT SDK for a list of posts. setUpAdSDK first fetches an
 * insertion strategy (start position and interval) over WNS and creates the SDK loader on a worker
 * thread. isNeedQueryAd then decides for each list position whether an ad belongs there, and
 * queryAd asks the loader for one ad while queuing the requesting postId. The loader reports back
 * to this object through onADLoaded or onNoAD, each of which takes the oldest queued postId, so
 * answers are matched to requests by order. All state lives in this singleton's shared fields and
 * is reset by onDestroy.
 */
package com.tencent.dorlevel.ad

import android.content.Context
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.config.AdFeatureSwitch
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.ad.AdEvent
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetAdsIntervalReq
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetAdsIntervalRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashSet
import java.util.concurrent.LinkedBlockingQueue

object GdtAdManager : NativeADUnifiedListener {

    const val TAG = "GdtAdManager"
    /**
     * Each load asks for one ad, so each SDK callback settles exactly one queued postId.
     */
    private const val LOAD_AD_DATA_COUNT = 1
    
    /**
     * Stays null until the worker-thread runnable in initGdtSDK has run, so queryAd issues no load
     * before then.
     */
    private var adManager: NativeUnifiedAD? = null
    var gdtAdTest: Boolean by SpConfigManager.instance.createPreference("debug_setting_sp", "gdt_ad_test", false)
    /**
     * interval and advStartBase hold -1 until getAdStrategy succeeds, and isNeedQueryAd treats any
     * value not above zero as a strategy not yet known.
     */
    var interval = -1
    var advStartBase = -1

    /**
     * Source of ids for loaded ads, counting down from -1 so they are negative, e.g. -1, then -2,
     * then -3.
     */
    var curAdPostId = -1

    var IMMERSIVE_AD_INSERTED = LinkedBlockingQueue<GdtAdDataWrapper>()
    /**
     * FIFO of postIds whose loads are pending; onADLoaded and onNoAD poll its head.
     */
    var IMMERSIVE_AD_LOADING_QUEUE = LinkedBlockingQueue<String>()
    /**
     * Posts seen by isNeedQueryAd before the strategy arrived.
     */
    var IMMERSIVE_AD_POSTDATA_BEFORE_GET_STRATEGY = LinkedBlockingQueue<PostData>()
    /**
     * Every position checked once the strategy is known, whether or not it gets an ad.
     */
    var IMMERSIVE_AD_NEED_POSITION = HashSet<Int>()

    fun setUpAdSDK(context: Context, reqFrom: Int, adPosId: String) {
        getAdStrategy(reqFrom)//向业务服务器请求当前插广告的起始位和插广告的间隔
        initGdtSDK(context, adPosId)
    }

    private fun getAdInfo(loadAdCount: Int, insertedPostId: String) {
        adManager?.loadData(loadAdCount)
        val stringBuilder = StringOptimizer.obtainStringBuilder().append("getAdInfo loadAdCount is ").append(loadAdCount).append(",insertedPostId is ").append(insertedPostId).append('.')
        StringOptimizer.recycleStringBuilder(stringBuilder)
        LogUtil.instance.debug(TAG, stringBuilder.toString())
    }

    /**
     * Positions are zero-based but compared one-based. With advStartBase 3 and interval 5,
     * position 2 gives currentPosition 3 (difference 0, true), position 7 gives 8 (difference 5, 5
     * % 5 == 0, true), and position 4 gives 5 (difference 2, false); positions before the start
     * base never qualify.
     */
    fun isNeedQueryAd(position: Int, postData: PostData): Boolean {
        var isNeedPost = false
        if (advStartBase > 0 && interval > 0) {
            val currentPosition = position + 1
            if (currentPosition - advStartBase == 0 || currentPosition - advStartBase > 0 && (currentPosition - advStartBase) % interval == 0) {
                isNeedPost = true
            }
            IMMERSIVE_AD_NEED_POSITION.add(position)

            val stringBuilder = StringOptimizer.obtainStringBuilder().append("isNeedQueryAd position is ").append(position).append(", interval is ").append(interval).append(','
                    ).append("advStartBase is ").append(advStartBase).append(",postId is ").append(postData.postId).append(",postTitle is ").append(postData.postTitle).append(",isNeed is ").append(isNeedPost).append('.')
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.debug(TAG, stringBuilder.toString())
        } else {
            // Without a strategy the answer is always false, and the post is kept so it can be
            // reconsidered once the strategy arrives.
            IMMERSIVE_AD_POSTDATA_BEFORE_GET_STRATEGY.add(postData)
            val stringBuilder = StringOptimizer.obtainStringBuilder().append("has not get advStartBase and interval, record postId is ").append(postData.postId).append(",postTitle" +
                    " is ").append(postData.postTitle).append(" .")
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.debug(TAG, stringBuilder.toString())
        }
        return isNeedPost
    }

    /**
     * Looks up the inserted ad by insertPostId, destroys its SDK data and drops it; an unknown id
     * does nothing.
     */
    fun deleteAd(adData: ImmersiveAdData) {
        val adDataWrapper = IMMERSIVE_AD_INSERTED.find { it.insertPostId == adData.insertPostId }
        if (adDataWrapper != null) {
            adDataWrapper.gdtAdData.destroy()
            IMMERSIVE_AD_INSERTED.remove(adDataWrapper)
        }
    }

    fun queryAd(newPostData: PostData) {
        // Checked before touching the queue, so a disabled switch leaves no pending postId.
        if (AdFeatureSwitch.isGdtDisabled()) {
            LogUtil.instance.info(TAG, "queryAd: gdt is disabled.")
            return
        }
        try {
            // The queue is unbounded, so a postId already waiting is queued again and each call
            // made after the SDK init issues one load.
            if (adManager != null && IMMERSIVE_AD_LOADING_QUEUE.add(newPostData.postId)) {
                getAdInfo(LOAD_AD_DATA_COUNT, newPostData.postId)
                val stringBuilder = StringOptimizer.obtainStringBuilder().append("PostId is ").append(newPostData.postId).append(" is requesting ad.")
                StringOptimizer.recycleStringBuilder(stringBuilder)
                LogUtil.instance.debug(TAG, stringBuilder.toString())
            }
        } catch (e: Exception) {
            val stringBuilder = StringOptimizer.obtainStringBuilder().append("PostId is ").append(newPostData.postId).append(" is requesting ad, Exception is ").append(e).append('.')
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.error(TAG, stringBuilder.toString())
        }
    }

    private fun getAdStrategy(reqFrom: Int) {
        val request = ToServiceMsg.build<GetAdsIntervalReq> {
            setCmd("ComicAdv.CommercializationAdvSvr.CommercializationAdvObj/GetAdsInterval")
            setRequestPacket(GetAdsIntervalReq(reqFrom))
        }

        // The request runs on the WNS scheduler and the result is handled on the main thread, so
        // interval and advStartBase are written there.
        WnsClient.INSTANCE.sendWnsRequest(request, GetAdsIntervalRsp::class.java).subscribeOn(ThreadManager2.Schedulers.wns).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                {
                    // A zero ret stores both values and posts an ImmersiveAdEvent with null data
                    // so listeners can react to the newly known strategy.
                    if (it.data.ret == 0) {
                        interval = it.data.interval
                        advStartBase = it.data.AdvStartBase
                        RxBus.instance.post(ImmersiveAdEvent(2, null))
                        val builder = StringOptimizer.obtainStringBuilder().append("getAdStrategy: interval=").append(interval).append(",AdvStartBase=").append(advStartBase).append(",reqFrom=").append(reqFrom).append('.')
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.instance.debug(TAG, builder.toString())
                    } else {
                        // Any other ret, and the error path below, set both back to -1, so
                        // isNeedQueryAd keeps buffering posts.
                        interval = -1
                        advStartBase = -1
                        LogUtil.instance.error(TAG, "getAdStrategy: failed. code=${it.data.ret}, msg=${it.data.errmsg}")
                    }
                },
                {
                    interval = -1
                    advStartBase = -1
                    LogUtil.instance.error(TAG, "getAdStrategy: error code:${(it as? WnsBusinessException)?.errorCode} errorMsg:${it.message}\")")
                })
    }

    private fun initGdtSDK(context: Context, adPosId: String) {
        if (AdFeatureSwitch.isGdtDisabled()) {
            LogUtil.instance.info(TAG, "initGdtSDK: gdt is disabled.")
            return
        }
        // The SDK object is built off the main thread and registers this singleton as its
        // listener, so load results arrive in onADLoaded and onNoAD.
        ThreadManager2.postOnSubThread(Runnable {
            NativeUnifiedAD(context, "YOUR_GDT_APP_ID", adPosId, this).run {
                // The video play policy is chosen from whether the device is on Wi-Fi at init
                // time.
                setVideoPlayPolicy(if (NetworkUtil.isWifiConnection) 1 else 2)
                setVideoADContainerRender(1)
                adManager = this
            }
        })
    }

    fun onResume() {
        IMMERSIVE_AD_INSERTED.forEach {
            it.gdtAdData.resume()
        }
    }

    /**
     * Destroys every inserted ad and clears all queues and the strategy, so afterwards
     * isNeedQueryAd returns false until getAdStrategy succeeds again.
     */
    fun onDestroy() {
        IMMERSIVE_AD_INSERTED.forEach {
            it.gdtAdData.destroy()
        }
        IMMERSIVE_AD_INSERTED.clear()
        IMMERSIVE_AD_LOADING_QUEUE.clear()
        IMMERSIVE_AD_POSTDATA_BEFORE_GET_STRATEGY.clear()
        IMMERSIVE_AD_NEED_POSITION.clear()

        curAdPostId = -1
        advStartBase = -1
        interval = -1
    }

    override fun onADLoaded(adList: MutableList<NativeUnifiedADData>?) {
        // Polled before the empty check so an empty result still consumes its request and keeps
        // later answers aligned with their postIds.
        val reqPostId = IMMERSIVE_AD_LOADING_QUEUE.poll()

        val adData = adList?.firstOrNull()
        if (adData == null) {
            LogUtil.instance.debug(TAG, "onADLoaded adList is empty.")
            return
        }
        // Only the first ad of the list is used, and the requesting postId is passed into
        // ImmersiveAdData alongside the SDK data. With curAdPostId at -1, the wrapper gets postId
        // "-1" and the counter moves to -2 for the next ad.
        if (reqPostId != null) {
            val immersiveAdDataWrap = ImmersiveAdData(adData, reqPostId).apply {
                postId = curAdPostId.toString()
                desc = adData.desc
                curAdPostId--
            }
            RxBus.instance.post(ImmersiveAdEvent(0, immersiveAdDataWrap))
        }
        val stringBuilder = StringOptimizer.obtainStringBuilder().append("onADLoaded PostId is ").append(reqPostId).append(" has loaded ad.")
        StringOptimizer.recycleStringBuilder(stringBuilder)
        LogUtil.instance.debug(TAG, stringBuilder.toString())
    }

    override fun onNoAD(adError: AdError?) {
        // Polls the head so a failed load removes its postId, keeping the next result matched to
        // the next request.
        val reqPostId = IMMERSIVE_AD_LOADING_QUEUE.poll()
        val stringBuilder = StringOptimizer.obtainStringBuilder().append("onNoAD: reqPostId is ").append(reqPostId).append(",code=").append(adError?.errorCode).append(", msg=").append(adError?.errorMsg).append('.')
        StringOptimizer.recycleStringBuilder(stringBuilder)
        LogUtil.instance.error(TAG, stringBuilder.toString())
    }

    /**
     * Pairs SDK ad data with the postId it was inserted for; deleteAd matches on insertPostId, and
     * onResume and onDestroy act on gdtAdData.
     */
    class GdtAdDataWrapper(var gdtAdData: NativeUnifiedADData, var insertPostId: String, var isInserted: Boolean)

}
