/*
 * Lazily builds one cached OkHttpClient from the static AccClientConfig and throws it away
 * whenever the device connects or switches networks. The first client() call builds the client
 * through buildInner. The connectivity listener, registered in the private constructor, calls
 * reset. reset queues eviction of the old pool's connections on an IO thread and clears the cache,
 * so the next client() call rebuilds the client with the config in force at that moment. A
 * setConfig call therefore only affects clients built after it.
 */
package com.tencent.qqlive.network;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import com.tencent.qqlive.network.dns.RouteTaskDns;
import com.tencent.qqlive.network.trace.RequestEventListener;
import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.NetworkMonitor;
import com.tencent.qqlive.utils.ThreadManager;

import java.util.concurrent.TimeUnit;

public final class AccClientProvider {

    private static final int MAX_CONNECTIONS_PER_ROUTE = 5;

    private static final int MAX_IDLE_CONNECTIONS = 10;

    private static final int CONN_POOL_ALIVE_SECTION_TIME = 80;

    /**
     * Only a non-null config passed to setConfig replaces this. buildInner reads it, so a new
     * value takes effect the next time the client is rebuilt.
     */
    private static AccClientConfig sConfig = AccClientConfig.DEFAULT;

    private OkHttpClient mHttpClient;

    /**
     * Connect and network-change events both discard the cached client. A disconnect leaves it
     * alone, so the client in use before a drop survives until the network comes back.
     */
    private NetworkMonitor.ConnectivityChangeListener mChangeListener = new NetworkMonitor.ConnectivityChangeListener() {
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
    };

    private AccClientProvider() {
        NetworkMonitor.getInstance().register(mChangeListener);
    }

    /**
     * The instance is created on the first get() call, and JVM class initialisation guarantees it
     * is created only once. Creating it also registers the connectivity listener.
     */
    private static final class Holder {
        private static final AccClientProvider instance = new AccClientProvider();
    }

    public static AccClientProvider get() {
        return Holder.instance;
    }

    public static void setConfig(AccClientConfig config) {
        if (config != null) {
            sConfig = config;
        }
    }

    public synchronized OkHttpClient client() {
        if (mHttpClient == null) {
            mHttpClient = buildInner();
        }
        return mHttpClient;
    }

    private OkHttpClient buildInner() {
        OkHttpClient.Builder builder = HttpClientUtils.getCommonClientBuilder();
        RequestEventListener eventListener = new RequestEventListener();
        eventListener.setRecordDetails(sConfig.recordRequestDetails());
        // Turning HTTP/2 off forces HTTP/1.1 here. Leaving it on keeps whatever protocols the
        // common builder chose, which is already HTTP/1.1 on Android versions before 5.0.
        if (!sConfig.enableHttp2()) {
            builder.protocols(HttpClientUtils.Http1_protocol);
        }
        builder.eventListener(eventListener).dns(new RouteTaskDns());
        // With DEFAULT this pool keeps at most 10 idle connections, each for 80 seconds.
        ConnectionPool pool = new ConnectionPool(sConfig.getMaxIdleConnPoolSize(), sConfig.getConnPoolAliveSecondTime(), TimeUnit.SECONDS);
        builder.connectionPool(pool);
        return builder.build();
    }

    /**
     * Callers that already hold the old client keep using it. Clearing the field only changes what
     * later client() calls return.
     */
    private synchronized void reset() {
        if (mHttpClient != null) {
            final ConnectionPool connectionPool = mHttpClient.connectionPool();
            if (connectionPool != null) {
                // Eviction runs on an IO thread so the caller of this listener callback is not
                // blocked. Any exception it throws is swallowed.
                ThreadManager.getInstance().execIo(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            connectionPool.evictAll();
                        } catch (Exception e) {
                        }

                    }
                });
            }
        }

        mHttpClient = null;
    }

    /**
     * Supplies the pool size, keep-alive time, request-detail recording and HTTP/2 switch that
     * buildInner reads. DEFAULT gives 10 idle connections, 80 seconds, no detail recording and no
     * HTTP/2.
     */
    public interface AccClientConfig {
        AccClientConfig DEFAULT = new AccClientConfig() {
            public int getMaxIdleConnPoolSize() {
                return AccClientProvider.MAX_IDLE_CONNECTIONS;
            }

            public int getConnPoolAliveSecondTime() {
                return AccClientProvider.CONN_POOL_ALIVE_SECTION_TIME;
            }

            public boolean recordRequestDetails() {
                return false;
            }

            public boolean enableHttp2() {
                return false;
            }
        };

        int getMaxIdleConnPoolSize();

        int getConnPoolAliveSecondTime();

        boolean recordRequestDetails();

        boolean enableHttp2();

    }

}
