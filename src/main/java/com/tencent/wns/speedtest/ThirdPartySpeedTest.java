/*
 * Runs a periodic connectivity test against URLs taken from the client settings store and reports
 * the results. testIfDue is the guarded entry point. It skips the test while one is in progress or
 * when isTestDue says no, and otherwise calls runSpeedTest. runSpeedTest reads the count and URL
 * keys, then markInProgress sets the state and saves the start time in SharedPreferences. It then
 * queues a task on WnsExecutor that requests each URL through testUrl and records a
 * SpeedTestResult. Finally onTestFinished sets the state back to Done and passes the list to
 * SessionStatistics.
 */
package com.tencent.wns.speedtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.base.AppContext;
import com.tencent.base.os.NetworkState;
import com.tencent.base.os.WnsExecutor;
import com.tencent.base.os.network.NetworkUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ClientConfig;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.debug.SessionStatistics;
import com.tencent.wns.log.WnsLogger;

import java.util.ArrayList;

public class ThirdPartySpeedTest {
    String logTag = ThirdPartySpeedTest.class.getName();

    /**
     * The field is volatile because onTestFinished writes it from the executor thread without
     * taking this object's lock.
     */
    private volatile TestState state = TestState.Done;
    /**
     * This is 86,400,000 ms, and it also acts as the lower bound for any interval in the
     * configuration.
     */
    private long testInterval = 24 * 3600 * 1000; // 每隔24小时测试一次

    private static ThirdPartySpeedTest instance = null;

    String prefsName = "third_party_speed_test";
    String lastTestTimeKey = "speed_test_date";
    /**
     * The value is loaded from preferences in the constructor and replaced in markInProgress. It
     * stays 0 when no test has ever run, and then any interval counts as elapsed.
     */
    private long lastTestTime = 0;

    public static synchronized ThirdPartySpeedTest getInstance() {
        if (null == instance) {
            instance = new ThirdPartySpeedTest();
        }
        return instance;
    }

    public ThirdPartySpeedTest() {
        // This needs AppContext to hold a Context already, because the saved last-test time is
        // read here.
        SharedPreferences preferences = AppContext.getContext().getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        lastTestTime = preferences.getLong(lastTestTimeKey, 0);
    }

    /**
     * The in-progress check comes first, so a call made while a test runs only logs a warning.
     * runSpeedTest itself does not check whether a test is due.
     */
    public synchronized void testIfDue() {
        if (state == TestState.InProgress) {
            WnsLogger.warn(logTag, "third party speed testing..");
        } else if (!isTestDue()) {
            state = TestState.Done;
            WnsLogger.warn(logTag, "ignore third party speed test.");
        } else {
            runSpeedTest();
        }
    }

    /**
     * One record per tested URL: the full url, cmd (the url with its query removed), the int
     * returned by NetworkState.requestUrl, and the elapsed milliseconds.
     */
    public class SpeedTestResult {
        private String url;
        private String cmd;
        private int result = 0;
        private long timeCost = 0;

        SpeedTestResult() {
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public long getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(long timeCost) {
            this.timeCost = timeCost;
        }

        @Override
        public String toString() {
            return String.format("result = %d, timecost = %d, cmd = %s, url = %s", getResult(),
                    getTimeCost(), getCmd(), getUrl());
        }

    }

    public synchronized void runSpeedTest() {
        final ArrayList<String> urls = new ArrayList<String>();

        ClientConfig cfg = ConfigManager.getInstance().getSettingsStore();
        if (null != cfg) {
            // The keys are ThirdPartySpeedTestUrlUrl0 up to ThirdPartySpeedTestUrlUrl(size-1).
            // With a count of 0 or no settings store, the list stays empty and no test starts.
            Long size = cfg.get("ThirdPartySpeedTestUrlNum", 0L);
            for (int index = 0; index < size; index++) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("ThirdPartySpeedTestUrlUrl").append(index);
                StringOptimizer.recycleStringBuilder(sb);
                String key = sb.toString();
                String url = (String) cfg.get(key, null);
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                } else {
                    WnsLogger.verbose(logTag,
                            String.format("get settings key[%s] is empty", key));
                }
            }
        }

        if (!urls.isEmpty()) {
            // The state and start time are saved before the task is queued. Even if every request
            // fails, the next run then waits the full interval measured from this moment.
            markInProgress();

            WnsExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("third party speed test begin size = ").append(urls.size());
                    StringOptimizer.recycleStringBuilder(sb);
                    Log.i(logTag, sb.toString());
                    ArrayList<SpeedTestResult> results = new ArrayList<SpeedTestResult>();
                    for (String url : urls) {
                        // Each URL has its own try, so an exception skips only that URL, and that
                        // URL gets no entry in the results.
                        try {
                            if (!TextUtils.isEmpty(url)) {
                                // The measured time also covers the logging done inside testUrl.
                                long start = System.currentTimeMillis();
                                int result = testUrl(url);
                                SpeedTestResult sr = new SpeedTestResult();
                                sr.setUrl(url);
                                sr.setCmd(stripQuery(url));
                                sr.setResult(result);
                                sr.setTimeCost(System.currentTimeMillis() - start);
                                WnsLogger.warn(logTag, sr.toString());
                                results.add(sr);
                            }
                        } catch (Exception ex) {
                            WnsLogger.info(logTag, "speed test one service fail");
                        }
                    }

                    // This runs on the executor thread after all URLs, so state becomes Done only
                    // here.
                    onTestFinished(results);
                    urls.clear();
                }
            });

        } else {
            WnsLogger.verbose(logTag, "urls is empty.");
            // With no URLs the state is reset at once. The start time is not saved, so the next
            // testIfDue checks the settings again.
            state = TestState.Done;
        }
    }

    private void markInProgress() {
        state = TestState.InProgress;
        SharedPreferences preferences = AppContext.getContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        lastTestTime = System.currentTimeMillis();
        editor.putLong(lastTestTimeKey, lastTestTime);
        // commit writes synchronously while the caller holds this object's lock.
        editor.commit();
    }

    private void onTestFinished(ArrayList<SpeedTestResult> data) {
        state = TestState.Done;
        SessionStatistics.getInstance().reportCdnResults(data);
    }

    /**
     * Returns WIFI when NetworkUtil reports Wi-Fi and null otherwise; the value is passed straight
     * to requestUrl.
     */
    private NetworkState.NetworkType getNetworkType() {
        if (NetworkUtil.isWifi()) {
            return NetworkState.NetworkType.WIFI;
        }

        return null;
    }

    private int testUrl(String url) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("start test url=").append(url);

        StringOptimizer.recycleStringBuilder(sb);
        WnsLogger.info(logTag, sb.toString());

        return NetworkState.requestUrl(url, "GET", "", false, getNetworkType());

    }

    enum TestState {
        Done, InProgress
    }

    /**
     * Settings can only lengthen the interval, and an expire time (epoch ms) must lie in the
     * future. With the default expire of 0, now >= 0 always holds, so no test is due until the
     * settings supply a future expire time.
     */
    private boolean isTestDue() {
        long expire = 0;

        long interval = testInterval;

        ClientConfig cfg = ConfigManager.getInstance().getSettingsStore();
        if (null != cfg) {
            interval = cfg.get("ThirdPartySpeedTestInterval", testInterval);
            // For example, a configured 1-hour interval is raised to 24 hours.
            if (interval < testInterval) {
                interval = testInterval;
            }
            expire = cfg.get("ThirdPartySpeedTestExpire", 0L);
        }

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("Expire = ").append(expire).append(",").append("InterVal = ").append(interval)
                .append(", ");
        sb.append("theLastTestTime = ").append(lastTestTime);

        StringOptimizer.recycleStringBuilder(sb);
        WnsLogger.warn(logTag, sb.toString());
        long now = System.currentTimeMillis();
        if (now >= expire) {
            return false;
        } else {
            // Math.abs also treats a saved time more than one interval in the future, as after a
            // clock change, as due. Example: lastTestTime 0 gives now - 0, which is far above 24
            // h, so a test is due.
            return Math.abs(now - lastTestTime) > interval;
        }

    }

    // Drops the query part of the url, keeping only the path as the command name
    private String stripQuery(String url) {
        if (!TextUtils.isEmpty(url)) {
            int pos = url.indexOf("?", 1);
            if (pos > 1) {
                return url.substring(0, pos);
            }
        }

        return url;
    }

}
