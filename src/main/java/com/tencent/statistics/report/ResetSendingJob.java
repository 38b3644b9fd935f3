/*
 * Clears the manager's sending flag on its handler, so trySendNext can start another upload.
 */
package com.tencent.statistics.report;

class ResetSendingJob implements Runnable {
    final StatisticsManager manager;

    ResetSendingJob(StatisticsManager manager) {
        this.manager = manager;
    }

    public void run() {
        this.manager.sending = false;
    }
}
