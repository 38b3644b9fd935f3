/*
 * Folds one successful upload into EventStatistics: adds the count and time to their totals, bumps
 * the success tally, and tracks the maximum and minimum time.
 */
package com.tencent.statistics.internal.event;

class UploadOkUpdater implements Runnable {
    final EventStatistics owner;
    final int count;
    final int time;

    UploadOkUpdater(EventStatistics owner, int count, int time) {
        this.owner = owner;
        this.count = count;
        this.time = time;
    }

    @Override
    public void run() {
        owner.uploadOkCount += count;
        owner.uploadOkTimes++;
        owner.uploadOkTotalTime += time;
        if (time > owner.uploadOkMaxTime) {
            owner.uploadOkMaxTime = time;
        }
        // Zero means no sample yet, so e.g. times 90 then 40 give 90 and then 40.
        if (time < owner.uploadOkMinTime || owner.uploadOkMinTime == 0) {
            owner.uploadOkMinTime = time;
        }
    }
}
