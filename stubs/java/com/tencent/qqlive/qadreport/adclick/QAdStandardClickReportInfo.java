package com.tencent.qqlive.qadreport.adclick;

import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.core.QADStandardReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (the ad SDK's standard click report, missing from the tree): the click report of an order
 * item with its click type, action type and the touch's extra info; sent through QAdReporter's click
 * report.
 */
public class QAdStandardClickReportInfo extends QADStandardReportBaseInfo {
    public int uniAdType;
    private int clickType;
    private int actionType;
    private int returnType;
    private ClickExtraInfo extraInfo;
    private Map<String, String> otherReportParams;

    public QAdStandardClickReportInfo(AdActionReport report, String adId, String adPos) {
        super(null, null, report == null ? null : report.clickReport, adId, adPos,
                report == null ? null : report.adReportKey, report == null ? null : report.adReportParams);
    }

    public static QAdStandardClickReportInfo createClickReportInfo(AdOrderItem orderItem, int clickType, int actionType,
                                                                   ClickExtraInfo extraInfo, String adPos) {
        if (orderItem == null || orderItem.adAction == null || orderItem.adAction.actionReport == null) {
            return null;
        }
        QAdStandardClickReportInfo info = new QAdStandardClickReportInfo(orderItem.adAction.actionReport, orderItem.orderId, adPos);
        info.uniAdType = orderItem.adType;
        info.clickType = clickType;
        info.actionType = actionType;
        info.extraInfo = extraInfo;
        if (orderItem.positionItem != null) {
            info.mChannelId = orderItem.positionItem.channelId;
            info.mPos = orderItem.positionItem.position;
            info.mAbsPos = orderItem.positionItem.absPosition;
        }
        return info;
    }

    public static QAdStandardClickReportInfo createClickReportInfo(AdOrderItem orderItem, int clickType, int actionType,
                                                                   ClickExtraInfo extraInfo, String adPos,
                                                                   Map<String, String> otherReportParams) {
        QAdStandardClickReportInfo info = createClickReportInfo(orderItem, clickType, actionType, extraInfo, adPos);
        if (info != null) {
            info.otherReportParams = otherReportParams;
        }
        return info;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public int getPos() {
        return mPos;
    }

    public Map<String, String> getOtherReportParams() {
        return otherReportParams;
    }

    public void setOtherReportParams(Map<String, String> otherReportParams) {
        this.otherReportParams = otherReportParams;
    }

    @Override
    public HashMap<String, String> reportParams() {
        HashMap<String, String> params = super.reportParams();
        params.put("clickType", String.valueOf(clickType));
        params.put("actionType", String.valueOf(actionType));
        params.put("returnType", String.valueOf(returnType));
        if (extraInfo != null) {
            params.putAll(extraInfo.toParams());
        }
        if (otherReportParams != null) {
            params.putAll(otherReportParams);
        }
        return params;
    }

    @Override
    public String buildReportDomain() {
        return QAdUrlUtil.getUrlDomain(adReport != null ? adReport.url : null);
    }

    @Override
    public String buildReportBody() {
        return QAdUrlUtil.getUrlBody(adReport != null ? adReport.url : null);
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportClickEvent(this, needRetry, listener);
    }

    /** Where the ad view was touched: its size and the down and up points. */
    public static class ClickExtraInfo implements Cloneable {
        public int width;
        public int height;
        public int downX;
        public int downY;
        public int upX;
        public int upY;

        @Override
        public ClickExtraInfo clone() {
            try {
                return (ClickExtraInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        HashMap<String, String> toParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("width", String.valueOf(width));
            params.put("height", String.valueOf(height));
            params.put("down_x", String.valueOf(downX));
            params.put("down_y", String.valueOf(downY));
            params.put("up_x", String.valueOf(upX));
            params.put("up_y", String.valueOf(upY));
            return params;
        }
    }
}
