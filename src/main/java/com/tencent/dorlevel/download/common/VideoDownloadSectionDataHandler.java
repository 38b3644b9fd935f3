/*
 * Caches the chapter nodes of one animation and serves them in index ranges, such as 1-100, to
 * download callers. Each range has a key "start-end" that is used in three maps. The status map
 * holds 1 while a request is in flight and 2 once the range is cached. The callbacks map groups
 * the actions that wait on a request. getSectionList answers from the cache, joins a waiting
 * action to an in-flight request, or starts a request. That request also fetches the summary info
 * when none is held yet. getAllSectionInfo builds on it to fetch everything from the first missing
 * index, and onDestroy clears everything when the user count drops to zero.
 */
package com.tencent.dorlevel.download.common;

import com.tencent.dorlevel.anim.BoodoAnimationHandler;
import com.tencent.dorlevel.reader.ReadHelper;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.player.GetVideoContentListRsp;
import com.tencent.dorlevel.wns.protocols.player.GetVideoSummaryInfoRsp;
import com.tencent.dorlevel.wns.protocols.player.VideoContentListNode;
import com.tencent.wns.exception.WnsException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * 目录列表数据处理，缓存，请求等
 */
public final class VideoDownloadSectionDataHandler {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "VideoDownloadSectionDataHandler";
    /**
     * Section id to node. Its size is compared against the summary's section count to decide
     * whether everything is cached.
     */
    private final LinkedHashMap<String, VideoContentListNode> cacheSectionMap = new LinkedHashMap<>();
    /**
     * 1-based index to section id. Each cached node is written here and in the id map, and range
     * lookups use this map.
     */
    private final LinkedHashMap<Integer, String> cacheSectionIndexMap = new LinkedHashMap<>();
    /**
     * Range key "start-end" to status: 1 means requesting and 2 means served or cached. A failed
     * request removes its key.
     */
    private final LinkedHashMap<String, Integer> statusMap = new LinkedHashMap<>();
    /**
     * Filled by the zipped request when it is null. getSectionList calls its action on a cached
     * range only when this is set.
     */
    private GetVideoSummaryInfoRsp animationInfo;
    /**
     * Sent with every fetch; when null, an empty string is sent instead.
     */
    private String animationId;
    /**
     * Holds the live subscriptions so that onDestroy can dispose them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private int pageStart = 1;
    private int pageSize = 100;
    /**
     * Range key to the actions waiting on that range's request. A group is removed after its
     * request succeeds or fails.
     */
    private HashMap<String, ArrayList<Function4<Integer, String, GetVideoSummaryInfoRsp, List<VideoContentListNode>, Unit>>> callbacks = new HashMap<>();
    /**
     * Reference count set by callers. onDestroy decrements it and releases everything at zero.
     */
    private int userCount;

    public VideoDownloadSectionDataHandler() {
    }

    /**
     * Gets animation id.
     *
     * @return the animation id
     */
    public final String getAnimationId() {
        return this.animationId;
    }

    /**
     * Sets animation id.
     *
     * @param animationId the animation id
     */
    public final void setAnimationId(String animationId) {
        this.animationId = animationId;
    }

    /**
     * Gets user count.
     *
     * @return the user count
     */
    public final int getUserCount() {
        return this.userCount;
    }

    /**
     * Sets user count.
     *
     * @param userCount the user count
     */
    public final void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Gets animation info.
     *
     * @return the animation info
     */
    public final GetVideoSummaryInfoRsp getAnimationInfo() {
        return this.animationInfo;
    }

    /**
     * Sets animation info.
     *
     * @param animationInfo the animation info
     */
    public final void setAnimationInfo(GetVideoSummaryInfoRsp animationInfo) {
        this.animationInfo = animationInfo;
    }

    /**
     * Gets cache section map.
     *
     * @return the cache section map
     */
    public final LinkedHashMap<String, VideoContentListNode> getCacheSectionMap() {
        // Returns the live map itself, so callers see later additions.
        return this.cacheSectionMap;
    }

    /**
     * Gets section list.
     *
     * @param comicId      the comic id
     * @param start        the start
     * @param end          the end
     * @param resultAction the result action
     */
    public final void getSectionList(final String comicId, final int start, final int end, final Function4<? super Integer, ? super String, ? super GetVideoSummaryInfoRsp, ? super List<VideoContentListNode>, Unit> resultAction) {
        // Each call ends in one of three ways: it reads the cache at once, it starts a request and
        // registers the action, or it joins a request already in flight. Results arrive on the
        // Android main thread. An end of 0 means "to the end of the cache" only on the cached
        // branch.
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        Intrinsics.checkParameterIsNotNull(resultAction, "resultAction");
        final Integer taskStatus = this.statusMap.get(start + "-" + end);
        if (taskStatus != null && taskStatus == 2) {
            LogUtil.INSTANCE.d(TAG, start + "-" + end + " in " + comicId + " is cached");
            final ArrayList list = new ArrayList();
            // An end of 0 reads up to the cache size. For example, with start=1, end=0 and 30
            // cached nodes, indices 1 through 30 are read. Indices that are missing are skipped
            // rather than reported.
            final int endIndex = end > 0 ? end + 1 : (this.cacheSectionMap.size() + 1);
            for (int i = start; i < endIndex; i++) {
                final String id = this.cacheSectionIndexMap.get(i);
                if (id != null) {
                    final VideoContentListNode comicSection = this.cacheSectionMap.get(id);
                    if (comicSection != null) {
                        list.add(comicSection);
                    }
                }
            }
            final GetVideoSummaryInfoRsp detailInfo = this.animationInfo;
            if (detailInfo != null) {
                // The action gets code 2, an empty message and the nodes found. When no summary
                // info is held, the action is not called.
                resultAction.invoke(2, "", detailInfo, list);
            }
            return;
        } else if (taskStatus == null || taskStatus != 1) {
            // Only a missing status leads here. Any status other than 1 or 2 falls through to the
            // plain return with nothing done.
            if (taskStatus == null) {
                // Every index from start to end must be cached. On a match the range is marked
                // served, and the recursive call takes the cached branch.
                if (end != 0 && hasCachedIndices(start, end)) {
                    LogUtil.INSTANCE.d(TAG, "query " + start + "-" + end + " and cached include it cacheSize is " + this.cacheSectionIndexMap.keySet().size());
                    this.statusMap.put(start + "-" + end, 2);
                    getSectionList(comicId, start, end, resultAction);
                    return;
                } else {
                    LogUtil.INSTANCE.d(TAG, "query " + start + "-" + end + " request comicId is " + comicId);
                    // The action is stored only when no group exists yet for this key, and a new
                    // group starts with this action.
                    if (this.callbacks.get(start + "-" + end) == null) {
                        this.callbacks.put(start + "-" + end, new ArrayList());
                        final ArrayList list = this.callbacks.get(start + "-" + end);
                        if (list != null) {
                            list.add(resultAction);
                        }
                    }
                    // Marking the key as requesting makes later calls for the same range join the
                    // group instead of sending a second request.
                    this.statusMap.put(start + "-" + end, 1);
                    // The list is fetched on the Wns scheduler and delivered on the Android main
                    // thread, so the maps are updated and callbacks run there.
                    final Observable<GetVideoContentListRsp> single1 = BoodoAnimationHandler.INSTANCE.fetchAnimationSectionList$app_release(this.animationId != null ? this.animationId : "", start, end).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    if (this.animationInfo == null) {
                        final Observable<GetVideoSummaryInfoRsp> single2 = BoodoAnimationHandler.INSTANCE.fetchAnimationSummaryInfo$app_release(this.animationId != null ? this.animationId : "").subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        CompositeDisposable disposables = this.compositeDisposable;
                        final int requestStart1 = start;
                        // zip emits only after both the list and the summary have arrived. An
                        // error from either one goes to the error consumer, and neither response
                        // is cached then.
                        disposables.add(Observable.zip(single1, single2, new BiFunction<GetVideoContentListRsp, GetVideoSummaryInfoRsp, List<? extends VideoContentListNode>>() {
                            public final ArrayList<VideoContentListNode> apply(GetVideoContentListRsp comicDetailRsp, GetVideoSummaryInfoRsp animationInfoRsp) {
                                Intrinsics.checkParameterIsNotNull(comicDetailRsp, "comicDetailRsp");
                                Intrinsics.checkParameterIsNotNull(animationInfoRsp, "animationInfoRsp");
                                setAnimationInfo(animationInfoRsp);
                                // Nodes are numbered from the request's start, with 0 treated as
                                // 1. For example, a request starting at 101 gives the nodes
                                // indices 101, 102 and so on. A node without a section id is not
                                // cached but still uses up an index.
                                int index = requestStart1 == 0 ? 1 : requestStart1;
                                ArrayList<VideoContentListNode> sections = comicDetailRsp.list;
                                Intrinsics.checkExpressionValueIsNotNull((Object) sections, "comicDetailRsp.list");
                                for (VideoContentListNode it : sections) {
                                    final String id = it.sectionId;
                                    if (id != null) {
                                        Map<String, VideoContentListNode> cacheSectionMap = getCacheSectionMap();
                                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                        cacheSectionMap.put(id, it);
                                        it.index = index;
                                        cacheSectionIndexMap.put(index, id);
                                    }
                                    ++index;
                                }
                                return comicDetailRsp.list;
                            }
                        }).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<? extends VideoContentListNode>>() {
                            public final void accept(List<? extends VideoContentListNode> datas) {
                                // The status is set to 2 only after apply has filled both caches.
                                // A later call for this key then takes the cached branch.
                                statusMap.put(requestStart1 + "-" + end, 2);
                                LogUtil.INSTANCE.d(VideoDownloadSectionDataHandler.TAG, "request " + requestStart1 + "-" + end + " complete");
                                final ArrayList list = callbacks.get(requestStart1 + "-" + end);
                                if (list != null) {
                                    final Iterator iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        final Function4 callback = (Function4) iterator.next();
                                        final Integer successCode = 2;
                                        final GetVideoSummaryInfoRsp animationInfo = getAnimationInfo();
                                        Intrinsics.checkExpressionValueIsNotNull(datas, "datas");
                                        // Each waiter gets code 2, the summary now held, and the
                                        // list from this response.
                                        callback.invoke(successCode, "", animationInfo, datas);
                                    }
                                }
                                callbacks.remove(requestStart1 + "-" + end);
                            }
                        }, new Consumer<Throwable>() {
                            public final void accept(Throwable e) {
                                Throwable error = e;
                                WnsException wnsError = error instanceof WnsException ? (WnsException) error : null;
                                // A WnsException supplies its own code and message. Any other
                                // throwable uses the generic code from ReadHelper and its own
                                // message, and the message falls back to an empty string.
                                int code = wnsError != null ? wnsError.getErrorCode() : ReadHelper.Companion.getUN_WNS_ERROR_CODE();
                                Throwable error2 = e;
                                WnsException wnsError2 = error2 instanceof WnsException ? (WnsException) error2 : null;
                                String str = wnsError2 != null ? wnsError2.getErrorMsg() : null;
                                if (str == null) str = e.getMessage();
                                String msg = str != null ? str : "";
                                LogUtil.INSTANCE.d(VideoDownloadSectionDataHandler.TAG, "request " + requestStart1 + "-" + end + " errorCode=" + code + "errorMsg=" + msg);
                                // Removing the status instead of keeping it lets the next call for
                                // this range send a fresh request.
                                VideoDownloadSectionDataHandler.this.statusMap.remove(requestStart1 + "-" + end);
                                final ArrayList callbackGroup = callbacks.get(requestStart1 + "-" + end);
                                if (callbackGroup != null) {
                                    final Iterator iterator = callbackGroup.iterator();
                                    // Waiting actions receive the error code and message here,
                                    // with null info and an empty list.
                                    while (iterator.hasNext()) {
                                        ((Function4) iterator.next()).invoke(code, msg, null, new ArrayList<>());
                                    }
                                }
                                callbacks.remove(requestStart1 + "-" + end);
                            }
                        }));
                    } else {
                        // This path is used when the summary is already held, so only the list is
                        // requested and the stored summary is reused.
                        final Observable<GetVideoContentListRsp> single2 = single1.subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        CompositeDisposable disposables = this.compositeDisposable;
                        final int requestStart2 = start;
                        disposables.add(single2.subscribe(new Consumer<GetVideoContentListRsp>() {
                            public final void accept(GetVideoContentListRsp data) {
                                // The numbering matches the zipped path: start 0 maps to index 1,
                                // and a node without an id still advances the index.
                                int index = requestStart2 == 0 ? 1 : requestStart2;
                                ArrayList<VideoContentListNode> sections = data.list;
                                Intrinsics.checkExpressionValueIsNotNull((Object) sections, "data.list");
                                for (VideoContentListNode it : sections) {
                                    final String id = it.sectionId;
                                    if (id != null) {
                                        Map<String, VideoContentListNode> cacheSectionMap = getCacheSectionMap();
                                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                        cacheSectionMap.put(id, it);
                                        it.index = index;
                                        cacheSectionIndexMap.put(index, id);
                                    }
                                    ++index;
                                }
                                // The status is set after the caches are filled, so a later call
                                // for this range is answered from the cache.
                                statusMap.put(requestStart2 + "-" + end, 2);
                                LogUtil.INSTANCE.d(VideoDownloadSectionDataHandler.TAG, "request " + requestStart2 + "-" + end + " complete");
                                final ArrayList list = callbacks.get(requestStart2 + "-" + end);
                                if (list != null) {
                                    final Iterator iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        final Function4 callback = (Function4) iterator.next();
                                        final Integer successCode = 2;
                                        final GetVideoSummaryInfoRsp animationInfo = getAnimationInfo();
                                        // Waiters get this response's list as it is, including any
                                        // nodes that had no section id.
                                        final List<VideoContentListNode> dataList = data.list;
                                        Intrinsics.checkExpressionValueIsNotNull(dataList, "data.list");
                                        callback.invoke(successCode, "", animationInfo, dataList);
                                    }
                                }
                                callbacks.remove(requestStart2 + "-" + end);
                            }
                        }, new Consumer<Throwable>() {
                            public final void accept(Throwable e) {
                                Throwable error = e;
                                WnsException wnsError = error instanceof WnsException ? (WnsException) error : null;
                                int code = wnsError != null ? wnsError.getErrorCode() : ReadHelper.Companion.getUN_WNS_ERROR_CODE();
                                Throwable error2 = e;
                                WnsException wnsError2 = error2 instanceof WnsException ? (WnsException) error2 : null;
                                String str = wnsError2 != null ? wnsError2.getErrorMsg() : null;
                                if (str == null) str = e.getMessage();
                                String msg = str != null ? str : "";
                                LogUtil.INSTANCE.d(VideoDownloadSectionDataHandler.TAG, "request " + requestStart2 + "-" + end + " errorCode=" + code + "errorMsg=" + msg);
                                // Same cleanup as the other failure path: the status is removed
                                // for retry, waiters are called with the error code and empty
                                // data, and the group is removed.
                                VideoDownloadSectionDataHandler.this.statusMap.remove(requestStart2 + "-" + end);
                                final ArrayList list = callbacks.get(requestStart2 + "-" + end);
                                if (list != null) {
                                    final Iterator iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        ((Function4) iterator.next()).invoke(code, msg, null, new ArrayList<>());
                                    }
                                }
                                callbacks.remove(requestStart2 + "-" + end);
                            }
                        }));
                        return;
                    }
                }
            }
            return;
        } else {
            LogUtil.INSTANCE.d(TAG, start + "-" + end + " in " + comicId + " is requesting");
            // A request for this range is in flight, so the action is added to its group and is
            // called when that request succeeds or fails.
            final ArrayList callbackGroup = this.callbacks.get(start + "-" + end);
            if (callbackGroup != null) {
                callbackGroup.add(resultAction);
            }
        }
    }

    /**
     * Checks that every index from start to end is cached, with start 0 treated as 1. For example,
     * start=0 and end=3 checks indices 1, 2 and 3. When start is past end, the loop does not run
     * and the result is true.
     */
    private boolean hasCachedIndices(int start, int end) {
        for (int i = start == 0 ? 1 : start; i <= end; i++) {
            if (!this.cacheSectionIndexMap.containsKey(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets all section info.
     *
     * @param comicId        the comic id
     * @param completeAction the complete action
     */
    public final void getAllSectionInfo(String comicId, final kotlin.jvm.functions.Function2<? super Integer, ? super String, Unit> completeAction) {
        // The total comes from the held summary's section count, so the summary must be loaded
        // first. Without it, the count is 0 and the action fails with -1.
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        Intrinsics.checkParameterIsNotNull(completeAction, "completeAction");
        final GetVideoSummaryInfoRsp videoAnimationDetail = this.animationInfo;
        final int sectionSize = videoAnimationDetail != null ? videoAnimationDetail.sectionCount : 0;
        if (sectionSize == 0) {
            LogUtil.INSTANCE.d(TAG, "downloadAllSections but comicSectionListSize == 0");
            completeAction.invoke(-1, "downloadAllSections but comicSectionListSize == 0");
        } else if (this.cacheSectionMap.size() >= sectionSize) {
            LogUtil.INSTANCE.d(TAG, "cache is include all data cache size is " + this.cacheSectionMap.size() + " sectionSize is " + sectionSize);
            // The success is posted to the UI thread rather than called directly, so the action
            // runs on the main thread here as it does after a network fetch.
            ThreadManager.INSTANCE.postOnUiThread(new Runnable() {
                public final void run() {
                    completeAction.invoke(2, "");
                }
            });
        } else {
            // Finds the first gap in the indices. For example, with 1 through 40 cached, the start
            // is 41 and the range 41 to sectionCount is requested. Any later indices already
            // cached are requested again.
            int startIndex = 1;
            while (this.cacheSectionIndexMap.containsKey(startIndex)) {
                startIndex++;
            }
            LogUtil.INSTANCE.d(TAG, "downloadAllSections comicId is " + comicId + " current cacheSize is " + this.cacheSectionIndexMap.size() + " all size is " + sectionSize);
            // The wrapper drops the node list and passes only the code and message to
            // completeAction.
            getSectionList(comicId, startIndex, sectionSize, new SectionCompleteCallback(completeAction));
        }
    }

    /**
     * On destroy.
     */
    public final void onDestroy() {
        LogUtil.INSTANCE.d(TAG, "onDestroy current userCount is " + this.userCount);
        // Only the caller that brings the count to exactly zero triggers the release, and each
        // user is expected to call this once.
        --this.userCount;
        if (this.userCount == 0) {
            // Clearing disposes the in-flight subscriptions, so their callbacks no longer fire.
            // The waiting groups are then discarded without being called.
            this.compositeDisposable.clear();
            this.animationInfo = (GetVideoSummaryInfoRsp) null;
            this.cacheSectionMap.clear();
            this.cacheSectionIndexMap.clear();
            this.statusMap.clear();
            this.callbacks.clear();
            final String animationId = this.animationId;
            if (animationId != null) {
                // Removes this handler's entry from the shared manager by animation id, which is
                // skipped when no id was set.
                ComicDownloadSectionDataManager.INSTANCE.removeAnimation(animationId);
            }
        }
    }


    /**
     * The type Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
