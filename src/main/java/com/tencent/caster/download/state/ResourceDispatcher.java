/*
 * Keeps the candidate server addresses for one resource URL and picks which one a download should
 * try next. Addresses are grouped per network key from NetConfig in HostEntry objects, each
 * holding typed lists plus a primary and a secondary slot, while the dispatcher itself holds the
 * origin address, an optional fallback and a list of used addresses. requestDispatch asks a
 * scheduling service for fresh data and hands the parsed result to a DispatchCallback.
 * selectAddress and pickAvailableAddress then walk these lists in a fixed priority order. Every
 * RequestState created here gets its seq from the one shared idCounter.
 */
package com.tencent.caster.download.state;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.sdk.base.config.ResConfig;
import com.tencent.sdk.base.config.request.schedule.ResScheduleRequest;
import com.tencent.sdk.base.config.request.schedule.info.ResScheduleInfo;
import com.tencent.halley.http.direct.HttpResponse2;
import com.tencent.halley.http.direct.HttpTask;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.sdk.base.net.NetUtils;
import com.tencent.sdk.base.util.ChunkChecker;
import com.tencent.sdk.core.dispatch.DispatchListener;
import com.tencent.sdk.core.dispatch.Segment;
import com.tencent.sdk.core.dispatch.result.ResDispatchResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ResourceDispatcher {
    public int id;
    /**
     * Optional last-resort address; selectAddress and getAllAddresses use it only when it is
     * non-null.
     */
    public RequestState fallbackAddress;
    /**
     * Origin address built from the constructor URL; it takes seq 0 because it is the first to
     * draw from idCounter.
     */
    public RequestState primaryAddress;
    String ip;
    String ipv6;
    /**
     * Header maps keyed 0 and 1; getHeaders reads key 0 for WAITING addresses and key 1 for IPV6
     * addresses.
     */
    Map<Integer, Map<String, String>> headersByType;
    List<Segment> serverList;
    /**
     * Volatile because the dispatch callback may write these from another thread while readers
     * poll them.
     */
    volatile boolean dispatched;
    volatile long dispatchTime;
    long startTime;
    private String host;
    private long expireTime;
    /**
     * Shared by the dispatcher and every HostEntry, so seq values grow across all hosts and types
     * in creation order.
     */
    private AtomicInteger idCounter;
    /**
     * One entry per network key; ConcurrentHashMap allows lock-free reads, while creation is
     * serialized in getOrCreateHostEntry.
     */
    private Map<String, HostEntry> hostEntries;
    /**
     * Addresses handed back through addUsedAddress; guarded by locking on the list itself.
     */
    private final List<RequestState> usedAddresses;
    
    /**
     * If the URL is malformed the exception is printed and host stays null, so getHost2 then
     * returns null.
     */
    public ResourceDispatcher(final String s, final long expireTime) {
        this.expireTime = -1L;
        this.hostEntries = new ConcurrentHashMap<String, HostEntry>();
        this.ip = "";
        this.ipv6 = "";
        this.dispatchTime = -1L;
        this.dispatched = false;
        this.idCounter = new AtomicInteger(0);
        this.id = 0;
        this.startTime = -1L;
        this.usedAddresses = new ArrayList<RequestState>();
        this.primaryAddress = new RequestState(s, RequestState.Type.ORIGIN);
        this.primaryAddress.seq = this.idCounter.getAndIncrement();
        this.expireTime = expireTime;
        try {
            this.host = new URL(s).getHost();
        }
        catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns false when NetConfig has no current key, so no dispatch is attempted. Otherwise it
     * returns true when there is no entry for that key yet, or when the flag picked by b is unset:
     * b true reads checkedHttp, b false reads checkedHttps. Example: an entry with checkedHttp
     * true and checkedHttps false gives needsUpdate(true) false and needsUpdate(false) true.
     */
    public final boolean needsUpdate(final boolean b) {
        NetConfig.refresh();
        final String currentKey = NetConfig.getCurrentKey();
        boolean b2 = false;
        if (!TextUtils.isEmpty((CharSequence)currentKey)) {
            final HostEntry hostEntry = this.hostEntries.get(currentKey);
            b2 = (hostEntry == null || (b ? (!hostEntry.checkedHttp) : (!hostEntry.checkedHttps)));
        }
        return b2;
    }
    
    /**
     * Sets the flag that needsUpdate reads for the same b, creating the entry for the current key
     * if needed. It does nothing when there is no current key.
     */
    public final void markChecked(final boolean b) {
        NetConfig.refresh();
        final String currentKey = NetConfig.getCurrentKey();
        if (TextUtils.isEmpty((CharSequence)currentKey)) {
            return;
        }
        final HostEntry orCreateHostEntry = this.getOrCreateHostEntry(currentKey);
        if (orCreateHostEntry != null) {
            if (b) {
                orCreateHostEntry.checkedHttp = true;
            }
            else {
                orCreateHostEntry.checkedHttps = true;
            }
        }
    }
    
    /**
     * Runs a blocking, synchronous request to the scheduler on the calling thread and then waits
     * on a latch, so it must not run on a thread that cannot block.
     */
    public final void requestDispatch(final int n) {
        // Records only the first call; later calls keep the original start time.
        if (this.startTime == -1L) {
            this.startTime = SystemClock.elapsedRealtime();
        }
        // Skips the network round trip when the current network key already has its HTTP check
        // flag set.
        if (!this.needsUpdate(true)) {
            return;
        }
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final DispatchListener dispatchCallback = new DispatchCallback(this, countDownLatch);
        // needUpdate is sent as 1 until a dispatch has succeeded once, and as 0 after that.
        final boolean b = !this.dispatched;
        final String key = this.primaryAddress.key;
        final long expireTime = this.expireTime;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final ResScheduleRequest resScheduleRequest = new ResScheduleRequest();
        final ResScheduleInfo resScheduleInfo = new ResScheduleInfo();
        resScheduleInfo.resource = key;
        resScheduleInfo.timestamp = expireTime;
        resScheduleInfo.needUpdate = (b ? 1 : 0);
        resScheduleRequest.params.put("resScheduleInfo", resScheduleInfo.toJson());
        final String s = "https://scheduler.example/api";
        final boolean b2 = false;
        final byte[] serialize = resScheduleRequest.serialize();
        final String randomKey = ChunkChecker.getRandomKey();
        final ResConfig instance = ResConfig.getInstance();
        final HttpTask create = HttpTask.create(s, b2, null, serialize, n, randomKey, false, instance.getRequestTask());
        create.setReferer("res_sche");
        final HttpResponse2 connect = create.connect();
        // Both the HTTP status and the library result code must signal success; any other pair
        // goes to onFailure.
        if (connect.statusCode == 200 && connect.resultCode == 0) {
            final byte[] body = connect.body;
            // When a 200 body fails the ChunkChecker test, neither callback method is called here.
            if (ChunkChecker.isValid(body)) {
                try {
                    final JSONObject jsonObject = new JSONObject(new String(body));
                    final ResDispatchResult resDispatchResult = new ResDispatchResult(jsonObject.optJSONObject("ResDispatch"), key);
                    if (resDispatchResult.ok) {
                        dispatchCallback.onSuccess(resDispatchResult.ip, resDispatchResult.port, resDispatchResult.ttl, resDispatchResult.expireTime, resDispatchResult.ipv6, resDispatchResult.host);
                    }
                    else {
                        dispatchCallback.onFailure();
                    }
                }
                catch (Throwable t) {
                    dispatchCallback.onFailure();
                    t.printStackTrace();
                }
            }
        }
        else {
            dispatchCallback.onFailure();
        }
        // The elapsed time covers both the connect call and the callback handling before the
        // result is reported.
        create.elapsedTime = SystemClock.elapsedRealtime() - elapsedRealtime;
        create.reportResult(false);
        ResConfig.getInstance().reportStat(2);
        // wait for the dispatch callback, at most 20 seconds
        try {
            SystemClock.elapsedRealtime();
            countDownLatch.await(20000L, TimeUnit.MILLISECONDS);
            SystemClock.elapsedRealtime();
        }
        catch (InterruptedException ex) {}
    }
    
    /**
     * Returns new Segment objects built from each address and type, so callers can change the
     * result without touching serverList. It returns null, not an empty list, before any server
     * list is set.
     */
    public final List<Segment> getServerList() {
        if (this.serverList == null) {
            return null;
        }
        // Locks the live list so that a writer holding the same lock cannot change it while it is
        // being copied.
        synchronized (this.serverList) {
            final ArrayList list = new ArrayList();
            for (final Segment segment : this.serverList) {
                list.add(new Segment(segment.address, segment.type));
            }
            return (List<Segment>)list;
        }
    }
    
    /**
     * Walks only the IPV6 list of the entry for key s, comparing with equals through indexOf. A
     * state not in the list yields its first element, the last element yields null, and a missing
     * or empty list yields null.
     */
    private RequestState nextInHost(final String s, final RequestState requestState) {
        final HostEntry hostEntry = this.hostEntries.get(s);
        if (hostEntry == null) {
            return null;
        }
        RequestState next = null;
        synchronized (hostEntry) {
            final List<RequestState> list = hostEntry.ipv6Addresses;
            if (list != null && list.size() > 0) {
                final int index = list.indexOf(requestState);
                if (index == -1) {
                    next = list.get(0);
                }
                else if (index != list.size() - 1) {
                    next = list.get(index + 1);
                }
            }
        }
        return next;
    }
    
    /**
     * Check and insert run under one lock so that two threads cannot create two entries for the
     * same key. An empty key returns null.
     */
    private HostEntry getOrCreateHostEntry(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return null;
        }
        HostEntry hostEntry2;
        synchronized (this.hostEntries) {
            HostEntry hostEntry = this.hostEntries.get(s);
            if (hostEntry == null) {
                hostEntry = new HostEntry(s);
                this.hostEntries.put(s, hostEntry);
            }
            hostEntry2 = hostEntry;
        }
        return hostEntry2;
    }
    
    /**
     * Same stepping rule as nextInHost, applied to usedAddresses: with [A, B, C], B gives C, C
     * gives null, and a state not in the list gives A.
     */
    private RequestState nextUsedAddress(final RequestState requestState) {
        synchronized (this.usedAddresses) {
            RequestState requestState2 = null;
            if (this.usedAddresses.size() > 0) {
                final int index = this.usedAddresses.indexOf(requestState);
                if (index == -1) {
                    requestState2 = this.usedAddresses.get(0);
                }
                else if (index != this.usedAddresses.size() - 1) {
                    requestState2 = this.usedAddresses.get(index + 1);
                }
            }
            return requestState2;
        }
    }
    
    public final long getDispatchTime() {
        return this.dispatchTime;
    }
    
    /**
     * Creates the entry for the current key as a side effect. ORIGIN and DIRECT return the entry's
     * primary slot and every other type returns its secondary slot, either of which may still be
     * null.
     */
    public final RequestState getAddress(final int n) {
        final HostEntry orCreateHostEntry = this.getOrCreateHostEntry(NetConfig.getCurrentKey());
        if (orCreateHostEntry != null) {
            return (n == RequestState.Type.ORIGIN || n == RequestState.Type.DIRECT) ? orCreateHostEntry.primaryAddress : orCreateHostEntry.secondaryAddress;
        }
        return null;
    }
    
    /**
     * Tries sources in a fixed order and returns the first non-null hit. b4 steps through the IPV6
     * list of host s, b3 steps through the used addresses, and without b2 a stopped current
     * address moves to the next entry of its own type list. Only after those comes the
     * type-stepping loop. The result is never null, because primaryAddress is the last resort.
     */
    public final RequestState selectAddress(final String s, final RequestState nextAddress, final boolean b, final boolean b2, final boolean b3, final boolean b4) {
        RequestState requestState = null;
        if (b4) {
            requestState = this.nextInHost(s, nextAddress);
            if (requestState != null) {
                return requestState;
            }
        }
        if (b3) {
            requestState = this.nextUsedAddress(nextAddress);
            if (requestState != null) {
                return requestState;
            }
        }
        int state = 0;
        if (nextAddress != null) {
            state = nextAddress.state;
            // A null current address skips this step and starts the type walk from state 0.
            if (!b2 && RequestState.isStopped(nextAddress.state)) {
                final HostEntry hostEntry = this.hostEntries.get(s);
                if (hostEntry != null) {
                    requestState = hostEntry.nextAddress(nextAddress);
                    if (requestState != null) {
                        return requestState;
                    }
                }
            }
        }
        // Called before the loop so that nextState and the Type constants it reads are set up.
        RequestState.Type.init();
        // step through the address types, at most 10 times, until one yields an address
        for (int n2 = 10; requestState == null && n2 > 0; --n2) {
            state = RequestState.nextState(state, b);
            if (RequestState.isActive(state)) {
                final HostEntry hostEntry2 = this.hostEntries.get(s);
                requestState = (hostEntry2 != null) ? hostEntry2.getAddressOfType(state) : requestState;
            }
            else {
                // Inactive states never look at the host entry; they return the dispatcher's
                // fallback for FALLBACK and its origin for any other state. Since the fallback may
                // be null, the loop can keep stepping.
                requestState = (state == RequestState.Type.FALLBACK) ? this.fallbackAddress : this.primaryAddress;
            }
        }
        // Reached when all ten steps came up empty, for example when host s has no entry and the
        // fallback is null.
        if (requestState == null) {
            requestState = this.primaryAddress;
        }
        return requestState;
    }
    
    /**
     * Synchronized on the dispatcher; the list holds addresses to exclude. Priority follows the
     * order of getAllAddresses, starting with the origin address, so the origin wins whenever it
     * is not excluded and not finished. Returns null when the current key has no entry.
     */
    public final synchronized RequestState pickAvailableAddress(final List<RequestState> list, final boolean b) {
        final HostEntry hostEntry = this.hostEntries.get(NetConfig.getCurrentKey());
        if (hostEntry == null) {
            return null;
        }
        final List<RequestState> allAddresses = hostEntry.getAllAddresses();
        // With b set, an IPV6-state address not in the exclusion list is chosen even if it is
        // marked finished.
        if (b) {
            for (final RequestState requestState : allAddresses) {
                if (!list.contains(requestState) && requestState.state == RequestState.Type.IPV6) {
                    return requestState;
                }
            }
        }
        for (final RequestState requestState2 : allAddresses) {
            if (!list.contains(requestState2) && !requestState2.finished) {
                return requestState2;
            }
        }
        return null;
    }
    
    /**
     * Marks the state cancelled under the same lock as the append, so readers of usedAddresses see
     * both changes together. Each call appends, so the count grows even for a repeat.
     */
    public final void addUsedAddress(final RequestState requestState) {
        synchronized (this.usedAddresses) {
            requestState.cancelled = true;
            this.usedAddresses.add(requestState);
        }
    }
    
    /**
     * Ignores empty arguments. Through setPrimary only the first non-empty IP for a host sticks.
     */
    public final void setPrimaryIp(final String s, final String primary) {
        if (!TextUtils.isEmpty((CharSequence)s) && !TextUtils.isEmpty((CharSequence)primary)) {
            final HostEntry orCreateHostEntry = this.getOrCreateHostEntry(s);
            if (orCreateHostEntry != null) {
                orCreateHostEntry.setPrimary(primary);
            }
        }
    }
    
    public final void addServerAddress(final String s, final String s2, final int n) {
        if (!TextUtils.isEmpty((CharSequence)s) && !TextUtils.isEmpty((CharSequence)s2)) {
            // skip the address if its IP family does not fit the current network type
            try {
                final String host = new URL(s2).getHost();
                if (host.charAt(0) == '[' && host.charAt(host.length() - 1) == ']') {
                    if (NetConfig.getNetType() == 1) {
                        return;
                    }
                }
                else if (NetUtils.isIpv4Address(host) && NetConfig.getNetType() == 3) {
                    return;
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
                return;
            }
            final HostEntry orCreateHostEntry = this.getOrCreateHostEntry(s);
            if (orCreateHostEntry != null) {
                orCreateHostEntry.addAddress(s2, n);
            }
        }
    }
    
    public final String getIp() {
        return this.ip;
    }
    
    /**
     * Same rules as setPrimaryIp, but for the secondary slot.
     */
    public final void setBackupIp(final String s, final String secondary) {
        if (!TextUtils.isEmpty((CharSequence)s) && !TextUtils.isEmpty((CharSequence)secondary)) {
            final HostEntry orCreateHostEntry = this.getOrCreateHostEntry(s);
            if (orCreateHostEntry != null) {
                orCreateHostEntry.setSecondary(secondary);
            }
        }
    }
    
    public final String getIpv6() {
        return this.ipv6;
    }
    
    /**
     * Returns null when no header map is set, or for any type other than WAITING and IPV6.
     */
    public final Map<String, String> getHeaders(final int n) {
        if (this.headersByType != null && this.headersByType.size() > 0) {
            if (n == RequestState.Type.WAITING) {
                return this.headersByType.get(0);
            }
            if (n == RequestState.Type.IPV6) {
                return this.headersByType.get(1);
            }
        }
        return null;
    }
    
    public final String getHost2() {
        return this.host;
    }
    
    public final int getUsedAddressCount() {
        synchronized (this.usedAddresses) {
            return this.usedAddresses.size();
        }
    }
    
    /**
     * Returns 1 when the current key has no entry, matching the minimum size of getAllAddresses,
     * which always includes the origin address.
     */
    public final int getListCount() {
        final HostEntry hostEntry = this.hostEntries.get(NetConfig.getCurrentKey());
        if (hostEntry != null) {
            return hostEntry.getAllAddresses().size();
        }
        return 1;
    }
    
    /**
     * True only when the current key's entry has a non-empty WAITING list or a non-empty IPV6
     * list; the primary and secondary slots and the other lists are not counted.
     */
    public final boolean hasAddresses() {
        final HostEntry hostEntry = this.hostEntries.get(NetConfig.getCurrentKey());
        if (hostEntry == null) {
            return false;
        }
        boolean b = false;
        Label_0049: {
            if (hostEntry.waitingAddresses != null) {
                if (hostEntry.waitingAddresses.size() > 0) {
                    b = true;
                    break Label_0049;
                }
            }
            b = false;
        }
        if (!b) {
            if (hostEntry.ipv6Addresses != null) {
                if (hostEntry.ipv6Addresses.size() > 0) {
                    b = true;
                }
                else {
                    b = false;
                }
            }
            else {
                b = false;
            }
        }
        return b;
    }
    
    /**
     * Produces "0,<origin>;" then "1,<fallback>;" when a fallback exists, then "<entry>;" for each
     * host entry in map iteration order. The text of each address comes from
     * RequestState.toString.
     */
    public final String serialize() {
        final StringBuilder sb = new StringBuilder();
        if (this.primaryAddress != null) {
            sb.append("0,").append(this.primaryAddress).append(";");
        }
        if (this.fallbackAddress != null) {
            sb.append("1,").append(this.fallbackAddress).append(";");
        }
        final Iterator<String> iterator = this.hostEntries.keySet().iterator();
        while (iterator.hasNext()) {
            final HostEntry hostEntry = this.hostEntries.get(iterator.next());
            if (hostEntry != null) {
                sb.append(hostEntry).append(";");
            }
        }
        return sb.toString();
    }
    
    /**
     * Address lists for one network key. The type lists are created lazily by addAddress, so a
     * null list means that type was never added. Most methods lock the entry itself.
     */
    final class HostEntry
    {
        private ResourceDispatcher owner;
        private String hostName;
        boolean checkedHttp;
        boolean checkedHttps;
        private List<RequestState> httpAddresses;
        private List<RequestState> httpsAddresses;
        List<RequestState> waitingAddresses;
        List<RequestState> ipv6Addresses;
        private List<RequestState> extraAddresses;
        RequestState primaryAddress;
        RequestState secondaryAddress;
        
        /**
         * Builds a new list in a fixed order: origin, HTTP, HTTPS, WAITING, IPV6, primary, EXTRA,
         * secondary, fallback. pickAvailableAddress relies on this order as its priority.
         */
        public final synchronized List<RequestState> getAllAddresses() {
            final ArrayList<RequestState> list = new ArrayList<RequestState>();
            list.add(this.owner.primaryAddress);
            if (this.httpAddresses != null) {
                if (this.httpAddresses.size() > 0) {
                    list.addAll(this.httpAddresses);
                }
            }
            if (this.httpsAddresses != null) {
                if (this.httpsAddresses.size() > 0) {
                    list.addAll(this.httpsAddresses);
                }
            }
            if (this.waitingAddresses != null) {
                if (this.waitingAddresses.size() > 0) {
                    list.addAll(this.waitingAddresses);
                }
            }
            if (this.ipv6Addresses != null) {
                if (this.ipv6Addresses.size() > 0) {
                    list.addAll(this.ipv6Addresses);
                }
            }
            if (this.primaryAddress != null) {
                list.add(this.primaryAddress);
            }
            if (this.extraAddresses != null) {
                if (this.extraAddresses.size() > 0) {
                    list.addAll(this.extraAddresses);
                }
            }
            if (this.secondaryAddress != null) {
                list.add(this.secondaryAddress);
            }
            if (this.owner.fallbackAddress != null) {
                list.add(this.owner.fallbackAddress);
            }
            return list;
        }
        
        /**
         * Puts the address into the list for its type and gives it the next seq. Types outside
         * HTTP, HTTPS, WAITING, IPV6 and EXTRA are ignored. A list is created here before the
         * first add, so a stored list is never empty.
         */
        public final synchronized void addAddress(final String s, final int n) {
            if (TextUtils.isEmpty((CharSequence)s)) {
                return;
            }
            List<RequestState> list;
            if (n == RequestState.Type.HTTP) {
                if (this.httpAddresses == null) {
                    this.httpAddresses = new ArrayList<RequestState>();
                }
                list = this.httpAddresses;
            }
            else if (n == RequestState.Type.HTTPS) {
                if (this.httpsAddresses == null) {
                    this.httpsAddresses = new ArrayList<RequestState>();
                }
                list = this.httpsAddresses;
            }
            else if (n == RequestState.Type.WAITING) {
                if (this.waitingAddresses == null) {
                    this.waitingAddresses = new ArrayList<RequestState>();
                }
                list = this.waitingAddresses;
            }
            else if (n == RequestState.Type.IPV6) {
                if (this.ipv6Addresses == null) {
                    this.ipv6Addresses = new ArrayList<RequestState>();
                }
                list = this.ipv6Addresses;
            }
            else {
                if (n != RequestState.Type.EXTRA) {
                    return;
                }
                if (this.extraAddresses == null) {
                    this.extraAddresses = new ArrayList<RequestState>();
                }
                list = this.extraAddresses;
            }
            // Duplicate check is case-insensitive and only within the same type list, so one
            // address can appear under two types.
            for (final RequestState requestState : list) {
                if (s.equalsIgnoreCase(requestState.key)) {
                    return;
                }
            }
            final RequestState requestState2 = new RequestState(s, n);
            requestState2.seq = this.owner.idCounter.getAndIncrement();
            list.add(requestState2);
        }
        
        /**
         * Only the first non-empty value is kept; later calls are ignored while the slot is set.
         */
        public final synchronized void setPrimary(final String s) {
            if (!TextUtils.isEmpty((CharSequence)s) && this.primaryAddress == null) {
                this.primaryAddress = new RequestState(s, RequestState.Type.PRIMARY);
                this.primaryAddress.seq = this.owner.idCounter.getAndIncrement();
            }
        }
        
        public final synchronized void setSecondary(final String s) {
            if (!TextUtils.isEmpty((CharSequence)s) && this.secondaryAddress == null) {
                this.secondaryAddress = new RequestState(s, RequestState.Type.SECONDARY);
                this.secondaryAddress.seq = this.owner.idCounter.getAndIncrement();
            }
        }
        
        /**
         * The owner is the enclosing dispatcher, so new states share its idCounter and
         * getAllAddresses can reach its origin and fallback.
         */
        public HostEntry(final String hostName) {
            this.owner = ResourceDispatcher.this;
            this.checkedHttp = false;
            this.checkedHttps = false;
            this.hostName = hostName;
        }
        
        /**
         * Appends each non-null state followed by a comma and skips a null list; toString removes
         * the final comma.
         */
        private static void appendAddresses(final StringBuilder sb, final List<RequestState> list) {
            if (list == null) {
                return;
            }
            synchronized (list) {
                if (list != null && list.size() > 0) {
                    for (final RequestState requestState : list) {
                        if (requestState != null) {
                            sb.append(requestState).append(",");
                        }
                    }
                }
            }
        }
        
        /**
         * Returns null for PRIMARY, SECONDARY or any unknown type, and for a type whose list was
         * never created.
         */
        private List<RequestState> listForType(final int n) {
            List<RequestState> list = null;
            if (n == RequestState.Type.HTTP) {
                list = this.httpAddresses;
            }
            else if (n == RequestState.Type.HTTPS) {
                list = this.httpsAddresses;
            }
            else if (n == RequestState.Type.WAITING) {
                list = this.waitingAddresses;
            }
            else if (n == RequestState.Type.IPV6) {
                list = this.ipv6Addresses;
            }
            else if (n == RequestState.Type.EXTRA) {
                list = this.extraAddresses;
            }
            return list;
        }
        
        /**
         * For list types, get(0) is safe because addAddress never leaves a created list empty.
         */
        public final synchronized RequestState getAddressOfType(final int n) {
            if (n == RequestState.Type.PRIMARY) {
                return this.primaryAddress;
            }
            if (n == RequestState.Type.SECONDARY) {
                return this.secondaryAddress;
            }
            if (RequestState.isStopped(n)) {
                final List<RequestState> listForType = this.listForType(n);
                if (listForType != null) {
                    return listForType.get(0);
                }
            }
            return null;
        }
        
        /**
         * Compares by identity, not equals, so only the exact stored instance is found. Returns
         * null when the state is last in its list, absent from it, or of a type without a list.
         */
        public final synchronized RequestState nextAddress(final RequestState requestState) {
            if (requestState != null) {
                final List<RequestState> listForType = this.listForType(requestState.state);
                if (listForType != null) {
                    for (int i = 0; i < listForType.size(); ++i) {
                        if (requestState == listForType.get(i)) {
                            return (i == listForType.size() - 1) ? null : listForType.get(i + 1);
                        }
                    }
                    return null;
                }
            }
            return null;
        }
        
        /**
         * Writes the encoded host name, then the addresses in the same order as getAllAddresses
         * but without origin and fallback, each ending in a comma.
         */
        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append(ChunkChecker.encode(this.hostName)).append(",");
            appendAddresses(sb, this.httpAddresses);
            appendAddresses(sb, this.httpsAddresses);
            appendAddresses(sb, this.waitingAddresses);
            appendAddresses(sb, this.ipv6Addresses);
            if (this.primaryAddress != null) {
                sb.append(this.primaryAddress).append(",");
            }
            appendAddresses(sb, this.extraAddresses);
            if (this.secondaryAddress != null) {
                sb.append(this.secondaryAddress).append(",");
            }
            // Removes the trailing comma. An entry with no addresses serializes to the encoded
            // host name alone, because the comma written after the name is the one removed.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
    }
}
