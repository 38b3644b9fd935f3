/*
 * Runs one HTTP request across the routes a ConnectionPlanner yields, creating one DirectHttpTask
 * per attempt. It stops on success, on a terminal result code, on the last route, or when the time
 * budget runs out. The int port field inherited from BaseRequest serves as that total budget,
 * compared against elapsed milliseconds. Between attempts, reportResult sends statistics about the
 * attempt just made. It reads the planner, current route and current URL that connect keeps in
 * fields, so it only does anything after connect has started an attempt. isAvailable marks the
 * task closed and forwards to the running attempt.
 */
package com.tencent.halley.http.direct;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.network.core.http.HostCache;
import com.tencent.network.core.cache.schedule.HostRecordSource;
import com.tencent.network.core.util.ChunkChecker;
import com.tencent.network.core.cache.SdkUtils;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.O00000o.O000000o.cache.RequestSpec;
import com.tencent.caster.lib.StringOptimizer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpTask extends BaseRequest {
    /**
     * Static and set on the first connect, so the keep-alive check runs only once for the class.
     */
    private static boolean keepAliveDisabled = false;
    private int failCount;
    private HostCache hostCache;
    private DirectHttpTask attempt;
    public boolean allowRetry;
    private boolean backupUsed;
    private RequestSpec currentRoute;
    private String currentIp;
    private boolean scheduleEnabled;
    private HttpResponse2 result;
    private String referer;
    private ConnectionPlanner planner;
    private String tag;
    private boolean retried2 = false;

    /**
     * host receives the full URL string, which connect later parses. retried2 and failCount always
     * start at false and 0.
     */
    private HttpTask(String url, boolean cancelled, Map<String, String> headers, byte[] body, int port, String ip, boolean retried, int failCount, boolean scheduleEnabled, HostRecordSource hostRecordSource, String tag) {
        this.allowRetry = true;
        this.backupUsed = false;
        this.hostCache = HostCache.getInstance();
        this.host = url;
        this.cancelled = cancelled;
        this.headers = headers;
        this.body = body;
        this.port = port;
        this.ip = ip;
        this.retried2 = false;
        this.failCount = 0;
        this.scheduleEnabled = scheduleEnabled;
        this.tag = tag;
    }

    /**
     * Returns the last attempt's response. If the URL cannot be parsed, it returns resultCode -300
     * without trying any route.
     */
    public final HttpResponse2 connect() {
        if (!keepAliveDisabled) {
            keepAliveDisabled = true;
            try {
                // Keep-alive is turned off only on API levels below 8.
                if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT < 8) {
                    System.setProperty("http.keepAlive", "false");
                }
            } catch (Exception e) {
            }
        }
        // A fresh default response is created first, so an empty route list still returns an
        // object.
        this.result = new HttpResponse2(0, "", 0);
        URL url;
        String urlHost;
        try {
            url = new URL(this.host);
            urlHost = url.getHost();
        } catch (MalformedURLException e2) {
            this.result.resultCode = -300;
            return this.result;
        }
        // The planner receives the URL string as its preset value, so a preset-IP route is
        // requested with the original URL.
        this.planner = new ConnectionPlanner(url, this.host);
        boolean isHttps = url.getProtocol().toLowerCase().startsWith("https");
        List<RequestSpec> routes = this.planner.planRoutes(this.hostCache, this.scheduleEnabled, isHttps);
        int size = routes.size();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With several routes, the first attempt only gets half of the time budget
        int timeLeft = size > 1 ? this.port / 2 : this.port;
        for (int index = 0; index < size; index++) {
            // The count rises before each attempt, so the first attempt of a fresh task carries
            // sequence 1.
            this.refCount.incrementAndGet();
            this.currentRoute = routes.get(index);
            if (this.currentRoute.isBackup()) {
                this.backupUsed = true;
            }
            this.currentIp = this.planner.buildUrl(this.currentRoute);
            this.attempt = new DirectHttpTask(urlHost, this.currentIp, this.cancelled, this.headers, this.body, timeLeft, this.ip);
            // Every attempt after the first, and any attempt of a retried task, is flagged to
            // report failures.
            if (index != 0 || this.retried2) {
                this.attempt.shouldReportFail = true;
            }
            // Under a proxy the first attempt is left without the useProxy flag; only later
            // attempts get it.
            if (NetConfig.isProxyEnabled() && index != 0) {
                this.attempt.useProxy = true;
            }
            this.attempt.requestSeq = this.refCount.get();
            this.result = this.attempt.execute();
            // The host record is updated only when a backup route has been seen at some point in
            // this call, the network is ready, and the attempt is done or returned a 5xx status.
            if ((this.attempt.done || this.result.statusCode >= 500) && NetConfig.isNetworkReady() && this.backupUsed) {
                HostCache.updateRecord(urlHost, this.currentRoute, this.result.resultCode, this.result.statusCode);
            }
            // The remaining budget is measured from the start of the whole loop, not from this
            // attempt. Example: a budget of 10000 after 7000 ms leaves 3000.
            timeLeft = (int) (((long) this.port) - (SystemClock.elapsedRealtime() - elapsedRealtime));
            // The loop stops on resultCode 0 with a 2xx or 3xx status, on result code -20, -300 or
            // -306, on the final route, or when 200 ms or less remain.
            boolean finished = (this.result.resultCode == 0 && this.result.statusCode >= 200 && this.result.statusCode < 400) || ((((this.result.resultCode == -20 || this.result.resultCode == -300) || this.result.resultCode == -306) || index == size - 1) || timeLeft <= 200);
            // For resultCode -4 with routes left, the gap (default 3000, clamped to 0..10000) is
            // measured against the attempt's own elapsed time. If the attempt already took that
            // long, the loop stops. Otherwise the rest is passed to ChunkChecker.backoff for the
            // sleep. Example: an attempt of 1200 ms passes 1800.
            if (!finished && this.result.resultCode == -4) {
                int clampedConfig = SdkUtils.getClampedConfig("direct_nonet_retry_gap", 0, 10000, 3000);
                long j = this.attempt.elapsedTime;
                if (j >= ((long) clampedConfig)) {
                    finished = true;
                } else {
                    SystemClock.sleep(ChunkChecker.backoff((int) (((long) clampedConfig) - j), 200, clampedConfig, 200));
                }
            }
            if (finished) {
                break;
            }
            // Each attempt that does not end the loop is reported as a retry; the attempt that
            // ends the loop is not reported here.
            reportResult(true);
        }
        return this.result;
    }

    /**
     * Builds two maps and hands both to the current attempt's reportStat. The first map holds
     * either startTime under B22 (when retry is false) or the marker B46 (when true), plus
     * referer, tag and retried-task fields. The second holds route details, the attempt sequence
     * and the planner label. Before connect has created an attempt, the method does nothing.
     */
    public final void reportResult(boolean retry) {
        if (this.attempt != null) {
            // The task's done flag is copied onto the attempt before its statistics are sent.
            if (this.done) {
                this.attempt.done = true;
            }
            Map hashMap = new HashMap();
            StringBuilder obtainStringBuilder;
            if (!retry) {
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.startTime);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                hashMap.put("B22", obtainStringBuilder.toString());
            } else {
                hashMap.put("B46", "1");
            }
            if (!ChunkChecker.isBlank(this.referer)) {
                hashMap.put("B15", this.referer);
            }
            if (!ChunkChecker.isBlank(this.tag)) {
                hashMap.put("B54", this.tag);
            }
            Map hashMap2 = new HashMap();
            hashMap2.put("B82", this.ip);
            if (this.retried2) {
                hashMap.put("B52", "1");
                StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder2.append(this.failCount);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
                hashMap.put("B58", obtainStringBuilder2.toString());
            }
            hashMap2.put("B44", null);
            if (!(TextUtils.isEmpty(null) || ((String) null).equals(this.currentIp))) {
                hashMap2.put("B49", this.currentIp);
            }
            // Route fields are added only for a known route. The route's IP is skipped for
            // preset-IP specs, and the plan type is skipped when it is -1.
            if (this.currentRoute != null) {
                if (!this.currentRoute.isIpPreset()) {
                    hashMap2.put("B10", this.currentRoute.getIp());
                }
                if (this.currentRoute.planType != (byte) -1) {
                    StringBuilder obtainStringBuilder3 = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder3.append(this.currentRoute.planType);
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder3);
                    hashMap2.put("B45", obtainStringBuilder3.toString());
                }
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.currentRoute.getRouteCode());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                hashMap2.put("B202", obtainStringBuilder.toString());
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.currentRoute.weight);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                hashMap2.put("B204", obtainStringBuilder.toString());
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                // B203 is 1 if any route seen so far in this call was a backup, because backupUsed
                // is only ever set to true here.
                obtainStringBuilder.append(this.backupUsed ? 1 : 0);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                hashMap2.put("B203", obtainStringBuilder.toString());
            }
            obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append(this.refCount.get());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            hashMap2.put("B53", obtainStringBuilder.toString());
            // connect sets planner before any attempt exists, so planner is non-null whenever this
            // block runs.
            if (!TextUtils.isEmpty(this.planner.resolvedIp)) {
                hashMap2.put("B26", this.planner.resolvedIp);
            }
            this.attempt.reportStat(hashMap, hashMap2);
        }
    }

    public final void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * Marks the task closed and passes the call on to the current attempt, if there is one; the
     * method always returns false.
     */
    @Override
    public final boolean isAvailable() {
        this.closed = true;
        if (this.attempt != null) {
            this.attempt.isAvailable();
        }
        return false;
    }

    /**
     * Builds a task with cancelled false, scheduling off and an empty tag. With scheduling off,
     * planRoutes returns a single route of plan type 1.
     */
    public static HttpTask create(String url, boolean cancelled, Map<String, String> headers, byte[] body, int port, String ip, boolean retried, HostRecordSource hostRecordSource) {
        return new HttpTask(url, false, headers, body, port, ip, false, 0, false, hostRecordSource, "");
    }
}
