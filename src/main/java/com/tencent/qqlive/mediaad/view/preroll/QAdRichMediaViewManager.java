/*
 * Manages one rich media (MRAID) ad view for the preroll. createRichMediaAd stores the ad data and
 * picks the zip package or, failing that, the page URL; QAdRichMediaCache resolves it
 * asynchronously, and showRichMediaView then builds an AdCoreMraidAdView through
 * HandlerUtils.post, loads the URL, registers network and screen receivers and adds the view to
 * the container. The view calls back through the AdCoreRichMediaAdView methods, most of which
 * forward to OnRichMediaAdEventListener, either as onMraidViewClick with a distinct destType code
 * or as a query. releaseRichMedia tears everything down in a posted runnable, and because it nulls
 * mBaseMraidAdView and mListener, every forwarding method null-checks them first.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.cache.QAdRichMediaCache;
import com.tencent.qqlive.mediaad.view.pause.GetUrlsForVidsRunnable;
import com.tencent.qqlive.ona.protocol.jce.AdRichMediaItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.mraid.AdCoreMraidAdView;
import com.tencent.qqlive.qadcore.plugin.AdCoreBaseMraidAdView;
import com.tencent.qqlive.qadcore.plugin.AdCoreRichMediaAdView;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * RichMedia广告Manager
 */
public class QAdRichMediaViewManager implements AdCoreRichMediaAdView {
    private static final String TAG = "QAdRichMediaViewManager";
    /**
     * Kept after creation because a failed zip download can fall back to this page URL in
     * onGetRichMediaUrlFailed.
     */
    private String mRichMediaHttpUrl;
    private String mRichMediaZipUrl;
    /**
     * Holder the MRAID view is added to at index 0; cleared by clearAdInfo.
     */
    private ViewGroup mRichMediaViewContainer;
    /**
     * Passed straight to the AdCoreMraidAdView constructor; this class never adds views to it
     * itself.
     */
    private ViewGroup mH5Container;
    /**
     * Non-null only while registered: the register methods skip a second registration when it is
     * set, and unRegisterReceiver nulls it once unregistering succeeds.
     */
    private BroadcastReceiver mConnectionChangeReceiver;
    private BroadcastReceiver mScreenLockReceiver;
    private Context mContext;
    /**
     * Created in showRichMediaView and set back to null by releaseRichMedia; it is null before
     * creation, after release and when construction throws.
     */
    private AdCoreMraidAdView mBaseMraidAdView;
    /**
     * Set by createRichMediaAd and cleared by clearAdInfo, so callbacks that arrive after release
     * do nothing.
     */
    private OnRichMediaAdEventListener mListener;
    private String mRequestId;
    /**
     * Divided by 1000 and cast to int in onH5StageReady before it is handed to the view.
     */
    private long mVideoDuration;
    /**
     * Copied from richMediaParams; getParams turns a null or empty value into "".
     */
    private String mParams;
    /**
     * Only used to build GetUrlsForVidsRunnable in getUrlsForVids.
     */
    private String mDefinition;


    /**
     * 回调接口
     */
    public interface OnRichMediaAdEventListener {
        /**
         * 创建RichMedia渲染器错误
         *
         */
        void onCreateMraidViewFailed();

        /**
         * 创建RichMedia渲染器成功
         *
         */
        void onCreateMraidViewSuccess();

        /**
         * 用户点击RichMedia content
         *
         * @param clickUrl
         * @param destType
         */
        void onMraidViewClick(String clickUrl, int destType);

        /**
         * 自定义指令
         *
         * @param customKey
         * @param customValue
         */
        void onCustomCommand(String customKey, Object customValue);

        /**
         * editorAd 交互状态
         *
         * @param viewTag
         * @param viewVisibility
         */
        void onInsideViewVisibilityChange(int viewTag, int viewVisibility);

        /**
         * seekTo(int ms)
         *
         * @param position
         */
        void seekVideo(int position);

        /**
         * 获取当前广告已经播放的时间
         *
         * @return
         */
        int getPlayedPosition();

        /**
         * 获取主视频的播放进度
         *
         * @return
         */
        float getVideoPlayedProgress();

        /**
         * 获取当前视频的锚点信息
         *
         * @return
         */
        String getAnchorInfoJson();

        /**
         * 设置RichMedia 对应广告的loading view是否可见
         *
         * @param show
         */
        void setLoadingViewVisible(boolean show);
    }

    /**
     * 屏幕锁定广播接收器
     */
    private class ScreenLockReceiver extends BroadcastReceiver {
        /**
         * Holds the action of the most recent broadcast; nothing else reads it.
         */
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("ScreenLock received:")
                    .append(action);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            // Screen on and user present each restore one active type, while screen off resigns
            // both, so after a lock and unlock the view is told of both again.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (mBaseMraidAdView != null) {
                    mBaseMraidAdView.onApplicationBecomeActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LIGTH);
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // 用户在手机屏幕锁定后重新开锁,屏幕启动,收到 ACTION_USER_PRESENT
                if (mBaseMraidAdView != null) {
                    mBaseMraidAdView.onApplicationBecomeActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LOCK);
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // 屏幕锁定, 广播发送动作 ACTION_SCREEN_OFF
                if (mBaseMraidAdView != null) {
                    mBaseMraidAdView.onApplicationResignActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LIGTH);
                    mBaseMraidAdView.onApplicationResignActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LOCK);
                }
            }
        }
    }

    /**
     * 网络广播接收器
     */
    private class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The network status string is only computed when a view exists to receive it.
            if (mBaseMraidAdView != null) {
                String networkStatus = AdCoreSystemUtil.getMraidNetworkStatus(mContext);
                mBaseMraidAdView.onNetworkStatusChange(networkStatus);
            }
        }
    }

    @Override
    public String getParams() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getParams --> mParams = ")
                .append(mParams);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        // A null or empty mParams both return "", so the caller never gets null.
        if (!TextUtils.isEmpty(mParams)) {
            return mParams;
        }
        return "";
    }

    /**
     * 返回当前视频播放的进度
     */
    @Override
    public float getVideoPlayedProgress() {
        // Falls back to 0 when no listener is attached, for example after release.
        float progress = 0.0f;
        if (mListener != null) {
            progress = mListener.getVideoPlayedProgress();
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getVideoPlayedProgress , value = ")
                .append(progress);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        return progress;
    }

    @Override
    public int getPlayedPosition() {
        // Falls back to 0 when no listener is attached.
        int position = 0;
        if (mListener != null) {
            position = mListener.getPlayedPosition();
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getPlayedPosition , value = ")
                .append(position);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        return position;
    }

    @Override
    public void seekVideo(int offset) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("seek video : offset = ").append(offset);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (mListener != null) {
            mListener.seekVideo(offset);
        }
    }

    @Override
    public void pause() {
        // Pausing is not applied to the view here; the request is passed to the listener as a
        // click with an empty URL and destType 9.
        QAdLog.d(TAG, "pause");
        if (mListener != null) {
            mListener.onMraidViewClick("", 9);
        }
    }

    @Override
    public void resume() {
        // Forwarded to the listener as destType 8; releaseRichMedia also calls this before
        // destroying the view.
        QAdLog.d(TAG, "resume");
        if (mListener != null) {
            mListener.onMraidViewClick("", 8);
        }
    }

    @Override
    public void viewMore(String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("viewMore --> url = ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (mListener != null) {
            mListener.onMraidViewClick(url, 2);
        }
    }

    @Override
    public void removeRichAd() {
        // The listener is told with destType 7 first, because the posted release ends in
        // clearAdInfo, which nulls mListener.
        QAdLog.d(TAG, "removeRichAd");
        if (mListener != null) {
            mListener.onMraidViewClick(null, 7);
        }
        releaseRichMedia();
    }

    @Override
    public void setObjectViewable(int viewTag, boolean enableVisibility) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setObjectViewable --> ViewTag = ")
                .append(viewTag).append(" , enableVisibility = ").append(enableVisibility);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        // Maps the boolean onto Android visibility: true gives VISIBLE and false gives GONE, never
        // INVISIBLE.
        int viewVisibility = View.GONE;
        if (enableVisibility) {
            viewVisibility = View.VISIBLE;
        }

        if (mListener != null) {
            mListener.onInsideViewVisibilityChange(viewTag, viewVisibility);
        }
    }

    @Override
    public void getUrlsForVids(String[] vids, String cLocation) {
        // The lookup runs as a task on QAdThreadManager with the current definition and view, and
        // the runnable is handed the view so it can deliver the result; a failure to schedule is
        // only logged.
        try {
            QAdThreadManager.INSTANCE.execTask(new GetUrlsForVidsRunnable(vids, mDefinition, mBaseMraidAdView, cLocation));
        } catch (Throwable t) {
            QAdLog.e(TAG, t);
        }
    }

    @Override
    public void richMediaViewPing() {
        QAdLog.d(TAG, "richMediaViewPing");
        if (mListener != null) {
            mListener.onMraidViewClick(null, 6);
        }
    }

    @Override
    public void richMediaClickPing(boolean thirdParty) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("richMediaClickPing --> need third patry = ").append(thirdParty);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (mListener != null) {
            // destType is 4 when a third-party ping is wanted and 5 otherwise.
            int clickType = 5;
            if (thirdParty) {
                clickType = 4;
            }
            mListener.onMraidViewClick(null, clickType);
        }
    }

    @Override
    public String getUserKey() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getUserKey, request id = ")
                .append(mRequestId);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        // The key is derived from the request id stored by createRichMediaAd.
        return QADAdxEncryDataUtils.encryDataWithRequestId(mRequestId);
    }

    @Override
    public void onRichMediaPageLoaded() {
        QAdLog.d(TAG, "onRichMediaPageLoaded nothing to do!");
    }

    @Override
    public void onH5StageReady() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onH5StageReady, duration = ")
                .append(mVideoDuration);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (mBaseMraidAdView != null) {
            // Integer division truncates, so a duration of 15500 is reported as 15.
            mBaseMraidAdView.onVideoDurationChanged((int) (mVideoDuration / 1000));
        }
    }

    @Override
    public void onH5SkipAd() {
        QAdLog.d(TAG, "onH5SkipAd");
        if (mListener != null) {
            mListener.onMraidViewClick(null, 3);
        }
    }

    @Override
    public void cancelSplashAdCountdown() {
        // Intentionally a no-op for this ad type.
        QAdLog.d(TAG, "cancelSplashAdCountdown , not for inside ad");
    }

    @Override
    public void setRichmediaVideoPlaying(boolean isPlaying) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("setRichmediaVideoPlaying --> is playing = ").append(isPlaying);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (mListener != null) {
            // The boolean is boxed and sent as the value of the IS_RICHMEDIA_VIDEO_PLAYING custom
            // command.
            mListener.onCustomCommand("IS_RICHMEDIA_VIDEO_PLAYING", isPlaying);
        }
    }

    @Override
    public void openCanvasAd(String data) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("open canvas ad --> url = ").append(data);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (mListener != null) {
            // The canvas data is passed as the click URL with destType 1.
            mListener.onMraidViewClick(data, 1);
        }
    }

    @Override
    public String getAnchorInfoJson() {
        QAdLog.d(TAG, "open getAnchorInfo ad");
        String jsonstr = null;
        if (mListener != null) {
            jsonstr = mListener.getAnchorInfoJson();
        }
        // Null when no listener is attached.
        return jsonstr;
    }

    /******************************************** public method *******************************************/

    /**
     * 创建RichMedia广告
     *
     * @param context             可以用Application Context
     * @param richMediaItem       从protocol获取到的richMedia信息
     * @param requestId           请求id
     * @param richMediaViewHolder 创建 BaseRichMediaView 的容器
     * @param richMediaListener   RichMedia事件监听接口
     * @param isWifi              当前网络环境, true - wifi; false - other
     */
    public void createRichMediaAd(Context context, AdRichMediaItem richMediaItem, String requestId,
                                  String definition, long videoDuration, boolean isWifi,
                                  ViewGroup richMediaViewHolder, ViewGroup h5Container, OnRichMediaAdEventListener richMediaListener) {
        QAdLog.d(TAG, "loadRichMediaAd");
        // Returns without any callback, so a null item gives the listener no failure notice.
        if (null == richMediaListener || richMediaItem == null) {
            return;
        }
        mListener = richMediaListener;
        mContext = context;
        mDefinition = definition;
        mVideoDuration = videoDuration;
        mRequestId = requestId;
        mParams = richMediaItem.richMediaParams;
        mRichMediaViewContainer = richMediaViewHolder;
        mH5Container = h5Container;
        // Decides whether a failed zip download ends the ad or falls back to the page URL.
        boolean isZipFailedSkipAd = richMediaItem.zipFailedSkipAd;
        mRichMediaHttpUrl = richMediaItem.richMediaUrl;
        mRichMediaZipUrl = richMediaItem.richMediaZip;
        // The zip package wins when both URLs exist; only this path shows the loading view, which
        // both cache callbacks hide again for type 2.
        if (!TextUtils.isEmpty(mRichMediaZipUrl)) {
            mListener.setLoadingViewVisible(true);
            // 有压缩包则下载zip, 下载失败时可回退到 mRichMediaHttpUrl 动态页面
            processRichMediaAd(richMediaItem.richMediaZip, 2,
                    richMediaItem.richMediaParams, isWifi, isZipFailedSkipAd);
        } else if (!TextUtils.isEmpty(mRichMediaHttpUrl)) {
            // 无压缩包, 只有动态页面
            processRichMediaAd(richMediaItem.richMediaUrl, 1,
                    richMediaItem.richMediaParams, isWifi, isZipFailedSkipAd);
        } else {
            // With neither URL present, failure is reported at once, without touching the cache.
            QAdLog.e(TAG, "handleRichMediaData --> failed, rich media url and media zip url both empty!");
            mListener.onCreateMraidViewFailed();
        }
    }

    /**
     * 释放RichMedia广告资源
     */
    public void releaseRichMedia() {
        // Runs in a posted runnable so teardown happens on the handler thread that created the
        // view.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Receivers are unregistered first, while mContext is still set; clearAdInfo does
                // not clear it.
                unRegisterReceiver();
                if (mBaseMraidAdView != null) {
                    // resume() runs while mListener is still set, so the listener gets destType 8
                    // before it is cleared.
                    QAdRichMediaViewManager.this.resume();
                    // Detaches this manager from the view before destroy, so the view has no
                    // callback target during and after destruction.
                    mBaseMraidAdView.setRichMediaAdView(null);
                    mBaseMraidAdView.destroy();
                    mBaseMraidAdView = null;
                }
                // Runs whether or not a view existed, so a release before the view is created
                // still clears the listener and URLs.
                clearAdInfo();
            }
        });

    }

    /**
     * 设置MraidView方法
     *
     * @param visibility
     */
    public void setRichMediaVisibility(int visibility) {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.setVisibility(visibility);
        }
    }

    /**
     * 应用移到后台时调用
     *
     * @param activeType
     */
    public void onApplicationResignActive(Enum<AdCoreBaseMraidAdView.ActiveType> activeType) {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onApplicationResignActive(activeType);
        }
    }

    /**
     * 落地页关闭时调用
     */
    public void onLandingPageClosed() {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onLandingPageClosed();
        }
    }

    /**
     * mute操作
     */
    public void muteRichMedia() {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.mute();
        }
    }

    /**
     * unmute 操作
     */
    public void unMuteRichMedia() {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.unmute();
        }
    }

    /**
     * touch 事件监听
     *
     * @param event
     * @return
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when no view exists; otherwise the view's own result decides whether the
        // event was consumed.
        return mBaseMraidAdView != null && mBaseMraidAdView.onTouchEvent(event);
    }

    /***************************************** private method ***************************************/

    /**
     * 处理动态广告请求
     *
     * @param requestUrl
     * @param uType
     */
    private void processRichMediaAd(String requestUrl, int uType, String uParams, final boolean isWifi, final boolean isZipFailedSkipAd) {

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("processRichMediaAd --> RichMediaUri = ")
                .append(requestUrl)
                .append(" , uriType = ").append(uType)
                .append(" , richParams = ").append(uParams)
                .append(" , isZipFailedSkipAd = ").append(isZipFailedSkipAd);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        // Copied into a final local so the anonymous callback can tell a zip request (2) from a
        // page request (1).
        final int uriType = uType;
        // The cache turns the request URL into a loadable URL and reports through one of the two
        // callbacks; isWifi is passed on to it.
        QAdRichMediaCache.generateIndexFilePath(requestUrl, uType, new QAdRichMediaCache.GenerateIndexCallBack() {
            @Override
            public void onGetRichMediaUrlSucceed(String url) {
                // 动态广告资源请求成功
                if (uriType == 2 && mListener != null) {
                    mListener.setLoadingViewVisible(false);
                }
                showRichMediaView(url);
            }

            @Override
            public void onGetRichMediaUrlFailed() {
                // 动态广告资源请求失败：如果压缩包下载失败，并且不需要跳过广告，并且存在动态页面，则去拉动态页面
                if (mListener != null) {
                    // Example: the zip fails, zipFailedSkipAd is false and mRichMediaHttpUrl is
                    // non-empty, so the page is shown instead. In every other case, including any
                    // page-URL failure, the listener gets onCreateMraidViewFailed.
                    if (uriType == 2) {
                        mListener.setLoadingViewVisible(false);
                        if (!isZipFailedSkipAd && !TextUtils.isEmpty(mRichMediaHttpUrl)) {
                            showRichMediaView(mRichMediaHttpUrl);
                            return;
                        }
                    }
                    mListener.onCreateMraidViewFailed();
                }
            }
        }, isWifi);
    }

    /**
     * 显示RichMedia广告view
     *
     * @param richMediaUrl
     */
    private void showRichMediaView(final String richMediaUrl) {
        // Construction is posted through HandlerUtils because the cache callback may not run on
        // that handler's thread.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("showRichMediaView --> richMediaUrl = ").append(richMediaUrl);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
                try {
                    // The useX5 config flag picks 1 or 2 as the last constructor argument.
                    boolean useX5 = QAdCommonConfigManager.shareInstance().getLoadingViewConfig().useX5;
                    mBaseMraidAdView = new AdCoreMraidAdView(mContext, QAdRichMediaViewManager.this, mH5Container,
                            QADUtilsConfig.getServiceHandler(), true, false, useX5 ? 1 : 2);
                    // The URL is loaded, receivers are registered and the view is attached before
                    // success is reported; a throw at any step reports failure instead.
                    mBaseMraidAdView.loadRichAdUrl(richMediaUrl);
                    registerReceiver();
                    attachToRichMedia();
                    if (mListener != null) {
                        mListener.onCreateMraidViewSuccess();
                    }
                } catch (Throwable t) {
                    QAdLog.e(TAG, t.getMessage());
                    if (mListener != null) {
                        mListener.onCreateMraidViewFailed();
                    }
                }
            }
        });
    }

    /**
     * 将richMedia添加到视频播放区域
     */
    private void attachToRichMedia() {
        if (mRichMediaViewContainer != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Index 0 puts the ad view beneath the container's existing children, filling it with
            // MATCH_PARENT in both dimensions.
            mRichMediaViewContainer.addView(mBaseMraidAdView, 0, params);
        }
    }

    /**
     * 清除广告相关的字段和对象
     */
    private void clearAdInfo() {
        // Only these fields are reset; context, request id, params, definition and H5 container
        // stay until the next createRichMediaAd overwrites them.
        mListener = null;
        mVideoDuration = 0;
        mRichMediaZipUrl = null;
        mRichMediaHttpUrl = null;
        mRichMediaViewContainer = null;
    }

    /**
     * 订阅网络连接状态变化及屏幕状态改变广播
     */
    private void registerReceiver() {
        registerConnectionReceiver();
        registerScreenLockReceiver();
    }

    /**
     * 取消订阅网络连接状态变化及屏幕状态改变广播
     */
    private void unRegisterReceiver() {
        // Each receiver has its own try block, so a failure unregistering one still lets the other
        // be unregistered; a field is nulled only on success.
        if (mConnectionChangeReceiver != null) {
            try {
                mContext.unregisterReceiver(mConnectionChangeReceiver);
                mConnectionChangeReceiver = null;
            } catch (Throwable t) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("unRegisterConnectionChangeReceiver exception : ").append(t.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }
        }
        if (mScreenLockReceiver != null) {
            try {
                mContext.unregisterReceiver(mScreenLockReceiver);
                mScreenLockReceiver = null;
            } catch (Throwable t) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("unRegisterScreenLockReceiver exception : ").append(t.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }
        }
    }

    /**
     * 监听屏幕锁定动作
     */
    private void registerScreenLockReceiver() {
        // The field is assigned before registering, so a second call while it is set does nothing
        // even if the first registration threw.
        if (null == mScreenLockReceiver) {
            mScreenLockReceiver = new ScreenLockReceiver();
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_USER_PRESENT);
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                mContext.registerReceiver(mScreenLockReceiver, filter);
                QAdLog.d(TAG, "registerScreenLockReceiver:");
            } catch (Throwable t) {
                QAdLog.e(TAG, t);
            }
        }
    }

    /**
     * 监听网络状态变化
     */
    private void registerConnectionReceiver() {
        if (null == mConnectionChangeReceiver) {
            mConnectionChangeReceiver = new ConnectionChangeReceiver();
            try {
                // Listens for the connectivity-change broadcast, identified by its action string.
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                mContext.registerReceiver(mConnectionChangeReceiver, filter);
                QAdLog.d(TAG, "registerConnectionChangeReceive:");
            } catch (Throwable t) {
                QAdLog.e(TAG, t);
            }
        }
    }
}
