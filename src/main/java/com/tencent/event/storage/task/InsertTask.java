/*
 * Deletes the listed events through the writer's deleteEvents with the sync flag. When clear is
 * true, it then empties the list, after the delete has read it.
 */
package com.tencent.event.storage.task;

import java.util.List;

class InsertTask implements Runnable {
    final StatStore writer;
    final List list;
    final boolean sync;
    final boolean clear;

    InsertTask(StatStore writer, List list, boolean sync, boolean clear) {
        this.writer = writer;
        this.list = list;
        this.sync = sync;
        this.clear = clear;
    }

    @Override
    public void run() {
        writer.deleteEvents(list, sync);
        if (clear) {
            list.clear();
        }
    }
}
