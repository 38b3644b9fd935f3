/*
 * Holds process-wide static settings for the route library and forwards most work to a
 * ConfigCallback supplied by the host app. The setup calls store the callback, logger, application
 * context, executor, default and debug server addresses and app parameters in static fields, which
 * the getters return. Each method that needs the callback has a fallback when none is set: -1 for
 * command ids and request results, false for checks, 0 for the uin and a null head. Send, cancel
 * and dual-stack notices are simply skipped without a callback. The executor falls back to
 * ThreadManager's IO executor.
 */
package com.tencent.qqlive.route;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;
import com.tencent.qqlive.route.jce.RequestHead;
import com.tencent.qqlive.route.jce.ResponseHead;
import com.tencent.qqlive.route.jce.SafeInfo;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.ThreadManager;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class RouteConfig {

    private static ExecutorService sExecutorService;
    private static ConfigCallback sConfigCallback;
    private static boolean sServerEnableBlackList = true;
    private static int sQmfAppId = 10012;
    private static byte sQmfPlatform = 1;
    private static int sAppVerCode;
    /**
     * Defaults that setDefaultServerAddress replaces only with non-empty values; both fields are
     * public, so they can also be assigned directly.
     */
    public static String sServerDomain = "route.example";
    public static String sServerFixedIP = "203.0.113.1";
    /**
     * Null means no debug server has been set.
     */
    private static ServerInfo sDebugServerInfo;
    private static boolean sEnableDualStackCheck = true;
    private static boolean sDebuggable;

    /**
     * Reports the start and the end of a request that the host sends through sendRequest; the end
     * call carries the command id, the response code and any exception.
     */
    public interface OnRequestCallback {
        void onRequestBegin(Object obj);

        void onRequestFinish(int cmdId, String str, byte[] bArr, int respcode, String str1, byte[] bArr1, Exception e);
    }

    public interface Logger {
        void i(String tag, String str);

        void d(String tag, String str);

        void e(String tag, String str);

        void e(String tag, String str, Throwable tr);
    }

    /**
     * 网络配置回调
     */
    public interface ConfigCallback {
        RequestHead createRequestHead(int cmdId, int seqNo, int sid);

        int getRequestCmdId(JceStruct request);

        boolean checkRequestCmdId(int cmdId);

        void cancelRequest(Object obj);

        void sendRequest(int cmdId, TaskAddress addr, Map<String, String> headers, byte[] data, OnRequestCallback callback);

        long getLoginQQUin();

        int onNetworkRequestFinish(int resultCode, int httpRespCode, Throwable tr,
                                   RequestTaskInfo taskInfo, JceStruct request, ResponseHead responseHead,
                                   JceStruct response, Object obj);

        void onDualStackDecideFinish(int netIpType, DualDecideResultInfo dualDecideResultInfo);

    }

    public static void setConfigCallback(ConfigCallback cb) {
        // A null callback is ignored, so this method can never clear a callback once it is set.
        if (cb != null) {
            sConfigCallback = cb;
        }
    }

    public static void setLogger(Logger logger) {
        if (logger != null) Log.sLogger = logger;
    }

    public static void setContext(Context context) {
        if (context != null) {
            // Only an application context is passed on: either the given one when it is already an
            // Application, or the one from getApplicationContext.
            AppNetworkUtils.setAppContext(context instanceof Application ? context : context.getApplicationContext());
        }
    }

    /**
     * 设置默认http调度域名及ip
     *
     * @param addressHost 静态调度域名引导的地址
     * @param defaultIP   默认ip地址
     * @param enable      是否启用服务器黑名单
     */
    public static void setDefaultServerAddress(String addressHost
            , String defaultIP, boolean enable) {
        // An empty or null host or IP keeps the current value, but the blacklist flag is applied
        // on every call.
        if (!TextUtils.isEmpty(addressHost)) {
            sServerDomain = addressHost;
        }
        if (!TextUtils.isEmpty(defaultIP)) {
            sServerFixedIP = defaultIP;
        }
        sServerEnableBlackList = enable;
    }

    /**
     * 设置该库qmf状态
     */
    public static void setQMFParameters(int appid,int version, byte platform) {
        // Stored as given, with no range checks.
        sQmfAppId = appid;
        sQmfPlatform = platform;
        sAppVerCode = version;
    }

    public static void setExecutorService(ExecutorService service) {
        if (service != null) sExecutorService = service;
    }

    public static void setDebugServerAddress(String address) {
        // A blank or whitespace-only address clears the debug server just as null does; any other
        // value is kept untrimmed.
        if (address != null && address.trim().length() == 0) {
            address = null;
        }

        if (address == null) {
            sDebugServerInfo = null;
        } else {
            sDebugServerInfo = new ServerInfo(address, 0, null);
        }
    }

    /**
     * 设置当前逻辑是否是在测试阶段
     */
    public static void setDebuggable(boolean mIsTest) {
        sDebuggable = mIsTest;
    }

    public static void setEnableDualStackCheck(boolean enable) {
        sEnableDualStackCheck = enable;
    }

    public static boolean isEnableDualStackCheck() {
        return sEnableDualStackCheck;
    }

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    public static ExecutorService getExecutorService() {
        // The fallback is chosen on each call, so callers get an executor even when none was ever
        // set.
        return sExecutorService == null ? ThreadManager.getInstance().getIoExecutor() : sExecutorService;
    }

    public static int getRequestCmdId(JceStruct request) {
        // Returns -1 when no callback is registered, and ProtocolPackage.getCmdId passes this
        // value on unchanged.
        return sConfigCallback != null ? sConfigCallback.getRequestCmdId(request) : -1;
    }

    public static boolean checkRequestCmdId(int cmdId) {
        return sConfigCallback != null ? sConfigCallback.checkRequestCmdId(cmdId) : false;
    }

    public static long getLoginQQUin() {
        return sConfigCallback != null ? sConfigCallback.getLoginQQUin() : 0;
    }

    static RequestHead createRequestHead(int cmdId, int seqNo, int bId) {
        // Same as the four-argument form, with no safe info.
        return createRequestHead(cmdId, seqNo, bId, null);
    }

    static RequestHead createRequestHead(int cmdId, int seqNo, int bId, SafeInfo safeInfo) {
        RequestHead head = null;
        if (sConfigCallback != null) {
            head = sConfigCallback.createRequestHead(cmdId, seqNo, bId);
            // The callback's head is used as built; a non-null SafeInfo replaces its safeInfo
            // field, and a null one leaves that field untouched.
            if (safeInfo != null) {
                head.safeInfo = safeInfo;
            }
        }
        return head;
    }

    public static void cancelRequest(Object obj) {
        if (sConfigCallback != null) sConfigCallback.cancelRequest(obj);
    }

    public static void sendRequest(int cmdId, TaskAddress addr, Map<String, String> headers, byte[] data, OnRequestCallback callback) {
        // Without a callback, the request is dropped and the OnRequestCallback is never called.
        if (sConfigCallback != null) sConfigCallback.sendRequest(cmdId, addr, headers, data, callback);
    }

    static String getServerDomain() {
        return sServerDomain;
    }

    static String getServerFixedIP() {
        return sServerFixedIP;
    }

    static boolean isServerEnableBlackList() {
        return sServerEnableBlackList;
    }

    public static int getQmfAppId() {
        return sQmfAppId;
    }

    public static byte getQmfPlatform() {
        return sQmfPlatform;
    }

    public static int getAppVerCode() {
        return sAppVerCode;
    }

    public static ServerInfo getDebugServerAddress() {
        return sDebugServerInfo;
    }

    static int onNetworkRequestFinish(
            int resultCode, int httpRespCode, Throwable tr,
            RequestTaskInfo taskInfo, JceStruct request, ResponseHead responseHead,
            JceStruct response, Object obj) {
        // Returns -1 when no callback is registered; otherwise it returns the callback's code as
        // is.
        return sConfigCallback != null ? sConfigCallback.onNetworkRequestFinish(
                resultCode, httpRespCode, tr, taskInfo, request,
                responseHead, response, obj) : -1;
    }

    static void onDualStackDecideFinish(int netIpType, DualDecideResultInfo dualDecideResultInfo) {
        // No dual-stack result is delivered when no callback is set.
        if (sConfigCallback != null)
            sConfigCallback.onDualStackDecideFinish(netIpType, dualDecideResultInfo);
    }

}
