/*
 * Fetches and caches the ordered section list of one animation, keyed by requested position
 * ranges, and hands results to callers on the main thread. getSectionList turns each "start-end"
 * range into a string key and checks statusMap: cached ranges are answered from memory, in-flight
 * ranges queue the caller in callbacks, and unknown ranges start a fetch. Results fill two maps:
 * cacheSectionIndexMap from position to sectionId, and cacheSectionMap from sectionId to wrapper.
 * getAllSectionInfo reuses getSectionList for the uncached tail. onDestroy decrements userCount
 * and drops all state and pending requests once it reaches zero.
 */
package com.tencent.dorlevel.download.common

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.business.anim.BoodoAnimeHandler
import com.tencent.dorlevel.download.comics.data.VideoContentListNodeWrapper
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoContentListRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoRsp
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

/**
 * Holds mutable maps with no locking; the fetch results are observed on the Android main thread,
 * so callers are expected to use it from that thread too.
 */
class VideoDownloadSectionDataHandler {
    companion object {
        private const val TAG = "VideoDownloadSectionDataHandler"
    }

    /**
     * onDestroy decrements this and clears everything only when it lands on exactly 0, so it must
     * be raised once per user beforehand; calling onDestroy at 0 leaves it at -1 and clears
     * nothing.
     */
    var userCount = 0

    /**
     * Set by the first fetch that runs while it is null, then reused; the cached branch only
     * answers callers when this is non-null.
     */
    var animationInfo: GetVideoSummaryInfoRsp? = null
    /**
     * Passed to both fetches, with an empty string substituted when it is null, and used in
     * onDestroy to unregister from ComicDownloadSectionDataManager.
     */
    var animationId: String? = null

    /**
     * A sectionId seen again overwrites its earlier wrapper, so the size counts distinct
     * sectionIds, not positions.
     */
    val cacheSectionMap = LinkedHashMap<String, VideoContentListNodeWrapper>()
    /**
     * Position to sectionId; a position whose response item has no sectionId is never added,
     * leaving a gap.
     */
    private val cacheSectionIndexMap = LinkedHashMap<Int, String>()

    // key "start-end": 1 while the range is being requested, 2 once it is cached
    private val statusMap = LinkedHashMap<String, Int>()

    /**
     * Collects every fetch subscription so onDestroy can cancel the ones still pending.
     */
    private val compositeDisposable = CompositeDisposable()

    private var pageStart = 1
    private var pageSize = 100

    /**
     * Waiting callers per range key; each list is removed once its fetch succeeds or fails, so a
     * range's callers are notified once.
     */
    private var callbacks =
            HashMap<String, ArrayList<(Int, String, GetVideoSummaryInfoRsp?, List<VideoContentListNodeWrapper>) -> Unit>>()

    /**
     * Always answers through resultAction rather than a return value: code 2 with the info and
     * wrappers on success, or an error code and message with null info and an empty list on
     * failure.
     */
    fun getSectionList(
            comicId: String,
            start: Int,
            end: Int,
            resultAction: (Int, String, GetVideoSummaryInfoRsp?, List<VideoContentListNodeWrapper>) -> Unit
    ) {
        // The same "start-end" string is rebuilt at every use of statusMap and callbacks, so 1-100
        // and 1-0 are different keys even if they cover the same sections.
        when (statusMap[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                .apply { StringOptimizer.recycleStringBuilder(this) }
                .toString()]) {
            2 -> {
                LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end).append(" in ").append(comicId).append(" is cached") }
                        .apply { StringOptimizer.recycleStringBuilder(this) }
                        .toString())
                // Built only from positions already indexed; positions missing from
                // cacheSectionIndexMap are skipped without error, so the list can be shorter than
                // the range.
                val detailList = ArrayList<VideoContentListNodeWrapper>()
                // A positive end is inclusive, so 1..10 reads indices 1 to 10. With end 0 or less,
                // reading runs through cacheSectionMap.size.
                val sectionList = if (end > 0) end + 1 else cacheSectionMap.size + 1
                (start until sectionList).forEach {
                    // Position 0 is never indexed, because fetch results start counting at 1 when
                    // start is 0, so a range starting at 0 simply yields nothing for it.
                    cacheSectionIndexMap[it]?.run {
                        cacheSectionMap[this]?.let { detailList.add(it) }
                    }
                }
                // When animationInfo is null this branch calls nothing, so the caller receives no
                // answer at all.
                animationInfo?.let { resultAction(2, "", it, detailList) }
            }
            // The range's fetch is in flight; this caller joins the list that its success or
            // failure handler will call.
            1 -> {
                LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end).append(" in ").append(comicId).append(" is requesting") }
                        .apply { StringOptimizer.recycleStringBuilder(this) }
                        .toString())
                // The append happens only if a list already exists for the key; otherwise the
                // action is dropped.
                callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                        .apply { StringOptimizer.recycleStringBuilder(this) }
                        .toString()]?.add(resultAction)
            }
            // No status for this key yet: either it has never been asked for or its last fetch
            // failed and its status was removed.
            null -> {
                // Fetch when end is 0 or any position from start to end is not indexed.
                if (end == 0 || (maxOf(start, 1)..end).any { !cacheSectionIndexMap.containsKey(it) }) {
                    LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append("query ").append(start).append('-').append(end).append(" request comicId is ").append(comicId) }
                            .apply { StringOptimizer.recycleStringBuilder(this) }
                            .toString())
                    // resultAction is registered only when no list exists yet for this key; a list
                    // already present under the key is left untouched and this action is not added
                    // to it.
                    if (callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                    .apply { StringOptimizer.recycleStringBuilder(this) }
                                    .toString()] == null) {
                        callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                .apply { StringOptimizer.recycleStringBuilder(this) }
                                .toString()] = ArrayList()
                        callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                .apply { StringOptimizer.recycleStringBuilder(this) }
                                .toString()]?.add(resultAction)
                    }
                    // Marked as requesting before the fetch is built, so any call for the same
                    // range made before the reply arrives queues instead of fetching again.
                    statusMap[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                            .apply { StringOptimizer.recycleStringBuilder(this) }
                            .toString()] = 1
                    // Built here but not subscribed yet; one of the two branches below subscribes
                    // it, either zipped with the summary or on its own.
                    val sectionListRequest =
                            BoodoAnimeHandler.fetchAnimationSectionList(animationId
                                    ?: "", start, end)
                                    .subscribeOn(ThreadManager2.Schedulers.wns)
                                    .observeOn(AndroidSchedulers.mainThread())
                    // The summary is fetched only while no summary is held, so the first fetch of
                    // the object's lifetime carries both requests.
                    if (animationInfo == null) {
                        val animeInfoRequest =
                                BoodoAnimeHandler.fetchAnimationSummaryInfo(animationId
                                        ?: "")
                                        .subscribeOn(ThreadManager2.Schedulers.wns)
                                        .observeOn(AndroidSchedulers.mainThread())
                        // zip waits for both replies and fails if either fails, so animationInfo
                        // and the section caches are only filled when both succeed.
                        compositeDisposable.add(Observable.zip(sectionListRequest,
                                animeInfoRequest,
                                BiFunction<GetVideoContentListRsp, GetVideoSummaryInfoRsp, ArrayList<VideoContentListNodeWrapper>> { comicDetailRsp: GetVideoContentListRsp, animationInfoRsp: GetVideoSummaryInfoRsp ->
                                    animationInfo = animationInfoRsp
                                    // Positions follow response order from start, with 0 treated
                                    // as 1. Example: start 101 and a reply of 100 items index
                                    // positions 101 to 200.
                                    var i = if (start == 0) 1 else start
                                    val list = ArrayList<VideoContentListNodeWrapper>()
                                    comicDetailRsp.list.forEach {
                                        // Items without a sectionId are neither cached nor
                                        // returned to callers.
                                        it.sectionId?.let { sectionId ->
                                            VideoContentListNodeWrapper(it, i).run {
                                                list.add(this)
                                                cacheSectionMap[sectionId] = this
                                            }
                                            cacheSectionIndexMap[i] = sectionId
                                        }
                                        // Advanced for every item, including ones without a
                                        // sectionId, so later items keep the position they hold in
                                        // the reply.
                                        i++
                                    }
                                    // This list, not the whole cache, is what queued callers
                                    // receive, so it holds only this reply's items.
                                    list
                                })
                                .subscribeOn(ThreadManager2.Schedulers.wns)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ datas ->
                                    statusMap[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString()] = 2
                                    // Status is set to 2 before callers run, so a call made from
                                    // inside a callback for the same range is served from the
                                    // cache.
                                    LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append("request ").append(start).append('-').append(end).append(" complete") }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                    // Success uses code 2, the same code the cached branch passes,
                                    // so callers see one success code either way.
                                    callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString()]?.forEach {
                                        it.invoke(2, "", animationInfo, datas)
                                    }
                                    // Dropped after notifying so a later failure or refetch of the
                                    // same key starts with an empty waiting list.
                                    callbacks.remove(StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                }) {
                                    // Business errors carry their own code; any other failure
                                    // falls back to ReadHelper.NULL_DATA_ERROR_CODE.
                                    val code = (it as? WnsBusinessException)?.run {
                                        // Error code reported by the business layer, passed
                                        // through to every waiting caller.
                                        this.errorCode
                                    } ?: ReadHelper.NULL_DATA_ERROR_CODE
                                    val errorMsg = (it as? WnsBusinessException)?.run {
                                        this.errorMsg
                                    } ?: it.message ?: ""
                                    // Message is logged with no separator between the code and the
                                    // word errorMsg.
                                    LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append("request ").append(start).append('-').append(end).append(" errorCode=").append(code).append("errorMsg=").append(errorMsg) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                    // Removing the status, rather than keeping 1, lets the next
                                    // call for this range start a new fetch.
                                    statusMap.remove(StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                    callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString()]?.forEach {
                                        // Waiters receive the error code and message, with null
                                        // info and an empty list.
                                        it.invoke(code, errorMsg, null, ArrayList())
                                    }
                                    callbacks.remove(StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                })
                    } else {
                        // animationInfo is already held, so only the section list is fetched and
                        // the held summary is passed to callers.
                        compositeDisposable.add(sectionListRequest
                                .subscribeOn(ThreadManager2.Schedulers.wns)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ data: GetVideoContentListRsp ->
                                    var i = if (start == 0) 1 else start
                                    val list = ArrayList<VideoContentListNodeWrapper>()
                                    data.list.forEach {
                                        it.sectionId?.let { sectionId ->
                                            VideoContentListNodeWrapper(it, i).run {
                                                list.add(this)
                                                // Same indexing as the zipped path: positions count
                                                // from start, or from 1 when start is 0.
                                                cacheSectionMap[sectionId] = this
                                            }
                                            cacheSectionIndexMap[i] = sectionId
                                        }
                                        i++
                                    }
                                    // Set to 2 only after both maps are filled, so the cached
                                    // branch can read them.
                                    statusMap[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString()] = 2
                                    LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append("request ").append(start).append('-').append(end).append(" complete") }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                    callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString()]?.forEach {
                                        // Callers receive the held animationInfo unchanged
                                        // alongside this reply's wrappers.
                                        it.invoke(2, "", animationInfo, list)
                                    }
                                    callbacks.remove(StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                }) {
                                    // Failure handling mirrors the zipped path: business code, or
                                    // ReadHelper.NULL_DATA_ERROR_CODE for other errors.
                                    val code = (it as? WnsBusinessException)?.run {
                                        this.errorCode
                                    } ?: ReadHelper.NULL_DATA_ERROR_CODE
                                    val errorMsg =
                                            (it as? WnsBusinessException)?.run {
                                                this.errorMsg
                                            } ?: it.message ?: ""
                                    LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append("request ").append(start).append('-').append(end).append(" errorCode=").append(code).append("errorMsg=").append(errorMsg) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                    // Status cleared so this range can be fetched again later.
                                    statusMap.remove(StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                    callbacks[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString()]?.forEach {
                                        // Every waiting caller gets the same error code and
                                        // message.
                                        it.invoke(code, errorMsg, null, ArrayList())
                                    }
                                    callbacks.remove(StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                                            .apply { StringOptimizer.recycleStringBuilder(this) }
                                            .toString())
                                })
                    }
                } else {
                    // Reached when end is positive and every position from max(start, 1) to end is
                    // already indexed, possibly by other ranges' fetches.
                    LogUtil.instance.debug(TAG,
                            StringOptimizer.obtainStringBuilder().apply { append("query ").append(start).append('-').append(end).append(" and cached include it cacheSize is ").append(cacheSectionIndexMap.keys.size) }
                                    .apply { StringOptimizer.recycleStringBuilder(this) }
                                    .toString())
                    // The index map already holds start to end, so the range is marked cached and the
                    // recursive call takes the cached branch.
                    statusMap[StringOptimizer.obtainStringBuilder().apply { append(start).append('-').append(end) }
                            .apply { StringOptimizer.recycleStringBuilder(this) }
                            .toString()] = 2
                    // Ends after one level: the key now holds 2, so this call answers from the
                    // cache, and only if animationInfo is set.
                    getSectionList(comicId, start, end, resultAction)
                }
            }
        }
    }

    /**
     * Makes sure every section counted in the summary is cached, and reports only a code and
     * message to completeAction.
     */
    fun getAllSectionInfo(comicId: String, completeAction: (Int, String) -> Unit) {
        // Depends on animationInfo from an earlier getSectionList call; before that the count
        // reads as 0.
        val comicSectionListSize = animationInfo?.sectionCount ?: 0
        if (comicSectionListSize == 0) {
            LogUtil.instance.debug(TAG, "downloadAllSections but comicSectionListSize == 0")
            // Called synchronously with -1, unlike the other outcomes, which arrive later on the
            // main thread.
            completeAction(-1, "downloadAllSections but comicSectionListSize == 0")
            return
        }

        // Compares distinct cached sectionIds with the summary's count; duplicate sectionIds in
        // replies could keep this from ever being true.
        if (cacheSectionMap.size >= comicSectionListSize) {
            LogUtil.instance.debug(TAG,
                    StringOptimizer.obtainStringBuilder().apply { append("cache is include all data cache size is ").append(cacheSectionMap.size).append(" sectionSize is ").append(comicSectionListSize) }
                            .apply { StringOptimizer.recycleStringBuilder(this) }
                            .toString())
            // Posted to the main thread instead of called directly, so this caller is answered
            // later, not before the method returns.
            ThreadManager2.postToMainThread(Runnable {
                completeAction(2, "")
            })
            return
        }
        // Starts at the first position not yet cached. Example: positions 1-100 cached of 230
        // requests 101-230.
        val start = (1..comicSectionListSize).firstOrNull { !cacheSectionIndexMap.containsKey(it) } ?: 1
        // Logs positions indexed, which can differ from cacheSectionMap.size used in the check
        // above.
        LogUtil.instance.debug(TAG,
                StringOptimizer.obtainStringBuilder().apply { append("downloadAllSections comicId is ").append(comicId).append(" current cacheSize is ").append(cacheSectionIndexMap.size).append(" all size is ").append(comicSectionListSize) }
                        .apply { StringOptimizer.recycleStringBuilder(this) }
                        .toString())
        // Asks for the uncached tail as one range; if that range is already in flight, the call
        // queues or, with no list to join, goes unanswered.
        getSectionList(comicId, start, comicSectionListSize) { code, msg, _, _ ->
            completeAction(code, msg)
        }
    }

    /**
     * Called once per user; the shared state is torn down only when the last user leaves.
     */
    fun onDestroy() {
        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply { append("onDestroy current userCount is ").append(userCount) }
                .apply { StringOptimizer.recycleStringBuilder(this) }
                .toString())
        userCount--
        if (userCount == 0) {
            // Cancels pending fetches, so their queued callbacks never fire; the callbacks map is
            // then emptied as well.
            compositeDisposable.clear()
            animationInfo = null
            cacheSectionMap.clear()
            cacheSectionIndexMap.clear()
            statusMap.clear()
            callbacks.clear()
            animationId?.run {
                // Unregisters this handler by animationId.
                ComicDownloadSectionDataManager.removeAnimation(this)
            }
        }
    }
}
