/*
 * Loads a Drawee image in two stages, first a first-frame image and then the full image. A
 * first-frame load starts in one of two ways: the caller calls loadFirstFrameImg, or
 * onAttachInternal does it when the schedule type is first-frame-first, config allows it and the
 * caller has not asked yet. Both paths go through loadFirstFrameImgInner. The full image is
 * requested either at once by loadFullImg or later through onCallLoadFullImg. One lazily created
 * NetworkPipelineContext per delegate carries the load type, status, URL and request id between
 * these calls. Its pipeline callbacks reach the task manager only after bindImageSchedule has set
 * it.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.pipeline_context.INetPipelineReporter;
import com.facebook.pipeline_context.LoadType;
import com.facebook.pipeline_context.NetworkPipelineContext;
import com.facebook.pipeline_context.NetworkPipelineContextHelper;
import com.facebook.pipeline_context.NetworkPipelineStatus;
import com.facebook.pipeline_context.PipelineContextFactory;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfigParams;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleUtils;
import com.tencent.qqlive.imagelib.inject.base.image_delegate.BaseFirstFrameImageDelegate;
import com.tencent.qqlive.imagelib.inject.base.log.IImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public class DraweeFirstFrameImageDelegate extends BaseFirstFrameImageDelegate<DraweeFirstFrameTaskScheduleMgr, DraweeImageView> implements
    DraweeDelegate {
    /**
     * Source tags, passed as sourceType to loadImgInternal, that record which path issued a
     * request.
     */
    private static final String REQUEST_FF_FROM_ON_ATTACH = "requestFFOnAttach";
    private static final String REQUEST_FF_FROM_BIND_VIEW = "requestFFOnBindView";
    private static final String REQUEST_FULL_FROM_CALL_FULL = "requestFullOnCallback";
    private static final String REQUEST_FULL_FROM_BIND_VIEW = "requestFullOnBindView";
    /**
     * A single reporter shared by every delegate instance, because it holds no per-view state.
     */
    private static NetContextReporter sNetReporter = new NetContextReporter();

    /**
     * Created on first use by getNetworkPipelineContext; access it only through that getter.
     */
    private NetworkPipelineContext mNetworkPipelineContext;
    /**
     * Set by loadFirstFrameImg and cleared on detach, so an attach after an explicit caller load
     * does not issue a second first-frame request.
     */
    private boolean hasCallLoadMethod = false;

    public DraweeFirstFrameImageDelegate() {
        // Calling the getter here also creates the context, so every delegate has one from
        // construction.
        getNetworkPipelineContext().setReporter(sNetReporter);
    }

    @Override
    public boolean onAttachInternal(){
        // Returns true only when this attach actually issued a first-frame request.
        boolean hasRequestedFF = false;
        ImageScheduleConfigParams.ScheduleType scheduleType = DraweeImageScheduleConfig.getScheduleType();
        boolean isFirstFrameFirstSchedule = (scheduleType == ImageScheduleConfigParams.ScheduleType.LOAD_FIRST_FRAME_FIRST);
        if (isFirstFrameFirstSchedule) {
            // An empty URL issues nothing and returns false.
            if (TextUtils.isEmpty(mCurFirstFrameImgUrl)) {
                log("url is empty when on attach");
            } else if (ImageScheduleConfig.needLoadFirstFrameOnAttach()) {
                // 上层业务方未主动请求时，在Attach时请求首帧
                if(!hasCallLoadMethod) {
                    mImageRequestView.ensureHolderAttached();
                    // mCurFirstFrameImgUrl holds the suffixed form set by an earlier
                    // loadFirstFrameImgInner. It goes through getRealUrlString first because the
                    // inner load appends the suffix itself.
                    loadFirstFrameImgByAttach(ImageScheduleUtils.getRealUrlString(mCurFirstFrameImgUrl), tag);
                    hasRequestedFF = true;
                }
            }
        }
        return hasRequestedFF;
    }

    @Override
    public boolean onDetachInternal(){
        // clear
        mFetchedImgUrl = "";
        hasCallLoadMethod = false;
        return false;
    }

    @Override
    public void bindImageSchedule(DraweeFirstFrameTaskScheduleMgr taskMgr){
        super.bindImageSchedule(taskMgr);
        // Pipeline events (submit, final image, failure, release) for this delegate's context are
        // routed to the task manager.
        getNetworkPipelineContext().setPipelineCallback(mImageTaskScheduleMgr);
    }

    @Override
    public ControllerListenerDelegate getControllerDelegate(){
        return mImageTaskScheduleMgr;
    }

    // ////////////////////////////////////////////////////
    // ///////////////请求首帧逻辑///////////////////////////
    // ////////////////////////////////////////////////////

    /**
     *  在onAttachToWindow时请求首帧
     */
    private void loadFirstFrameImgByAttach(String url, String tag){
        loadFirstFrameImgInner(url, tag, REQUEST_FF_FROM_ON_ATTACH);
    }

    private void loadFirstFrameImgInner(String url, String tag, String sourceType) {
        // Records the caller's unsuffixed URL, which getRequestUrl returns.
        this.mRequestImgUrl = url;
        getNetworkPipelineContext().setLoadType(LoadType.LOAD_FIRST_FRAME_ONLY);
        this.tag = tag;
        RequestLevel requestLevel;
        // A null URL loads "" at NETWORK level and leaves mCurFirstFrameImgUrl unchanged.
        if (url == null) {
            getNetworkPipelineContext().init("", tag);
            requestLevel = RequestLevel.NETWORK;
            loadImgInternal("", getNetworkPipelineContext(), sourceType, requestLevel, true);
        } else {
            // Must be set before isFirstFrameInCache, which reads this field. For URL "U", a cache
            // hit loads the suffixed form of "U" at DISK level; a miss loads plain "U" at NETWORK
            // level.
            mCurFirstFrameImgUrl = ImageScheduleUtils.appendFirstFrameSuffix(url);
            boolean inCache = isFirstFrameInCache();
            if (inCache){
                getNetworkPipelineContext().init(mCurFirstFrameImgUrl, tag);
                requestLevel = RequestLevel.DISK;
                loadImgInternal(mCurFirstFrameImgUrl, getNetworkPipelineContext(), sourceType, requestLevel, true);
            } else {
                // 缓存中没有取到，直接取原图
                getNetworkPipelineContext().init(url, tag);
                requestLevel = RequestLevel.NETWORK;
                loadImgInternal(url, getNetworkPipelineContext(), sourceType, requestLevel, true);
            }
        }
    }

    @Override
    public void loadFirstFrameImg(String url, String tag) {
        // Set before loading so that a later onAttachInternal sees the caller has already
        // requested.
        hasCallLoadMethod = true;
        loadFirstFrameImgInner(url, tag, REQUEST_FF_FROM_BIND_VIEW);
    }

    /**
     * When the configured check level is MEMORY, only the ImageRequest check runs. Otherwise both
     * checks run and either one returning true counts as cached.
     */
    private boolean isFirstFrameInCache() {
        boolean inCache = false;
        if (TextUtils.isEmpty(mCurFirstFrameImgUrl)) {
            log("url is empty when on isFirstFrameInCache");
        } else if (ImageScheduleConfig.getCheckFirstFrameCacheLevel() == RequestLevel.MEMORY) {
            ImageRequest request = mImageRequestView.getImageRequest(mCurFirstFrameImgUrl, ImageRequest.RequestLevel.DISK_CACHE);
            inCache = Fresco.getImagePipeline().O000000o(request);
        } else {
            // 两种方式检查都不在缓存中，才判定为不在缓存中
            ImageRequest request = mImageRequestView.getImageRequest(mCurFirstFrameImgUrl, ImageRequest.RequestLevel.DISK_CACHE);
            boolean original = Fresco.getImagePipeline().O000000o(request);
            // Only the second, URI-based check is timed; the cost in milliseconds is logged under
            // "image_perform".
            long beginTime = System.currentTimeMillis();
            boolean resourceMapped = Fresco.getImagePipeline().O000000o(Uri.parse(mCurFirstFrameImgUrl), ImageRequest.CacheChoice.DEFAULT);
            beginTime = System.currentTimeMillis() - beginTime;
            IImgScheduleLogger logger = ImageScheduleConfig.getLogger();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isInDiskCache cost: ").append(beginTime);
            StringOptimizer.recycleStringBuilder(builder);
            logger.log("image_perform",builder.toString());
            inCache = original || resourceMapped;
        }
        return inCache;
    }


    // ////////////////////////////////////////////////////
    // ///////////////请求原图逻辑///////////////////////////
    // ////////////////////////////////////////////////////

    /**
     * 直接请求,不会关注上次是否请求首帧或原图
     */
    @Override
    public void loadFullImg(String url, String tag) {
        // Marked as a direct full load; DraweeScheduleUtils maps this to IGNORE when the task
        // manager reports the submit. The status is reset to IDLE whatever the earlier request
        // was.
        getNetworkPipelineContext().setLoadType(LoadType.LOAD_FULL_IMAGE_DIRECTLY);
        getNetworkPipelineContext().setPipelineStatus(NetworkPipelineStatus.IDLE);
        this.tag = tag;
        String safeUrl;
        // A null URL is logged and replaced by "", so init and loadImgInternal never receive null.
        if (url == null) {
            log("url is empty when on loadFullImg");
            safeUrl = "";
        } else {
            safeUrl = url;
        }
        getNetworkPipelineContext().init(safeUrl, tag);
        loadImgInternal(safeUrl, getNetworkPipelineContext(), REQUEST_FULL_FROM_BIND_VIEW, RequestLevel.NETWORK, true);
    }

    private void loadFullInner(String url, String tag, boolean needCheckCache) {
        // Unlike loadFullImg, this load type maps to LOAD_FULL_IMG in the task manager, marking it
        // as the full-image stage that follows a first frame.
        getNetworkPipelineContext().setLoadType(LoadType.LOAD_FULL_IMAGE_WHEN_FIRST_FRAME_READY);
        getNetworkPipelineContext().setPipelineStatus(NetworkPipelineStatus.IDLE);
        this.tag = tag;
        String safeUrl;
        if (url == null) {
            log("url is empty when on loadFullInner");
            safeUrl = "";
        } else {
            safeUrl = url;
        }
        getNetworkPipelineContext().init(safeUrl, tag);
        loadImgInternal(safeUrl, getNetworkPipelineContext(), REQUEST_FULL_FROM_CALL_FULL, RequestLevel.NETWORK, needCheckCache);
    }

    @Override
    public void onCallLoadFullImg() {
        // Does nothing until the view has been attached. The full URL is derived from the current
        // first-frame URL, and the cache check is skipped.
        if (mImageRequestView.isAttached()){
            String url = ImageScheduleUtils.getRealUrlString(mCurFirstFrameImgUrl);
            loadFullInner(url, tag, false);
        }
    }

    // ////////////////////////////////////////////////////
    // ///////////////中断逻辑///////////////////////////////
    // ////////////////////////////////////////////////////

    @Override
    public void onInterruptRequestIfNeed(String currentReqId, String url) {
        // mFetchedImgUrl is set by onFetchSuccess and cleared to "" on detach.
        String exactUrl = ImageScheduleUtils.getRealUrlString(mFetchedImgUrl);
        // 如果已经请求到了当前url，且正在请求动图，就中断掉
        if (exactUrl.equals(url) && NetworkPipelineContextHelper.isFetchingAnimatedImg(getNetworkPipelineContext())){
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onInterruptRequestIfNeed, url : ").append(mCurFirstFrameImgUrl);
            StringOptimizer.recycleStringBuilder(builder);
            log(builder.toString());
            // Only the request whose id is passed in is cancelled.
            getNetworkPipelineContext().forceCancel(currentReqId);
        }
    }

    @Override
    public void onFetchSuccess(String requestId, String url) {
        // Accepts the fetched URL only when it belongs to the request the context currently
        // tracks, whose id the task manager stored in onSubmit; results from older requests are
        // ignored.
        if (!TextUtils.isEmpty(getNetworkPipelineContext().getRequestId())
            && getNetworkPipelineContext().getRequestId().equals(requestId)) {
            this.mFetchedImgUrl = url;
        }
    }

    @Override
    public String getRequestUrl() {
        return mRequestImgUrl;
    }

    private NetworkPipelineContext getNetworkPipelineContext(){
        if(mNetworkPipelineContext ==null ){
            mNetworkPipelineContext = PipelineContextFactory.createNewNetworkPipelineContext(null);
        }
        return mNetworkPipelineContext;
    }

    /**
     * Forwards each report to the configured recorder with every field except errorCode and
     * throwable.
     */
    static class NetContextReporter implements INetPipelineReporter{
        @Override
        public void onReport(int code, String requestId, String url, String host, String ip,
                             String fileSize, String protocol, String method, String path, String query,
                             int errorCode, String errorMessage, String exception, String infos, String callbackThread,
                             String processorThread, Throwable throwable) {
            DraweeImageScheduleConfig.getRecorder()
                .onReport(code, requestId, url, host, ip, fileSize, protocol, method, path, query, errorMessage, exception, infos, callbackThread,
                    processorThread);
        }
    }
}
