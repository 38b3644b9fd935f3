/*
 * Folds one successful batch upload into the batch-ok fields of EventStatistics: the event count
 * and time are summed, the number of successes goes up by one, and maximum and minimum are
 * tracked.
 */
package com.tencent.statistics.internal.event;

class BatchUploadOkUpdater implements Runnable {
    final EventStatistics owner;
    final int count;
    final int time;

    BatchUploadOkUpdater(EventStatistics owner, int count, int time) {
        this.owner = owner;
        this.count = count;
        this.time = time;
    }

    @Override
    public void run() {
        owner.batchUploadOkCount += count;
        owner.batchUploadOkTimes++;
        owner.batchUploadOkTotalTime += time;
        if (time > owner.batchUploadOkMaxTime) {
            owner.batchUploadOkMaxTime = time;
        }
        // Zero is the "no sample yet" marker that reset() restores, so the first time after a
        // reset is taken as is; a real time of 0 is overwritten by the next sample.
        if (time < owner.batchUploadOkMinTime || owner.batchUploadOkMinTime == 0) {
            owner.batchUploadOkMinTime = time;
        }
    }
}
