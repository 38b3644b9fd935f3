/*
 * Sends report events and exception reports over HTTP on background threads, and keeps failed
 * events in SharedPreferences so they can be sent again later. start creates a shared scheduled
 * pool of two threads, queues cookie setup and, through recoverReport, schedules a pass ten
 * seconds later that drains the stored events and reports each one again. Public entry points hand
 * work to worker runnables on that pool, or to WorkThreadManager pools when the scheduled pool is
 * null or shut down. Sending and storage methods synchronize on the single instance, so pings run
 * one at a time and the store is read and cleared under the same lock.
 */
package com.tencent.adcore.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.qadcore.network.AdCoreHttpUtils;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.NamedThreadFactory;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCoreReporter {

    private static final String TAG = "AdCoreReporter";
    private static final String ADCORE_PING_EVENT_SP = "ADCORE_PING_EVENT_SP";
    /**
     * Static, so every instance shares it. start recreates it when it is missing or shut down, and
     * other methods check isScheduledThreadPoolAvailable before using it.
     */
    protected static ScheduledExecutorService scheduledThreadPool;
    /**
     * Cache of SharedPreferences keyed by file name, created lazily by getPingEventSp. A name is
     * added only once AdCoreUtils.CONTEXT is set.
     */
    private static Map<String, SharedPreferences> peSpMap;
    
    protected AdCoreReporter() {
        
    }
    
    /**
     * Holder idiom: the instance is created when getInstance first touches this class, so class
     * initialization makes its creation thread safe.
     */
    private static class AdCoreReportHolder {
        private static AdCoreReporter INSTANCE = new AdCoreReporter();
    }
    
    public static AdCoreReporter getInstance() {
        return AdCoreReportHolder.INSTANCE;
    }
    
    /**
     * Without this call, reports still run on WorkThreadManager pools, but recoverReport only logs
     * and never resends stored events.
     */
    public void start() {
        if (scheduledThreadPool == null || 
            scheduledThreadPool.isShutdown() || 
            scheduledThreadPool.isTerminated()) {
            // The pool has two threads, but pings still run one at a time because doEventReport is
            // synchronized.
            scheduledThreadPool = Executors.newScheduledThreadPool(2, new NamedThreadFactory("AdCoreReporterThreadPool"));
        }
        // Cookie setup is queued with no delay, while recoverReport delays resending stored events
        // by ten seconds.
        initCookies();
        recoverReport();
    }
    
    public void stop() {
        SLog.d(TAG, "stop");
    }
    
    /**
     * Sends one event and decides whether to keep it for a retry. With no network, the failure
     * count rises by one and the event is stored whatever its count. A failed ping also raises the
     * count but stores the event only while the count stays below 5. For example, an event
     * recovered with count 4 that fails again reaches 5 and is dropped. A successful ping stores
     * nothing.
     */
    private synchronized void doEventReport(AdCoreReportEvent pingEvent) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("doPingEventReport, AdCoreReportEvent: ").append(pingEvent);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        if (pingEvent == null) {
            return;
        }
        
        if (!AdCoreSystemUtil.isNetworkAvailable()) {
            pingEvent.failedCount++;
            addEventToPingEventSp(pingEvent, ADCORE_PING_EVENT_SP);
            return;
        }
        
        boolean isSuc;
        // A non-empty body makes the request a POST with that body and the event's gzip flag.
        // Otherwise the single-argument ping is used.
        if (!TextUtils.isEmpty(pingEvent.body)) {
            isSuc = AdCoreHttpUtils.ping(pingEvent.url, "POST", pingEvent.body, pingEvent.useGzip);
        } else {
            isSuc = AdCoreHttpUtils.ping(pingEvent.url);
        }
        
        stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("doPingEventReport, isSuc: ").append(isSuc);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        if (!isSuc) {
            pingEvent.failedCount++;
            if (pingEvent.failedCount < 5) {
                addEventToPingEventSp(pingEvent, ADCORE_PING_EVENT_SP);
            }
        }
        
    }
    
    // Returns all stored events with their failure counts and clears the store.
    protected synchronized Map<String, Integer> getAllEventsStrFromSp(String spName) {
        Map<String, Integer> allEvents = null;
        final SharedPreferences pingEventSp = getPingEventSp(spName);
        if (pingEventSp != null) {
            // Values are read as Integer because addEventToPingEventSp stores each failure count
            // with putInt.
            allEvents = (Map<String, Integer>)pingEventSp.getAll();
            if (!AdCoreUtils.isEmpty(allEvents)){
                // The store is cleared at once, so events that fail again during recovery are
                // written back by doEventReport as new entries.
                final SharedPreferences.Editor editor = pingEventSp.edit();
                editor.clear();
                editor.commit();
            } else {
                // An empty store yields null, so callers need only a null check.
                allEvents = null;
            }
        }
        return allEvents;
    }
    
    /**
     * Drains the store and reports each event again, first restoring its saved failure count so
     * the retry limit in doEventReport carries across runs. When offline it returns before
     * reading, so stored events stay in place. Entries for which fromString returns null are lost,
     * since the store has already been cleared.
     */
    private synchronized void doEventReportFromSp() {
        boolean isNetworkAvaiable = AdCoreSystemUtil.isNetworkAvailable();
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("doEventReportFromSp, isNetworkAvaiable: ").append(isNetworkAvaiable);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        if (!isNetworkAvaiable) {
            return;
        }
        
        final Map<String, Integer> allEvents = getAllEventsStrFromSp(ADCORE_PING_EVENT_SP);
        if (allEvents != null) {
            for (Map.Entry<String, Integer> eventEntry : allEvents.entrySet()) {
                final String eventStr = eventEntry.getKey();
                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("doEventReportFromSp: ").append(eventStr);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.d(TAG, stringBuilder.toString());
                final AdCoreReportEvent pingEvent = AdCoreReportEvent.fromString(eventStr);
                if (pingEvent != null) {
                    pingEvent.failedCount = eventEntry.getValue();
                    // doEventReport takes the same instance lock that this thread already holds,
                    // and Java monitors are reentrant, so the nested call proceeds.
                    doEventReport(pingEvent);
                }
            }
        }
        
    }
    
    /**
     * Stores the entry keyed by the event's persisted string, with its failure count as the value.
     * If that string is already a key, the entry is left as it is, so its stored count is not
     * updated.
     */
    private synchronized void addEventToPingEventSp(AdCoreReportEvent pingEvent, String spName) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("addEventToPingEventSp, pingEvent: ").append(pingEvent);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        if (pingEvent == null) {
            return;
        }
        final SharedPreferences pingEventSp = getPingEventSp(spName);
        if (pingEventSp != null) {
            final String pingEventStr = pingEvent.toPersistence();
            if (!pingEventSp.contains(pingEventStr)) {
                final SharedPreferences.Editor editor = pingEventSp.edit();
				if (editor != null) {
                    // From GINGERBREAD on, apply writes asynchronously; older versions use the
                    // blocking commit.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        editor.putInt(pingEventStr, pingEvent.failedCount).apply();
                    } else {
                        editor.putInt(pingEventStr, pingEvent.failedCount).commit();
                    }				 
				}
                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("addEventToPingEventSp, success, spName: ").append(spName)
                        .append(", content: ").append(pingEventStr).append(", failedCount: ").append(pingEvent.failedCount);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                SLog.d(TAG, stringBuilder.toString());
            } else {
                SLog.d(TAG, "addEventToPingEventSp, failed, already contains.");
            }
        }
    }
    
    private synchronized void putSpInPeSpMap(String spName) {
        if (AdCoreUtils.CONTEXT != null) {
            final SharedPreferences pingEventSp = AdCoreUtils.CONTEXT.getSharedPreferences(spName, Context.MODE_PRIVATE);
            peSpMap.put(spName, pingEventSp);
        }
    }
    
    /**
     * Returns the cached SharedPreferences for spName, loading it on the first request. If
     * AdCoreUtils.CONTEXT is still null, nothing is cached and null is returned. A later call
     * tries again because the name is still absent from the map.
     */
    protected synchronized SharedPreferences getPingEventSp(String spName) {
        if (peSpMap == null) {
            peSpMap = new HashMap<String, SharedPreferences>();
            putSpInPeSpMap(spName);
        } else if (!peSpMap.containsKey(spName)) {
            putSpInPeSpMap(spName);
        }
        return peSpMap.get(spName);
    }
    
    /**
     * Both reportException overloads build the report on a worker thread: the scheduled pool runs
     * it with zero delay, otherwise the background pool of WorkThreadManager runs it.
     */
    public void reportException(String log) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("reportException, extra: ").append(log);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        if (isScheduledThreadPoolAvailable()) {
            scheduledThreadPool.schedule(new AdCoreExceptionReportWorker(null, log), 0l, TimeUnit.SECONDS);
        } else {
            WorkThreadManager.getInstance().getBackgroundThreadPool().execute(new AdCoreExceptionReportWorker(null, log));
        }
    }
    
    public void reportException(Throwable e, String log) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("reportException, extra: ").append(log).append(", e: ").append(e);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        if (isScheduledThreadPoolAvailable()) {
            scheduledThreadPool.schedule(new AdCoreExceptionReportWorker(e, log), 0l, TimeUnit.SECONDS);
        } else {
            WorkThreadManager.getInstance().getBackgroundThreadPool().execute(new AdCoreExceptionReportWorker(e, log));
        }
    }
    
    /**
     * Schedules one pass over the stored events ten seconds from now. If the pool is unavailable,
     * no pass is scheduled, including no fallback to another pool.
     */
    public void recoverReport() {
        if (isScheduledThreadPoolAvailable()) {
            SLog.d(TAG, "recoverReport");
            scheduledThreadPool.schedule(new AdCoreRecoverReportWorker(), 10l, TimeUnit.SECONDS);
        } else {
            SLog.d(TAG, "recoverReport, scheduledThreadPool is not available.");
        }
    }
    
    private void initCookies() {
        // Below GINGERBREAD, cookie setup is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            final Runnable initCookiesTask = new Runnable() {

                @Override
                public void run() {
                    final long startTime = System.currentTimeMillis();
                    AdCoreCookie.getInstance().initCookie();
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("initCookies cost: ").append((System.currentTimeMillis() - startTime));
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.d(TAG, stringBuilder.toString());
                }

            };
            if (isScheduledThreadPoolAvailable()) {
                scheduledThreadPool.schedule(initCookiesTask, 0l, TimeUnit.SECONDS);
            } else {
                WorkThreadManager.getInstance().getCachedThreadPool().execute(initCookiesTask);
            }
        }
    }
    
    /**
     * Queues the event to be sent right away. A null event is accepted, and doEventReport ignores
     * it.
     */
    public void reportEventNow(AdCoreReportEvent pingEvent) {
        if (isScheduledThreadPoolAvailable()) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("reportEventNow, event: ").append(pingEvent);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            SLog.d(TAG, stringBuilder.toString());
            scheduledThreadPool.schedule(new AdCoreEventReportWorker(pingEvent), 0l, TimeUnit.SECONDS);
        } else {
            WorkThreadManager.getInstance().getCachedThreadPool().execute(new AdCoreEventReportWorker(pingEvent));
        }
    }
    
    /**
     * True only when the pool exists and is neither shut down nor terminated. Each failing case
     * logs its own reason.
     */
    protected boolean isScheduledThreadPoolAvailable() {
        boolean isAvailable = true;
        if (scheduledThreadPool == null) {
            isAvailable = false;
            SLog.d(TAG, "isScheduledThreadPoolAvailable, scheduledThreadPool is null.");
        } else  if (scheduledThreadPool.isShutdown()) {
            isAvailable = false;
            SLog.d(TAG, "isScheduledThreadPoolAvailable, scheduledThreadPool is shutdown.");
        } else if (scheduledThreadPool.isTerminated()) {
            isAvailable = false;
            SLog.d(TAG, "isScheduledThreadPoolAvailable, scheduledThreadPool is terminated.");
        } 
        return isAvailable;
    }
    
    /**
     * Turns a throwable, log text or both into a JSON body and sends it as a POST to the
     * configured exception URL through doEventReport. Any exception thrown while building or
     * sending is caught and discarded, so the worker never throws.
     */
    private class AdCoreExceptionReportWorker implements Runnable {

        private Throwable e;
        private String extra;
        
        private AdCoreExceptionReportWorker(Throwable e, String extra) {
            this.e = e;
            this.extra = extra;
        }        
        
        @Override
        public void run() {
            // Nothing is sent when there is neither a throwable nor any log text.
            if (e == null && TextUtils.isEmpty(extra)) {
                return;
            }
            final JSONObject json = new JSONObject();
            try {
                json.put("pf", AdCoreSystemUtil.getPf());
                json.put("data", AdCoreUtils.getUserData(null));
                json.put("appname", AdCoreSystemUtil.getApkName()); 
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("OMG_ADCORE_SDK: ").append(extra);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                // From here on, extra always carries the prefix, even when the original text was
                // null (StringBuilder appends "null"), so it is never empty afterwards. For
                // example, log "x" with no throwable gives ex_msg "OMG_ADCORE_SDK: x".
                this.extra = stringBuilder.toString();
                if (e == null) {
                    json.put("ex_msg", extra);
                } else {
                    if (e.getClass() != null) {
                        json.put("ex_name", e.getClass().getName());
                    }
                    // Because extra already holds the prefix, the else path is the one taken. A
                    // throwable with message "boom" and log "x" gives ex_msg "boom,
                    // OMG_ADCORE_SDK: x".
                    if (TextUtils.isEmpty(extra)) {
                        extra = e.getMessage();
                    } else {
                        stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append(e.getMessage()).append(", ").append(extra);
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        extra = stringBuilder.toString();
                    }
                    
                    if (!TextUtils.isEmpty(extra)) {
                        json.put("ex_msg", extra);
                    }
                    if (e.getCause() != null) {
                        json.put("ex_reason", e.getCause().toString());
                    }
                    // Each non-null frame is stored as its toString text. The index advances only
                    // for stored frames, so the array has no gaps.
                    final StackTraceElement[] stackTraceElements = e.getStackTrace();
                    if (stackTraceElements != null && stackTraceElements.length > 0) {
                        final JSONArray jSONArray = new JSONArray();
                        int index = 0;
                        for (StackTraceElement stackTraceElement : stackTraceElements) {
                            if (stackTraceElement != null) {
                                jSONArray.put(index++, stackTraceElement.toString());
                            }
                        }
                        json.put("ex_callStackSymbols", jSONArray);
                    }
                }
                // Putting the JSON in the body makes doEventReport send this event as a POST
                // rather than a plain ping.
                final AdCoreReportEvent exceptionReportEvent = new AdCoreReportEvent(AdCoreConfig.getInstance().getExceptionUrl());
                exceptionReportEvent.body = json.toString();
                doEventReport(exceptionReportEvent);
            } catch (Throwable e) {
            }
        }}
    
    /**
     * Runs doEventReport for one event off the caller's thread.
     */
    private class AdCoreEventReportWorker implements Runnable {

        private AdCoreReportEvent pingEvent;

        private AdCoreEventReportWorker(AdCoreReportEvent pingEvent) {
            this.pingEvent = pingEvent;
        }

        @Override
        public void run() {
            SLog.d(TAG, "AdCoreEventReportWorker run.");
            doEventReport(pingEvent);
        }}
    
    /**
     * Scheduled by recoverReport to drain the stored events and send them again.
     */
    private class AdCoreRecoverReportWorker implements Runnable {

        @Override
        public void run() {
            SLog.d(TAG, "AdCoreRecoverReportWorker run.");
            doEventReportFromSp();
        } 
    }

}
