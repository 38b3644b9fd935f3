/*
 * Process-wide static settings for the protocol-buffer network layer, such as release and debug
 * server addresses, executor, channel mode and debug stubs. Sending, cancelling, finish and
 * dual-stack notices are passed on to realNetworkExecutor. When it is unset these become no-ops,
 * and onNetworkRequestFinish returns -1. So setConfigCallback must run before any request is
 * expected to leave.
 */
package com.tencent.qqlive.route.v3.pb;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.RouteConfig;
import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;
import com.tencent.qqlive.route.v3.support.IConfigCallback;
import com.tencent.qqlive.route.v3.support.INetRequestCallback;
import com.tencent.qqlive.route.v3.support.IProtocolConfigBundle;
import com.tencent.qqlive.route.v3.support.NetworkTaskStatInfo;
import com.tencent.qqlive.route.v3.support.ServerInfo;
import com.tencent.qqlive.route.v3.support.debug.IDebugStubCallback;
import com.tencent.qqlive.utils.AppNetworkUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class PBConfig {
    private static final String TAG = "PBConfig_debug";
    private static ServerInfo debugServerInfo;
    private static IDebugStubCallback iDebugStubCallback;
    static IProtocolConfigBundle iProtocolConfigBundle;
    private static boolean isDebuggable;
    private static ExecutorService netWorkTaskExecutor;
    public static IConfigCallback.INetworkConfig realNetworkExecutor;
    /**
     * Release address starts from RouteConfig values read at class load and changes only through
     * setReleaseServerAddress.
     */
    private static String releaseDomain = RouteConfig.sServerDomain;
    private static String releaseIP = RouteConfig.sServerFixedIP;
    /**
     * This one instance is updated in place, so holders of the reference see later address
     * changes.
     */
    public static ServerInfo releaseServerInfo = new ServerInfo(releaseIP, releaseDomain);
    private static boolean isServerEnableBlackList = true;
    private static boolean isEnableDualStackCheck = true;
    private static String debugUniqueIdPrefix = "";

    public static void setContext(Context context) {
        if (context != null) {
            // Only the application-wide context is handed on, so no shorter-lived context is held
            // statically.
            if (!(context instanceof Application)) {
                context = context.getApplicationContext();
            }
            AppNetworkUtils.setAppContext(context);
        }
    }

    public static void setConfigCallback(IConfigCallback.INetworkConfig realExecutor) {
        realNetworkExecutor = realExecutor;
    }

    public static void setReleaseServerAddress(String releaseServerIP, String releaseServerDomain) {
        setReleaseServerAddress(releaseServerIP, releaseServerDomain, true);
    }

    /**
     * Empty arguments keep the previous IP or domain; the blacklist flag is always replaced.
     */
    public static void setReleaseServerAddress(String releaseServerIP, String releaseServerDomain, boolean isEnableBlackListOfDomain) {
        if (!TextUtils.isEmpty(releaseServerDomain)) {
            releaseDomain = releaseServerDomain;
        }
        if (!TextUtils.isEmpty(releaseServerIP)) {
            releaseIP = releaseServerIP;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[setReleaseServerAddress] set ip and domain succ new release ip|domain|isServerEnableBlackList: ").append(releaseIP).append("|").append(releaseDomain).append("|").append(isServerEnableBlackList);
        StringOptimizer.recycleStringBuilder(builder);
        Log.i(TAG, builder.toString());
        releaseServerInfo.ip = releaseIP;
        releaseServerInfo.host = releaseDomain;
        isServerEnableBlackList = isEnableBlackListOfDomain;
    }

    public static String getReleaseDomain() {
        return releaseDomain;
    }

    public static String getReleaseIP() {
        return releaseIP;
    }

    public static void setDebugServerAddress(String debugServerIP, String debugServerDomain) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[setDebugServerAddress] set debug ip|domain: ").append(debugServerIP).append("|").append(debugServerDomain);
        StringOptimizer.recycleStringBuilder(builder);
        Log.i(TAG, builder.toString());
        // Debug address is built with port 0.
        debugServerInfo = new ServerInfo(debugServerIP, 0, debugServerDomain);
    }

    public static void setDebugServerAddress(ServerInfo serverInfo) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[setDebugServerAddress] serverInfo ").append(serverInfo != null ? serverInfo.toString() : "null");
        StringOptimizer.recycleStringBuilder(builder);
        Log.i(TAG, builder.toString());
        debugServerInfo = serverInfo;
    }

    public static ServerInfo getDebugServerAddress() {
        return debugServerInfo;
    }

    public static void setEnableDualStackCheck(boolean isEnable) {
        isEnableDualStackCheck = isEnable;
    }

    public static boolean isEnableDualStackCheck() {
        return isEnableDualStackCheck;
    }

    static boolean isServerEnableBlackList() {
        return isServerEnableBlackList;
    }

    public static void setDebuggable(boolean debuggable) {
        isDebuggable = debuggable;
    }

    public static boolean isDebuggable() {
        return isDebuggable;
    }

    public static void setExecutorService(ExecutorService netTaskExecutor) {
        // A null executor is ignored, keeping the current one.
        if (netTaskExecutor != null) {
            netWorkTaskExecutor = netTaskExecutor;
        }
    }

    public static ExecutorService getExecutorService() {
        // Falls back lazily to RouteConfig's executor on first use when none was set.
        if (netWorkTaskExecutor == null) {
            netWorkTaskExecutor = RouteConfig.getExecutorService();
        }
        return netWorkTaskExecutor;
    }

    public static Serializable getPbRequestHead() {
        // Unlike the other forwarders this has no null check, so setConfigCallback must have run
        // first.
        return realNetworkExecutor.createRequestHead();
    }

    public static void cancelRequest(Object cancelObject) {
        if (realNetworkExecutor != null) {
            realNetworkExecutor.cancelRequest(cancelObject);
        }
    }

    public static void sendRequest(int requestId, TaskAddress taskAddress, Map<String, String> headers, byte[] httpBody, INetRequestCallback callback) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[sendRequest][pb] http/https reqId: ").append(requestId).append(", address: ").append(taskAddress.toString()).append(", httpBody len: ").append(httpBody != null ? httpBody.length : 0);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        if (realNetworkExecutor != null) {
            realNetworkExecutor.sendRequest(requestId, taskAddress, headers, httpBody, callback);
        }
    }

    static int onNetworkRequestFinish(int requestId, int errCode, String errmsg, int httpCode, NetworkTaskStatInfo netStat) {
        if (realNetworkExecutor != null) {
            // Forwards only the id, error code and message; returns -1 when no executor is set.
            return realNetworkExecutor.onNetworkRequestFinish(requestId, errCode, errmsg, null, null);
        }
        return -1;
    }

    public static IProtocolConfigBundle.PB_CHANNEL_MODE getChannelMode() {
        if (iProtocolConfigBundle != null) {
            return iProtocolConfigBundle.pb_channel_mode;
        }
        // Without a config bundle the channel defaults to QMF_PB.
        return IProtocolConfigBundle.PB_CHANNEL_MODE.QMF_PB;
    }

    static void onDualStackDecideFinish(int nRequesID, DualDecideResultInfo resultInfo) {
        if (realNetworkExecutor != null) {
            realNetworkExecutor.onDualStackDecideFinish(nRequesID, resultInfo);
        }
    }

    public static IDebugStubCallback getIDebugStubCallback() {
        return iDebugStubCallback;
    }

    public static boolean isNeedDebugStubCallback() {
        // Debug stubs apply only when debugging is on and a stub callback is set.
        return isDebuggable && iDebugStubCallback != null;
    }

    public static void setIDebugStubCallback(IDebugStubCallback stubCallback) {
        iDebugStubCallback = stubCallback;
    }

    /**
     * Only the first call with an empty prefix builds it, as "name@millis@" or "default@millis@";
     * later calls return that value whatever they are passed.
     */
    public static String initDebugUniqueIdPrefix(String userRequestPrefix) {
        if (TextUtils.isEmpty(debugUniqueIdPrefix)) {
            if (TextUtils.isEmpty(userRequestPrefix)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("default@").append(System.currentTimeMillis()).append("@");
                StringOptimizer.recycleStringBuilder(builder);
                debugUniqueIdPrefix = builder.toString();
            } else {
                StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(userRequestPrefix).append("@").append(System.currentTimeMillis()).append("@");
                StringOptimizer.recycleStringBuilder(builder2);
                debugUniqueIdPrefix = builder2.toString();
            }
            StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append("debugUniqueIdPrefix: ").append(debugUniqueIdPrefix);
            StringOptimizer.recycleStringBuilder(builder3);
            Log.i(TAG, builder3.toString());
        }
        return debugUniqueIdPrefix;
    }

    public static String getIDebugUniqueId(int requestId) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getIDebugUniqueId: ").append(debugUniqueIdPrefix).append(requestId);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        // E.g. prefix "abc@m@" and request id 7 give "abc@m@7".
        StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(debugUniqueIdPrefix).append(requestId);
        StringOptimizer.recycleStringBuilder(builder2);
        return builder2.toString();
    }
}
