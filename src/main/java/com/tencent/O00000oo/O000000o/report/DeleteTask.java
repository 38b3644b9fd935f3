/*
 * A Runnable that deletes one ExceptionRecord from the manager's store. It does nothing while the
 * store is still null and logs any Exception instead of rethrowing it.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.device.util.DebugLog;

class DeleteTask implements Runnable {

    final ExceptionReportManager manager;
    final ExceptionRecord record;

    DeleteTask(ExceptionReportManager manager, ExceptionRecord record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void run() {
        try {
            if (manager.store != null) {
                manager.store.deleteRecord(record);
            }
        } catch (Exception e) {
            DebugLog.logError("deleteStoredException", e);
        }
    }

}
