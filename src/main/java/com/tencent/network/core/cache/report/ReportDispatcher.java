/*
 * Queues report jobs on the app's shared Handler, so they run later on that Handler's thread.
 * postReport always queues a ReportTaskSimple. tryPostReport queues a ReportTask only when a
 * sampling check passes, and returns whether it did.
 */
package com.tencent.network.core.cache.report;

import android.os.Handler;

import com.tencent.network.core.AppContext;
import com.tencent.network.core.cache.SdkUtils;

import java.util.Map;

public final class ReportDispatcher {
    private static Handler handler = AppContext.getHandler();

    public static void postReport(String host, int port, int timeout, String message, Map<String, String> params, Map<String, String> extras, boolean detailed) {
        handler.post(new ReportTaskSimple(host, port, timeout, message, params, extras, detailed));
    }

    public static boolean tryPostReport(String host, int port, int timeout, String message, Map<String, String> params, Map<String, String> extras, boolean detailed, int retryCount) {
        if (SdkUtils.isSampled(1)) {
            // The ReportTask is given retryCount 1, so it sends without running its own sampling.
            handler.post(new ReportTask(host, port, timeout, message, params, extras, detailed, 1));
            return true;
        }
        return false;
    }
}
