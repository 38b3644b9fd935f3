/*
 * A Runnable that calls markSendFailed on the manager's store for one ExceptionRecord. It skips
 * the call while the store is still null and logs any Throwable rather than letting it reach the
 * executor.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.device.util.DebugLog;

class SendFailedTask implements Runnable {

    final ExceptionReportManager manager;
    final ExceptionRecord record;

    SendFailedTask(ExceptionReportManager manager, ExceptionRecord record) {
        this.manager = manager;
        this.record = record;
    }


    @Override
    public void run() {
        try {
            if (manager.store != null) {
                manager.store.markSendFailed(record);
            }
        } catch (Throwable tr) {
            DebugLog.logError("onExceptionSendFailed", tr);
        }
    }

}
