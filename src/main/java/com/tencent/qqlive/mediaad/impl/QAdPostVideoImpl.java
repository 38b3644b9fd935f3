/*
 * Post-roll ad that builds its requests through QAdPostrollController and waits for the main video
 * to finish before playing. handleVideoComplete sets the completion flag. If the request status is
 * still 0 or 1, the request is treated as timed out. Otherwise, when the player is ready, it
 * reports the first-prepared funnel and goes through handleAdPlayerPrepared. That method passes to
 * the base class only when both the flag is set and the player is ready, so a prepared event that
 * arrives early is ignored and picked up at completion.
 */
package com.tencent.qqlive.mediaad.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.mediaad.controller.QAdPostrollController;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * 后贴片广告。
 * 
 */
public class QAdPostVideoImpl extends QAdNormalVideoImpl {

    /**
     * Set only by handleVideoComplete and never cleared in this class.
     */
    private boolean mIsVideoComplete = false;    // 正片视频是否播放完毕

    /**
     * 构造函数
     */
    public QAdPostVideoImpl(Context context, ViewGroup parentView) {
        super(context, parentView);
        mQAdVideoController = new QAdPostrollController(context);
        mQAdVideoController.setAdListener(this);
    }

    @Override
    protected AdInsideVideoRequest makeRequest() {
        return QAdVideoHelper.makeAdInsideVideoRequest(
                mContext,
                mQAdVideoInfo,
                mDefinition,
                mQAdUserInfo,
                mQAdVideoController.getRequestId(),
                2, false);
    }

    @Override
    public int getAdType() {
        return 4;
    }

    /*************************************
     * player data response handler
     *************************************/

    @Override
    synchronized public void handleVideoComplete() {
        mIsVideoComplete = true;
        // Status 0 or 1 is taken as the request not having produced a playable ad by the time the
        // main video ends.
        if (mQAdVideoStatus == 0
                || mQAdVideoStatus == 1) {
            QAdLog.i(TAG, "handleVideoComplete, request time out");
            handleAdRequestTimeout();
        } else if (mIsVideoComplete && mQAdPlayerManager.isReadyToPlay()) {
            QAdLog.i(TAG, "handleVideoComplete, ready to play");
            // 第一次可以准备播放。
            reportFirstPreparedFunnel();
            handleAdPlayerPrepared();
        }
    }
    /*************************************
     * ad player event related
     *************************************/
    @Override
    synchronized protected void handleAdPlayerPrepared() {
        QAdLog.i(TAG, "handleAdPlayerPrepared in subclass 1, mIsVideoComplete = " + mIsVideoComplete);
        if (mIsVideoComplete && mQAdPlayerManager.isReadyToPlay()){
            QAdLog.i(TAG, "handleAdPlayerPrepared in subclass 2, call super handleAdPlayerPrepared");
            super.handleAdPlayerPrepared();
        }
    }

    @Override
    protected void handleError101() {
        ((QAdPostrollController)mQAdVideoController).informVideoFinished();

    }
}
