package com.tencent.qqlive.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Tells registered listeners when the network connects, disconnects or changes.
 */
public class NetworkMonitor {
    public interface ConnectivityChangeListener {
        void onConnected(APN apn);

        void onDisconnected(APN apn);

        void onConnectivityChanged(APN oldApn, APN newApn);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final ListenerMgr<ConnectivityChangeListener> mListeners = new ListenerMgr<>();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void register(ConnectivityChangeListener listener) {
        mListeners.register(listener);
    }

    public void notifyConnectivityReceived(Context context, Intent intent) {
        AppNetworkUtils.refreshNetwork();
    }

    public void notifyConnected(final APN apn) {
        mListeners.startNotify(new ListenerMgr.INotifyCallback<ConnectivityChangeListener>() {
            @Override
            public void onNotify(ConnectivityChangeListener listener) {
                listener.onConnected(apn);
            }
        });
    }

    public void notifyDisconnected(final APN apn) {
        mListeners.startNotify(new ListenerMgr.INotifyCallback<ConnectivityChangeListener>() {
            @Override
            public void onNotify(ConnectivityChangeListener listener) {
                listener.onDisconnected(apn);
            }
        });
    }

    public void notifyChanged(final APN oldApn, final APN newApn) {
        mListeners.startNotify(new ListenerMgr.INotifyCallback<ConnectivityChangeListener>() {
            @Override
            public void onNotify(ConnectivityChangeListener listener) {
                listener.onConnectivityChanged(oldApn, newApn);
            }
        });
    }
}
