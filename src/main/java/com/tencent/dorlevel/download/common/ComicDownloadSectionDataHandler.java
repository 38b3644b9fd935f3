/*
 * Keeps an in-memory cache of one comic's section list, fetched over WNS, and serves section
 * ranges to callers from it. getSectionList keys each range as "start-end": a cached range is
 * rebuilt from the index and section maps, a range already being requested queues the caller's
 * action, and a new range sends a QueryComicDetail request, zipped with QueryUserBuyInfo while no
 * section permissions are cached. Each reply fills the shared maps and then runs every queued
 * action for that key. downloadAllSections pages through the same detail query until the section
 * map reaches the comic's section count. userCount works as a reference count: the onDestroy call
 * that brings it to zero disposes the subscriptions, empties every cache and removes the comic
 * from ComicDownloadSectionDataManager.
 */
package com.tencent.dorlevel.download.common;

import com.tencent.dorlevel.download.comics.data.ComicDetailInfo;
import com.tencent.dorlevel.reader.ReadHelper;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodySectionInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionBuyStatus;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionPermission;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;
import com.tencent.wns.exception.WnsException;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于缓存章节列表的内存对象
 */
public final class ComicDownloadSectionDataHandler {
    /**
     * Static instance of the nested Companion class, which declares no members.
     */
    public static final Companion Companion = new Companion();
    private static final String TAG = "ComicDownloadSectionDataHandler";
    /**
     * Read only by onDestroy, to remove this comic from ComicDownloadSectionDataManager; the query
     * methods take their own comicId argument instead.
     */
    private String comicId;
    /**
     * Number of users sharing this handler, set from outside. onDestroy clears everything only
     * when the decrement lands exactly on zero, so starting from 0 a single onDestroy leaves -1
     * and keeps the caches.
     */
    private int userCount;
    /**
     * Holds every network subscription made here, so that onDestroy can dispose all of them at
     * once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The comic info from the latest successful detail reply; each reply replaces it. Every result
     * reads the section count and comic size from it, with 0 used when it is null.
     */
    private SQueryComicDetailBodyComicInfo cacheComicInfo;
    /**
     * Section info by sectionId, merged across all replies. A later reply with the same id
     * replaces the value but, as in any LinkedHashMap, keeps that key's first insertion position.
     */
    private final LinkedHashMap<String, SQueryComicDetailBodySectionInfo> cacheSectionMap = new LinkedHashMap();
    /**
     * Section index to sectionId. Cached ranges are rebuilt from it, and isRangeCached and
     * QueryComicDetailAction read it to decide what is already held.
     */
    private final LinkedHashMap<Integer, String> cacheSectionIndexMap = new LinkedHashMap();
    // key "start-end": 1 while the range is being requested, 2 once it is cached
    private final LinkedHashMap<String, Integer> statusMap = new LinkedHashMap();
    /**
     * Pay status by sectionId, filled only on the path that also requests user buy info.
     */
    private final LinkedHashMap<String, Integer> cacheUserBuyStateMap = new LinkedHashMap();
    /**
     * Permission by section sId. While this map is empty, each new range request also asks for
     * user buy info, so a reply with no permissions for this comic causes that extra request again
     * on the next new range.
     */
    private final LinkedHashMap<String, Integer> cacheSectionPermissionMap = new LinkedHashMap();
    /**
     * Batch numbers from the last buy info reply that carried them; each such reply replaces the
     * whole list.
     */
    private final ArrayList<Integer> cacheBatchNumList = new ArrayList();
    /**
     * Batch discounts, replaced in the same way as the batch numbers.
     */
    private final ArrayList<Integer> cacheBatchDiscountList = new ArrayList();
    /**
     * Moved forward and reset only inside downloadAllSections; the paged request itself reads the
     * cache instead of this counter.
     */
    private int pageStart = 1;
    /**
     * Width of each page in downloadAllSections: the request end is its start plus this value, for
     * example 100 + 100 = 200.
     */
    private int pageSize = 100;
    /**
     * Result actions waiting on a range, keyed like statusMap. A list is created when the request
     * for that key starts, grows while the request runs, and is removed once every action in it
     * has been called.
     */
    private HashMap<String, ArrayList<Function4<Integer, String, ComicDetailInfo, List<SQueryComicDetailBodySectionInfo>, Unit>>> callbacks = new HashMap();

    public final String getComicId() {
        return this.comicId;
    }

    public final void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public final int getUserCount() {
        return this.userCount;
    }

    public final void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public final SQueryComicDetailBodyComicInfo getCacheComicInfo() {
        return this.cacheComicInfo;
    }

    public final void setCacheComicInfo(SQueryComicDetailBodyComicInfo cacheComicInfo) {
        this.cacheComicInfo = cacheComicInfo;
    }

    /**
     * Returns the live map and not a copy, so callers see later updates, and any change they make
     * alters the cache itself.
     */
    public final LinkedHashMap<String, SQueryComicDetailBodySectionInfo> getCacheSectionMap() {
        return this.cacheSectionMap;
    }

    public final LinkedHashMap<String, Integer> getCacheUserBuyStateMap() {
        return this.cacheUserBuyStateMap;
    }

    public final LinkedHashMap<String, Integer> getCacheSectionPermissionMap() {
        return this.cacheSectionPermissionMap;
    }

    /**
     * Returns the live list, which is cleared and refilled in place when buy info arrives.
     */
    public final ArrayList<Integer> getCacheBatchNumList() {
        return this.cacheBatchNumList;
    }

    public final ArrayList<Integer> getCacheBatchDiscountList() {
        return this.cacheBatchDiscountList;
    }

    /**
     * Delivers the sections with indexes start to end through resultAction as (code, message,
     * detail info, sections), where code 2 means success. Exact keys are used, so 1-100 and 1-50
     * are tracked separately even when one covers the other. A cached range answers at once on the
     * caller's thread. Network results are observed on the Android main thread. pageType and
     * requestAdStrategy go into the request unchanged.
     */
    public final void getSectionList(final String comicId, int pageType, final int start, final int end, boolean requestAdStrategy, Function4<? super Integer, ? super String, ? super ComicDetailInfo, ? super List<SQueryComicDetailBodySectionInfo>, Unit> resultAction) {
        // The key is built the same way everywhere, for example start 1 and end 100 give "1-100";
        // a null status means the range was never requested or its last request failed.
        Integer status = (Integer)this.statusMap.get(start + "-" + end);
        if (status != null && status == 2) {
            String message = start + "-" + end + " in " + comicId + " is cached";
            LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
            // Sections are collected in index order. An index with no cached id, or an id with no
            // cached info, is skipped, so the list can be shorter than end - start + 1.
            ArrayList<SQueryComicDetailBodySectionInfo> sections = new ArrayList<>();
            String sectionId;
            SQueryComicDetailBodySectionInfo sectionInfo;
            int index = start;
            int endExclusive = end + 1;
            // With start greater than end the loop never runs and the list is empty; with start 1
            // and end 3 it visits indexes 1, 2 and 3.
            if (index < endExclusive) {
                do {
                    sectionId = (String)this.cacheSectionIndexMap.get(index);
                    if (sectionId != null) {
                        sectionInfo = (SQueryComicDetailBodySectionInfo)this.cacheSectionMap.get(sectionId);
                        if (sectionInfo != null) {
                            sections.add(sectionInfo);
                        }
                    }
                    ++index;
                } while(index != endExclusive);
            }

            // Section count and size come from the shared comic info, so they reflect the latest
            // reply, not necessarily the one that filled this range.
            ComicDetailInfo detailInfo = new ComicDetailInfo();
            SQueryComicDetailBodyComicInfo comicInfo = this.cacheComicInfo;
            int sectionCount = 0;
            if (comicInfo != null) {
                sectionCount = comicInfo.comicSectionCount;
            }

            detailInfo.setComicSectionCount(sectionCount);
            comicInfo = this.cacheComicInfo;
            long comicSize = 0L;
            if (comicInfo != null) {
                comicSize = comicInfo.comicSize;
            }

            detailInfo.setComicSize(comicSize);
            // Runs synchronously, before getSectionList returns.
            resultAction.invoke(2, "", detailInfo, sections);
        } else if (status != null && status == 1) {
            String message = "" + start + '-' + end + " in " + comicId + " is requesting";
            LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
            // A list exists whenever status 1 is stored, because both are set together when the
            // request starts, so this action is called when that request finishes.
            ArrayList callbackList = (ArrayList)this.callbacks.get(start + "-" + end);
            if (callbackList != null) {
                callbackList.add(resultAction);
            }
        } else {
            if (status == null) {
                // When the index map already holds every index from start to end, the range is
                // marked cached without any request. The recursive call then serves it from the
                // cache branch. For example, with indexes 1 to 150 cached, a query for 1-100 sends
                // nothing.
                if (this.isRangeCached(start, end)) {
                    String message = "query " + start + "-" + end + " and cached include it cacheSize is " + this.cacheSectionIndexMap.keySet().size();
                    LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
                    this.statusMap.put(start + "-" + end, 2);
                    this.getSectionList(comicId, pageType, start, end, requestAdStrategy, resultAction);
                } else {
                    String message = "query " + start + "-" + end + " request comicId is " + comicId;
                    LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
                    // The list is created only if missing, so actions queued under the key are not
                    // lost.
                    if (this.callbacks.get(start + "-" + end) == null) {
                        this.callbacks.put(start + "-" + end, new ArrayList());
                    }
                    ArrayList pendingList = (ArrayList)this.callbacks.get(start + "-" + end);
                    if (pendingList != null) {
                        pendingList.add(resultAction);
                    }

                    // Status 1 is set before sending, so calls that arrive for the same range
                    // meanwhile join the queue and do not send a second request.
                    this.statusMap.put(start + "-" + end, 1);
                    // Only built here; no request is made until it is subscribed below, inside one
                    // of the two branches.
                    Observable queryComicDetailObserver = WnsClient.Companion.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1)(new QueryComicDetailRequest(comicId, pageType, start, end, requestAdStrategy))), SQueryComicDetailRsp.class);
                    // An empty permission map means no buy info has been stored yet, or the last
                    // one held no permissions for this comic.
                    if (this.cacheSectionPermissionMap.isEmpty()) {
                        Observable userBuyInfoObserver = WnsClient.Companion.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1)(new QueryUserBuyInfoRequest(comicId))), SQueryUserBuyInfoRsp.class).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(AndroidSchedulers.mainThread());
                        // zip waits for one reply from each request. If either one fails, the
                        // error handler runs and none of the caches below are updated. Both
                        // sources are observed on the main thread, so the merge function also runs
                        // there.
                        this.compositeDisposable.add(Observable.zip(queryComicDetailObserver.observeOn(AndroidSchedulers.mainThread()), userBuyInfoObserver, new BiFunction<FromServiceMsg<SQueryComicDetailRsp>, FromServiceMsg<SQueryUserBuyInfoRsp>, List<? extends SQueryComicDetailBodySectionInfo>>() {
                            @Override
                            public final ArrayList<SQueryComicDetailBodySectionInfo> apply(FromServiceMsg<SQueryComicDetailRsp> comicDetailRsp, FromServiceMsg<SQueryUserBuyInfoRsp> userBuyInfoRsp) {
                                // The reply's comic info replaces the shared one, and its sections
                                // are added to both lookup maps before the buy info is read.
                                ComicDownloadSectionDataHandler.this.setCacheComicInfo(comicDetailRsp.getData().comicInfo);
                                SQueryComicDetailBodyComicInfo comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                if (comicInfo != null) {
                                    ArrayList<SQueryComicDetailBodySectionInfo> comicSection = comicInfo.comicSection;
                                    if (comicSection != null) {
                                        Iterator<SQueryComicDetailBodySectionInfo> sectionIterator = comicSection.iterator();

                                        while(sectionIterator.hasNext()) {
                                            SQueryComicDetailBodySectionInfo sectionInfo = sectionIterator.next();
                                            ComicDownloadSectionDataHandler.this.getCacheSectionMap().put(sectionInfo.sectionId, sectionInfo);
                                            ComicDownloadSectionDataHandler.this.cacheSectionIndexMap.put(sectionInfo.index, sectionInfo.sectionId);
                                        }
                                    }
                                }

                                // Only the entry whose comicId equals the requested one is used;
                                // the loop stops at the first match.
                                SQueryUserBuyInfoRsp userBuyInfo = userBuyInfoRsp.getData();
                                ArrayList<SComicBuyInfo> userBuyList = userBuyInfo.userBuyList;
                                if (userBuyList != null) {
                                    SComicBuyInfo buyInfo = null;
                                    Iterator<SComicBuyInfo> buyIterator = userBuyList.iterator();

                                    while(buyIterator.hasNext()) {
                                        SComicBuyInfo it = buyIterator.next();
                                        if (Intrinsics.areEqual(it.comicId, comicId)) {
                                            buyInfo = it;
                                            break;
                                        }
                                    }

                                    if (buyInfo != null) {
                                        ArrayList<SSectionBuyStatus> sectionBuyStatusList = buyInfo.sectionBuyStatusList;
                                        if (sectionBuyStatusList != null) {
                                            Iterator<SSectionBuyStatus> statusIterator = sectionBuyStatusList.iterator();

                                            while(statusIterator.hasNext()) {
                                                SSectionBuyStatus buyStatus = statusIterator.next();
                                                // A repeated sectionId keeps the last pay status in
                                                // the list.
                                                ComicDownloadSectionDataHandler.this.getCacheUserBuyStateMap().put(buyStatus.sectionId, buyStatus.payStatus);
                                            }
                                        }
                                    }
                                }

                                // The same comic entry is searched for a second time, here to read
                                // its section permissions; a null buy list gives an empty
                                // iterator, so nothing is stored.
                                SComicBuyInfo permissionInfo = null;
                                Iterator<SComicBuyInfo> permissionIterator = userBuyList != null ? userBuyList.iterator() : new ArrayList<SComicBuyInfo>().iterator();

                                while(permissionIterator.hasNext()) {
                                    SComicBuyInfo it = permissionIterator.next();
                                    if (Intrinsics.areEqual(it.comicId, comicId)) {
                                        permissionInfo = it;
                                        break;
                                    }
                                }

                                if (permissionInfo != null) {
                                    ArrayList<SSectionPermission> sectionPermission = permissionInfo.sectionPermission;
                                    if (sectionPermission != null) {
                                        Iterator<SSectionPermission> sectionPermissionIterator = sectionPermission.iterator();

                                        while(sectionPermissionIterator.hasNext()) {
                                            SSectionPermission it = sectionPermissionIterator.next();
                                            ComicDownloadSectionDataHandler.this.getCacheSectionPermissionMap().put(it.sId, it.permission);
                                        }
                                    }
                                }

                                // Batch values replace the cached lists.
                                ArrayList<Integer> batchNum = userBuyInfo.batchNum;
                                if (batchNum != null) {
                                    ComicDownloadSectionDataHandler.this.getCacheBatchNumList().clear();
                                    Iterator<Integer> batchNumIterator = batchNum.iterator();

                                    while(batchNumIterator.hasNext()) {
                                        Integer it = batchNumIterator.next();
                                        ComicDownloadSectionDataHandler.this.getCacheBatchNumList().add(it);
                                    }
                                }

                                ArrayList<Integer> batchDiscount = userBuyInfo.batchDiscount;
                                if (batchDiscount != null) {
                                    ComicDownloadSectionDataHandler.this.getCacheBatchDiscountList().clear();
                                    Iterator<Integer> batchDiscountIterator = batchDiscount.iterator();

                                    while(batchDiscountIterator.hasNext()) {
                                        Integer it = batchDiscountIterator.next();
                                        ComicDownloadSectionDataHandler.this.getCacheBatchDiscountList().add(it);
                                    }
                                }

                                // The value passed on is the reply's own section list, not a list
                                // rebuilt from the cache for start to end.
                                return comicDetailRsp.getData().comicInfo.comicSection;
                            }
                        }).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<? extends SQueryComicDetailBodySectionInfo>>() {
                            @Override
                            public final void accept(List<? extends SQueryComicDetailBodySectionInfo> datas) {
                                // Marking the range cached before calling the actions means that
                                // any call made from inside an action is served from the cache.
                                ComicDownloadSectionDataHandler.this.statusMap.put(start + "-" + end, 2);
                                String message = "request " + start + "-" + end + " complete";
                                LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
                                // Every queued action gets the same list object, with code 2 and
                                // an empty message.
                                ArrayList callbackList = (ArrayList)ComicDownloadSectionDataHandler.this.callbacks.get(start + "-" + end);
                                if (callbackList != null) {
                                    Iterator iterator = callbackList.iterator();

                                    while(iterator.hasNext()) {
                                        Function4 callback = (Function4)iterator.next();
                                        ComicDetailInfo detailInfo = new ComicDetailInfo();
                                        SQueryComicDetailBodyComicInfo comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                        int sectionCount = 0;
                                        if (comicInfo != null) {
                                            sectionCount = comicInfo.comicSectionCount;
                                        }

                                        detailInfo.setComicSectionCount(sectionCount);
                                        comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                        long comicSize = 0L;
                                        if (comicInfo != null) {
                                            comicSize = comicInfo.comicSize;
                                        }

                                        detailInfo.setComicSize(comicSize);
                                        callback.invoke(2, "", detailInfo, datas);
                                    }
                                }

                                // Removing the list keeps the map from holding finished actions;
                                // the next request for this key creates a fresh one.
                                ComicDownloadSectionDataHandler.this.callbacks.remove(start + "-" + end);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                // A WnsException gives its own code and message. Any other error
                                // gives ReadHelper's non-WNS code and the Throwable's message, and
                                // the message becomes "" when both are null.
                                WnsException wnsException = e instanceof WnsException ? (WnsException)e : null;
                                int errorCode = wnsException != null ? wnsException.getErrorCode() : ReadHelper.Companion.getUN_WNS_ERROR_CODE();
                                wnsException = e instanceof WnsException ? (WnsException)e : null;
                                String errorMsg = null;
                                if (wnsException != null) {
                                    errorMsg = wnsException.getErrorMsg();
                                }

                                if (errorMsg == null) {
                                    errorMsg = e.getMessage();
                                }

                                if (errorMsg == null) {
                                    errorMsg = "";
                                }

                                String message = "request " + start + "-" + end + " errorCode=" + errorCode + "errorMsg=" + errorMsg;
                                LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
                                // Removing the status, instead of storing a failed value, lets the
                                // next call for this range send a new request.
                                ComicDownloadSectionDataHandler.this.statusMap.remove(start + "-" + end);
                                ArrayList callbackList = (ArrayList)ComicDownloadSectionDataHandler.this.callbacks.get(start + "-" + end);
                                if (callbackList != null) {
                                    Iterator iterator = callbackList.iterator();

                                    while(iterator.hasNext()) {
                                        Function4 callback = (Function4)iterator.next();
                                        ComicDetailInfo detailInfo = new ComicDetailInfo();
                                        SQueryComicDetailBodyComicInfo comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                        int sectionCount = 0;
                                        if (comicInfo != null) {
                                            sectionCount = comicInfo.comicSectionCount;
                                        }

                                        detailInfo.setComicSectionCount(sectionCount);
                                        comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                        long comicSize = 0L;
                                        if (comicInfo != null) {
                                            comicSize = comicInfo.comicSize;
                                        }

                                        detailInfo.setComicSize(comicSize);
                                        // Callers get the error code and message with an empty
                                        // section list.
                                        callback.invoke(errorCode, errorMsg, detailInfo, new ArrayList());
                                    }
                                }

                                ComicDownloadSectionDataHandler.this.callbacks.remove(start + "-" + end);
                            }
                        }));
                    } else {
                        // Permissions are already cached, so only the detail request is sent, and
                        // buy state and batch lists keep their earlier values.
                        this.compositeDisposable.add(queryComicDetailObserver.subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FromServiceMsg<SQueryComicDetailRsp>>() {
                            @Override
                            public final void accept(FromServiceMsg<SQueryComicDetailRsp> data) {
                                // Same cache merge as the combined path: the comic info is
                                // replaced and the sections are added by id and by index.
                                ComicDownloadSectionDataHandler.this.setCacheComicInfo(data.getData().comicInfo);
                                SQueryComicDetailBodyComicInfo comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                if (comicInfo != null) {
                                    ArrayList<SQueryComicDetailBodySectionInfo> comicSection = comicInfo.comicSection;
                                    if (comicSection != null) {
                                        Iterator<SQueryComicDetailBodySectionInfo> sectionIterator = comicSection.iterator();

                                        while(sectionIterator.hasNext()) {
                                            SQueryComicDetailBodySectionInfo it = sectionIterator.next();
                                            ComicDownloadSectionDataHandler.this.getCacheSectionMap().put(it.sectionId, it);
                                            ComicDownloadSectionDataHandler.this.cacheSectionIndexMap.put(it.index, it.sectionId);
                                        }
                                    }
                                }

                                ComicDownloadSectionDataHandler handler = ComicDownloadSectionDataHandler.this;
                                // Status 2 is stored only after the maps are filled, so a cache
                                // hit that follows finds the sections.
                                handler.statusMap.put(start + "-" + end, 2);
                                String message = "request " + start + "-" + end + " complete";
                                LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
                                ArrayList callbackList = (ArrayList)handler.callbacks.get(start + "-" + end);
                                if (callbackList != null) {
                                    Iterator iterator = callbackList.iterator();

                                    while(iterator.hasNext()) {
                                        Function4 callback = (Function4)iterator.next();
                                        ComicDetailInfo detailInfo = new ComicDetailInfo();
                                        SQueryComicDetailBodyComicInfo cachedInfo = handler.getCacheComicInfo();
                                        int sectionCount = 0;
                                        if (cachedInfo != null) {
                                            sectionCount = cachedInfo.comicSectionCount;
                                        }

                                        detailInfo.setComicSectionCount(sectionCount);
                                        cachedInfo = handler.getCacheComicInfo();
                                        long comicSize = 0L;
                                        if (cachedInfo != null) {
                                            comicSize = cachedInfo.comicSize;
                                        }

                                        detailInfo.setComicSize(comicSize);
                                        // Each action gets the reply's section list, the same as
                                        // on the combined path.
                                        ArrayList<SQueryComicDetailBodySectionInfo> sections = data.getData().comicInfo.comicSection;
                                        callback.invoke(2, "", detailInfo, sections);
                                    }
                                }

                                handler.callbacks.remove(start + "-" + end);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                WnsException wnsException = e instanceof WnsException ? (WnsException)e : null;
                                int errorCode = wnsException != null ? wnsException.getErrorCode() : ReadHelper.Companion.getUN_WNS_ERROR_CODE();
                                wnsException = e instanceof WnsException ? (WnsException)e : null;
                                String errorMsg = null;
                                if (wnsException != null) {
                                    errorMsg = wnsException.getErrorMsg();
                                }

                                if (errorMsg == null) {
                                    errorMsg = e.getMessage();
                                }

                                if (errorMsg == null) {
                                    errorMsg = "";
                                }

                                String message = "request " + start + "-" + end + " errorCode=" + errorCode + "errorMsg=" + errorMsg;
                                LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
                                // As on the combined path, the key is dropped so the range can be
                                // requested again.
                                ComicDownloadSectionDataHandler.this.statusMap.remove(start + "-" + end);
                                ArrayList callbackList = (ArrayList)ComicDownloadSectionDataHandler.this.callbacks.get(start + "-" + end);
                                if (callbackList != null) {
                                    Iterator iterator = callbackList.iterator();

                                    while(iterator.hasNext()) {
                                        Function4 callback = (Function4)iterator.next();
                                        ComicDetailInfo detailInfo = new ComicDetailInfo();
                                        SQueryComicDetailBodyComicInfo comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                        int sectionCount = 0;
                                        if (comicInfo != null) {
                                            sectionCount = comicInfo.comicSectionCount;
                                        }

                                        detailInfo.setComicSectionCount(sectionCount);
                                        comicInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                                        long comicSize = 0L;
                                        if (comicInfo != null) {
                                            comicSize = comicInfo.comicSize;
                                        }

                                        detailInfo.setComicSize(comicSize);
                                        // Same result as the combined path: the error code and
                                        // message with an empty list, while section count and size
                                        // come from whatever comic info is cached.
                                        callback.invoke(errorCode, errorMsg, detailInfo, new ArrayList());
                                    }
                                }

                                ComicDownloadSectionDataHandler.this.callbacks.remove(start + "-" + end);
                            }
                        }));
                    }
                }
            }

        }
    }

    /**
     * Fetches pages until the section map holds at least the comic's section count, then calls
     * completeAction with 2 and an empty message, or with the error code and message. It needs the
     * comic info from an earlier getSectionList reply: without it the count is 0 and the call
     * fails at once with -1.
     */
    public final void downloadAllSections(final String comicId, final Function2<? super Integer, ? super String, Unit> completeAction) {
        SQueryComicDetailBodyComicInfo comicInfo = this.cacheComicInfo;
        int comicSectionCount;
        if (comicInfo != null) {
            comicSectionCount = comicInfo.comicSectionCount;
        } else {
            comicSectionCount = 0;
        }

        final int sectionListSize = comicSectionCount;
        // A count of 0 also covers a comic whose cached info reports no sections; the action is
        // called synchronously in that case.
        if (sectionListSize == 0) {
            String message = "downloadAllSections but comicSectionListSize == 0";
            LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
            completeAction.invoke(-1, "downloadAllSections but comicSectionListSize == 0");
        } else if (this.cacheSectionMap.size() >= sectionListSize) {
            String message = "cache is include all data cache size is " + this.cacheSectionMap.size() + " sectionSize is " + sectionListSize;
            LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
            ThreadManager.INSTANCE.postOnUiThread((Runnable)(new Runnable() {
                public final void run() {
                    completeAction.invoke(2, "");
                }
            }));
        } else {
            String message = "downloadAllSections comicId is " + comicId + " current cacheSize is " + this.cacheSectionIndexMap.size() + " all size is " + sectionListSize;
            LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
            // The paging action reads the cache when the request is built, so each recursive call
            // asks for the range after the run of indexes cached so far.
            Observable request = WnsClient.Companion.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1)(new QueryComicDetailAction(comicId))), SQueryComicDetailRsp.class);
            Observable subscribedRequest = request.subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns());
            Observable observedRequest = subscribedRequest.observeOn(AndroidSchedulers.mainThread());
            this.compositeDisposable.add(observedRequest.subscribe(new Consumer<FromServiceMsg<SQueryComicDetailRsp>>() {
                @Override
                public final void accept(FromServiceMsg<SQueryComicDetailRsp> sectionInfo) {
                    ComicDownloadSectionDataHandler handler = ComicDownloadSectionDataHandler.this;
                    // pageStart only counts pages, apart from the cache size, and moves by
                    // pageSize + 1 each time, so with pageSize 100 it goes 1, 102, 203, 304. The
                    // loop stops on the cache size, not on this counter.
                    handler.pageStart += ComicDownloadSectionDataHandler.this.pageSize + 1;
                    // The size before merging is what detects a page that added no new section id.
                    int cachedBefore = ComicDownloadSectionDataHandler.this.cacheSectionMap.size();
                    // This reply's comic info also replaces the shared one used by getSectionList.
                    ComicDownloadSectionDataHandler.this.setCacheComicInfo(sectionInfo.getData().comicInfo);
                    SQueryComicDetailBodyComicInfo cachedInfo = ComicDownloadSectionDataHandler.this.getCacheComicInfo();
                    if (cachedInfo != null) {
                        ArrayList<SQueryComicDetailBodySectionInfo> comicSection = cachedInfo.comicSection;
                        if (comicSection != null) {
                            Iterator<SQueryComicDetailBodySectionInfo> sectionIterator = comicSection.iterator();

                            while(sectionIterator.hasNext()) {
                                SQueryComicDetailBodySectionInfo section = sectionIterator.next();
                                ComicDownloadSectionDataHandler.this.getCacheSectionMap().put(section.sectionId, section);
                                ComicDownloadSectionDataHandler.this.cacheSectionIndexMap.put(section.index, section.sectionId);
                            }
                        }
                    }

                    // When the cache holds every section, or a page brought no new section (so
                    // asking again would repeat it forever), pageStart is reset to 1 so the next
                    // download starts counting again. Otherwise the recursive call checks the
                    // cache size again and requests the next page.
                    int cachedAfter = ComicDownloadSectionDataHandler.this.cacheSectionMap.size();
                    if (cachedAfter >= sectionListSize || cachedAfter == cachedBefore) {
                        ComicDownloadSectionDataHandler.this.pageStart = 1;
                        completeAction.invoke(2, "");
                    } else {
                        // The recursive call compares the cache with the count again, so
                        // completion is decided by cache size alone. For example, with 250
                        // sections and 100 cached, it requests 100-200 and then 200-300.
                        ComicDownloadSectionDataHandler.this.downloadAllSections(comicId, completeAction);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    WnsException wnsException = e instanceof WnsException ? (WnsException)e : null;
                    int errorCode = wnsException != null ? wnsException.getErrorCode() : ReadHelper.Companion.getUN_WNS_ERROR_CODE();
                    wnsException = e instanceof WnsException ? (WnsException)e : null;
                    String errorMsg = null;
                    if (wnsException != null) {
                        errorMsg = wnsException.getErrorMsg();
                    }

                    if (errorMsg == null) {
                        errorMsg = e.getMessage();
                    }

                    if (errorMsg == null) {
                        errorMsg = "";
                    }

                    String message = "errorCode=" + errorCode + "errorMsg=" + errorMsg;
                    LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
                    // On failure pageStart keeps its advanced value, and the sections cached so
                    // far stay in place.
                    completeAction.invoke(errorCode, errorMsg);
                }
            }));
        }

    }

    /**
     * Drops one user. Only when the count reaches exactly zero does it release the subscriptions
     * and cached data and unregister the comic.
     */
    public final void onDestroy() {
        String message = "onDestroy current userCount is " + this.userCount;
        LogUtil.INSTANCE.d("ComicDownloadSectionDataHandler", message);
        --this.userCount;
        if (this.userCount == 0) {
            // clear disposes every tracked subscription, so requests still in flight no longer
            // deliver results to their queued actions.
            this.compositeDisposable.clear();
            this.cacheComicInfo = (SQueryComicDetailBodyComicInfo)null;
            this.cacheSectionMap.clear();
            this.cacheSectionIndexMap.clear();
            this.cacheSectionPermissionMap.clear();
            this.cacheUserBuyStateMap.clear();
            this.cacheBatchNumList.clear();
            this.cacheBatchDiscountList.clear();
            // With the statuses gone, every range is requested again the next time it is asked
            // for.
            this.statusMap.clear();
            String currentComicId = this.comicId;
            if (currentComicId != null) {
                // The manager entry is removed only when a comicId has been set on this handler.
                ComicDownloadSectionDataManager.INSTANCE.removeComic(currentComicId);
            }
        }

    }

    /**
     * True when every index from start to end, inclusive, has a cached id. With start greater than
     * end the loop never runs and the result is true.
     */
    private boolean isRangeCached(int start, int end) {
        for (int index = start; index <= end; ++index) {
            if (!this.cacheSectionIndexMap.containsKey(index)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a QueryComicDetail request for exactly the given page type and index range.
     */
    private static final class QueryComicDetailRequest implements Function1<ToServiceMsg.Builder<SQueryComicDetailReq>, Unit> {
        private final String comicId;
        private final int pageType;
        private final int start;
        private final int end;
        private final boolean requestAdStrategy;

        QueryComicDetailRequest(String comicId, int pageType, int start, int end, boolean requestAdStrategy) {
            this.comicId = comicId;
            this.pageType = pageType;
            this.start = start;
            this.end = end;
            this.requestAdStrategy = requestAdStrategy;
        }

        @Override
        public Unit invoke(ToServiceMsg.Builder<SQueryComicDetailReq> builder) {
            builder.setCmd("comic_basic_operate_mt_svr/QueryComicDetail");
            SQueryComicDetailBodyPageInfo pageInfo = new SQueryComicDetailBodyPageInfo();
            pageInfo.page_type = this.pageType;
            pageInfo.start = this.start;
            pageInfo.end = this.end;
            // The second constructor argument is always 0 here, and the ad strategy flag is passed
            // on as given.
            builder.setRequestPacket(new SQueryComicDetailReq(this.comicId, 0, pageInfo, this.requestAdStrategy));
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds a QueryUserBuyInfo request that lists only this one comic, with a null second field.
     */
    private static final class QueryUserBuyInfoRequest implements Function1<ToServiceMsg.Builder<SQueryUserBuyInfoReq>, Unit> {
        private final String comicId;

        QueryUserBuyInfoRequest(String comicId) {
            this.comicId = comicId;
        }

        @Override
        public Unit invoke(ToServiceMsg.Builder<SQueryUserBuyInfoReq> builder) {
            builder.setCmd("comic_basic_operate_mt_svr/QueryUserBuyInfo");
            ArrayList<SComicBuyReqInfo> comicList = new ArrayList<>();
            // One request entry for one comic, so the reply is matched back by comicId in the zip
            // function.
            comicList.add(new SComicBuyReqInfo(this.comicId, null));
            builder.setRequestPacket(new SQueryUserBuyInfoReq(comicList));
            return Unit.INSTANCE;
        }
    }

    // Requests the next page, starting right after the sections already cached.
    private final class QueryComicDetailAction implements Function1<ToServiceMsg.Builder<SQueryComicDetailReq>, Unit> {
        private final String comicId;

        QueryComicDetailAction(String comicId) {
            this.comicId = comicId;
        }

        @Override
        public Unit invoke(ToServiceMsg.Builder<SQueryComicDetailReq> builder) {
            builder.setCmd("comic_basic_operate_mt_svr/QueryComicDetail");
            SQueryComicDetailBodyPageInfo pageInfo = new SQueryComicDetailBodyPageInfo();
            // The paged download always uses page type 0.
            pageInfo.page_type = 0;
            // The page start is read from the cache when the request is built, not when the
            // action is created: it is the length of the unbroken run of cached indexes from 1.
            // With indexes 1 to 100 cached the request asks for 100 to 200, and with none cached
            // it asks for 0 to 100.
            int pageStartIndex = 0;
            while (ComicDownloadSectionDataHandler.this.cacheSectionIndexMap.containsKey(pageStartIndex + 1)) {
                ++pageStartIndex;
            }
            pageInfo.start = pageStartIndex;
            // The end is start plus pageSize, so with 100 indexes cached the request covers 100 to
            // 200.
            pageInfo.end = pageInfo.start + ComicDownloadSectionDataHandler.this.pageSize;
            // Paged requests never ask for the ad strategy.
            builder.setRequestPacket(new SQueryComicDetailReq(this.comicId, 0, pageInfo, false));
            return Unit.INSTANCE;
        }
    }

    /**
     * Declares no members; its private constructor leaves the static field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }
}
