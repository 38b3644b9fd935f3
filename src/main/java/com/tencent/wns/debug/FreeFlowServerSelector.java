/*
 * Splits a JSON list of free-flow addresses into Wi-Fi and cellular lists at construction, then
 * serves from whichever list matches the current network type. getServers picks the list and
 * returns its first two entries, and getNext walks the rest, one per failed attempt, using the
 * shared activeIndex cursor. Every accepted JSON item yields a tcpServer and udpServer pair, so
 * each item adds two entries. Retrying is off, and saving is declined.
 */
package com.tencent.wns.debug;

import com.tencent.base.os.net.NetworkUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ApnType;
import com.tencent.wns.log.WnsLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeFlowServerSelector extends ServerStrategy {
    private static final String TAG = "FreeFlowServerManager";
    private ArrayList<ServerAddress> wifiProfiles = new ArrayList<>();
    private ArrayList<ServerAddress> cellularProfiles = new ArrayList<>();
    /**
     * List chosen by the last getServers call; it is null until then, and getNext returns null
     * while it is null.
     */
    private ArrayList<ServerAddress> activeProfiles = null;
    private int activeIndex = 0;

    /**
     * Expects text of the form {"ips":[{"ip":...,"port":...,"apn":...}]}; null text leaves both
     * lists empty.
     */
    public FreeFlowServerSelector(String jsonText) {
        if (jsonText != null) {
            try {
                JSONArray arrayData = new JSONObject(jsonText).getJSONArray("ips");
                for (int i = 0; i < arrayData.length(); i++) {
                    JSONObject jsonObj = arrayData.getJSONObject(i);
                    addProfile(jsonObj.getString("ip"), jsonObj.getInt("port"), jsonObj.getInt("apn"));
                }
            } catch (JSONException e) {
                this.wifiProfiles = null;
                this.cellularProfiles = null;
                WnsLogger.warn(TAG, "free flow IP Format Error : ", e);
            } catch (Exception e) {
                WnsLogger.warn(TAG, "free flow IP Format Error : ", e);
            }
        }
    }

    /**
     * Unicom, CMCC and CMCT apn values go to the cellular list, and WIFI goes to the Wi-Fi list;
     * any other apn is logged and its pair is discarded.
     */
    private void addProfile(String ip, int port, int apn) {
        ArrayList<ServerAddress> profiles = null;
        if (apn == ApnType.Unicom.getValue() || apn == ApnType.CMCC.getValue() || apn == ApnType.CMCT.getValue()) {
            profiles = this.cellularProfiles;
        } else if (apn == ApnType.WIFI.getValue()) {
            profiles = this.wifiProfiles;
        } else {
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("error ip info : ip:").append(ip).append(", port:").append(port).append(", apn:").append(apn);
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            WnsLogger.verbose(TAG, obtainStringBuilder.toString());
        }
        ServerAddress tcpServer = new ServerAddress(ip, port, 1, 9);
        ServerAddress udpServer = new ServerAddress(ip, port, 2, 9);
        if (profiles != null) {
            profiles.add(tcpServer);
            profiles.add(udpServer);
        }
    }

    @Override
    public ServerAddress[] getServers(boolean enableIpv4, boolean enableIpv6) {
        this.activeIndex = 0;
        this.activeProfiles = null;
        // The list is chosen afresh on each call, so after a network switch getNext keeps using
        // the old list until getServers runs again.
        if (NetworkUtil.isWifi()) {
            this.activeProfiles = this.wifiProfiles;
        } else {
            this.activeProfiles = this.cellularProfiles;
        }
        if (this.activeProfiles == null) {
            return new ServerAddress[0];
        }
        // Example: with three Wi-Fi items there are six entries. The first two are returned here,
        // and getNext then supplies the other four one at a time before returning null.
        int size = this.activeProfiles.size() - this.activeIndex;
        if (size > 2) {
            size = 2;
        }
        ServerAddress[] servers = new ServerAddress[size];
        for (int i = 0; i < size; i++) {
            servers[i] = this.activeProfiles.get(this.activeIndex);
            this.activeIndex++;
        }
        return servers;
    }

    @Override
    public boolean canRetry() {
        return false;
    }

    /**
     * Hands out one entry per call from activeIndex, returning null when the network is down or
     * the list is exhausted.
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
        } else if (this.activeProfiles == null || this.activeIndex >= this.activeProfiles.size()) {
            WnsLogger.verbose(TAG, "all server has been return.");
            return null;
        } else {
            ServerAddress[] servers = {this.activeProfiles.get(this.activeIndex)};
            this.activeIndex++;
            return servers;
        }
    }

    @Override
    public boolean saveServer(ServerAddress serverProfile) {
        WnsLogger.info(TAG, "save");
        return false;
    }
}
