/*
 * Keeps the current access server for protocol-buffer requests as a singleton. It moves through
 * three states: the release domain, a fixed release IP, and servers from a list loaded by
 * PBNACServerInfoModel. Outcomes reported through onRequestFinish advance the state. finishCount
 * feeds per-server success and failure counts into RCServerListManager's blacklist when PBConfig
 * enables it. A successful list load switches straight to the list's server, and a network connect
 * or change clears the user IPv6 and blacklist and reloads the list.
 */
package com.tencent.qqlive.route.v3.pb;

import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.RCServerListManager;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.BaseUtils;
import com.tencent.qqlive.utils.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * NAC网络接入控制管理器
 */
public class PBNACManager {
    /**
     * The numeric values are what getState returns; fromValue maps 1 to 3 back to states and gives
     * null for any other number.
     */
    public enum NACState {
        DOMAIN(1),
        FIX_IP(2),
        RC_SERVER(3);
        int value;
        NACState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static NACState fromValue(int value) {
            NACState result = null;
            if (value == 1) {
                result = DOMAIN;
            } else if (value == 2) {
                result = FIX_IP;
            } else if (value == 3) {
                result = RC_SERVER;
            }
            return result;
        }
    }

    private static final String TAG = "PBNACManager_debug";
    /**
     * Volatile, so the double-checked getInstance publishes a fully built instance.
     */
    private static volatile PBNACManager instance = null;

    /**
     * Starts on the release domain; the constructor builds curServer to match.
     */
    private NACState curState = NACState.DOMAIN;
    private ServerInfo curServer;
    /**
     * Time of the last server switch; onRequestFinish ignores results of requests started at or
     * before it.
     */
    private long lastChangeTime = 0;
    /**
     * Outcome of the previous reported request, whether or not that result passed the staleness
     * check.
     */
    private boolean lastLoadSuc = false;
    /**
     * Time and server of the last counted failure, used by finishCount to skip repeats.
     */
    private long lastRequestFailTime = 0;
    private String lastRequestFailServer;


    private RCServerListManager reServerListManager;

    private PBNACServerInfoModel serverInfoModel;
    private String mUserIPV6;

    private PBNACManager() {
        curServer = new ServerInfo(PBConfig.getReleaseDomain(), 0, PBConfig.getReleaseDomain());
        reServerListManager = new RCServerListManager();
        NetworkMonitor.getInstance().register(connectivityChangeListener);
    }

    public static PBNACManager getInstance() {
        if (instance == null) {
            synchronized (PBNACManager.class) {
                if (instance == null) {
                    instance = new PBNACManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the user IPv6 and the blacklist before loading, so the new network starts without old
     * entries.
     */
    private void reload() {
        mUserIPV6 = "";
        reServerListManager.clearBlackList();
        requestServerList();
    }

    private NetworkMonitor.ConnectivityChangeListener connectivityChangeListener = new NetworkMonitor.ConnectivityChangeListener() {

        @Override
        public void onConnected(APN newAPN) {
            Log.d(TAG, "onConnected");
            reload();
        }

        @Override
        public void onDisconnected(APN oldAPN) {
            mUserIPV6 = "";
        }

        @Override
        public void onConnectivityChanged(APN oldAPN, APN newAPN) {
            Log.d(TAG, "onConnectivityChanged");
            reload();
        }
    };

    /**
     * The model and its callback are created once, on the first call; each call then starts a new
     * load whose result arrives in iModeListener.
     */
    public void requestServerList() {
        if (serverInfoModel == null) {
            serverInfoModel = new PBNACServerInfoModel();
            serverInfoModel.setCallback(iModeListener);
        }
        serverInfoModel.loadData();
        Log.d(TAG, "requestServerList");
    }

    private PBNACServerInfoModel.IModelListener iModeListener = new PBNACServerInfoModel.IModelListener() {
        @Override
        public void onLoadFinish(int error) {
            // A nonzero error leaves the state, server and user IPv6 unchanged.
            if (error == 0) {
                synchronized (PBNACManager.class) {
                    mUserIPV6 = serverInfoModel.getUserIPV6();
                    ArrayList<ServerInfo> serverList = serverInfoModel.getServerList();
                    Log.d(TAG, "RCServer List load finish  size:" + (serverList == null ? 0: serverList.size()));
                    if (BaseUtils.isEmpty(serverList) == false) {
                        // A non-empty list switches to its server whatever the current state is.
                        // It also sets lastChangeTime, so results of requests already sent to the
                        // old server no longer count.
                        reServerListManager.setServerList(serverList);
                        if (reServerListManager.hasServer()) {
                            Log.d(TAG, "state force change to RC_SERVER");
                            curServer = reServerListManager.getServer();
                            curState = NACState.RC_SERVER;
                            lastChangeTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    };

    public List<ServerInfo> getNetSpeedList() {
        return serverInfoModel != null ? serverInfoModel.getSpeedServerList() : null;
    }

    public ServerInfo getServer() {
        if (curServer != null) {
            Log.d(TAG, "getServer curState:" + curState + " Address:" + curServer.ip);
        }
        return curServer;
    }

    public int getState() {
        return curState.getValue();
    }

    public NACState getEnumState() {
        return curState;
    }

    /**
     * From DOMAIN this advances to a list server or the fixed IP, so the caller gets an IP-based
     * server; in the other states the current server is returned as is.
     */
    public ServerInfo getIPServer() {
        synchronized (PBNACManager.class) {
            if (curState == NACState.DOMAIN) {
                nextServer();
            }
            return getServer();
        }
    }

    /**
     * Cycle: DOMAIN goes to RC_SERVER if the list has a server, else FIX_IP; RC_SERVER moves to
     * the list's next server or drops to FIX_IP when none is left; FIX_IP returns to DOMAIN. Every
     * caller holds the class lock.
     */
    private void nextServer() {
        if (curState == NACState.DOMAIN) {
            if (reServerListManager.hasServer()) {
                curServer = reServerListManager.getServer();
                curState = NACState.RC_SERVER;
            } else {
                curServer = new ServerInfo(PBConfig.getReleaseIP(), 0, PBConfig.getReleaseDomain());
                curState = NACState.FIX_IP;
            }
        } else if (curState == NACState.RC_SERVER) {
            if (reServerListManager.nextServer()) {
                curServer = reServerListManager.getServer();
            } else {
                curServer = new ServerInfo(PBConfig.getReleaseIP(), 0, PBConfig.getReleaseDomain());
                curState = NACState.FIX_IP;
            }
        } else if (curState == NACState.FIX_IP) {
            curServer = new ServerInfo(PBConfig.getReleaseDomain(), 0, PBConfig.getReleaseDomain());
            curState = NACState.DOMAIN;
        }
        lastChangeTime = System.currentTimeMillis();
        if (curServer != null) {
            Log.d(TAG, "nextServer curState:" + curState + " server:" + curServer.ip);
        }
    }

    public void onRequestFinish(long requestTime, String server, boolean suc) {
        Log.d(TAG, "onRequestFinish suc:" + suc + " " + server);
        synchronized (PBNACManager.class) {
            // Only results for the current server from requests newer than the last switch count.
            // A failure advances in both branches; the previous outcome matters only on success,
            // e.g. a failure then a success on the domain or fixed IP starts a new list load,
            // while two successes do nothing.
            if (requestTime > lastChangeTime && curServer != null && server.equals(curServer.ip)) {
                if (lastLoadSuc) {
                    // 上次加载成功
                    if (!suc) {
                        nextServer();
                    }
                } else {
                    // 上次加载失败
                    if (suc) {
                        if (curState != NACState.RC_SERVER) {
                            // 当前状态不是RC_SERVER，是固定ip或者是解析域名得到的ip，立即去请求rc配置
                            requestServerList();
                        }
                    } else {
                        // 连续失败,切换状态
                        nextServer();
                    }
                }
            }
            // Updated even for ignored results, so the next counted result is compared with the
            // latest outcome for any server.
            lastLoadSuc = suc;
        }
    }

    public void finishCount(long requestTime, String server, boolean suc) {
        if (!PBConfig.isServerEnableBlackList()) {
            return;
        }
        synchronized (PBNACManager.class) {
            if (suc) {
                // 连接成功，将该地址移出黑名单
                reServerListManager.sucCount(server);
            } else {
                // 连接失败，需要累加失败次数，大于阈值加入到黑名单
                boolean needCount = false;
                // A failure counts only if it is newer than the last counted one and on a
                // different server, e.g. A fails at 10 (counted), A at 20 (skipped), B at 30
                // (counted), A at 40 (counted).
                if (requestTime > this.lastRequestFailTime && !server.equals(this.lastRequestFailServer)) {
                    // 如果此次请求时间比上次失败的请求时间晚，并且server地址不同，则需要累计次数
                    needCount = true;
                }
                Log.d(TAG, "finishCount addr:" + server + " needCount:" + needCount);
                if (needCount) {
                    boolean needUpdate = reServerListManager.failCount(server);
                    this.lastRequestFailServer = server;
                    this.lastRequestFailTime = requestTime;
                    // When failCount asks for an update, the manager moves on only if the failing
                    // server is the current one.
                    if (needUpdate) {
                        // 当前地址串进黑名单，需要更新
                        if (curServer != null && server.equals(curServer.ip)) {
                            Log.d(TAG, "blacklist update do next server");
                            nextServer();
                        }
                    }
                }

            }
        }
    }

    /**
     * Empty after a reload or disconnect until the next successful list load sets it.
     */
    public String getUserIPV6() {
        return mUserIPV6;
    }



}
