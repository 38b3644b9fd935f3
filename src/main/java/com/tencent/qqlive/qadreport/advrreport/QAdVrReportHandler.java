/*
 * Binds video report data to ad views by merging a base QAdVrReportParams with extra click,
 * view-page or layer parameters and passing the result to QAdVrReport.bindVrReport along with an
 * element id. The click path goes through getClickVrReportParams, which picks the extra fields by
 * the clicked area. The dialog and full-screen paths first look up the target view by id.
 * getVRClickReportInfo builds the same kind of merged map but returns it inside a VideoReportInfo
 * instead of binding it.
 */
package com.tencent.qqlive.qadreport.advrreport;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.protocol.pb.AdActionField;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadreport.adaction.baseaction.VideoReportInfo;
import com.tencent.qqlive.qadreport.adclick.AdClickActionInfo;
import com.tencent.qqlive.qadreport.util.QAdVideoReportUtils;

import java.util.Map;

public class QAdVrReportHandler {
    /**
     * Binds only when view, item and clickActionInfo are non-null and the action info has a
     * non-empty element id. If vrReportParams is null, getClickVrReportParams returns null and
     * nothing is bound.
     */
    public static void registerClickVrReport(View view, AdOrderItem item, QAdVrReportParams vrReportParams, AdClickActionInfo clickActionInfo, int reportActionType, int action_layer) {
        if (view != null && item != null && clickActionInfo != null && !TextUtils.isEmpty(clickActionInfo.mVrElementId)) {
            QAdVrReportParams clickVrReportParams = getClickVrReportParams(item, vrReportParams, clickActionInfo, reportActionType, action_layer);
            if (clickVrReportParams != null) {
                QAdVrReport.bindVrReport(1, view, clickActionInfo.mVrElementId, clickVrReportParams.getReportParams());
            }
        }
    }

    /**
     * Both feedback entries use the same base params and ad view; only the view id and the element
     * id differ.
     */
    public static void initFeedBackVrReport(Dialog dialog, View adView, QAdVrReportParams reportParams) {
        initDialogViewItemVrReport(dialog, R.id.ad_feed_back_dislike, adView, reportParams, "ad_nfb_uni");
        initDialogViewItemVrReport(dialog, R.id.ad_feed_back_complain, adView, reportParams, "ad_complaint");
    }

    public static void initDialogViewItemVrReport(Dialog dialog, int viewId, View adView, QAdVrReportParams reportParams, String elementId) {
        if (dialog != null && reportParams != null) {
            // If the dialog's layout has no view with this id, binding is skipped.
            View itemView = dialog.findViewById(viewId);
            if (itemView != null) {
                QAdVrReportParams.Builder builder = new QAdVrReportParams.Builder();
                builder.addParams(reportParams);
                // Without an ad view the item is reported with the base params alone, lacking the
                // ad view's page params.
                if (adView != null) {
                    builder.addViewPageParams(QAdVideoReportUtils.paramsForView(adView));
                }
                QAdVrReport.bindVrReport(1, itemView, elementId, builder.build().getReportParams());
            }
        }
    }

    public static void initFullScreenVrReport(View rootView, int viewId, View view, QAdVrReportParams vrReportParams) {
        if (rootView != null && vrReportParams != null) {
            QAdVrReportParams.Builder builder = vrReportParams.newBuilder();
            if (view != null) {
                builder.addViewPageParams(QAdVrReport.getViewParams(view));
            }
            // The action layer is fixed at 1 here, whereas the click path takes it from the
            // caller.
            builder.addAdActionLayer(1);
            QAdVrReportParams reportParams = builder.build();
            View fullScreenButton = rootView.findViewById(viewId);
            if (fullScreenButton != null) {
                QAdVrReport.bindVrReport(1, fullScreenButton, "fullscreen", reportParams.getReportParams());
            }
        }
    }

    private static QAdVrReportParams getClickVrReportParams(AdOrderItem item, QAdVrReportParams vrReportParams, AdClickActionInfo clickActionInfo, int reportActionType, int action_layer) {
        if (clickActionInfo == null || vrReportParams == null) {
            return null;
        }
        QAdVrReportParams.Builder builder = vrReportParams.newBuilder();
        // For report action types 7 and 19 no action type param is added. For any other value the
        // type comes from clickActionInfo.mReportActionType, not from the reportActionType
        // argument.
        if (!(reportActionType == 7 || reportActionType == 19)) {
            builder.addAdActionType(clickActionInfo.mReportActionType);
        }
        builder.addAdActionLayer(action_layer);
        // The extra params depend on the clicked area: poster, action header and action button
        // each add their own set, and any other field adds none.
        if (AdActionField.AD_ACTION_FIELD_POSTER.equals(clickActionInfo.mActionClickField)) {
            builder.addParams(QAdVrReport.getPosterClickParams(item));
        } else if (AdActionField.AD_ACTION_FIELD_ACTION_HEADER.equals(clickActionInfo.mActionClickField)) {
            builder.addParams(QAdVrReport.getHeaderClickParams(item));
        } else if (AdActionField.AD_ACTION_FIELD_ACTION_BTN.equals(clickActionInfo.mActionClickField)) {
            builder.addParams(QAdVrReport.getActionButtonClickParams(item));
        }
        return builder.build();
    }

    public static VideoReportInfo getVRClickReportInfo(View adView, QAdVrReportParams vrReportParams) {
        if (adView == null) {
            return null;
        }
        Map<String, Object> params = QAdVideoReportUtils.paramsForView(adView);
        VideoReportInfo videoReportInfo = new VideoReportInfo();
        if (vrReportParams != null) {
            // The view's params are added after the base report params have been copied into the
            // builder. When vrReportParams is null, the raw view params are used as they are.
            params = vrReportParams.newBuilder().addParams(params).build().getReportParams();
        }
        videoReportInfo.setClickReportParams(params);
        return videoReportInfo;
    }
}
