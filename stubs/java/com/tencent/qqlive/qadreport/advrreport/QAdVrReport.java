package com.tencent.qqlive.qadreport.advrreport;

import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.VideoReportInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (the ad SDK's link to the host's video-report analytics, missing from the tree): an
 * open-app result goes to the host's report through the service handler; a play report carries the
 * order's report key and params.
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
