/*
 * Runnable that posts one encoded batch to its URL on an executor thread. It passes the batch's
 * event records and the reporter context to a new BatchSendTask, which serves as the HTTP
 * callback.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.O00000oo.O000000o.O00000oo.dispatch.BatchSendTask;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.HttpUtil;

import java.util.List;

class SendBatchTask implements Runnable {
    final SendStoredEventsJob job;
    final String url;
    final byte[] body;
    final List events;

    SendBatchTask(SendStoredEventsJob sendStoredEventsJob, List list, String url, byte[] body) {
        this.job = sendStoredEventsJob;
        this.events = list;
        this.url = url;
        this.body = body;
    }

    @Override
    public void run() {
        HttpUtil.post(this.url, this.body, new BatchSendTask(EventReporter.getContext(), this.events));
    }
}
