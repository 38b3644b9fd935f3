/*
 * Builds an ordered list of candidate access servers for a customized server and hands them out in
 * stages: up to two at first, then one per failure. getServers reads the port list from settings
 * and adds a tcpServer/udpServer pair for the customized access address on each port. It then adds
 * one matching pair from the optimum list and one from the backup list, and rewinds the cursor.
 * getNext continues from that shared cursor over the same profiles list, so it yields nothing
 * useful until getServers has run. Retrying is off, and saving a server is declined.
 */
package com.tencent.wns.debug;

import android.text.TextUtils;

import com.tencent.base.os.net.NetworkUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.DefaultDomains;
import com.tencent.wns.config.FreeServerItem;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.log.WnsLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class FreeFlow2ServerSelector extends ServerStrategy {
    private static final String TAG = "FreeFlow2ServerManager";
    /**
     * Cursor into profiles pointing at the next entry to hand out; getServers resets it to 0, and
     * both getServers and getNext advance it.
     */
    private int nextIndex = 0;
    /**
     * Ports parsed from the freeAccPort setting, or the 8080/14000 fallback. The array is kept
     * between calls, so when the setting is absent, a value parsed earlier is reused.
     */
    private int[] ports = null;
    private ArrayList<ServerAddress> profiles = new ArrayList<>();
    CustomizeServer server;

    public FreeFlow2ServerSelector(CustomizeServer server2) {
        this.server = server2;
    }

    /**
     * Appends two consecutive entries for the same ip and port, tcpServer first and then
     * udpServer, so every address takes two adjacent slots in the hand-out order.
     */
    private void addProfiles(String ip, int port, int apn) {
        ServerAddress tcpServer = new ServerAddress(ip, port, 1, 9);
        ServerAddress udpServer = new ServerAddress(ip, port, 2, 9);
        if (this.profiles != null) {
            this.profiles.add(tcpServer);
            this.profiles.add(udpServer);
        }
    }

    /**
     * Parses a comma-separated port list; for example, "8080,443" gives {8080, 443}. If any entry
     * is not a plain integer, such as the empty entry in "8080,,443", one padded with spaces, or
     * the single empty entry from "", the whole list falls back to {8080, 14000}.
     */
    private void loadPorts() {
        String portStr = (String) ConfigManager.getInstance().getSettingsStore().get("freeAccPort", null);
        boolean legal = true;
        if (portStr != null) {
            String[] portsArray = null;
            try {
                portsArray = portStr.split(",");
            } catch (PatternSyntaxException e) {
                legal = false;
            }
            if (portsArray != null) {
                this.ports = new int[portsArray.length];
                int idx = 0;
                int length = portsArray.length;
                int pos = 0;
                while (true) {
                    if (pos >= length) {
                        break;
                    }
                    String port = portsArray[pos];
                    try {
                        this.ports[idx] = Integer.parseInt(port);
                        idx++;
                        pos++;
                    } catch (NumberFormatException e2) {
                        // Stops at the first bad entry; the partly filled array is then replaced
                        // by the fallback below.
                        legal = false;
                        break;
                    }
                }
            }
        }
        if (this.ports == null || this.ports.length <= 0 || !legal) {
            this.ports = new int[]{8080, 14000};
        }
    }

    /**
     * Adds the pair for the first OptimumFreeIP item whose apn equals the customized server's
     * operator value, and ignores later matches. Nothing is added when the server has no access
     * address, the setting is empty, or no item matches.
     */
    private void addOptimumServers() {
        if (this.server == null || TextUtils.isEmpty(this.server.getAccAddress())) {
            WnsLogger.verbose(TAG, "initOptimumServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }
        List<FreeServerItem> list = loadServerList("OptimumFreeIP");
        if (list == null || list.isEmpty()) {
            WnsLogger.verbose(TAG, "initOptimumServerList, getFreeServerList is empty.");
            return;
        }
        try {
            byte apn = this.server.getOperator().getValue();
            for (FreeServerItem item : list) {
                if (apn == item.apn) {
                    addProfiles(item.getIp(), item.getPort(), apn);
                    return;
                }
            }
        } catch (Throwable e) {
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("initOptimumServerList, errmsg = ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            WnsLogger.verbose(TAG, obtainStringBuilder.toString());
        }
    }

    /**
     * Same matching as addOptimumServers, but reads the BackupFreeServer setting, so its pair
     * lands after the optimum pair in the order.
     */
    private void addBackupServers() {
        if (this.server == null || TextUtils.isEmpty(this.server.getAccAddress())) {
            WnsLogger.verbose(TAG, "initBackupServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }
        List<FreeServerItem> list = loadServerList("BackupFreeServer");
        if (list == null || list.isEmpty()) {
            WnsLogger.verbose(TAG, "initBackupServerList, getFreeServerList is empty.");
            return;
        }
        try {
            byte apn = this.server.getOperator().getValue();
            for (FreeServerItem item : list) {
                if (apn == item.apn) {
                    addProfiles(item.getIp(), item.getPort(), apn);
                    return;
                }
            }
        } catch (Throwable e) {
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("initBackupServerList, errmsg = ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            WnsLogger.verbose(TAG, obtainStringBuilder.toString());
        }
    }

    /**
     * Returns the list parsed from the given settings key, or null when the value is missing or
     * empty; callers treat null like an empty list.
     */
    private List<FreeServerItem> loadServerList(String serverKey) {
        String value = (String) ConfigManager.getInstance().getSettingsStore().get(serverKey, null);
        if (!TextUtils.isEmpty(value)) {
            return DefaultDomains.parseServerList(value);
        }
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append("configKey =").append(serverKey).append(", value is empty.");
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        WnsLogger.info(TAG, obtainStringBuilder.toString());
        return null;
    }

    /**
     * profiles is cleared here, so each call builds a fresh full set. The returned pair
     * always starts again from the head of the list.
     */
    @Override
    public ServerAddress[] getServers(boolean enableIpv4, boolean enableIpv6) {
        loadPorts();
        if (this.profiles != null) this.profiles.clear();
        // server must be non-null here, because its access address and operator are read directly.
        for (int i = 0; i < this.ports.length; i++) {
            addProfiles(this.server.getAccAddress(), this.ports[i], this.server.getOperator().getValue());
        }
        addOptimumServers();
        addBackupServers();
        this.nextIndex = 0;
        if (this.profiles == null) {
            return new ServerAddress[0];
        }
        // Example: two ports and no optimum or backup match give four entries. The first two (tcp
        // and udp on the first port) are returned, and nextIndex ends at 2.
        int size = this.profiles.size() - this.nextIndex;
        if (size > 2) {
            size = 2;
        }
        ServerAddress[] servers = new ServerAddress[size];
        for (int i2 = 0; i2 < size; i2++) {
            servers[i2] = this.profiles.get(this.nextIndex);
            this.nextIndex++;
        }
        return servers;
    }

    @Override
    public boolean canRetry() {
        return false;
    }

    /**
     * Returns the single entry at the cursor and advances it, so after getServers the remaining
     * entries come out one per failure. It returns null when there is no network or nothing is
     * left; errorCode is only logged.
     */
    @Override
    public ServerAddress[] getNext(ServerAddress serverProfile, int errorCode) {
        if (serverProfile == null) {
            WnsLogger.verbose(TAG, "getNext serverProfile == null!!!");
            return null;
        }
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append("getNext failserver info:").append(serverProfile).append(",failReason = ").append(errorCode);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        WnsLogger.warn(TAG, obtainStringBuilder.toString());
        if (!NetworkUtil.isNetworkAvailable()) {
            WnsLogger.verbose(TAG, "getNext Network is not available!!!");
            return null;
        } else if (this.profiles == null || this.nextIndex >= this.profiles.size()) {
            WnsLogger.verbose(TAG, "all server has been return.");
            return null;
        } else {
            ServerAddress[] servers = {this.profiles.get(this.nextIndex)};
            this.nextIndex++;
            return servers;
        }
    }

    /**
     * Only logs and returns false, so no server is remembered.
     */
    @Override
    public boolean saveServer(ServerAddress serverProfile) {
        WnsLogger.info(TAG, "save");
        return false;
    }
}
