/*
 * Forwards video-report calls to the service handler that QADUtilsConfig currently supplies. Each
 * method does nothing, or returns null, when no handler is set.
 */
package com.tencent.qqlive.qadreport.util;

import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadreport.advrreport.QAdVrReport;

import java.util.Map;

public class QAdVideoReportUtils {

    /**
     * 主动上报event
     */
    public static void reportEvent(String eventId, Map<String, ?> params) {
        // The handler is looked up on every call rather than kept. A handler registered later is
        // therefore used from then on.
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            handler.vrReportEvent(eventId, params);
        }
    }

    /**
     * 主动设置上报数据
     */
    public static void setElementData(@Nullable Object obj, @Nullable String key, @Nullable Map<String, ?> value) {
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            handler.vrSetElementData(obj, key, value);
        }
    }

    /**
     * 设置上报策略
     */
    public static void setReportPolicy(Object obj, @QAdVrReport.ReportPolicy int reportPolicy) {
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            handler.vrSetReportPolicy(obj, reportPolicy);
        }
    }

    /**
     * 获取事件的参数
     */
    public static Map<String, Object> paramsForView(View view) {
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            return handler.vrParamsForView(view);
        }
        // Callers must handle null here, because no handler means no parameters.
        return null;
    }

}
