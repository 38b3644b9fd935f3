/*
 * Sends stored events in batches while the device is online. From the DAO's eventCount and
 * sentCount and the configured batch size, it works out how many events may still go out and how
 * many rounds that takes. Each round queries up to the maximum batch report count of events, marks
 * them as sending and joins their contents into a bracketed, comma-separated list. The encoded
 * bytes are then queued as a SendBatchTask. The HTTP post, and the result handling through
 * BatchSendJob, run later on the send-cache executor.
 */
package com.tencent.event.storage.task;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.odk.player.event.BatchSendJob;
import com.tencent.odk.player.event.NetworkMonitor2;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.config.store.SystemConfig;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.OdkLog;

import java.util.List;

/**
 * 发送队列里的事件
 */
class SendStoredEventJob implements Runnable {
    /**
     * this local dao
     */
    final SqliteEventDao store;

    /**
     * 初始化
     *
     * @param dao SqliteEventDao
     */
    SendStoredEventJob(SqliteEventDao dao) {
        this.store = dao;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (!store.enabled) {
            return;
        }
        // There is nothing to do when the store is empty or every stored event is already being
        // sent.
        if (store.eventCount.get() == 0 || store.eventCount.get() == store.sentCount.get()) {
            return;
        }
        // The batch size caps how many events may be in flight at once, so a full cap means this
        // run sends nothing.
        if (store.sentCount.get() >= SystemConfig.getBatchSize()) {
            return;
        }
        try {
            int alreadySendCount = store.sentCount.get();
            int canSendCount = SystemConfig.getBatchSize();
            // Example: with eventCount 120, sentCount 30 and a batch size of 50, maxCanSendEvent
            // starts at 90 and canSendCount drops to 20, so only 20 events may be sent.
            int maxCanSendEvent = (int) (store.eventCount.get() - alreadySendCount);
            if (store.sentCount.get() != 0) {
                canSendCount -= alreadySendCount;
            }
            if (canSendCount < maxCanSendEvent) {
                maxCanSendEvent = canSendCount;
            }
            final int BATCH_SIZE = StatConfig2.getMaxBatchReportCount();
            // Ceiling division: with 20 events and a max batch report count of 8, 20 / 8 = 2, plus
            // 1 for the remainder, gives 3 rounds. A count of 0 would throw ArithmeticException,
            // which the catch below logs and reports.
            int sendingTimes = maxCanSendEvent / BATCH_SIZE;
            if (maxCanSendEvent % BATCH_SIZE != 0) {
                sendingTimes += 1;
            }
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            StringBuilder append = sb.append("sendStoredEvent , totalCount : ")
                    .append(store.eventCount.get()).append(" , isSendingCount :  ").append(
                            store.sentCount).append(" maxCanSendEvent : ").append(maxCanSendEvent);
            StringOptimizer.recycleStringBuilder(sb);
            OdkLog.logDebug(append.toString());
            StringBuilder contentBulider = new StringBuilder();
            for (int i = 0; i < sendingTimes; i++) {
                // Connectivity is checked again each round, and going offline ends the loop.
                if (NetworkMonitor2.getInstance((Context) null).isConnected()) {
                    // 取n条事件
                    List<StoredEvent> events = store.queryEvents(StatConfig2.getMaxBatchReportCount());
                    if (events == null || events.size() == 0) {
                        break;
                    }
                    // 设置为发送状态
                    int updateCount = store.updateSendingEvents(events);
                    // If no row could be marked as sending, this batch is not sent and the loop
                    // stops. A partial update is only reported, and the whole batch is still sent.
                    if (updateCount == 0) {
                        ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
                        StringBuilder sbSend = StringOptimizer.obtainStringBuilder();
                        StringBuilder appendSend = sbSend
                                .append("sendingEvent failed, this time not send store, need update count is  ")
                                .append(events.size());
                        StringOptimizer.recycleStringBuilder(sbSend);
                        reporter.report(null, 7006, appendSend.toString(),
                                store.eventCount.get());
                        break;
                    } else if (updateCount != events.size()) {
                        ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
                        StringBuilder sbSend = StringOptimizer.obtainStringBuilder();
                        StringBuilder appendSend = sbSend.append("sendingEvent excute error , need update count is ")
                                .append(" ")
                                .append(events.size()).append(" real update size = ").append
                                (updateCount);
                        StringOptimizer.recycleStringBuilder(sbSend);
                        reporter.report(null, 7006, appendSend.toString(), store.eventCount.get());
                    }
                    final BatchSendJob sendJob = new BatchSendJob(OdkPlayer.getAppContext(), events);
                    contentBulider.append("[");
                    for (StoredEvent event : events) {
                        String content = event.getContent();
                        // appendRst combines the content with the event's send count. The content
                        // is then nulled so the events handed to BatchSendJob no longer hold the
                        // text.
                        String str = CommonUtils.appendRst(content, event.getSendCount());
                        event.setContent(null);
                        contentBulider.append(str).append(',');
                    }
                    // Drops the trailing comma; events is non-empty here, so the builder always
                    // ends with one. For example, two events produce [a,b].
                    contentBulider.deleteCharAt(contentBulider.length() - 1);
                    contentBulider.append("]");
                    byte[] bytesToWrite = CommonUtils.toEncodedBytes(contentBulider.toString());
                    // Emptied so the next round starts with a fresh array.
                    contentBulider.delete(0, contentBulider.length());
                    // Posting runs on the send-cache executor, so this loop does not wait for
                    // network results.
                    JobExecutor.executeSendCacheJob(new SendBatchTask(this, bytesToWrite, sendJob));
                } else {
                    break;
                }
            }
        } catch (Throwable throwable) {
            // Failures are logged and reported with the current event count; batches already
            // queued before the failure still go out.
            OdkLog.logErrorThrowable("sendStoredEvent", throwable);
            ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            StringBuilder append = sb.append("sendStoredEvent ").append(throwable.toString());
            StringOptimizer.recycleStringBuilder(sb);
            reporter.report(throwable, 7003, append.toString(),
                    store.eventCount.get());
        }
    }

}
