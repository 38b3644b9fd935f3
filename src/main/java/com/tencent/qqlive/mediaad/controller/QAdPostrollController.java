/*
 * Handles post-roll video ads on top of the normal video controller: it sets the ad type to 4,
 * checks whether to load and sends a funnel report when the check refuses, and reacts when the
 * main video finishes. The reaction depends on whether the ad request is still pending or has
 * ended with error code 101.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.view.QAdBaseVideoView;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.video_ad.QAdVideoFunnelReport;
import com.tencent.qqlive.util.adloadchecker.QAdLoadCheckerFactory;

/**
 * 后贴 看广告；
 */
public class QAdPostrollController extends QAdNormalVideoController {

    public QAdPostrollController(Context context) {
        super(context);
        TAG = "QAdPostrollController";
    }

    public void informVideoFinished() {
        if (!mIsAdLoadingFinished) {//adinterface请求中，整个播放器完成，正在请求后贴
            // The main video ended while the post-roll request is still pending, so the ad is
            // skipped with a request-timeout cause.
            informAdSkipped(QAdBaseVideoView.SkipCause.REQUEST_TIMEOUT);
        } else if (mErrorCode != null && mErrorCode.getCode() == 101) {
            // Loading finished with error 101: an empty report is sent and the controller is
            // destroyed. Any other outcome leaves it alone.
            doEmptyReport(true);
            destroy();
        }
    }

    @Override
    protected void setAdType() {
        mAdType = 4;
    }

    @Override
    public ErrorCode checkShouldLoadAd() {
        ErrorCode errorCode = QAdLoadCheckerFactory.buildLoadCheckerWithAdType(4).check(this.mContext, this.mRequestInfo);
        if (errorCode != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("[CHECK][LOADAD] 不请求广告错误码：");
            sb.append(errorCode.getCode());
            sb.append("MSG;");
            sb.append(errorCode.getMsg());
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(this.TAG, sb.toString());
            // Unlike the load check, this also sends a before-request funnel report with the
            // refusal reason.
            QAdVideoFunnelReport.doBeforeRequestReport(mRequestInfo, errorCode);
        }
        return errorCode;
    }

}
