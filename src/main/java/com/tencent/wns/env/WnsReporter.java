/*
 * Turns Statistic events into sampled report calls on a WnsClient. The constructor registers the
 * instance as a network-stack listener and initialises the WnsClientImpl singleton, keeping it
 * only if init succeeds. reportEvent decides on the caller's thread whether to send, using
 * ReportSetting's report_all_events value and per-command sample rates, and snapshots the event's
 * values. It then builds the URL-encoded field map on the client's handler thread and passes it to
 * WnsClient.report. A network-stack change triggers client.flush, which refreshes NetworkState on
 * that same thread.
 */
package com.tencent.wns.env;

import android.text.TextUtils;

import com.tencent.base.os.network.NetworkUtil;
import com.tencent.base.os.network.StackChangeNotice;
import com.tencent.base.os.network.lastResultCode;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.env.config.ReportSetting;
import com.tencent.wns.event.Statistic;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class WnsReporter implements lastResultCode {
    private static String TAG = "WNSReporter";
    /**
     * Null when init failed; every public method checks it before use.
     */
    private WnsClient client;

    public WnsReporter(int appId) {
        // Registered before init, so onChanged may run while client is still null; it checks for
        // that.
        NetworkUtil.addListener(this);
        WnsClient small = WnsClientImpl.getInstance();
        if (small.init(appId, new EnvironmentImpl(), new WnsLogger())) {
            client = small;
        } else {
            client = null;
        }
    }

    public void setMode(int appId) {
        if (client != null) {
            client.setMode(appId);
        }
    }

    /**
     * Returns early, sending nothing, when the client or its handler is missing, when the level is
     * neither 0 nor 1, or when sampling rejects the event.
     */
    public void reportEvent(final Statistic statistic) {
        // Captured before sampling and the post, so the report carries the time the event was
        // handed in, not when the worker thread ran.
        final long startTime = System.currentTimeMillis();
        if (this.client == null || this.client.getHandler() == null) {
            return;
        }
        // 1 sends every event with rate 1, 0 samples per command and result code, and any other
        // value drops the event.
        int logLevel = ReportSetting.getInstance().getInt("report_all_events",
                -1, 1, 0);
        int rate;
        boolean report;
        if (logLevel == 1) {
            report = true;
            rate = 1;
        } else if (logLevel == 0) {
            String commandId = statistic.getValue(10);
            if (TextUtils.isEmpty(commandId)) {
                commandId = "unknown.commandid";
            }
            // Lower-casing makes config keys case-insensitive, e.g. Foo.Bar and foo.bar both map
            // to report_succ_foo.bar.
            commandId = commandId.toLowerCase();
            String resultCodeString = statistic.getValue(11);
            // 998 is used when the code is missing or not a number; being non-zero, it is sampled
            // as a failure.
            int resultCode = 998;
            try {
                resultCode = Integer.parseInt(resultCodeString);
            } catch (Exception e) {
            }
            rate = getSampleRate(commandId, resultCode);
            report = shouldSample(rate);
        } else {
            return;
        }
        if (!report) {
            return;
        }
        // Extras and the first 22 values are copied now so the posted task reads a snapshot even
        // if the Statistic changes afterwards; getValues must return at least 22 entries or the
        // copy throws.
        final Map<String, String> extras = new ConcurrentHashMap<String, String>();
        extras.putAll(statistic.getExtras());
        final Object[] values = new Object[22];
        Object[] rawValues = statistic.getValues();
        for (int i = 0; i < values.length; i++) {
            values[i] = rawValues[i];
        }
        final int finalSampleRate = rate;
        this.client.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> reportData = new HashMap<String, String>();
                if (!extras.isEmpty()) {
                    reportData.putAll(extras);
                }
                // Each value goes through encodeValue, so null becomes empty and is skipped by the
                // isEmpty checks, and anything else is URL-encoded as UTF-8.
                String dnsResolvedIPList = encodeValue(values[0]);
                if (!TextUtils.isEmpty(dnsResolvedIPList)) {
                    reportData.put("", dnsResolvedIPList);
                }
                String ip = encodeValue(values[2]);
                if (!TextUtils.isEmpty(ip)) {
                    reportData.put("", ip);
                }
                String port = encodeValue(values[3]);
                if (!TextUtils.isEmpty(port)) {
                    reportData.put("", port);
                }
                String hasTicket = encodeValue(values[4]);
                if (!TextUtils.isEmpty(hasTicket)) {
                    reportData.put("", hasTicket);
                }
                String reason = encodeValue(values[5]);
                if (!TextUtils.isEmpty(reason)) {
                    reportData.put("", reason);
                }
                String commandId = encodeValue(values[9]);
                if (!TextUtils.isEmpty(commandId)) {
                    reportData.put("", commandId);
                }
                String flowId = encodeValue(values[10]);
                if (!TextUtils.isEmpty(flowId)) {
                    reportData.put("", flowId);
                }
                // success stays false when the result code is absent or unparseable; only a parsed
                // 0 counts as success, and it is also passed as report's realTime flag.
                boolean success = false;
                String resultCode = encodeValue(values[11]);
                int ret = 0;
                if (!TextUtils.isEmpty(resultCode)) {
                    reportData.put("", resultCode);
                    try {
                        ret = Integer.parseInt(resultCode);
                        success = ret == 0;
                    } catch (Exception e) {
                        success = false;
                    }
                }
                String tid = encodeValue(values[12]);
                if (!TextUtils.isEmpty(tid)) {
                    reportData.put("", tid);
                }
                String tinyId = encodeValue(values[13]);
                if (!TextUtils.isEmpty(tinyId)) {
                    reportData.put("", tinyId);
                }
                String domain = encodeValue(values[14]);
                if (!TextUtils.isEmpty(domain)) {
                    reportData.put("", domain);
                }
                String url = encodeValue(values[15]);
                if (!TextUtils.isEmpty(url)) {
                    reportData.put("", url);
                }
                String uuid = encodeValue(values[16]);
                if (!TextUtils.isEmpty(uuid)) {
                    reportData.put("", uuid);
                }
                String upRspDataLength = encodeValue(values[17]);
                if (!TextUtils.isEmpty(upRspDataLength)) {
                    reportData.put("", upRspDataLength);
                }
                String upRspPbLength = encodeValue(values[18]);
                if (!TextUtils.isEmpty(upRspPbLength)) {
                    reportData.put("", upRspPbLength);
                }
                String unRspDataLength = encodeValue(values[19]);
                if (!TextUtils.isEmpty(unRspDataLength)) {
                    reportData.put("", unRspDataLength);
                }
                String unRspPbLength = encodeValue(values[20]);
                if (!TextUtils.isEmpty(unRspPbLength)) {
                    reportData.put("", unRspPbLength);
                }
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                // The sample rate used for this event travels with it, e.g. 100 when a failure was
                // sampled at one in a hundred.
                builder.append("").append(finalSampleRate);
                StringOptimizer.recycleStringBuilder(builder);
                reportData.put("", builder.toString());
                reportData.put("", "2");
                reportData.put("", WnsReporter.urlEncode(""));
                reportData.put("", WnsReporter.urlEncode(client.getDeviceId()));
                reportData.put("", WnsReporter.urlEncode(client.getVersion()));
                builder = StringOptimizer.obtainStringBuilder();
                builder.append("")
                        .append(client.getAppId());
                StringOptimizer.recycleStringBuilder(builder);
                reportData.put("", builder.toString());
                builder = StringOptimizer.obtainStringBuilder();
                builder.append("")
                        .append(client.getPlatform());
                StringOptimizer.recycleStringBuilder(builder);
                reportData.put("", builder.toString());
                reportData.put("", WnsReporter.urlEncode(client.getUserId()));
                // A flag of 1 marks failures with result code 519 or while the client reports no
                // network, mirroring the condition getSampleRate uses for report_nonet_ keys.
                if (!success && (ret == 519 || !client.isOnline())) {
                    reportData.put("", "1");
                }
                if (client != null) {
                    client.report("WNSReportEvent", success, reportData, false, startTime);
                }
            }
        });
    }

    /**
     * Builds a config key from the outcome and command and returns ReportSetting's value for it,
     * with defaultRate 10000 for successes and for offline or 519 failures, and 100 for other
     * failures. Example: command foo.bar failing with code 5 while online reads
     * report_fail_foo.bar with defaultRate 100.
     */
    private int getSampleRate(String commandId, int resultCode) {
        int defaultRate = 10000;
        String key;
        if (resultCode == 0) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("report_succ_")
                    .append(commandId);
            StringOptimizer.recycleStringBuilder(builder);
            key = builder.toString();
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("report_fail_")
                    .append(commandId);
            StringOptimizer.recycleStringBuilder(builder);
            key = builder.toString();
            if (resultCode != 519 && client.isOnline()) {
                defaultRate = 100;
            } else {
                // Code 519 or no network swaps the failure key for report_nonet_, keeping the
                // 10000 default.
                builder = StringOptimizer.obtainStringBuilder();
                builder.append("report_nonet_")
                        .append(commandId);
                StringOptimizer.recycleStringBuilder(builder);
                key = builder.toString();
            }
        }
        return ReportSetting.getInstance().getInt(key, 0,
                Integer.MAX_VALUE, defaultRate);
    }

    /**
     * Rate n means roughly one event in n: 1 always passes, 100 passes when nextInt(100) returns
     * 0, and zero or negative never passes.
     */
    public static boolean shouldSample(int rate) {
        if (rate <= 0) {
            return false;
        }
        return rate == 1 || new Random().nextInt(rate) == 0;
    }

    /**
     * Returns an empty string for null or empty input and also when encoding throws, so callers
     * never get null.
     */
    public static String urlEncode(String str) {
        String encodeStr = "";
        if (TextUtils.isEmpty(str)) {
            return encodeStr;
        }
        try {
            encodeStr = URLEncoder.encode(str, "UTF-8");
        } catch (Throwable t) {
        }
        return encodeStr;
    }

    private static String encodeValue(Object value) {
        if (value == null) {
            return "";
        }
        return urlEncode(value.toString());
    }

    @Override
    public void onChanged(StackChangeNotice notice, StackChangeNotice newNotice) {
        if (client != null) {
            client.flush();
        }
    }
}
