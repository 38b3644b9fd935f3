/*
 * Static, stateless helpers for in-video anchor ads. The getters read nested request and order
 * data and return "", 0 or null when a link in the chain is missing. The builders turn protocol
 * items into a cloned rich-media item with a rewritten click action, core action info, click
 * report info, corner player info, and outgoing request objects. Corner player info from
 * createCornerPlayerInfo feeds computeAdLayoutParams, which places the corner view inside the
 * player, and the action-button helpers. createAdAnchorController, isInteractMid and
 * needLoadNormalAnchorAd decide whether and how an anchor item is handled.
 */
package com.tencent.qqlive.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.controller.QAdAnchorBaseController;
import com.tencent.qqlive.mediaad.controller.QAdAnchorRichMediaController;
import com.tencent.qqlive.mediaad.controller.QAdCornerController;
import com.tencent.qqlive.mediaad.controller.QAdCreativeInsertionReportController;
import com.tencent.qqlive.mediaad.controller.QAdHlsController;
import com.tencent.qqlive.mediaad.controller.QAdInteractController;
import com.tencent.qqlive.mediaad.controller.QAdSuperCornerController;
import com.tencent.qqlive.mediaad.controller.QAdVideoInReportController;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdAnchorRichMediaInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdActionBtnControlInfo;
import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorCommonInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorPointItem;
import com.tencent.qqlive.ona.protocol.jce.AdCornerControlInfo;
import com.tencent.qqlive.ona.protocol.jce.AdCornerResourceInfo;
import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdInSideExtraReportItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRichMediaItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideInteractVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideLiveCornerRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideNormalCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoTitle;
import com.tencent.qqlive.ona.protocol.jce.AdOpenCanvasItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.ona.protocol.jce.AdRichMediaItem;
import com.tencent.qqlive.ona.protocol.jce.AdShareItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.ona.protocol.jce.AdUrlItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadconfig.util.QADProtocolPackageHelper;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.util.adloadchecker.QAdLoadCheckerFactory;

import java.util.ArrayList;

public class QAdAnchorDataHelper {
    /**
     * Log prefix shared by every warning, info and error line written from these helpers.
     */
    private static final String TAG = "[QAd][Anchor]" + QAdAnchorDataHelper.class.getSimpleName();

    /**
     * Null-tolerant accessor; a null info yields null rather than throwing.
     */
    public static AdRichMediaItem getAdRichMediaItem(QAdAnchorRichMediaInfo adAnchorRichMediaInfo) {
        return adAnchorRichMediaInfo != null ? adAnchorRichMediaInfo.adRichMediaItem : null;
    }

    /**
     * Returns an empty string, not null, when the info or its request info is missing, so callers
     * can pass it straight into reports.
     */
    public static String getRequestId(QAdAnchorInfo adAnchorInfo) {
        if (adAnchorInfo != null && adAnchorInfo.adRequestInfo != null) {
            return adAnchorInfo.adRequestInfo.mRequestId;
        }
        return "";
    }

    /**
     * Each link of info, request info and video info is checked; any null yields "".
     */
    public static String getVideoDefinition(QAdAnchorInfo adAnchorInfo) {
        if (adAnchorInfo != null && adAnchorInfo.adRequestInfo != null && adAnchorInfo.adRequestInfo.adVideoInfo != null) {
            return adAnchorInfo.adRequestInfo.adVideoInfo.defn;
        }
        return "";
    }

    /**
     * A missing info or request info reports a duration of 0.
     */
    public static long getVideoDuration(QAdAnchorInfo adAnchorInfo) {
        if (adAnchorInfo != null && adAnchorInfo.adRequestInfo != null) {
            return adAnchorInfo.adRequestInfo.mVideoDuraion;
        } else {
            return 0L;
        }
    }

    /**
     * Works on a clone, so the source item is not modified by the URL rewrite below. The order
     * item, action, action item, action report and click report are created when absent, so the
     * writes below cannot hit null. For example, type 2 with an http URL sets action type 0 and
     * stores the URL as the click report URL. Type 2 with any other URL sets 101 and stores it in
     * adUrl. Type 1 sets 103 and stores it as the canvas vertical URL. Any other type returns
     * null.
     */
    public static AdInsideAnchorRichMediaItem getCloneAdAnchorRichMediaItem(String url, int type, AdInsideAnchorRichMediaItem adInsideAnchorRichMediaItem) {
        AdInsideAnchorRichMediaItem cloneAdAnchorRichMediaItem = new AdInsideAnchorRichMediaItem();
        QADProtocolPackageHelper.clone(adInsideAnchorRichMediaItem, cloneAdAnchorRichMediaItem);
        if (cloneAdAnchorRichMediaItem.orderItem == null) {
            cloneAdAnchorRichMediaItem.orderItem = new AdOrderItem();
        }

        if (cloneAdAnchorRichMediaItem.orderItem.adAction == null) {
            cloneAdAnchorRichMediaItem.orderItem.adAction = new AdAction();
        }

        if (cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem == null) {
            cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem = new AdActionItem();
        }

        if (cloneAdAnchorRichMediaItem.orderItem.adAction.actionReport == null) {
            cloneAdAnchorRichMediaItem.orderItem.adAction.actionReport = new AdActionReport();
        }

        if (cloneAdAnchorRichMediaItem.orderItem.adAction.actionReport.clickReport == null) {
            cloneAdAnchorRichMediaItem.orderItem.adAction.actionReport.clickReport = new AdReport();
        }

        if (type == 2) {
            if (QADUtil.isHttp(url)) {
                cloneAdAnchorRichMediaItem.orderItem.adAction.actionType = 0;
                cloneAdAnchorRichMediaItem.orderItem.adAction.actionReport.clickReport.url = url;
            } else {
                cloneAdAnchorRichMediaItem.orderItem.adAction.actionType = 101;
                if (cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem.adUrl == null) {
                    cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem.adUrl = new AdUrlItem();
                }
                cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem.adUrl.url = url;
            }
        } else if (type == 1) {
            cloneAdAnchorRichMediaItem.orderItem.adAction.actionType = 103;
            if (cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem.adOpenCanvasItem == null) {
                cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem.adOpenCanvasItem = new AdOpenCanvasItem();
            }
            cloneAdAnchorRichMediaItem.orderItem.adAction.actionItem.adOpenCanvasItem.verticalUrl = url;
        } else {
            // Unsupported types discard the prepared clone, so callers must handle a null result.
            cloneAdAnchorRichMediaItem = null;
        }
        return cloneAdAnchorRichMediaItem;
    }

    /**
     * Copies action, page and share data from the order item into a new core action. The order id
     * fills both adid and oid. isNeedParse is true only when parseType is 1. When the order item
     * or its action is null, an empty core action is returned rather than null; soid is taken only
     * from a non-null extra report item.
     */
    public static QADCoreActionInfo makeCoreAction(AdOrderItem adOrderItem, AdShareItem adShareItem, AdInSideExtraReportItem adInSideExtraReportItem, String requestId) {
        QADCoreActionInfo coreAction = new QADCoreActionInfo();
        if (adOrderItem != null && adOrderItem.adAction != null) {
            coreAction.adActionItem = adOrderItem.adAction.actionItem;
            coreAction.pageType = adOrderItem.adAction.pageType;
            coreAction.adHalfPageItem = adOrderItem.adAction.adHalfPageItem;
            coreAction.eAdActionType = adOrderItem.adAction.actionType;
            coreAction.adShareItem = adShareItem;
            coreAction.adType = adOrderItem.adType;
            coreAction.adid = adOrderItem.orderId;
            coreAction.oid = adOrderItem.orderId;
            coreAction.requestId = requestId;
            coreAction.isNeedParse = adOrderItem.adAction.actionItem != null
                    && adOrderItem.adAction.actionItem.parseType == 1;
            coreAction.effectReport = adOrderItem.adAction.actionReport != null ? adOrderItem.adAction.actionReport.effectReport : null;

            if (adInSideExtraReportItem != null) {
                coreAction.soid = adInSideExtraReportItem.soid;
            }
        }
        return coreAction;
    }

    /**
     * Action types 2 and 4 map to click source 1 and every other type to 2. The request id is
     * passed through encryDataWithRequestId before it goes into the click report.
     */
    public static QAdReportBaseInfo makeInsidePlayClickReportInfo(AdOrderItem item, String reqId, QAdStandardClickReportInfo.ClickExtraInfo extraInfo, int actionType, int triggerMode) {
        int clickSource = actionType == 2 || actionType == 4 ? 1 : 2;

        return QAdStandardClickReportInfo.createClickReportInfo(item, triggerMode, clickSource, extraInfo, QADAdxEncryDataUtils.encryDataWithRequestId(reqId));
    }

    /**
     * Returns 0 when the request or its offline info is missing.
     */
    public static long getOfflineType(QAdRequestInfo adRequestInfo) {
        if (adRequestInfo != null && adRequestInfo.adOfflineInfo != null) {
            return adRequestInfo.adOfflineInfo.offlineVideoType;
        }
        return 0L;
    }

    /**
     * A null point item is allowed: range type and bounds keep the defaults of a new
     * QAdCornerPlayerInfo. Missing control or resource info aborts with null. Size and type come
     * from the resource info, while visibility, click, position, ratio, interval and play time
     * come from the control info. The action button info is attached so that showCornerActionBtn
     * and the title getters can read it later.
     */
    public static QAdCornerPlayerInfo createCornerPlayerInfo(AdAnchorPointItem pointItem, AdInsideCornerItem templetItem) {
        if (templetItem == null || templetItem.controlInfo == null || templetItem.resourceInfo == null) {
            QAdLog.w(TAG, "createCornerPlayerInfo fail: templetItem or playerInfo is null");
            return null;
        }

        QAdCornerPlayerInfo cornerPlayerInfo = new QAdCornerPlayerInfo();
        if (pointItem != null) {
            cornerPlayerInfo.setRangeType(pointItem.rangeType);

            // range type 1 is given in seconds
            if (pointItem.rangeType == 1) {
                // For example, rangeBegin 5 and rangeEnd 20 become 5000 and 20000.
                cornerPlayerInfo.setRangeBegin(pointItem.rangeBegin * 1000L);
                cornerPlayerInfo.setRangeEnd(pointItem.rangeEnd * 1000L);
            } else {
                // Other range types are passed through unchanged.
                cornerPlayerInfo.setRangeBegin(pointItem.rangeBegin);
                cornerPlayerInfo.setRangeEnd(pointItem.rangeEnd);
            }
        }
        AdCornerControlInfo controlInfo = templetItem.controlInfo;
        AdCornerResourceInfo resourceInfo = templetItem.resourceInfo;
        cornerPlayerInfo.setType(resourceInfo.type);
        cornerPlayerInfo.setDuration(resourceInfo.duration);
        cornerPlayerInfo.setWidth(resourceInfo.width);
        cornerPlayerInfo.setHeight(resourceInfo.height);

        cornerPlayerInfo.setShowCloseBtn(controlInfo.showCloseAdBtn);
        cornerPlayerInfo.setShowAdMark(controlInfo.showAdIcon);
        cornerPlayerInfo.setEnableClick(controlInfo.enableClick);

        cornerPlayerInfo.setPosH(controlInfo.posH);
        cornerPlayerInfo.setPosW(controlInfo.posW);
        cornerPlayerInfo.setPosX(controlInfo.posX);
        cornerPlayerInfo.setPosY(controlInfo.posY);
        cornerPlayerInfo.setRatio(controlInfo.ratio);

        cornerPlayerInfo.setInterval(controlInfo.interval);
        cornerPlayerInfo.setPlayTime(controlInfo.playTime);

        cornerPlayerInfo.setActionBtnInfo(templetItem.actionBtnInfo);
        return cornerPlayerInfo;
    }

    /**
     * Unlike the overload above, this one requires a point item and copies the range bounds
     * without any seconds conversion or range type. Visibility and click flags are read from the
     * templet item itself, and play time comes from commonInfo.playDuration. Position, ratio and
     * action button info are not set here.
     */
    public static QAdCornerPlayerInfo createCornerPlayerInfo(AdAnchorPointItem pointItem, AdInsideNormalCornerItem templetItem) {
        if (pointItem == null || templetItem == null || templetItem.commonInfo == null || templetItem.resourceInfo == null) {
            QAdLog.w(TAG, "createCornerPlayerInfo fail: pointItem or resourceInfo or commonInfo is null");
            return null;
        }

        AdCornerResourceInfo resourceInfo = templetItem.resourceInfo;
        AdAnchorCommonInfo commonInfo = templetItem.commonInfo;
        QAdCornerPlayerInfo cornerPlayerInfo = new QAdCornerPlayerInfo();
        cornerPlayerInfo.setRangeBegin(pointItem.rangeBegin);
        cornerPlayerInfo.setRangeEnd(pointItem.rangeEnd);
        cornerPlayerInfo.setType(resourceInfo.type);
        cornerPlayerInfo.setDuration(resourceInfo.duration);
        cornerPlayerInfo.setWidth(resourceInfo.width);
        cornerPlayerInfo.setHeight(resourceInfo.height);

        cornerPlayerInfo.setShowCloseBtn(templetItem.showCloseAdBtn);
        cornerPlayerInfo.setShowAdMark(templetItem.showAdIcon);
        cornerPlayerInfo.setEnableClick(templetItem.enableClick);
        cornerPlayerInfo.setPlayTime(commonInfo.playDuration);
        return cornerPlayerInfo;
    }

    /**
     * Fits a box of the ad's ratio into the player, centred along the axis with spare room. The
     * fractional posW, posH, posX and posY are then applied to that box. For example, a 2000x1000
     * player with ratio 1.5 gives a 1500x1000 box offset 250 on x. posW 0.2 and posH 0.1 give
     * 300x100, and posX 0.5 gives x = 750 + 250 = 1000.
     */
    public static FrameLayout.LayoutParams computeAdLayoutParams(int playerWidth, int playerHeight,
                                                                 QAdCornerPlayerInfo adPlayerInfo) {

        QAdLog.i(TAG, "computeAdLayoutParams - playerW: " + playerWidth + ", playerH: " + playerHeight);

        // A zero dimension would make the ratio division meaningless, so it returns null instead
        // of params.
        if (adPlayerInfo == null || playerWidth == 0 || playerHeight == 0) {
            return null;
        }

        FrameLayout.LayoutParams layoutParams = null;

        int offsetXPixels = 0;
        int offsetYPixels = 0;
        int playerAreaWPixels = 0;
        int playerAreaHPixels = 0;

        double videoRatio = playerWidth / (double) playerHeight;
        // A wider player than the ad ratio leaves bars left and right, so height is the limit;
        // otherwise width is the limit and bars go top and bottom.
        if (videoRatio > adPlayerInfo.getRatio()) {
            playerAreaHPixels = playerHeight;
            playerAreaWPixels = (int) (playerHeight * adPlayerInfo.getRatio());
            offsetXPixels = (playerWidth - playerAreaWPixels) / 2;
        } else {
            playerAreaWPixels = playerWidth;
            playerAreaHPixels = (int) (playerWidth / adPlayerInfo.getRatio());
            offsetYPixels = (playerHeight - playerAreaHPixels) / 2;
        }

        int adWidth = (int) (playerAreaWPixels * adPlayerInfo.getPosW());
        int adHeight = (int) (playerAreaHPixels * adPlayerInfo.getPosH());
        int adX = (int) (playerAreaWPixels * adPlayerInfo.getPosX()) + offsetXPixels;
        int adY = (int) (playerAreaHPixels * adPlayerInfo.getPosY()) + offsetYPixels;

        QAdLog.i(TAG, "computeAdLayoutParams lp - x=" + adX + ", y=" + adY + ", w=" + adWidth + ", h=" + adHeight);

        // Type 1 fits a view of half the resource width over its height inside the ad box and
        // centres it. For example, a 400x100 resource gives a ratio of 2. A 300x100 box is
        // relatively wider, so the view becomes 200x100 and x moves right by 50.
        if (adPlayerInfo.getType() == 1) {
            double adRatio = adPlayerInfo.getWidth() / 2.0f / adPlayerInfo.getHeight();
            int viewWidth;
            int viewHeight;
            // When the box is narrower than the view ratio, width is the limit; otherwise height
            // is.
            if (adWidth / (double) adHeight < adRatio) {
                viewWidth = adWidth;
                viewHeight = (int) (adWidth / adRatio);
            } else {
                viewHeight = adHeight;
                viewWidth = (int) (adHeight * adRatio);
            }

            int centerX = (adWidth - viewWidth) / 2;
            int centerY = (adHeight - viewHeight) / 2;
            adX += centerX;
            adY += centerY;

            layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
            // Position is expressed only as left and top margins, so the params assume a
            // FrameLayout anchored at its top-left corner.
            layoutParams.setMargins(adX, adY, 0, 0);
            QAdLog.i(TAG, "computeAdLayoutParams lp - x=" + adX + ", y=" + adY + ", w=" + viewWidth + ", h=" + viewHeight);
        } else {
            layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
            layoutParams.setMargins(adX, adY, 0, 0);
        }
        return layoutParams;
    }

    /**
     * requestInfo is dereferenced without a check and must be non-null. Fields are assigned by
     * reference, so the request shares its nested objects with requestInfo.
     */
    public static AdInsideAnchorRequest convertToRequest(QAdRequestInfo requestInfo) {
        AdInsideAnchorRequest request = new AdInsideAnchorRequest();
        request.adVideoInfo = requestInfo.adVideoInfo;
        request.adVipState = requestInfo.adVipState;
        request.adPageInfo = requestInfo.adPageInfo;
        request.adVideoPlatformInfo = requestInfo.adVideoPlatformInfo;
        request.adSdkRequestInfo = requestInfo.adSdkRequestInfo;
        request.freeFlowItem = requestInfo.adFreeFlowInfo;
        request.adOfflineInfo = requestInfo.adOfflineInfo;
        request.sessionId = requestInfo.sessionId;
        return request;
    }

    /**
     * adAnchorItem must be non-null because its adType is read directly. Type 3 yields a
     * controller only when isInteractMid holds, and any unmatched type returns null.
     */
    @Nullable
    public static QAdAnchorBaseController createAdAnchorController(Context context, AdAnchorItem adAnchorItem, IEventHandler handler) {
        QAdAnchorBaseController ret = null;
        switch (adAnchorItem.adType) {
            case 3:
                if (isInteractMid(adAnchorItem)) {
                    QAdLog.d(TAG, "hitNormalAnchorAd :createAdAnchorController hit InteractMid ad");
                    ret = new QAdInteractController(context, handler);
                }
                break;
            case 7:
                QAdLog.d(TAG, "hitNormalAnchorAd :createAdAnchorController hit Corner ad");
                ret = new QAdCornerController(context, handler);
                break;
            case 11:
                QAdLog.d(TAG, "hitNormalAnchorAd :createAdAnchorController hit SuperCorner ad");
                ret = new QAdSuperCornerController(context, handler);
                break;
            case 13:
                QAdLog.d(TAG, "hitNormalAnchorAd :createAdAnchorController hit RichMedia ad");
                ret = new QAdAnchorRichMediaController(context, handler);
                break;
            case 14:
                QAdLog.d(TAG, "hitNormalAnchorAd :createAdAnchorController hit CreativeInsertion ad");
                ret = new QAdCreativeInsertionReportController(context, handler);
                break;
            case 16:
                QAdLog.d(TAG, "hitNormalAnchorAd :createAdAnchorController hit VideoIn ad");
                ret = new QAdVideoInReportController(context, handler);
                break;
            case 18:
                QAdLog.d(TAG, "hitNormalAnchorAd :createAdAnchorController hit Hls ad");
                ret = new QAdHlsController(context, handler);
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * 是否是神屏的互动广告
     */
    public static boolean isInteractMid(AdAnchorItem adAnchorItem) {
        // Only the first templet item is inspected; it must exist and have view type 12.
        if (adAnchorItem != null &&
                !QADUtil.isEmpty(adAnchorItem.templetItemList) &&
                adAnchorItem.templetItemList.get(0) != null &&
                adAnchorItem.templetItemList.get(0).viewType == 12) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when the item has no non-null first templet or the request info is null.
     * Otherwise it overwrites requestInfo.adVipState with the service handler's value before
     * checking, so the check sees the current state. A null result from the view-type-specific
     * load checker means loading may proceed.
     */
    public static boolean needLoadNormalAnchorAd(Context context,AdAnchorItem adAnchorItem, QAdRequestInfo requestInfo) {
        if (adAnchorItem != null && adAnchorItem.templetItemList != null && !adAnchorItem.templetItemList.isEmpty()
                && adAnchorItem.templetItemList.get(0) != null && requestInfo != null) {
            if (QADUtilsConfig.getServiceHandler() != null && requestInfo != null) {
                requestInfo.adVipState = QADUtilsConfig.getServiceHandler().getPu();
            }
            return QAdLoadCheckerFactory.buildLoadCheckerWithViewType(adAnchorItem.templetItemList.get(0).viewType)
                    .check(context, requestInfo) == null;
        }
        return false;
    }

    /**
     * Returns the first templet item, or null for an empty or null list or when virewType is 3.
     */
    public static AdTempletItem getTempletItem(int virewType, ArrayList<AdTempletItem> templetItemList) {
        AdTempletItem adTempletItem = null;
        if (templetItemList != null && !templetItemList.isEmpty() && virewType != 3) {
            adTempletItem = templetItemList.get(0);
        }

        return adTempletItem;
    }

    /**
     * Same contract as convertToRequest: requestInfo must be non-null and nested objects are
     * shared. The live event message info is included instead of the free-flow, offline and
     * session fields.
     */
    public static AdInsideLiveCornerRequest convertToLiveCornerRequest(QAdRequestInfo requestInfo) {
        AdInsideLiveCornerRequest liveCornerRequest = new AdInsideLiveCornerRequest();
        liveCornerRequest.adVideoInfo = requestInfo.adVideoInfo;
        liveCornerRequest.adVipState = requestInfo.adVipState;
        liveCornerRequest.adPageInfo = requestInfo.adPageInfo;
        liveCornerRequest.adVideoPlatformInfo = requestInfo.adVideoPlatformInfo;
        liveCornerRequest.adSdkRequestInfo = requestInfo.adSdkRequestInfo;
        liveCornerRequest.liveEventMsgInfo = requestInfo.liveEventMsgInfo;
        return liveCornerRequest;
    }

    /**
     * True only when the action button info exists and its showActionBtn flag is set.
     */
    public static boolean showCornerActionBtn(QAdCornerPlayerInfo cornerPlayerInfo) {
        return cornerPlayerInfo != null && cornerPlayerInfo.getActionBtnInfo() != null && cornerPlayerInfo.getActionBtnInfo().showActionBtn;
    }

    /**
     * 是否容许倒计时显示后的自动隐藏功能
     */
    public static boolean isRemainDisplayTimeAllow(QAdCornerPlayerInfo cornerPlayerInfo, long remainDisplayTime) {
        // For example, with a delay of 3000 the remaining time must be at least 3500. A
        // non-positive remaining time, or missing player or button info, leaves this false.
        boolean allow = false;
        if (cornerPlayerInfo != null && cornerPlayerInfo.getActionBtnInfo() != null) {
            AdActionBtnControlInfo actionBtnInfo = cornerPlayerInfo.getActionBtnInfo();
            if (remainDisplayTime > 0L && remainDisplayTime >= (actionBtnInfo.showActionBtnDelayTime + 500L)) {
                allow = true;
            }
        }
        return allow;
    }

    /**
     * True for action types 1 and 2 only; null order or action yields false.
     */
    public static boolean isDownloadAd(AdInsideCornerItem adInsideCornerItem) {
        return adInsideCornerItem != null && adInsideCornerItem.orderItem != null
                && adInsideCornerItem.orderItem.adAction != null
                && (adInsideCornerItem.orderItem.adAction.actionType == 1
                || adInsideCornerItem.orderItem.adAction.actionType == 2);
    }

    public static boolean isCurAdDownload(AdInsideCornerItem adInsideCornerItem, String packageName) {
        boolean result = false;
        if (adInsideCornerItem != null && adInsideCornerItem.orderItem != null && adInsideCornerItem.orderItem.adAction != null) {
            // Action type 1 takes the download package name. Anything else, or a missing download
            // item, yields "".
            String targetPkgName = adInsideCornerItem.orderItem.adAction.actionType ==
                    1 && adInsideCornerItem.orderItem.adAction.actionItem != null
                    && adInsideCornerItem.orderItem.adAction.actionItem.adDownload != null ?
                    adInsideCornerItem.orderItem.adAction.actionItem.adDownload.packageName : "";
            // Action type 2 replaces it with the open-app package name when that is non-empty;
            // otherwise the previous value is kept.
            targetPkgName = adInsideCornerItem.orderItem.adAction.actionType ==
                    2 && adInsideCornerItem.orderItem.adAction.actionItem != null
                    && adInsideCornerItem.orderItem.adAction.actionItem.adOpenApp != null &&
                    !TextUtils.isEmpty(adInsideCornerItem.orderItem.adAction.actionItem.adOpenApp.packageName) ?
                    adInsideCornerItem.orderItem.adAction.actionItem.adOpenApp.packageName
                    : targetPkgName;

            // The comparison ignores case, and an empty packageName never matches, even against an
            // empty target.
            if (!TextUtils.isEmpty(packageName) && packageName.equalsIgnoreCase(targetPkgName)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns the download item regardless of action type, or null when any link is missing.
     */
    public static AdDownloadItem getDownloadItem(AdInsideCornerItem adInsideCornerItem) {
        return adInsideCornerItem != null && adInsideCornerItem.orderItem != null
                && adInsideCornerItem.orderItem.adAction != null
                && adInsideCornerItem.orderItem.adAction.actionItem != null
                ? adInsideCornerItem.orderItem.adAction.actionItem.adDownload : null;
    }

    /**
     * Both the short uninstalled title and the short title must be non-empty for this to be true.
     */
    public static boolean isActionTextVaild(QAdCornerPlayerInfo cornerPlayerInfo) {
        boolean result = false;
        if (cornerPlayerInfo != null && cornerPlayerInfo.getActionBtnInfo() != null && cornerPlayerInfo.getActionBtnInfo().titleInfo != null) {
            AdInsideVideoTitle titleInfo = cornerPlayerInfo.getActionBtnInfo().titleInfo;
            if (!TextUtils.isEmpty(titleInfo.shortUnInstallTitle) && !TextUtils.isEmpty(titleInfo.shortTitle)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns null, not "", when the title info chain is incomplete.
     */
    public static String getInstallText(QAdCornerPlayerInfo cornerPlayerInfo) {
        return cornerPlayerInfo != null && cornerPlayerInfo.getActionBtnInfo() != null && cornerPlayerInfo.getActionBtnInfo().titleInfo != null
                ? cornerPlayerInfo.getActionBtnInfo().titleInfo.shortTitle : null;
    }

    public static String getUnInstallText(QAdCornerPlayerInfo cornerPlayerInfo) {
        return cornerPlayerInfo != null && cornerPlayerInfo.getActionBtnInfo() != null && cornerPlayerInfo.getActionBtnInfo().titleInfo != null
                ? cornerPlayerInfo.getActionBtnInfo().titleInfo.shortUnInstallTitle : null;
    }

    /**
     * These interact-item getters return "" rather than null when the item or its nested item is
     * missing.
     */
    public static String getInteractAdUrl(AdInsideInteractVideoItem adInsideInteractVideoItem) {
        return adInsideInteractVideoItem != null && adInsideInteractVideoItem.richMediaItem != null ? adInsideInteractVideoItem.richMediaItem.richMediaUrl : "";
    }

    public static String getOrderId(AdInsideInteractVideoItem adInsideInteractVideoItem) {
        return adInsideInteractVideoItem != null && adInsideInteractVideoItem.orderItem != null ? adInsideInteractVideoItem.orderItem.orderId : "";
    }

    /**
     * Preloading is decided purely by the interact-mid check.
     */
    public static boolean needPreLoadAnchorAd(AdAnchorItem anchorItem) {
        return isInteractMid(anchorItem);
    }

    /**
     * Decodes the templet's raw data into an interact video item. A decoding exception is logged
     * and yields null, as does a null templet item.
     */
    public static AdInsideInteractVideoItem handleAdInteractVideoResponse(AdTempletItem adTempletItem) {
        AdInsideInteractVideoItem adInsideInteractVideoItem = null;

        if (adTempletItem != null) {
            try {
                adInsideInteractVideoItem = (AdInsideInteractVideoItem) Utils.bytesToJce(adTempletItem.data, new AdInsideInteractVideoItem());
            } catch (Exception e) {
                QAdLog.e(TAG, e);
            }
        }

        return adInsideInteractVideoItem;
    }

    /**
     * Returns true only when a rich-media item exists and its zip field is non-empty.
     */
    public static boolean isRichMediaZipEmpty(AdInsideInteractVideoItem adInsideInteractVideoItem) {
        return adInsideInteractVideoItem != null && adInsideInteractVideoItem.richMediaItem != null && !TextUtils.isEmpty(adInsideInteractVideoItem.richMediaItem.richMediaZip);
    }
}
