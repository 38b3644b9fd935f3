/*
 * Base for views' first-frame image delegates: it binds a request view and a schedule manager,
 * then sends image requests to the view. bindImageSchedule() registers the delegate with the
 * manager as an image task. loadImgInternal() logs each attempt through ImageScheduleConfig's
 * logger, so init() must already have run. It submits a request only when the URL differs from the
 * one already fetched, or when forced.
 */
package com.tencent.qqlive.imagelib.inject.base.image_delegate;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.schedule.BaseImageTaskScheduleMgr;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public abstract class BaseFirstFrameImageDelegate<
        T extends BaseImageTaskScheduleMgr, V extends IImageRequestView> implements IFirstFrameImage<T, V>,
                                                               BaseImageTaskScheduleMgr.IImageTask {

    /**
     * Starts empty rather than null so that equals() in loadImgInternal() cannot fail on it.
     */
    protected String mFetchedImgUrl        = "";
    protected String mCurFirstFrameImgUrl  = "";
    protected String mRequestImgUrl        = "";

    protected T mImageTaskScheduleMgr;
    protected V mImageRequestView;

    protected String tag;

    /**
     * One request object is reused and changed in place for every submit, so the view gets the
     * same instance each time and a later load overwrites the URL, context and level of the
     * previous one.
     */
    private DefaultImageRequestInfo mDefaultImageTaskInfo = new DefaultImageRequestInfo.ImageRequestInfoBuilder().build();

    @Override
    public void bindImageRequestView(V imageRequestView) {
        this.mImageRequestView = imageRequestView;
    }

    @Override
    public void bindImageSchedule(T mgr) {
        // The manager is stored before registration, so mImageTaskScheduleMgr is set by the time
        // the manager holds this task.
        mImageTaskScheduleMgr = mgr;
        mImageTaskScheduleMgr.registerImageTaskSchedule(this);
    }

    protected void loadImgInternal(String url, Object context, String tipsText, RequestLevel requestLevel, boolean isForce) {
        // Turns null into "" so the comparison with mFetchedImgUrl works and a null URL counts as
        // the same as an empty fetched URL.
        if (url == null) {
            url = "";
        }

        StringBuilder sb = StringOptimizer.obtainStringBuilder();

        sb.append(tipsText).append(" url: ")
                .append(url).append(", ")
                .append("requestLevel: ")
                .append(requestLevel.name())
                .append("                    ---------[[[ fetched url: ")
                .append(mFetchedImgUrl).append(", isForce: ").append(isForce).append("  ]]]");
        StringOptimizer.recycleStringBuilder(sb);
        log(sb.toString());

        // Skips the request when the URL equals the fetched one: loading "x.jpg" again after
        // "x.jpg" was fetched does nothing unless isForce is true.
        if (isForce || !mFetchedImgUrl.equals(url)) {
            mDefaultImageTaskInfo.setImgUrl(url);
            mDefaultImageTaskInfo.setContext(context);
            mDefaultImageTaskInfo.setRequestLevel(requestLevel);
            mImageRequestView.submitImgRequestExternal(mDefaultImageTaskInfo);
        }
    }

    protected void log(String info) {
        ImageScheduleConfig.getLogger().log("image_schedule", info);
    }
}
