/*
 * Runs once on the manager's executor during start-up. It opens the exception store and sends the
 * stored exceptions right away if the network is available. It then registers the manager's
 * reportTask with the network monitor.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.device.util.DebugLog;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.NetworkMonitor2;

class DelayedLoadTask implements Runnable {

    final ExceptionReportManager manager;

    DelayedLoadTask(ExceptionReportManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            // The store is assigned here, not in the manager's constructor, so manager.store stays
            // null until this task runs.
            manager.store = ExceptionDbHelper.getInstance(manager.context);
            NetworkMonitor2 monitor = NetworkMonitor2.getInstance(manager.context);
            if (monitor.isNetworkAvailable()) {
                new StoredExceptionSender(manager.store).run();
            }
            // The listener is added whether or not the network was up, so later callbacks from the
            // monitor can reach reportTask.
            monitor.addListener(manager.reportTask);

        } catch (Throwable tr) {
            DebugLog.logError("ExceptionReportManager DelayedLoad", tr);
        }
    }
}
