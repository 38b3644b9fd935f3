/*
 * Keeps the process-wide list of download tasks and acts as their lifecycle listener, as a config
 * listener and as the save callback of a SaveWorker. addTask cleans a new task's file name,
 * rejects it if another task has the same directory and name ignoring case, registers it and
 * starts it, and removes it again if starting throws. Lifecycle callbacks either wake the
 * SaveWorker, while any task is downloading or pending, or clear its pending work, and the paused,
 * failed and completed callbacks send a sampled result report built by reportTaskResult. The
 * SaveWorker calls flush to persist section data of running tasks, and stopTask removes a task,
 * reports it if unfinished and deletes its history row. The task vector is guarded by its own
 * lock, and addTask takes the manager lock before it.
 */
package com.tencent.download.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.download.common.AppContext;
import com.tencent.download.common.DownloadException;
import com.tencent.O00000o.O000000o.cache.ConfigListener;
import com.tencent.O00000o.O000000o.cache.HalleyUtils;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.download.common.util.ChunkChecker;
import com.tencent.download.core.DownloadStatus;
import com.tencent.download.core.DownloaderTask;
import com.tencent.download.core.DownloaderTaskListener;
import com.tencent.download.config.DownloadConfig;
import com.tencent.download.task.store.DownloadTask;
import com.tencent.download.core.task.history.HistoryDbHelper;
import com.tencent.download.task.store.save.SaveCallback;
import com.tencent.download.task.store.save.SaveWorker;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * A single shared instance, obtained through getInstance, that owns the task list and receives
 * every callback from the tasks and from the saver.
 */
public final class DownloadManager implements ConfigListener, DownloaderTaskListener, SaveCallback
{
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static DownloadManager instance = null;
    /**
     * Every registered task; each read or write in this class synchronizes on the vector itself,
     * so iteration never runs while a task is being added or removed.
     */
    private Vector<DownloadTask> tasks = new Vector<>();
    /**
     * Gates history recording in the retry, progress, speed, size and terminal callbacks; rows are
     * written only while it is true.
     */
    private boolean reportEnabled = false;
    /**
     * The saver is given this manager as its SaveCallback, so its flush and notifyTasks calls come
     * back into this class.
     */
    private SaveWorker scheduler = new SaveWorker(this);
    private HistoryDbHelper historyDb;
    
    private DownloadManager()
    {
        // Registers this manager with NetConfig under the "downloader" key as a ConfigListener.
        NetConfig.register("downloader", this);
        this.historyDb = new HistoryDbHelper(AppContext.getContext());
    }
    
    /**
     * Synchronized on the class so two threads calling it first cannot build two managers, each
     * registering a listener and opening its own history helper.
     */
    public static synchronized DownloadManager getInstance()
    {
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        return DownloadManager.instance;
    }
    
    /**
     * Accepts only DownloadTask instances; any problem is collected in error, and a non-empty
     * error is thrown as a DownloadException once all locks are released.
     */
    public final void addTask(DownloaderTask task)
            throws DownloadException
    {
        String error;
        // The labeled block lets the duplicate check jump straight to the final throw with error
        // already set, skipping registration and start.
        check: {
            if (task != null && task instanceof DownloadTask) {
                DownloadTask downloadTask = (DownloadTask) task;
                synchronized (this) {
                    // A blank file name is replaced by an empty one before the path checks below
                    // run on it.
                    if (ChunkChecker.isBlank(downloadTask.fileName)) {
                        downloadTask.fileName = "";
                    }
                    // strip parent-directory segments until none are left
                    while (downloadTask.fileName.contains("../")) {
                        // One pass can form a new segment, so it repeats: "..././a" becomes "../a"
                        // after the first pass and "a" after the second.
                        downloadTask.fileName = downloadTask.fileName.replace("../", "");
                    }
                    // From here an empty error means success; only the duplicate check or a failed
                    // start sets it.
                    error = "";
                    if (DownloadConfig.isNotEmpty(downloadTask.fileName)) {
                        // For each existing task the declared file name is compared when it is
                        // non-empty, otherwise its real file name; for example, a new task
                        // "app.apk" in the same directory as an existing task whose real name is
                        // "App.apk" is rejected.
                        for (DownloaderTask existing : this.getAllTasks()) {
                            if (downloadTask.dirPath.equalsIgnoreCase(existing.getDirPath())
                                    && downloadTask.fileName.equalsIgnoreCase(DownloadConfig.isNotEmpty(((DownloadTask) existing).fileName)
                                    ? existing.getFileName() : existing.getRealFileName())) {
                                error = "Can not add new task, another task exists with the same path:" + downloadTask.dirPath
                                        + "/" + downloadTask.fileName;
                                // Leaving the labeled block also releases both monitors before the
                                // exception is thrown.
                                break check;
                            }
                        }
                    }
                    // The task enters the list before startDownload runs; if starting fails it is
                    // removed again, so a task that never started does not stay registered.
                    synchronized (this.tasks) {
                        this.tasks.add(downloadTask);
                    }
                    try {
                        downloadTask.startDownload();
                    } catch (DownloadException e) {
                        // The exception's message becomes the error that is thrown to the caller
                        // after the task is removed.
                        error = e.getLocalizedMessage();
                        synchronized (this.tasks) {
                            this.tasks.remove(downloadTask);
                        }
                    }
                }
            } else {
                // Reached for null and for any DownloaderTask that is not a DownloadTask.
                error = "param task not illegal.";
            }
        }
        // The empty string is the success marker; any other value, including a failed start's
        // message, is thrown.
        if (!"".equals(error)) {
            throw new DownloadException(error);
        }
    }
    
    /**
     * Null is ignored; otherwise the task is marked deleted with the deleteFile flag, removed,
     * reported if unfinished, and its history row is deleted by directory and file name.
     */
    public final void stopTask(DownloaderTask task, boolean deleteFile)
    {
        if (task != null) {
            ((DownloadTask) task).markDeleted(deleteFile);
            synchronized (this.tasks) {
                this.tasks.remove(task);
            }
            // A completed task was already reported with result 0 by onTaskCompleted, so only an
            // unfinished one is reported here, with result 3.
            if (task.getStatus() != DownloadStatus.COMPLETE) {
                DownloadManager.reportTaskResult((DownloadTask) task, 3);
            }
            // Checked after removal, so the saver keeps working only when other tasks are still
            // downloading or pending.
            if (this.hasActiveTasks()) {
                this.scheduler.wakeUp();
            } else {
                this.scheduler.clearPending();
            }
            HistoryDbHelper helper = this.historyDb;
            // Database failures are printed and swallowed, so the stop still finishes; the row is
            // matched on the saveDir and saveName columns.
            try {
                helper.getWritableDatabase()
                        .delete("history_task_table", "saveDir=? and saveName=?",
                        new String[] {task.getDirPath(), task.getFileName()});
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Called by the saver; every downloading task gets its retry count updated with the number of
     * active tasks and its sections written, and the result is true if any write returned true.
     */
    @Override
    public final boolean flush()
    {
        List<DownloaderTask> activeTasks = this.getActiveTasks();
        int size = activeTasks.size();
        boolean written = false;
        for (DownloaderTask task : activeTasks) {
            DownloadTask downloadTask = (DownloadTask) task;
            downloadTask.updateRetryCount(size);
            // There is no short circuit: with three active tasks where only the second write
            // returns true, all three still write and flush returns true.
            written = (downloadTask.isDownloading() ? downloadTask.writeSections() : false) ? true : written;
        }
        return written;
    }
    
    /**
     * Result codes come from the callers: 0 completed, 1 paused, 2 failed, 3 stopped before
     * completion; the whole body is wrapped in a catch of Throwable so reporting can never break
     * the caller.
     */
    private static void reportTaskResult(DownloadTask task, int result)
    {
        if (task != null) {
            try {
                HashMap<String, String> params = new HashMap<>();
                int errorCode = task.getErrorCode();
                // A completed result forces error code 0 whatever the task stored, and that value
                // later also makes sendReport mark the report as successful.
                if (result == 0) {
                    errorCode = 0;
                }
                String eventName;
                // The event name depends on the task's isDefaultEase flag, and that name also
                // picks the sampling rate below.
                if (task.isDefaultEase()) {
                    eventName = "HLDownTiny";
                } else {
                    eventName = "B_DLSDK_Result";
                }
                // Sampling is decided from the event name, app id and error code; when the report
                // is not sampled no parameters are built.
                if (HalleyUtils.isSampled(HalleyUtils.getSampleRate(eventName, AppContext.getAppId(), errorCode, null))) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(AppContext.getAppId());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("D1", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(task.taskId);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B1", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(ChunkChecker.getChannelId());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B2", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(AppContext.appName);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B3", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(AppContext.appPackage);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B4", builder.toString());
                    // Optional fields like this one are added only when non-empty, so an absent
                    // key stands for an empty value.
                    if (!TextUtils.isEmpty(DownloadConfig.pathPrefix)) {
                        builder = StringOptimizer.obtainStringBuilder().append(DownloadConfig.pathPrefix);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B5", builder.toString());
                    }
                    params.put("B6", AppContext.getSessionId());
                    if (!TextUtils.isEmpty(task.originUrl)) {
                        builder = StringOptimizer.obtainStringBuilder().append(task.originUrl);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B7", builder.toString());
                    }
                    if (!TextUtils.isEmpty(task.extraInfo)) {
                        builder = StringOptimizer.obtainStringBuilder().append(task.extraInfo);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B8", builder.toString());
                    }
                    if (!TextUtils.isEmpty(DownloadConfig.pathSuffix)) {
                        builder = StringOptimizer.obtainStringBuilder().append(DownloadConfig.pathSuffix);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B9", builder.toString());
                    }
                    if (!TextUtils.isEmpty(DownloadConfig.baseDir)) {
                        builder = StringOptimizer.obtainStringBuilder().append(DownloadConfig.baseDir);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B10", builder.toString());
                    }
                    params.put("C13", task.getFilePath());
                    builder = StringOptimizer.obtainStringBuilder().append(task.detectLength);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B14", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(task.resumeOffset);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B15", builder.toString());
                    // A state of -1 is left out of the report.
                    if (task.state != -1) {
                        builder = StringOptimizer.obtainStringBuilder().append(task.state);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B18", builder.toString());
                    }
                    if (!TextUtils.isEmpty(task.url)) {
                        builder = StringOptimizer.obtainStringBuilder().append(task.url);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B19", builder.toString());
                    }
                    builder = StringOptimizer.obtainStringBuilder().append(errorCode);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B21", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(result);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B22", builder.toString());
                    params.put("B23", task.getSessionSummary());
                    if (!TextUtils.isEmpty(task.tag)) {
                        builder = StringOptimizer.obtainStringBuilder().append(task.tag);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B24", builder.toString());
                    }
                    builder = StringOptimizer.obtainStringBuilder().append(NetConfig.getSdkVersion());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B25", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(task.isResumable() ? 1 : 0);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B28", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(task.getCategory().ordinal());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B85", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(task.getDownloadedLength());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B33", builder.toString());
                    // The known length is sent only when positive.
                    if (task.getKnownLength() > 0L) {
                        builder = StringOptimizer.obtainStringBuilder().append(task.getKnownLength());
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B34", builder.toString());
                    }
                    // For every result except completion the end time is taken now, so the
                    // duration covers the span up to this report; a completed task keeps its
                    // stored lastWriteTime.
                    if (result != 0) {
                        task.lastWriteTime = SystemClock.elapsedRealtime();
                    }
                    // For example, startElapsed 10000 and lastWriteTime 25000 give 15000; if start
                    // is 0 or the end is not after the start, -1 is sent.
                    long duration = task.startElapsed > 0L && task.lastWriteTime > task.startElapsed
                            ? task.lastWriteTime - task.startElapsed : -1L;
                    builder = StringOptimizer.obtainStringBuilder().append(duration);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B38", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(task.getResumeLength());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B41", builder.toString());
                    builder = StringOptimizer.obtainStringBuilder().append(task.receivedLength);
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B44", builder.toString());
                    // Reading with getAndSet resets the session counter to zero, so its next read
                    // starts from zero.
                    builder = StringOptimizer.obtainStringBuilder().append(task.sessionReceived.getAndSet(0L));
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B45", builder.toString());
                    if (task.resumed) {
                        params.put("B46", "1");
                    }
                    builder = StringOptimizer.obtainStringBuilder().append(task.getRetryCount());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B66", builder.toString());
                    // Bytes written are reported only for a completed result with a positive
                    // count.
                    if (result == 0 && task.bytesWritten > 0L) {
                        builder = StringOptimizer.obtainStringBuilder().append(task.bytesWritten);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("B77", builder.toString());
                    }
                    // The detail fields in this block are added only when the down_report_detail
                    // setting read through getClampedConfig yields 1.
                    if (HalleyUtils.getClampedConfig("down_report_detail", 0, 1, 1) == 1) {
                        // Free internal and external space is attached only for these three error
                        // codes.
                        if (errorCode == -40 || errorCode == -12 || errorCode == -45) {
                            builder = StringOptimizer.obtainStringBuilder().append(HalleyUtils.getInternalFreeSpace());
                            StringOptimizer.recycleStringBuilder(builder);
                            params.put("C11", builder.toString());
                            builder = StringOptimizer.obtainStringBuilder().append(HalleyUtils.getExternalFreeSpace());
                            StringOptimizer.recycleStringBuilder(builder);
                            params.put("C12", builder.toString());
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        builder = StringOptimizer.obtainStringBuilder().append(task.startTime);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("C16", builder.toString());
                        builder = StringOptimizer.obtainStringBuilder().append(currentTimeMillis);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("C17", builder.toString());
                        params.put("C20", ChunkChecker.encodeMessage(task.getErrorMessage()));
                        String sourceId = task.getSourceId();
                        // Long values are cut before sending: a 750-character source id keeps its
                        // first 600 characters, and the status summary below keeps at most 2000.
                        String shortSourceId = sourceId.length() > 600 ? sourceId.substring(0, 600) : sourceId;
                        builder = StringOptimizer.obtainStringBuilder().append(shortSourceId);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("C26", builder.toString());
                        builder = StringOptimizer.obtainStringBuilder().append(task.lastSectionIndex);
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("C27", builder.toString());
                        String statusSummary = task.getStatusSummary();
                        params.put("C37", statusSummary.length() > 2000 ? statusSummary.substring(0, 2000) : statusSummary);
                        // The state code is attached only for a completed result and only when
                        // above 1000; the sample time below likewise only when above 1000.
                        if (result == 0 && task.getStateCode() > 1000) {
                            builder = StringOptimizer.obtainStringBuilder().append(task.getStateCode());
                            StringOptimizer.recycleStringBuilder(builder);
                            params.put("C48", builder.toString());
                        }
                        if (task.getSampleTime() > 1000L) {
                            builder = StringOptimizer.obtainStringBuilder().append(task.getSampleTime());
                            StringOptimizer.recycleStringBuilder(builder);
                            params.put("C72", builder.toString());
                        }
                        if (task.isWriteBlocked()) {
                            params.put("C74", "1");
                        }
                        builder = StringOptimizer.obtainStringBuilder().append(task.getDetailSummary());
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("C78", builder.toString());
                        builder = StringOptimizer.obtainStringBuilder().append(task.getStatsLog());
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("C79", builder.toString());
                        if (!TextUtils.isEmpty(task.resumeFailReason)) {
                            builder = StringOptimizer.obtainStringBuilder().append(task.resumeFailReason);
                            StringOptimizer.recycleStringBuilder(builder);
                            params.put("C80", builder.toString());
                        }
                        params.put("B90", task.buildConfigString());
                        params.put("B91", task.getStatReport());
                        String sectionRanges = task.getSectionRanges();
                        if (!TextUtils.isEmpty(sectionRanges)) {
                            params.put("C92", sectionRanges);
                        }
                        String sectionInfo = task.getSectionInfo();
                        if (!TextUtils.isEmpty(sectionInfo)) {
                            params.put("C93", sectionInfo);
                        }
                        builder = StringOptimizer.obtainStringBuilder().append(task.getTaskType());
                        StringOptimizer.recycleStringBuilder(builder);
                        params.put("C94", builder.toString());
                    }
                    // Set only on the failed result and only when the task reports that a restart
                    // is required.
                    if (result == 2 && task.isRestartRequired()) {
                        params.put("B87", "1");
                    }
                    // The task's exception message is sent only for the paused result and only
                    // when the down_report_exception setting yields 1.
                    if (result == 1 && HalleyUtils.getClampedConfig("down_report_exception", 0, 1, 0) == 1) {
                        params.put("C95", task.errorMessage);
                    }
                    builder = StringOptimizer.obtainStringBuilder().append(task.getSpeedLimitLevel());
                    StringOptimizer.recycleStringBuilder(builder);
                    params.put("B96", builder.toString());
                    // The success flag passed along is whether the final error code is 0.
                    HalleyUtils.sendReport(eventName, errorCode == 0, params, false, true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * A started task may now be downloading or pending, so the saver is woken; if none is active
     * its pending work is cleared.
     */
    @Override
    public final void onTaskStart(DownloaderTask task)
    {
        if (this.hasActiveTasks()) {
            this.scheduler.wakeUp();
        } else {
            this.scheduler.clearPending();
        }
    }
    
    /**
     * Same wake-or-clear decision, taken on every running notification so the saver follows the
     * current set of active tasks.
     */
    @Override
    public final void onTaskRunning(DownloaderTask task)
    {
        if (this.hasActiveTasks()) {
            this.scheduler.wakeUp();
        } else {
            this.scheduler.clearPending();
        }
    }
    
    /**
     * A resumed task is usually active again, and the shared check wakes the saver when any task
     * is downloading or pending.
     */
    @Override
    public final void onTaskResume(DownloaderTask task)
    {
        if (this.hasActiveTasks()) {
            this.scheduler.wakeUp();
        } else {
            this.scheduler.clearPending();
        }
    }
    
    /**
     * A waiting task counts as pending in hasActiveTasks, so this normally keeps the saver awake.
     */
    @Override
    public final void onTaskWait(DownloaderTask task)
    {
        if (this.hasActiveTasks()) {
            this.scheduler.wakeUp();
        } else {
            this.scheduler.clearPending();
        }
    }
    
    /**
     * Only records the task in history, and only while reporting is enabled.
     */
    public final void onTaskRetry(DownloaderTask task)
    {
        if (this.reportEnabled) {
            this.historyDb.record(task);
        }
    }
    
    /**
     * Progress updates are recorded in history only while reporting is enabled; no report is sent.
     */
    @Override
    public final void onTaskProgress(DownloaderTask task)
    {
        if (this.reportEnabled) {
            this.historyDb.record(task);
        }
    }
    
    /**
     * Speed updates follow the same history-only rule as progress.
     */
    @Override
    public final void onTaskSpeed(DownloaderTask task)
    {
        if (this.reportEnabled) {
            this.historyDb.record(task);
        }
    }
    
    /**
     * Size updates follow the same history-only rule as progress.
     */
    @Override
    public final void onTaskSize(DownloaderTask task)
    {
        if (this.reportEnabled) {
            this.historyDb.record(task);
        }
    }
    
    /**
     * A failure is recorded when enabled and then always reported with result 2.
     */
    @Override
    public final void onTaskFailed(DownloaderTask task)
    {
        if (this.reportEnabled) {
            this.historyDb.record(task);
        }
        DownloadManager.reportTaskResult((DownloadTask) task, 2);
    }
    
    /**
     * A pause is recorded when enabled and then always reported with result 1.
     */
    @Override
    public final void onTaskPaused(DownloaderTask task)
    {
        if (this.reportEnabled) {
            this.historyDb.record(task);
        }
        DownloadManager.reportTaskResult((DownloadTask) task, 1);
    }
    
    /**
     * Completion is recorded when enabled and then always reported with result 0, which forces the
     * reported error code to 0.
     */
    @Override
    public final void onTaskCompleted(DownloaderTask task)
    {
        if (this.reportEnabled) {
            this.historyDb.record(task);
        }
        DownloadManager.reportTaskResult((DownloadTask) task, 0);
    }
    
    /**
     * Unlike getActiveTasks this also counts pending tasks, so the saver stays awake while queued
     * tasks wait to start.
     */
    private boolean hasActiveTasks()
    {
        synchronized (this.tasks) {
            for (DownloadTask task : this.tasks) {
                if (task.isDownloading() || task.isPending()) {
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * Passes the code and message to the event log of each task downloading at the time of the
     * call; with none downloading nothing happens.
     */
    @Override
    public final void notifyTasks(int code, String message)
    {
        List<DownloaderTask> activeTasks = this.getActiveTasks();
        if (activeTasks.size() > 0) {
            for (DownloaderTask task : activeTasks) {
                ((DownloadTask) task).logEvent(code, message);
            }
        }
    }
    
    /**
     * Deletion needs no work here; stopTask already removes the task and its history row.
     */
    @Override
    public final void onTaskDeleted(DownloaderTask task)
    {
    }
    
    /**
     * Interrupts the saver's sleep so it runs a pass at once instead of waiting out its delay.
     */
    public final void startScheduler()
    {
        if (this.scheduler != null) {
            this.scheduler.interruptSleep();
        }
    }
    
    /**
     * Returns a new list of the tasks downloading at the time of the call, so callers can iterate
     * without holding the vector's lock; later changes are not reflected.
     */
    public final List<DownloaderTask> getActiveTasks()
    {
        List<DownloaderTask> activeTasks = new LinkedList<>();
        synchronized (this.tasks) {
            for (DownloadTask task : this.tasks) {
                if (task.isDownloading()) {
                    activeTasks.add(task);
                }
            }
            return activeTasks;
        }
    }
    
    /**
     * Cancellation needs no handling in this manager.
     */
    @Override
    public final void onTaskCancelled(DownloaderTask task)
    {
    }
    
    /**
     * A copy of every registered task, used by addTask for its duplicate check while it already
     * holds the manager lock.
     */
    public final List<DownloaderTask> getAllTasks()
    {
        List<DownloaderTask> allTasks = new LinkedList<>();
        synchronized (this.tasks) {
            allTasks.addAll(this.tasks);
            return allTasks;
        }
    }
    
    /**
     * Nothing to do when a task reports it is done; reports come from the completed, failed and
     * paused callbacks.
     */
    @Override
    public final void onTaskDone(DownloaderTask task)
    {
    }
    
    /**
     * Sums the speed of downloading tasks only; for example, speeds 100 and 250 plus a paused task
     * give 350.
     */
    public final long getTotalSpeed()
    {
        long total = 0L;
        synchronized (this.tasks) {
            for (DownloadTask task : this.tasks) {
                total = task.isDownloading() ? task.getSpeed() + total : total;
            }
            return total;
        }
    }
}
