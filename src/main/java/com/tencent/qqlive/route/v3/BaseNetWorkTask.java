/*
 * Runs one protocol-buffer request from start to end. run() checks the context, the cancel flag
 * and connectivity, packs the business body and then a QMF or TRPC frame chosen by PBConfig's
 * channel mode, builds the address and headers, and passes the bytes to the subclass's
 * sendRequest. The transport calls back through onRequestBegin, which stores the handle that
 * cancelTask uses, and through onRequestFinish, which unpacks the frame, turns the outcome into
 * one error code and calls onFinish. onFinish(int, Exception) rebuilds the stat info, notifies the
 * protocol listener, the request listener and the config callback, then feeds the result to
 * NACManager. netContext is the state that every step reads and writes.
 */
package com.tencent.qqlive.route.v3;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.DNSLookupManager;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.NACManager;
import com.tencent.qqlive.route.ResultCode;
import com.tencent.qqlive.route.RouteConfig;
import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.v3.pb.IProtocolBufferListener2;
import com.tencent.qqlive.route.v3.pb.PBConfig;
import com.tencent.qqlive.route.v3.pb.PBProtocolTools;
import com.tencent.qqlive.route.v3.support.INetRequestCallback;
import com.tencent.qqlive.route.v3.support.IProtocolConfigBundle;
import com.tencent.qqlive.route.v3.support.NetContext;
import com.tencent.qqlive.route.v3.support.NetworkTaskStatInfo;
import com.tencent.qqlive.route.v3.support.ServerInfo;
import com.tencent.qqlive.route.v3.support.debug.DebugStubReporter;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求抽象层，与平台相关
 */
public abstract class BaseNetWorkTask implements INetRequestCallback, Runnable {
    /**
     * Built from the runtime class's simple name plus "_debug", so each subclass logs under its
     * own name.
     */
    protected final String TAG;
    /**
     * Holds, per thread, the destination IP chosen in getFinalAddress; onFinish reports it as the
     * server IP and updateNac passes it to finishCount, so those calls only see it when they run
     * on the thread that set it.
     */
    public ThreadLocal<String> mConnectIp = new ThreadLocal<>();

    /**
     * 网络上下文信息
     */
    protected NetContext netContext;

    /**
     * 请求头
     */
    protected Map<String, String> headers = null;
    /**
     * Set by refreshAddressInfo on each run; getTargetAdressInfo may change its IP in place or
     * replace it entirely.
     */
    protected TaskAddress taskAddress;

    // 标识任务是否被取消
    protected volatile boolean mIsCanceled;
    /**
     * Transport handle received in onRequestBegin; cancelTask and the config-callback report in
     * onFinish both read it, and volatile makes a write from the callback thread visible to a
     * cancelling thread.
     */
    protected volatile Object requestContext;

    /**
     * 构造函数，需要传入网络请求的上下文
     */
    public BaseNetWorkTask(@NonNull NetContext context) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(getClass().getSimpleName()).append("_debug");
        StringOptimizer.recycleStringBuilder(builder);
        TAG = builder.toString();
        reset(context);
    }

    /**
     * Swaps the context and clears the cancel flag so the object can run again; headers,
     * taskAddress and requestContext are not cleared here and keep their old values until the next
     * run refreshes them.
     */
    public void reset(@NonNull NetContext context) {
        netContext = context;
        mIsCanceled = false;
    }

    /**
     * The same request id that BaseProtocolManager uses as its map key.
     */
    public int getTaskId() {
        return netContext.getRequestId();
    }

    /**
     * 检查请求的ip和host是否都为空
     *
     * @return false表示数据正常，可以继续，ture表示数据不正常，不应往下继续
     */
    protected boolean isParamsInvalid() {
        boolean result = false;

        // The request counts as invalid only when both ip and host are empty; either one alone is
        // enough to continue.
        if (TextUtils.isEmpty(netContext.getIp())
                && TextUtils.isEmpty(netContext.getHost())) {

            // Holds the calling thread for 50 ms before reporting the failure.
            SystemClock.sleep(50);
            result = true;
        }

        return result;
    }

    @Override
    public void run() {
        // A fresh stat object is made on every run, and its request time is stamped first because
        // getNextNacTaskAddress and updateNac pass netWorkRequestTime to NACManager.
        netContext.networkTaskStatInfo = new NetworkTaskStatInfo(netContext.callee, netContext.func,
                QmfProtocolTools.QMF_PB_CMD);
        NetworkTaskStatInfo.recordNetWorkRequestTime(netContext.networkTaskStatInfo);

        /**
         * 检查网络请求的数据，如果发现数据不合法，则不应该继续
         */
        if (isParamsInvalid()) {
            Log.d(TAG, "[run] isParamsInvalid false ip is null ");
            // -802 is one of the codes isNeedReport excludes, so listeners are notified but the
            // config callback is not.
            onFinish(-802, null);
            return;
        }

        /**
         * 网络请求是否被取消
         */
        if (mIsCanceled) {
            // 任务已被取消
            Log.d(TAG, "[run] mIsCanceled");
            // Returns without onFinish, so no listener callback fires; cancelRequest in the
            // manager has already removed the map entry before setting this flag.
            return;
        }

        // 网络状态无效
        if (isNetworkInvalid()) {
            // 没有网络了，不连接了，直接返回
            Log.d(TAG, "[run] network not avaiable");
            // -800 is also excluded from reporting by isNeedReport.
            onFinish(-800, null);
            return;
        }

        //请求打包,QMF & TRPC
        byte[] wholeRequestBytes = getRequestDataBuffer();
        // Null comes from a failed body or frame pack, or from an exception swallowed in a
        // non-debuggable build; -863 is likewise not reported.
        if (null == wholeRequestBytes) {
            // 打包失败
            Log.d(TAG, "[run] wholeRequestBytes is null");
            onFinish(-863, null);
            return;
        }

        // 记录发送数据的起始时间
        NetworkTaskStatInfo.recordSendDataStartTime(netContext.networkTaskStatInfo);
        // Send and receive start are stamped at the same moment, before any address or header
        // work.
        NetworkTaskStatInfo.recordRecvDataStartTime(netContext.networkTaskStatInfo);

        NetworkTaskStatInfo.recordSendDataSize(netContext.networkTaskStatInfo, wholeRequestBytes.length);

        // Order matters: taskAddress must exist before startConnect, because getTargetAdressInfo
        // reads it without a null check.
        refreshAddressInfo();
        refreshHeaderMap();
        startConnect(wholeRequestBytes);
    }

    /***
     * 获取将要请求的url以及请求port
     */
    protected void refreshAddressInfo() {
        // Rebuilt from the context's host and ip on every run, discarding any address changed
        // during an earlier run.
        taskAddress = TaskAddress.createAddress(netContext.getHost(), netContext.getIp());
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[net][refreshAddressInfo] ").append(taskAddress.toString());
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    protected void refreshHeaderMap() {
        // The map is created once and reused on later runs, so entries from a previous run stay
        // unless they are overwritten.
        if (null == headers) {
            headers = new HashMap<>();
        }

        String host = netContext.getHost();
        // With an empty host, no Host entry is written, and one left from an earlier run on this
        // object remains.
        if (!TextUtils.isEmpty(host)) {
            headers.put("Host", host);
        }
        // Set on every run, whatever the channel mode.
        headers.put("JceGodId", String.valueOf(QmfProtocolTools.QMF_PB_CMD));
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[net][refreshHeaderMap] Host: ").append(host);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    protected void startConnect(byte[] wholeRequestBytes) {
        Log.d(TAG, "[net][startConnect] ");

        // Without serverInfo nothing is sent and no onFinish is called from here, so no completion
        // callback fires for this run.
        if (null != netContext.serverInfo) {
            sendRequest(getTargetAdressInfo(), headers, wholeRequestBytes);
        } else {
            Log.d(TAG, "[net][startConnect] netContext.serverInfo is null");
        }
    }

    /**
     * 获取连接的目标
     * <p>
     * 1.根据NACState，如果是domain策略，则通过dns解析获取IP
     * 2.解析失败时，从nac获取新的地址填充taskAddress
     */
    private TaskAddress getTargetAdressInfo() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[getTargetAdressInfo] convertTaskAddress before: ").append(taskAddress.toString());
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());

        //如果此时的nac的策略是domain，则手动解析ip，靠手动dns解析获取ip
        if (netContext.nacState == NACManager.NACState.DOMAIN) {
            // In DOMAIN state the domain is resolved by hand: a found IP is written into the
            // current address, and an empty result switches to a fresh NAC address instead.
            String ipAddress = DNSLookupManager.getIPByName(taskAddress.getDestDomain());
            if (!Utils.isEmpty(ipAddress)) {
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("[getTargetAdressInfo] domain state ---> dns_getIPByName update new ipAddress: ").append(ipAddress).append(", after: ").append(taskAddress.toString());
                StringOptimizer.recycleStringBuilder(builder1);
                Log.d(TAG, builder1.toString());
                taskAddress.setDestIp(ipAddress);
            } else {
                //假如nac策略是domain，此时没有拿到ip，并且dns解析不到
                //则向nac拿取最新的ip
                taskAddress = getNextNacTaskAddress();
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("[getTargetAdressInfo] domain state ---> dns_getIPByName fail then get_net_nac_task_Adress update: ").append(taskAddress.toString());
                StringOptimizer.recycleStringBuilder(builder1);
                Log.d(TAG, builder1.toString());
            }
        }

        // Both branches, and the non-DOMAIN case, finish in getFinalAddress, which also handles a
        // null or IP-less address.
        return getFinalAddress(taskAddress);
    }

    /**
     * 根据得到的绝对ip转换，记录当前网络的参数信息
     * 根据生成的taskAddress
     */
    protected TaskAddress getFinalAddress(TaskAddress target) {
        // Falls back to a new address built from PBConfig.getReleaseIP() and "80" whenever there
        // is no usable destination IP.
        if (target == null || TextUtils.isEmpty(target.getDestIp())) {
            target = new TaskAddress("", PBConfig.getReleaseIP(), "80");
        }
        // 记录原始IP
        mConnectIp.set(target.getDestIp());

        // Only the TRPC channel carries a URL path; every other mode clears it, so a reused
        // address never keeps a stale path.
        if (PBConfig.getChannelMode() == IProtocolConfigBundle.PB_CHANNEL_MODE.TRPC_PB) {
            //设置trpc的url，此时需要使用绝对ip
            target.setPath(netContext.trpcUrlPath);
        } else {
            //非trpc通道不需要path
            target.setPath("");
        }

        // srvCmdId comes from the stat object that run() created.
        target.setCmdId(netContext.networkTaskStatInfo.srvCmdId);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[net][getFinalAddress] after nacState: ").append(netContext.nacState).append(", address: ").append(target.toString());
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        return target;
    }

    public TaskAddress getNextNacTaskAddress() {
        // Reports the current context IP to NAC as a failed request, then reloads serverInfo and
        // nacState from NACManager, so the updateNac calls made later in onFinish use the new
        // server's IP.
        NACManager.getInstance().onRequestFinish(netContext.networkTaskStatInfo.netWorkRequestTime, netContext.getIp(), false);
        //重新赋值
        netContext.serverInfo = ServerInfo.build(NACManager.getInstance().getIPServer());
        //手机当前nacState，重新赋值
        netContext.nacState = NACManager.getInstance().getEnumState();
        // 组织请求参数
        return TaskAddress.createAddress(netContext.getHost(), netContext.getIp());
    }

    /**
     * 当前网络是否不可用
     */
    protected boolean isNetworkInvalid() {
        boolean result = false;
        // Same pattern as isParamsInvalid: the thread sleeps 50 ms before returning true.
        if (!AppNetworkUtils.isNetworkActive()) {
            SystemClock.sleep(50);
            result = true;
        }
        return result;
    }

    protected byte[] pkgProtocolData() {
        byte[] pkgProtocolData;

        // Only QMF_PB uses the QMF body packer; every other channel mode falls through to the TRPC
        // body packer.
        if (PBConfig.getChannelMode() == IProtocolConfigBundle.PB_CHANNEL_MODE.QMF_PB) {
            pkgProtocolData = PBProtocolTools.PbProtocolAsQmfBody.packageRequest(netContext);
        } else {
            pkgProtocolData = PBProtocolTools.PbProtocolAsTrpcBody.packageRequest(netContext);
        }

        // The packed body is kept on the context only when the debug stub is enabled, for
        // DebugStubReporter in onFinish.
        if (PBConfig.isNeedDebugStubCallback()) {
            netContext.reqPkgBytes = pkgProtocolData;
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[pkg][pkgProtocolData] ")
                .append("pkgProtocolData len: ").append(pkgProtocolData != null ? pkgProtocolData.length : 0)
                .append(" = reqPkgHeadLen: ").append(netContext.reqPkgHeadLen)
                .append(" + reqPkgBodyLen: ").append(netContext.reqPkgBodyLen);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        return pkgProtocolData;
    }

    /**
     * Packs in two stages: the business body first, then a QMF or TRPC frame around it, chosen by
     * the same mode test as pkgProtocolData.
     */
    private byte[] getRequestDataBuffer() {
        byte[] wholeRequestBytes = null;
        try {
            byte[] bussinessData = pkgProtocolData();
            if (null == bussinessData) {
                Log.d(TAG, "[pkg][getRequestDataBuffer] null bussinessData");
                return null;
            }

            if (PBConfig.getChannelMode() == IProtocolConfigBundle.PB_CHANNEL_MODE.QMF_PB) {
                //打包QMF
                wholeRequestBytes = QmfProtocolTools.packageQmfRequest(netContext, bussinessData);
            } else {
                //打包TRPC
                wholeRequestBytes = TrpcProtocolTools.packageTrpcRequest(netContext, bussinessData);
            }

            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[pkg][getRequestDataBuffer] requestId: ").append(netContext.getRequestId()).append(" wholeReqBytes len: ").append(wholeRequestBytes != null ? wholeRequestBytes.length : 0);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());

        } catch (Exception e) {
            // Debuggable builds rethrow, which escapes run(); other builds swallow the exception,
            // and the returned null leads run() to report -863.
            if (PBConfig.isDebuggable()) {
                throw e;
            }
        }
        return wholeRequestBytes;
    }

    /**
     * 取消本次请求
     */
    public void cancelTask() {
        // The flag is set first, so a later onRequestFinish drops its result and a run() that has
        // not yet reached its cancel check stops there.
        mIsCanceled = true;
        // Before onRequestBegin has stored a handle, only the flag is set and the transport is not
        // asked to cancel.
        if (requestContext != null) {
            RouteConfig.getExecutorService().execute(new Runnable() {//调用RouteAPI的cancelRequest，放在线程池中去做，避免被某些阻塞
                @Override
                public void run() {
                    RouteConfig.cancelRequest(requestContext);
                }
            });
        }
    }

    @Override
    public void onRequestBegin(Object context) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[onRequestBegin][pb] http/https reqId: ").append(netContext.getRequestId());
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        // Kept for cancelTask and for the config-callback report in onFinish.
        requestContext = context;
    }

    @Override
    public void onRequestFinish(int reqId, String url, int resultCode, String contentType, byte[] responseData, Exception e) {
        // Drops results after cancellation and any callback whose id differs from the current
        // context's request id; neither case calls onFinish.
        if (!mIsCanceled && reqId == netContext.getRequestId()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[onRequestFinish][pb] http/https reqId: ").append(netContext.getRequestId()).append("url: ").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());
            NetworkTaskStatInfo.recordEndTime(netContext.networkTaskStatInfo);

            NetworkTaskStatInfo.recordRecvDataSize(netContext.networkTaskStatInfo, (responseData == null ? 0 : responseData.length));
            int errCode;
            // Zero from the transport means the exchange completed; any other value is mapped
            // through ResultCode.convertToErrCode together with the exception.
            if (resultCode == 0) {
                // A text content type is taken as a hijacked page and reported as -803 without
                // unpacking.
                if (isHtmlPage(contentType)) {
                    Log.d(TAG, "[onRequestFinish] abandon a resopnse html hijack");
                    errCode = -803;
                } else {
                    if (responseData != null && responseData.length > 0) {
                        // One-slot out-parameter filled by the QMF unpacker; the TRPC path never
                        // writes it, so for TRPC it stays 0 unless unpacking throws.
                        int headState[] = new int[1];
                        boolean unpackFailed = false;
                        try {
                            //解析QMF
                            if (PBConfig.getChannelMode() == IProtocolConfigBundle.PB_CHANNEL_MODE.QMF_PB) {
                                netContext.rspPkgBytes = QmfProtocolTools.unPackageQmfResponse(responseData, headState);
                                Log.d(TAG, "[unpkg] qmf done");
                            } else {
                                netContext.rspPkgBytes = TrpcProtocolTools.unPackageFrameHead(responseData, netContext);
                            }

                            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("[onRequestFinish] requestId:").append(netContext.getRequestId())
                                    .append(" wholeRspData len: ").append(responseData.length)
                                    .append(" = frame head len: ").append(responseData.length - (netContext.rspPkgBytes != null ? netContext.rspPkgBytes.length : 0))
                                    .append(" +  excludedFrameHeadRspData len: ").append(netContext.rspPkgBytes != null ? netContext.rspPkgBytes.length : 0);
                            StringOptimizer.recycleStringBuilder(builder1);
                            Log.d(TAG, builder1.toString());
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                            unpackFailed = true;
                        }

                        // An unpacking failure gets the same -840 as an empty body; a zero head
                        // state passes the unpacked bytes to the subclass, whose return value
                        // becomes the error code.
                        if (unpackFailed) {
                            // A body that cannot be unpacked is treated like an unusable body.
                            errCode = -840;
                        } else if (headState[0] == 0) {
                            // 处理
                            errCode = onFinish(reqId, url, netContext.rspPkgBytes);
                        } else {
                            // A nonzero head state is pushed 1000000 further from zero, for
                            // example 5 becomes 1000005 and -3 becomes -1000003.
                            if (headState[0] > 0) {
                                headState[0] += 1000000;
                            } else {
                                headState[0] -= 1000000;
                            }
                            errCode = headState[0];
                        }
                    } else {//包体数据为空
                        errCode = -840;
                    }
                }
            } else {//请求出错了
                errCode = ResultCode.convertToErrCode(resultCode, e);
            }

            // Every result that passes the cancel and id check ends here with exactly one error
            // code.
            onFinish(errCode, e);
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[onRequestFinish] end ").append(mIsCanceled).append(", requestId: ").append(reqId).append(", netContext.getRequestId(): ").append(netContext.getRequestId());
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());
        }
    }

    /**
     * Receives the address from getTargetAdressInfo, the header map and the framed bytes;
     * onRequestFinish only accepts a callback carrying netContext's request id.
     */
    protected abstract void sendRequest(TaskAddress target, Map<String, String> headers, byte[] wholeRequestBytes);

    /**
     * Gets the unpacked response body; its return value is passed on as the error code, and 0 is
     * the only value treated as success downstream.
     */
    protected abstract int onFinish(int reqId, String url, byte[] content);

    /**
     * The stat info is rebuilt first, with the result code, the connected IP and the NAC state
     * value (the DOMAIN value when nacState is null), so every later callback sees the final
     * record.
     */
    protected void onFinish(int errCode, Exception ex) {
        // 通知StatInfo成员网络请求的结果
        netContext.networkTaskStatInfo = NetworkTaskStatInfo.newBuilder(netContext.networkTaskStatInfo).resultCode(errCode)
                .serverIp(mConnectIp.get())//设置真实请求的ip
                .iNACState(null != netContext.nacState ? netContext.nacState.getValue() : NACManager.NACState.DOMAIN.getValue())
                .pageParams(netContext.pageParams)
                .build();

        // Success is reported to the protocol listener only when both the platform and business
        // codes are 0.
        onPbResponse(errCode, netContext.networkTaskStatInfo.bussinessErrCode);

        // 网络请求结束回调
        if (netContext.iRequestListener != null) {
            // For BaseProtocolManager this removes the task from its map when isSingleRequest
            // returns true.
            netContext.iRequestListener.onNetWorkFinish(this, netContext.getRequestId());
        }
        // 参数无效、无网络、打包失败的情况不上报
        if (isNeedReport(errCode)) {
            // The message is the exception's message, or an empty string when there is no
            // exception.
            netContext.configCallback.onNetworkRequestFinish(netContext.getRequestId(), errCode,
                    ex != null ? ex.getMessage() : "", netContext.networkTaskStatInfo, requestContext);
        }

        // resCode is passed as -1, so for calls made from here the finishCount step inside the
        // connect-error branch does not run.
        updateNac(errCode, -1);
        if (PBConfig.isNeedDebugStubCallback()) {
            DebugStubReporter.reportRequestFinish(netContext);
        }
    }

    private boolean isNeedReport(int result) {
        // True for 0 and for every code except -802, -800 and -863; for example -803 and -840 are
        // reported.
        return 0 == result || result != 0 && result != -802 && result != -800 && result != -863;
    }

    /**
     * 更新nac策略
     */
    private void updateNac(int errCode, int resCode) {
        // Success marks the server IP good and counts the connected IP; connect and server errors
        // mark the server IP bad; 1015006 marks it good; any other code leaves NAC unchanged.
        if (0 == errCode) {
            NACManager.getInstance().onRequestFinish(netContext.networkTaskStatInfo.netWorkRequestTime, netContext.serverInfo.ip, true); //通知nac，此ip是无错的
            NACManager.getInstance().finishCount(netContext.networkTaskStatInfo.netWorkRequestTime, mConnectIp.get(), true);
        } else {
            if (ResultCode.isConnectError(errCode)) {
                NACManager.getInstance().onRequestFinish(netContext.networkTaskStatInfo.netWorkRequestTime, netContext.serverInfo.ip, false);
                //状态码是错误的，返回值是100-400的
                if (resCode >= 100 && resCode <= 400) {
                    NACManager.getInstance().finishCount(netContext.networkTaskStatInfo.netWorkRequestTime, mConnectIp.get(), false);
                }
            } else {
                if (ResultCode.isServerError(errCode)) {
                    NACManager.getInstance().onRequestFinish(netContext.networkTaskStatInfo.netWorkRequestTime, netContext.serverInfo.ip, false);
                } else if (errCode == 1015006) {
                    NACManager.getInstance().onRequestFinish(netContext.networkTaskStatInfo.netWorkRequestTime, netContext.serverInfo.ip, true);
                }
            }
        }
    }

    /**
     * Case-insensitive prefix test, so "Text/HTML" and "text/plain" both match; null or empty
     * gives false.
     */
    protected boolean isHtmlPage(String contentType) {
        boolean isHttpPage = false;
        if (!TextUtils.isEmpty(contentType)) {
            contentType = contentType.toLowerCase();
            if (contentType.startsWith("text")) {
                isHttpPage = true;
            }
        }
        return isHttpPage;
    }

    /**
     * Returning true makes the manager remove this task's map entry when it finishes.
     */
    public boolean isSingleRequest() {
        return true;
    }

    private void onPbResponse(int platformErrorCode, int bussinessErrorCode) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPbResponse platformErrorCode: ").append(platformErrorCode).append(" bussinessErrorCode: ").append(bussinessErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        if (platformErrorCode == 0 && bussinessErrorCode == 0) {
            onPbResponseSucc();
        } else {
            onPbResponseFail(platformErrorCode, bussinessErrorCode);
        }
    }

    public void onPbResponseSucc() {
        Log.d(TAG, "onPbResponseSucc requestId: " + netContext.getRequestId() + ", " + (netContext.mProtocolListener instanceof IProtocolBufferListener2 ? "IProtocolBufferListener2" : "IProtocolBufferListener"));
        // Hands over the business request and response bytes stored on the context.
        netContext.mProtocolListener.onPbResponseSucc(netContext.getRequestId(), netContext.pbBusinessReqBytes, netContext.pbBusinessRspBytes);
    }

    public void onPbResponseFail(int platformErrorCode, int bussinessErrorCode) {
        // 请求回调
        if (platformErrorCode == 0) {
            if (bussinessErrorCode != 0) {
                platformErrorCode = bussinessErrorCode;
            } else {
                if (PBConfig.isDebuggable()) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("PB platformErrorCode and bussinessErrorCode not ResultCode.Code_OK at the same time platformErrorCode|bussinessErrorCode: ").append(platformErrorCode).append("|").append(bussinessErrorCode);
                    StringOptimizer.recycleStringBuilder(builder);
                    throw new IllegalStateException(builder.toString());
                }
            }
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPbResponseFail requestId: ").append(netContext.getRequestId()).append(" IProtocolBufferListener errorCode: ").append(platformErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        netContext.mProtocolListener.onPbResponseFail(netContext.getRequestId(), netContext.pbBusinessReqBytes, netContext.pbBusinessRspBytes, platformErrorCode, netContext.pbProtocolResult);
    }
}
