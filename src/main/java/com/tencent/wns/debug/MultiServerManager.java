/*
 * Chooses which access-point servers a connection attempt tries, and remembers the last server
 * that worked on each network. getServers first checks whether the network type or Wi-Fi MAC
 * address changed; if so, it reloads the saved servers and the primary and secondary hosts. It
 * then rebuilds the ordered TCP and HTTP candidate lists. It returns either the single remembered
 * server or a parallel batch taken from the list cursors. getNext moves those same cursors forward
 * after a failure, and saveServer writes successful servers into RecentServerCache under a
 * per-network key. The singleton's fields are shared state across all these calls, so getServers
 * must run before getNext can draw from freshly built lists.
 */
package com.tencent.wns.debug;

import com.tencent.base.os.http.proxy.WapProxy;
import com.tencent.base.os.network.MacAddressUtil;
import com.tencent.base.os.network.NetworkType;
import com.tencent.base.os.network.NetworkUtil;
import com.tencent.base.os.network.Operator;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.DefaultDomains;
import com.tencent.wns.config.FreeServerItem;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.net.ip.stack.NetworkState;
import com.tencent.wns.network.DomainManager;
import com.tencent.wns.trace.TraceLogger;
import com.tencent.wns.util.IpAddressUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class MultiServerManager extends ServerStrategy {
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static MultiServerManager instance = null;
    /**
     * Every host in both candidate lists is paired with each of these ports. loadPorts refills the
     * array on each getServers call.
     */
    private int[] ports = null; // 接入点端口
    /**
     * Holds the Wi-Fi MAC address last seen by getServers. It starts null, so the first Wi-Fi call
     * with a readable MAC counts as a change and reloads the saved servers.
     */
    private String lastNetworkName = null;
    /**
     * Used only for the single CDN entry at the end of the HTTP list. Its value is replaced from
     * the settings store by loadPorts.
     */
    private int cdnPort = 80;
    private ServerAddress recentTcpServer = null; // 本次网络连接上次使用的longLink服务器信息
    private ServerAddress recentHttpServer = null; // 本次网络连接上次使用的
                                                   // 短连接服务器信息
    private long recentServerTime = 0;
    /**
     * Starts as the NONE type name, so the first getServers call on any other network type reloads
     * the saved servers.
     */
    private String networkType = NetworkType.NONE.getName();
    /**
     * The parallel counts set how many entries each batch takes from the TCP and HTTP lists. The
     * defaults shown are overwritten in the constructor from the settings store.
     */
    private int tcpParallelCount = 2;
    private int httpParallelCount = 2;

    private String defaultHost = null;
    private String primaryHost = null;
    private String secondaryHost = null;
    private String backupHost = null;

    /**
     * When true, the list builders skip the carrier, Wi-Fi and secondary entries, and getServers
     * never shortcuts to the remembered server.
     */
    private boolean connectOnlyDomain = false;
    private List<ServerAddress> tcpServers = null; // 当前策略使用的TCP开放接入点列表
    private List<ServerAddress> httpServers = null; // 当前策略使用的HTTP开放接入点列表
    /**
     * Cursors into the lists: each is the index of the next candidate to hand out, and it equals
     * the list size once the list is exhausted. The builders reset both to 0.
     */
    private int tcpIndex = 0;
    private int httpIndex = 0;

    /**
     * Copied from getServers. It also makes saveServer overwrite the remembered server even when
     * the address is unchanged.
     */
    private boolean isBackground = false;

    private MultiServerManager() {
        // Ports must be loaded before anything else because both list builders read the ports
        // array.
        loadPorts();
        tcpParallelCount = (int) ConfigManager.getInstance().getSettingsStore().getLong("TcpParallelConnCount");
        httpParallelCount = (int) ConfigManager.getInstance().getSettingsStore().getLong("HttpParallelConnCount");
        // Only the stored value 1 enables domain-only mode; any other value leaves it off.
        if ((int) ConfigManager.getInstance().getSettingsStore().getLong("ConnectOnlyUseDomain") == 1) {
            connectOnlyDomain = true;
        }

        tcpServers = new ArrayList<>();
        httpServers = new ArrayList<>();
        tcpIndex = 0;
        httpIndex = 0;
        defaultHost = DefaultDomains.DEFAULT_DOMAIN;
        FreeServerItem primaryServer = ConfigManager.getInstance().getSettingsSink().getPrimaryServer();
        // A missing configured server falls back to the default domain. The same fallback is
        // applied to the secondary host.
        primaryHost = primaryServer == null ? DefaultDomains.DEFAULT_DOMAIN : primaryServer.getHost();

        FreeServerItem secondaryServer = ConfigManager.getInstance().getSettingsSink().getSecondaryServer();
        secondaryHost = secondaryServer == null ? DefaultDomains.DEFAULT_DOMAIN : secondaryServer.getHost();
        // Used only as the host of the final CDN entry in the HTTP list.
        backupHost = "access-backup.example";
        recentTcpServer = null;
        recentHttpServer = null;
        isBackground = false;
    }

    // 单例模式返回本对象
    public static synchronized ServerStrategy getInstance() {
        if (instance == null) {
            instance = new MultiServerManager();
        }
        return instance;
    }

    /**
     * Rebuilds the TCP candidate list in priority order and resets its cursor. For example, on one
     * of the three listed carriers with four ports and a secondary host that differs from the
     * primary, the list holds 4 primary entries, then 4 default-domain entries, then 4 secondary
     * entries, 12 in total.
     */
    private void buildTcpServers() {
        tcpServers.clear();
        tcpIndex = 0;
        int ipStack = NetworkState.getIpStack();
        // The carrier and Wi-Fi entries are skipped in domain-only mode or when the IP stack value
        // is 2.
        if (!connectOnlyDomain && ipStack != 2) {
            // The primary host is used only when the carrier code matches one of these three
            // operators. Any other network can add at most one Wi-Fi server.
            if ((NetworkUtil.getNetworkInfo()
                    .getOperatorCode() == Operator.CHINA_MOBILE.getCode())
                    || (NetworkUtil.getNetworkInfo().getOperatorCode() == Operator.CHINA_UNICOM.getCode())
                    || (NetworkUtil.getNetworkInfo().getOperatorCode() == Operator.CHINA_TELECOM.getCode())) {
                // [step 2] 移动网络
                for (int i = 0; i < ports.length; ++i) {
                    ServerAddress server = new ServerAddress(primaryHost, ports[i], 1, 1);
                    tcpServers.add(server);
                }

            } else {
                // [step 3] 非移动网络
                // [step 3.1] 非移动网络型，尝试接口：1
                if (NetworkUtil.isWifi()) {
                    // The Wi-Fi server supplies its own IP and port, so it adds one entry instead
                    // of one entry per port.
                    FreeServerItem mac2IpItem = ConfigManager.getInstance().getSettingsSink().getWifiServer();
                    if (mac2IpItem != null) {
                        ServerAddress server = new ServerAddress(mac2IpItem.ip, mac2IpItem.port, 1, 1);
                        tcpServers.add(server);
                    }
                }
            }

        }

        // [step 4] 默认域名（接口4）
        for (int i = 0; i < ports.length; ++i) {
            ServerAddress server = new ServerAddress(defaultHost, ports[i], 1, 4);
            tcpServers.add(server);
        }
        // [step 5] 固定域名，走主备接入点
        if (!connectOnlyDomain && secondaryHost != null && !secondaryHost.equals(primaryHost)) {
            for (int i = 0; i < ports.length; ++i) {
                ServerAddress server = new ServerAddress(secondaryHost, ports[i], 1, 5);
                tcpServers.add(server);
            }
        }

    }

    /**
     * Builds the HTTP list with the same order and rules as buildTcpServers, using protocol 2, and
     * then appends one CDN entry outside domain-only mode. Using the example from buildTcpServers,
     * the list holds 4 + 4 + 4 + 1 = 13 entries.
     */
    private void buildHttpServers() {
        httpServers.clear();
        httpIndex = 0;
        int ipStack = NetworkState.getIpStack();
        if (!connectOnlyDomain && ipStack != 2) {
            if ((NetworkUtil.getNetworkInfo()
                    .getOperatorCode() == Operator.CHINA_MOBILE.getCode())
                    || (NetworkUtil.getNetworkInfo().getOperatorCode() == Operator.CHINA_UNICOM.getCode())
                    || (NetworkUtil.getNetworkInfo().getOperatorCode() == Operator.CHINA_TELECOM.getCode())) {
                // [step 2] 移动网络
                for (int i = 0; i < ports.length; ++i) {
                    ServerAddress server = new ServerAddress(primaryHost, ports[i], 2, 1);
                    httpServers.add(server);
                }
            } else {
                // [step 3] 非移动网络
                // [step 3.1] 非移动网络型，尝试接口：1
                if (NetworkUtil.isWifi()) {
                    FreeServerItem mac2IpItem = ConfigManager.getInstance().getSettingsSink().getWifiServer();
                    if (mac2IpItem != null) {
                        ServerAddress server = new ServerAddress(mac2IpItem.ip, mac2IpItem.port, 2, 1);
                        httpServers.add(server);
                    }
                }
            }

        }
        // [step 4] 默认域名（接口4）
        for (int i = 0; i < ports.length; ++i) {
            ServerAddress server = new ServerAddress(defaultHost, ports[i], 2, 4);
            httpServers.add(server);
        }

        if (!connectOnlyDomain) {
            // [step 5] 固定域名，走主备接入点
            if ((secondaryHost != null && !secondaryHost.equals(primaryHost))) {
                for (int i = 0; i < ports.length; ++i) {
                    ServerAddress server = new ServerAddress(secondaryHost, ports[i], 2, 5);
                    httpServers.add(server);
                }
            }
            // [step 6] CDN服务器（接口6）
            ServerAddress cdnServer = new ServerAddress(backupHost, cdnPort, 2, 6);
            httpServers.add(cdnServer);
        }

    }

    // 删除上次使用过的可用服务器
    private void removeRecentServers() {
        if ((recentTcpServer != null) && (recentTcpServer.getProtocol() == 1)) {
            for (int i = 0; i < tcpServers.size(); i++) {
                if (recentTcpServer.isSameAddress(tcpServers.get(i))) {
                    tcpServers.remove(i);
                    break;
                }
            }
        }
        if ((recentHttpServer != null) && (recentHttpServer.getProtocol() == 2)) {
            for (int i = 0; i < httpServers.size(); i++) {
                if (recentHttpServer.isSameAddress(httpServers.get(i))) {
                    httpServers.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public ServerAddress[] getServers(boolean isBackground1, boolean isForceReConnect) {
        NetworkState.refresh();
        // [stpe 1] to check if network type or mac address has been changed
        String tmpNetworkType = NetworkUtil.getNetworkTypeName();
        // Compared case-insensitively, so a change only in letter case does not trigger a reload.
        if (!networkType.equalsIgnoreCase(tmpNetworkType)) {
            // 若网络类型发生了变化
            networkType = tmpNetworkType;
            loadRecentServers();

            // Load primary ip
            FreeServerItem primaryServer = ConfigManager.getInstance().getSettingsSink().getPrimaryServer();
            primaryHost = primaryServer == null ? DefaultDomains.DEFAULT_DOMAIN : primaryServer.getHost();

            FreeServerItem secondaryServer = ConfigManager.getInstance().getSettingsSink().getSecondaryServer();
            secondaryHost = secondaryServer == null ? DefaultDomains.DEFAULT_DOMAIN : secondaryServer.getHost();

        } else {
            if(NetworkUtil.isWifi()){
                // 若网络类型未变，但mac地址发生了变化
                String address = MacAddressUtil.getMacAddress();
                // An unreadable (null) MAC address is never treated as a change.
                if ((address != null) && (!address.equals(lastNetworkName))) {
                    lastNetworkName = MacAddressUtil.getMacAddress();
                    loadRecentServers();

                    // Load primary ip
                    FreeServerItem primaryServer = ConfigManager.getInstance().getSettingsSink().getPrimaryServer();
                    primaryHost = primaryServer == null ? DefaultDomains.DEFAULT_DOMAIN : primaryServer.getHost();

                    FreeServerItem secondaryServer = ConfigManager.getInstance().getSettingsSink().getSecondaryServer();
                    secondaryHost = secondaryServer == null ? DefaultDomains.DEFAULT_DOMAIN : secondaryServer.getHost();

                }
            }

        }

        // Ports and both lists are rebuilt on every call, so each call restarts the rotation from
        // the top of each list.
        loadPorts();
        buildTcpServers();
        buildHttpServers();
        isBackground = isBackground1;
        // The remembered server is preferred only in the foreground, outside domain-only mode, and
        // when no forced reconnect was requested. The lists are still trimmed first so that
        // getNext does not repeat that server.
        if (!connectOnlyDomain && !isBackground && !isForceReConnect) {
            // 前台且非强制重连时，优先使用最近成功的服务器
            removeRecentServers();
            // A remembered TCP server takes priority over a remembered HTTP server.
            if (recentTcpServer != null) {
                ServerAddress[] list = { recentTcpServer };
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("reset isBackGroud = ").append(isBackground1).append(",has recently tcp server")
                  .append(recentTcpServer);
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.warn("MutiServerManager", sb.toString());
                return list;
            } else if (recentHttpServer != null) {
                ServerAddress[] list = { recentHttpServer };
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("reset isBackGroud = ").append(isBackground1).append(",has recently http server")
                  .append(recentHttpServer);
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.warn("MutiServerManager", sb.toString());
                return list;
            }

        }
        // With both counts at 2 this gives [tcp0, tcp1, http0, http1], and both cursors end at 2.
        int len = tcpParallelCount + httpParallelCount;
        ServerAddress[] list = new ServerAddress[len];
        for (int i = 0; i < tcpParallelCount; ++i) {
            list[i] = nextTcpServer();
        }
        for (int i = 0; i < httpParallelCount; ++i) {
            list[tcpParallelCount + i] = nextHttpServer();
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("reset isBackGroud = ").append(isBackground1).append(",has no recently server, so try ")
          .append(tcpParallelCount).append("+").append(httpParallelCount).append(",{").append(Arrays.toString(list))
          .append("}");
        StringOptimizer.recycleStringBuilder(sb);
        WnsLogger.warn("MutiServerManager", sb.toString());
        return list;
    }

    @Override
    public boolean canRetry() {
        boolean canRetry = false;
        if (recentTcpServer != null || recentHttpServer != null) {
            long now = System.currentTimeMillis();
            if (recentTcpServer == null) {
                long retryInterval = ConfigManager.getInstance().getSettingsStore()
                        .getLong("NoneTcpRetryInterval");
                if (now - recentServerTime >= retryInterval) {
                    canRetry = true;
                }
            } else {
                long retryInterval = ConfigManager.getInstance().getSettingsStore()
                        .getLong("UpdateOptimumIpInterval");
                if (now - recentServerTime >= retryInterval) {
                    canRetry = true;
                }
            }
        }
        return canRetry;
    }

    // 获取下一个接入点
    @Override
    public ServerAddress[] getNext(ServerAddress failedServer, int reason) {
        ServerAddress[] list = null;
        if (failedServer == null) {
            WnsLogger.verbose("MutiServerManager", "getNext serverProfile == null!!!");
        } else {
            if (!NetworkUtil.isNetworkAvailable()) {
                WnsLogger.verbose("MutiServerManager", "getNext Network is not available!!!");
            } else {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("getNext failserver info:").append(failedServer).append(",failReason = ").append(reason);
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.warn("MutiServerManager", sb.toString());
                if (failedServer.getProtocol() == 1) {
                    // TCP长连失败
                    if ((failedServer.getType() == 3) || (failedServer.getType() == 8)) {
                        // 走短连接
                        if (recentHttpServer != null) {
                            // With tcpParallelCount 2 this is 3 entries: the next two TCP
                            // candidates plus the remembered HTTP server.
                            int len = tcpParallelCount + 1;
                            list = new ServerAddress[len];
                            for (int i = 0; i < tcpParallelCount; ++i) {
                                list[i] = nextTcpServer();
                            }
                            list[tcpParallelCount] = recentHttpServer;
                            for (int i = 0; i < list.length; ++i) {
                                sb = StringOptimizer.obtainStringBuilder();
                                sb.append("getNext recently tcp failed,and has rencently http server,so try ")
                                  .append(tcpParallelCount).append("+1, server No.").append(i).append(":")
                                  .append(list[i]);
                                StringOptimizer.recycleStringBuilder(sb);
                                WnsLogger.warn("MutiServerManager", sb.toString());
                            }
                        } else {
                            int len = tcpParallelCount + httpParallelCount;
                            list = new ServerAddress[len];
                            for (int i = 0; i < tcpParallelCount; ++i) {
                                list[i] = nextTcpServer();
                            }
                            for (int i = 0; i < httpParallelCount; ++i) {
                                list[tcpParallelCount + i] = nextHttpServer();
                            }
                            for (int i = 0; i < list.length; ++i) {
                                sb = StringOptimizer.obtainStringBuilder();
                                sb.append("getNext recently tcp failed,and has no rencently http server,so try ")
                                  .append(tcpParallelCount).append("+").append(httpParallelCount).append(", server No.")
                                  .append(i).append(":").append(list[i]);
                                StringOptimizer.recycleStringBuilder(sb);
                                WnsLogger.warn("MutiServerManager", sb.toString());
                            }

                        }
                    } else {
                        // Once the cursor reaches the end, no server is returned, and the caller
                        // receives null.
                        if (tcpIndex == tcpServers.size()) {
                            WnsLogger.warn("MutiServerManager", "getNext no tcp server to try");
                        } else {
                            list = new ServerAddress[1];
                            list[0] = nextTcpServer();
                            sb = StringOptimizer.obtainStringBuilder();
                            sb.append("getNext get tcp server,").append(list[0]);
                            StringOptimizer.recycleStringBuilder(sb);
                            WnsLogger.warn("MutiServerManager", sb.toString());
                        }

                    }
                } else if (failedServer.getProtocol() == 2) {
                    // HTTP短连接失败
                    if ((failedServer.getType() == 3) || (failedServer.getType() == 8)) {
                        // An HTTP shortcut failure draws only a fresh HTTP batch, because the TCP
                        // side is not involved here.
                        list = new ServerAddress[httpParallelCount];
                        for (int i = 0; i < httpParallelCount; ++i) {
                            list[i] = nextHttpServer();
                        }
                        for (int i = 0; i < list.length; ++i) {
                            sb = StringOptimizer.obtainStringBuilder();
                            sb.append("getNext recently http failed,so try ").append(httpParallelCount)
                              .append(" http server, server No.").append(i).append(":").append(list[i]);
                            StringOptimizer.recycleStringBuilder(sb);
                            WnsLogger.warn("MutiServerManager", sb.toString());
                        }

                    } else {
                        // On a WAP network the failed server itself is retried once through the
                        // WAP proxy. Because failedServer is modified in place, its next failure
                        // has a proxy set and moves on to the next list entry.
                        if (NetworkUtil.isWap() && (failedServer.getProxyIp() == null)) {
                            failedServer.setProxyIp(WapProxy.getHost());
                            failedServer.setProxyPort(WapProxy.getPort());
                            list = new ServerAddress[1];
                            list[0] = failedServer;
                            sb = StringOptimizer.obtainStringBuilder();
                            sb.append("getNext http server failed,and is wap network,so try  :").append(failedServer);
                            StringOptimizer.recycleStringBuilder(sb);
                            WnsLogger.warn("MutiServerManager", sb.toString());
                        } else if (httpIndex == httpServers.size()) {
                            WnsLogger.warn("MutiServerManager", "getNext no http server to try");
                        } else {
                            list = new ServerAddress[1];
                            list[0] = nextHttpServer();
                            sb = StringOptimizer.obtainStringBuilder();
                            sb.append("getNext get http server,").append(list[0]);
                            StringOptimizer.recycleStringBuilder(sb);
                            WnsLogger.warn("MutiServerManager", sb.toString());
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Selects the cache key for the current network: the APN name on mobile, the MAC address on
     * Wi-Fi, or fixed strings for Ethernet and other networks. Only the first two can yield null.
     */
    private String getNetworkKey() {
        String key = null;

        if (NetworkUtil.isMobile()) {
            key = NetworkUtil.getApnName();
        } else if (NetworkUtil.isWifi()) {
            key = MacAddressUtil.getMacAddress();
        } else if (NetworkUtil.isEthernet()) {
            key = "ethernet";
        } else {
            key = "other";
        }

        return key;
    }

    @Override
    public boolean saveServer(ServerAddress pf) {
        boolean isSaved = false;
        if ((pf != null) && (pf.getType() != 7) && (pf.getType() != 9)) {
            // Replaces the argument's host with the cached IP from DomainManager, so the caller's
            // object is changed too.
            pf.setServerIp(DomainManager.getInstance().getCachedIp(pf.getServerIp()));
            if(IpAddressUtil.isIpv6Address(pf.getServerIp())){
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("ignore save recent ip as ip is ipv6:").append(pf.getServerIp());
                StringOptimizer.recycleStringBuilder(sb);
                TraceLogger.debug("MutiServerManager",sb.toString());
                return false;
            }

            if (pf.getProtocol() == 1) {
                if (isBackground || (recentTcpServer == null) || (!recentTcpServer.isSameAddress(pf))) {
                    // A copy tagged type 3 is stored, which lets getNext recognise a failure of
                    // the remembered server.
                    recentTcpServer = new ServerAddress(pf.getServerIp(), pf.getServerPort(), pf.getProxyIp(),
                            pf.getProxyPort(), pf.getProtocol(), 3);
                } else {
                    return true;
                }

            } else if (pf.getProtocol() == 2) {
                if (isBackground || (recentHttpServer == null) || (!recentHttpServer.isSameAddress(pf))) {
                    recentHttpServer = new ServerAddress(pf.getServerIp(), pf.getServerPort(), pf.getProxyIp(),
                            pf.getProxyPort(), pf.getProtocol(), 3);
                } else {
                    return true;
                }

            } else {

                // Protocols other than 1 and 2 are neither remembered nor cached.
                return isSaved;
            }

            String key = getNetworkKey();

            if (key != null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("save key = ").append(key).append(", server profile = ").append(pf);
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.warn("MutiServerManager", sb.toString());
                ProfileRecord record = null;
                RecentServerCache cache = RecentServerCache.getInstance();
                record = cache.get(key);
                if (record == null) {
                    record = new ProfileRecord();
                }
                // Both fields are written together, so the record always reflects the latest TCP
                // and HTTP choices even though only one of them changed.
                record.setTcpServer(recentTcpServer);
                record.setHttpServer(recentHttpServer);
                record.setTimestamp(System.currentTimeMillis());
                cache.put(key, record);
                isSaved = true;
            } else {
                WnsLogger.verbose("MutiServerManager", "save key == null!!!");
            }
        }
        return isSaved;
    }

    /**
     * Clears both remembered servers first, so a network with no cache record starts without a
     * shortcut. recentServerTime keeps its old value when no record is found.
     */
    private void loadRecentServers() {
        recentTcpServer = null;
        recentHttpServer = null;
        String key = getNetworkKey();
        if (key != null) {

            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("updateRecentlyServerProfile key = ").append(key);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.warn("MutiServerManager", sb.toString());
            ProfileRecord record = null;
            RecentServerCache cache = RecentServerCache.getInstance();
            record = cache.get(key);
            if (record != null) {
                recentTcpServer = record.getTcpServer();
                recentHttpServer = record.getHttpServer();
                recentServerTime = record.getTimestamp();
            }
        } else {
            WnsLogger.verbose("MutiServerManager", "updateRecentlyServerProfile key == null!!!");
        }
    }

    /**
     * Parses the comma-separated accPort setting into the ports array. For example, "80,443" gives
     * [80, 443]. "80, 443" fails because Integer.parseInt rejects " 443", so the four defaults are
     * used. A missing setting keeps the previously loaded array.
     */
    private void loadPorts() {
        // Load ports from settings store
        String portsTmp = (String) ConfigManager.getInstance().getSettingsStore().getValue("accPort", null);
        boolean validPortString = true;
        if (portsTmp != null) {
            String[] elements = null;
            try {
                elements = portsTmp.split(",");
            } catch (PatternSyntaxException e) {
                validPortString = false;
            }
            if (elements != null) {
                ports = new int[elements.length];
                int tmpPort;
                int index = 0;
                for (String it : elements) {
                    try {
                        tmpPort = Integer.parseInt(it);
                        ports[index++] = tmpPort;
                    } catch (NumberFormatException e) {
                        validPortString = false;
                        break;
                    }
                }
            } else {
                validPortString = false;
            }
        }

        // If failed loading ports from settings store, use defaults
        if (ports == null || ports.length <= 0 || !validPortString) {
            ports = new int[] { 80, 443, 8080, 14000 };
        }
        // The CDN port is read on every load, independently of whether accPort parsed.
        cdnPort = (int) (ConfigManager.getInstance().getSettingsStore().getLong("CdnPort"));
    }

    // 下一个可用的TCP接入点
    private ServerAddress nextTcpServer() {
        // Returns null once the list is exhausted, and otherwise advances the cursor by one, so
        // repeated calls walk the list in priority order without repeating entries.
        return (tcpIndex == tcpServers.size()) ? null : tcpServers.get(tcpIndex++);
    }

    // 下一个可用的短连接接入点
    private ServerAddress nextHttpServer() {
        // Works like nextTcpServer, but over the HTTP list and its own cursor.
        return (httpIndex == httpServers.size()) ? null : httpServers.get(httpIndex++);
    }
}
