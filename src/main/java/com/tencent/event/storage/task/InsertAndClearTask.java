/*
 * Runs the writer's updateEventStatus on a list with the given limit and sync flag. When clear is
 * set, it then empties that same list object, which the caller also holds.
 */
package com.tencent.event.storage.task;

import java.util.List;

class InsertAndClearTask implements Runnable {
    final StatStore writer;
    final List list;
    final int limit;
    final boolean sync;
    final boolean clear;

    InsertAndClearTask(StatStore writer, List list, int limit, boolean sync, boolean clear) {
        this.writer = writer;
        this.list = list;
        this.limit = limit;
        this.sync = sync;
        this.clear = clear;
    }

    @Override
    public void run() {
        writer.updateEventStatus(list, limit, sync);
        if (clear) {
            list.clear();
        }
    }
}
