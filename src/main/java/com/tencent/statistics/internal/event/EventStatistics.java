/*
 * Collects upload statistics in one per-process instance and sends them as a periodic report. The
 * public static record methods check the EventReporter feature flag, then queue a small Runnable
 * on ExecutorManager.scheduledExecutor that adds to the package-private counters. The first
 * addTotalCount call while no cycle is active schedules a StatisticsReporter after
 * StatConfig2.getStatisticsCycle() milliseconds; that reporter reads the counters, calls reset()
 * and posts them. The uploading flag keeps at most one cycle pending, and the reporter clears it
 * when there is nothing to send or no network.
 */
package com.tencent.statistics.internal.event;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.HttpCallback;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventStatistics {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile EventStatistics instance;

    /**
     * True while a StatisticsReporter is scheduled; set in scheduleUpload and cleared only by
     * StatisticsReporter when it stops the cycle.
     */
    AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * Sum of the totalCount values passed to addTotalCount since the last reset.
     */
    int totalCount = 0;

    // Sum of individual counts for successful uploads and failures.
    int uploadOkCount = 0;
    int uploadFailedCount = 0;

    /**
     * Each Count field adds up the event counts passed in, while the matching Times field counts
     * how many calls were recorded; e.g. two errors of 3 and 4 events give Count 7 and Times 2.
     */
    int httpErrorCount = 0;
    int httpErrorTimes = 0;

    int responseMsgErrorCount = 0;
    int responseMsgErrorTimes = 0;

    int otherErrorCount = 0;
    int otherErrorTimes = 0;

    int serverErrorCount = 0;
    int serverErrorTimes = 0;

    /**
     * Time fields hold the smallest, largest and summed upload time; a minimum of 0 means no
     * sample has been recorded yet.
     */
    int uploadOkMinTime = 0;
    int uploadOkMaxTime = 0;
    int uploadOkTotalTime = 0;
    int uploadOkTimes = 0;

    int uploadFailedMinTime = 0;
    int uploadFailedMaxTime = 0;
    int uploadFailedTotalTime = 0;
    int uploadFailedTimes = 0;

    int unknownHostErrorCount = 0;
    int unknownHostErrorTimes = 0;

    // Batch upload stat.
    int batchUploadOkCount = 0;
    int batchUploadFailedCount = 0;

    int batchUploadOkMinTime = 0;
    int batchUploadFailedMinTime = 0;

    int batchUploadOkMaxTime = 0;
    int batchUploadOkTotalTime = 0;
    int batchUploadOkTimes = 0;

    int batchUploadFailedMaxTime = 0;
    int batchUploadFailedTotalTime = 0;
    int batchUploadFailedTimes = 0;

    /**
     * One listener shared by every ReportRequest, reached through StatisticsReporter.owner.
     */
    HttpCallback reportListener = new EventReportCallback(this);

    Context context;

    private EventStatistics(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; later calls return the same instance and ignore
     * their argument.
     */
    public static EventStatistics getInstance(Context context) {
        if (instance == null) {
            synchronized (EventStatistics.class) {
                if (instance == null) {
                    instance = new EventStatistics(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only this entry point starts a reporting cycle; the other record methods just queue counter
     * updates, which wait for the next cycle.
     */
    public static void addTotalCount(Context context, int totalCount) {
        if (EventReporter.getInstance(context).isFeatureEnabled()) {
            getInstance(context).scheduleUpload(totalCount);
        }
    }

    private void scheduleUpload(int totalCount) {
        // The compare-and-set lets only one caller schedule the reporter while a cycle is active;
        // all others just add their count.
        if (uploading.compareAndSet(false, true)) {
            DebugLog.logDebug("begin event upload statistics");
            ExecutorManager.scheduledExecutor.schedule(new StatisticsReporter(this), StatConfig2.getStatisticsCycle(), TimeUnit.MILLISECONDS);
        }
        // Runs even when no new cycle is scheduled, so no total is dropped while a reporter is
        // already pending.
        ExecutorManager.scheduledExecutor.execute(new TotalCountUpdater(this, totalCount));
    }

    /**
     * Does nothing when the EventReporter feature is disabled, as do the other record methods.
     */
    public static void recordUploadOk(Context context, int uploadCount, int uploadTime) {
        if (EventReporter.getInstance(context).isFeatureEnabled()) {
            getInstance(context).addUploadOk(uploadCount, uploadTime);
        }
    }

    private void addUploadOk(int uploadCount, int uploadTime) {
        ExecutorManager.scheduledExecutor.execute(new UploadOkUpdater(this, uploadCount, uploadTime));
    }

    /**
     * Arguments are reordered here: the updater takes time before code.
     */
    public static void recordError(Context context, int failureCount, int errorCode, int uploadTime) {
        if (EventReporter.getInstance(context).isFeatureEnabled()) {
            getInstance(context).addError(failureCount, errorCode, uploadTime);
        }
    }

    private void addError(int failureCount, int errorCode, int uploadTime) {
        ExecutorManager.scheduledExecutor.execute(new ErrorCodeUpdater(this, failureCount, uploadTime, errorCode));
    }

    public static void recordBatchUploadOk(Context context, int eventCount, int uploadTime) {
        if (EventReporter.getInstance(context).isFeatureEnabled()) {
            getInstance(context).addBatchUploadOk(eventCount, uploadTime);
        }
    }

    public static void recordBatchUploadFailed(Context context, int eventCount, int errorCode, int uploadTime) {
        if (EventReporter.getInstance(context).isFeatureEnabled()) {
            getInstance(context).addBatchUploadFailed(eventCount, errorCode, uploadTime);
        }
    }

    private void addBatchUploadOk(int eventCount, int uploadTime) {
        ExecutorManager.scheduledExecutor.execute(new BatchUploadOkUpdater(this, eventCount, uploadTime));
    }

    private void addBatchUploadFailed(int eventCount, int errorCode, int uploadTime) {
        ExecutorManager.scheduledExecutor.execute(new BatchUploadFailedUpdater(this, eventCount, uploadTime));
    }

    /**
     * Zeroes every counter, which also restores the 0 "no sample" marker for the minimum times;
     * uploading, context and reportListener are untouched.
     */
    final void reset() {
        totalCount = 0;
        uploadOkCount = 0;
        uploadFailedCount = 0;
        httpErrorCount = 0;
        httpErrorTimes = 0;
        responseMsgErrorCount = 0;
        responseMsgErrorTimes = 0;
        otherErrorCount = 0;
        otherErrorTimes = 0;
        serverErrorCount = 0;
        serverErrorTimes = 0;
        uploadOkMinTime = 0;
        uploadOkMaxTime = 0;
        uploadOkTotalTime = 0;
        uploadOkTimes = 0;
        uploadFailedMinTime = 0;
        uploadFailedMaxTime = 0;
        uploadFailedTotalTime = 0;
        uploadFailedTimes = 0;
        unknownHostErrorCount = 0;
        unknownHostErrorTimes = 0;
        batchUploadOkCount = 0;
        batchUploadFailedCount = 0;
        batchUploadOkMinTime = 0;
        batchUploadFailedMinTime = 0;
        batchUploadOkMaxTime = 0;
        batchUploadOkTotalTime = 0;
        batchUploadOkTimes = 0;
        batchUploadFailedMaxTime = 0;
        batchUploadFailedTotalTime = 0;
        batchUploadFailedTimes = 0;
    }
}
