/*
 * Routes player events and settings to the ad components for one playback. A frame ad manager and
 * an HLS ad handler live for the whole life of the manager. At most one video ad (pre-roll,
 * mid-roll or post-roll) is held in mQAdBaseVideoImpl at a time. User info, video info, definition
 * and mute state are stored here and forwarded to the frame manager and to the current video ad,
 * and each new video ad is seeded from these stored values. A video ad's slot is cleared when it
 * reports onVideoAdFinish, and events 4 and 6 detach all listeners through release().
 */
package com.tencent.qqlive.playerinterface;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.impl.QAdBaseVideoImpl;
import com.tencent.qqlive.mediaad.impl.QAdFrameAdManager;
import com.tencent.qqlive.mediaad.impl.QAdMgrListenerEventHandler;
import com.tencent.qqlive.mediaad.impl.QAdMidVideoImpl;
import com.tencent.qqlive.mediaad.impl.QAdPostVideoImpl;
import com.tencent.qqlive.mediaad.impl.QAdPreVideoDataPreloader;
import com.tencent.qqlive.mediaad.impl.QAdPreVideoImpl;
import com.tencent.qqlive.mediaad.impl.hls.IQAdHLSAd;
import com.tencent.qqlive.mediaad.impl.hls.QAdHLSAdImpl;
import com.tencent.qqlive.mediaad.player.QAdPlayerUtils;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.qadcommon.manager.QAdDeviceInfoManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

import java.util.List;
import java.util.Map;

public class QAdManager extends QAdMgrListenerEventHandler implements QAdBaseVideoImpl.IVideoAdFinishListener {
    private static final String TAG = QAdPlayerUtils.getTag(QAdManager.class.getSimpleName());

    // 调试字段
    public static final String DEBUG_VIEW_QAD_CONFIG = "debug_view_qad_config";
    // 调试字段
    public static final String DEBUG_VIEW_ENABLE_PRE_QAD_CLOSE = "debug_view_enable_pre_qad_close";

    /** 播放器view的容器 */
    private volatile ViewGroup mDisplayView;
    /** 用户信息 */
    private volatile QAdUserInfo mQAdUserInfo;
    /** 视频信息 */
    private volatile QAdVideoInfo mQAdVideoInfo;
    /** 所需的activity的上下文 */
    private volatile Context mContext;
    /** 清晰度 */
    private volatile String mDefinition;
    /** 是否已预加载片前广告数据 */
    private volatile boolean mHasPreloadDataOfPreVideoAd = false;
    /**
     * Window in milliseconds before the end of the feature during which the next video's pre-roll
     * data is preloaded; it is the configured value in seconds times 1000.
     */
    private long mPreloadAdTimeout;
    /** 获取片后广告数据的起始时间 */
    private long mGetPostRollAdTime;
    /** 是否已处理片后广告 */
    private volatile boolean mHasHandledPostVideoAd = false;
    /** 当前是否设置静音 */
    private volatile boolean mIsOutputMute = false;
    /**
     * The single active video ad, or null between ads. A new pre, mid or post ad is only created
     * while this is null.
     */
    private volatile QAdBaseVideoImpl mQAdBaseVideoImpl;
    private QAdFrameAdManager mQAdFrameAgManager;
    private IQAdHLSAd mHLSAdImpl;
    /** 是否已释放 */
    private volatile boolean mIsReleased = false;

    public QAdManager(Context context, ViewGroup videoParentView) {
        // The application context is stored first, so isParamsValid can pass before the UI-thread
        // task below swaps in an Activity.
        this.mContext = context != null ? context.getApplicationContext() : null;
        this.mDisplayView = videoParentView;
        mQAdFrameAgManager = new QAdFrameAdManager(mContext);
        mHLSAdImpl = new QAdHLSAdImpl();
        mPreloadAdTimeout = QAdInsideConfigHelper.getPrerollPreloadAdInterval() * 1000L;

        QAdLog.i(TAG, "create QAdManager, mPreloadAdTimeout = " + mPreloadAdTimeout + ", mContext = " + QADUtil.getClassName(mContext)
                + ", mDisplayView = " + QADUtil.getClassName(mDisplayView));

        mGetPostRollAdTime = QAdInsideConfigHelper.getPostrollLoadAdInterval() * 1000L;

        // Runs later on the UI thread. Until it does, mContext stays the application context, so
        // an ad created in between gets that context.
        generateActivityContextOnUiThread(context, videoParentView);
    }

    private void generateActivityContextOnUiThread(Context context, ViewGroup viewGroup) {
        QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在UI线程获取真实的activity对象
                Context newContext = QAdPlayerUtils.getActivityOrApplicationContext(context, viewGroup);
                if (newContext instanceof Activity) {
                    QAdLog.i(TAG, "generateActivityContextOnUiThread");
                    // Locks the same monitor as release(), so a manager that has already been
                    // released keeps its null context and is never handed an Activity.
                    synchronized (QAdManager.this) {
                        if (mIsReleased) {
                            return;
                        }
                        mContext = newContext;
                        mQAdFrameAgManager.updateContext(newContext);
                        // Only the ad that exists now is updated. Ads created later read mContext
                        // directly.
                        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
                        if (baseVideoImpl != null) {
                            QAdLog.i(TAG, "generateActivityContextOnUiThread, " + baseVideoImpl.getClass().getSimpleName());
                            baseVideoImpl.updateContext(mContext);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置广告的Listener
     * @param mediaAdListener
     */
    public synchronized void setQAdMgrListener(IQAdMgrListener mediaAdListener) {
        mQAdMgrListener = mediaAdListener;
        // The frame and HLS components get this manager as their listener, not the caller's
        // listener object.
        mQAdFrameAgManager.setQAdMgrListener(this);
        mHLSAdImpl.setQAdMgrListener(this);
    }

    /**
     * Static, so it can be called before any manager exists; it only delegates to QAdPlayerUtils.
     */
    public static void setQAdMediaPlayerCreator(IQAdMediaPlayerCreator playerCreator) {
        QAdPlayerUtils.setQAdMediaPlayerCreator(playerCreator);
    }

    /**
     * 更新用户信息
     * @param newQAdUserInfo
     */
    public synchronized void updateUserInfo(QAdUserInfo newQAdUserInfo) {
        QAdLog.i(TAG, "updateUserInfo");

        // Stored so that a video ad created later starts with it; isParamsValid also requires it
        // to be non-null.
        mQAdUserInfo = newQAdUserInfo;

        mQAdFrameAgManager.updateUserInfo(newQAdUserInfo);

        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.updateUserInfo(newQAdUserInfo);
        }
    }

    /**
     * 更新视频信息
     * @param newQAdVideoInfo
     */
    public synchronized void updateVideoInfo(QAdVideoInfo newQAdVideoInfo) {
        // Stored for later ads and required by isParamsValid. A null value makes every ad-creation
        // path return early.
        mQAdVideoInfo = newQAdVideoInfo;

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("updateVideoInfo, ").append(newQAdVideoInfo != null ? newQAdVideoInfo.toString() : "");
        QAdLog.i(TAG, sb.toString());
        StringOptimizer.recycleStringBuilder(sb);

        mQAdFrameAgManager.updateVideoInfo(newQAdVideoInfo);

        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.updateVideoInfo(newQAdVideoInfo);
        }
    }

    public synchronized void updateHLSAdList(List<QAdHLSItem> newAdHLSItemList) {
        QAdLog.i(TAG, "updateHLSAdList");
        mHLSAdImpl.updateHLSAdList(newAdHLSItemList);
    }

    /**
     * 更新清晰度信息
     * @param definition
     */
    public synchronized void updateDefinition(String definition) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("updateDefinition, lastDef = ")
                .append(mDefinition)
                .append(", curDef = ").append(definition);
        QAdLog.i(TAG, sb.toString());
        StringOptimizer.recycleStringBuilder(sb);

        this.mDefinition = definition;

        mQAdFrameAgManager.updateDefinition(definition);

        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.updateDefinition(definition);
        }
    }

    /**
     * 更新frame的上层广告布局
     */
    public synchronized void updateFrameAdViewGroup(ViewGroup viewGroup) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("updateFrameAdViewGroup, viewGroup = ").append(viewGroup);
        QAdLog.i(TAG, sb.toString());
        StringOptimizer.recycleStringBuilder(sb);

        mQAdFrameAgManager.updateFrameAdViewGroup(viewGroup);
    }

    /**
     * Dereferences info directly, so a null argument throws NullPointerException.
     */
    public void setConfigInfo(QAdCommonInfo info) {
        QAdDeviceInfoManager.getInstance().setMid(info.getMid());
        QAdDeviceInfoManager.getInstance().setGuid(info.getStaGuid());
    }

    /**
     * 运行时更新播放器view容器
     * @param videoParentView
     */
    public synchronized void updatePlayerView(ViewGroup videoParentView) {
        mDisplayView = videoParentView;
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if(baseVideoImpl != null) {
            baseVideoImpl.updatePlayerView(videoParentView);
        }
    }

    public synchronized boolean startAd() {
        QAdLog.i(TAG, "startAd");
        // With no video ad active, the result comes from the frame manager's canPlayAd instead of
        // starting anything.
        if (mQAdBaseVideoImpl != null) {
            return mQAdBaseVideoImpl.startAd();
        } else {
            if (mQAdFrameAgManager != null) {
                return mQAdFrameAgManager.canPlayAd();
            }
        }
        return false;
    }

    public synchronized boolean pauseAd() {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.pauseAd();
        }
        return false;
    }

    public synchronized void closeAd(int closeReason) {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.closeAd(closeReason);
        }
    }

    public synchronized boolean skipAd(int skipType) {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            return baseVideoImpl.skipAd(skipType);
        }
        return false;
    }

    public synchronized boolean setOutputMute(boolean isOutputMute) {
        // Remembered even when no video ad exists, so the next ad created starts with the same
        // mute state. In that case the method returns false.
        mIsOutputMute = isOutputMute;
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            return baseVideoImpl.setOutputMute(isOutputMute);
        }
        return false;
    }

    /**
     * Not synchronized. The volatile field is read once into a local, so a concurrent
     * onVideoAdFinish cannot null it between the check and the call.
     */
    public void setAudioGainRatio(float ratio) {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.setAudioGainRatio(ratio);
        }
    }

    public void setRealTimeStrategy(Map<String, Object> map) {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.setRealTimeStrategy(map);
        }
    }

    public synchronized boolean onTouchEvent(View view, MotionEvent motionEvent) {
        // The frame ad gets the event first. The video ad only sees it if the frame manager did
        // not consume it.
        boolean isTouched = mQAdFrameAgManager.onTouchEvent(view, motionEvent);
        if (!isTouched && mQAdBaseVideoImpl != null) {
            isTouched = mQAdBaseVideoImpl.onTouchEvent(view, motionEvent);
        }
        return isTouched;
    }

    public synchronized boolean onKeyEvent(KeyEvent keyEvent) {
        boolean isTouched = mQAdFrameAgManager.onKeyEvent(keyEvent);
        if (!isTouched && mQAdBaseVideoImpl != null) {
            isTouched = mQAdBaseVideoImpl.onKeyEvent(keyEvent);
        }
        return isTouched;
    }

    public void setEnableClick(boolean enableClick) {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.setEnableClick(enableClick);
        }
    }

    /**
     * Returns -1 when no video ad is active; getAdCurrentPosition below behaves the same way.
     */
    public long getRemainTime() {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            return baseVideoImpl.getRemainTime();
        }
        return -1L;
    }

    public long getAdCurrentPosition() {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            return baseVideoImpl.getAdCurrentPosition();
        }
        return -1L;
    }

    /**
     * Falls back to the frame manager's status, and then to a fresh QAdStatus.
     */
    public QAdStatus getAdStatus() {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            return baseVideoImpl.getAdStatus();
        } else {
            if (mQAdFrameAgManager != null) {
                return mQAdFrameAgManager.getAdStatus();
            }
        }
        return new QAdStatus();
    }

    public boolean isContinuePlaying() {
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            return baseVideoImpl.isContinuePlaying();
        }
        return false;
    }

    public int getPlayerCountMode() {
        return 1;
    }

    /**
     * 处理播放器事件
     * @param what 事件类型
     * @param arg1 事件参数
     * @param arg2 事件参数
     * @param targetUrl 事件字符串参数
     * @param eventContext 事件内容
     */
    public void onPlayerEvent(int what, int arg1, int arg2, String targetUrl, Object eventContext) {
        // The HLS handler sees every player event before onEvent dispatches it.
        mHLSAdImpl.onPlayerEvent(what, eventContext);
        onEvent(what, arg1, arg2, targetUrl, eventContext);
    }

    @Override
    protected void onEvent(int what, int arg1, int arg2, String targetUrl, Object eventContext) {
        // The frame manager receives every event code, including the ones the switch below
        // ignores.
        mQAdFrameAgManager.onEvent(what, arg1, arg2, targetUrl, eventContext);

        // Code 12 carries the current play time as a Long in eventContext. Any other type throws
        // ClassCastException, and null throws NullPointerException on unboxing. Code 10008 expects
        // an AdAnchorItem.
        switch (what) {
            case 13:
                handlePreVideoAd();
                break;
            case 12:
                // 预加载下一个视频的片前广告数据
                handlePreLoadOfPreVideoAd((Long)eventContext);
                // 处理post video广告的时候
                handlePostVideoAd((Long)eventContext);
                break;
            case 5:
                handleVideoComplete();
                break;
            case 4:
            case 6:
                release();
                break;
            case 10008:
                handleMidVideoAd(eventContext);
                break;
        }
    }

    private synchronized void handlePreVideoAd() {
        if (!isParamsValid()) {
            QAdLog.i(TAG, "handlePreVideoAd, params is not valid");
            return;
        }

        // A repeated event 13 while any video ad is active is ignored.
        if (mQAdBaseVideoImpl == null) {
            QAdLog.i(TAG, "handlePreVideoAd");
            QAdPreVideoImpl preVideoImpl = new QAdPreVideoImpl(mContext, mDisplayView);
            preVideoImpl.updateVideoInfo(mQAdVideoInfo);
            preVideoImpl.updateUserInfo(mQAdUserInfo);
            preVideoImpl.updateDefinition(mDefinition);
            preVideoImpl.setOutputMute(mIsOutputMute);
            preVideoImpl.setQAdMgrListener(this);
            // Listeners are set before loadAd, so callbacks raised during loading already reach
            // this manager.
            preVideoImpl.setVideoAdFinishListener(this);
            preVideoImpl.loadAd();
            mQAdBaseVideoImpl = preVideoImpl;
        }
    }

    private synchronized void handlePreLoadOfPreVideoAd(long curPlayTime) {
        if (!isParamsValid()) {
            QAdLog.i(TAG, "handlePreLoadOfPreVideoAd, params is not valid");
            return;
        }

        // Example: duration 600000, curPlayTime 592000 and skip-end 0 give 8000. With a 10000 ms
        // window this triggers the preload.
        long remainingTime = mQAdVideoInfo.getVideoDuration() - curPlayTime - mQAdVideoInfo.getSkipEndMilsec();
        // The flag makes this happen at most once per manager. A next vid must also be present.
        if (!mHasPreloadDataOfPreVideoAd
                && remainingTime > 0
                && remainingTime <= mPreloadAdTimeout
                && !TextUtils.isEmpty(mQAdVideoInfo.getNextVid())) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("handlePreLoadOfPreVideoAd, mPreloadAdTimeout = ").append(mPreloadAdTimeout);
            QAdLog.i(TAG, sb.toString());
            StringOptimizer.recycleStringBuilder(sb);

            QAdPreVideoDataPreloader.preLoadNextAd(mQAdVideoInfo, mDefinition, mQAdUserInfo, mContext);
            mHasPreloadDataOfPreVideoAd = true;
        }
    }

    private synchronized void handlePostVideoAd(long curPlayTime) {
        if (!isParamsValid()) {
            QAdLog.i(TAG, "handlePostVideoAd, params is not valid");
            return;
        }

        long remainingTime = mQAdVideoInfo.getVideoDuration() - curPlayTime - mQAdVideoInfo.getSkipEndMilsec();
        // The post ad is created at most once, only inside the post-roll window, only when no
        // other video ad is active, and never for play types 1, 4 or 5 or the "gaotie_LAN" play
        // mode.
        if (!mHasHandledPostVideoAd
                && remainingTime > 0
                && remainingTime <= mGetPostRollAdTime
                && 1 != mQAdVideoInfo.getPlayType()
                && 4 != mQAdVideoInfo.getPlayType()
                && 5 != mQAdVideoInfo.getPlayType()
                && !"gaotie_LAN".equals(mQAdVideoInfo.getPlayMode())
                && mQAdBaseVideoImpl == null) {
            QAdLog.i(TAG, "handlePostVideoAd, create new post ad");
            // Set before the ad is built, so a post ad whose load fails is not attempted again on
            // later progress events.
            mHasHandledPostVideoAd = true;
            QAdPostVideoImpl postVideoImpl = new QAdPostVideoImpl(mContext, mDisplayView);
            postVideoImpl.updateVideoInfo(mQAdVideoInfo);
            postVideoImpl.updateUserInfo(mQAdUserInfo);
            postVideoImpl.updateDefinition(mDefinition);
            postVideoImpl.setOutputMute(mIsOutputMute);
            postVideoImpl.setQAdMgrListener(this);
            postVideoImpl.setVideoAdFinishListener(this);
            postVideoImpl.loadAd();
            mQAdBaseVideoImpl = postVideoImpl;
        }
    }

    private synchronized void handleVideoComplete() {
        // Marks the post ad as handled, so progress events that arrive after completion cannot
        // create one.
        mHasHandledPostVideoAd = true;
        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            baseVideoImpl.handleVideoComplete();
        }
    }

    private synchronized void handleMidVideoAd(Object eventContext) {
        QAdLog.i(TAG, "handleMidVideoAd");

        if (!isParamsValid()) {
            QAdLog.i(TAG, "handleMidVideoAd, params is not valid");
            return;
        }

        // Also rejects null, because instanceof is false for null.
        if (!(eventContext instanceof AdAnchorItem)) {
            QAdLog.i(TAG, "handleMidVideoAd, params is not AdAnchorItem");
            return;
        }

        // A mid ad is only created when no other video ad is active. Otherwise the anchor item is
        // dropped.
        if (mQAdBaseVideoImpl == null) {
            QAdLog.i(TAG, "handleMidVideoAd, create new mid impl");
            QAdMidVideoImpl midVideoImpl = new QAdMidVideoImpl(mContext, mDisplayView);
            midVideoImpl.updateVideoInfo(mQAdVideoInfo);
            midVideoImpl.updateUserInfo(mQAdUserInfo);
            midVideoImpl.updateDefinition(mDefinition);
            midVideoImpl.setOutputMute(mIsOutputMute);
            midVideoImpl.setQAdMgrListener(this);
            midVideoImpl.setVideoAdFinishListener(this);
            midVideoImpl.loadAd((AdAnchorItem) eventContext);
            mQAdBaseVideoImpl = midVideoImpl;
        }
    }

    /**
     * Checked by every ad-creation path. release() nulls mContext, so after release no new ads are
     * created.
     */
    private synchronized boolean isParamsValid() {
        return mQAdUserInfo != null
                && mQAdVideoInfo != null
                && mContext != null;
    }

    private synchronized void release() {
        QAdLog.i(TAG, "release");

        // Clearing the context makes isParamsValid false for all later events, and the released
        // flag stops the UI-thread task from restoring a context.
        mContext = null;
        mIsReleased = true;

        QAdBaseVideoImpl baseVideoImpl = mQAdBaseVideoImpl;
        if (baseVideoImpl != null) {
            // The current ad is detached, not closed, and mQAdBaseVideoImpl keeps its reference.
            baseVideoImpl.setQAdMgrListener(null);
            baseVideoImpl.setVideoAdFinishListener(null);
        }

        mQAdFrameAgManager.setQAdMgrListener(null);
        mHLSAdImpl.setQAdMgrListener(null);
    }

    /**
     * 视频广告结束的回调
     * @param videoAdType
     */
    @Override
    public synchronized void onVideoAdFinish(int videoAdType) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onVideoAdFinish, adType = ").append(videoAdType);
        QAdLog.i(TAG, sb.toString());
        StringOptimizer.recycleStringBuilder(sb);

        // An ad finishing with type 4 releases the whole manager. In every case the slot is
        // cleared below, so another ad can be created.
        if (videoAdType == 4) {
            release();
        }

        mQAdBaseVideoImpl = null;
    }
}
