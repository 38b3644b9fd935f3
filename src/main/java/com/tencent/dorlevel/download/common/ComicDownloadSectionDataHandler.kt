/*
 * Fetches and caches one comic's chapter ("section") list over WNS, serving range queries and full
 * downloads from shared in-memory maps. getSectionList keys each start-end range in statusMap and
 * callbacks, so callers asking for a range already in flight wait for the same response, and
 * cached ranges are answered without a request. On a miss it sends QueryComicDetail, and also
 * sends QueryUserBuyInfo while no permissions are cached, then merges the results into the caches
 * before notifying the waiting callbacks. downloadAllSections needs cacheComicInfo from an earlier
 * response, and pages through the rest until the cache covers the section count. onDestroy frees
 * everything when userCount falls to zero.
 */
package com.tencent.dorlevel.download.common

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.download.comics.data.ComicDetailInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodySectionInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Success and error consumers are observed on AndroidSchedulers.mainThread(), so in the shown
 * paths the caches and the status and callback maps are written on the main thread.
 */
class ComicDownloadSectionDataHandler {

    /**
     * Holds every in-flight request subscription. clear() in onDestroy disposes them, so no
     * consumer runs after the last user leaves, and the container still accepts later adds.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Maps sectionId to section info, merged across all pages and ranges. A section returned twice
     * overwrites its entry and is not counted twice, so its size is the count downloadAllSections
     * compares with comicSectionCount.
     */
    val cacheSectionMap = LinkedHashMap<String, SQueryComicDetailBodySectionInfo>()
    /**
     * Maps section index to sectionId. Range lookups, the all-cached check and the cached-run
     * count in downloadAllSections all read it.
     */
    private val cacheSectionIndexMap = LinkedHashMap<Int, String>()

    /**
     * Used in onDestroy to drop this comic's ComicDownloadSectionDataManager entry once the last user is gone.
     */
    var comicId: String? = null

    /**
     * Replaced by the comicInfo of every successful detail response, so the total and size handed
     * to callbacks reflect the latest response. It is null before the first response, and then
     * total and size are 0.
     */
    var cacheComicInfo: SQueryComicDetailBodyComicInfo? = null
    /**
     * 1正在请求 2 已经缓存
     */
    private val statusMap = LinkedHashMap<String, Int>()

    /**
     * Maps sectionId to payStatus. It is filled only from the buy response entry whose comicId
     * matches.
     */
    val cacheUserBuyStateMap = LinkedHashMap<String, Int>()

    /**
     * Maps sId to permission. It also gates buy-info requests: while it is empty, every uncached
     * range fetches buy info together with the details.
     */
    val cacheSectionPermissionMap = LinkedHashMap<String, Int>()

    /**
     * Maps sId to showText, filled in the same loop as the permissions.
     */
    val cacheSectionShowTextMap = LinkedHashMap<String, String>()

    /**
     * Filled from rsp.batchNum of the buy response, in response order.
     */
    val cacheBatchNumList = ArrayList<Int>()

    /**
     * Filled from rsp.batchDiscount of the buy response, in response order.
     */
    val cacheBatchDiscountList = ArrayList<Int>()

    private var pageStart = 1

    /**
     * Page length for downloadAllSections. Each page request's end is its start plus this value.
     */
    private var pageSize = 100

    // pending result callbacks, keyed by "start-end"
    private var callbacks = hashMapOf<String, ArrayList<(code: Int, msg: String, comicInfo: ComicDetailInfo, datas: List<SQueryComicDetailBodySectionInfo>)->Unit>>()

    /**
     * Count of current users, which is not raised in this class. onDestroy lowers it and frees the
     * caches only when the result is exactly zero.
     */
    var userCount: Int = 0

    /**
     * With userCount 2, the first call leaves 1 and keeps every cache. The second call reaches 0
     * and clears them all.
     */
    fun onDestroy() {
        val sb = StringOptimizer.obtainStringBuilder()
        StringOptimizer.recycleStringBuilder(sb.append("onDestroy current userCount is ").append(userCount))
        LogUtil.instance.debug(TAG, sb.toString())

        --userCount
        if (userCount == 0) {
            // Disposes pending requests before the maps are cleared, so a late response cannot
            // refill them.
            compositeDisposable.clear()
            cacheComicInfo = null
            cacheSectionMap.clear()
            cacheSectionIndexMap.clear()
            cacheSectionPermissionMap.clear()
            cacheSectionShowTextMap.clear()
            cacheUserBuyStateMap.clear()
            cacheBatchNumList.clear()
            cacheBatchDiscountList.clear()
            statusMap.clear()
            // If comicId was never set, the caches are still cleared but no manager entry is
            // removed.
            comicId?.let {
                ComicDownloadSectionDataManager.removeComic(it)
            }
        }
    }

    /**
     * Results are delivered through resultAction with code 2. On a failed request the error code
     * and message are passed with an empty list.
     */
    fun getSectionList(
            comicId: String,
            pageType: Int,
            start: Int,
            end: Int,
            requestAdStrategy: Boolean,
            resultAction: (code: Int, msg: String, comicInfo: ComicDetailInfo, datas: List<SQueryComicDetailBodySectionInfo>) -> Unit
    ) {
        // Ranges are keyed exactly as text, for example start 1 and end 100 give "1-100". A query
        // for 1-50 while 1-100 is requesting has its own key and sends its own request, unless
        // every index is already cached.
        val status = statusMap["$start-$end"]
        if (status == 2) {
            val sb = StringOptimizer.obtainStringBuilder()
            StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end).append(" in ").append(comicId).append(" is cached"))
            LogUtil.instance.debug(TAG, sb.toString())
            // Collects sections in index order from start to end and skips indices absent from
            // cacheSectionIndexMap. For example, start 1 and end 3 with index 2 missing yields two
            // sections.
            val list = mutableListOf<SQueryComicDetailBodySectionInfo>()
            for(i in start..end) {
                cacheSectionIndexMap[i]?.let {
                    cacheSectionMap[it]?.let {
                        list.add(it)
                    }
                }
            }
            // Each answer gets a fresh ComicDetailInfo. total and size fall back to 0 when no
            // comic info is cached.
            val state = ComicDetailInfo().apply {
                total = cacheComicInfo?.comicSectionCount ?: 0
                size = cacheComicInfo?.comicSize ?: 0
            }
            // Runs synchronously on the caller's thread, unlike the network paths, which answer on
            // the main thread.
            resultAction.invoke(2, "", state, list)
        } else if (status == 1) {
            val sb = StringOptimizer.obtainStringBuilder()
            StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end).append(" in ").append(comicId).append(" is requesting"))
            LogUtil.instance.debug(TAG, sb.toString())
            // Joins the waiting list. The callback runs when the in-flight request for this exact
            // range succeeds or fails.
            callbacks["$start-$end"]?.add(resultAction)
        } else if (status == null) {
            // Once every index from start to end is cached, the range is marked cached and served
            // by the recursive call through the status == 2 branch.
            if ((start..end).all { cacheSectionIndexMap.containsKey(it) }) {
                // No request is sent here. Pages fetched for other ranges or by
                // downloadAllSections can fully cover this range.
                var sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append("query ").append(start).append('-').append(end).append(" and cached include it cacheSize is ").append(cacheSectionIndexMap.keys.size))
                LogUtil.instance.debug(TAG, sb.toString())
                sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                statusMap[sb.toString()] = 2
                getSectionList(comicId, pageType, start, end, requestAdStrategy, resultAction)
            } else {
                var sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append("query ").append(start).append('-').append(end).append(" request comicId is ").append(comicId))
                LogUtil.instance.debug(TAG, sb.toString())
                sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                // Creates the waiting list on the first miss for this key. The status becomes 1
                // only after resultAction is registered.
                if (callbacks[sb.toString()] == null) {
                    sb = StringOptimizer.obtainStringBuilder()
                    StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                    callbacks[sb.toString()] = ArrayList()
                }
                sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                callbacks[sb.toString()]?.add(resultAction)
                sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                statusMap[sb.toString()] = 1
                // Asks only for this range, and pageType and requestAdStrategy are passed through
                // unchanged.
                val comicDetailObserver = WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SQueryComicDetailReq>({
                    setCmd("comic_basic_operate_mt_svr/QueryComicDetail")
                    setRequestPacket(SQueryComicDetailReq(comicId, 0, SQueryComicDetailBodyPageInfo().apply {
                        this.page_type = pageType
                        this.start = start
                        this.end = end
                    }, requestAdStrategy))
                }), SQueryComicDetailRsp::class.java)
                // If a buy response carries no permission for this comic, the map stays empty and
                // the next miss requests buy info again.
                if (cacheSectionPermissionMap.isEmpty()) {
                    val buyInfoObserver = WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SQueryUserBuyInfoReq>({
                        setCmd("comic_basic_operate_mt_svr/QueryUserBuyInfo")
                        val comicBuyReqInfoList = ArrayList<SComicBuyReqInfo>()
                        comicBuyReqInfoList.add(SComicBuyReqInfo(comicId, null))
                        setRequestPacket(SQueryUserBuyInfoReq(comicBuyReqInfoList))
                    }), SQueryUserBuyInfoRsp::class.java)
                            .subscribeOn(ThreadManager2.Schedulers.wns)
                            .observeOn(AndroidSchedulers.mainThread())
                    // zip emits once, after both responses arrive. If either request fails, the
                    // combiner never runs, nothing from the pair is cached, and the error consumer
                    // below handles it.
                    val disposable = Observable
                            .zip(comicDetailObserver.observeOn(AndroidSchedulers.mainThread()), buyInfoObserver,
                                    BiFunction<FromServiceMsg<SQueryComicDetailRsp>, FromServiceMsg<SQueryUserBuyInfoRsp>, List<SQueryComicDetailBodySectionInfo>> { comicDetailRsp, userBuyInfoRsp ->
                                        cacheComicInfo = comicDetailRsp.data.comicInfo
                                        // Writes to the caches happen in the combiner, and both
                                        // zipped sources are observed on the main thread.
                                        cacheComicInfo?.comicSection?.forEach {
                                            val sectionId = it.sectionId
                                            cacheSectionMap[sectionId] = it
                                            cacheSectionIndexMap[it.index] = it.sectionId
                                        }
                                        val rsp = userBuyInfoRsp.data
                                        // Only the first buy entry whose comicId matches is read,
                                        // and entries for other comics are ignored.
                                        rsp.userBuyList?.find { it.comicId == comicId }?.let { info ->
                                            info.sectionBuyStatusList?.forEach {
                                                cacheUserBuyStateMap[it.sectionId] = it.payStatus
                                            }
                                        }
                                        // Looks up the same first matching entry again, this time
                                        // for permissions and show texts.
                                        rsp.userBuyList?.find { it.comicId == comicId }?.let { info ->
                                            info.sectionPermission?.forEach {
                                                cacheSectionPermissionMap[it.sId] = it.permission
                                                cacheSectionShowTextMap[it.sId] = it.showText
                                            }
                                        }
                                        // Batch values are replaced, not appended, on every
                                        // combined response, and onDestroy clears these two
                                        // lists.
                                        cacheBatchNumList.clear()
                                        cacheBatchDiscountList.clear()
                                        rsp.batchNum?.forEach {
                                            cacheBatchNumList.add(it)
                                        }
                                        rsp.batchDiscount?.forEach {
                                            cacheBatchDiscountList.add(it)
                                        }
                                        // Passes the response's whole section list to the success
                                        // consumer, not filtered to start..end.
                                        return@BiFunction comicDetailRsp.data.comicInfo.comicSection
                                    })
                            .subscribeOn(ThreadManager2.Schedulers.wns)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                var sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                // Set to 2 before the callbacks run, so a callback that asks for
                                // the same range again is served from the cache.
                                statusMap[sb.toString()] = 2
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append("request ").append(start).append('-').append(end).append(" complete"))
                                LogUtil.instance.debug(TAG, sb.toString())
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                // Every caller waiting on this key gets the same section list,
                                // each with its own ComicDetailInfo.
                                val list = callbacks[sb.toString()]
                                list?.forEach { callback ->
                                    callback.invoke(2, "", ComicDetailInfo().apply {
                                        total = cacheComicInfo?.comicSectionCount ?: 0
                                        size = cacheComicInfo?.comicSize ?: 0
                                    }, it)
                                }
                                val sb1 = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb1.append(start).append('-').append(end))
                                // Removed only after every callback has run. A later miss on this
                                // range starts a new list.
                                callbacks.remove(sb1.toString())
                            }, Consumer {
                                // Uses the business error code when the failure is a
                                // WnsBusinessException, and otherwise NULL_DATA_ERROR_CODE. The
                                // message falls back from errorMsg to the exception message, then
                                // to "".
                                val errorCode = (it as? WnsBusinessException)?.errorCode
                                        ?: ReadHelper.NULL_DATA_ERROR_CODE
                                val errorMsg = (it as? WnsBusinessException)?.errorMsg ?: it.message
                                        ?: ""
                                var sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append("request ").append(start).append('-').append(end).append(" errorCode=").append(errorCode).append("errorMsg=").append(errorMsg))
                                LogUtil.instance.debug(TAG, sb.toString())
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                // The status is removed rather than set, so the next call for this
                                // range sends a new request.
                                statusMap.remove(sb.toString())
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                val list = callbacks[sb.toString()]
                                list?.forEach { callback ->
                                    callback.invoke(errorCode, errorMsg, ComicDetailInfo().apply {
                                        total = cacheComicInfo?.comicSectionCount ?: 0
                                        size = cacheComicInfo?.comicSize ?: 0
                                    }, mutableListOf())
                                }
                                val sb1 = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb1.append(start).append('-').append(end))
                                callbacks.remove(sb1.toString())
                            })
                    compositeDisposable.add(disposable)
                } else {
                    // Permissions are already cached, so only the detail request is sent, and the
                    // buy and batch caches stay as they are.
                    val disposable = comicDetailObserver.subscribeOn(ThreadManager2.Schedulers.wns)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                // Merges the response into the caches the same way as the combined
                                // path.
                                cacheComicInfo = it.data.comicInfo
                                cacheComicInfo?.comicSection?.forEach {
                                    cacheSectionMap[it.sectionId] = it
                                    cacheSectionIndexMap[it.index] = it.sectionId
                                }
                                var sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                statusMap[sb.toString()] = 2
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append("request ").append(start).append('-').append(end).append(" complete"))
                                LogUtil.instance.debug(TAG, sb.toString())
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                // Callers receive it.data.comicInfo.comicSection in full, as in
                                // the combined path.
                                val list = callbacks[sb.toString()]
                                list?.forEach { callback ->
                                    callback.invoke(2, "", ComicDetailInfo().apply {
                                        total = cacheComicInfo?.comicSectionCount ?: 0
                                        size = cacheComicInfo?.comicSize ?: 0
                                    }, it.data.comicInfo.comicSection)
                                }
                                val sb1 = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb1.append(start).append('-').append(end))
                                callbacks.remove(sb1.toString())
                            }, Consumer {
                                val errorCode = (it as? WnsBusinessException)?.errorCode
                                        ?: ReadHelper.NULL_DATA_ERROR_CODE
                                val errorMsg = (it as? WnsBusinessException)?.errorMsg ?: it.message
                                        ?: ""
                                var sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append("request ").append(start).append('-').append(end).append(" errorCode=").append(errorCode).append("errorMsg=").append(errorMsg))
                                LogUtil.instance.debug(TAG, sb.toString())
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                // As in the combined path, removing the status lets the range be
                                // retried.
                                statusMap.remove(sb.toString())
                                sb = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb.append(start).append('-').append(end))
                                val list = callbacks[sb.toString()]
                                list?.forEach { callback ->
                                    callback.invoke(errorCode, errorMsg, ComicDetailInfo().apply {
                                        total = cacheComicInfo?.comicSectionCount ?: 0
                                        size = cacheComicInfo?.comicSize ?: 0
                                    }, mutableListOf())
                                }
                                val sb1 = StringOptimizer.obtainStringBuilder()
                                StringOptimizer.recycleStringBuilder(sb1.append(start).append('-').append(end))
                                callbacks.remove(sb1.toString())
                            })
                    compositeDisposable.add(disposable)
                }
            }
        }
    }

    /**
     * Needs cacheComicInfo from an earlier detail response, or it fails at once with -1. Each call
     * requests one page, and the next call starts from the success consumer. completeAction runs
     * once per run, with 2 or an error code.
     */
    fun downloadAllSections(
            comicId: String,
            completeAction: (code: Int, msg: String) -> Unit
    ) {
        // Read again on each recursive call, so it follows the section count of the latest
        // response.
        val sectionSize = cacheComicInfo?.comicSectionCount ?: 0
        if (sectionSize == 0) {
            LogUtil.instance.debug(TAG, "downloadAllSections but comicSectionListSize == 0")
            // Invoked synchronously, unlike the posted success below.
            completeAction.invoke(-1, "downloadAllSections but comicSectionListSize == 0")
        } else {
            // Counts unique sectionIds cached from every source, including getSectionList ranges.
            if (cacheSectionMap.size >= sectionSize) {
                val sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append("cache is include all data cache size is ").append(cacheSectionMap.size).append(" sectionSize is ").append(sectionSize))
                LogUtil.instance.debug(TAG, sb.toString())
                // Posted to the main thread instead of invoked inline, so completeAction is not
                // run synchronously inside this call.
                ThreadManager2.postToMainThread(Runnable {
                    completeAction.invoke(2, "")
                })
            } else {
                val sb = StringOptimizer.obtainStringBuilder()
                StringOptimizer.recycleStringBuilder(sb.append("downloadAllSections comicId is ").append(comicId).append(" current cacheSize is ").append(cacheSectionIndexMap.size).append(" all size is ").append(sectionSize))
                LogUtil.instance.debug(TAG, sb.toString())
                // Only the detail request is sent, with requestAdStrategy false. Buy info is not
                // refreshed during a full download.
                val comicDetailObserver = WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SQueryComicDetailReq>({
                    setCmd("comic_basic_operate_mt_svr/QueryComicDetail")
                    setRequestPacket(SQueryComicDetailReq(comicId, 0, SQueryComicDetailBodyPageInfo().apply {
                        this.page_type = 0
                        // Starts the page after the unbroken run of cached indices from 1. For
                        // example, with 1 to 150 cached and pageSize 100, it asks for 150 to 250.
                        var cachedRun = 0
                        while (cacheSectionIndexMap.containsKey(cachedRun + 1)) {
                            cachedRun++
                        }
                        this.start = cachedRun
                        this.end = this.start+pageSize
                    }, false))
                }), SQueryComicDetailRsp::class.java)
                val disposable = comicDetailObserver
                        .subscribeOn(ThreadManager2.Schedulers.wns)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            // Moves pageStart by pageSize + 1 per page. The run ends on the cache
                            // size, not on this counter.
                            pageStart += (pageSize + 1)
                            // Snapshot taken before the merge, used to spot a page that added no
                            // new section.
                            val cachedBefore = cacheSectionMap.size
                            // Replaces the shared comic info, which changes the total and size
                            // later callbacks see.
                            cacheComicInfo = it.data.comicInfo
                            cacheComicInfo?.comicSection?.forEach {
                                cacheSectionMap[it.sectionId] = it
                                cacheSectionIndexMap[it.index] = it.sectionId
                            }
                            // A page that brought no new section ends the run too, so the same page
                            // is not asked for forever.
                            if (cacheSectionMap.size >= sectionSize || cacheSectionMap.size == cachedBefore) {
                                pageStart = 1
                                // Code 2 is also sent when the run stops because a page brought
                                // nothing new, so it does not prove every section is cached.
                                completeAction.invoke(2, "")
                            } else {
                                // The recursive call re-checks the cache first and requests the
                                // next page.
                                downloadAllSections(comicId, completeAction)
                            }
                        }, Consumer {
                            // A failed page ends the run. Sections cached from earlier pages stay,
                            // and pageStart is not reset on this path.
                            val errorCode = (it as? WnsBusinessException)?.errorCode ?: ReadHelper.NULL_DATA_ERROR_CODE
                            val errorMsg = (it as? WnsBusinessException)?.errorMsg ?: it.message ?: ""
                            val sb = StringOptimizer.obtainStringBuilder()
                            StringOptimizer.recycleStringBuilder(sb.append("errorCode=").append(errorCode).append("errorMsg=").append(errorMsg))
                            LogUtil.instance.debug(TAG, sb.toString())
                            completeAction.invoke(errorCode, errorMsg)
                        })
                // Because the subscription is registered here, onDestroy reaching zero users
                // cancels the run mid-way, and completeAction is then never called.
                compositeDisposable.add(disposable)
            }
        }
    }

    companion object {
        /**
         * Log tag for every debug line in this class.
         */
        private const val TAG = "ComicDownloadSectionDataHandler"
    }
}
