/*
 * Holds one lazily built OkHttpClient with its own connection pool and registers itself for
 * connectivity events. Connecting or changing networks clears the client, so the next
 * getHttpClient call builds a fresh client and pool from the common builder.
 */
package com.tencent.qqlive.network;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.NetworkMonitor;

import java.util.concurrent.TimeUnit;

public class ApiHttpClient implements NetworkMonitor.ConnectivityChangeListener {
    private volatile OkHttpClient mHttpClient;
    private static final int MAX_CONNECTIONS_PER_ROUTE = 50;

    public ApiHttpClient() {
        NetworkMonitor.getInstance().register(this);
    }

    /**
     * 用于整个生命周期的 okhttp client, 会根据网络的更换而重建连接池
     */
    public synchronized OkHttpClient getHttpClient() {
        if (mHttpClient == null) {
            OkHttpClient.Builder newBuilder = HttpClientUtils.getCommonClientBuilder();

            // The first argument is the pool's maximum number of idle connections. Here that is
            // 50, each kept for 30 seconds.
            ConnectionPool connectionPool = new ConnectionPool(MAX_CONNECTIONS_PER_ROUTE, 30L, TimeUnit.SECONDS);
            newBuilder.connectionPool(connectionPool);
            mHttpClient = newBuilder.build();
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

    /**
     * This only drops the reference. Clients already handed out keep their pool and connections,
     * and the synchronized block orders this against a concurrent getHttpClient.
     */
    private synchronized void reset() {
        mHttpClient = null;
    }

}
