/*
 * Makes ExposureChecker build a StreamExposureRunnable, keeps a reference to it, and passes the
 * in-screen flag to it before each normal check. It always reports the old algorithm.
 */
package com.tencent.qqlive.qadexposure;

import com.tencent.qqlive.protocol.pb.AdExposureType;

import java.util.Map;

/**
 * 信息流广告曝光检测类，可通过setCheckInScreen关闭屏幕内判断
 */
public class StreamExposureChecker extends ExposureChecker {

    //是否做屏幕内判断，默认为true
    private boolean mCheckInScreen = true;
    /**
     * Null until onCreateRunnable runs, so the flag is held in mCheckInScreen and only forwarded
     * later.
     */
    private StreamExposureRunnable mStreamRunnable;

    public void setCheckInScreen(boolean checkInScreen){
        mCheckInScreen = checkInScreen;
    }

    @Override
    protected void onBeforeNormalCheck() {
        // If no runnable exists yet, nothing is forwarded. The stored flag is pushed on a later
        // call instead.
        if(mStreamRunnable != null){
            mStreamRunnable.setCheckInScreen(mCheckInScreen);
        }
    }

    public StreamExposureChecker(ExposureOrder order, boolean orderByCollectName, AdExposureType adExposureType, int id, QAdExposure.QAdExposureListener exposureListener){
        super(order, orderByCollectName, adExposureType, id, exposureListener);
    }

    @Override
    protected boolean isNewAlgorithm(Map<String,String> params){
        // Returns false for any params, including null.
        return false;
    }

    @Override
    protected ExposureRunnable onCreateRunnable(float minAreaRatio, boolean orderByCollectName, boolean exposureRepeat, ExposureRunnable.ExposureRunnableListener listener) {
        // Replaces any earlier reference, so only the latest runnable receives the flag.
        mStreamRunnable = new StreamExposureRunnable(minAreaRatio, orderByCollectName, exposureRepeat, listener);
        return mStreamRunnable;
    }
}
