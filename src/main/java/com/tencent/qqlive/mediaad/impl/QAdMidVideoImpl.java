/*
 * Loads a mid-roll ad at an anchor item through QAdMidrollController, then puts a countdown before
 * the ad plays once the ad player is prepared. The countdown is a chain of 200 ms ticks posted to
 * ThreadManager. Each tick subtracts 200 ms, updates the optional countdown view and
 * mIQAdMgrListener, and posts the next tick. When the time reaches zero, it calls
 * handleAdPlayerPrepared again, which then hands off to the base class. An application-wide
 * activity lifecycle callback pauses the chain when the ad's activity stops and restarts it on
 * resume. release pauses the chain, closes the view and unregisters the callback.
 */
package com.tencent.qqlive.mediaad.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.mediaad.controller.QAdMidrollController;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.view.QAdCountView;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.utility.BaseActivityLifecycleCallbacks;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdInsideConfigHelper;
import com.tencent.qqlive.utils.ThreadManager;

public class QAdMidVideoImpl extends QAdBaseVideoImpl {

    /**
     * 为true时创建并使用内部实现的mid广告倒计时view
     */
    private boolean mUseOwnMidAdCountDownView = false;

    /**
     * 中插广告倒计时
     */
    private QAdCountView mAdCountdownView;

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallback;

    /**
     * Remaining countdown in milliseconds, read from a config value in seconds; for example, 5
     * gives 5000 ms, which is 25 ticks. It is only ever decreased, so once it reaches zero or
     * below it stays there.
     */
    private long mMidPlayCountdownTimes = QAdInsideConfigHelper.getMidrollCountDownDuration() * 1000L;

    /**
     * Set by pauseCountDown and cleared by startCountDown. A tick that runs while it is set ends
     * the chain without posting another tick.
     */
    private boolean mIsPausedCountdown = false;

    /**
     * True while a tick is posted but has not run yet. It stops startCountDown from starting a
     * second parallel chain, for example when a resume arrives while a tick is already waiting.
     */
    private boolean mIsCountDownTickPending = false;

    /**
     * Set on the first tick that still has time left and never reset. The start notification and
     * the view creation in startCountDownFirstTime therefore happen once per instance.
     */
    private boolean mIsCountDownFirstStart = false;

    public QAdMidVideoImpl(Context context, ViewGroup parentView) {
        super(context, parentView);
        mQAdVideoController = new QAdMidrollController(context);
        mQAdVideoController.setAdListener(this);
    }

    /**
     * 加载中插广告。
     *
     * @param item 加载中插广告所需要的锚点信息。
     */
    synchronized public void loadAd(AdAnchorItem item) {
        // Request-begin is signalled before the null checks, so an early exit still pairs it with
        // notifyAdComplete.
        notifyAdRequestBegin();
        if (mQAdUserInfo != null && mQAdVideoInfo != null && item != null) {
            AdInsideVideoRequest request = makeRequest();

            // Status 1 marks the request as in flight.
            mQAdVideoStatus = 1;

            // 更新sdk config
            QAdVideoHelper.setQAdConfig(mQAdUserInfo);

            mQAdVideoController.updateMonitorReport(request, mQAdVideoInfo.getVideoDuration());

            // A null ErrorCode means the ad may be requested. Otherwise the code is reported as
            // DP3 and the failure is passed to the listener instead of requesting.
            ErrorCode errorCode = mQAdVideoController.checkShouldLoadAd();
            if (errorCode == null) {
                QAdLog.i(TAG, "loadAd, ready to request");
                ((QAdMidrollController) mQAdVideoController).loadAd(request, item);
            } else {
                QAdLog.i(TAG, "loadAd, not need to show ad");
                mQAdVideoController.reportDP3IfNotRequestAd(errorCode.getCode());
                mQAdVideoController.notifyFailed(errorCode);
            }
        } else {
            QAdLog.i(TAG, "loadAd, params is null, mQAdUserInfo = "
                    + mQAdUserInfo + ", mQAdVideoInfo = " + mQAdVideoInfo
                    + ", mDefinition = " + mDefinition);
            notifyAdComplete();
        }
    }

    @Override
    public int getAdType() {
        return 3;
    }

    /*************************************
     * ad player event related
     *************************************/
    @Override
    synchronized protected void handleAdPlayerPrepared() {
        // 倒计时未完成，不进入准备播放状态
        if (mMidPlayCountdownTimes > 0) {
            // While time remains, each prepared event starts the countdown and registers the
            // lifecycle callback. Both calls guard against duplicates, through the pending flag
            // and the null-callback check.
            QAdLog.i(TAG, "handleAdPlayerPrepared, in subclass 1");
            startCountDown();
            registerActivityLifecycleCallback();
        } else if (mMidPlayCountdownTimes <= 0 && mQAdPlayerManager.isReadyToPlay()){ //倒计时完成，且baseImpl已经准备完毕
            QAdLog.i(TAG, "handleAdPlayerPrepared, in subclass 2");
            super.handleAdPlayerPrepared();
        }
    }

    @Override
    public void release() {
        super.release();
        // Pausing ends the chain: a tick that is already posted still runs, clears the pending
        // flag and returns without posting another.
        pauseCountDown();
        closeCountDownView();
        unregisterActivityLifecycleCallback();
    }

    @Override
    protected AdInsideVideoRequest makeRequest() {
        return QAdVideoHelper.makeAdInsideVideoRequest(mContext,
                                        mQAdVideoInfo, mDefinition,
                                        mQAdUserInfo,
                                        mQAdVideoController.getRequestId(),
                                        4, false);
    }

    /**
     * 更新播放容器。
     *
     * @param parentView 更新后的播放容器。
     */
    @Override
    synchronized public void updatePlayerView(ViewGroup parentView) {
        QAdLog.i(TAG, "updatePlayerView");
        this.mParentView = parentView;
        // The countdown view is rebuilt on the new parent; createAndAddCountDownView only builds
        // one when mUseOwnMidAdCountDownView is true.
        closeCountDownView();
        createAndAddCountDownView();
        super.updatePlayerView(parentView);
    }

    /**
     * Each call queues one tick 200 ms later unless one is already queued, and each tick queues
     * the next. Clearing the pause
     * flag here is what lets a resumed chain run.
     */
    synchronized private void startCountDown() {
        QAdLog.i(TAG, "startCountDown");
        mIsPausedCountdown = false;
        if (mIsCountDownTickPending) {
            return;
        }
        mIsCountDownTickPending = true;
        ThreadManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                handleCountDown();
            }
        }, 200L);
    }

    synchronized private void pauseCountDown() {
        QAdLog.i(TAG, "pauseCountDown");
        mIsPausedCountdown = true;
    }

    synchronized private void handleCountDown() {
        mIsCountDownTickPending = false;
        if (mIsPausedCountdown) {
            QAdLog.i(TAG, "handleCountDown, pause count down");
            return;
        }

        // 更新中间广告倒计时的成员变量
        mMidPlayCountdownTimes = mMidPlayCountdownTimes - 200L;

        if (mMidPlayCountdownTimes > 0) {
            // 1.处理计数，通知client显示相关的计数时间
            long countdown;
            // The reported value is the remaining milliseconds, raised to 1000 once under a second
            // remains; for example, 600 ms left is shown as 1000.
            if (mMidPlayCountdownTimes >= 1000) {
                countdown = (int) mMidPlayCountdownTimes;
            } else {
                countdown = 1000L;
            }

            // 2.首次开始计数
            if (!mIsCountDownFirstStart) {
                // The first tick reports the value after its subtraction, for example 4800 rather
                // than 5000.
                startCountDownFirstTime(countdown);
            }

            // 3.更新倒计时
            if (mAdCountdownView != null) {
                mAdCountdownView.setCountDown((int)(countdown));
            }

            // 4.通知client倒计时的进度
            if (mIQAdMgrListener != null) {
                mIQAdMgrListener.onMidAdCountDown(getAdType(),
                                                  countdown,
                                                  mAllAdDuration);
            }

            // 5.继续定时任务，直到倒计时结束
            startCountDown();
        } else {
            QAdLog.i(TAG, "handleCountDown, mid ad count down complete");
            // At zero or below, the view and lifecycle callback are removed and completion is
            // signalled. The re-entry into handleAdPlayerPrepared then takes its second branch. If
            // the player is not ready yet, a later prepared event does the same.
            closeCountDownView();
            unregisterActivityLifecycleCallback();
            if (mIQAdMgrListener != null) {
                mIQAdMgrListener.onMidAdCountDownCompletion(getAdType());
            }

            // 倒计时结束后，处理广告资源的播放
            handleAdPlayerPrepared();
        }
    }

    synchronized private void startCountDownFirstTime(long countDown) {
        QAdLog.i(TAG, "startCountDownFirstTime");
        mIsCountDownFirstStart = true;

        if (mIQAdMgrListener != null) {
            mIQAdMgrListener.onMidAdCountDownStart(getAdType(),
                                                   countDown,
                                                   mAllAdDuration);
        }

        createAndAddCountDownView();

    }

    synchronized private void createAndAddCountDownView() {
        // A view is created only when the own-view flag is on and a parent exists. The new view
        // replaces the field reference.
        if (mUseOwnMidAdCountDownView && mParentView != null){
            QAdLog.i(TAG, "createAndAddCountDownView");
            mAdCountdownView = new QAdCountView(mContext);
            mAdCountdownView.attachTo(mParentView);
        }
    }

    synchronized private void closeCountDownView() {
        if (mAdCountdownView != null) {
            QAdLog.i(TAG, "closeCountDownView");
            mAdCountdownView.close();
            mAdCountdownView = null;
        }
    }

    synchronized private void registerActivityLifecycleCallback() {
        // Registered at most once, on the application context from QADUtilsConfig, so events from
        // every activity arrive; the handlers filter them by identity with mContext.
        if (mParentView != null && mActivityLifecycleCallback == null) {
            QAdLog.i(TAG, "registerActivityLifecycleCallback");
            mActivityLifecycleCallback = new BaseActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    handleActivityForeground(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    handleActivityBackground(activity);
                }
            };
            QADUtilsConfig.getAppContext().registerActivityLifecycleCallbacks(mActivityLifecycleCallback);
        }
    }

    synchronized private void unregisterActivityLifecycleCallback() {
        if (mActivityLifecycleCallback != null) {
            QAdLog.i(TAG, "unregisterActivityLifecycleCallback");
            QADUtilsConfig.getAppContext().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallback);
            mActivityLifecycleCallback = null;
        }
    }

    private void handleActivityBackground(Activity activity) {
        // Only the activity that is the same object as mContext pauses the countdown; other
        // activities stopping have no effect.
        if (activity == mContext) {
            QAdLog.i(TAG, "handleActivityBackground, ad activity background, call pauseCountDown");
            pauseCountDown();
        }
    }

    private void handleActivityForeground(Activity activity) {
        if (activity == mContext) {
            QAdLog.i(TAG, "handleActivityForeground, ad activity foreground, call startCountDown");
            // startCountDown clears the pause and does not queue a second tick if one is still
            // pending.
            startCountDown();
        }
    }
}
