/*
 * Tracks image requests reported through the request callbacks and orders first-frame loads ahead
 * of full animated image loads. Each submitted request is recorded by id in requestMap. A
 * first-frame submission adds its url to a pending set and interrupts every in-flight full-image
 * request through the registered IImageTask listeners. Success, failure and release drop the
 * request, and when the last pending first-frame url is removed they ask the timer to run doTask.
 * doTask tells each listener whose request url is recorded as true in imageInfoMap to load its
 * full image. After release marks the manager destroyed, every callback only logs and returns.
 */
package com.tencent.qqlive.imagelib.inject.base.schedule;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseImageTaskScheduleMgr implements IImageReuqestCallback, TimerTaskSchedule.Task {

    private static boolean IS_DEBUG = ImageScheduleConfig.isDebug();

    /**
     * Listeners receive fetch results, interrupt requests and full-image load calls; they are
     * notified in registration order and cleared by release.
     */
    private List<IImageTask> mImageTaskListenerMgr = new ArrayList<>();
    /**
     * Holds urls, not ids, of first-frame requests in flight; as a set, two requests for the same
     * url share one entry, so whichever finishes first removes it.
     */
    private Set<String> fetchingFirstFrameRequestList = new LinkedHashSet<>();  //正在请求first_frame
    /**
     * Maps request id to url for full-image loads in flight; it is emptied whenever a first-frame
     * request is submitted.
     */
    private Map<String, String> fetchingFullImgRequestMap = new HashMap<>(); //正在请求原始动图
    /**
     * Keyed by request id; success, failure and release remove the entry, so any later callback
     * for the same id finds nothing and returns early.
     */
    private Map<String, ImageTaskInfo> requestMap = new HashMap<>();  //当前请求队列
    /**
     * Keys are real urls from getRealUrlString, so doTask can match them against each listener's
     * getRequestUrl; at most 32 entries are kept, least recently used evicted first.
     */
    private LruCache<String, Boolean> imageInfoMap = new LruCache<>(32);  //可加载原图的真实 url

    /**
     * Runs doTask on this manager when doTaskDelay is called.
     */
    private TimerTaskSchedule mTimerTaskSchedule = new TimerTaskSchedule(200, this);

    private static final int CALL_FULL_IMG_TASK_DELAY_TIME = 200;
    /**
     * Set only by release; every callback checks it before touching the collections.
     */
    private boolean isDestroyed = false;

    public void registerImageTaskSchedule(IImageTask mImageTaskListener) {
        mImageTaskListenerMgr.add(mImageTaskListener);
    }

    @Override
    public void onRequestSubmit(String id, LoadType loadType, String url) {
        if (isDestroyed) {
            log("call on submit when has destroyed");
            return;
        }
        // A second submit with the same id replaces the earlier entry in requestMap.
        ImageTaskInfo weakRequestMapInfo = new ImageTaskInfo();
        weakRequestMapInfo.mImgUrl = url;
        weakRequestMapInfo.mLoadType = loadType;
        weakRequestMapInfo.mRequestId = id;
        requestMap.put(id, weakRequestMapInfo);
        StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
            .append("on submit id : ").append(id)
            .append(", url : ").append(url)
            .append(", loadType : ").append(weakRequestMapInfo.mLoadType)
            .append(", requestMapSize : ").append(requestMap.size());
        StringOptimizer.recycleStringBuilder(mBuilder);
        log(mBuilder.toString());
        // First-frame submissions interrupt pending full-image loads so the first frames are
        // fetched first.
        if (loadType == LoadType.LOAD_FIRST_FRAME) {
            fetchingFirstFrameRequestList.add(url);
            cancelAnimatedImgRequestWhenFirstFrameRequestSubmit();
        } else if (loadType == LoadType.LOAD_FULL_IMG) {
            fetchingFullImgRequestMap.put(id, url);
        }

    }

    @Override
    public void onRequestSuccess(String id, boolean isRealUrlCache, boolean isFirstFrame) {
        if (isDestroyed) {
            log("call on set when has destroyed");
            return;
        }
        ImageTaskInfo info = requestMap.get(id);
        if (info == null) {
            return;
        }
        StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
            .append("on fetch success id : ").append(id)
            .append(", url : ").append(info.mImgUrl);
        StringOptimizer.recycleStringBuilder(mBuilder);
        log(mBuilder.toString());
        // A url counts as having a first frame when the loader reports it or the url already
        // carries the first-frame suffix.
        boolean supportFirstFrame = isFirstFrame || ImageScheduleUtils.hasFirstFrameSuffix(info.mImgUrl);
        if (supportFirstFrame) {
            imageInfoMap.put(ImageScheduleUtils.getRealUrlString(info.mImgUrl), true);
        }
        // Listeners are notified before cleanup, so the request is still in requestMap while they
        // run; cleanup may then schedule doTask.
        notifyUpdateFetchedImgUrl(info, supportFirstFrame);
        removeAndCheckWhetherAllFirstFrameRequestIsDone(info);
        requestMap.remove(id);
    }

    @Override
    public void onRequestFailed(String id, Throwable throwable) {
        if (isDestroyed) {
            log("call on fail when has destroyed");
            return;
        }
        ImageTaskInfo info = requestMap.get(id);
        if (info == null) {
            return;
        }
        StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
            .append("on fetch failed id : ").append(id)
            .append(", url : ").append(info.mImgUrl)
            .append(", cause : ").append(throwable == null ? "null" : throwable.getCause());
        StringOptimizer.recycleStringBuilder(mBuilder);
        log(mBuilder.toString());
        // A failed request whose url carries the first-frame suffix still marks its real url as
        // eligible for the full image.
        if (ImageScheduleUtils.hasFirstFrameSuffix(info.mImgUrl)) {
            imageInfoMap.put(ImageScheduleUtils.getRealUrlString(info.mImgUrl), true);
        }
        removeAndCheckWhetherAllFirstFrameRequestIsDone(info);
        requestMap.remove(id);
    }

    @Override
    public void onRequestReleased(String id) {
        if (isDestroyed) {
            log("call on release when has destroyed");
            return;
        }
        ImageTaskInfo info = requestMap.get(id);
        if (info == null) {
            return;
        }
        StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
            .append("on fetch released id : ").append(id)
            .append(", url : ").append(info.mImgUrl);
        StringOptimizer.recycleStringBuilder(mBuilder);
        log(mBuilder.toString());
        removeAndCheckWhetherAllFirstFrameRequestIsDone(info);
        requestMap.remove(id);
    }

    /**
     * Only logs: the id stays in requestMap, so a later failure or release callback for it still
     * performs the cleanup.
     */
    @Override
    public void onRequestCanceled(String id) {
        if (isDestroyed) {
            log("call on force cancel when has destroyed");
            return;
        }
        StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
            .append("on force cancel success : ").append(id);
        StringOptimizer.recycleStringBuilder(mBuilder);
        log(mBuilder.toString());
    }

    private void notifyUpdateFetchedImgUrl(ImageTaskInfo mImgInfo, boolean supportFirstFrame) {
        // For a LOAD_FIRST_FRAME request with supportFirstFrame true, listeners get the url with
        // the first-frame suffix appended; in every other case they get mImgUrl unchanged.
        String resultUrl = mImgInfo.mLoadType == LoadType.LOAD_FIRST_FRAME && supportFirstFrame
            ? ImageScheduleUtils.appendFirstFrameSuffix(mImgInfo.mImgUrl)
            : mImgInfo.mImgUrl;
        for (IImageTask listener : mImageTaskListenerMgr) {
            listener.onFetchSuccess(mImgInfo.mRequestId, resultUrl);
        }
    }

    private void removeAndCheckWhetherAllFirstFrameRequestIsDone(ImageTaskInfo info) {
        if (info.mLoadType == LoadType.LOAD_FIRST_FRAME) {
            fetchingFirstFrameRequestList.remove(info.mImgUrl);
            if (fetchingFirstFrameRequestList.isEmpty()) {
                // Schedules doTask only when this removal leaves no first-frame url pending;
                // otherwise a later completion will trigger it.
                mTimerTaskSchedule.doTaskDelay();
            }
        } else if (info.mLoadType == LoadType.LOAD_FULL_IMG) {
            fetchingFullImgRequestMap.remove(info.mRequestId);
        }
    }

    private void cancelAnimatedImgRequestWhenFirstFrameRequestSubmit() {
        // Uses an explicit iterator so each entry can be removed while walking; every listener is
        // told about every removed request and decides itself whether the id concerns it.
        for (Iterator iterator = fetchingFullImgRequestMap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String/*requestId*/, String/*url*/> next = (Map.Entry<String, String>) iterator.next();
            String url = next.getValue();
            String requestId = next.getKey();
            iterator.remove();
            StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
                .append("on submit cancel fetching anim img, id : + ").append(requestId)
                .append(", url : ").append(url);
            StringOptimizer.recycleStringBuilder(mBuilder);
            log(mBuilder.toString());

            for (IImageTask listener : mImageTaskListenerMgr) {
                listener.onInterruptRequestIfNeed(requestId, url);
            }
        }
    }

    protected void log(String s) {
        ImageScheduleConfig.getLogger().log("image_schedule", s);
    }

    /**
     * Marks the manager destroyed first, then drops all listeners and tracked requests and stops
     * the timer.
     */
    public void release() {
        isDestroyed = true;
        mImageTaskListenerMgr.clear();
        fetchingFirstFrameRequestList.clear();
        fetchingFullImgRequestMap.clear();
        requestMap.clear();
        imageInfoMap.evictAll();
        mTimerTaskSchedule.release();
    }

    @Override
    public void doTask() {
        // Checked again at run time, because a first-frame request may have been submitted after
        // the task was scheduled.
        if (fetchingFirstFrameRequestList.isEmpty()) {
            log("---------------------on all first_frame request clear, start load animated img--------------------");
            for (IImageTask listener : mImageTaskListenerMgr) {
                if (!TextUtils.isEmpty(listener.getRequestUrl())) {
                    Boolean hasFrames = imageInfoMap.get(listener.getRequestUrl());
                    // A missing or evicted entry yields null, so only urls recorded as true lead
                    // to a full-image load.
                    if (hasFrames != null && hasFrames) {
                        listener.onCallLoadFullImg();
                    }
                }
            }
        }
    }

    /**
     * Snapshot of one submitted request, kept in requestMap until it succeeds, fails or is
     * released.
     */
    static class ImageTaskInfo {
        String mRequestId;
        String mImgUrl;
        LoadType mLoadType;
    }

    /**
     * Callbacks implemented per image view: getRequestUrl must return the real url so doTask can
     * find it in imageInfoMap.
     */
    public interface IImageTask {
        String getRequestUrl();

        void onFetchSuccess(String id, String url);

        void onInterruptRequestIfNeed(String id, String url);

        void onCallLoadFullImg();
    }
}
