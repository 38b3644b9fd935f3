/*
 * Runs one request on a background thread. run checks the parameters, command id and connectivity,
 * packs the Jce request into a unified-protocol buffer, builds the header map and passes
 * everything to RouteConfig.sendRequest, with this task as the callback. In the domain state the
 * host is resolved first, and if that fails the next NACManager server is used. RouteConfig calls
 * back onRequestBegin, which stores the context that cancelTask needs, and onRequestFinish, which
 * decodes and unpacks the reply and maps each failure to its own error code. Every outcome ends in
 * onFinish, which notifies the listener, reports success or failure to NACManager and reports
 * sizes and timings.
 */
package com.tencent.qqlive.route;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.jce.BusinessHead;
import com.tencent.qqlive.route.jce.RequestCommand;
import com.tencent.qqlive.route.jce.ResponseCommand;
import com.tencent.qqlive.route.jce.ResponseHead;
import com.tencent.qqlive.route.jce.SafeInfo;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.IPAddressUtil;
import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求任务基类
 */
public class NetWorkTask implements RouteConfig.OnRequestCallback, Runnable {

    protected static final String TAG = "NetWorkTask";
    /**
     * Class-name suffixes that convertCmd cuts off to get a command name.
     */
    public static final String SUFFIX_REQUEST = "Request";
    public static final String SUFFIX_RESPONSE = "Response";
    protected BusinessHead mBusinessHead;
    /**
     * Request body. Its class is also used to unpack the reply body in onRequestFinish.
     */
    protected JceStruct mCmdRequest;
    /**
     * Request id. It is reported to every callback, and ProtocolManager uses it as the task's map
     * key.
     */
    protected int mTaskId;
    private INetworkListener mINetworkListener;
    /**
     * Caller's result listener. ProtocolManager sets it and calls it; this class never reads it.
     */
    protected IProtocolListener mProtocolListener;
    // 请求命令id
    protected volatile int mCmdId = -1;
    // 是否手动触发请求(0:unkonwn, 1:手动, 2:偷跑)
    protected int mIsAuto = 0;
    // 请求回包是否是json
    protected int mRequestContentType;
    // 安全信息
    protected SafeInfo mSafeInfo;
    /**
     * Context from RouteConfig, set in onRequestBegin. cancelTask can cancel the transport request
     * only after this is set.
     */
    protected volatile Object requestContext;
    // 取消请求标志
    protected volatile boolean mIsCanceled;

    /** 服务器域名和对应的IP信息 */
    protected ServerInfo requestServerInfo;
    /** 请求发送的时间(毫秒) */
    protected long netWorkRequestTime;
    /** 请求连接IP，用于上报统计 */
    public ThreadLocal<String> mConnectIp = new ThreadLocal<>();
    /** NAC状态 */
    public int log_NACState;
    /** 发送数据大小 */
    public long log_sendDataSize;
    /** 接收数据大小 */
    public long log_recvDataSize;
    /** 网络连接开始时间(毫秒) */
    public long log_connStartTime;
    /** 发送数据开始时间(毫秒) */
    public long log_sendDataStartTime;
    /** 接收数据开始时间(毫秒) */
    public long log_recvDataStartTime;
    /** 请求结束时间(毫秒) */
    public long log_EndTime;

    /**
     * nacState picks the addressing mode in startConnect: the DOMAIN state resolves the host
     * before sending.
     */
    public NetWorkTask(ServerInfo serverInfo, int taskId, int nacState) {
        this.mTaskId = taskId;
        this.mIsCanceled = false;
        this.requestServerInfo = serverInfo;
        this.log_NACState = nacState;
    }

    public int getTaskId() {
        return mTaskId;
    }

    /**
     * 发送网络请求
     */
    @Override
    public void run() {
        // 记录请求时间
        netWorkRequestTime = System.currentTimeMillis();
        // The checks run in order and stop at the first failure. Each failing check has already
        // called onFinish with its error code, so run returns without sending. The buffer is built
        // last, so no packing is done for an invalid or offline request.
        byte[] outData = null;
        if (!isParamsInvalid() && !mIsCanceled && !isNetworkInvalid()
                && (outData = getRequestDataBuffer()) != null) {
            // 上报时间初始化赋值
            log_sendDataSize = outData.length;
            // All four timestamps start at the same moment before sending. log_EndTime is
            // overwritten only when a non-empty reply arrives.
            log_sendDataStartTime = log_connStartTime = log_recvDataStartTime
                    = log_EndTime = System.currentTimeMillis();
            // The address comes from the current server info's host and IP. startConnect may
            // change its IP or replace the whole address.
            TaskAddress taskAddress =
                    TaskAddress.createAddress(requestServerInfo.host, requestServerInfo.ip);
            Map<String, String> headers = getRequestHeaderMap();
            startConnect(taskAddress, outData, headers);
        }
    }

    /**
     *  根据nac状态，选择使用域名还是ip发起请求
     */
    protected void startConnect(TaskAddress taskAddress, byte[] outData, Map<String, String> headers) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("run: ")
                .append("nacState = ").append(log_NACState).append(", ")
                .append("taskAddress = ").append(taskAddress);
        StringOptimizer.recycleStringBuilder(sb);
        android.util.Log.e(TAG, sb.toString());

        // 域名通道时，需要先进行域名解析
        if (log_NACState == NACManager.NACState.DOMAIN.getValue()) {
            // A non-empty lookup result becomes the destination IP. An empty result moves on to
            // the next NAC server instead.
            String ip = DNSLookupManager.getIPByName(taskAddress.getDestDomain());
            if (!Utils.isEmpty(ip)) {
                taskAddress.setDestIp(ip);
                // 域名解析成功后，发起请求
                sendRequest(outData, headers, taskAddress);
            } else {
                // 获取下一个可用Nac服务IP，并发送请求
                taskAddress = getNextNacTaskAddress();
                // Fallback path: the current server is marked failed and the request goes to the
                // address NACManager offers next.
                sendRequest(outData, headers, taskAddress);
            }
        } else { // 发起请求
            sendRequest(outData, headers, taskAddress);
        }
    }

    /**
     * 返回一个可用的TaskAddress
     */
    protected TaskAddress getNextNacTaskAddress() {
        Log.i(TAG, "getNextNacTaskAddress");
        // 使用下一个IP请求
        NACManager.getInstance().onRequestFinish(netWorkRequestTime, requestServerInfo.ip, false);
        netWorkRequestTime = System.currentTimeMillis();
        // requestServerInfo and log_NACState are replaced, so onFinish reports against the new IP
        // and state.
        requestServerInfo = NACManager.getInstance().getIPServer();
        log_NACState = NACManager.getInstance().getState();
        return TaskAddress.createAddress(requestServerInfo.host, requestServerInfo.ip);
    }

    /**
     * 发送网络请求
     */
    protected void sendRequest(byte[] outData, Map<String, String> headers, TaskAddress taskAddress) {
        // The destination IP is stored per thread so onFinish can report the address actually
        // used.
        String url = taskAddress.getDestIp();
        mConnectIp.set(taskAddress.getDestIp());
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("[sendRequest]").append("[jce] ").append("http/https reqId: ").append(mTaskId).append(", ");
        sb.append("destAddress").append(" = ").append(url);
        StringOptimizer.recycleStringBuilder(sb);
        Log.d(TAG, sb.toString());
        // The resolved command id is stamped on the address before RouteConfig sends the buffer.
        // This task then receives onRequestBegin and onRequestFinish.
        taskAddress.setCmdId(mCmdId);
        RouteConfig.sendRequest(mTaskId, taskAddress, headers, outData, this);
    }

    /**
     * 判断请求参数是否合法
     */
    protected boolean isParamsInvalid() {
        // There are three outcomes. A missing IP or request body fails with -802 after a 50 ms
        // sleep. An unset id (below zero) is looked up from the request and fails with -864 if it
        // is still negative. A preset id fails with -864 when RouteConfig rejects it. A looked-up
        // id stays in mCmdId for packing and headers.
        boolean isInvalid = false;
        if (requestServerInfo.ip == null || mCmdRequest == null) {
            SystemClock.sleep(50);
            onFinish("", -802, null, null, null);
            isInvalid = true;
        } else if (mCmdId < 0) {
            mCmdId = RouteConfig.getRequestCmdId(mCmdRequest);
            if (mCmdId < 0) {
                isInvalid = true;
                onFinish("", -864, null, null, null);
            }
        } else if(!RouteConfig.checkRequestCmdId(mCmdId)) {
            isInvalid = true;
            onFinish("", -864, null, null, null);
        }
        return isInvalid;
    }

    /**
     * 判断网络是否可用
     */
    protected boolean isNetworkInvalid() {
        boolean invalid = false;
        // -800 is reported when no network is active, after the same 50 ms sleep.
        if (!AppNetworkUtils.isNetworkActive()) {
            SystemClock.sleep(50);
            onFinish("", -800, null, null, null);
            invalid = true;
        }
        return invalid;
    }

    /**
     * 获取请求数据buffer
     */
    protected byte[] getRequestDataBuffer() {
        RequestCommand request;
        try {
            // Any exception while packing ends the request with -863 and returns null, so run does
            // not send.
            request = ProtocolPackage.packageRequest(mCmdId, mTaskId, mCmdRequest, mIsAuto, mBusinessHead, mSafeInfo);
            request.head.contentType = mRequestContentType;
            // Hook for subclasses to swap the packed request; the base returns it unchanged.
            request = capMockJceRequestStructMsg(request, request.head.cmdId, mCmdRequest, request.head.requestId);
        } catch (Exception e) {
            onFinish("", -863, e, null, null);
            return null;
        }

        // A null encoded buffer is also reported as -863, and the null result stops run from
        // sending.
        byte[] outData = UnifiedProtocolUtils.encodeUnifiedRequest(request, mTaskId);
        if (outData == null) {
            onFinish("", -863, null, null, null);
            outData = null;
        }
        return outData;
    }

    /**
     * Wraps an IPv6 literal in square brackets, as URLs require; for example ::1 becomes [::1].
     * IPv4 addresses, host names, null and empty input are returned unchanged.
     */
    public static synchronized String convertIPV6Url(String ip) {
        String strIP = ip;
        if (!TextUtils.isEmpty(strIP)) {
            if (IPAddressUtil.isIPv6LiteralAddress(ip)) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("[").append(strIP).append("]");
                StringOptimizer.recycleStringBuilder(sb);
                strIP = sb.toString();
            }
        }
        return strIP;
    }

    /**
     * Never actually returns null. Host is added only when the server info has a host name, and
     * JceGodId always carries the current command id.
     */
    @Nullable
    protected Map<String, String> getRequestHeaderMap() {
        Map<String, String> headers = null;
        if (!TextUtils.isEmpty(requestServerInfo.host)) {
            headers = new HashMap<>();
            headers.put("Host", requestServerInfo.host);
        }
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put("JceGodId", String.valueOf(mCmdId));
        return headers;
    }

    /**
     * The flag is set first so any later reply or result is dropped. The transport cancel runs on
     * RouteConfig's executor, and only if onRequestBegin has already stored a context.
     */
    public void cancelTask() {
        mIsCanceled = true;
        if (requestContext != null) {
            RouteConfig.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    RouteConfig.cancelRequest(requestContext);
                }
            });
        }
    }

    // 回调，请求发送前
    @Override
    public void onRequestBegin(Object context) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("[onRequestBegin]").append("[jce] ").append("http/https reqId: ").append(mTaskId);
        StringOptimizer.recycleStringBuilder(sb);
        Log.d(TAG, sb.toString());
        // Stored for cancelTask, which may run on another thread; the field is volatile for that
        // reason.
        requestContext = context;
    }

    /**
     * Hook applied to the packed request before encoding; the base returns it unchanged.
     */
    public RequestCommand capMockJceRequestStructMsg(RequestCommand outData, int cmdId, JceStruct cmdRequest, int requestId) {
        return outData;
    }

    /**
     * Hook applied to the unpacked response before its head is checked; the base returns it
     * unchanged.
     */
    public ResponseCommand capMockJceResponseStructMsg(ResponseCommand outData, int cmdId, JceStruct cmdResponse, int requestId) {
        return outData;
    }

    /**
     * Derives a command name by cutting the suffix length off a class name that contains Request
     * or Response; for example GetVideoRequest gives GetVideo. A class with neither suffix, or
     * named exactly like the suffix, gives an empty string. A null struct gives null.
     */
    public String convertCmd(JceStruct jceStruct, boolean isRequest) {
        String cmd = null;
        if (jceStruct != null) {
            String className = jceStruct.getClass().getSimpleName();
            if (!TextUtils.isEmpty(className)) {
                String suffix = null;
                if (className.contains(SUFFIX_REQUEST)) {
                    suffix = SUFFIX_REQUEST;
                } else if (className.contains(SUFFIX_RESPONSE)) {
                    suffix = SUFFIX_RESPONSE;
                }
                if (!TextUtils.isEmpty(suffix) && className.length() > suffix.length()) {
                    cmd = className.substring(0, className.length() - suffix.length());
                }
            }
            if (cmd == null) {
                cmd = "";
            }
        }
        return cmd;
    }

    /**
     * 请求回调
     */
    @Override
    public void onRequestFinish(int requestId, String netType, byte[] origReq, int errorCode, String cType, byte[] inBuffer, Exception e) {
        // A cancelled task ignores the reply completely: no decoding, no statistics and no
        // callback.
        if (mIsCanceled) {
            return;
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("[onRequestFinish]").append("[jce] ").append("http/https reqId: ").append(requestId).append("mCmdId: ").append(mCmdId).append(", ").append("url").append(": ").append(netType);
        StringOptimizer.recycleStringBuilder(sb);
        Log.d(TAG, sb.toString());
        // A non-zero transport code skips decoding and is converted by
        // ResultCode.convertToErrCode.
        if(errorCode == 0) {
            String errUrlHtml = "";
            // 如果返回数据是html，则返回错误
            if (isHtmlPage(cType)) {
                if(inBuffer != null) {
                    errUrlHtml = new String(inBuffer);
                }

                onFinish(netType, -803, new Exception(errUrlHtml), null, null);
                return;
            }
            // A missing or empty body is reported as -840.
            if(inBuffer != null && inBuffer.length > 0) {
                // 解密
                byte[] buffer = null;
                // Received size and end time are recorded only here, for a non-empty reply.
                log_recvDataSize = inBuffer.length;
                log_EndTime = System.currentTimeMillis();
                // A one-element array lets decodeUnifiedResponse pass back an error code along
                // with the buffer. If decoding throws, the buffer stays null and the code stays 0.
                int[] errCodeArray = new int[1];
                try {
                    buffer = UnifiedProtocolUtils.decodeUnifiedResponse(inBuffer, errCodeArray);
                } catch (Throwable tr) {
                    Log.e(TAG, tr);
                }

                /* jce 解包 */
                ResponseCommand response = null;
                // If unpacking fails, the decode code is moved away from other codes: positive
                // codes get 1000000 added and negative ones get 1000000 subtracted. For example 5
                // becomes 1000005 and -5 becomes -1000005. Without a decode code, -861 is used.
                if ((response = ProtocolPackage.unPackageResponse(buffer)) == null) {
                    if (errCodeArray[0] > 0) {
                        errCodeArray[0] += 1000000;
                    } else if (errCodeArray[0] < 0) {
                        errCodeArray[0] -= 1000000;
                    } else {
                        errCodeArray[0] = -861;
                    }
                    onFinish(netType, errCodeArray[0], null, null, null);
                    return;
                } else {
                    response = capMockJceResponseStructMsg(response, response.head.cmdId, mCmdRequest, response.head.requestId);
                    ResponseHead head = response.head;
                    // 服务返回错误码
                    if (head != null) {
                        // Success needs a zero head error code and a non-empty body that unpacks
                        // against the request class. An empty body gives -872, and a body that
                        // cannot be unpacked gives -862.
                        if (head.errCode == 0) {
                            // 业务层数据为空
                            if (response.body != null && response.body.length != 0) {
                                JceStruct responseJce = ProtocolPackage.unPackageJceResponse(mCmdRequest, response.body, null);
                                // 解析responseJce错误
                                if (responseJce != null) {
                                    onFinish(netType, 0, null, head, responseJce);
                                } else {
                                    onFinish(netType, -862, null, null, null);
                                }
                            } else {
                                onFinish(netType, -872, null, null, null);
                            }
                        } else {
                            int serverErrCode;
                            if (head.errCode > 0) {
                                // Server codes are moved 3000000 away from zero; for example 12
                                // becomes 3000012 and -12 becomes -3000012. The head is still
                                // passed on.
                                serverErrCode = head.errCode + 3000000;
                            } else {
                                serverErrCode = head.errCode - 3000000;
                            }
                            onFinish(netType, serverErrCode, null, head, null);
                        }
                    } else {
                        // responseHead错误
                        onFinish(netType, -870, null, null, null);
                    }
                }
            } else {
                onFinish(netType, -840, null, null, null);
            }
        } else {
            onFinish(netType, ResultCode.convertToErrCode(errorCode, e), e, null, null);
        }
    }

    public void setSafeInfo(SafeInfo safeInfo) {
        mSafeInfo = safeInfo;
    }

    // 全局回调函数
    public void setINetworkListener(INetworkListener iNetworkListener) {
        this.mINetworkListener = iNetworkListener;
    }

    // 请求JCE包结构
    public void setCmdRequest(JceStruct jceRequest) {
        this.mCmdRequest = jceRequest;
    }

    // 设置业务头
    public void setBusinessHead(BusinessHead businessHead) {
        this.mBusinessHead = businessHead;
    }

    /**
     * Package-level accessor for the request body.
     */
    JceStruct getCmdRequest() {
        return mCmdRequest;
    }

    /**
     * 请求结果回调
     */
    protected void onFinish(String netUrl, int errCode, Exception ex, ResponseHead responseHead,
                            JceStruct cmdResponse) {
        // Exceptions are logged even for cancelled tasks. Everything after the cancel check is
        // skipped once the task is cancelled.
        if (null != ex) {
            Log.e(TAG, ex);
        }

        if (mIsCanceled) {
            return;
        }

        // The listener is told first, before NACManager and statistics reporting.
        if (null != mINetworkListener) {
            mINetworkListener.onNetWorkFinish(this, mTaskId, errCode, ex, mCmdRequest, responseHead,
                    cmdResponse);
        }

        // 上报请求结果
        if (ResultCode.isConnectError(errCode) || ResultCode.isServerError(errCode)) {
            // 连接失败或服务器错误，上报失败
            NACManager.getInstance()
                    .onRequestFinish(netWorkRequestTime, requestServerInfo.ip, false);
        } else if (errCode == 0) {
            // 连接和服务器均没报错
            NACManager.getInstance().onRequestFinish(netWorkRequestTime, requestServerInfo.ip, true);
        } else if (errCode == 1015006) {
            // 该错误码同样按请求成功上报
            NACManager.getInstance().onRequestFinish(netWorkRequestTime, requestServerInfo.ip, true);
        }

        // 数据上报
        String connectIp = mConnectIp.get();
        // Bundles the command id, connected IP, sizes and timestamps. If sendRequest never ran on
        // this thread, the IP is null and the sizes and times keep their initial values.
        RequestTaskInfo requestTaskInfo = new RequestTaskInfo(mCmdId, connectIp,
                log_sendDataSize, log_recvDataSize, log_NACState,
                log_connStartTime, log_sendDataStartTime,
                log_recvDataStartTime, log_EndTime);
        // RouteConfig returns a debug type, which decides below whether a connect error counts
        // against the IP.
        int debugType = RouteConfig.onNetworkRequestFinish(mTaskId, errCode, ex, requestTaskInfo,
                mCmdRequest, responseHead, cmdResponse, requestContext);

        // Success always counts for the connected IP. A connect error counts as a failure only
        // when debugType is between 100 and 400 inclusive. Other errors are not counted here.
        if (errCode == 0) {
            NACManager.getInstance().finishCount(netWorkRequestTime, connectIp, true);
        } else if (ResultCode.isConnectError(errCode)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("testNetWork")
                    .append("  ")
                    .append("errCode:")
                    .append(errCode)
                    .append(" ")
                    .append("testStatus:")
                    .append(debugType);
            StringOptimizer.recycleStringBuilder(sb);
            Log.d("NACManager", sb.toString());

            if (debugType >= 100 && debugType <= 400) {
                NACManager.getInstance().finishCount(netWorkRequestTime, connectIp, false);
            }
        }
    }

    // 请求命令id
    public void setCmdId(int cmdId) {
        this.mCmdId = cmdId;
    }

    // 是否偷跑
    public void setIsAuto(int isAuto) {
        this.mIsAuto = isAuto;
    }

    /**
     * 是否被取消
     */
    public boolean isCanceled() {
        return mIsCanceled;
    }

    // 设置请求的内容类型
    public void setRequestContentType(int requestContentType) {
        this.mRequestContentType = requestContentType;
    }

    /**
     * Case-insensitive prefix check; for example text/html and Text/Plain both count as text.
     */
    protected boolean isHtmlPage(String contentType) {
        return contentType != null && contentType.toLowerCase().startsWith("text");
    }

    /**
     * ProtocolManager removes single-request tasks from its map on finish and drops results for
     * ids no longer there. The base always returns true.
     */
    public boolean isSingleRequest() {
        return true;
    }
}
