/*
 * Exposure checker variant that keeps the stream runnable it creates and, in onBeforeNormalCheck,
 * pushes its in-screen flag into that runnable; the flag defaults to true. The old-valid runnable
 * it builds always gets reportOriginal as false, whatever the caller passes.
 */
package com.tencent.qqlive.qadexposure;

import com.tencent.qqlive.protocol.pb.AdExposureType;

public class DetailExposureChecker extends ExposureChecker {

    private boolean mCheckInScreen = true;
    private StreamExposureRunnable mStreamRunnable;

    public DetailExposureChecker(ExposureOrder order, boolean emptyReport, AdExposureType adType, int reportType, QAdExposure.QAdExposureListener listener) {
        super(order, emptyReport, adType, reportType, listener);

    }

    public void setCheckInScreen(boolean checkInScreen) {
        this.mCheckInScreen = checkInScreen;
    }

    @Override
    protected void onBeforeNormalCheck() {
        // Before onCreateRunnable has run there is no runnable yet, so the flag waits in the
        // field.
        if (mStreamRunnable != null){
            mStreamRunnable.setCheckInScreen(mCheckInScreen);
        }
    }

    @Override
    protected ExposureRunnable onCreateRunnable(float ratio, boolean targetValid, boolean reportOriginal, ExposureRunnable.ExposureRunnableListener listener) {
        mStreamRunnable = new StreamExposureRunnable(ratio, targetValid, reportOriginal, listener);
        return mStreamRunnable;
    }

    @Override
    protected ExposureRunnable onCreateOldValidExposureRunnable(float ratio, boolean targetValid, boolean reportOriginal, ExposureRunnable.ExposureRunnableListener listener) {
        return new OldValidExposureRunnable(ratio, targetValid, false, listener);
    }
}
