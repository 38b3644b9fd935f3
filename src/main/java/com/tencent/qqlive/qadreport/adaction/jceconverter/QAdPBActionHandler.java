/*
 * Builds a QADCoreActionInfo from protobuf order, action and share messages. The action, its
 * half-page item and the share item are each passed to JCEConvertManager to get their JCE
 * counterparts. The order id, experiment map, effect report and profile info come from the order
 * item, and the caller's flags are copied in unchanged. Whether a dialog is wanted when parsing is
 * needed depends on isSpecialButton.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter;

import com.tencent.qqlive.ona.protocol.jce.AdHalfPageItem;
import com.tencent.qqlive.protocol.pb.AdAction;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.protocol.pb.AdShareItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.VideoReportInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBAdVnAction;

public class QAdPBActionHandler {

    public static QADCoreActionInfo makeCoreAction(AdOrderItem adOrderItem, AdAction adAction, AdShareItem adShareItem, String requestId, int adType, int from,
                                                   int reportActionType, boolean isDownloadWhenNeedParse, boolean isAdDownloadPause, VideoReportInfo videoReportInfo) {
        QADCoreActionInfo qadCoreActionInfo = new QADCoreActionInfo();
        // If either the order item or the action is null, the info object is still returned, never
        // null, but it keeps only its default field values.
        if (adOrderItem != null && adAction != null) {
            com.tencent.qqlive.ona.protocol.jce.AdAction jceAction = (com.tencent.qqlive.ona.protocol.jce.AdAction) JCEConvertManager.get().convert(adAction);
            PBAdVnAction pbAdVnAction = PBConvertUtils.getPBAdVnAction(adOrderItem, adAction);

            qadCoreActionInfo.adShareItem = (com.tencent.qqlive.ona.protocol.jce.AdShareItem) JCEConvertManager.get().convert(adShareItem);
            qadCoreActionInfo.adHalfPageItem = (AdHalfPageItem) JCEConvertManager.get().convert(adAction.half_page_item);

            qadCoreActionInfo.adActionItem = jceAction.actionItem;
            qadCoreActionInfo.pageType = jceAction.pageType;
            qadCoreActionInfo.eAdActionType = jceAction.actionType;
            qadCoreActionInfo.adType = adType;
            qadCoreActionInfo.adid = adOrderItem.order_id;
            qadCoreActionInfo.oid = adOrderItem.order_id;
            qadCoreActionInfo.requestId = requestId;
            qadCoreActionInfo.from = from;
            qadCoreActionInfo.reportActionType = reportActionType;
            qadCoreActionInfo.isDownloadWhenNeedParse = isDownloadWhenNeedParse;
            // A parseType of 1 is what AdActionConverter produces for AD_PARSE_TYPE_NEED_PARSE,
            // and a null actionItem counts as not needing a parse.
            qadCoreActionInfo.isNeedParse = jceAction.actionItem != null && jceAction.actionItem.parseType == 1;
            // A dialog is wanted unless parsing is needed and the button is special. For example,
            // parseType 1 with from 5 gives false, while parseType 0 always gives true whatever
            // from is.
            qadCoreActionInfo.isNeedShowDialogWhenNeedParse = !qadCoreActionInfo.isNeedParse || !isSpecialButton(from, reportActionType);
            qadCoreActionInfo.effectReport = PBConvertUtils.getJCEAdReport(adOrderItem, AdReportType.AD_REPORT_TYPE_EFFECT);
            qadCoreActionInfo.profileExtraInfo = PBConvertUtils.getAdProfileExtraInfo(adOrderItem);
            qadCoreActionInfo.pbExternalFormAction = PBConvertUtils.getPBExternalFormAction(adAction);
            qadCoreActionInfo.pbIntelligentJumpAction = PBConvertUtils.getPBIntelligentJumpAction(adAction);
            qadCoreActionInfo.adExperimentMap = adOrderItem.ad_experiment;
            qadCoreActionInfo.pbAdVnAction = pbAdVnAction;
            qadCoreActionInfo.isAdDownloadPause = isAdDownloadPause;
            // usePBConstructor is set only on this path; the early-return case leaves it at its
            // default.
            qadCoreActionInfo.usePBConstructor = true;
            qadCoreActionInfo.vrReportInfo = videoReportInfo;
        }
        return qadCoreActionInfo;
    }

    /**
     * True when from equals 5 or when the report action type is one of the codes accepted by
     * isActionButton.
     */
    private static boolean isSpecialButton(int from, int actionType) {
        return from == 5 || isActionButton(actionType);
    }

    /**
     * Matches exactly seven fixed report action codes; any other value, including 0, returns
     * false.
     */
    private static boolean isActionButton(int actionType) {
        return actionType == 1025 || actionType == 1026 || actionType == 1021 || actionType == 1023 || actionType == 1031 || actionType == 1030 || actionType == 1032;
    }
}
