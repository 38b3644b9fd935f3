package com.tencent.qqlive.network;

import O00000oO.O000OOo0;
import O00000oO.O00O0OOo;

import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.NetworkMonitor;

import java.util.concurrent.TimeUnit;

/**
 * Lazily built shared client. It is dropped on connect or connectivity change, so the next call
 * builds it with a fresh pool.
 */
public class ApiHttpClient implements NetworkMonitor.ConnectivityChangeListener {
    private volatile O00O0OOo mHttpClient;
    private static final int MAX_CONNECTIONS_PER_ROUTE = 50;

    public ApiHttpClient() {
        NetworkMonitor.getInstance().register(this);
    }

    /**
     * 用于整个生命周期的 okhttp client, 会根据网络的更换而重建连接池
     */
    public synchronized O00O0OOo getHttpClient() {
        if (mHttpClient == null) {
            O00O0OOo.O000000o_2 newBuilder = HttpClientUtils.getCommonClientBuilder();

            // The constant fills the slot that AccClientProvider fills with its idle limit, and 30
            // is the keep-alive in seconds.
            O000OOo0 connectionPool = new O000OOo0(MAX_CONNECTIONS_PER_ROUTE, 30L, TimeUnit.SECONDS);
            newBuilder.O000000o(connectionPool);
            mHttpClient = newBuilder.O00000o0();
        }
        return mHttpClient;
    }

    @Override
    public void onConnected(APN apn) {
        reset();
    }

    @Override
    public void onDisconnected(APN apn) {
    }

    @Override
    public void onConnectivityChanged(APN oldApn, APN newApn) {
        reset();
    }

    private synchronized void reset() {
        // This only drops the reference. The old client is not touched.
        mHttpClient = null;
    }

}
