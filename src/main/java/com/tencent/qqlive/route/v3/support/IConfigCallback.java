/*
 * Contract that supplies the request head, the configuration bundle and the login QQ uin, and
 * receives network-finish and dual-stack results. The nested INetworkConfig also sends request
 * bytes with headers for a TaskAddress, reporting through INetRequestCallback, and cancels by an
 * identifier object.
 */
package com.tencent.qqlive.route.v3.support;

import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;

import java.io.Serializable;
import java.util.Map;

public interface IConfigCallback {
    Serializable createRequestHead();
    IProtocolConfigBundle getConfigBundle();
    long getLoginQQUin();

    int onNetworkRequestFinish(int cmdId, int rspPkgHeadLen, String ip, NetworkTaskStatInfo networkTaskStatInfo, Object netRequestStateInfo);
    void onDualStackDecideFinish(int duel, DualDecideResultInfo dualDecideResultInfo);

    interface INetworkConfig extends IConfigCallback {
        void sendRequest(final int cmdId, final TaskAddress task, final Map<String, String> headers,
                         final byte[] contentData, final INetRequestCallback requestCallback);

        void cancelRequest(Object identifierObject);
    }
}
