/*
 * Runs one download worker that loops on its own thread: it takes a URL from a UrlScheduler, takes
 * a byte segment from a WorkerController, opens an HttpConnection for that range, has the
 * controller verify the response and then streams the body back through onData, which writes each
 * chunk to the controller. As data arrives it starts a HijackCheckTask per URL, and several
 * workers share these through the lists, maps and counters passed to init. init must be called
 * before run or onData, because those shared objects are only set there. When HijackDetector flags
 * the current URL, onData stops the read and the loop moves to another URL. stop and abort are
 * meant to be called from other threads, and they act on the live connection and on the retry
 * wait.
 */
package com.tencent.caster.download.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.downloader.common.result.ReportResult;
import com.tencent.downloader.common.util.ConfigUtils;
import com.tencent.downloader.common.util.Env;
import com.tencent.downloader.core.executor.TaskExecutor;
import com.tencent.downloader.core.hijack.HijackCheckTask;
import com.tencent.downloader.core.hijack.HijackDetector;
import com.tencent.downloader.core.model.SourceInfo;
import com.tencent.downloader.core.net.stream.Cancelable;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.downloader.core.net.http.Abortable;
import com.tencent.downloader.core.net.http.BaseConnection;
import com.tencent.downloader.core.net.http.DataReceiver;
import com.tencent.caster.download.cache.HttpConnection;
import com.tencent.downloader.core.task.DownloadTask;
import com.tencent.downloader.core.task.schedule.UrlInfo;
import com.tencent.downloader.core.task.schedule.UrlScheduler;
import com.tencent.downloader.core.task.stats.DownloadStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class HijackDownloadTask implements DataReceiver, Cancelable, HijackCheckTask.Listener, Runnable {
    public Segment segment;
    public UrlInfo urlInfo;
    private String serverInfo;
    /**
     * Holds the same object as connection while a request is live, so abort, stop and
     * getResponseInfo can reach it from another thread. The finally block of run clears it.
     */
    private Abortable activeConnection;
    /**
     * This field and the five after it are shared with other workers and are set only by init.
     */
    private List<HijackCheckTask> checkTasks;
    private Map<UrlInfo, HijackCheckTask> checkTaskMap;
    /**
     * For each URL, the "start,current" byte spans that run recorded after each finished read of a
     * segment.
     */
    private Map<UrlInfo, List<String>> receivedRanges;
    private HijackDetector hijackDetector;
    /**
     * Shared count of hijack failures. When it reaches httpsSwitchThreshold, run and requestUrl
     * both ask the scheduler to prefer HTTPS.
     */
    private AtomicInteger hijackFailCount;
    private AtomicInteger checkCount;
    private long fileSize;
    /**
     * Applied to each new connection in run and forwarded at once to the live one by setPriority.
     */
    private volatile int priority;
    /**
     * Index of the current attempt in stats, also passed to the check tasks that onData starts.
     */
    private volatile int attemptId;
    private boolean isPrimary = true;
    private HttpConnection connection = null;
    private Map<String, String> headers = null;
    private int errorCode = 0;
    private String errorMessage = "";
    private boolean stopped = false;
    private boolean finished = false;
    /**
     * run waits on this lock between retries, and stop notifies it so a stopped worker does not
     * sleep out the full delay.
     */
    private Object waitLock = new Object();
    private DownloadStats stats = new DownloadStats();
    private boolean hijackCheckEnabled = true;
    public volatile boolean receiving = false;
    /**
     * Set by onData when the current URL is judged hijacked, and by run while a check on the URL
     * is still running. run clears it and forces the scheduler to give a different URL.
     */
    private volatile boolean forceSwitch = false;
    /**
     * These four values are read from ConfigUtils once, when the worker is built, so later config
     * changes do not affect a running worker.
     */
    private boolean hijackFeatureEnabled = ConfigUtils.getInt("down_hijack_feature_enable", 0, 1, 1) == 1;
    private boolean hijackSizeEnabled = ConfigUtils.getInt("down_hijack_size_enable", 0, 1, 1) == 1;
    private boolean hijackForceFeature = ConfigUtils.getInt("down_hijack_force_feature", 0, 1, 0) == 1;
    private int httpsSwitchThreshold = ConfigUtils.getInt("hijack_failed_cnt_switch_https", 0, 20, 3);
    /**
     * Makes sure the scheduler's file size is passed to the detector only once per worker.
     */
    private boolean fileSizeReported = false;
    /**
     * Cleared by disableHijackCheck. shouldStartCheck then refuses to create any new check task.
     */
    private volatile boolean hijackAllowed = true;
    private UrlScheduler scheduler;
    private Cancelable parentTask;
    private WorkerController controller;

    /**
     * Each pass of the loop is one attempt: pick or keep a URL, take a segment, connect, verify
     * and read. A pass leaves through continue to try again, or through break to end the worker.
     * The finally block releases the segment and the connection on every exit. After the loop the
     * worker marks itself finished and reports to the controller.
     */
    @Override
    public final void run() {
        this.stats.startTime = System.currentTimeMillis();
        // Base time for startDelay, connectDelay and readDelay in every attempt record, so those
        // delays count from the start of the worker, not from the start of each attempt.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // pickNewUrl 1 means ask the scheduler for a new URL, and 0 means keep the current one.
        // retryStartTime marks the start of the current retry window and is reset to 0 after a
        // read. waitMs is the pause before the next attempt.
        int pickNewUrl = 1;
        long retryStartTime = 0L;
        int waitMs = 0;
        boolean limitedRange = false;
        while (!this.stopped && this.parentTask != null ? !this.parentTask.isCancelled() : false) {
            try {
                // Only non-primary workers, and only when the scheduling flag is on, set the
                // scheduler timeout and pass the file size to the detector. A failure here is
                // printed and the attempt goes on.
                if (ConfigUtils.getInt("down_use_halley_schedule", 0, 1, 1) == 1 && !this.isPrimary) {
                    int timeout = ConfigUtils.getInt("down_res_sche_timeout", 1000, 60000, 15000);
                    this.scheduler.setScheduleTimeout(timeout);
                    try {
                        if (this.hijackCheckEnabled && this.hijackSizeEnabled && !this.fileSizeReported) {
                            this.hijackDetector.setFileSize(this.scheduler.getFileSize());
                            this.fileSizeReported = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Leaves when the same test as isCancelled is true, or when a non-primary worker has
            // hijack checks turned off.
            if ((!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true)
                    || !this.isPrimary && !this.hijackCheckEnabled) {
                break;
            }
            // waitMs was set by the previous attempt's error handling. The wait ends early when
            // stop notifies waitLock.
            if (waitMs > 0) {
                synchronized (this.waitLock) {
                    try {
                        this.waitLock.wait(waitMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                break;
            }
            // Opens a new retry window on the first attempt, and again after each read resets it
            // to 0. The 10, 20 and 60 second limits further down are measured from this time.
            if (retryStartTime == 0L) {
                retryStartTime = SystemClock.elapsedRealtime();
            }
            boolean forced = false;
            if (this.forceSwitch) {
                pickNewUrl = 1;
                forced = true;
                this.forceSwitch = false;
            }
            if (pickNewUrl != 0) {
                // Asks for HTTPS when the last error is 404, -10, -11 or -55, or when the shared
                // hijack failure count has reached the threshold.
                boolean preferHttps = this.errorCode == 404 || this.errorCode == -10 || this.errorCode == -11
                        || this.errorCode == -55 || this.hijackFailCount.get() >= this.httpsSwitchThreshold;
                this.urlInfo = this.scheduler.nextUrl(Env.getContext(), this.urlInfo, this.isPrimary, false, forced,
                        preferHttps);
                // When config turns HTTPS off but the scheduler still returned an HTTPS URL, the
                // scheduler is asked again with its fourth flag set to true and HTTPS not
                // preferred.
                if (ConfigUtils.getInt("down_use_https", 0, 1, 1) != 1 && this.urlInfo.type == UrlInfo.Type.HTTPS) {
                    this.urlInfo = this.scheduler.nextUrl(Env.getContext(), this.urlInfo, this.isPrimary, true, forced,
                            false);
                }
            } else if (this.urlInfo.type == UrlInfo.Type.SCHEDULED || this.urlInfo.type == UrlInfo.Type.DEFAULT
                    || this.urlInfo.type == UrlInfo.Type.BACKUP) {
                // When the URL is kept and its type is SCHEDULED, DEFAULT or BACKUP, this takes
                // the scheduler's current entry of that type, if it has one.
                UrlInfo sameTypeUrl = this.scheduler.findUrl(this.urlInfo.type);
                if (sameTypeUrl != null) {
                    this.urlInfo = sameTypeUrl;
                }
            }
            // Marks the URL as taken. The flag is cleared again once readData returns.
            this.urlInfo.inUse = true;
            HijackCheckTask checkTask = this.checkTaskMap.get(this.urlInfo);
            // If a hijack check on this URL is still running and other candidates exist, the loop
            // forces a switch and starts over without taking a segment.
            if (checkTask != null && checkTask.running && this.scheduler.getCandidateCount() > 0 && !checkTask.finished) {
                this.forceSwitch = true;
                continue;
            }
            // A null segment means the controller has nothing left for this worker, so the worker
            // ends.
            this.segment = this.controller.acquireSegment(this);
            if (this.segment == null) {
                break;
            }
            try {
                // Limited mode, entered after error -59, lasts only while Env still reports a
                // limited network.
                if (limitedRange && !Env.isLimitedNetwork()) {
                    limitedRange = false;
                }
                // in limited mode each request asks for at most 512 KB
                int rangeLimit;
                if (limitedRange) {
                    rangeLimit = 524288;
                } else {
                    rangeLimit = -1;
                }
                Segment current = this.segment;
                boolean rangeSupported = this.controller.supportsRange();
                long rangeEnd = current.end;
                // Worked example with the 524288 limit. current=1000 and end=-1 gives rangeEnd
                // 525288. current=0 and end=2000000 gives rangeEnd 524288. If the bytes left fit
                // under the limit and the controller lacks range support, rangeEnd becomes -1.
                if (rangeLimit > 0) {
                    if (current.end == -1L) {
                        rangeEnd = current.current + rangeLimit;
                    } else if (rangeLimit < current.end - current.current) {
                        rangeEnd = current.current + rangeLimit;
                    } else if (!rangeSupported) {
                        rangeEnd = -1L;
                    }
                }
                BaseConnection.Range range = new BaseConnection.Range(current.current, rangeEnd);
                this.connection = new HttpConnection(this.urlInfo, this.headers, range, limitedRange, this,
                        this.urlInfo.config, this.scheduler, 1);
                this.connection.setPriority(this.priority);
                this.activeConnection = this.connection;
                if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                    break;
                }
                // Post-increment, so the first attempt gets id 0 and stats.attemptCount always
                // counts the attempts made.
                this.attemptId = this.stats.attemptCount++;
                DownloadStats.AttemptRecord record = new DownloadStats.AttemptRecord(this.attemptId, this.urlInfo);
                record.startDelay = SystemClock.elapsedRealtime() - elapsedRealtime;
                record.rangeLimited = limitedRange;
                record.segmentInfo = this.segment.toString();
                record.rangeInfo = range.toString();
                long connectStart = SystemClock.elapsedRealtime();
                // Blocks until the connection is set up or fails. The result is read back through
                // getErrorCode and getErrorMessage below.
                this.connection.connect();
                if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                    break;
                }
                this.errorCode = this.connection.getErrorCode();
                this.errorMessage = this.connection.getErrorMessage();
                record.errorCode = this.errorCode;
                record.connectDelay = SystemClock.elapsedRealtime() - elapsedRealtime;
                record.connectCost = this.connection.getConnectCost();
                record.firstByteCost = this.connection.getFirstByteCost();
                record.dnsCost = this.connection.getDnsCost();
                record.remoteIp = this.connection.getRemoteIp();
                record.requestUrl = this.connection.getRequestUrl();
                record.contentRange = this.connection.getContentRange();
                record.contentLength = this.connection.getContentLength();
                record.totalCost = this.connection.getTotalCost(false);
                record.retryCount = this.connection.getRetryCount();
                this.stats.addRecord(record);
                // the server rejected the range request: retry once without a range
                if (this.errorCode == -53 && !this.controller.supportsRange()) {
                    // The retry sends a null range and records an empty rangeInfo. Its record is
                    // added to stats next to the first one.
                    this.connection = new HttpConnection(this.urlInfo, this.headers, null, limitedRange, this,
                            this.urlInfo.config, this.scheduler, 1);
                    this.activeConnection = this.connection;
                    if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                        break;
                    }
                    this.attemptId = this.stats.attemptCount++;
                    record = new DownloadStats.AttemptRecord(this.attemptId, this.urlInfo);
                    record.startDelay = SystemClock.elapsedRealtime() - elapsedRealtime;
                    record.rangeLimited = limitedRange;
                    record.segmentInfo = this.segment.toString();
                    record.rangeInfo = "";
                    this.connection.connect();
                    if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                        break;
                    }
                    this.errorCode = this.connection.getErrorCode();
                    this.errorMessage = this.connection.getErrorMessage();
                    record.connectDelay = SystemClock.elapsedRealtime() - elapsedRealtime;
                    record.connectCost = this.connection.getConnectCost();
                    record.firstByteCost = this.connection.getFirstByteCost();
                    record.dnsCost = this.connection.getDnsCost();
                    record.remoteIp = this.connection.getRemoteIp();
                    record.requestUrl = this.connection.getRequestUrl();
                    record.contentRange = this.connection.getContentRange();
                    record.contentLength = this.connection.getContentLength();
                    record.totalCost = this.connection.getTotalCost(false);
                    record.retryCount = this.connection.getRetryCount();
                    this.stats.addRecord(record);
                }
                // Measured from before the first connect, so it includes the retry without a range
                // if one happened.
                long connectCost = SystemClock.elapsedRealtime() - connectStart;
                int retry;
                // Error -59 keeps the URL and turns on limited range mode, while any other error
                // picks a new URL. A connect that took over 10 seconds retries at once. Otherwise
                // -16, -15 and -77 wait 3 seconds and every other code waits 1 second.
                if (this.errorCode != 0) {
                    if (this.errorCode == -59) {
                        limitedRange = true;
                        pickNewUrl = 0;
                    } else {
                        pickNewUrl = 1;
                    }
                    if (connectCost > 10000L) {
                        waitMs = 0;
                        retry = 1;
                    } else {
                        int code = this.errorCode;
                        if ((code != -16 && code != -15 && code != -77 ? 0 : 1) != 0) {
                            waitMs = 3000;
                            retry = 1;
                        } else {
                            waitMs = 1000;
                            retry = 1;
                        }
                    }
                } else {
                    // After a successful connect, each redirect URL is added to the scheduler as a
                    // JUMP entry (when config allows) and then recording is turned off. The
                    // redirects are therefore harvested at most once, unless the scheduler turns
                    // recording back on.
                    if (this.scheduler.shouldRecordJump(false)) {
                        BaseConnection lastConnection = this.connection;
                        if (lastConnection != null) {
                            List<String> list = lastConnection.getRedirectUrls();
                            if (list != null && list.size() > 0) {
                                if (ConfigUtils.getInt("down_use_jump_schedule", 0, 1, 1) == 1) {
                                    for (String s : list) {
                                        this.scheduler.addUrl(Env.getContext(), s, UrlInfo.Type.JUMP);
                                    }
                                }
                                this.scheduler.setRecordJump(false);
                            }
                        }
                    }
                    if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                        break;
                    }
                    // The controller's code decides the next step: 0 reads the body, a negative
                    // code takes a new URL, and a positive code retries the same URL after 1
                    // second.
                    ReportResult result = this.controller.verifyResponse(this, this.urlInfo,
                            this.connection.getResponseInfo(), this.connection.getRemoteIp(),
                            this.connection.getResponseCode(), this.connection.getContentRange(),
                            this.connection.getContentLength(), this.connection.getRequestUrl(),
                            this.connection.getETag());
                    if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                        break;
                    }
                    record.verifyCode = result.code;
                    if (result.code == 0) {
                        retry = 0;
                        if (!this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true) {
                            break;
                        }
                        this.receiving = true;
                        // readData is given this worker as its receiver, so every chunk arrives
                        // through onData. The call returns when onData returns false, when the
                        // stream ends or when an error occurs.
                        this.connection.readData(this);
                        UrlInfo currentUrl = this.urlInfo;
                        this.receiving = false;
                        currentUrl.inUse = false;
                        this.errorCode = this.connection.getErrorCode();
                        this.errorMessage = this.connection.getErrorMessage();
                        record.readErrorCode = this.errorCode;
                        record.readSegmentInfo = this.segment.toString();
                        record.readDelay = SystemClock.elapsedRealtime() - elapsedRealtime;
                        // Nothing is recorded when onData forced a switch, so data from a URL
                        // judged hijacked is not counted for it.
                        if (!this.forceSwitch) {
                            List<String> ranges = this.receivedRanges.get(this.urlInfo);
                            if (ranges == null) {
                                ranges = Collections.synchronizedList(new ArrayList<>());
                                this.receivedRanges.put(this.urlInfo, ranges);
                            }
                            // For example, start=0 and current=4096 adds "0,4096". A segment that
                            // got no bytes adds nothing.
                            if (this.segment.current > this.segment.start) {
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(this.segment.start)
                                        .append(",").append(this.segment.current);
                                StringOptimizer.recycleStringBuilder(builder);
                                ranges.add(builder.toString());
                            }
                        }
                        // The limit is the URL count minus one for each of the main and backup
                        // URLs that has a jumpUrl, and it is never below 1. For example, with 3
                        // URLs and a main jumpUrl the limit is 2, so a fail count of 2 sets -75
                        // and ends the worker.
                        if (this.hijackForceFeature) {
                            int failCount = this.hijackFailCount.get();
                            UrlScheduler urlScheduler = this.scheduler;
                            int failLimit = urlScheduler.getUrlCount();
                            if (!TextUtils.isEmpty(urlScheduler.mainUrl.jumpUrl)) {
                                failLimit--;
                            }
                            if (urlScheduler.backupUrl != null && !TextUtils.isEmpty(urlScheduler.backupUrl.jumpUrl)) {
                                failLimit--;
                            }
                            if (failLimit <= 0) {
                                failLimit = 1;
                            }
                            if (failCount >= failLimit) {
                                this.errorCode = -75;
                                break;
                            }
                        }
                        // Both outcomes close the retry window and clear the wait. After an error
                        // the next pass picks a new URL. After success it keeps the URL and asks
                        // the controller for another segment.
                        if (this.errorCode != 0) {
                            pickNewUrl = 1;
                            waitMs = 0;
                            retryStartTime = 0L;
                        } else {
                            pickNewUrl = 0;
                            waitMs = 0;
                            retryStartTime = 0L;
                        }
                    } else if (result.code < 0) {
                        this.errorCode = result.code;
                        this.errorMessage = result.message;
                        pickNewUrl = 1;
                        retry = 1;
                        waitMs = 1000;
                    } else {
                        pickNewUrl = 0;
                        retry = 1;
                        waitMs = 1000;
                    }
                }
                // A completed read goes straight to the next pass, without the deadline checks
                // below.
                if (retry == 0) {
                    continue;
                }
                // The retry window has several limits: 60 seconds for any error, 20 seconds for
                // -16, -15 and -77, 10 seconds for the listed codes or an HTTP status other than
                // 200 and 206, and for -15 also NetConfig's timeout limit.
                long now = SystemClock.elapsedRealtime();
                if (now - retryStartTime > 60000L) {
                    break;
                }
                int timeoutCode = this.errorCode;
                if ((timeoutCode != -16 && timeoutCode != -15 && timeoutCode != -77 ? 0 : 1) != 0
                        && now - retryStartTime > 20000L) {
                    break;
                }
                int lastCode = this.errorCode;
                int fatal;
                switch (lastCode) {
                    case -76:
                    case -73:
                    case -71:
                    case -68:
                    case -56:
                    case -55:
                    case -54:
                    case -51:
                    case -44:
                    case -43:
                    case -11:
                    case -10:
                        fatal = 1;
                        break;
                    default:
                        fatal = lastCode > 0 && lastCode != 200 && lastCode != 206 ? 1 : 0;
                        break;
                }
                if (fatal != 0 && now - retryStartTime > 10000L) {
                    break;
                }
                if (this.errorCode == -15 && now - retryStartTime > NetConfig.getTimeoutLimit()) {
                    break;
                }
                // Every other error starts a new pass. Only -51 on a SCHEDULED URL sleeps 1 second
                // and then reaches the break after the finally block.
                if (this.errorCode != -51 || this.urlInfo.type != UrlInfo.Type.SCHEDULED) {
                    continue;
                }
                SystemClock.sleep(1000L);
            } catch (Throwable e) {
                e.printStackTrace();
                this.errorCode = -61;
                this.errorMessage = ConfigUtils.getStackTrace(e);
            } finally {
                this.receiving = false;
                this.controller.releaseSegment(this);
                this.activeConnection = null;
                if (this.connection != null) {
                    this.serverInfo = this.connection.getServerInfo();
                    this.connection.release();
                    this.connection = null;
                }
            }
            break;
        }
        // Set before onWorkerFinished, so the controller already sees isFinished as true.
        // Exceptions from the callback are printed and swallowed.
        this.finished = true;
        this.stats.costTime = System.currentTimeMillis() - this.stats.startTime;
        try {
            this.controller.onWorkerFinished(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for each chunk during readData. Returning false stops the read: this happens when the
     * URL is judged hijacked, when the chunk reaches the segment end, or when the controller
     * rejects the write.
     */
    @Override
    public final boolean onData(byte[] data, int length, boolean isLast) {
        boolean accepted = true;
        boolean result = false;
        // The check for a URL starts lazily with its first chunk. It is added to the shared list
        // under that list's lock and to the map, then submitted to the executor. It is started
        // with 0 for the primary worker and 1 for others, plus the current attempt id.
        if (shouldStartCheck(this.urlInfo)) {
            HijackCheckTask newTask = new HijackCheckTask((DownloadTask) this.parentTask, this.scheduler, this.urlInfo,
                    this.checkTasks, this.checkTaskMap, this, this.hijackForceFeature, this.checkCount,
                    this.hijackFailCount);
            synchronized (this.checkTasks) {
                this.checkTasks.add(newTask);
            }
            this.checkTaskMap.put(this.urlInfo, newTask);
            newTask.fileSize = this.fileSize;
            newTask.future = TaskExecutor.getInstance().submit(newTask);
            newTask.start(this.isPrimary ? 0 : 1, this.attemptId);
        }
        HijackCheckTask existingTask = this.checkTaskMap.get(this.urlInfo);
        int hijacked;
        // Detection is asked only while the URL's check is comparing and not yet finished. A hit
        // drops the chunk and sets forceSwitch, so run changes URL on its next pass.
        if (existingTask != null && existingTask.comparing && !existingTask.finished
                && this.hijackDetector.isHijacked(this.segment, existingTask)) {
            this.forceSwitch = true;
            hijacked = 1;
        } else {
            hijacked = 0;
        }
        if (hijacked == 0) {
            if (this.controller != null) {
                // trim the data to the end of the segment; keep reading only if the end is not reached
                if (this.segment.end != -1L && this.segment.current + length >= this.segment.end) {
                    // Example: current=900, end=1000 and length=256 trims the length to 100 and
                    // leaves result false. The non-short-circuit & still calls writeData, so the
                    // last 100 bytes are written and then reading stops.
                    length = (int) (this.segment.end - this.segment.current);
                } else {
                    result = true;
                }
                accepted = result & this.controller.writeData(this, this.segment.current, data, length, isLast);
            }
            // With no controller, accepted stays true, so the chunk is dropped but reading goes
            // on.
            result = accepted;
        }
        return result;
    }

    /**
     * The shared check state is still unset after construction, and init must be called before the
     * worker runs.
     */
    public HijackDownloadTask(UrlScheduler scheduler, boolean isPrimary, Cancelable parentTask,
            WorkerController controller, Map<String, String> headers, boolean hijackCheckEnabled) {
        this.scheduler = scheduler;
        this.isPrimary = isPrimary;
        this.stats.primary = isPrimary;
        this.parentTask = parentTask;
        this.controller = controller;
        this.headers = headers;
        this.hijackCheckEnabled = hijackCheckEnabled;
    }

    /**
     * True only when the scheduler knows a positive file size, has sources and a checksum, the URL
     * is non-null and has no check yet, and all three hijack switches are on. The map lookup keeps
     * it to one check per URL.
     */
    private boolean shouldStartCheck(UrlInfo url) {
        boolean start = false;
        if (this.scheduler.getFileSize() > 0L) {
            List<SourceInfo> sources = this.scheduler.getSources();
            if (sources != null && sources.size() > 0 && !TextUtils.isEmpty(this.scheduler.getCheckSum())
                    && url != null && this.checkTaskMap.get(url) == null && this.hijackAllowed
                    && this.hijackCheckEnabled && this.hijackFeatureEnabled) {
                start = true;
            }
        }
        return start;
    }

    /**
     * Gathers the URLs that already have checks so the scheduler can pick with them in view,
     * preferring HTTPS once the fail threshold is reached. A new check started here is marked
     * requested and submitted, but start is not called as it is in onData. Any exception yields
     * null.
     */
    @Override
    public final UrlInfo requestUrl() {
        UrlInfo url;
        try {
            List<UrlInfo> checkedUrls = new ArrayList<>();
            // Copied under the list's lock because other workers add to the same list.
            synchronized (this.checkTasks) {
                for (HijackCheckTask task : this.checkTasks) {
                    checkedUrls.add(task.url);
                }
            }
            url = this.scheduler.pickUrl(checkedUrls, this.hijackFailCount.get() >= this.httpsSwitchThreshold);
            if (shouldStartCheck(url)) {
                HijackCheckTask newTask = new HijackCheckTask((DownloadTask) this.parentTask, this.scheduler, url,
                        this.checkTasks, this.checkTaskMap, this, this.hijackForceFeature, this.checkCount,
                        this.hijackFailCount);
                synchronized (this.checkTasks) {
                    this.checkTasks.add(newTask);
                }
                this.checkTaskMap.put(url, newTask);
                newTask.fileSize = this.fileSize;
                newTask.requested = true;
                newTask.future = TaskExecutor.getInstance().submit(newTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }
        return url;
    }

    /**
     * Updates the live connection too. Connections opened later in run read the field when they
     * are created.
     */
    public final void setPriority(int priority) {
        this.priority = priority;
        if (this.connection != null) {
            this.connection.setPriority(priority);
        }
    }

    /**
     * Forwards the failure to the detector only while that URL's check has not finished.
     */
    @Override
    public final void onUrlFailed(UrlInfo url) {
        HijackCheckTask checkTask = this.checkTaskMap.get(url);
        if (checkTask != null && !checkTask.finished) {
            this.hijackDetector.handleUrlFailure(url, checkTask);
        }
    }

    public final void init(List<HijackCheckTask> checkTasks, Map<UrlInfo, HijackCheckTask> checkTaskMap,
            Map<UrlInfo, List<String>> receivedRanges, HijackDetector hijackDetector, AtomicInteger hijackFailCount,
            AtomicInteger checkCount, long fileSize) {
        this.checkTasks = checkTasks;
        this.checkTaskMap = checkTaskMap;
        this.receivedRanges = receivedRanges;
        this.hijackDetector = hijackDetector;
        this.hijackFailCount = hijackFailCount;
        this.checkCount = checkCount;
        this.fileSize = fileSize;
    }

    /**
     * Only blocks new checks through shouldStartCheck. Checks already running or in the map are
     * left alone.
     */
    public final void disableHijackCheck(boolean disable) {
        this.hijackAllowed = false;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Aborts only the current request and does not set stopped, so run handles it as a failed
     * attempt under its usual retry rules.
     */
    public final void abort() {
        if (this.activeConnection != null) {
            this.activeConnection.abort();
        }
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Sets stopped first so that run's cancel tests see it once the abort unblocks the connection.
     * It then wakes any retry wait. Throwables are ignored.
     */
    public final void stop() {
        try {
            this.stopped = true;
            if (this.activeConnection != null) {
                this.activeConnection.abort();
            }
            synchronized (this.waitLock) {
                this.waitLock.notifyAll();
            }
        } catch (Throwable e) {
        }
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final String getStatsSummary() {
        return this.stats != null ? this.stats.getSummary() : "";
    }

    public final String getStatsDetail() {
        return this.stats != null ? this.stats.toString() : "";
    }

    public final int getAttemptId() {
        return this.attemptId;
    }

    /**
     * Builds one comma-separated entry ending in ';'. The fields are the primary flag (0 or 1),
     * two empty fields, serverInfo, ten empty fields, errorCode and three empty fields. serverInfo
     * is null until an attempt has released a connection, and it then appears as "null".
     */
    public final String buildReport() {
        StringBuilder builder = new StringBuilder();
        StringBuilder primaryBuilder = StringOptimizer.obtainStringBuilder().append(this.isPrimary ? 0 : 1);
        StringOptimizer.recycleStringBuilder(primaryBuilder);
        builder.append(primaryBuilder.toString()).append(",");
        builder.append(",");
        builder.append(",");
        StringBuilder serverBuilder = StringOptimizer.obtainStringBuilder().append(this.serverInfo);
        StringOptimizer.recycleStringBuilder(serverBuilder);
        builder.append(serverBuilder.toString()).append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        builder.append(",");
        StringBuilder codeBuilder = StringOptimizer.obtainStringBuilder().append(this.errorCode);
        StringOptimizer.recycleStringBuilder(codeBuilder);
        builder.append(codeBuilder.toString()).append(",");
        return builder.append(",").append(",").append(";").toString();
    }

    /**
     * Gives a value only while a request is live. Afterwards, or on failure, it returns an empty
     * string.
     */
    public final String getResponseInfo() {
        try {
            if (this.activeConnection != null) {
                return ((BaseConnection) this.activeConnection).getResponseInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True when the worker is stopped, has no parent, or its parent is cancelled. run repeats this
     * same test after each blocking step.
     */
    @Override
    public final boolean isCancelled() {
        return !this.stopped && this.parentTask != null ? this.parentTask.isCancelled() : true;
    }
}
