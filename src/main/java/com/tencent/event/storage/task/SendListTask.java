/*
 * Posts a list of events through the writer with a SendListCallback attached, which deletes the
 * list on success and updates its status on failure.
 */
package com.tencent.event.storage.task;

import java.util.List;

class SendListTask implements Runnable {
    final StatStore writer;
    final List list;
    final boolean sync;

    SendListTask(StatStore writer, List list, boolean sync) {
        this.writer = writer;
        this.list = list;
        this.sync = sync;
    }

    @Override
    public void run() {
        writer.postEvents(list, new SendListCallback(this));
    }
}
