/*
 * Keeps one shared manager that turns request parameters into NetWorkTask objects, stores them in
 * a map keyed by request id and runs them on a background executor. Each task's server is chosen
 * in this order: a debug server, a domain address for NAC requests, the dual-stack decision, then
 * NACManager. A finished task calls onNetWorkFinish, which removes it from the map and passes the
 * result to the caller's listener unless it was cancelled. cancelRequest removes the entry first,
 * so a late result for that id is dropped. Connectivity changes reset DNSLookupManager.
 */
package com.tencent.qqlive.route;

import android.util.SparseArray;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.jce.BusinessHead;
import com.tencent.qqlive.route.jce.NACRequest;
import com.tencent.qqlive.route.jce.ResponseHead;
import com.tencent.qqlive.route.jce.SafeInfo;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.NetworkMonitor;
import com.tencent.qqlive.utils.ThreadManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络任务管理类
 */
public class ProtocolManager implements INetworkListener, NetworkMonitor.ConnectivityChangeListener {
    private static final String TAG = "ProtocolManager";
    private static volatile ProtocolManager _instance = null;
    /**
     * Source of request ids; createRequestId keeps them positive.
     */
    private static final AtomicInteger sRequestId = new AtomicInteger();

    /**
     * Guarded by synchronizing on the map itself. Tasks stay here until they finish or are
     * cancelled.
     */
    private final SparseArray<NetWorkTask> mRequestMap = new SparseArray<>(128); // 请求map

    /**
     * The ordinal becomes the task's content type, so JCE is 0 and JSON is 1; reordering the
     * values changes what is sent.
     */
    public enum ContentType {
        JCE,
        JSON,
    }

    /**
     * 请求参数
     */
    public static class RequestParams {
        /**
         * Must be positive, and cmdRequest must be non-null, or sendRequest returns -1 without
         * sending.
         */
        public int requestId; // 请求id
        /**
         * A negative id makes the task look it up from the request before sending.
         */
        public int cmdId = -1; // 命令id
        public AutoFlag autoFlag = AutoFlag.Unknown; // 0:unknown, 1:手动触发请求, 2:偷跑
        public JceStruct cmdRequest; // 请求数据结构体
        public BusinessHead businessHead; // 请求业务HEAD
        public SafeInfo safeInfo; // 安全信息
        public IProtocolListener protocolListener; // 请求结果回调接口
        public ContentType contentType = ContentType.JCE;
    }

    /**
     * getValue is what the task receives as its auto flag.
     */
    public enum AutoFlag {
        Unknown(0),
        Manual(1),
        Auto(2),;

        public final int value;
        /**
         * Cached once, because values() builds a new array on every call.
         */
        private static final AutoFlag[] values = AutoFlag.values();

        AutoFlag(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Linear search. An unmatched number, such as 7, gives Unknown instead of throwing.
         */
        public static AutoFlag valueOf(int value) {
            AutoFlag type = Unknown;
            for (AutoFlag item : values) {
                if (item.getValue() == value) {
                    type = item;
                    break;
                }
            }
            return type;
        }
    }

    /**
     * Double-checked locking. volatile on _instance makes other threads see a fully built object.
     */
    public static ProtocolManager getInstance() {
        if (_instance == null) {
            synchronized (ProtocolManager.class) {
                if (_instance == null) {
                    _instance = new ProtocolManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Returns each positive increment. When the counter wraps to Integer.MIN_VALUE, compareAndSet
     * resets it to 1 and 1 is returned; if another thread changed it first, the loop increments
     * again. So after Integer.MAX_VALUE the next ids are 1, then 2.
     */
    public static int createRequestId() {
        int next;
        do {
            next = sRequestId.incrementAndGet();
            if (next > 0) {
                return next;
            }
            // 溢出后从1重新开始
        } while (!sRequestId.compareAndSet(next, 1));
        return 1;
    }

    /**
     * Registers for connectivity changes once, when the singleton is built.
     */
    private ProtocolManager() {
        NetworkMonitor.getInstance().register(this);
    }

    /**
     * These overloads default the command id to -1, the flag to Unknown, the business head to null
     * and the content type to JCE. All of them end in sendRequest(RequestParams).
     */
    public int sendRequest(int requestId, JceStruct requestCmd, IProtocolListener protocolListener) {
        return sendRequest(requestId, -1, AutoFlag.Unknown, requestCmd, protocolListener);
    }

    public int sendRequest(int requestId, AutoFlag autoFlag, JceStruct requestCmd, IProtocolListener protocolListener) {
        return sendRequest(requestId, -1, autoFlag, requestCmd, protocolListener);
    }

    public int sendRequest(int requestId, int cmdId, JceStruct requestCmd, IProtocolListener protocolListener) {
        return sendRequest(requestId, cmdId, AutoFlag.Unknown, requestCmd, protocolListener);
    }

    public int sendRequest(int requestId, int cmdId, AutoFlag autoFlag,
                           JceStruct requestCmd, IProtocolListener protocolListener) {
        return sendRequest(requestId, cmdId, autoFlag, requestCmd, null, protocolListener);
    }

    public int sendRequest(int requestId, int cmdId, AutoFlag autoFlag,
                           JceStruct requestCmd, BusinessHead businessHead, IProtocolListener protocolListener) {
        return sendRequest(requestId, cmdId, autoFlag, requestCmd, businessHead, protocolListener, ContentType.JCE);
    }

    public int sendRequest(int requestId, int cmdId, AutoFlag autoFlag,
                           JceStruct requestCmd, BusinessHead businessHead,
                           IProtocolListener protocolListener, ContentType contentType) {
        // safeInfo stays null on this path.
        RequestParams params = new RequestParams();
        params.requestId = requestId;
        params.cmdId = cmdId;
        params.autoFlag = autoFlag;
        params.cmdRequest = requestCmd;
        params.businessHead = businessHead;
        params.protocolListener = protocolListener;
        params.contentType = contentType;
        return sendRequest(params);
    }

    public int sendRequest(RequestParams params) {
        int ret = -1;
        // Returns the request id once the task is queued, or -1 for null params, a non-positive id
        // or a missing body.
        if (null != params && params.requestId > 0 && null != params.cmdRequest) {
            NetWorkTask task = createNetWorkTask(params.requestId, params.cmdRequest, params.businessHead, params.safeInfo);
            task.setCmdId(params.cmdId);
            task.setRequestContentType(params.contentType.ordinal());
            task.setIsAuto(params.autoFlag.getValue());
            task.mProtocolListener = params.protocolListener;

            boolean bNeedExec = false;
            synchronized (mRequestMap) {
                // The task is registered before it is queued, so a finish or cancel arriving after
                // queuing finds it.
                mRequestMap.put(task.getTaskId(), task);
            }

            // If RouteConfig's executor throws OutOfMemoryError, the ThreadManager task executor
            // is tried. After a second such error, the task is posted to ThreadManager.
            try {
                RouteConfig.getExecutorService().execute(task);
                bNeedExec = true;
            } catch (OutOfMemoryError e) {
            }
            if (!bNeedExec) {
                try {
                    ThreadManager.getInstance().getTaskExecutor().execute(task);
                    bNeedExec = true;
                } catch (OutOfMemoryError e) {
                }
            }
            if (!bNeedExec) {
                ThreadManager.getInstance().post(task);
            }
            ret = params.requestId;
        }
        return ret;
    }

    /**
     * The entry is removed under the lock and the task is cancelled outside it. An unknown or
     * already finished id does nothing.
     */
    public void cancelRequest(int requestId) {
        NetWorkTask task;
        synchronized (mRequestMap) {
            task = mRequestMap.get(requestId);
            if (null != task) {
                mRequestMap.remove(requestId);
            }
        }
        if (null != task) {
            task.cancelTask();
        }
    }

    private NetWorkTask createNetWorkTask(int requestId, JceStruct requestCmd,
                                          BusinessHead businessHead, SafeInfo safeInfo) {
        // Sets the request body, business head, safe info and this manager as the finish listener
        // on the new task.
        NetWorkTask task = newNetWorkTask(requestId, requestCmd);
        task.setCmdRequest(requestCmd);
        task.setBusinessHead(businessHead);
        task.setINetworkListener(this);
        task.setSafeInfo(safeInfo);
        return task;
    }

    private NetWorkTask newNetWorkTask(int requestId, JceStruct requestCmd) {
        NetWorkTask task;
        // 获取IP地址
        /**
         * 优先级：调试环境 > nac请求 > 双栈决策 > NACManager
         */
        // 调试环境
        ServerInfo serverInfo = RouteConfig.getDebugServerAddress();
        // A debug server takes priority and is used in the fixed-IP state.
        if (null != serverInfo) {
            int nacState = NACManager.NACState.FIX_IP.getValue();
            task = new NetWorkTask(serverInfo, requestId, nacState);
        } else if (requestCmd instanceof NACRequest) {
            // nac请求不用NACManager，走域名通道
            serverInfo = new ServerInfo(RouteConfig.getServerDomain(), 0, RouteConfig.getServerDomain());
            // NAC requests get a NACNetworkTask in the domain state, with server info built from
            // the server domain.
            int nacState = NACManager.NACState.DOMAIN.getValue();
            task = new NACNetworkTask(serverInfo, requestId, nacState);
        } else {
            // 业务请求
            if (RouteConfig.isEnableDualStackCheck()) {
                DualStackIPDecider instance = DualStackIPDecider.getInstance();
                // While the decider still needs a check, requests go through a
                // DualStackNetworkTask in the domain state. Once decided, the chosen IP is used in
                // the fixed-IP state.
                if (instance.needCheck()) {
                    // step1 - 探测
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("createNetWorkTask: ").append("needCheck")
                            .append(", ").append("request").append(" = ").append(requestCmd.getClass().getSimpleName());
                    StringOptimizer.recycleStringBuilder(sb);
                    android.util.Log.i(TAG, sb.toString());

                    serverInfo = new ServerInfo(RouteConfig.getServerDomain(), 0, RouteConfig.getServerDomain());
                    int nacState = NACManager.NACState.DOMAIN.getValue();
                    task = new DualStackNetworkTask(serverInfo, requestId, nacState);
                    return task;
                } else if (instance.isDecided()) {
                    // step2 - 已决策
                    String ip = instance.getDecidedIp();
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("createNetWorkTask: ").append("isDecided")
                            .append(", ")
                            .append("ip").append(" = ").append(ip)
                            .append(", ")
                            .append("request").append(" = ").append(requestCmd.getClass().getSimpleName());
                    StringOptimizer.recycleStringBuilder(sb);
                    android.util.Log.i(TAG, sb.toString());

                    serverInfo = new ServerInfo(ip, 0, RouteConfig.getServerDomain());
                    int nacState = NACManager.NACState.FIX_IP.getValue();
                    task = new NetWorkTask(serverInfo, requestId, nacState);
                    return task;
                }
            }

            // step3 - 正常NACManager流程
            serverInfo = NACManager.getInstance().getServer();
            int nacState = NACManager.getInstance().getState();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("createNetWorkTask: ").append("NACManager")
                    .append(", ")
                    .append("serverInfo").append(" = ").append(serverInfo.ip)
                    .append(" : ").append(serverInfo.host)
                    .append(", ")
                    .append("nacState").append(" = ").append(nacState)
                    .append(", ")
                    .append("request").append(" = ").append(requestCmd.getClass().getSimpleName());
            StringOptimizer.recycleStringBuilder(sb);
            android.util.Log.i(TAG, sb.toString());
            task = new NetWorkTask(serverInfo, requestId, nacState);
        }

        return task;
    }

    /**
     * 实现INetworkListener接口中的onNetWorkFinish方法
     */
    @Override
    public void onNetWorkFinish(NetWorkTask task, int requestId, int errCode, Exception ex,
                                JceStruct jceReq, ResponseHead head, JceStruct jceReq1) {
        // For single-request tasks the result is dropped if the id is no longer in the map, as
        // after cancelRequest. Otherwise the entry is removed here.
        if (task.isSingleRequest()) {
            synchronized (mRequestMap) {
                // 查找请求id是否已被cancel
                NetWorkTask existTask = mRequestMap.get(requestId);
                if (null == existTask) {
                    return;
                }
                mRequestMap.remove(requestId);
            }
        }
        // V2 listeners also get the response head inside a ProtocolResult. Other listeners get
        // only the id, code, request and response.
        if (!task.isCanceled()) {
            IProtocolListener listener = task.mProtocolListener;
            if (null != listener) {
                if (listener instanceof IProtocolListenerV2) {
                    ProtocolResult result = new ProtocolResult();
                    result.responseHead = head;
                    ((IProtocolListenerV2)listener).onProtocolRequestFinishV2(requestId, errCode, jceReq, jceReq1, result);
                } else {
                    listener.onProtocolRequestFinish(requestId, errCode, jceReq, jceReq1);
                }
            }
        }
    }

    /**
     * Connect and disconnect need no action; only an APN change is handled.
     */
    @Override
    public void onConnected(APN apn) {
    }

    @Override
    public void onDisconnected(APN apn) {
    }

    /**
     * apn变化时，重置DNS
     */
    @Override
    public void onConnectivityChanged(APN oldApn, APN newApn) {
        // An APN switch resets DNSLookupManager, which NetWorkTask.startConnect uses for
        // domain-state requests.
        DNSLookupManager.reset();
    }
}
