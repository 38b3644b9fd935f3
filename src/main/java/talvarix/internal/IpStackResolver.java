/*
 * Chooses which server addresses the client tries, and in which order, based on the device's IP
 * stack. detectIpStack maps the detector's result to a stack type and caches it. fillAddressLists
 * reads per-network HostEntry records, written by IpReplyHandler, from the shared IdentityProvider
 * cache and fills a primary and a secondary list. When the needed entries are missing or expired,
 * it falls back to configured hosts. reportLocalIpStack sends the local stack to the server on the
 * config looper, throttled by an interval that command 10171 can change.
 */
package talvarix.internal;

import android.content.Context;
import android.os.Handler;

import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.List;

public final class IpStackResolver {
    /**
     * Zero means no report has been sent yet, which lets the first report through regardless of
     * the interval.
     */
    long lastReportTime = 0L;
    /**
     * Seconds between reports. Zero means not yet loaded, so the next report reads it from
     * preferences.
     */
    int reportIntervalSec = 0;
    public long ipStackCounter = 0L;
    Context context;
    int retryCount = 0;
    /**
     * While true, detectIpStack returns 4 without consulting the detector. The config listener
     * clears it.
     */
    boolean reportPending = false;
    public SharkNetwork sharkConfig;
    IdentityProvider ipInfoCache;
    /**
     * Zero until detectIpStack first runs; every detectIpStack path then sets it to 1, 3 or 4.
     */
    private int cachedIpStack = 0;
    private Handler handler;

    public IpStackResolver(Context context, IdentityProvider hostInfoCache, SharkNetwork sharkConfig2) {
        this.context = context;
        ipInfoCache = hostInfoCache;
        sharkConfig = sharkConfig2;
        // Report work is posted to this handler, so it runs on the config's looper thread rather
        // than the caller's.
        handler = new Handler(sharkConfig2.config.getLooper());
        ConfigManager configManager = ConfigManager.getInstance();
        ConfigManager.ChangeListener listener = new ConfigManager.ChangeListener() {
            @Override
            public final void onChanged() {
                reportPending = false;
                retryCount = 0;
            }

            @Override
            public final void onReset() {
            }
        };
        // The contains check and the add happen as one step under the manager's lock.
        synchronized (configManager.lock) {
            if (!configManager.listeners.contains(listener)) {
                configManager.listeners.add(listener);
            }
        }
        AppConfig sharkClientConfig = sharkConfig.config;
        IpReplyHandler replyHandler = new IpReplyHandler(this);
        // One handler serves both commands; each command is paired with an empty body of the type
        // handleReply casts it to.
        sharkClientConfig.register(10162, new IpQueryRequest(), replyHandler);
        sharkClientConfig.register(10171, new StackChangeNotice(), replyHandler);
    }

    // Keeps the first given address in front and puts the configured hosts right after it.
    private List<String> appendAddresses(List<String> list, boolean ipv6) {
        List<String> hosts;
        boolean appendAtEnd = false;
        List<String> arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            arrayList.addAll(list);
        }
        if (ipv6) {
            hosts = sharkConfig.config.getIpv6Hosts();
        } else {
            hosts = sharkConfig.config.getIpv4Hosts();
        }
        // Example: cached [a, b, c] with hosts [h] becomes [a, h, b, c]. Cached [a] becomes [a,
        // h], and an empty list becomes [h], because there is no second element to insert before.
        if (arrayList.size() < 2) {
            appendAtEnd = true;
        }
        if (appendAtEnd) {
            arrayList.addAll(HostEntry.normalize(hosts, true));
        } else {
            arrayList.addAll(1, HostEntry.normalize(hosts, true));
        }
        return arrayList;
    }

    /**
     * Returns the entry only while isValid holds. An entry that has gone invalid is overwritten
     * with expiry 0 and no addresses, and a missing or invalid entry gives null.
     */
    private HostEntry lookupIpInfo(String str) {
        HostEntry entry = ipInfoCache.get(str);
        if (entry != null) {
            if (entry.isValid()) {
                return entry;
            }
            ipInfoCache.put(str, 0L, null);
        }
        return null;
    }

    public static int getDefaultIpStack() {
        int i;
        // Falls back to 2 when NetworkFlags.status is 4 or the policy returns -1; otherwise the
        // policy's value is returned unchanged.
        if (4 == NetworkFlags.status || -1 == (i = IpStackPolicy.getDefault(AppContextHolder.getContext()))) {
            return 2;
        }
        return i;
    }

    public final int getIpStackType() {
        // Reuses the last detected value, so it can lag behind network changes until detectIpStack
        // runs again, as fillAddressLists and reports do.
        return this.cachedIpStack != 0 ? this.cachedIpStack : detectIpStack();
    }

    final String buildCacheKey(int i) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("").append(sharkConfig.config.session.packageName);
        StringOptimizer.recycleStringBuilder(sb);
        String stringBuilder = sb.toString();
        StringBuilder sb2 = StringOptimizer.obtainStringBuilder().append(stringBuilder).append("_st").append(sharkConfig.config.session.stackTag).append("_");
        StringOptimizer.recycleStringBuilder(sb2);
        String stringBuilder2 = sb2.toString();
        // Example: package "p", stack tag 2 and type 3 give "p_st2_apn_3". Type 1 uses the Wi-Fi
        // id instead, so each Wi-Fi network gets its own entries.
        String str = i == 1 ? "wifi_" + WifiIdProvider.getId() : "apn_" + i;
        StringBuilder sb3 = StringOptimizer.obtainStringBuilder().append(stringBuilder2).append(str);
        StringOptimizer.recycleStringBuilder(sb3);
        return sb3.toString();
    }

    /**
     * Appends to the two caller lists without clearing them, and returns true when cached entries
     * were used. Stack type 4 needs only a valid IPv4 entry, and type 3 only a valid IPv6 entry.
     * Any other type needs both; otherwise the configured hosts and fallback hosts are used.
     */
    public final boolean fillAddressLists(List<String> list, List<String> list2) {
        boolean cacheValid;
        int stackType = detectIpStack();
        String cacheKey = getCacheKey();
        HostEntry ipv4Entry = lookupIpInfo(cacheKey);
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append(cacheKey).append("_ipv6");
        StringOptimizer.recycleStringBuilder(sb);
        HostEntry ipv6Entry = lookupIpInfo(sb.toString());
        if (stackType == 4) {
            boolean ipv4Valid = ipv4Entry != null && ipv4Entry.isValid();
            cacheValid = ipv4Valid;
        } else if (stackType == 3) {
            boolean ipv6Valid = ipv6Entry != null && ipv6Entry.isValid();
            cacheValid = ipv6Valid;
        } else {
            boolean ipv4Valid = ipv4Entry != null && ipv4Entry.isValid();
            boolean ipv6Valid = ipv6Entry != null && ipv6Entry.isValid();
            if (!ipv4Valid || !ipv6Valid) {
                cacheValid = false;
            } else {
                cacheValid = true;
            }
        }
        if (cacheValid) {
            switch (stackType) {
                // Type 1 puts IPv6 addresses in the primary list and IPv4 in the secondary, and
                // type 2 is the reverse. Type 3 and the default fill only the primary list.
                case 1:
                    list.addAll(appendAddresses(ipv6Entry.addresses, true));
                    list2.addAll(appendAddresses(ipv4Entry.addresses, false));
                    break;
                case 2:
                    list.addAll(appendAddresses(ipv4Entry.addresses, false));
                    list2.addAll(appendAddresses(ipv6Entry.addresses, true));
                    break;
                case 3:
                    list.addAll(appendAddresses(ipv6Entry.addresses, true));
                    break;
                default:
                    list.addAll(appendAddresses(ipv4Entry.addresses, false));
                    break;
            }
        } else {
            // No valid cached addresses: fall back to the configured hosts.
            switch (stackType) {
                case 1:
                    list.addAll(sharkConfig.config.getIpv6Hosts());
                    list.addAll(sharkConfig.config.getIpv6FallbackHosts());
                    list2.addAll(sharkConfig.config.getIpv4Hosts());
                    list2.addAll(sharkConfig.config.getIpv4FallbackHosts());
                    break;
                case 2:
                    list.addAll(sharkConfig.config.getIpv4Hosts());
                    list.addAll(sharkConfig.config.getIpv4FallbackHosts());
                    list2.addAll(sharkConfig.config.getIpv6Hosts());
                    list2.addAll(sharkConfig.config.getIpv6FallbackHosts());
                    break;
                case 3:
                    list.addAll(sharkConfig.config.getIpv6Hosts());
                    list.addAll(sharkConfig.config.getIpv6FallbackHosts());
                    break;
                default:
                    list.addAll(sharkConfig.config.getIpv4Hosts());
                    list.addAll(sharkConfig.config.getIpv4FallbackHosts());
                    break;
            }
        }
        return cacheValid;
    }

    final String getCacheKey() {
        return buildCacheKey(NetworkHelper.getNetworkType(context));
    }

    // Reports the local IP stack to the server, at most once per configured interval.
    public final void reportLocalIpStack() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Nothing is sent unless the secret config is enabled and there is at least one
                // candidate host.
                if (sharkConfig.config.session.keys.getSecretConfig().isEnabled()) {
                    List<String> candidateHosts = sharkConfig.config.getCandidateHosts();
                    if (candidateHosts != null && candidateHosts.size() != 0) {
                        if (reportIntervalSec == 0) {
                            reportIntervalSec = ipInfoCache.store.prefs.getInt("key_i_r_f_l");
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: with an interval of 60 seconds, a report at time T blocks
                        // further reports until more than T+60000 ms have passed.
                        if (lastReportTime == 0 || currentTimeMillis - lastReportTime > ((long) (reportIntervalSec * 1000))) {
                            int detect = NetworkTypeDetector.detect();
                            // Detector results 1 and 2 skip the report without touching
                            // lastReportTime, so a later call can still send.
                            if (detect != 1 && detect != 2) {
                                // Set before sending, so a failed send still counts against the
                                // interval. The callback ignores the reply.
                                lastReportTime = currentTimeMillis;
                                BaseData request = new BaseData();
                                request.stackType = detectIpStack();
                                request.info = "localIPStack=" + detect;
                                sharkConfig.config.send(993, request, new IpQueryResponse(), 2560, new IpReportCallback() {
                                    @Override
                                    public final void onReport(int i, int i2, int i3, ResponseBody response) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    public final int detectIpStack() {
        // A pending report or a disabled secret config forces 4 before the detector is consulted.
        // Otherwise, detector result 2 maps to 3, 3 maps to 1, and anything else maps to 4.
        if (reportPending) {
            cachedIpStack = 4;
        } else if (!sharkConfig.config.session.keys.getSecretConfig().isEnabled()) {
            cachedIpStack = 4;
        } else {
            switch (NetworkTypeDetector.detect()) {
                case 2:
                    cachedIpStack = 3;
                    break;
                case 3:
                    cachedIpStack = 1;
                    break;
                default:
                    cachedIpStack = 4;
                    break;
            }
        }
        return cachedIpStack;
    }
}
