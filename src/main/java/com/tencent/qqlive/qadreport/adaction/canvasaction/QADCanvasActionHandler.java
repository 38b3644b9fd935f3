/*
 * Handles a click on an ad whose action opens a canvas landing page. doClick first logs a funnel
 * step and an event. It then uses isCanvasValid to check that the action carries a canvas item
 * with at least one HTTP URL. If it does, handlerCanvasAdClick builds an intent for
 * QAdCanvasActivity through createAdCanvasLandingPageIntent and starts it. If the item is invalid
 * or the start fails, the inherited landing-page path runs instead. The static openCanvasActivity
 * starts the same activity straight from a URL and ids, without the orientation, request id or
 * mute extras.
 */
package com.tencent.qqlive.qadreport.adaction.canvasaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdOpenCanvasItem;
import com.tencent.qqlive.qadcore.canvasad.QAdCanvasActivity;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;

public class QADCanvasActionHandler extends QAdActionHandler {
    private static final String TAG = "QADCanvasActionHandler";


    public QADCanvasActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo reportBaseInfo, ReportListener listener) {
        QAdLog.i(TAG, "doClick");

        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(11, reportBaseInfo);
        sendEvent(10001);

        // The report is sent here only when the canvas activity starts. When it fails,
        // openLandingPage takes the listener instead, and each outcome sends its own event code.
        if (isCanvasValid(reportBaseInfo)) {
            if (!handlerCanvasAdClick()) {
                // 如果打开 Canvas 失败还是用自己的机制走
                openLandingPage(reportBaseInfo, listener);
                sendEvent(13);
            } else {
                reportBaseInfo.sendReport(listener);
                sendEvent(12);
            }
        } else {
            //如果canvas数据不是有效的走自己的处理机制
            openLandingPage(reportBaseInfo, listener);
        }
    }

    /**
     * Returns true only when startActivity returns without throwing. Any Throwable from it is
     * logged and turned into false, so doClick falls back to the landing page.
     */
    private boolean handlerCanvasAdClick() {
        boolean handled = false;
        Intent adCanvasLandingPageIntent = createAdCanvasLandingPageIntent(qadCoreActionInfo.adActionItem.adOpenCanvasItem);
        if (adCanvasLandingPageIntent != null) {
            try {
                mContext.startActivity(adCanvasLandingPageIntent);
                handled = true;
            } catch (Throwable t) {
                QAdLog.e(TAG, "startActivity error");
            }
        }
        return handled;
    }

    /**
     * Each link from the report info down to the canvas item must be non-null. The check passes
     * when either the horizontal or the vertical URL is accepted by AdCoreUtils.isHttpUrl; both
     * are not required.
     */
    private boolean isCanvasValid(QAdReportBaseInfo reportBaseInfo) {
        if (reportBaseInfo == null) {
            return false;
        }

        if (qadCoreActionInfo == null) {
            return false;
        }

        if (qadCoreActionInfo.adActionItem == null) {
            return false;
        }

        if (qadCoreActionInfo.adActionItem.adOpenCanvasItem == null) {
            return false;

        }

        if (!AdCoreUtils.isHttpUrl(qadCoreActionInfo.adActionItem.adOpenCanvasItem.horizontalUrl) && !AdCoreUtils.isHttpUrl(qadCoreActionInfo.adActionItem.adOpenCanvasItem.verticalUrl)) {
            return false;
        }

        return true;
    }

    private Intent createAdCanvasLandingPageIntent(AdOpenCanvasItem adCanvasLandingPage) {
        Intent intent = new Intent(mContext, QAdCanvasActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oid", qadCoreActionInfo.oid);
        intent.putExtra("soid", qadCoreActionInfo.soid);
        intent.putExtra("adtype", Utils.getAdType(qadCoreActionInfo.adType));
        intent.putExtra("reqId", qadCoreActionInfo.requestId);

        // The extra is forwarded only when the stored value is a Boolean, so a missing key or
        // another type leaves it off the intent.
        Object obj = getExtraData("isVideoDefaultMute");
        if (obj instanceof Boolean) {
            intent.putExtra("isVideoDefaultMute", ((Boolean) obj).booleanValue());
        }

        // The cast requires mContext to be an Activity. Only SCREEN_ORIENTATION_PORTRAIT counts as
        // vertical; any other requested orientation, including unspecified, starts from the
        // horizontal URL.
        boolean isVertical = ((Activity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        String canvasUrl;
        // Prefer the URL matching the current orientation, else fall back to the other one
        if (isVertical) {
            canvasUrl = adCanvasLandingPage.verticalUrl;
            // For example, in portrait with an empty verticalUrl and a set horizontalUrl, the
            // horizontal URL is sent with isVertical false. The fallback tests only for emptiness,
            // so a non-empty URL is used even if it failed the HTTP check.
            if (TextUtils.isEmpty(canvasUrl)) {
                canvasUrl = adCanvasLandingPage.horizontalUrl;
                isVertical = false;
            } else {
                isVertical = true;
            }

        } else {
            canvasUrl = adCanvasLandingPage.horizontalUrl;
            if (TextUtils.isEmpty(canvasUrl)) {
                canvasUrl = adCanvasLandingPage.verticalUrl;
                isVertical = true;
            } else {
                isVertical = false;
            }

        }
        // isVertical describes the URL actually chosen, not the screen orientation.
        intent.putExtra("isVertical", isVertical);
        intent.putExtra("canvasUrl", canvasUrl);
        return intent;

    }


    /**
     * Builds the intent from the arguments alone and calls startActivity outside any try, so a
     * failure to start reaches the caller. FLAG_ACTIVITY_NEW_TASK allows a non-Activity context.
     */
    public static void openCanvasActivity(Context context, String canvasUrl, String oid, String soid,
                                          int adType) {
        Intent intent = new Intent(context, QAdCanvasActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oid", oid);
        intent.putExtra("soid", soid);
        intent.putExtra("adtype", Utils.getAdType(adType));
        intent.putExtra("canvasUrl", canvasUrl);
        context.startActivity(intent);
    }

}
