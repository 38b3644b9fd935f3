/*
 * A Runnable that saves one ExceptionRecord through the manager's store. It skips the write while
 * the store is still null and logs any Throwable so that nothing escapes to the executor.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.device.util.DebugLog;

class InsertTask implements Runnable {

    final ExceptionReportManager manager;
    final ExceptionRecord record;

    InsertTask(ExceptionReportManager manager, ExceptionRecord record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void run() {
        try {
            if (manager.store != null) {
                manager.store.saveRecord(record);
            }
        } catch (Throwable tr) {
            DebugLog.logError("insertException", tr);
        }
    }

}
