/*
 * Exposure runnable whose in-screen test can be turned off. With the flag on, it defers to
 * ExposureRunnable. With it off, it only requires a non-null view whose own visibility is VISIBLE.
 */
package com.tencent.qqlive.qadexposure;

import android.graphics.Rect;
import android.view.View;

public class StreamExposureRunnable extends ExposureRunnable{

    //是否做屏幕内判断，不做时只要求视图可见，默认为true
    private boolean mCheckInScreen = true;

    public void setCheckInScreen(boolean checkInScreen){
        mCheckInScreen = checkInScreen;
    }

    public StreamExposureRunnable(float minAreaRatio, boolean trackingPoint, boolean exposureRepeat, ExposureRunnableListener listener) {
        super(minAreaRatio, trackingPoint, exposureRepeat, listener);
    }

    @Override
    protected boolean onCheckViewInScreen(View rootView, Rect rect, boolean mFullScreen){
        boolean checkResult;
        if(mCheckInScreen) {
            checkResult = super.onCheckViewInScreen(rootView, rect, mFullScreen);
        } else {
            if(rootView != null && rect != null){
                // Still fills rect with the view's global visible bounds so callers reading rect
                // get a value. The returned boolean is ignored.
                rootView.getGlobalVisibleRect(rect);
            }
            // A VISIBLE view passes even when it is wholly off screen or hidden by a parent.
            checkResult = rootView != null && rootView.getVisibility() == View.VISIBLE;
        }
        return checkResult;
    }
}
