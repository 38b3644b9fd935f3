/*
 * Flushes a writer's stored events by calling sendStoredEvents twice, first with true and then
 * with false, only when its pendingCount is above zero.
 */
package com.tencent.event.storage.task;

class FlushPendingTask implements Runnable {
    final StatStore writer;

    FlushPendingTask(StatStore writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        if (writer.pendingCount.get() > 0) {
            writer.sendStoredEvents(-1, true);
            writer.sendStoredEvents(-1, false);
        }
    }
}
