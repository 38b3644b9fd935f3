/*
 * Entry point for sending protobuf requests. Every public sendRequest overload ends in the private
 * byte-array sendRequest with isAuto false. Message overloads first wrap the listener in
 * PBListenerMessageAdapter, fill in a missing callee or func from TrpcHelper, and encode the
 * message. The byte path creates a request id, builds a NetContext whose server address comes from
 * fillServerInfo, and starts a network task through execRequestTask, with this manager as the
 * context's request listener. The request id is returned in every case, including when the request
 * is rejected for lacking a callee or func.
 */
package com.tencent.qqlive.route.v3.pb;

import android.text.TextUtils;
import android.util.Pair;

import com.squareup.wire.Message;
import com.tencent.qqlive.route.DualStackIPDecider;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.NACManager;
import com.tencent.qqlive.route.RouteConfig;
import com.tencent.qqlive.route.v3.BaseProtocolManager;
import com.tencent.qqlive.route.v3.support.INetworkTaskFactory;
import com.tencent.qqlive.route.v3.support.NetContext;
import com.tencent.qqlive.route.v3.support.ServerInfo;

import java.util.Map;

public class PBProtocolManager extends BaseProtocolManager {
    protected final String TAG = "PBProtocolManager_debug";


    /**
     * send request
     *
     * @param protocolBuffers request package
     * @param listener        observer
     */
    public <T extends Message> int sendRequest(T protocolBuffers, IProtocolBufferListener listener) {
        // Passing an empty callee and func makes the private overload look the route up through
        // TrpcHelper.
        return sendRequest(protocolBuffers, false, listener, "", "", null);
    }

    /**
     * send request with callee and func
     *
     * @param protocolBuffers request package
     * @param listener        observer
     * @param callee          callee,such as： trpc.qqlive.uistaff_adcenter.AdCenter
     * @param func            func,such as： CheckAdShow
     */
    public <T extends Message> int sendRequest(T protocolBuffers, IProtocolBufferListener listener, String callee, String func) {
        return sendRequest(protocolBuffers, false, listener, callee, func, null);
    }

    public <T extends Message> int sendRequest(T protocolBuffers, IProtocolBufferListener listener, String callee, String func, Map<String, String> pageParams) {
        return sendRequest(protocolBuffers, false, listener, callee, func, pageParams);
    }

    /**
     * send request with pagePrams
     *
     * @param protocolBuffers request package
     * @param listener        observer
     * @param pageParams      页面 /视频/专辑id
     */
    public <T extends Message> int sendRequest(T protocolBuffers, IProtocolBufferListener listener, Map<String, String> pageParams) {
        return sendRequest(protocolBuffers, false, listener, "", "", pageParams);
    }


    private <T extends Message> int sendRequest(T protocolBuffers, boolean isAuto, IProtocolBufferListener listener, String callee, String func, Map<String, String> pageParams) {

        //new MsgAdapter
        PBListenerMessageAdapter pkgDataValidator = null;
        if (listener != null) {
            // The adapter exists only for a non-null listener; with no listener the request is
            // still sent but has no callback attached.
            pkgDataValidator = new PBListenerMessageAdapter(protocolBuffers, listener);
        }

        //校验入参
        boolean isCalleeAndFuncFailed = TextUtils.isEmpty(callee) || TextUtils.isEmpty(func);
        if (isCalleeAndFuncFailed) {
            Pair<String, String> pair = TrpcHelper.getTrpcRoute(protocolBuffers);
            if (pair != null) { //兼容逻辑，转成新的 pb trpc协议规范
                callee = pair.first;
                func = pair.second;
            }
        }

        // The message is encoded here, and the adapter is handed on as the byte-level listener.
        return sendRequest(protocolBuffers.encode(), isAuto, pkgDataValidator, callee, func, pageParams);
    }


    //--------------------------------------下面是底层致力最基础的实现-------------------------------
    public int sendRequest(byte[] body, IProtocolBufferSourceListener listener, String callee, String func, Map<String, String> pageParams) {
        return sendRequest(body, false, listener, callee, func, pageParams);
    }

    private int sendRequest(byte[] body, boolean isAuto, IProtocolBufferSourceListener mProtocolListener, String callee, String func, Map<String, String> pageParams) {
        // The id is created before validation, so a rejected request still has an id for its
        // failure callback and return value.
        int requestId = createRequestId();
        byte[] pbBusinessReqBytes = body;

        // Carries the content type, the config callback PBConfig.realNetworkExecutor and the page
        // params; fillServerInfo adds the server address and dual-stack flag before build.
        NetContext.Builder builder = new NetContext.Builder()
                .setRequestId(requestId)
                .setMIsAuto(isAuto)
                .setContentType(ContentType.PB)
                .setConfigCallback(PBConfig.realNetworkExecutor)
                .setPageParams(pageParams);

        //设置ServerInfo信息
        fillServerInfo(builder);

        //设置NetContext callee和func信息
        boolean isCalleeAndFuncOK = false;
        if (!TextUtils.isEmpty(callee) && !TextUtils.isEmpty(func)) {
            isCalleeAndFuncOK = true;
            builder.setCallee(callee)
                    .setFunc(func);
        }


        if (isCalleeAndFuncOK) {
            NetContext netContext = builder.build();
            netContext.pbBusinessReqBytes = pbBusinessReqBytes;
            netContext.mProtocolListener = mProtocolListener;
            // Registers this manager as the context's request listener alongside the caller's
            // protocol listener.
            netContext.iRequestListener = this;

            //create network task 根据Net是否双栈 使用不同的Task
            INetworkTaskFactory factory = netContext.isDualStack ? new PBDualStackNetworkTaskFactory() : new PBNetworkTaskFactory();
            // The factory choice follows netContext.isDualStack, which fillServerInfo turns on
            // only while DualStackIPDecider still needs a check.
            execRequestTask(factory, netContext);
        } else if (mProtocolListener != null) { //返回错误码
            // A rejected request fails synchronously with -864 and starts no network task; with a
            // null listener nothing is reported.
            mProtocolListener.onPbResponseFail(requestId, pbBusinessReqBytes, null, -864, null);
        }

        return requestId;
    }


    //--------------------------------------获取ServerInfo信息-------------------------------------
    private void fillServerInfo(NetContext.Builder builder) {
        // Priority order is the debug address, then the dual-stack decider when enabled, then NAC,
        // then the release domain as fallback. Each path sets exactly one ServerInfo.
        ServerInfo serverInfo = PBConfig.getDebugServerAddress();
        if (serverInfo != null) { //本地局域网测试环境、　访问IP直连
            Log.d(TAG, "[getServerInfo] debug environment ");
            // Overwrites netMode on the object PBConfig returned, forcing fixed-IP mode for the
            // debug address.
            serverInfo.netMode = NACManager.NACState.FIX_IP.getValue(); //设置为FixIP逻辑
            builder.setServerInfo(serverInfo);
        } else {
            //双栈的检查，使用专门的DualStackIPDecider
            if (RouteConfig.isEnableDualStackCheck()) {
                DualStackIPDecider dualStackIPDecider = DualStackIPDecider.getInstance();
                // While a check is still needed, the request goes to the release domain in DOMAIN
                // mode and is marked dual-stack, so the dual-stack task factory is used.
                if (dualStackIPDecider.needCheck()) { //1. 检测
                    Log.d(TAG, "[getServerInfo] dualStackIPDecider needCheck to request");

                    ServerInfo releaseServerInfo = new ServerInfo(PBConfig.getReleaseDomain(), NACManager.NACState.DOMAIN.getValue(), PBConfig.getReleaseDomain());
                    builder.setIsDualStack(true);
                    builder.setServerInfo(releaseServerInfo);
                    return;
                } else if (dualStackIPDecider.isDecided()) {//2. 检测完毕
                    String ip = dualStackIPDecider.getDecidedIp();
                    Log.d(TAG, "[getServerInfo] dualStackIPDecider isDecided to request");

                    ServerInfo fixIpServerInfo = new ServerInfo(ip, NACManager.NACState.FIX_IP.getValue(), PBConfig.getReleaseDomain());
                    builder.setServerInfo(fixIpServerInfo);
                    return;
                }
            }

            //非双栈，走老的NACManager策略 (if host in nac return ip direct else return domain)
            ServerInfo serverInfoNAC = getServerInfoFromNAC();
            if (serverInfoNAC != null) {
                builder.setServerInfo(serverInfoNAC);
            } else {
                //请求流程兜底,兜底NACManager拿不到的iP
                Log.d(TAG, "[getServerInfo] default domain to request ");
                // The release domain fills both the ip and host slots of the ServerInfo, in DOMAIN
                // mode.
                ServerInfo releaseServerInfo = new ServerInfo(PBConfig.getReleaseDomain(), NACManager.NACState.DOMAIN.getValue(), PBConfig.getReleaseDomain());
                builder.setServerInfo(releaseServerInfo);
            }
        }
    }

    //请根据real domain 从NAC拿ip
    private ServerInfo getServerInfoFromNAC() {
        com.tencent.qqlive.route.jce.ServerInfo nacServerInfo = NACManager.getInstance().getServer();
        if (nacServerInfo == null) {
            return null;
        } else {
            Log.d(TAG, "[getServerInfo] nac support ip and host to request");
            // The mode comes from NACManager's current state, read separately from the returned
            // server entry.
            int connectNetMode = NACManager.getInstance().getState();
            return new ServerInfo(nacServerInfo.ip, connectNetMode, nacServerInfo.host);
        }
    }
}
