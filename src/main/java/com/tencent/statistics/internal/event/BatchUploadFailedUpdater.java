/*
 * Folds one failed batch upload into the shared EventStatistics batch-failure fields: the event
 * count is added, the failure tally goes up by one, and the time feeds the total, maximum and
 * minimum.
 */
package com.tencent.statistics.internal.event;

class BatchUploadFailedUpdater implements Runnable {
    final EventStatistics owner;
    final int count;
    final int time;

    BatchUploadFailedUpdater(EventStatistics owner, int count, int time) {
        this.owner = owner;
        this.count = count;
        this.time = time;
    }

    @Override
    public void run() {
        owner.batchUploadFailedCount += count;
        owner.batchUploadFailedTimes++;
        owner.batchUploadFailedTotalTime += time;
        if (time > owner.batchUploadFailedMaxTime) {
            owner.batchUploadFailedMaxTime = time;
        }
        // A minimum of 0 means no sample yet, so a zero minimum is replaced; e.g. times 80 then 50
        // leave 50.
        if (time < owner.batchUploadFailedMinTime || owner.batchUploadFailedMinTime == 0) {
            owner.batchUploadFailedMinTime = time;
        }
    }
}
