/*
 * Adds one addTotalCount value to EventStatistics.totalCount on the scheduled executor.
 */
package com.tencent.statistics.internal.event;

class TotalCountUpdater implements Runnable {
    final EventStatistics owner;
    final int count;

    TotalCountUpdater(EventStatistics owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        owner.totalCount += count;
    }
}
