/*
 * Turns open-app action events into click-effect reports for one ad order, as a listener on an
 * action handler. Each event id that is handled maps to an action-type code, and the event message
 * supplies the click id. The report is then built from the order item given at construction and
 * sent without a listener.
 */
package com.tencent.qqlive.qadreport.adaction.openappaction;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.ActionHandlerEvent;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * 用于深度链接唤起app后，发送点击效果的上报
 */
public class QAdDeepLinkOpenAppClickHandler implements QAdActionHandler.IActionHandlerEventListener {

    private static final String TAG = "QAdDeepLinkOpenAppClickHandler";
    /**
     * Set once by the constructor; when it is null, every event is ignored.
     */
    private AdOrderItem mAdOrderItem;

    /**
     * Package-private, so only classes in this package can attach this listener.
     */
    QAdDeepLinkOpenAppClickHandler(AdOrderItem adOrderItem) {
        mAdOrderItem = adOrderItem;
    }


    @Override
    public void onEvent(ActionHandlerEvent event) {
        handleEffectReport(event);
    }

    private void handleEffectReport(ActionHandlerEvent event) {
        if (mAdOrderItem != null) {
            QAdStandardClickEffectReportInfo clickEffectReportInfo = createClickEffectReportInfo(mAdOrderItem, event);
            if (clickEffectReportInfo != null) {
                // It is sent with a null listener, so the outcome of the report is not observed.
                clickEffectReportInfo.sendReport(null);
            }
        }
    }

    private static QAdStandardClickEffectReportInfo createClickEffectReportInfo(AdOrderItem adOrderItem, ActionHandlerEvent event) {
        QAdStandardClickEffectReportInfo clickEffectReportInfo = null;
        if (adOrderItem == null || event == null) {
            return clickEffectReportInfo;
        }

        String type = null;
        String clickId = null;

        // Only ids 6, 7, 8 and 19 produce a report. For example, event id 7 gives type "195". Any
        // other id is logged and yields null, so nothing is sent.
        switch (event.getId()) {

            case 6:
                type = "196";
                break;
            case 7:
                type = "195";
                break;
            case 8:
                type = "191";
                break;
            case 19:
                type = "187";
                break;
            default:
                QAdLog.e(TAG, "ActionHandlerEventConst type error");
                return clickEffectReportInfo;
        }


        try {
            // A message of another type throws ClassCastException, which is caught below and
            // suppresses the report. A null message passes through and leaves clickId null.
            QADClickAdReportResponseInfo clickAdReportResponseInfo = (QADClickAdReportResponseInfo) event.getMessage();
            if (clickAdReportResponseInfo != null) {
                clickId = clickAdReportResponseInfo.clickId;
            }
        } catch (Exception e) {
            QAdLog.e(TAG, "QADClickAdReportResponseInfo type error");
            return clickEffectReportInfo;
        }

        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("[SPA][EffectReport] orderID:").append(adOrderItem.orderId)
                .append(" actionID:").append(type)
                .append(" clickID:").append(clickId);
        StringOptimizer.recycleStringBuilder(sb);

        QAdLog.d(TAG, sb.toString());
        // The report is built even when clickId is still null.
        clickEffectReportInfo = QAdStandardClickEffectReportInfo.createClickReportInfo(adOrderItem, type, clickId);
        return clickEffectReportInfo;
    }

}
