package com.tencent.qqlive.qadreport.util;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's user-event (MTA) reports. Events go to the host's service handler, which owns
 * the statistics channel; without one they are only logged.
 */
public class QAdMTAReportUtils {
    private static final String TAG = "QAdMTAReportUtils";

    /** An event with key/value pairs given in turn: key1, value1, key2, value2... */
    public static void reportUserEvent(String eventKey, String... keyValues) {
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            handler.reportUserEvent(eventKey, keyValues);
        } else {
            QAdLog.d(TAG, "reportUserEvent " + eventKey);
        }
    }

    public static void reportUserEvent(String eventKey, Map<String, ?> properties) {
        HashMap<String, String> map = new HashMap<>();
        if (properties != null) {
            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                map.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            handler.reportUserEvent(eventKey, map);
        } else {
            QAdLog.d(TAG, "reportUserEvent " + eventKey + " " + map);
        }
    }
}
