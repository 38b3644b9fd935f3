package com.tencent.qqlive.report;

/**
 * One step of an ad request's monitor report: ad type, step number, whether the ad was empty and
 * the error code.
 */
public class QAdReportStepInfo {
    public int mAdType;
    public int mAdReportStep;
    public boolean mIsEmptyAd;
    public int mErrCode;

    public QAdReportStepInfo(int adType, int step, boolean isEmptyAd) {
        this.mAdType = adType;
        this.mAdReportStep = step;
        this.mIsEmptyAd = isEmptyAd;
    }

    public QAdReportStepInfo(int adType, int step, boolean isEmptyAd, int errCode) {
        this(adType, step, isEmptyAd);
        this.mErrCode = errCode;
    }
}
