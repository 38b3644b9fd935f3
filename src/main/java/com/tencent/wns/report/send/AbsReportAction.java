/*
 * Buffers report strings either in an in-memory list or in a ReportDbStore database, then sends
 * them in batches through a ReportSender. report() only posts an InsertTask to the shared report
 * Handler. InsertTask stores the event and calls doReport when a count threshold is reached or for
 * non-real-time cached events, and a periodic database timer and a short real-time cache timer
 * also call doReport. doReport allows one SendTask in flight through isReporting and applies a
 * back-off counted in minutes, while SendTask joins the records with newlines, deflates them and
 * hands them to the sender. The send callback posts a SendResultTask to the front of the queue,
 * which deletes sent database rows and chains further batches until the source is empty, or on
 * failure widens the back-off and moves real-time cache records into the database.
 */
package com.tencent.wns.report.send;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.acc.core.SdkBaseInfo;
import com.tencent.wns.acc.core.net.NetworkState;
import com.tencent.wns.acc.core.net.ParamClamper;
import com.tencent.wns.env.impl.log.DeflateUtil;
import com.tencent.wns.env.impl.log.HlAccLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/*
 *
 *  基础数据上报功能模块
 *  负责从不同数据源收集数据（缓存列表|数据库）并最终触发上报动作
 *
 *  工作流程：
 *  接收上报数据|数据保存 -- 数据收集 -- 数据发送 -- 根据上报结果处理
 *
 *  触发上报动作的机制：
 *  上报数量达到数量阈值|距上次时间达到定时时间阈值|数据库中含有未上报数据时
 *
 */

public abstract class AbsReportAction {
    /**
     * Upper bound on InsertTasks that are posted but have not run yet; read once from the subclass
     * in the constructor.
     */
    private int maxQueueSize;

    private Handler handler;
    /**
     * True from the moment doReport posts a SendTask until that task finds nothing to send or its
     * SendResultTask runs, so only one batch is in flight at a time.
     */
    private volatile boolean isReporting = false;
    /**
     * Set when a cache-list report is requested while a batch is in flight; SendResultTask
     * consumes it only after a successful database batch.
     */
    private volatile boolean reportPending = false;
    /**
     * True once a database batch fetched no more than maxReportCount rows; while it is set the
     * periodic timer is not re-armed, and a successful insert or a failed database or real-time
     * batch clears it again.
     */
    private volatile boolean dbDrained = false;
    private AtomicInteger newRecordCount = new AtomicInteger(0); //数据保存后，未被上报的记录计数

    /**
     * Only SendResultTask adds to this, using the uncompressed byte length of each successful
     * batch.
     */
    protected AtomicInteger reportedCount = new AtomicInteger(0); //成功上报的数据长度累计
    /**
     * Incremented in report before posting and decremented when InsertTask starts, so it counts
     * inserts still waiting on the handler.
     */
    private AtomicInteger queuedCount = new AtomicInteger(0); //等待执行的任务数量
    /**
     * 0 means the real-time timer is idle; it is set to 1 when that timer starts, raised on each
     * empty tick, and reset to 0 by scheduleTimer once it passes 3.
     */
    private AtomicInteger timerRetryCount = new AtomicInteger(0); // 计时器重试次数
    private long reportLimitTime = 0; //上报频率限制时间（分钟）
    /**
     * Set from elapsedRealtime whenever a send result is handled; 0 means nothing has been sent
     * yet, which skips the rate limit.
     */
    private long lastReportTime = 0; //最近一次上报的时间
    /**
     * Entries leave this list when a SendTask collects them or when the rate limit clears it.
     */
    private List<String> cacheEvents = new ArrayList<String>(); //缓存数据列表

    private ReportSender sender;

    /**
     * Static, so every instance of every subclass shares it; each SendTask.run overwrites it from
     * config before collecting records.
     */
    private static int maxReportCount = 20; //每次上报的最大条数

    public AbsReportAction() {
        // Fills the static device fields before any report can be built.
        DeviceInfo2.init(SdkBaseInfo.getContext());

        handler = SdkBaseInfo.getReportHandler();
        sender = new HttpReportSender();

        // Arms the first database timer to fire 10 s after construction.
        scheduleTimer(true, false);

        maxQueueSize = getMaxQueueSize();
    }

    public abstract int getMaxQueueSize();

    public abstract String getDbName();

    public abstract int getReportType();

    /**
     * @param event    如果不使用缓存，插入数据库的上报数据
     * @param useCache 是否使用新的缓存列表存放数据
     * @param realTime 是否实时立即发送此条数据
     */
    public void report(final String event, final boolean useCache, final boolean realTime) {
        try {
            // getAndIncrement reserves a slot before posting; when the previous count already
            // exceeds maxQueueSize the event is dropped and the slot is handed back. Example: with
            // maxQueueSize 100, calls are accepted while the previous count is between 0 and 100.
            if (queuedCount.getAndIncrement() > maxQueueSize) {
                HlAccLogger.debug("AbsReportAction", "queue in halleyReportThread is full, abandon report data");
                queuedCount.decrementAndGet();
            } else {
                // Posted to the back of the queue, so inserts run in the order report was called.
                new InsertTask(event, useCache, realTime).postTask(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized because handler tasks and both timers reach it; it re-arms a timer, then either
     * marks a pending cache report or starts a SendTask.
     */
    private synchronized void doReport(final boolean fromCacheList, final boolean realTime) {
        // A real-time cache request keeps the short real-time timer going; every other request
        // reschedules the periodic database timer, which restarts its full delay.
        if (fromCacheList && realTime) {
            scheduleTimer(false, true);
        } else {
            scheduleTimer(false, false);
        }

        // A database request that arrives during a send is dropped; only cache requests are
        // remembered, through reportPending.
        if (isReporting) {
            if (fromCacheList)
                reportPending = true;
        } else {
            // Resets the insert counter so that the next newRecordLimit inserts trigger another
            // database report.
            if (!fromCacheList)
                newRecordCount.set(0);


            // reportLimitTime is in minutes; with a value of 5, a request made within 300000 ms of
            // the last result is refused and the in-memory cache is discarded.
            if (lastReportTime != 0
                    && (SystemClock.elapsedRealtime() - lastReportTime) < (reportLimitTime * 60 * 1000)) { //频率限制
                cacheEvents.clear(); // 清空
                StringBuilder sb2 = StringOptimizer.obtainStringBuilder().append("report time more frequently: mReportLimitTime:").append(reportLimitTime)
                        .append(" and clear cacheEvents");
                StringOptimizer.recycleStringBuilder(sb2);
                HlAccLogger.debug("AbsReportAction", (sb2.toString()));
            } else {
                // Set before posting so that a later doReport sees the send as in flight; restored
                // if posting throws.
                isReporting = true;
                try {
                    // 开始上报数据
                    new SendTask(fromCacheList, realTime).postTask(true);
                } catch (Throwable e) {
                    isReporting = false;
                }
            }
        }

    }

    /**
     * @param isInit   是否初始化定时器
     * @param realTime 是否实时发送此条数据
     */
    private void scheduleTimer(boolean isInit, boolean realTime) {
        // In real-time mode the task is re-posted after report_real_timer_interval (clamped to
        // 1–60 s, default 1 s) while timerRetryCount is at most 3. Once an empty tick pushes the
        // count to 4, it returns to 0 and nothing is posted, so starting from 1, three idle ticks
        // end the timer.
        if (realTime) {
            if (timerRetryCount.get() <= 3) {
                final long timerInterval = ParamClamper.getClampedConfig("report_real_timer_interval", 1000, 60 * 1000, 1000);
                handler.removeCallbacks(realTimerTask);
                handler.postDelayed(realTimerTask, timerInterval);
            } else {
                timerRetryCount.set(0);
            }
        } else {
            if (isInit) { // 初始化时，10秒以后启动计时发送
                handler.removeCallbacks(timerTask);
                handler.postDelayed(timerTask, 10 * 1000);
            } else {
                // While dbDrained is set the periodic timer stays unarmed; the delay is clamped to
                // between 30 s and 12 h.
                if (!dbDrained) {
                    // 默认3分钟后发送
                    long timerInterval = ParamClamper.getClampedConfig("report_timer_interval", 30 * 1000, 12 * 60 * 60 * 1000, 3 * 60 * 1000);
                    handler.removeCallbacks(timerTask);
                    handler.postDelayed(timerTask, timerInterval);
                }
            }
        }
    }

    /**
     * Records the outcome on the SendTask, then hands processing back to the handler at the front
     * of its queue.
     */
    private ReportSender.SendCallback sendCallback = new ReportSender.SendCallback() {
        @Override
        public void onSendResult(boolean result, final Object target) {
            // Relies on target being the SendTask that was passed to send.
            SendTask sendTask = ((SendTask) target);
            sendTask.hasSent = result;
            new SendResultTask(sendTask).postTask(true);
        }
    };

    /**
     * 发送任务
     * 数据收集 -- 数据处理 - 数据发送
     */
    private final class SendTask extends BaseTask {
        // 待发送记录
        public List<ReportDbStore.CacheRecord> records;
        // 是否是缓存上报
        public boolean fromCacheList;
        // 是否是实时记录上报
        public boolean realTime;
        // 待上报数据是否已全部取出
        public boolean cleared;
        // 是否发送成功，用于发送结果回调
        public boolean hasSent = false;
        // 上报模块类型
        private int reportType;

        // 上报数据的实际总长度，用于统计
        private int dataLength;

        public SendTask(boolean cacheList, boolean realTimeData) {
            this.fromCacheList = cacheList;
            this.realTime = realTimeData;
            this.reportType = getReportType();
        }

        /**
         * Takes at most maxReportCount events from the head of cacheEvents as records with id 0
         * and removes them from the list. It sets cleared when nothing is left, and returns null
         * when the list is empty.
         */
        private List<ReportDbStore.CacheRecord> collectCacheEvents() {
            int sz2 = cacheEvents.size();
            List<ReportDbStore.CacheRecord> cacheEventList;
            if (sz2 == 0) {
                cacheEventList = null;
            } else {
                List<String> pendingDeleteEvents = new ArrayList<>();
                cacheEventList = new ArrayList<ReportDbStore.CacheRecord>();
                for (int i = 0, c = 0; i < sz2 && c < maxReportCount; i++, c++) {
                    // 保证单次上报最多不超过maxReportCount条
                    String event = cacheEvents.get(i);
                    cacheEventList.add(new ReportDbStore.CacheRecord(0, event));
                    pendingDeleteEvents.add(event);
                }

                for (int i = 0; i < pendingDeleteEvents.size(); i++) {
                    // remove(Object) drops the first equal entry, so with duplicates the removed
                    // entries are still the leading ones: [a, b, a] with a batch of 2 leaves [a].
                    cacheEvents.remove(pendingDeleteEvents.get(i));
                }

                if (cacheEvents.size() == 0) {
                    cleared = true;
                }
            }
            return cacheEventList;
        }

        /**
         * Returns null, which skips the send, when the store already exceeds report_clear_db_num
         * rows (clamped 1–10000, default 1000).
         */
        private List<ReportDbStore.CacheRecord> collectDbRecords() {
            List<ReportDbStore.CacheRecord> dbCacheRecords;
            int max = ParamClamper.getClampedConfig("report_clear_db_num", 1, 10000, 1000);

            // 数据库记录数超过上限时放弃本次上报
            if (ReportDbStore.newInstance(getDbName()).isOverLimit(max)) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("!!!clearOverCount max:").append(max);
                StringOptimizer.recycleStringBuilder(sb);
                HlAccLogger.warn("AbsReportAction", (sb.toString()));
                dbCacheRecords = null;
            } else {
                // 多取一条，用于判断数据库中是否还有剩余数据
                dbCacheRecords = ReportDbStore.newInstance(getDbName()).getRecords(maxReportCount + 1);
                int cnt1 = dbCacheRecords.size();
                // With maxReportCount 25, 26 rows are requested. If 26 come back, more remain, so
                // the 26th is dropped and cleared stays false; 25 or fewer means this batch
                // empties the store.
                if (cnt1 <= maxReportCount) {
                    cleared = true;
                    dbDrained = true;
                } else {
                    cnt1--;// 超出的一条留待下次上报
                    dbCacheRecords.remove(cnt1);
                }
            }
            return dbCacheRecords;
        }

        @Override
        public void run() {
            cleared = false;

            // Refreshed for each batch from config, clamped to 10–100 with a default of 25.
            maxReportCount = ParamClamper.getClampedConfig("report_max_report_count", 10, 100, 25);
            if (fromCacheList) {
                records = collectCacheEvents();
            } else {
                records = collectDbRecords();
            }

            // 如果要上报的数据集为空，则不进行上报请求
            if (records == null || records.size() == 0) {
                // Clears the in-flight flag here because no SendResultTask will follow.
                isReporting = false;
                return;
            }

            byte[] tmpBytes;
            // 将待上报数据集合并为一个字符串
            {
                StringBuilder stringBuilder = new StringBuilder();
                int cnt;

                for (int i = 0; i < records.size(); i++) {
                    // 把待上报记录以 \n 分开
                    stringBuilder.append(records.get(i).data).append("\n");
                }
                // getBytes uses the platform default charset; cnt keeps this uncompressed size for
                // the sender and for reportedCount.
                byte[] tmpAry = stringBuilder.toString().getBytes();
                tmpBytes = tmpAry;
                cnt = tmpAry.length; //记录压缩前的数据长度

                dataLength = cnt;

                tmpBytes = DeflateUtil.compress(tmpBytes);
                // The sender receives the compressed bytes, the original length, whether this is
                // the last batch, and this task as the callback target.
                sender.send(tmpBytes, cnt, cleared, fromCacheList, SendTask.this, sendCallback, reportType);

                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("ReportTask count:").append(records.size()).append(" compressLen:")
                        .append(tmpBytes.length).append(",oriLen:").append(cnt).append(",isCleared:")
                        .append(cleared);
                StringOptimizer.recycleStringBuilder(sb);
                HlAccLogger.debug("AbsReportAction", (sb.toString()));
            }
        }
    }

    /**
     * 上报数据保存到数据库或缓存列表中
     */
    private final class InsertTask extends BaseTask {
        private String eventData;
        private boolean useCache;
        private boolean realTime;

        public InsertTask(final String data, final boolean useCache, final boolean realTime) {
            this.eventData = data;
            this.useCache = useCache;
            this.realTime = realTime;
        }

        @Override
        public void run() {
            // Decrements first so the slot taken in report is freed even when the event is empty
            // and ignored.
            queuedCount.decrementAndGet();

            if (TextUtils.isEmpty(eventData)) {
                return;
            }

            // Count of new records that triggers an immediate report, clamped 1–100 with a default
            // of 25; both the database path and the real-time cache path use it.
            int newRecordLimit = ParamClamper.getClampedConfig("report_new_record_num", 1, 100, 25);

            if (!useCache) {
                // insert event to db
                long ret = ReportDbStore.newInstance(getDbName()).insertRecord(eventData);
                // -1 means the insert failed; the event is then only logged.
                if (ret != -1) { // insertRecord database success

                    // 数据库有新数据，恢复定时上报
                    if (dbDrained) {
                        dbDrained = false;
                        scheduleTimer(false, false);
                    }
                    // Counts inserts since the last database doReport, which resets it.
                    int count = newRecordCount.incrementAndGet();
                    // 新增记录数达到阈值时，立即上报
                    if (count >= newRecordLimit) {
                        //调用doReport开始上报
                        doReport(useCache, realTime);
                    }
                } else {
                    HlAccLogger.warn("AbsReportAction", ("insert record to db failed."));
                }
            } else { // 本地缓存列表中  cache in memory
                cacheEvents.add(eventData);
                if (realTime) {
                    // 缓存数量达到阈值，直接上报
                    if (cacheEvents.size() >= newRecordLimit) {
                        // Marks the real-time timer as active so that later inserts do not start
                        // it again.
                        timerRetryCount.set(1);
                        doReport(useCache, realTime);
                    } else if (timerRetryCount.get() == 0) {
                        // 未达到阈值且实时定时器未运行时，启动实时定时器
                        timerRetryCount.set(1);
                        scheduleTimer(false, realTime);
                    }
                } else {
                    // 实时性不紧急数据 收集完立即就发送
                    doReport(useCache, realTime);
                }
            }
        }
    }

    private final class SendResultTask extends BaseTask {

        private SendTask task;

        public SendResultTask(SendTask sendTask) {
            this.task = sendTask;
        }

        @Override
        public void run() {
            // Cleared first so the doReport calls below can start another batch.
            isReporting = false;
            synchronized (AbsReportAction.this) {
                // Written under the instance lock that doReport holds while reading it.
                lastReportTime = SystemClock.elapsedRealtime();
            }

            if (task.hasSent) { //上报成功
                //减小频率限制
                if (reportLimitTime > 0) {
                    // Success lowers the limit by 10 minutes; from 5 it drops to -5, which, like
                    // 0, imposes no delay.
                    reportLimitTime -= 10;
                }

                reportedCount.addAndGet(task.dataLength);

                if (!task.fromCacheList) {
                    //删除db中已上报的记录
                    int cnt = task.records.size();
                    List<Long> idList = new ArrayList<>();

                    for (int i = 0; i < cnt; i++) {
                        idList.add(task.records.get(i).id);
                    }

                    // Only database batches need deleting; cache records already left the list
                    // when they were collected.
                    ReportDbStore.newInstance(getDbName()).deleteRecords(idList);

                    if (reportPending) {
                        // 有待上报的缓存数据，直接上报
                        reportPending = false;
                        // A waiting cache report takes over; returning skips both the continuation
                        // and the dbDrained marking below.
                        doReport(true, task.realTime);
                        return;
                    }
                }

                if (!task.cleared) {
                    // 等待200毫秒后继续上报剩余数据
                    SystemClock.sleep(200);
                    doReport(task.fromCacheList, task.realTime);
                } else if (!task.fromCacheList) {
                    // Set only after a database batch empties the store, which stops the periodic
                    // timer until the next database insert.
                    dbDrained = true; //标记db数据上报完成
                }
            } else {
                //上报失败且网络可用时，调高上报频率限制
                if (NetworkState.isNetworkAvailable()) {
                    // The back-off grows only while the network is up: 0 becomes 5 minutes, then
                    // the value doubles while it is below report_interval_forbid_limit (30–1440,
                    // default 60), giving 5, 10, 20, 40, 80, where it stays.
                    if (reportLimitTime > 0) {
                        int maxInterval = ParamClamper.getClampedConfig("report_interval_forbid_limit", 30, 1440, 60);
                        if (reportLimitTime < maxInterval) {
                            reportLimitTime *= 2;
                        }
                    } else {
                        reportLimitTime = 5;
                    }
                }

                // Real-time cache records exist only in this batch, so on failure they are written
                // into the database, where the database path sends them.
                if (task.realTime && task.fromCacheList) {
                    int sz = task.records.size();
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append("CacheData has been transferred to dbData..Size:").append(sz);
                    StringOptimizer.recycleStringBuilder(sb);
                    HlAccLogger.debug("AbsReportAction", (sb.toString()));
                    for (int i = 0; i < sz; i++) {
                        ReportDbStore.newInstance(getDbName()).insertRecord(task.records.get(i).data);
                    }
                }

                // 数据库仍有未上报数据，恢复定时上报
                if ((!task.fromCacheList || task.realTime) && dbDrained) {
                    // Re-arms the periodic timer because database rows remain or have just been
                    // added.
                    dbDrained = false;
                    scheduleTimer(false, false);
                }
            }
        }
    }

    /**
     * Urgent tasks go to the front of the handler queue and fall back to a normal post if
     * postAtFrontOfQueue returns false.
     */
    private abstract class BaseTask implements Runnable {
        public void postTask(final boolean isUrgent) {
            if (isUrgent) {
                if (!handler.postAtFrontOfQueue(this)) {
                    handler.post(this);
                }
            } else {
                handler.post(this);
            }
        }
    }

    private final Runnable realTimerTask = new Runnable() {
        @Override
        public void run() {
            // An empty list counts as an idle tick and reschedules; otherwise the cache is
            // reported, and that doReport call re-arms this timer.
            if (cacheEvents.size() == 0) {
                timerRetryCount.incrementAndGet();
                //继续实时定时器任务
                scheduleTimer(false, true);
            } else {
                doReport(true, true);
            }
        }
    };

    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Periodic database report; doReport re-arms this timer unless the store has been
            // drained.
            doReport(false, true);
        }
    };
}
