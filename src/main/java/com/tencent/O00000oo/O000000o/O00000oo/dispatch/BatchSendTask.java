/*
 * Callback for one batch upload: it notes when the batch started, and on the result it records
 * upload statistics with the batch size and elapsed time, then either hands the events back to the
 * SQLite store for a later retry or deletes them from it.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.Context;

import com.tencent.statistics.internal.event.EventStatistics;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.device.util.FlowUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 批量发送回调类
 */
public class BatchSendTask extends BaseSendCallback {
    private List events;

    /**
     * Taken when the task is built, so the elapsed time covers the whole send.
     */
    private long startTime = System.nanoTime();

    public BatchSendTask(Context context, List events) {
        super(context, "bath send", events.size());
        this.events = events;
    }

    @Override
    public void onSendFailed(int errCode) {
        int reportSpeed = (int) FlowUtils.microsToSeconds(System.nanoTime() - startTime);
        EventStatistics.recordBatchUploadFailed(context, this.events.size(), errCode, reportSpeed);
        SqliteEventStore.getInstance(context).recoverySendingEvents(events);
    }

    @Override
    public void onSendSuccess(JSONObject jo) {
        int reportSpeed = (int) FlowUtils.microsToSeconds(System.nanoTime() - startTime);
        EventStatistics.recordBatchUploadOk(context, this.events.size(), reportSpeed);
        SqliteEventStore.getInstance(context).deleteSentEvents(events);
    }
}
