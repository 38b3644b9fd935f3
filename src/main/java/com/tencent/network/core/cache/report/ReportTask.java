/*
 * Builds and sends one report on the Handler thread. When detailed is set, it first replaces
 * timeout with a network-state code. It then decides whether to send: a positive retryCount forces
 * it, otherwise it samples at a rate from SdkUtils. If it sends, it escapes selected extras and
 * fills params with common app, device and network fields. It merges extras when detailed
 * reporting is configured, then calls SdkUtils.sendReport. Any Throwable is swallowed, so a failed
 * report never propagates to the Handler.
 */
package com.tencent.network.core.cache.report;

import android.text.TextUtils;

import com.tencent.network.core.AppContext;
import com.tencent.network.core.device.DeviceInfoHelper;
import com.tencent.network.core.util.ChunkChecker;
import com.tencent.network.core.cache.SdkUtils;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.O00000o.O000000o.cache.PingChecker;
import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.Map;

final class ReportTask implements Runnable {
    private String host;
    private String message;
    private Map<String, String> params;
    private int port;
    private Map<String, String> extras;
    /**
     * Doubles as the sampling rate. A positive value passed in forces sending; otherwise it is
     * overwritten by the looked-up rate, and either way it is reported as B31.
     */
    private int retryCount;
    /**
     * Holds a result code rather than a duration. A detailed run may overwrite it with -288, -4 or
     * -3; it is reported as B7.
     */
    private int timeout;
    private boolean detailed;

    ReportTask(String host, int port, int timeout, String message, Map<String, String> params, Map<String, String> extras, boolean detailed, int retryCount) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.message = message;
        this.params = params;
        this.extras = extras;
        this.detailed = detailed;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        boolean sampled;
        String networkName;
        try {
            // The offline check comes first. The network is refreshed before readiness is tested,
            // and the ping runs only when the network is ready. If no check fails, timeout keeps
            // the caller's value.
            if (this.detailed) {
                if (NetConfig.isOffline()) {
                    this.timeout = -288;
                } else {
                    NetConfig.refreshNetwork();
                    if (!NetConfig.isNetworkReady()) {
                        this.timeout = -4;
                    } else if (!PingChecker.isReachable()) {
                        this.timeout = -3;
                    }
                }
                // Only a ping failure is explained by prefixing the message.
                if (this.timeout == -3) {
                    this.message = "ping failed, " + this.message;
                }
            }
            // From ReportDispatcher, retryCount is 1, so that path always sends.
            if (this.retryCount > 0) {
                sampled = true;
            } else {
                // Here retryCount is 0 or negative, and the looked-up rate replaces it before
                // sampling.
                this.retryCount = SdkUtils.getSampleRate(this.host, this.port, this.timeout, this.params);
                sampled = SdkUtils.isSampled(this.retryCount);
            }
            if (sampled) {
                // Only B44, B49 and B47 are escaped. They are escaped in place, so the map the
                // caller passed in is modified.
                if (this.extras != null) {
                    if (this.extras.containsKey("B44")) {
                        this.extras.put("B44", ChunkChecker.escapeValue((String) this.extras.get("B44")));
                    }
                    if (this.extras.containsKey("B49")) {
                        this.extras.put("B49", ChunkChecker.escapeValue((String) this.extras.get("B49")));
                    }
                    if (this.extras.containsKey("B47")) {
                        this.extras.put("B47", ChunkChecker.escapeValue((String) this.extras.get("B47")));
                    }
                }
                // A null params gets a new map; a map the caller supplied is filled in place.
                if (this.params == null) {
                    this.params = new HashMap();
                }
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.retryCount);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                this.params.put("B31", obtainStringBuilder.toString());
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.timeout);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                this.params.put("B7", obtainStringBuilder.toString());
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(AppContext.getAppKey());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                this.params.put("B1", obtainStringBuilder.toString());
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(AppContext.appId);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                this.params.put("B2", obtainStringBuilder.toString());
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(AppContext.getDeviceId());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                this.params.put("B30", obtainStringBuilder.toString());
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(this.port);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                this.params.put("B3", obtainStringBuilder.toString());
                // Channel id and network name are added only when non-empty; the same local
                // variable holds each in turn.
                networkName = AppContext.getChannelId();
                if (!TextUtils.isEmpty(networkName)) {
                    this.params.put("B4", networkName);
                }
                obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(DeviceInfoHelper.getDeviceType());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                this.params.put("B5", obtainStringBuilder.toString());
                networkName = NetConfig.getNetworkName();
                if (!TextUtils.isEmpty(networkName)) {
                    this.params.put("B29", networkName);
                }
                // Extras, network type and message go in only when access_report_detail is 1,
                // which is its default. Extras are merged after the common fields, so a key such
                // as B7 in extras overwrites the value set above.
                if (SdkUtils.getClampedConfig("access_report_detail", 0, 1, 1) == 1) {
                    if (this.extras != null) {
                        this.params.putAll(this.extras);
                    }
                    obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder.append(NetConfig.getNetworkType());
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                    this.params.put("B6", obtainStringBuilder.toString());
                    // When timeout is -4 the message is left out.
                    if (this.timeout != -4) {
                        if (!TextUtils.isEmpty(this.message)) {
                            this.params.put("B8", this.message);
                        }
                    }
                }
                // The second argument is true only when timeout is 0, which is never the case
                // after a detailed check has failed.
                SdkUtils.sendReport(this.host, this.timeout == 0, this.params, false, true);
            }
        } catch (Throwable th) {
        }
    }
}
