/*
 * Handles a click on an ad whose action opens the split landing page. It first records a funnel
 * step, then starts AdSplitPageActivity with the AdSplitPageParams already stored on the core
 * action info, and finally reports the jump click. When no params were prepared, the click stops
 * after the funnel report: no page opens and no jump is reported.
 */
package com.tencent.qqlive.qadreport.adaction.splitpageaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqlive.qadcommon.split_page.AdSplitPageActivity;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;

public class QAdSplitPageActionHandler extends QAdActionHandler {
    private static final String TAG = "QAdSplitPageActionHandler";
    public QAdSplitPageActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo buttonReport, ReportListener adClickListener) {
        QAdLog.i(TAG, "doClick");
        // Reported before the params check, so this step is logged even when the page cannot open.
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(16,
                buttonReport);
        if (qadCoreActionInfo.adSplitPageParams == null) {
            QAdLog.w(TAG, "doClick, adSplitPageParams is null.");
            return;
        }
        AdSplitPageParams params = qadCoreActionInfo.adSplitPageParams;
        QAdLog.i(TAG, "doJumpSplitPage, params=" + params.toString());
        Intent intent = new Intent(mContext, AdSplitPageActivity.class);
        intent.putExtra("param_ad_split_params", params);
        // Android rejects starting an activity from a non-Activity context unless the new-task
        // flag is set.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        // Sent after the launch. The extra report params are passed only for a standard click
        // report, and null is passed otherwise.
        QAdReporter.reportJumpSplitPageClickEvent(params,
                Utils.getScreenOrientation(mContext),
                buttonReport instanceof QAdStandardClickReportInfo ? ((QAdStandardClickReportInfo) buttonReport).getOtherReportParams() : null);
    }
}
