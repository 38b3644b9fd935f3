/*
 * Posts one encoded batch payload to the report URL, handing the BatchSendJob to HttpPoster.post.
 */
package com.tencent.event.storage.task;

import com.tencent.core.StatConfig2;
import com.tencent.odk.player.event.BatchSendJob;
import com.tencent.net.util.HttpPoster;

class SendBatchTask implements Runnable {
    final SendStoredEventJob owner;
    final byte[] payload;
    final BatchSendJob batch;

    SendBatchTask(
            SendStoredEventJob owner, byte[] payload, BatchSendJob batch) {
        this.owner = owner;
        this.payload = payload;
        this.batch = batch;
    }

    @Override
    public void run() {
        // The report URL is read when run executes, not when the task is built.
        HttpPoster.post(StatConfig2.getReportUrl(), payload, batch);
    }
}
