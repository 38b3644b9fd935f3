package com.tencent.qqlive.qadreport.advrreport;

import android.view.View;

import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.VideoReportInfo;
import com.tencent.qqlive.qadreport.util.QAdVideoReportUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (the ad SDK's link to the host's video-report analytics, missing from the tree): a view is
 * bound to its element id and params, and an open-app result reported, through the service handler;
 * the play and click params carry the order's report key and params (and the clicked field).
 */
public class QAdVrReport {
    /** How the host reports an element (QADServiceHandler.vrSetReportPolicy). */
    public @interface ReportPolicy {
    }

    public static Map<String, String> getPlayReportParams(AdOrderItem orderItem) {
        Map<String, String> params = new HashMap<>();
        if (orderItem != null) {
            params.put("ad_report_key", orderItem.ad_report_key);
            params.put("ad_report_param", orderItem.ad_report_param);
        }
        return params;
    }

    public static void bindVrReport(@ReportPolicy int reportPolicy, View view, String elementId, Map<String, ?> params) {
        if (view == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        if (params != null) {
            data.putAll(params);
        }
        data.put("eid", elementId);
        QAdVideoReportUtils.setElementData(view, elementId, data);
        QAdVideoReportUtils.setReportPolicy(view, reportPolicy);
    }

    public static Map<String, Object> getViewParams(View view) {
        return QAdVideoReportUtils.paramsForView(view);
    }

    public static Map<String, Object> getPosterClickParams(AdOrderItem orderItem) {
        return clickParams(orderItem, "poster");
    }

    public static Map<String, Object> getHeaderClickParams(AdOrderItem orderItem) {
        return clickParams(orderItem, "action_header");
    }

    public static Map<String, Object> getActionButtonClickParams(AdOrderItem orderItem) {
        return clickParams(orderItem, "action_btn");
    }

    private static Map<String, Object> clickParams(AdOrderItem orderItem, String field) {
        Map<String, Object> params = new HashMap<>(getPlayReportParams(orderItem));
        params.put("ad_action_field", field);
        return params;
    }

    public static void reportOpenAppVrEvent(VideoReportInfo vrReportInfo, boolean success, String pkg, int sceneType) {
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler == null || vrReportInfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (vrReportInfo.getClickReportParams() != null) {
            params.putAll(vrReportInfo.getClickReportParams());
        }
        params.put("package_name", pkg);
        params.put("open_result", success ? 1 : 0);
        params.put("scene_type", sceneType);
        handler.vrReportEvent("ad_open_app", params);
    }
}
