/*
 * Resolves host names to IP addresses on background threads and keeps the results in a shared
 * domain-to-address map, which callers read either directly or by polling with a timeout. A
 * singleton holds three fixed pools of resolver threads: one for the default domain, one for the
 * backup host, and one for every other domain. Each thread is tagged with the network key current
 * when it was created. When the key changes, a live thread with another key is cancelled the next
 * time its pool is searched, so its result is never cached. The refresh calls clear the map and
 * start new resolutions for the default and backup hosts.
 */
package com.tencent.wns.network;

import android.text.TextUtils;

import com.tencent.base.os.net.MacAddressUtil;
import com.tencent.base.os.net.NetworkType;
import com.tencent.base.os.net.NetworkUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.DefaultDomains;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.IpAddressUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DomainManager is used to manage domain data.
 */
public class DomainManager {

    private static final String TAG = "DomainManager";

    /**
     * Created lazily by getInstance; the constructor sizes the thread pools.
     */
    private static DomainManager instance = null;
    /**
     * Static and read by every ResolveThread: when true, a host with several addresses resolves to
     * the first non-IPv6 one.
     */
    private static boolean filterLocalIp = false;
    /**
     * Starts as the NONE network type name rather than null, so threads created before the first
     * refresh carry that value; refreshNetworkKey later replaces it with a BSSID, a MAC address or
     * null.
     */
    private String networkKey = NetworkType.NONE.getName();
    /**
     * Maps host name to resolved address; only ResolveThread writes it, through cacheDomainIp, and
     * the refresh methods clear it.
     */
    private ConcurrentHashMap<String, String> domainCache = new ConcurrentHashMap();
    /**
     * Resolver slots sized in the constructor: three for the default domain, three for the backup
     * host and two shared by all other domains; a slot holding a dead thread is reused.
     */
    private ResolveThread[] defaultDnsThreads = null;
    private ResolveThread[] backupDnsThreads = null;
    private ResolveThread[] domainDnsThreads = null;

    private DomainManager() {
        defaultDnsThreads = new ResolveThread[3];
        backupDnsThreads = new ResolveThread[3];
        domainDnsThreads = new ResolveThread[2];
    }

    public static synchronized DomainManager getInstance() {
        if (instance == null)
            instance = new DomainManager();

        return instance;
    }

    /**
     * Walks the three slots in order and returns the first usable thread, or null. An empty or
     * dead slot gets a new thread and the walk stops there, even if creating it ran out of memory.
     * A live thread tagged with another key, or with a null key, is cancelled and the walk moves
     * on; a live thread with the current non-null key is reused. Example: slots [live with key A,
     * dead, empty] under key B cancels slot 0 and starts a thread in slot 1.
     */
    private synchronized ResolveThread getDefaultDnsThread() {

        ResolveThread rThread = null;
        int sumRunningThread = 0;

        for (sumRunningThread = 0; sumRunningThread < 3; ++sumRunningThread) {
            // 1, Check whether this running thread can be used
            if (defaultDnsThreads[sumRunningThread] == null
                    || !defaultDnsThreads[sumRunningThread].isAlive()) {
                // Create a new thread
                try {
                    WnsLogger.warn(TAG, "startDefaultdnsThread");
                    defaultDnsThreads[sumRunningThread] = new ResolveThread(DefaultDomains.DEFAULT_DOMAIN, networkKey);
                    defaultDnsThreads[sumRunningThread].start();
                    rThread = defaultDnsThreads[sumRunningThread];
                } catch (OutOfMemoryError e) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("running thread oom").append(e);
                    StringOptimizer.recycleStringBuilder(builder);
                    WnsLogger.verbose(TAG, builder.toString());
                }
                break;
            }

            // A cancelled thread keeps running and keeps its slot until it ends; cancelling only
            // stops it from caching its result.
            if (!TextUtils.equals(defaultDnsThreads[sumRunningThread].getIp(), networkKey)) {
                // This running thread's network id is changed, cancel it
                defaultDnsThreads[sumRunningThread].setCancelled(true);
            } else {
                if (networkKey != null) {
                    rThread = defaultDnsThreads[sumRunningThread];
                    break;
                }
                // This running thread is running but netkey == null, cancel it
                defaultDnsThreads[sumRunningThread].setCancelled(true);
            }
        }

        // The counter reaches 3 only when no slot broke the loop, that is, when all three held
        // live threads that were cancelled.
        if (sumRunningThread == 3) {
            // No running thread can be used, and can't create new thread because there are three threads.
            WnsLogger.verbose(TAG, "startDefaultdnsThread running thread is more than 3");
        }

        return rThread;
    }

    /**
     * Same slot walk as getDefaultDnsThread over two slots, with two differences: a live thread
     * with the current key is reused only if it resolves the same domain, and an out-of-memory
     * failure moves on to the next slot instead of stopping. Returns null when no slot yields a
     * thread, for example when both slots are busy with other domains under the current key.
     */
    private synchronized ResolveThread getDomainDnsThread(String domain) {

        int sumRunningThread = 0;

        for (sumRunningThread = 0; sumRunningThread < 2; ++sumRunningThread) {
            // 1, Check whether this running thread can be used
            if (domainDnsThreads[sumRunningThread] == null
                    || !domainDnsThreads[sumRunningThread].isAlive()) {
                // Create a new thread
                try {
                    WnsLogger.warn(TAG, "startCdndnsThread");
                    domainDnsThreads[sumRunningThread] = new ResolveThread(domain, networkKey);
                    domainDnsThreads[sumRunningThread].start();
                    return domainDnsThreads[sumRunningThread];
                } catch (OutOfMemoryError e) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("running thread oom").append(e);
                    StringOptimizer.recycleStringBuilder(builder);
                    WnsLogger.verbose(TAG, builder.toString());
                }
            } else if (!TextUtils.equals(domainDnsThreads[sumRunningThread].getIp(), networkKey)) {
                // This running thread's network id is changed, cancel it
                domainDnsThreads[sumRunningThread].setCancelled(true);
            } else {
                if (networkKey != null) {
                    if (TextUtils.equals(domainDnsThreads[sumRunningThread].host, domain)) {
                        return domainDnsThreads[sumRunningThread];
                    }
                    // This running thread resolves another domain, try the next slot
                    continue;
                }
                // This running thread is running but netkey == null, cancel it
                domainDnsThreads[sumRunningThread].setCancelled(true);
            }
        }

        if (sumRunningThread == 2) {
            // No running thread can be used, and can't create new thread because there are two threads.
            WnsLogger.verbose(TAG, "startDomainThread running thread is more than 2");
        }

        return null;
    }

    /**
     * Same walk as getDefaultDnsThread over three slots for the fixed backup host, except that an
     * out-of-memory failure tries the next slot and null is returned when none yields a thread.
     */
    private synchronized ResolveThread getBackupDnsThread() {

        int sumRunningThread = 0;

        for (sumRunningThread = 0; sumRunningThread < 3; ++sumRunningThread) {
            // 1, Check whether this running thread can be used
            if (backupDnsThreads[sumRunningThread] == null
                    || !backupDnsThreads[sumRunningThread].isAlive()) {
                // Create a new thread
                try {
                    WnsLogger.warn(TAG, "startCdndnsThread");
                    backupDnsThreads[sumRunningThread] = new ResolveThread("backup.service.example", networkKey);
                    backupDnsThreads[sumRunningThread].start();
                    return backupDnsThreads[sumRunningThread];
                } catch (OutOfMemoryError e) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("running thread oom").append(e);
                    StringOptimizer.recycleStringBuilder(builder);
                    WnsLogger.verbose(TAG, builder.toString());
                }
            } else if (!TextUtils.equals(backupDnsThreads[sumRunningThread].getIp(), networkKey)) {
                // This running thread's network id is changed, cancel it
                backupDnsThreads[sumRunningThread].setCancelled(true);
            } else {
                if (networkKey != null) {
                    return backupDnsThreads[sumRunningThread];
                }
                // This running thread is running but net key == null, cancel it
                backupDnsThreads[sumRunningThread].setCancelled(true);
            }
        }

        if (sumRunningThread == 3) {
            // No running thread can be used, and can't create new thread because there are three threads.
            WnsLogger.verbose(TAG, "startCdndnsThread running thread is more than 3");
        }

        return null;
    }

    /**
     * Sends the default domain and the backup host to their own pools and every other domain to
     * the shared two-slot pool.
     */
    private ResolveThread selectDnsThread(String domain) {
        return DefaultDomains.DEFAULT_DOMAIN.equals(domain)
                ? this.getDefaultDnsThread() : ("backup.service.example"
                .equals(domain) ? this.getBackupDnsThread() : this.getDomainDnsThread(domain));
    }

    /**
     * Derives the network identity used to tag threads: the Wi-Fi BSSID on Wi-Fi, the MAC address
     * on mobile, and null with a warning on any other network type. The all-zero address string is
     * also turned into null, so it never counts as a key.
     */
    private String getNetworkKey() {
        String key = null;
        if (NetworkUtil.isWifi()) {
            key = NetworkUtil.getWifiBssid();
        } else if (NetworkUtil.isMobile()) {
            key = MacAddressUtil.getMacAddress();
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("getKey Network(").append(NetworkUtil.getNetworkType()).append(") is unkown");
            StringOptimizer.recycleStringBuilder(builder);
            WnsLogger.warn(TAG, builder.toString());
        }

        if ("00:00:00:00:00:00".equals(key)) {
            key = null;
        }

        return key;
    }

    /**
     * Stores the latest key and returns true when it differs case-insensitively from the stored
     * one, and also whenever the new key is null, even if the stored key was already null, so on a
     * network without a key every call counts as a change.
     */
    private boolean refreshNetworkKey() {
        boolean changed = true;
        String key = this.getNetworkKey();
        if (key == null) {
            this.networkKey = null;
        } else if (!key.equalsIgnoreCase(this.networkKey)) {
            this.networkKey = key;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Writes the static flag shared by all threads, then drops cached addresses and starts new
     * resolutions so later lookups follow the new filter; if no network is available the refresh
     * does nothing and the cache stays empty.
     */
    public void setFilterLocalIp(boolean filter) {
        this.filterLocalIp = filter;
        this.domainCache.clear();
        this.refreshDomains();
    }

    /**
     * Unlike refreshIfNetworkChanged, this runs whenever a network is available and does not
     * update the network key, so new threads carry the key stored last. Starting the default and
     * backup threads fills the cache for those two hosts.
     */
    public void refreshDomains() {
        if (NetworkUtil.isAvailable()) {
            this.domainCache.clear();
            this.getDefaultDnsThread();
            this.getBackupDnsThread();
        }

    }

    /**
     * Because of the short-circuit, the network key is refreshed only when a network is available,
     * and the cache is cleared and re-resolved only when refreshNetworkKey reports a change.
     */
    public void refreshIfNetworkChanged() {
        if (NetworkUtil.isAvailable() && this.refreshNetworkKey()) {
            this.domainCache.clear();
            this.getDefaultDnsThread();
            this.getBackupDnsThread();
        }

    }

    /**
     * Non-blocking lookup: returns the cached address, or the domain string unchanged when nothing
     * is cached; null or empty input yields an empty string.
     */
    public String getCachedIp(String domain) {
        if (TextUtils.isEmpty(domain)) {
            domain = "";
        } else {
            String ip = this.domainCache.get(domain);
            if (ip != null) {
                domain = ip;
            }
        }

        return domain;
    }

    /**
     * Blocking lookup. A cache hit returns at once; otherwise it picks or starts a resolver thread
     * and polls the cache every 10 ms until the address appears, the thread finishes, or the wait
     * exceeds the DNSTimeout setting. Returns null when no thread is available, on interrupt, or
     * when the thread finishes or time runs out with nothing cached. Example: with DNSTimeout 100
     * the check fails at waited 0 through 100 and succeeds at 110, so about 11 sleeps happen
     * before giving up.
     */
    public String getDomainIp(String domain) {
        String ip = null;
        if (TextUtils.isEmpty(domain)) {
            ip = "";
        } else if ((ip = this.domainCache.get(domain)) == null) {
            long waited = 0L;
            long timeout = ConfigManager.getInstance().getSettingsStore()
                    .getLong("DNSTimeout");
            ResolveThread resolveThread = this.selectDnsThread(domain);
            if (resolveThread != null) {
                while ((ip = this.domainCache.get(domain)) == null) {
                    // A finished thread that cached nothing, through failure or cancellation, ends
                    // the wait early; the final cache read catches a result stored just before the
                    // check.
                    if (waited > timeout || resolveThread.isFinished()) {
                        return this.domainCache.get(domain);
                    }

                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        WnsLogger.warn(TAG, "getDomainIP InterruptedException", e);
                        return null;
                    }

                    waited += 10L;
                }
            }
        }

        return ip;
    }

    /**
     * Called only by a ResolveThread that was not cancelled, so a result from a thread tagged with
     * an outdated key never lands in the cache.
     */
    private void cacheDomainIp(String domain, String ip) {
        this.domainCache.put(domain, ip);
    }

    /**
     * Builds one message from domain and ip, reports it as a statistic holding the event name, ip,
     * message, time elapsed since startTime and result code, then logs it with the time cost.
     * Called once per resolution, for both success (code 0) and failure.
     */
    private void reportResolve(long startTime, String domain, String ip, int resultCode) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("domain [")
                .append("domain = ").append(domain).append(",").append("ip = ")
                .append(ip).append(",").append("client localDNS = ");
        StringOptimizer.recycleStringBuilder(builder);
        String message = builder.toString();
        long timeCost = System.currentTimeMillis() - startTime;
        Statistic statistic = AccessCollector.getInstance().newStatistic();
        statistic.setValue(10, "wns.internal.dnsresolve");
        statistic.setValue(15, ip);
        StringBuilder detailBuilder = StringOptimizer.obtainStringBuilder().append(message).append("]");
        StringOptimizer.recycleStringBuilder(detailBuilder);
        statistic.setValue(17, detailBuilder.toString());
        statistic.setValue(12, timeCost);
        statistic.setValue(11, resultCode);
        AccessCollector.getInstance().report(statistic);
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append(message).append(",").append("timecost = ")
                .append(timeCost).append("ms]");
        StringOptimizer.recycleStringBuilder(logBuilder);
        WnsLogger.error(TAG, logBuilder.toString());
    }

    /**
     * One DNS lookup of host. The ip field holds the network key the thread was created with, not
     * an address, and is what the pool methods compare against the current key.
     */
    private class ResolveThread extends Thread {
        private String host = null;
        /**
         * The volatile fields are set or read from other threads while run is in progress: the
         * pool methods set cancelled and getDomainIp polls finished.
         */
        private volatile boolean cancelled = false;
        private volatile String ip = null;
        private volatile boolean finished = false;

        public ResolveThread(String host, String networkKey) {
            this.host = host;
            this.ip = networkKey;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public String getIp() {
            return this.ip;
        }

        public boolean isFinished() {
            return this.finished;
        }

        @Override
        public void run() {
            this.finished = false;
            String address = null;
            int errorCode = 0;
            long startTime = System.currentTimeMillis();

            try {
                // Blocks until the system resolver answers or fails.
                InetAddress[] addresses = InetAddress.getAllByName(this.host);
                if (addresses != null) {
                    if (addresses.length == 1) {
                        address = addresses[0].getHostAddress();
                    } else {
                        // With several addresses, takes the first non-null one, skipping IPv6 ones
                        // when filtering is on, and otherwise falls back to the first address.
                        // Example: [IPv6, IPv4] gives the IPv4 address with filtering on and the
                        // IPv6 one with it off.
                        for (int index = 0; index < addresses.length; ++index) {
                            String hostAddress = addresses[index].getHostAddress();
                            // Skip IPv6 addresses when filtering is enabled
                            if (hostAddress != null
                                    && (!DomainManager.filterLocalIp || !IpAddressUtil.isIpv6Address(hostAddress))) {
                                address = hostAddress;
                                break;
                            }
                        }

                        if (address == null) {
                            address = addresses[0].getHostAddress();
                        }
                    }
                }

                // A cancelled thread still resolves and reports, but leaves the cache untouched.
                if (address != null && !this.cancelled) {
                    DomainManager.this.cacheDomainIp(this.host, address);
                }
            } catch (UnknownHostException e) {
                WnsLogger.warn(TAG, "Inet Address Analyze fail exception : ", e);
                // Every failure, including Errors, maps to the same code 521 and leaves address
                // null.
                errorCode = 521;
            } catch (Exception e) {
                WnsLogger.warn(TAG, "Inet Address Analyze fail exception : ", e);
                errorCode = 521;
            } catch (Error e) {
                WnsLogger.warn(TAG, "Inet Address Analyze fail exception : ", e);
                errorCode = 521;
            }

            // Set before reporting, so a waiting getDomainIp can stop polling without waiting for
            // the report.
            this.finished = true;
            DomainManager.this.reportResolve(startTime, this.host, address, errorCode);
        }
    }
}
