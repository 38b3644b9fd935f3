/*
 * Sends one MTA user event recording the step at which a pause ad's display was lost. When
 * available, the order's id, report key and report params go with it.
 */
package com.tencent.qqlive.mediaad.view.widget;

import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdWidgetMTAReport{
    private static final String TAG = QAdWidgetMTAReport.class.getSimpleName();
    /**
     * 上报暂停广告曝光控制逻辑的MTA数据
     * @param adOrderItem
     * @param displayLossStep
     */
    public static void doControllerStepReport(AdOrderItem adOrderItem, String displayLossStep) {
        QAdLog.d(TAG, "[TYPE]doControllerStepReport");
        // A null or empty step means nothing is reported.
        if (!TextUtils.isEmpty(displayLossStep)) {

            String adId = null;
            String adReportKey = null;
            String adReportParams = null;
            // All three fields stay null unless the order, its action and the action report are
            // all present; adId depends on this check as well.
            if (adOrderItem != null && adOrderItem.adAction != null && adOrderItem.adAction.actionReport != null) {
                adId = adOrderItem.orderId;
                adReportKey = adOrderItem.adAction.actionReport.adReportKey;
                adReportParams = adOrderItem.adAction.actionReport.adReportParams;
            }
            // Exceptions from the report call are logged and not rethrown to the caller.
            try {
                QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdControllerStepReport","adId", adId, "displayLossStep", displayLossStep, "adReportKey",
                        adReportKey, "adReportParams", adReportParams);

            } catch (Exception e) {
                QAdLog.e(TAG, e.getMessage());
            }
        }

    }

}
