/*
 * Collects report records in one shared instance: each record is built with device, network and
 * client fields, optionally passed through a Filter, sent to the WnsReporter and queued. A clock
 * scheduler, or a queue that reaches the configured count, triggers flushPending on the
 * WnsExecutor thread, which returns queued records to the Statistic pool. The count, interval and
 * sample rate come from PrefsStore and are reloaded whenever those keys change. initReporter and
 * setClient must run before reporting for records to reach the reporter and carry client fields.
 */
package com.tencent.wns.event;

import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.base.collection.CallbackQueue;
import com.tencent.base.os.NetworkState;
import com.tencent.base.os.WnsExecutor;
import com.tencent.base.os.net.NetworkUtil;
import com.tencent.base.os.clock.ClockEvent;
import com.tencent.base.os.clock.ClockListener;
import com.tencent.base.os.clock.ClockScheduler;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.Client;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.env.WnsReporter;
import com.tencent.wns.log2.WnsLogger;
import com.tencent.wns.service.AppRuntimeState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AccessCollector implements SharedPreferences.OnSharedPreferenceChangeListener {
    private WnsReporter reporter;
    /**
     * Stored URL-encoded, as is deviceModel; a model "Model" on release "10" becomes
     * Model%2810%29.
     */
    private static final String sdkVersion = Statistic.encode("3.5.0");
    private static final String deviceModel;

    private Client client;

    private final Object lock = new Object();

    /**
     * Flush period in milliseconds, ten minutes by default; values under 1000 from preferences are
     * replaced by 600000.
     */
    private volatile long timeInterval = 600000;
    /**
     * Queue length that forces an early flush; values under 1 from preferences become 50.
     */
    private volatile int dataCount = 50;

    private volatile int sampleRate = 10;
    private String backupServer = null;
    /**
     * Set only while flushPending drains, so a second flush that sees it set returns without work.
     */
    private volatile Boolean flushing = false;
    private volatile boolean paused = false;

    private final Random random = new Random();
    private NetworkState.TryMode tryState = NetworkState.TryMode.NeverTry;

    /**
     * Copied into slots 19 to 21 of each new record; later changes affect only records built
     * afterwards.
     */
    private volatile int runMode = 0;
    private volatile String cipUser = null;
    private volatile String localDns = null;
    private Filter filter = null;

    private ClockListener clockListener = new ClockListener() {

        @Override
        public boolean onClockArrived(ClockEvent event) {

            // Only posts the flush to WnsExecutor, so the drain runs on the executor thread, not
            // in this callback.
            AccessCollector.this.scheduleFlush();
            return true;
        }
    };

    private ClockScheduler scheduler;
    private CallbackQueue<Statistic> pending = new CallbackQueue<Statistic>();
    private List<Statistic> pendingRecords = new ArrayList<Statistic>();

    static {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(Build.MODEL).append('(').append(Build.VERSION.RELEASE).append(')');
        StringOptimizer.recycleStringBuilder(sb);
        deviceModel = Statistic.encode(sb.toString());
    }

    private static volatile AccessCollector instance = null;

    public static AccessCollector getInstance() {
        if (instance == null) {
            synchronized (AccessCollector.class) {
                if (instance == null) instance = new AccessCollector();
            }
        }
        return instance;
    }

    /**
     * The scheduler starts with the 600000 default, because the preference values are read only
     * afterwards; a stored interval takes effect at the next restartScheduler.
     */
    public AccessCollector() {

        initScheduler();
        // A null key matches every branch of onSharedPreferenceChanged, so all three settings load
        // at once.
        this.onSharedPreferenceChanged(null, null);
        PrefsStore.registerListener(this);
    }

    /**
     * A null client is ignored; the first call creates the reporter, later calls only pass the new
     * platform to setMode.
     */
    public void initReporter(Client client) {
        if (client != null)
            synchronized (lock) {
                if (this.reporter == null) {
                    this.reporter = new WnsReporter(client.getPlatform());
                    WnsLogger.debug("AccessCollector", "initWNSReporter");
                } else {
                    this.reporter.setMode(client.getPlatform());
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("ignore initWNSReporter, as reporter has init, but update appId to:")
                            .append(client.getPlatform());
                    StringOptimizer.recycleStringBuilder(sb);
                    WnsLogger.debug("AccessCollector", sb.toString());
                }
            }
    }

    public static final void saveDataCount(int dataCount) {
        // Clamps as onSharedPreferenceChanged does on load: 0 is stored as 50.
        PrefsStore.putInt("access.data.count", dataCount < 1 ? 50 : dataCount).commit();
    }

    public static final void saveTimeInterval(long timeInterval) {
        // An interval below one second is stored as ten minutes, so saveTimeInterval(500) stores
        // 600000.
        PrefsStore.putLong("access.time.interval", timeInterval < 1000 ? 10 * 60 * 1000
                : timeInterval).commit();
    }

    public static final void saveServerBackup(String backup) {
        PrefsStore.putString("access.server.backup", backup).commit();
    }

    public static final void saveSampleRate(int rate) {
        PrefsStore.putInt("access.samplerate", rate < 1 ? 1 : rate).commit();
    }

    private void initScheduler() {
        // Both timing arguments use the interval current at call time, so changing timeInterval
        // alone does not reschedule.
        this.scheduler = ClockScheduler.schedule(getTimeInterval(), getTimeInterval(),
                clockListener);
    }

    private void scheduleFlush() {
        WnsExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                flushPending();
            }
        });
    }

    /**
     * Records were already handed to the reporter in report, so draining here only recycles them
     * into the Statistic pool and clears both lists; it also resets paused.
     */
    private void flushPending() {

        if (!flushing) {
            synchronized (flushing) {
                if (!flushing) {
                    flushing = true;
                    paused = false;

                    List<Statistic> list = pending.drain();
                    for (Statistic data : list) {
                        data.recycle();
                    }
                    list.clear();

                    for (Statistic data : pendingRecords) {
                        data.recycle();
                    }
                    pendingRecords.clear();

                    flushing = false;

                }
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each branch clamps again, so out-of-range values written without the save methods still
        // load within range.
        if ("access.samplerate".equals(key) || key == null) {
            int rate = PrefsStore.getInt("access.samplerate", 10);
            this.setSampleRate(rate < 1 ? 1 : rate);
        }

        if ("access.data.count".equals(key) || key == null) {
            int dataCount = PrefsStore.getInt("access.data.count", 50);
            this.setDataCount(dataCount < 1 ? 50 : dataCount);
        }

        if ("access.time.interval".equals(key) || key == null) {
            long timeInterval = PrefsStore.getLong("access.time.interval", 10 * 60 * 1000L);
            this.setTimeInterval(timeInterval < 1000 ? 10 * 60 * 1000 : timeInterval);
        }
    }

    public Statistic newStatistic() {
        Statistic data = Statistic.obtain();

        // Slot 0 holds "wifi" on Wi-Fi and otherwise the APN name; slot 1 is Unix time in seconds.
        data.setValue(0, NetworkUtil.isWifi() ? "wifi" : NetworkUtil.getApnName());
        data.setValue(1, System.currentTimeMillis() / 1000);

        data.setValue(6, "0");
        data.setValue(7, "");

        data.setValue(19, this.runMode);
        data.setValue(20, cipUser);
        data.setValue(21, localDns);

        // Slots 2 to 5 stay null until setClient has been called.
        if (this.client != null) {
            data.setValue(2, this.client.getPlatform());
            // In free mode a device name "X" is stored as "X_free".
            if (AppRuntimeState.isEnabled() && ForegroundMonitor.getInstance().isFreeMode()) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append(this.client.getDeviceName()).append("_free");
                StringOptimizer.recycleStringBuilder(sb);
                data.setValue(3, sb.toString());
            } else {
                data.setValue(3, this.client.getDeviceName());
            }
            data.setValue(4, this.client.getOsVersion());
            data.setValue(5, this.client.getChannel());
        }
        return data;
    }

    /** A record of the push and start paths: its key as the command, the uin, a result code and a count. */
    public void reportRecord(String key, long uin, int code, int count) {
        reportRecord(key, uin, code, count, false);
    }

    /**
     * Fills the business slots for uin, command, result and detail; flushNow posts a flush at once
     * instead of waiting for the clock.
     */
    public void reportRecord(String key, long uin, int code, int count, boolean flushNow) {
        Statistic data = newStatistic();
        data.setValue(Statistic.INDEX_BUSS_EVENT_UIN, uin);
        data.setValue(Statistic.INDEX_BUSS_EVENT_COMMANDID, key);
        data.setValue(Statistic.INDEX_BUSS_EVENT_RESULTCODE, code);
        data.setValue(Statistic.INDEX_BUSS_EVENT_DETAIL, count);
        report(data);
        if (flushNow) {
            scheduleFlush();
        }
    }

    /**
     * The record belongs to the collector after this call: it is queued and later recycled by
     * flushPending, so callers must not reuse it.
     */
    public void report(Statistic data) {

        if (data == null) return;
        if (this.filter != null) {
            // A Filter may return another record or null; null drops the record before it reaches
            // the reporter or the queue.
            data = this.filter.filter(data);
        }

        if (data == null)
            return;

        if (reporter != null) {
            reporter.reportEvent(data);
        }

        // Once the value returned by add reaches the data count, the scheduler is restarted, which
        // flushes now and restarts the period; with count 50 an add returning 50 triggers it.
        if (this.pending.add(data) >= this.getDataCount()) {
            this.restartScheduler();
        }
    }

    public void pauseReporting() {
        this.paused = true;
    }

    /**
     * Synchronized so two callers cannot cancel and create schedulers at once; the new scheduler
     * picks up the current timeInterval.
     */
    public synchronized void restartScheduler() {
        ClockScheduler.cancel(scheduler);
        scheduleFlush();
        initScheduler();
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {

        this.dataCount = dataCount;
    }

    private void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setRunMode(int mode) {
        this.runMode = mode;
    }

    public void setCipUser(String user) {
        this.cipUser = user;
    }

    public void setLocalDns(String dns) {
        this.localDns = dns;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }


    public interface Filter {
        Statistic filter(Statistic statistic);
    }

    public void putStatistic(String commandId, long uin, int resultCode, int timeCost) {
        this.putStatistic(commandId, uin, resultCode, timeCost, true);
    }

    /**
     * Goes through getInstance rather than this, so it writes to the shared collector; pause true,
     * the default, also restarts the scheduler and so flushes right away.
     */
    public void putStatistic(String commandId, long uin, int resultCode, int timeCost, boolean pause) {
        Statistic statisticItem = AccessCollector.getInstance().newStatistic();
        statisticItem.setValue(9, uin);
        statisticItem.setValue(10, commandId);
        statisticItem.setValue(12, timeCost);
        statisticItem.setValue(11, resultCode);
        AccessCollector.getInstance().report(statisticItem);
        if (pause) {
            AccessCollector.getInstance().pauseReporting();
            AccessCollector.getInstance().restartScheduler();
        }
    }

}
