/*
 * Builds and sends one report on the Handler thread, always choosing by sampling. When detailed is
 * set, timeout is first replaced by a network-state code: -288 offline, -4 network not ready, -3
 * ping failed. A sampling rate from SdkUtils then decides whether to send. If it sends, the
 * selected extras are escaped, common app, device and network fields are added to params, and
 * extras are merged when detailed reporting is configured. The result goes to SdkUtils.sendReport.
 * Any Throwable is swallowed, so nothing propagates to the Handler.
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

final class ReportTaskSimple implements Runnable {
    private int port;
    private Map<String, String> params;
    private Map<String, String> extras;
    private String message;
    private String host;
    private int timeout;
    private boolean detailed;

    ReportTaskSimple(String host, int port, int timeout, String message, Map<String, String> params, Map<String, String> extras, boolean detailed) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.message = message;
        this.params = params;
        this.extras = extras;
        this.detailed = detailed;
    }

    @Override
    public final void run() {
        boolean sampled;
        // Carries the sampling rate. It starts at 0, so the rate is always looked up from SdkUtils
        // and then reported as B31.
        int i = 0;
        String networkName;
        try {
            // The network is refreshed only when the device is not offline, and the ping is tried
            // only once the network is ready. If every check passes, the caller's timeout is kept.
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
                // Only a ping failure is explained in the message; a -4 code drops the message
                // entirely further down.
                if (this.timeout == -3) {
                    this.message = "ping failed, " + this.message;
                }
            }
            if (i > 0) {
                sampled = true;
            } else {
                // The rate depends on the host, port, current code and params, so it is computed
                // after the network-state code is settled.
                i = SdkUtils.getSampleRate(this.host, this.port, this.timeout, this.params);
                sampled = SdkUtils.isSampled(i);
            }
            if (sampled) {
                // The three escaped keys are rewritten inside the caller's extras map itself.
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
                // Null params are replaced by a new map; otherwise the caller's map receives every
                // field below.
                if (this.params == null) {
                    this.params = new HashMap();
                }
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append(i);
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
                // Channel id and network name are each added only when non-empty, sharing one
                // local variable.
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
                // Detailed fields need access_report_detail to equal 1, its default. putAll runs
                // after the common fields, so any key repeated in extras replaces the value set
                // above.
                if (SdkUtils.getClampedConfig("access_report_detail", 0, 1, 1) == 1) {
                    if (this.extras != null) {
                        this.params.putAll(this.extras);
                    }
                    obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder.append(NetConfig.getNetworkType());
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                    this.params.put("B6", obtainStringBuilder.toString());
                    // A -4 code omits the message even when one is present.
                    if (this.timeout != -4) {
                        if (!TextUtils.isEmpty(this.message)) {
                            this.params.put("B8", this.message);
                        }
                    }
                }
                // The flag passed on is true only for code 0; the detailed checks never produce 0.
                SdkUtils.sendReport(this.host, this.timeout == 0, this.params, false, true);
            }
        } catch (Throwable th) {
        }
    }
}
