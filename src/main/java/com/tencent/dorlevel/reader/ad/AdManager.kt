/*
 * Fetches one ad per reader section from the WNS ad service, caches it per comic and section, and
 * posts it to the reader through RxBus as an AdEvent. checkStrategy fetches the section interval
 * once. updateSectionAdInfo then counts distinct sections, reposts cached ads, and calls requestAd
 * only when the interval (or, without one, the last section) allows it. Request and report calls
 * share a lazily built AdsUserInfo and one CompositeDisposable, which clearCache empties along
 * with the ad cache and the in-flight set. reportAction sends click, exposure and other actions to
 * the stats service, and AdHttpClient forwards plain HTTP calls to an app callback.
 */
package com.tencent.dorlevel.reader.ad

import android.os.Build
import com.tencent.hybrid.interfaces.HttpInterface
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.http.IHttpCallback
import com.tencent.dorlevel.http.IHttpClient
import com.tencent.dorlevel.http.LaputaHttpClient
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.VersionUtil
import com.tencent.dorlevel.view.toAdData
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetAdsIntervalReq
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetAdsIntervalRsp
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetBatchAdsDataReq
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetBatchAdsDataRsp
import com.tencent.dorlevel.wns.protocols.MTT.AdsPosKey
import com.tencent.dorlevel.wns.protocols.MTT.AdsPublicReq
import com.tencent.dorlevel.wns.protocols.MTT.AdsUserInfo
import com.tencent.dorlevel.wns.protocols.MTT.ReqItem
import com.tencent.dorlevel.wns.protocols.NFA.ActionReport
import com.tencent.dorlevel.wns.protocols.NFA.DoReportReq
import com.tencent.dorlevel.wns.protocols.NFA.DoReportRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object AdManager {
    private const val TAG = "AdManager"
    private const val AD_MIDDLE_GROUND_ID = 500101//中腰
    private const val AD_APP_ID = 50001
    /**
     * Collects the subscription of every WNS call made here so clearCache can cancel them all at
     * once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Built on first use by getAdsUserInfo; after that only its login fields are refreshed.
     */
    private var adUserInfo: AdsUserInfo? = null
    /**
     * Last section passed to updateSectionAdInfo; sectionCount only advances when this changes, so
     * repeated calls for the same section count once.
     */
    private var curSectionId = ""
    /**
     * 用户每看多少话后请求一次广告
     */
    var adQueryStep = -1
    /**
     * 记录用户看了多少话
     */
    private val sectionCount = AtomicInteger(0)
    /**
     * Cleared before the first strategy request and never set back, so the interval is fetched at
     * most once per process, even if that request fails.
     */
    private var needQueryStrategy = true
    /**
     * Written over the last GUID_SUFFIX_LEN characters of the hashed id in getGuid.
     */
    private const val GUID_SUFFIX = "9902"
    private const val GUID_SUFFIX_LEN = 4

    /**
     * 优先全局缓存广告数据
     */
    private val AD_CACHE = ConcurrentHashMap<String, AdData>()
    /**
     * 正在请求广告的章节
     */
    private val AD_LOADING_SET = Collections.synchronizedSet<String>(HashSet())

    fun checkStrategy() {
        if (!needQueryStrategy) {
            return
        }
        needQueryStrategy = false
        val toMsg = ToServiceMsg.build<GetAdsIntervalReq> {
            setCmd("ComicAdv.CommercializationAdvSvr.CommercializationAdvObj/GetAdsInterval")
            setRequestPacket(GetAdsIntervalReq(0))
        }

        val disposable = WnsClient.INSTANCE.sendWnsRequest(toMsg, GetAdsIntervalRsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ msg ->
                    if (msg.data.ret == 0) {
                        // A non-positive interval makes needQueryAd fall back to the last-section
                        // rule.
                        adQueryStep = msg.data.interval
                        LogUtil.i(TAG, "checkStrategy: step=$adQueryStep")
                    } else {
                        LogUtil.e(TAG, "checkStrategy: failed. code=${msg.data.ret}, msg=${msg.data.errmsg}")
                    }
                }, { e ->
                    val err = e as? WnsException
                    LogUtil.e(TAG, "checkStrategy: error code:${err?.errorCode} errorMsg:${e.message}\")")
                })
        compositeDisposable.add(disposable)
    }

    fun updateSectionAdInfo(activity: MangaReaderActivity, comicId: String, sectionId: String, isLastSection: Boolean) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            LogUtil.i(TAG, "updateSectionAdInfo: no network, return")
            return
        }
        if (curSectionId != sectionId) {
            curSectionId = sectionId
            sectionCount.incrementAndGet()
        }

        // A cached ad is reposted every time the section is shown, with no network call; only a
        // cache miss can start a request.
        getAdCache(comicId, sectionId)?.let {
            LogUtil.i(TAG, "updateSectionAdInfo: hasCached, return")
            RxBus.post(AdEvent(0, it))
        } ?: run {
            // The in-flight guard is keyed by section id alone, while the cache key also includes
            // the comic id.
            if (AD_LOADING_SET.contains(sectionId)) {
                LogUtil.i(TAG, "updateSectionAdInfo: section=$sectionId is loading, return")
                return
            }
            if (needQueryAd(isLastSection)) {
                // Marked before the request starts; both callbacks in requestAd remove it, so a
                // finished or failed request lets a later call try again.
                AD_LOADING_SET.add(sectionId)
                requestAd(comicId, sectionId)
            }
        }
    }

    /**
     * Example: with adQueryStep 3, a request is made on the 3rd, 6th, 9th and later multiples of 3
     * distinct sections seen, and isLastSection is ignored. With no positive step (the default -1
     * until checkStrategy succeeds), only the last section triggers a request.
     */
    private fun needQueryAd(isLastSection: Boolean): Boolean {
        var result = isLastSection
        if (adQueryStep > 0) {
            result = sectionCount.get() % adQueryStep == 0
        }
        return result
    }

    private fun requestAd(comicId: String, sectionId: String) {
        // The request packet is built on the IO executor; the WNS call itself runs on the wns
        // scheduler and results come back on the main thread.
        ThreadManager.executeOnIOExecutor {
            LogUtil.i(TAG, "requestAd: comicId=$comicId, sectionId=$sectionId")
            val toMsg = ToServiceMsg.build<GetBatchAdsDataReq> {
                setCmd("ComicAdv.CommercializationAdvSvr.CommercializationAdvObj/GetBatchAdsData")
                val batchAdsReq = GetBatchAdsDataReq()
                val pubReq = AdsPublicReq()
                pubReq.stAdsUserInfo = getAdsUserInfo()
                pubReq.vReqItem = arrayListOf(getAdReqItem())
                batchAdsReq.stAdsPulicReq = pubReq
                setRequestPacket(batchAdsReq)
            }

            val disposable = WnsClient.INSTANCE.sendWnsRequest(toMsg, GetBatchAdsDataRsp::class.java)
                    .subscribeOn(ThreadManager.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ msg ->
                        if (msg.data.ret == 0) {
                            if (msg.data.stAdsPublicResp.iRet == 0) {
                                // Only the first response item and its first ad are used, matching
                                // the single ad asked for in getAdReqItem.
                                msg.data.stAdsPublicResp.vRespItem.firstOrNull()?.let { respItem ->

                                    respItem.vComAdsData.firstOrNull()?.let { adsData ->
                                        val ad = adsData.toAdData()
                                        ad.comicId = comicId
                                        ad.sectionId = sectionId

                                        setAdCache(comicId, sectionId, ad)
                                        LogUtil.i(TAG, "requestAd: data=$ad")
                                        RxBus.post(AdEvent(0, ad))
                                    }
                                }
                            } else {
                                LogUtil.e(TAG, "requestAd: iRet=${msg.data.stAdsPublicResp.iRet}")
                            }
                        } else {
                            LogUtil.e(TAG, "requestAd: ret=${msg.data.ret}, errMsg=${msg.data.errmsg}")
                        }
                        // Runs on every success path, including a zero ret with no ad, so an empty
                        // answer also frees the section for later requests.
                        AD_LOADING_SET.remove(sectionId)
                    }, { e ->
                        AD_LOADING_SET.remove(sectionId)
                        val err = e as? WnsException
                        LogUtil.e(TAG, "requestAd: error code:${err?.errorCode} errorMsg:${e.message}")
                    })

            compositeDisposable.add(disposable)
        }
    }

    /**
     * Picks the first usable id: the account uid if non-zero, else the IMEI if non-empty, else the
     * current time in milliseconds. The id is hashed with MD5 and its last GUID_SUFFIX_LEN
     * characters are replaced with GUID_SUFFIX. The time fallback gives a new value on each run,
     * but within a process the guid stays fixed because getAdsUserInfo calls this only once.
     */
    private fun getGuid(): String {
        val imei = AccountUtil.getUid().takeIf { it != 0L }?.toString() ?: DeviceUtil.getIMEI().takeIf {
            it.isNullOrEmpty().not()
        } ?: System.currentTimeMillis().toString()
        return MD5Util.md5(imei).let {
            it.replaceRange(it.length - GUID_SUFFIX_LEN, it.length, GUID_SUFFIX)
        }
    }

    /**
     * Device fields (QUA string, network type, IMEI, brand, guid) are captured on the first call
     * and reused, so a later network change does not reach sAPN. The login fields lQQ and
     * mExtendUserInfo are rewritten on every call.
     */
    private fun getAdsUserInfo(): AdsUserInfo? {
        if (adUserInfo == null) {
            val model = DeviceUtil.systemModel
            val version = Build.VERSION.RELEASE
            val app = BaseApplicationLike.gApplicationLike.application
            adUserInfo = AdsUserInfo().apply {
                // RL is the screen size as width*height in pixels, for example 1080*1920.
                sQua = app.resources.displayMetrics.run {
                    "QV=3&DE=PHONE&PR=BD&PL=ADR&MO=$model" +
                            "&OS=$version&PP=${app.packageName}" +
                            "&VN=${VersionUtil.getAppVersion(app)}" +
                            "&RL=${widthPixels}*$heightPixels"
                }
                sAPN = NetworkUtil.getNetWorkTypeString()
                sIMEI = DeviceUtil.getIMEI()
                sBrand = Build.BRAND
                bAutoTest = false
                sGuid = getGuid()
            }
        }
        LogUtil.i(TAG, "getAdsUserInfo: guid=${adUserInfo?.sGuid}, qua=${adUserInfo?.sQua}")
        // lQQ carries the uid only for login type 1; other login types send 0, while uuid still
        // carries the uid.
        adUserInfo?.lQQ = if (AccountUtil.getLoginType() == 1) AccountUtil.getUid() else 0L
        adUserInfo?.mExtendUserInfo = mapOf("uuid" to AccountUtil.getUid().toString())
        return adUserInfo
    }

    /**
     * Asks for exactly one ad at the fixed app and position ids.
     */
    private fun getAdReqItem(): ReqItem {
        return ReqItem().apply {
            stAdsPosKey = AdsPosKey().apply {
                iAppId = AD_APP_ID
                iPosId = AD_MIDDLE_GROUND_ID
            }
            iAdCount = 1
        }
    }

    /**
     * 释放资源
     */
    fun clearCache() {
        AD_CACHE.clear()
        AD_LOADING_SET.clear()
        // clear() disposes pending requests but leaves the container usable for later calls. The
        // disposed callbacks no longer run, which is why the loading set is emptied here too.
        // adQueryStep, sectionCount and the strategy flag are kept.
        compositeDisposable.clear()
    }

    private fun getAdCache(comicId: String, sectionId: String): AdData? {
        return AD_CACHE[getAdKey(comicId, sectionId)]
    }

    private fun setAdCache(comicId: String, sectionId: String, data: AdData) {
        AD_CACHE[getAdKey(comicId, sectionId)] = data
    }

    private fun getAdKey(comicId: String, sectionId: String): String {
        return "${comicId}#${sectionId}"
    }

    /**
     * Drops the cached ad, so the next updateSectionAdInfo for that section must request again,
     * subject to needQueryAd.
     */
    fun removeAdItem(comicId: String, sectionId: String) {
        AD_CACHE.remove(getAdKey(comicId, sectionId))
    }

    /**
     * 广告行为上报，0：广告点击，1：广告曝光
     */
    fun reportAction(actionType: Int, adData: AdData, report2Channel: Boolean = false) {
        val actionReport = ActionReport().apply {
            this.iAction = actionType
            // Only exposure, NFB and click map to a URL taken from the ad; any other action type
            // sends an empty report URL.
            sReportUrl = when (actionType) {
                REPORT_ACTION_EXPOSURE -> adData.adShowUrl
                REPORT_ACTION_NFB -> adData.adNfbUrl
                REPORT_ACTION_CLICK -> adData.jumpUrl
                else -> ""
            }
        }
        LogUtil.i(TAG, "reportAction: action=${actionReport.iAction}, url=${actionReport.sReportUrl}")

        val toMsg = ToServiceMsg.build<DoReportReq> {
            setCmd("NFA.AdsStatServer.AdsStatObj/doReport")
            val req = DoReportReq()
            req.iAppId = AD_APP_ID
            req.sPosId = AD_MIDDLE_GROUND_ID.toString()
            req.stAdsUserInfo = getAdsUserInfo()
            req.sAdsStatCommInfo = adData.adsStatCommInfo
            req.vActionReport = arrayListOf(actionReport)
            // Exposure and NFB actions are always flagged for channel reporting; other actions are
            // flagged only when the caller passes report2Channel.
            req.iReport2Channel = if ((actionReport.iAction == REPORT_ACTION_EXPOSURE
                            || actionReport.iAction == REPORT_ACTION_NFB || report2Channel)) 1 else 0
            setRequestPacket(req)
            LogUtil.i(TAG, "AdManager[reportAction]: action=${actionType}, report2Channel=${requestPacket?.iReport2Channel}")
        }
        // There is no observeOn here, so the callbacks are not moved to the main thread; they only
        // log.
        val disposable = WnsClient.INSTANCE.sendWnsRequest(toMsg, DoReportRsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .subscribe({ msg ->
                    if (msg.data.iRet == 0) {
                        LogUtil.i(TAG, "reportAction: success, action=${actionReport}")
                    } else {
                        LogUtil.e(TAG, "reportAction: ret=${msg.data.iRet}, errMsg=${msg.data.sErr}")
                    }
                }, { e ->
                    val err = e as? WnsException
                    LogUtil.e(TAG, "reportAction: error code:${err?.errorCode} errorMsg:${e.message}")
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Wraps LaputaHttpClient and relays its success, error and retry callbacks to a HttpInterface
     * callback; with a null callback the results are dropped.
     */
    object AdHttpClient {
        private val httpClient: IHttpClient = LaputaHttpClient()

        fun request(url: String,
                    extra: Map<String, Any>?,
                    header: Map<String, String>,
                    callback: HttpInterface.HttpCallback?) {
            httpClient.request(url, extra, header, object : IHttpCallback {
                override fun onSuccess(content: ByteArray?, respHeaders: MutableMap<String, MutableList<String>>?) {
                    callback?.onSuccess(content, respHeaders)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    callback?.onError(errorCode, errorMsg)
                }

                override fun onRetry(retryTimes: Int, totalRetryCount: Int) {
                    callback?.onRetry(retryTimes, totalRetryCount)
                }
            })
        }
    }

    /**
     * Action codes passed to reportAction and sent as ActionReport.iAction.
     */
    const val REPORT_ACTION_CLICK = 0
    const val REPORT_ACTION_EXPOSURE = 1
    const val REPORT_ACTION_OPEN = 3
    const val REPORT_ACTION_NFB = 4
    const val REPORT_ACTION_CLICK_DOWNLOAD = 5
    const val REPORT_ACTION_START_DOWNLOAD = 6
    const val REPORT_ACTION_FINISH_DOWNLOAD = 7
    const val REPORT_ACTION_PAUSE_DOWNLOAD = 40
    const val REPORT_ACTION_RESUME_DOWNLOAD = 41
}
