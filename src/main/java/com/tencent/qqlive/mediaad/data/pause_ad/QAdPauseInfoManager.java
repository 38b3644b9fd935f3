/*
 * Builds the action and report descriptors for pause ads, branching on pauseAdType, where 1 is the
 * adx path and 2 the spa path. QAdPauseDataHelper pulls order, share and id fields out of either
 * item shape, and both shapes meet in one private builder that fills a QADCoreActionInfo. The
 * report helpers turn an order item into exposure or click report info, and translate
 * ActionHandlerEvent ids into effect-report action ids, MTA keys and wisdom-report codes. Scene id
 * 1021 marks the action-button case, which changes both the dialog flag and the click return type.
 * All methods are static and keep no state.
 */
package com.tencent.qqlive.mediaad.data.pause_ad;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolAdxPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolSpaPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdShareItem;
import com.tencent.qqlive.ona.protocol.jce.AdUrlItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.adaction.baseaction.ActionHandlerEvent;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.openappaction.QADClickAdReportResponseInfo;
import com.tencent.qqlive.qadreport.adclick.QAdAdxClickReportInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.adexposure.QAdAdxExposureReportInfo;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;

public class QAdPauseInfoManager {

    private static final String TAG = "QAdPauseInfoManager";

    /**
     * 根据广告类型，创建暂停广告的UI信息
     *
     * @param context     上下文
     * @param adxPauseAdItem adx广告结构体
     * @param requestId   sdk透传的请求id
     * @param pauseAdType    广告类型
     * @return QAdPauseUIInfo 暂停广告数据的UI信息
     */
    public static QAdPauseUIInfo createUIInfo(Context context, AdInsideCoolAdxPauseItem adxPauseAdItem, String requestId, String sceneID, int pauseAdType) {
        // Delegates to QAdPauseUIInfo; this overload carries the request and scene ids that only
        // the adx path uses.
        return QAdPauseUIInfo.createUIInfo(context, adxPauseAdItem, requestId, sceneID, pauseAdType);
    }

    /**
     * 根据广告类型，创建暂停广告的UI信息
     *
     * @param context     上下文
     * @param spaPauseAdItem spa广告结构体
     * @param pauseAdType    广告类型
     * @return QAdPauseUIInfo 暂停广告数据的UI信息
     */
    public static QAdPauseUIInfo createUIInfo(Context context, AdInsideCoolSpaPauseItem spaPauseAdItem, int pauseAdType) {
        return QAdPauseUIInfo.createUIInfo(context, spaPauseAdItem, pauseAdType);
    }

    /**
     * 创建暂停广告Action信息
     *
     * @param spaPauseAdItem spa暂停广告拉单
     * @param adxPauseAdItem adx暂停广告拉单
     * @param pauseAdType    暂停广告类型
     * @param requestId   sdk透传的请求id
     * @param action      action信息
     * @param sceneID     场景id
     * @return QADCoreActionInfo 广告Action信息
     */
    public static QADCoreActionInfo createActionInfo(AdInsideCoolSpaPauseItem spaPauseAdItem, AdInsideCoolAdxPauseItem adxPauseAdItem, int pauseAdType, String requestId, AdAction action, int sceneID) {
        // A pauseAdType other than 1 or 2 matches no case, so the result is null; only the item
        // that matches the type is read, and the other one may be null.
        QADCoreActionInfo actionInfo = null;
        switch (pauseAdType) {
            case 1: // adx
                actionInfo = createActionInfo(adxPauseAdItem, requestId, action, sceneID);
                break;
            case 2: // spa
                actionInfo = createActionInfo(spaPauseAdItem, requestId, action, sceneID);
                break;
        }
        return actionInfo;
    }

    /**
     * spa items have no share item or soid, so those are passed as null, and the order id stands
     * in as adid.
     */
    private static QADCoreActionInfo createActionInfo(AdInsideCoolSpaPauseItem spaItem, String requestId, AdAction action, int sceneID) {
        String spaAdId = QAdPauseDataHelper.getSpaAdId(spaItem);
        return createActionInfo(QAdPauseDataHelper.getOrderItem(spaItem), null, null, spaAdId, requestId, action, sceneID);
    }

    private static QADCoreActionInfo createActionInfo(AdInsideCoolAdxPauseItem adxItem, String requestId, AdAction action, int sceneID) {
        return createActionInfo(QAdPauseDataHelper.getOrderItem(adxItem), QAdPauseDataHelper.getShareItem(adxItem), QAdPauseDataHelper.getSoid(adxItem), QAdPauseDataHelper.getAdid(adxItem), requestId, action, sceneID);
    }

    /**
     * Returns null when orderItem is null; every other field is filled only after that check, so
     * the caller gets either a complete object or nothing.
     */
    private static QADCoreActionInfo createActionInfo(AdOrderItem orderItem, AdShareItem shareItem, String soid, String adid,
                                                      String requestId, AdAction action, int sceneID) {
        QADCoreActionInfo adActionInfo = null;
        if (orderItem != null) {
            adActionInfo = new QADCoreActionInfo();
            adActionInfo.adType = orderItem.adType;
            adActionInfo.oid = orderItem.orderId;
            // An explicit action, such as a button's, wins; the order's adAction is used only when
            // action is null.
            AdAction currentAction = action;
            if (currentAction == null) {
                // 当按钮点击响应Action为null时，使用订单默认Action
                currentAction = orderItem.adAction;
            }
            if (currentAction != null) {
                adActionInfo.adActionItem = currentAction.actionItem;
                adActionInfo.eAdActionType = currentAction.actionType;
                if (currentAction.actionItem != null) {
                    // parseType 1 marks an action item whose target must be parsed first; in every
                    // other case isNeedParse keeps its default.
                    adActionInfo.isNeedParse = (currentAction.actionItem.parseType == 1);
                }
            }

            adActionInfo.soid = soid;
            adActionInfo.adid = adid;
            adActionInfo.requestId = requestId;
            adActionInfo.adShareItem = shareItem;

            adActionInfo.useOpenFailedAction = true;
            // The dialog is suppressed only when parsing is needed and the scene is the action
            // button. For example, isNeedParse true with sceneID 1021 gives false, while the same
            // action in scene 5 gives true.
            adActionInfo.isNeedShowDialogWhenNeedParse = !adActionInfo.isNeedParse || !isActionButton(sceneID);

            // The null check keeps any default experiment map that QADCoreActionInfo holds rather
            // than overwriting it with null.
            if (orderItem.adExperiment != null) {
                adActionInfo.adExperimentMap = orderItem.adExperiment;
            }

            if(currentAction != null && currentAction.actionReport != null) {
                adActionInfo.effectReport = currentAction.actionReport.effectReport;
            }

            if (currentAction != null) {
                // actionType 1 sets from to 1 and actionType 2 sets from to 3; other types leave
                // from untouched.
                switch (currentAction.actionType) {
                    case 1:{
                        adActionInfo.from = 1;
                    }
                    break;
                    case 2: {
                        adActionInfo.from = 3;
                    }
                    break;
                }
            }
            adActionInfo.landingPageAnimationOrientation = 1;
        }
        return adActionInfo;
    }

    // ====================== 暂停页广告上报信息 start ======================

    public static QAdReportBaseInfo createOriginExposureInfo(int pauseAdType, AdOrderItem orderItem, String requestId) {
        // The adx branch wraps the request id, encrypted by QADAdxEncryDataUtils, under the key
        // "data", while the spa branch uses the standard exposure info; both pass 1000 as the
        // exposure code. An unknown type only logs and returns null.
        QAdReportBaseInfo reportBaseInfo = null;
        switch (pauseAdType) {
            case 1: // adx
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("data", QADAdxEncryDataUtils.encryDataWithRequestId(requestId));
                reportBaseInfo = QAdAdxExposureReportInfo.createExposureInfo(orderItem, 1000, dataMap);
                break;
            case 2: // spa
                reportBaseInfo = QAdStandardExposureReportInfo.createExposureInfo(orderItem, 1000, "", -1L);
                break;
            default:
                QAdLog.d(TAG, "PauseAdType is unkown");
                break;
        }
        return reportBaseInfo;
    }

    /**
     * Only spa orders produce this report, and it uses code 1001 where the origin exposure uses
     * 1000; adx or a null order gives null.
     */
    public static QAdReportBaseInfo createValidExposureInfo(int pauseAdType, AdOrderItem orderItem) {
        QAdReportBaseInfo reportBaseInfo = null;
        if (orderItem != null && pauseAdType == 2) {
            reportBaseInfo = QAdStandardExposureReportInfo.createExposureInfo(orderItem, 1001, "", -1L);
        }
        return reportBaseInfo;
    }

    /**
     * adx clicks carry the encrypted request id the same way as the adx exposure, while spa clicks
     * use the scene id and a return type derived from adType and scene; spaExtraInfo is read only
     * on the spa path, and any other pauseAdType gives null.
     */
    public static QAdReportBaseInfo createAdClickReportInfo(int pauseAdType, AdOrderItem orderItem, QAdStandardClickReportInfo.ClickExtraInfo spaExtraInfo, String requestId, int adType, int sceneId) {
        QAdReportBaseInfo reportBaseInfo = null;
        switch (pauseAdType) {
            case 1: // adx
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("data", QADAdxEncryDataUtils.encryDataWithRequestId(requestId));
                reportBaseInfo = QAdAdxClickReportInfo.createClickInfo(orderItem, dataMap);
                break;
            case 2: // spa
                reportBaseInfo = QAdStandardClickReportInfo.createClickReportInfo(orderItem, sceneId, getReturnType(adType, sceneId), spaExtraInfo, "");
                break;
        }
        return reportBaseInfo;
    }

    /**
     * adType 1 returns 1 only in the action-button scene 1021 and 2 elsewhere; adTypes 2 and 4
     * always return 1; any other adType returns 2. For example, adType 1 with scene 7 gives 2.
     */
    private static int getReturnType(int adType, int sceneId) {
        switch (adType) {
            case 1:
                return isActionButton(sceneId) ? 1 : 2;

            case 2:
            case 4:
                return 1;

            default:
                return 2;
        }
    }

    /**
     * Null is returned for a null order or event, for an event id outside 7, 6, 19 and 8, or when
     * the event message is not a QADClickAdReportResponseInfo.
     */
    public static QAdStandardClickEffectReportInfo createClickEffectReportInfo(AdOrderItem orderItem, ActionHandlerEvent event) {
        QAdStandardClickEffectReportInfo clickEffectReport = null;
        if (orderItem != null && event != null) {
            String actionId;
            // Each handled event id maps to a fixed action-id string that is passed as actionId to
            // the effect report.
            switch (event.getId()) {
                case 7:
                    actionId = "195";
                    break;
                case 6:
                    actionId = "196";
                    break;
                case 19:
                    actionId = "187";
                    break;
                case 8:
                    actionId = "191";
                    break;
                default:
                    QAdLog.e(TAG, "ActionHandlerEventConst type error");
                    return clickEffectReport;
            }
            String clickId;
            try {
                // The cast can fail for a message of another type; the catch turns that into a
                // null result. A null message is allowed and gives a null clickId, and the report
                // is still built.
                QADClickAdReportResponseInfo responseInfo = (QADClickAdReportResponseInfo) event.getMessage();
                clickId = responseInfo != null ? responseInfo.clickId : null;
            } catch (Exception e) {
                QAdLog.e(TAG, "QADClickAdReportResponseInfo type error");
                return clickEffectReport;
            }
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("[SPA][EffectReport] orderID:");
            sb.append(orderItem.orderId);
            sb.append(" actionID:");
            sb.append(actionId);
            sb.append(" clickID:");
            sb.append(clickId);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(TAG, sb.toString());
            clickEffectReport = QAdStandardClickEffectReportInfo.createClickReportInfo(orderItem, actionId, clickId);
        }
        return clickEffectReport;
    }

    /**
     * Maps the event id to a fixed MTA key string; null is returned for a null event or an id
     * without a mapping. Ids 4 and 19 are not mapped here, even though the effect report above
     * handles 19.
     */
    public static String createClickMTAReportKey(ActionHandlerEvent event) {
        String mtaKey = null;
        if (event != null) {
            switch (event.getId()) {
                case 1:
                    mtaKey = "QAdMiniJumpFail";
                    break;
                case 2:
                    mtaKey = "QAdMiniDialogCancel";
                    break;
                case 3:
                    mtaKey = "QAdMiniJumpSuccess";
                    break;
                case 20:
                    mtaKey = "QAdMiniDialogConfirm";
                    break;
                case 5:
                    mtaKey = "QAdOpenAppJumpFail";
                    break;
                case 6:
                    mtaKey = "QAdOpenAppDialogCancel";
                    break;
                case 7:
                    mtaKey = "QAdOpenAppDialogConfirm";
                    break;
                case 8:
                    mtaKey = "QAdOpenAppJumpSuccess";
                    break;
                default:
                    QAdLog.e(TAG, "ActionHandlerEventConst type error");
                    break;

            }
        }
        return mtaKey;
    }

    /**
     * Maps the event id to a wisdom-report action code; unlike the MTA keys, ids 8 and 20 have no
     * code here and give null.
     */
    public static String createWisdomReportAction(ActionHandlerEvent event) {
        String action = null;
        if (event != null) {
            switch (event.getId()) {
                case 1:
                    action = "1000011";
                    break;
                case 2:
                    action = "1000012";
                    break;
                case 3:
                    action = "1000013";
                    break;
                case 5:
                    action = "1000019";
                    break;
                case 6:
                    action = "1000020";
                    break;
                case 7:
                    action = "1000021";
                    break;
                default:
                    QAdLog.e(TAG, "WisdomReportActionConst type error");
                    break;

            }
        }
        return action;
    }
    // ====================== 暂停页广告上报信息 end ======================


    /**
     * 根据富媒体的地址创建中间页action
     */
    public static QADCoreActionInfo createActionInfoByRichMediaUrl(QADCoreActionInfo adActionInfo, String richMediaAdUrl) {
        // The given object is changed in place and returned, so the caller's instance and the
        // result are the same object.
        if (adActionInfo == null) {
            return null;
        }
        // An http address keeps the existing action item and only switches the action type to 0;
        // any other address switches it to 101 and is stored as the jump url.
        if (AdCoreUtils.isHttpUrl(richMediaAdUrl)) {
            // http 链接
            adActionInfo.eAdActionType = 0;
        } else {
            // 非 http 链接，作为跳转地址写入 action
            adActionInfo.eAdActionType = 101;
            // Both levels are created when missing, so adUrl is never null when the url is written
            // below, whether the item was absent entirely or only its adUrl was.
            if(adActionInfo.adActionItem == null) {
                adActionInfo.adActionItem = new AdActionItem();
                adActionInfo.adActionItem.adUrl = new AdUrlItem();
            }
            if (adActionInfo.adActionItem.adUrl == null) {
                adActionInfo.adActionItem.adUrl = new AdUrlItem();
            }
            adActionInfo.adActionItem.adUrl.url = richMediaAdUrl;
        }
        return adActionInfo;
    }

    /**
     * Scene 1021 is the action-button scene; it controls both the dialog flag and the adType 1
     * return type.
     */
    private static boolean isActionButton(int sceneID) {
        return sceneID == 1021;
    }

}
