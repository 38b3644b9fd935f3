/*
 * Listens to action handler events for feed ads and turns certain click events into a click effect
 * report for the ad order given at construction. onEvent maps the event id to an action type
 * string, builds report info from the order item and the click id in the event message, then hands
 * it to the shared effect reporter with the local click id.
 */
package com.tencent.qqlive.qadreport.adaction.baseaction;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadreport.adaction.openappaction.QADClickAdReportResponseInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadutils.QAdClickEffectReporterHelper;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * 所有信息流类型的广告点击处理
 */
public class QAdFeedClickHandler implements QAdActionHandler.IActionHandlerEventListener {
    public static final String TAG = "QAdFeedClickHandler";
    /**
     * May be null, in which case no report is attempted.
     */
    private AdOrderItem mAdOrderItem;

    public QAdFeedClickHandler(AdOrderItem adOrderItem) {
        mAdOrderItem = adOrderItem;
    }

    @Override
    public void onEvent(ActionHandlerEvent event) {
        // Every event goes through the effect report path; events that do not match are filtered
        // inside it.
        handleEffectReport(event);
    }

    /**
     * 处理监测数据上报
     */
    private void handleEffectReport(ActionHandlerEvent event) {
        if (mAdOrderItem != null) {
            final QAdStandardClickEffectReportInfo effectReportInfo = createClickEffectReportInfo(mAdOrderItem, event);
            if (event != null) {
                if (event.getMessage() instanceof QADClickAdReportResponseInfo) {
                    QADClickAdReportResponseInfo responseInfo = (QADClickAdReportResponseInfo) event.getMessage();
                    // A local click id of -1 means no report is made; the report is also skipped
                    // when the message is not a click report response.
                    if (responseInfo.localClickId != -1) {
                        QAdClickEffectReporterHelper.getInstance().reportEffect(effectReportInfo, responseInfo.localClickId);
                    }
                }
            }
        }
    }

    /***
     * 创建点击监测信息
     */
    private static QAdStandardClickEffectReportInfo createClickEffectReportInfo(AdOrderItem adOrderItem, ActionHandlerEvent event) {
        QAdStandardClickEffectReportInfo clickEffectReportInfo = null;
        if (adOrderItem != null && event != null) {
            final String clickActionType;
            // Event id 6 maps to 196, 7 to 195, 8 to 191 and 19 to 187; any other id logs an error
            // and yields null.
            switch (event.getId()) {
                case 6: {
                    clickActionType = "196";
                    break;
                }
                case 7: {
                    clickActionType = "195";
                    break;
                }
                case 8: {
                    clickActionType = "191";
                    break;
                }
                case 19: {
                    clickActionType = "187";
                    break;
                }
                default: {
                    QAdLog.e(TAG, "ActionHandlerEventConst type error");
                    return clickEffectReportInfo;
                }
            }
            String clickId = null;
            try {
                // The cast throws for a message of any other type, which is caught and gives null;
                // a null message leaves clickId null and the report info is still built.
                final QADClickAdReportResponseInfo responseInfo = (QADClickAdReportResponseInfo) event.getMessage();
                if (responseInfo != null) {
                    clickId = responseInfo.clickId;
                }
            } catch (Exception e) {
                QAdLog.e(TAG, "QADClickAdReportResponseInfo type error");
                return clickEffectReportInfo;
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("[SPA][EffectReport] orderID:").append(adOrderItem.order_id)
                    .append(" actionID:").append(clickActionType)
                    .append(" clickID:").append(clickId);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            clickEffectReportInfo = QAdStandardClickEffectReportInfo
                    .createPBClickEffectReportInfo(adOrderItem, clickActionType, clickId);
        }
        return clickEffectReportInfo;
    }
}
