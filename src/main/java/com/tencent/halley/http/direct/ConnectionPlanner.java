/*
 * Turns a parsed URL into an ordered list of routes to try, and into the concrete URL string for
 * each route. planRoutes makes its choice from three config values read once at construction, the
 * proxy state and the Android version: it either repeats the plain host or takes a cached
 * IpRecord's route list. In the record case it also stores the record's priority and label.
 * buildUrl reads that priority, so buildUrl has to run after planRoutes for an https route to get
 * the record's port. HttpTask reads the stored label when it reports.
 */
package com.tencent.halley.http.direct;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.network.core.http.HostCache;
import com.tencent.network.core.cache.schedule.IpRecord;
import com.tencent.network.core.cache.SdkUtils;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.O00000o.O000000o.cache.RequestSpec;
import com.tencent.caster.lib.StringOptimizer;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConnectionPlanner {
    private boolean directAccessEnabled = (SdkUtils.getClampedConfig("direct_access_use_schedule", 0, 1, 1) == 1);
    private boolean httpsScheduleEnabled = (SdkUtils.getClampedConfig("direct_https_use_sche", 0, 1, 1) == 1);
    /**
     * Sets how many times a fallback plan repeats the single host entry.
     */
    private int domainTryTimes = SdkUtils.getClampedConfig("direct_access_domain_try_times", 1, 8, 2);
    private String ip;
    /**
     * Port used for https URLs when non-zero. Only the scheduled branch of planRoutes sets it,
     * from the record's priority; otherwise it stays 0 and buildUrl falls back to 443.
     */
    private int routeIndex;
    /**
     * Label of the IpRecord chosen by the scheduled branch. It stays empty otherwise, and HttpTask
     * reports it only when it is non-empty.
     */
    public String resolvedIp = "";
    private URL url;

    public ConnectionPlanner(URL url, String ip) {
        this.url = url;
        this.ip = ip;
    }

    public final String buildUrl(RequestSpec requestSpec) {
        String str;
        if (requestSpec.isIpPreset()) {
            str = this.ip;
        } else {
            boolean startsWith = this.url.getProtocol().startsWith("https");
            str = !startsWith ? "http://" + requestSpec.getHost() + ":" + requestSpec.getPort() : this.routeIndex != 0 ? "https://" + requestSpec.getHost() + ":" + this.routeIndex : "https://" + requestSpec.getHost() + ":443";
            String file = this.url.getFile();
            if (!TextUtils.isEmpty(file)) {
                // A slash is inserted when the file part lacks one, so the port and the path do
                // not run together.
                if (file.startsWith("/")) {
                    StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder.append(str);
                    obtainStringBuilder.append(file);
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                    str = obtainStringBuilder.toString();
                } else {
                    StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder.append(str);
                    obtainStringBuilder.append("/");
                    obtainStringBuilder.append(file);
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                    str = obtainStringBuilder.toString();
                }
            }
            String ref = this.url.getRef();
            if (!TextUtils.isEmpty(ref)) {
                StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder2.append(str);
                obtainStringBuilder2.append("#");
                obtainStringBuilder2.append(ref);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
                str = obtainStringBuilder2.toString();
            }
        }
        return str;
    }

    /**
     * Returns the attempts in the order they are tried. With scheduling off there is one entry
     * with plan type 1. A proxy, disabled direct access, or an https URL with https scheduling
     * disabled gives the same spec repeated domainTryTimes times. An http URL, or an https URL
     * above API 18, takes the cached record's list as it is. Any other https URL gets the repeated
     * spec with type 10.
     */
    public final List<RequestSpec> planRoutes(HostCache hostCache, boolean useSchedule, boolean isHttps) {
        RequestSpec requestSpec = new RequestSpec(this.url.getHost(), -1);
        requestSpec.setPlanType((byte) 3);
        try {
            List<RequestSpec> arrayList = new ArrayList();
            if (!useSchedule) {
                arrayList.add(requestSpec);
                // Each list holds the same RequestSpec object, so setting planType after adding it
                // still applies to every entry.
                requestSpec.planType = (byte) 1;
            } else if (NetConfig.isProxyEnabled() || !this.directAccessEnabled || (isHttps && !this.httpsScheduleEnabled)) {
                for (int i = 0; i < this.domainTryTimes; i++) {
                    arrayList.add(requestSpec);
                }
                // The proxy check wins and gives 2. Without a proxy, enabled direct access means
                // this branch was reached only because https scheduling is off, which gives 4;
                // otherwise the type is 3.
                requestSpec.planType = (byte) (NetConfig.isProxyEnabled() ? 2 : this.directAccessEnabled ? 4 : 3);
            } else if (!isHttps || Build.VERSION.SDK_INT > 18) {
                // The route list is the record's own list object, and the record's priority and
                // label are kept for buildUrl and for reporting.
                IpRecord record = HostCache.getRecord(this.url.getHost());
                arrayList = record.requests;
                this.routeIndex = record.priority;
                this.resolvedIp = record.label;
            } else {
                for (int i2 = 0; i2 < this.domainTryTimes; i2++) {
                    arrayList.add(requestSpec);
                }
                requestSpec.planType = (byte) 10;
            }
            return arrayList;
        } catch (Exception e) {
            // Scheduling failed: retry the plain host instead
            List<RequestSpec> arrayList2 = new ArrayList();
            for (int i3 = 0; i3 < this.domainTryTimes; i3++) {
                arrayList2.add(requestSpec);
            }
            // Type 8 marks the list built after an exception.
            requestSpec.planType = (byte) 8;
            return arrayList2;
        }
    }
}
