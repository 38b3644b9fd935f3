/*
 * Tracks which server address the route layer should use, switching among three sources: the
 * configured domain, an address from the list the NAC request returns, and a configured fixed IP.
 * The lazily created singleton registers for connectivity events, and each connect or network
 * change clears the blacklist and re-requests the list through NACServerInfoModel. That model's
 * success callback moves the state to the list's current server. Callers report outcomes through
 * onRequestFinish and finishCount, which may advance the state by nextServer under a lock on the
 * NACManager class object.
 */
package com.tencent.qqlive.route;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.BaseUtils;
import com.tencent.qqlive.utils.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

public class NACManager {
    private static final String TAG = "NACManager";
    private static volatile NACManager instance;

    /**
     * getValue gives the numeric code, and fromValue maps 1, 2 or 3 back to a constant and returns
     * null for any other number, so callers of fromValue must handle null.
     */
    public enum NACState {
        DOMAIN(1), //域名
        FIX_IP(2), //NAC未返回IP地址（端口），使用配置的固定IP
        RC_SERVER(3), //NAC返回的IP地址（端口）列表中的IP
        ;
        int value;

        NACState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static NACState fromValue(int value) {
            NACState state = null;
            if (value == DOMAIN.getValue()) {
                state = DOMAIN;
            } else if (value == FIX_IP.getValue()) {
                state = FIX_IP;
            } else if (value == RC_SERVER.getValue()) {
                state = RC_SERVER;
            }
            return state;
        }
    }

    private NACServerInfoModel serverInfoModel;
    private ServerInfo curServer;
    private RCServerListManager reServerListManager;
    /**
     * Starts at DOMAIN to match the domain-based curServer built in the constructor.
     */
    private NACState curState = NACState.DOMAIN;
    /**
     * Time of the last switch in milliseconds; onRequestFinish ignores results from requests
     * started at or before it, so replies to a server already left cannot cause another switch.
     */
    private long lastChangeTime = 0;
    /**
     * Outcome of the previous reported request, whatever its address; onRequestFinish uses it to
     * tell a first failure after a success from a failure after a failure.
     */
    private boolean lastLoadSuc = false;
    /**
     * Time and address of the last failure that finishCount counted, used to skip repeated
     * failures.
     */
    private long lastRequestFailTime = 0;
    private String lastRequestFailServer;

    private String mUserIPV6;


    /**
     * Disconnect only drops the client IPv6 address, while connect and network change both run
     * reload, which also clears the blacklist and requests a fresh list.
     */
    private NetworkMonitor.ConnectivityChangeListener connectivityChangeListener = new NetworkMonitor.ConnectivityChangeListener() {
        @Override
        public void onDisconnected(APN disconnectedAPN) {
            mUserIPV6 = "";
        }

        @Override
        public void onConnected(APN connectingAPN) {
            Log.d(TAG, "onConnected");
            reload();
        }

        @Override
        public void onConnectivityChanged(APN oldAPN, APN newAPN) {
            Log.d(TAG, "onConnectivityChanged");
            reload();
        }
    };

    private NACManager() {
        // The domain is passed in both string positions, the same form nextServer rebuilds when it
        // returns to DOMAIN.
        curServer = new ServerInfo(RouteConfig.getServerDomain(), 0, RouteConfig.getServerDomain());
        reServerListManager = new RCServerListManager();
        // Nothing in this class unregisters the listener, so the singleton keeps receiving
        // connectivity events.
        NetworkMonitor.getInstance().register(connectivityChangeListener);
    }

    public static NACManager getInstance() {
        // Double-checked locking; because instance is volatile, a thread that sees it non-null
        // also sees the fully constructed object.
        if (instance == null) {
            synchronized (NACManager.class) {
                if (instance == null) {
                    instance = new NACManager();
                }
            }
        }
        return instance;
    }

    private void reload(){
        // getUserIPV6 returns an empty string from here until the next successful load sets it
        // again.
        mUserIPV6 = "";
        reServerListManager.clearBlackList();
        requestServerList();
    }

    /**
     * The model is created once and reused, so its callback is wired only once; every call still
     * sends a new request through loadData.
     */
    public void requestServerList() {
        if (serverInfoModel == null) {
            serverInfoModel = new NACServerInfoModel();
            serverInfoModel.setCallback(iModeListener);
        }
        serverInfoModel.loadData();
        Log.d(TAG,"requestServerList");
    }

    private NACServerInfoModel.IModelListener iModeListener = new NACServerInfoModel.IModelListener() {
        @Override
        public void onLoadFinish(int errorCode) {
            // On a nonzero error code nothing changes, so the current server and state stay as
            // they were.
            if (errorCode == 0) {
                synchronized (NACManager.class) {
                    mUserIPV6 = serverInfoModel.getUserIPV6();
                    ArrayList<ServerInfo> servers = serverInfoModel.getServerList();
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("RCServer List load finish  size:").append(servers == null ? 0 : servers.size());
                    StringOptimizer.recycleStringBuilder(sb);
                    Log.d(TAG, sb.toString());
                    if (!BaseUtils.isEmpty(servers)) {
                        reServerListManager.setServerList(servers);
                        if (reServerListManager.hasServer()) {
                            //服务器列表配置会覆盖NAC状态
                            Log.d(TAG, "state force change to RC_SERVER");
                            // A successful load with a usable list overrides any of the three
                            // states, and stamping lastChangeTime makes onRequestFinish ignore
                            // results of requests sent before this moment.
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
        // Null until the first requestServerList call creates the model.
        return serverInfoModel != null ? serverInfoModel.getSpeedServerList() : null;
    }

    public ServerInfo getServer() {
        if (curServer != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getServer curState:").append(curState).append(" Address:").append(curServer.ip);
            StringOptimizer.recycleStringBuilder(sb);
            Log.d(TAG, sb.toString());
        }
        return curServer;
    }

    public int getState() {
        return curState.getValue();
    }

    /**
     * In DOMAIN state this advances once, to the list's current server or to the fixed IP; in the
     * other two states it returns the current server unchanged.
     */
    public ServerInfo getIPServer() {
        synchronized (NACManager.class) {
            if (curState == NACState.DOMAIN) {
                nextServer();
            }
            return getServer();
        }
    }

    /**
     * DOMAIN goes to RC_SERVER if the list has a server, else to FIX_IP; RC_SERVER goes to the
     * list's next server, or to FIX_IP when the list reports none; FIX_IP returns to DOMAIN. With
     * an empty list, three calls from DOMAIN visit FIX_IP, DOMAIN, FIX_IP. Each of the three
     * callers holds the class lock.
     */
    private void nextServer() {
        if (curState == NACState.DOMAIN) {
            if (reServerListManager.hasServer()) {
                curServer = reServerListManager.getServer();
                curState = NACState.RC_SERVER;
            } else {
                curServer = new ServerInfo(RouteConfig.getServerFixedIP(), 0, RouteConfig.getServerDomain());
                curState = NACState.FIX_IP;
            }
        } else if (curState == NACState.RC_SERVER) {
            if (reServerListManager.nextServer()) {
                curServer = reServerListManager.getServer();
            } else {
                curServer = new ServerInfo(RouteConfig.getServerFixedIP(), 0, RouteConfig.getServerDomain());
                curState = NACState.FIX_IP;
            }
        } else if (curState == NACState.FIX_IP) {
            curServer = new ServerInfo(RouteConfig.getServerDomain(), 0, RouteConfig.getServerDomain());
            curState = NACState.DOMAIN;
        }

        // Stamped on every call, so onRequestFinish drops results of requests sent before this
        // switch.
        lastChangeTime = System.currentTimeMillis();
        if (curServer != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("nextServer curState:").append(curState).append(" server:").append(curServer.ip);
            StringOptimizer.recycleStringBuilder(sb);
            Log.d(TAG, sb.toString());
        }
    }

    /**
     * Only a result newer than the last switch and aimed at the current server's ip can act. After
     * a success, one failure switches; after a failure, another failure switches, and a success
     * outside RC_SERVER requests the list, which can later move the state to RC_SERVER. Example:
     * lastLoadSuc is true, lastChangeTime is 100, and a request sent at 200 to the current ip
     * fails, so nextServer runs and lastChangeTime becomes the current time.
     */
    public void onRequestFinish(long requestTime, String address, boolean success) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onRequestFinish suc:").append(success).append(" ").append(address).append(", lastChangeTime: ").append(lastChangeTime);
        StringOptimizer.recycleStringBuilder(sb);
        Log.d(TAG, sb.toString());

        synchronized (NACManager.class) {
            // address is dereferenced whenever the first two checks pass, so it must not be null.
            if (requestTime > lastChangeTime && curServer != null && address.equals(curServer.ip)) {
                if (lastLoadSuc) {
                    if (!success) {
                        nextServer();
                    }
                } else {
                    if (success) {
                        if (curState != NACState.RC_SERVER) {
                            requestServerList();
                        }
                    } else {
                        nextServer();
                    }
                }
            }
            // Recorded even for stale results or other addresses, so the next decision sees the
            // latest reported outcome.
            lastLoadSuc = success;
        }
    }


    /**
     * Counts successes and failures per address for the blacklist, only when RouteConfig enables
     * it. A failure counts only if it is newer than the last counted failure and from a different
     * address. Example: a failure from A at 10 counts, a second from A at 20 does not, one from B
     * at 30 counts, and one from A sent at 25 does not because 25 is not after 30.
     */
    public void finishCount(long requestTime, String address, boolean success) {
        if (RouteConfig.isServerEnableBlackList()) {
            synchronized (NACManager.class) {
                //先计算成功的加入成功次数
                if (success) {
                    reServerListManager.sucCount(address);
                } else {
                    //只有更新的失败且来自另一个地址时才计数
                    boolean needCount = false;
                    if (requestTime > lastRequestFailTime && !address.equals(lastRequestFailServer)) {
                        needCount = true;
                    }
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("finishCount addr:").append(address).append(" needCount:").append(needCount);
                    StringOptimizer.recycleStringBuilder(sb);
                    Log.d(TAG, sb.toString());
                    if (needCount) {
                        boolean blackListHasUpdate = reServerListManager.failCount(address);
                        lastRequestFailServer = address;
                        lastRequestFailTime = requestTime;

                        // The switch happens only when counting changed the blacklist and the
                        // failing address is the one currently in use.
                        if (blackListHasUpdate) {
                            if (curServer != null && address.equals(curServer.ip)) {
                                Log.d(TAG, "blacklist update do next server");
                                nextServer();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Null before any successful load, and empty after a disconnect or reload until the next
     * successful load fills it.
     */
    public String getUserIPV6() {
        return mUserIPV6;
    }


    public NACState getEnumState() {
        return curState;
    }
}
