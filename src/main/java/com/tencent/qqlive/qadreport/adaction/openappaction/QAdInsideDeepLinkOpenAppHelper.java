/*
 * Static builders that turn ad corner and report data into an open-app action and a click report,
 * then hand them to QAdDeepLinkOpenAppManager as its pending params. saveDeepLinkParams builds the
 * action item, the click action report, the order item, the core action and the click report info.
 * saveDeepLinkParamsInside checks the feed config switch, marks the action as opened from deep
 * link, and stores the wrapped params. The manager reuses generateOrderItem and
 * generateEffectActionReport to rebuild an order item when the app finishes installing. The two
 * save methods are synchronized on the class.
 */
package com.tencent.qqlive.qadreport.adaction.openappaction;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdCorner;
import com.tencent.qqlive.ona.protocol.jce.AdOpenAppItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdPositionItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadconfig.adInfo.QAdFeedAdConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdDeepLinkOpenAppParams;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.Map;

/**
 * 该类用于保存深度链接打开app所需的参数
 */
public class QAdInsideDeepLinkOpenAppHelper {

    private static final String TAG = "QAdInsideDeepLinkOpenAppHelper";

    /**
     * 保存直接打开app所需的依赖信息。
     */
    public static synchronized void saveDeepLinkParams(AdCorner adCorner, int clickUrlType, int reportClickType,
                                                       AdReport effectReportInfo, AdReport clickReportInfo, String adReportKey, String adReportParams,
                                                       String channelId, int position, int absPosition, String adSpace, String orderId,
                                                       QAdStandardClickReportInfo.ClickExtraInfo extraInfo,
                                                       Map<String, String> extParams) {

        // A corner, its package name and an order id are required; the package name later becomes
        // the map key in the manager.
        if (adCorner == null || adCorner.packageName == null || orderId == null) {
            QAdLog.d(TAG, "saveDeepLinkParams fail: params is wrong");
            return;
        }


        //获得依赖数据的来源
        AdActionItem adActionItem = getAdActionItemFromAdCorner(adCorner);
        AdActionReport mAdActionReport = generateClickActionReport(clickReportInfo, adReportKey, adReportParams);
        AdOrderItem orderItem = generateOrderItem(mAdActionReport, channelId, position, absPosition, adSpace, orderId);
        // clickUrlType becomes the action type, which the manager's factory later uses to choose a
        // handler.
        QADCoreActionInfo openCoreAction = makeCoreAction(adActionItem, effectReportInfo, clickUrlType, orderId, extParams);
        QAdStandardClickReportInfo openAppClickReportInfo = QAdStandardClickReportInfo.createClickReportInfo(orderItem, reportClickType, 1, extraInfo, "");

        // If the click report info cannot be built, nothing is saved and any earlier pending
        // params in the manager stay in place.
        if (openCoreAction != null && openAppClickReportInfo != null) {
            saveDeepLinkParamsInside(adCorner.packageName, openCoreAction, openAppClickReportInfo);
        }

    }

    public static synchronized void saveDeepLinkParamsInside(String packageName, QADCoreActionInfo openCoreAction, QAdReportBaseInfo openAppClickReportInfo) {

        if (packageName == null || openCoreAction == null || openAppClickReportInfo == null) {
            QAdLog.d(TAG, "saveDeepLinkParamsInside fail: params is invaild");
            return;
        }
        // When the feed config disables deep-link open-app ads, the call returns before anything
        // is changed or stored.
        if (!isEnableDeepLinkOpenAppAd()) {
            return;
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("saveDeepLinkParamsInside, packageName = ").append(packageName);

        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        // The flag is set on the caller's action info object, not on a copy.
        openCoreAction.isOpenFromDeepLink = true;
        QAdDeepLinkOpenAppParams openAppParams = new QAdDeepLinkOpenAppParams(packageName, openCoreAction, openAppClickReportInfo);
        // This replaces whatever pending params the manager held before.
        QAdDeepLinkOpenAppManager.getInstance().saveTranstionOpenAppParams(openAppParams);

    }

    private static boolean isEnableDeepLinkOpenAppAd() {
        QAdFeedAdConfig feedAdConfig = QAdCommonConfigManager.shareInstance().getFeedAdConfig();
        // A missing feed config counts as enabled; only an explicit false disables the feature.
        if (feedAdConfig != null && !feedAdConfig.enableDeepLinkOpenAppAd) {
            return false;
        }
        return true;
    }


    /**
     * Used by the manager with channel "" and both positions 0, for example adSpace = the report
     * info's adPos and orderId = its adId.
     */
    public static AdOrderItem generateOrderItem(AdActionReport adActionReport, String adSpace, String orderId) {
        return generateOrderItem(adActionReport, "", 0, 0, adSpace, orderId);
    }

    private static AdOrderItem generateOrderItem(AdActionReport adActionReport, String channelId, int position, int absPosition, String adSpace, String orderId) {
        AdOrderItem adOrderItem = new AdOrderItem();
        AdPositionItem positionItem = new AdPositionItem();
        positionItem.adSpace = adSpace;
        positionItem.position = position;
        positionItem.absPosition = absPosition;
        positionItem.channelId = channelId;
        adOrderItem.positionItem = positionItem;
        adOrderItem.orderId = orderId;
        AdAction adAction = new AdAction();
        adAction.actionReport = adActionReport;
        adOrderItem.adAction = adAction;
        return adOrderItem;
    }

    /**
     * Only clickReport is set; effectReport is left at its default. This is the mirror image of
     * generateEffectActionReport.
     */
    private static AdActionReport generateClickActionReport(AdReport clickReport, String adReportKey, String adReportParams) {
        AdActionReport adActionReport = new AdActionReport();
        adActionReport.adReportKey = adReportKey;
        adActionReport.adReportParams = adReportParams;
        adActionReport.clickReport = clickReport;
        return adActionReport;
    }

    /**
     * Only effectReport is set, so reports built from this order item carry effect data but no
     * click report.
     */
    public static AdActionReport generateEffectActionReport(AdReport effectReport, String adReportKey, String adReportParams) {
        AdActionReport adActionReport = new AdActionReport();
        adActionReport.adReportKey = adReportKey;
        adActionReport.adReportParams = adReportParams;
        adActionReport.effectReport = effectReport;
        return adActionReport;
    }

    /**
     * Copies only the package action, app name and package name from the corner into a new
     * open-app item; every other field keeps its default.
     */
    private static AdActionItem getAdActionItemFromAdCorner(AdCorner adCorner) {
        AdActionItem adActionItem = null;
        if (adCorner == null) {
            return adActionItem;
        }
        adActionItem = new AdActionItem();

        AdOpenAppItem adOpenAppItem = new AdOpenAppItem();
        adActionItem.adOpenApp = adOpenAppItem;
        adOpenAppItem.packageAction = adCorner.packageAction;
        adOpenAppItem.appName = adCorner.appName;
        adOpenAppItem.packageName = adCorner.packageName;


        return adActionItem;
    }

    /**
     * useOpenFailedAction and isNeedParse are always true, so the resulting action takes the parse
     * path with the open-failed fallback whatever the caller passes.
     */
    public static QADCoreActionInfo makeCoreAction(AdActionItem adActionItem, AdReport effectReport, int eAdActionType, String oid, Map<String, String> extParams) {
        QADCoreActionInfo openCoreAction = new QADCoreActionInfo();
        openCoreAction.adActionItem = adActionItem;
        openCoreAction.effectReport = effectReport;
        openCoreAction.eAdActionType = eAdActionType;
        openCoreAction.oid = oid;
        openCoreAction.useOpenFailedAction = true;
        openCoreAction.isNeedParse = true;
        openCoreAction.adExperimentMap = extParams;
        return openCoreAction;
    }


}
