/*
 * Forwards request data from a NetContext to the debug callback registered in PBConfig, once when
 * a request starts and once when it finishes. A report is skipped when no callback is set or
 * netContext is null.
 */
package com.tencent.qqlive.route.v3.support.debug;

import com.tencent.qqlive.route.v3.pb.PBConfig;
import com.tencent.qqlive.route.v3.support.NetContext;

/**
 * 网络库Stub客户端侧上报类
 */
public class DebugStubReporter {

    /**
     * 请求开始时将请求数据上报给调试回调
     */
    public static void reportRequestStart(NetContext netContext) {
        if (PBConfig.getIDebugStubCallback() != null && netContext != null) {
            PBConfig.getIDebugStubCallback().onRequestStart(netContext.getRequestId(), netContext.reqPkgBytes, netContext.func);
        }
    }

    /**
     * 请求结束时将请求与回包数据上报给调试回调
     */
    public static void reportRequestFinish(NetContext netContext) {
        if (PBConfig.getIDebugStubCallback() != null && netContext != null) {
            // The finish report adds the response bytes and the business error code taken from the
            // context's network statistics.
            PBConfig.getIDebugStubCallback().onRequestFinish(netContext.getRequestId(), netContext.reqPkgBytes, netContext.rspPkgBytes, netContext.networkTaskStatInfo.bussinessErrCode, netContext.func);
        }
    }
}
