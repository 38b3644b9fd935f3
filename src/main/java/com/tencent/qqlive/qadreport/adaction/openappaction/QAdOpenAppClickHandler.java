/*
 * Turns action-handler events for an ad order into click effect reports. onEvent passes each event
 * to handleEffectReport, which builds a report from the stored order item and the event. It then
 * sends that report through the shared reporter helper, using the local click id carried in the
 * event's message. Events whose message is not a QADClickAdReportResponseInfo, or whose local
 * click id is -1, are not reported.
 */
package com.tencent.qqlive.qadreport.adaction.openappaction;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdPositionItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.ActionHandlerEvent;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadutils.QAdClickEffectReporterHelper;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdOpenAppClickHandler implements QAdActionHandler.IActionHandlerEventListener {

    private static final String TAG = "QAdOpenAppClickHandler";

    /**
     * Order whose id, action and position go into every report; it is set once, in a constructor.
     */
    private AdOrderItem mAdOrderItem;

    QAdOpenAppClickHandler(AdOrderItem adOrderItem) {
        mAdOrderItem = adOrderItem;
    }

    /**
     * Wraps the loose order fields in a fresh AdOrderItem, so reporting works the same as with the
     * package-private constructor.
     */
    public QAdOpenAppClickHandler(String orderId, AdAction adAction, AdPositionItem adPositionItem) {
        mAdOrderItem = new AdOrderItem();
        mAdOrderItem.orderId = orderId;
        mAdOrderItem.adAction = adAction;
        mAdOrderItem.positionItem = adPositionItem;
    }

    @Override
    public void onEvent(ActionHandlerEvent event) {
        handleEffectReport(event);
    }

    /**
     * 处理点击效果上报
     */
    private void handleEffectReport(ActionHandlerEvent event) {
        if (mAdOrderItem != null) {
            QAdStandardClickEffectReportInfo reportInfo = createClickEffectReportInfo(mAdOrderItem, event);
            // The instanceof check guards the cast below; a null event or a message of another
            // type ends here without a report.
            if (event != null && event.getMessage() instanceof QADClickAdReportResponseInfo) {
                int clickId = ((QADClickAdReportResponseInfo) event.getMessage()).localClickId;
                // A local click id of -1 means there is none, so no report is sent.
                if (clickId != -1) {
                    QAdClickEffectReporterHelper.getInstance().reportEffect(reportInfo, clickId);
                }
            }
        }
    }

    /**
     * Returns null when the order or event is null, when the event id is not one of the four
     * mapped ids, or when the message can't be cast. For example, event id 7 with a message whose
     * clickId is set gives a report with action id 195 and that click id.
     */
    private static QAdStandardClickEffectReportInfo createClickEffectReportInfo(AdOrderItem orderItem, ActionHandlerEvent event) {
        QAdStandardClickEffectReportInfo reportInfo = null;
        if (orderItem != null && event != null) {
            String actionId = null;
            // Map the handler event id to the click effect action id
            switch (event.getId()) {
                case 6:
                    actionId = "196";
                    break;
                case 7:
                    actionId = "195";
                    break;
                case 8:
                    actionId = "191";
                    break;
                case 19:
                    actionId = "187";
                    break;
                default:
                    QAdLog.e(TAG, "ActionHandlerEventConst type error");
                    return null;
            }

            String clickId = null;
            try {
                // A message of another type throws ClassCastException here, which is caught below;
                // a null message leaves clickId null.
                QADClickAdReportResponseInfo eventMessage = (QADClickAdReportResponseInfo) event.getMessage();
                if (eventMessage != null) {
                    clickId = eventMessage.clickId;
                }
            } catch (Exception e) {
                QAdLog.e(TAG, "QADClickAdReportResponseInfo type error");
                return null;
            }

            // Builds a debug log line of the order, action and click ids from a pooled builder.
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("[SPA][EffectReport] orderID:").append(orderItem.orderId).append(" actionID:").append(actionId).append(" clickID:").append(clickId);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(TAG, sb.toString());

            reportInfo = QAdStandardClickEffectReportInfo.createClickReportInfo(orderItem, actionId, clickId);

        }
        return reportInfo;
    }

}
