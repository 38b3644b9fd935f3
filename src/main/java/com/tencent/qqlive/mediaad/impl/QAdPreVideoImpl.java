/*
 * Pre-roll ad that arms a load timeout on its own HandlerThread before running the base loadAd.
 * When the timeout fires while the status is 1, 2 or 3, it calls handleAdRequestTimeout so the
 * main video can play. The thread is shut down after the timeout runs, when the ad player is
 * prepared, or on release. mHandlerLock guards creating and clearing the thread and handler
 * together.
 */
package com.tencent.qqlive.mediaad.impl;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;

import com.tencent.qqlive.mediaad.controller.QAdPrerollController;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

public class QAdPreVideoImpl extends QAdNormalVideoImpl {

    /**
     * Created lazily together with mHandler and cleared together with it; both are null when no
     * timeout is armed.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    private Object mHandlerLock = new Object();

    /**
     * 构造函数
     */
    public QAdPreVideoImpl(Context context, ViewGroup parentView) {
        super(context, parentView);
        mQAdVideoController = new QAdPrerollController(context);
        mQAdVideoController.setAdListener(this);
    }

    /**
     * 加载前贴片广告。
     */
    @Override
    public void loadAd() {

        // 启动超时timer
        checkTimeout();

        // The timeout is armed first, so it also covers the time spent in the base load.
        super.loadAd();
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    protected AdInsideVideoRequest makeRequest() {
        return QAdVideoHelper.makeAdInsideVideoRequest(
                mContext,
                mQAdVideoInfo,
                mDefinition,
                mQAdUserInfo,
                mQAdVideoController.getRequestId(),
                1, true);
    }

    @Override
    protected boolean isBlackBackGround() {
        return true;
    }

    @Override
    protected void handleError101() {
        mQAdVideoController.informVideoPlayed();

    }

    @Override
    public void release() {
        super.release();
        closeHandlerThread();
    }

    @Override
    protected void handleAdPlayerPrepared() {
        // Quitting the looper drops the pending timeout runnable, so an ad that is already
        // prepared is not timed out afterwards.
        closeHandlerThread();
        // 上报预加载资源展示一次的漏斗。
        reportFirstPreparedFunnel();
        super.handleAdPlayerPrepared();
    }

    private void checkTimeout() {
        synchronized (mHandlerLock) {
            QAdLog.i(TAG, "checkTimout");
            ensureHandlerThread();
            // The config interval is in seconds; for example, 5 gives 5000 ms.
            int timeOutMs = getTimeout();
            // mHandler stays null if thread creation failed with OutOfMemoryError; in that case no
            // timeout is armed.
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QAdLog.i(TAG, "execute timeout runnable, begin to check is timeout or not");
                        // The status is read once on the handler thread when the delay ends.
                        int status = mQAdVideoStatus;
                        if (status == 1
                                || status == 2
                                || status == 3) {
                            // 前贴片超过加载时间，直接播放正片
                            QAdLog.i(TAG, "execute timeout runnable, handleAdRequestTimeout");
                            handleAdRequestTimeout();
                        }
                        // The thread shuts itself down after the check; a later loadAd creates a
                        // new one.
                        closeHandlerThread();
                    }
                }, timeOutMs);
            }
        }
    }

    private int getTimeout() {
        int timeOutMs = QAdInsideConfigHelper.getLoadAdTimeoutInterval() * 1000;
        // Play type 3 uses the separate offline timeout interval instead.
        if (mQAdVideoInfo != null && mQAdVideoInfo.getPlayType() == 3) {
            timeOutMs = QAdInsideConfigHelper.getOfflineLoadAdTimeoutInterval() * 1000;
        }
        return timeOutMs;
    }

    private void ensureHandlerThread(){
        synchronized (mHandlerLock) {
            try {
                if (mHandlerThread == null) {
                    QAdLog.i(TAG, "ensureHandlerThread, create new handlerThread");
                    mHandlerThread = new HandlerThread("PreVideoAdTimeoutChecker");
                    mHandlerThread.start();
                    mHandler = new Handler(mHandlerThread.getLooper());
                }
            } catch (OutOfMemoryError e){
                QAdLog.e(TAG, e.toString());
            }
        }
    }

    private void closeHandlerThread(){
        synchronized (mHandlerLock) {
            if (mHandlerThread != null) {
                QAdLog.i(TAG, "closeHandlerThread");
                // quit discards any runnable still queued, which cancels a pending timeout.
                mHandlerThread.quit();
                mHandlerThread = null;
                mHandler = null;
            }
        }
    }
}
