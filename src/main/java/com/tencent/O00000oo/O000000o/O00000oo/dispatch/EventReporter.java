/*
 * Routes tracked events to sending, to an in-memory cache or to the SQLite store, depending on
 * network state and the configured report policy. There is one instance per process, and it shares
 * appContext, eventCache, connectionCount and the scheduling flags with the task classes in this
 * package. A send takes a connection slot by incrementing connectionCount, and releaseConnection
 * gives the slot back. The atomic flags keep at most one buffer check and one BATCH chain pending
 * at a time. SharedPreferences hold the config text, the serialised user strategy and the time of
 * the last record send.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.Callback;
import com.tencent.core.ReportPolicy;
import com.tencent.core.StatConfig2;
import com.tencent.device.info.SystemConfig;
import com.tencent.sysconfig.cache.model.ConfigRule;
import com.tencent.sysconfig.cache.model.MatchType;
import com.tencent.sysconfig.cache.model.ReportStrategyConfig;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.statistics.internal.event.EventStatistics;
import com.tencent.O00000oo.O000000o.storage.EventRecord;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.analytics.session.tracker.SessionTracker;
import com.tencent.crashreport.event.CustomEvent2;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.util.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Preference key holding the millisecond time of the last successful record send;
     * canResendRecord compares it with today.
     */
    private static final String KEY_RESEND = "resend_num";
    /**
     * Static so that the task classes can read EventReporter.appContext directly; the constructor
     * sets it to the application context when one exists.
     */
    static Context appContext;
    private static volatile EventReporter instance = null;
    SharedPreferences prefs;
    volatile String cachedId = "";
    volatile String cachedSign = "";
    /**
     * Single-thread scheduler, so delayed checks scheduled on it run one at a time; dispatcher
     * wraps the same executor.
     */
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1, new MainHandlerThreadFactory(this));
    TaskExecutor dispatcher = new TaskExecutor(this.scheduler);
    AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * The start* fields are baselines of the device's cumulative byte counters; rxBytes and
     * txBytes accumulate the deltas taken from those baselines.
     */
    long startRxBytes = 0;
    long rxBytes = 0;
    long startTxBytes = 0;
    long txBytes = 0;
    Runnable configFetchTask = new OmgIdLoader(this);
    protected volatile boolean enabled = false;
    /**
     * Ensures getId queues configFetchTask at most once, even if cachedId stays empty afterwards.
     */
    AtomicBoolean configRequested = new AtomicBoolean(false);
    EventCache eventCache = new EventCache();
    /**
     * Number of sends currently holding a slot, capped by
     * StatConfig2.getMaxConcurrentConnections(); only releaseConnection lowers it.
     */
    private int connectionCount = 0;
    /**
     * True while a BufferCheckTask is pending, so scheduleBatchSend does not stack checks.
     */
    AtomicBoolean batchTaskScheduled = new AtomicBoolean(false);
    /**
     * True while the BATCH periodic chain is running; PeriodicBatchSendTask clears it when offline
     * so startBatchTimer can restart the chain.
     */
    AtomicBoolean periodicTaskScheduled = new AtomicBoolean(false);
    boolean featureEnabled = false;
    ResultListener listener = new NetworkListener(this);
    SessionTracker sessionManager;
    /**
     * Weak, so holding it does not keep the callback reachable; notifySessionEnd fires it at most
     * once for each time sessionEnded is set.
     */
    private WeakReference sessionListenerRef = null;
    private AtomicBoolean sessionEnded = new AtomicBoolean(false);

    /**
     * A null context throws. Any other failure during setup is logged and reported with code 1001
     * instead of propagating, and the partly set-up object still becomes the singleton.
     */
    private EventReporter(Context context) {
        if (context == null) {
            DebugLog.logErrorMessage("ODK init The Context can not be null!");
            throw new IllegalArgumentException("init context is null");
        }
        try {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                DebugLog.logWarn("ODK init The application is null, use customer context");
                appContext = context;
            } else {
                appContext = applicationContext;
            }
            // InitTask is queued on dispatcher before SessionTracker is created, so it runs off
            // the caller's thread.
            this.dispatcher.runTask(new InitTask(this));
            this.sessionManager = new SessionTracker(appContext, this.dispatcher);
            this.sessionManager.registerLifecycleCallbacks();
            if (StatConfig2.isEnabled()) {
                // The current default handler is passed to CrashReportHandler when it is
                // installed, rather than being discarded.
                Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(appContext, Thread.getDefaultUncaughtExceptionHandler()));
            }
        } catch (Throwable th) {
            ExceptionReportManager instance2 = ExceptionReportManager.getInstance(context);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("init ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance2.reportError(th, 1001, obtainStringBuilder.toString());
            DebugLog.logError("odk init", th);
            DebugLog.logErrorMessage("init failed, odk will be disabled");
        }
    }

    /**
     * Double-checked locking on the volatile field. Only the first call's context is used; later
     * contexts are ignored.
     */
    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Never blocks. The first call that finds the id empty queues configFetchTask; later calls
     * return cachedId, which is "" until something fills it.
     */
    public String getId() {
        if (!TextUtils.isEmpty(this.cachedId) || !this.configRequested.compareAndSet(false, true)) {
            return this.cachedId;
        }
        this.dispatcher.runTask(this.configFetchTask);
        return this.cachedId;
    }

    public String getSign() {
        return this.cachedSign;
    }

    /**
     * Only the id is validated here; an empty id is logged and dropped, and the context argument
     * is not used.
     */
    public void trackCustomEndEvent(Context context, String str, String[] strArr, Properties properties) {
        if (TextUtils.isEmpty(str)) {
            DebugLog.logErrorMessage("trackCustomEndEvent event_id can not be null!");
        } else {
            this.dispatcher.runTask(new TrackEventTask(this, str, strArr, properties));
        }
    }

    /**
     * Only queues a SessionStartTask on dispatcher; the context argument is not used.
     */
    public void flushEvents(Context context) {
        this.dispatcher.runTask(new SessionStartTask(this));
    }

    /**
     * The record is always cached first. Online, cached batches are sent up to the connection
     * limit; offline, every cached batch is moved to SQLite.
     */
    public void recordEventWithValue(long j, String str) {
        EventRecord eventRecord = new EventRecord(-1, str, 1, 0, System.currentTimeMillis());
        eventRecord.setRowId(j);
        this.eventCache.add(eventRecord);
        if (NetworkMonitor2.getInstance(appContext).isNetworkAvailable()) {
            sendAllCached();
        } else {
            sendCachedNow();
        }
    }

    /**
     * An empty id is ignored silently. Offline, the record is cached and a buffer check is
     * scheduled. Online, the record is counted and routed by policy: INSTANT and ONLY_WIFI on
     * Wi-Fi send it, BATCH caches it and starts the timer, and ONLY_WIFI off Wi-Fi and APP_LAUNCH
     * cache it. Any other policy returns without sending or caching the record.
     */
    public void trackEventDuration(String str, long j) {
        if (!TextUtils.isEmpty(str)) {
            EventRecord eventRecord = new EventRecord(-1, str, 1, 0, System.currentTimeMillis());
            eventRecord.setRowId(j);
            NetworkMonitor2 instance2 = NetworkMonitor2.getInstance(appContext);
            if (!instance2.isNetworkAvailable()) {
                this.eventCache.add(eventRecord);
                scheduleBatchSend();
                return;
            }
            // Counted only on the online path; offline records are not added to the total here.
            EventStatistics.addTotalCount(appContext, 1);
            ReportPolicy reportPolicy = StatConfig2.getReportStrategy(appContext);
            if (reportPolicy == ReportPolicy.INSTANT) {
                sendEvent(eventRecord);
                return;
            }
            switch (reportPolicy) {
                case BATCH:
                    this.eventCache.add(eventRecord);
                    startBatchTimer();
                    return;
                case ONLY_WIFI:
                    if (instance2.isWifi()) {
                        sendEvent(eventRecord);
                        return;
                    } else {
                        this.eventCache.add(eventRecord);
                        scheduleBatchSend();
                        return;
                    }
                case APP_LAUNCH:
                    this.eventCache.add(eventRecord);
                    scheduleBatchSend();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The flag gate makes the first caller schedule the check and later callers skip it. When the
     * cache holds more than getCacheSize() records, the store's storeEvents is called with a null
     * list.
     */
    final void scheduleBatchSend() {
        if (this.batchTaskScheduled.compareAndSet(false, true)) {
            scheduleSendCheck();
        }
        if (this.eventCache.size() > StatConfig2.getCacheSize()) {
            SqliteEventStore.getInstance(appContext).storeEvents(null, false);
        }
    }

    final void scheduleSendCheck() {
        this.scheduler.schedule(new BufferCheckTask(this), SystemConfig.getSampleInterval(), TimeUnit.MILLISECONDS);
    }

    /**
     * Each pass takes a slot and pops one batch. When pop returns null, sendEvents(null) gives
     * that slot back and the loop ends. Example: with a limit of 3 and 1 slot in use, at most 2
     * batches are sent.
     */
    final void sendAllCached() {
        while (this.connectionCount < StatConfig2.getMaxConcurrentConnections()) {
            this.connectionCount++;
            List pop = this.eventCache.pop();
            sendEvents(pop);
            if (pop == null) {
                return;
            }
        }
    }

    /**
     * Despite the name, nothing goes to the network: each popped batch is written to SQLite until
     * pop returns null, and that final null is also passed to storeEvents.
     */
    private void sendCachedNow() {
        List pop;
        do {
            pop = this.eventCache.pop();
            SqliteEventStore.getInstance(appContext).storeEvents(pop, false);
        } while (pop != null);
    }

    /**
     * With a free slot, the record goes out alone if the cache is empty. Otherwise it is appended
     * to the cache and one popped batch is sent in its place. With no free slot, the record is
     * cached, and only a cache over getCacheSize() triggers sending a batch, without taking a
     * slot.
     */
    private void sendEvent(EventRecord eventRecord) {
        if (this.connectionCount < StatConfig2.getMaxConcurrentConnections()) {
            this.connectionCount++;
            if (this.eventCache.size() == 0) {
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("try send : ").append(eventRecord.getContent());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                DebugLog.logDebug(obtainStringBuilder.toString());
                sendSingleEvent(eventRecord);
            } else {
                this.eventCache.add(eventRecord);
                sendEvents(this.eventCache.pop());
            }
        } else {
            this.eventCache.add(eventRecord);
            if (this.eventCache.size() > StatConfig2.getCacheSize()) {
                sendEvents(this.eventCache.pop());
            }
        }
    }

    /**
     * Starts the BATCH chain only once. A cache over getCacheSize() also sends one batch at once
     * rather than waiting for the interval.
     */
    final void startBatchTimer() {
        if (this.periodicTaskScheduled.compareAndSet(false, true)) {
            scheduleBatchCheck();
        }
        if (this.eventCache.size() > StatConfig2.getCacheSize()) {
            sendEvents(this.eventCache.pop());
        }
    }

    final void scheduleBatchCheck() {
        this.scheduler.schedule(new PeriodicBatchSendTask(this), StatConfig2.getBatchIntervalMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * A null or empty batch hands back the slot its caller took, because nothing is dispatched. A
     * non-empty batch is handed to EventDispatcher2 on ExecutorManager and leaves the count
     * unchanged here.
     */
    void sendEvents(List list) {
        if (list == null || list.size() == 0) {
            releaseConnection();
        } else {
            ExecutorManager.execute(new EventDispatcher2(appContext, list, this.dispatcher));
        }
    }

    private void sendSingleEvent(EventRecord eventRecord) {
        ExecutorManager.execute(new EventDispatcher2(appContext, eventRecord, this.dispatcher));
    }

    /**
     * Queues PeriodicSendCheckTask on dispatcher, which either sends the next batch or releases a
     * slot.
     */
    protected void resendCache() {
        this.dispatcher.runTask(new PeriodicSendCheckTask(this));
    }

    /**
     * The count never drops below zero. At zero, an error is logged only under INSTANT; in other
     * cases the call is silent. The debug line appears only while slots and cached events both
     * remain.
     */
    final void releaseConnection() {
        if (this.connectionCount > 0) {
            this.connectionCount--;
            if (this.connectionCount != 0 && this.eventCache.size() != 0) {
                StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder2.append("release one connection , still ").append(this.connectionCount).append(" connection not release ").append(" , still ").append(this.eventCache.size()).append(" events in cache");
                StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
                DebugLog.logDebug(obtainStringBuilder2.toString());
            }
        } else if (StatConfig2.getReportStrategy(appContext) == ReportPolicy.INSTANT) {
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("error  connection num , currentConnectionNum : ").append(this.connectionCount);
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            DebugLog.logErrorMessage(obtainStringBuilder.toString());
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Sends at most once per calendar day, as judged by canResendRecord; markRecordResent stores
     * the time that blocks further sends until the next day.
     */
    public void sendRecord(long j) {
        if (canResendRecord()) {
            ExecutorManager.execute(new RecordCountTask(appContext, j));
        }
    }

    final boolean canResendRecord() {
        // A missing key reads as 0, and that value goes to FlowUtils.isSameDay.
        return !FlowUtils.isSameDay(this.prefs.getLong(KEY_RESEND, 0));
    }

    public void markRecordResent() {
        DebugLog.logDebug("send record num ok");
        // commit() writes synchronously, so the day marker is on disk before this returns.
        this.prefs.edit().putLong(KEY_RESEND, System.currentTimeMillis()).commit();
    }

    public String getCfgContent() {
        return this.prefs.getString("cfg_content", "");
    }

    public void setCfgContent(String str, String str2) {
        this.prefs.edit().putString("cfg_content", str).commit();
    }

    /**
     * Returns null when nothing is stored. Missing keys take the opt* defaults ("" or 0), usi is
     * false unless present, and unparsable JSON is reported with code 8001 and yields null.
     */
    public ReportStrategyConfig getUser() {
        String string = this.prefs.getString("user", "");
        ReportStrategyConfig reportStrategyConfig = null;
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(string);
            String optString = jSONObject.optString("uid");
            int optInt = jSONObject.optInt("ut");
            String optString2 = jSONObject.optString("av");
            long optLong = jSONObject.optLong("ts");
            boolean z = false;
            if (jSONObject.has("usi")) {
                z = jSONObject.getBoolean("usi");
            }
            return new ReportStrategyConfig(optString, optInt, optString2, optLong, z);
        } catch (Throwable th) {
            DebugLog.logError("queryUser", th);
            ExceptionReportManager instance2 = ExceptionReportManager.getInstance(appContext);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("queryUser error : ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance2.reportError(th, 8001, obtainStringBuilder.toString());
            return reportStrategyConfig;
        }
    }

    /**
     * Writes the same keys getUser reads: name to uid, priority to ut, label to av, intervalMillis
     * to ts, and isEnabled to usi. On failure commit is never reached, so the previous value
     * stays.
     */
    public void saveUser(ReportStrategyConfig reportStrategyConfig) {
        SharedPreferences.Editor edit = this.prefs.edit();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("uid", reportStrategyConfig.getName());
            jSONObject.put("ut", reportStrategyConfig.getPriority());
            jSONObject.put("av", reportStrategyConfig.getLabel());
            jSONObject.put("ts", reportStrategyConfig.getIntervalMillis());
            jSONObject.put("usi", reportStrategyConfig.isEnabled());
            edit.putString("user", jSONObject.toString());
            edit.commit();
        } catch (Throwable th) {
            DebugLog.logError("insertUser", th);
            ExceptionReportManager instance2 = ExceptionReportManager.getInstance(appContext);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("insertUser error : ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance2.reportError(th, 8001, obtainStringBuilder.toString());
        }
    }

    /**
     * Same as saveUser; the stored user is overwritten whole.
     */
    public void updateUser(ReportStrategyConfig reportStrategyConfig) {
        saveUser(reportStrategyConfig);
    }

    // Applies the event's sampling rule, if one is configured; reports by default.
    boolean canReport(String str, CustomEvent2 customEvent2) {
        try {
            ConfigRule configRule2 = (ConfigRule) SystemConfig.getRules(appContext).get(str);
            if (configRule2 == null) {
                return true;
            }
            // PERCENT rules are decided at random; any other match type is decided by
            // checkSampling.
            if (configRule2.getMatchType() == MatchType.PERCENT) {
                return checkPercent(str, configRule2);
            }
            return checkSampling(str, customEvent2, configRule2);
        } catch (Exception e) {
            DebugLog.logWarnWithThrowable("canReportThisEvent", e);
            ExceptionReportManager instance2 = ExceptionReportManager.getInstance(appContext);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("canReportThisEvent e error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance2.reportError(e, 8001, obtainStringBuilder.toString());
            return true;
        }
    }

    /**
     * Reads the field named by the rule's prefix, first at the top level and then inside "kv"; the
     * event is dropped only if that field exists and does not end with the suffix. Example: with
     * prefix "uid" and suffix "7", "1237" is kept and "1238" is dropped. If the top level lacks
     * the field and has no "kv", getJSONObject throws JSONException.
     */
    public boolean checkSampling(String str, CustomEvent2 customEvent2, ConfigRule configRule) throws JSONException {
        JSONObject json = customEvent2.toJson();
        String suffix = configRule.getSuffix();
        String prefix = configRule.getPrefix();
        boolean z = true;
        if (json.has(prefix)) {
            String string = json.getString(prefix);
            if (!string.endsWith(suffix)) {
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("event : ").append(str).append(" has been irgoed , sampling field is ").append(prefix).append(" , need endsWith is ").append(suffix).append("  , current content is ").append(string);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                DebugLog.logDebug(obtainStringBuilder.toString());
                z = false;
            }
        } else {
            JSONObject jSONObject = json.getJSONObject("kv");
            if (jSONObject != null && jSONObject.has(prefix)) {
                String string2 = jSONObject.getString(prefix);
                if (!string2.endsWith(suffix)) {
                    StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder2.append("event : ").append(str).append(" has been irgoed , sampling field is ").append(prefix).append(" , need endsWith is ").append(suffix).append("  , current content is ").append(string2);
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
                    DebugLog.logDebug(obtainStringBuilder2.toString());
                    z = false;
                }
            }
        }
        return z;
    }

    /**
     * A percent of 0 always drops the event and a percent of 100 or more always keeps it.
     * Otherwise nextInt(100) gives 0..99, and the event is kept when that value is at most
     * percent. Example: with 30, the values 0..30 pass, which is 31 out of 100.
     */
    public boolean checkPercent(String str, ConfigRule configRule) {
        boolean z = false;
        int percent = configRule.getPercent();
        if (percent != 0) {
            if (percent >= 100) {
                return true;
            }
            int nextInt = new Random().nextInt(100);
            if (nextInt <= percent) {
                z = true;
            } else {
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("event : ").append(str).append(" has been irgoed , currentRandom is ").append(nextInt).append(" precent is : ").append(percent);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                DebugLog.logDebug(obtainStringBuilder.toString());
            }
        }
        return z;
    }

    public long getSessionCount(Context context) {
        // The context argument is not used; the value comes straight from
        // SessionTracker.getSessionStart().
        return this.sessionManager.getSessionStart();
    }

    /**
     * Traffic is only added while on mobile, measured against the baseline set by snapshotTraffic
     * and advanced by each call.
     */
    public long getRxBytes() {
        if (NetworkMonitor2.getInstance(appContext).isMobile()) {
            long mobileTotalFlow = FlowUtils.getMobileTotalFlow(appContext);
            synchronized (this) {
                // Example: with a baseline of 1000 and a counter of 1500, rxBytes grows by 500 and
                // the baseline moves to 1500. Off mobile, the baseline stays put, so the next
                // mobile call adds all growth since then.
                this.rxBytes += mobileTotalFlow - this.startRxBytes;
                this.startRxBytes = mobileTotalFlow;
            }
        }
        return this.rxBytes;
    }

    /**
     * Mirrors getRxBytes for the Wi-Fi counter, and updates only while on Wi-Fi.
     */
    public long getTxBytes() {
        if (NetworkMonitor2.getInstance(appContext).isWifi()) {
            long wifiTotalFlow = FlowUtils.getWifiTotalFlow(appContext);
            synchronized (this) {
                this.txBytes += wifiTotalFlow - this.startTxBytes;
                this.startTxBytes = wifiTotalFlow;
            }
        }
        return this.txBytes;
    }

    /**
     * Resets both totals and sets the baselines to the current counters. Without this call the
     * baselines stay 0, so the first delta would be the whole counter.
     */
    public void snapshotTraffic() {
        long mobileTotalFlow = FlowUtils.getMobileTotalFlow(appContext);
        long wifiTotalFlow = FlowUtils.getWifiTotalFlow(appContext);
        synchronized (this) {
            this.startRxBytes = mobileTotalFlow;
            this.startTxBytes = wifiTotalFlow;
            this.rxBytes = 0;
            this.txBytes = 0;
        }
    }

    public boolean isFeatureEnabled() {
        // The global StatConfig2 switch is checked first, so featureEnabled has no effect while
        // that switch is off.
        if (!StatConfig2.isEnabled()) {
            return false;
        }
        return this.featureEnabled;
    }

    final void notifySessionEnd() {
        // The cache is checked before the flag, so the flag is not consumed while events remain.
        // compareAndSet clears it, so the callback fires once per end; a collected callback means
        // nothing fires.
        if (this.eventCache.size() == 0 && this.sessionEnded.compareAndSet(true, false) && this.sessionListenerRef != null) {
            Callback callback = (Callback) this.sessionListenerRef.get();
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
