/*
 * Tracks whether the device has an active network connection in a process-wide singleton and
 * notifies registered listeners when the state goes from offline to connected. The constructor
 * takes a first reading and registers either a NetworkCallbackListener or a NetworkReceiver, each
 * given this monitor. isConnected reuses a connected flag as is but re-reads the network state
 * when offline, throttled by the last check time. The flag is an AtomicBoolean and the listeners
 * are kept in a CopyOnWriteArrayList, so both can be read and changed from several threads.
 */
package com.tencent.odk.player.event;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.tencent.config.store.DeviceInfo2;
import com.tencent.net.util.OdkLog;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkMonitor2 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed monitor.
     */
    private static volatile NetworkMonitor2 instance = null;
    Context appContext;
    private BroadcastReceiver connectivityReceiver = new NetworkReceiver(this);
    private AtomicBoolean connected = new AtomicBoolean(false);
    private CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Milliseconds of the last reading; isConnected uses it to limit fresh readings while offline.
     */
    private volatile long lastCheckTime = 0;

    private NetworkMonitor2(Context ctx) {
        // The application context is kept so the singleton does not hold an activity; the passed
        // context is used only when there is no application context.
        this.appContext = ctx.getApplicationContext();
        if (this.appContext == null) {
            this.appContext = ctx;
        }
        updateNetworkState(this.appContext);
        registerNetworkCallback2(this.appContext);
    }

    /**
     * The first caller's context builds the monitor; contexts passed on later calls are ignored.
     */
    public static NetworkMonitor2 getInstance(Context ctx) {
        if (instance == null) {
            synchronized (NetworkMonitor2.class) {
                if (instance == null) {
                    instance = new NetworkMonitor2(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Only an offline flag triggers a new reading, at most once per 60 seconds: after an offline
     * reading at t=0, a call at t=30 s returns false without checking, and a call at t=61 s reads
     * the network again.
     */
    public boolean isConnected() {
        if (this.connected.get()) {
            return true;
        }
        if (System.currentTimeMillis() - this.lastCheckTime >= 60000) {
            updateNetworkState(this.appContext);
        }
        return this.connected.get();
    }

    public void updateNetworkState(Context context) {
        try {
            if (!DeviceInfo2.hasPermission(context, "android.permission.INTERNET")
                    || !DeviceInfo2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                OdkLog.logError("can not get the permission of android.permission.ACCESS_WIFI_STATE");
            } else {
                NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    // compareAndSet makes only the call that flips false to true notify listeners,
                    // even when several threads read at the same moment.
                    if (this.connected.compareAndSet(false, true)) {
                        notifyListeners();
                    }
                    // The early return skips marking the state as offline below; the finally block
                    // still records the check time.
                    return;
                }
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("updateCurrentNetwork", e);
        } finally {
            // The time is recorded even when the check threw, so a failed check also waits the
            // full 60 seconds before isConnected retries.
            this.lastCheckTime = System.currentTimeMillis();
        }
        // no permission, no active connection or a failed check all count as offline
        this.connected.compareAndSet(true, false);
    }

    public void addListener(CompletionListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    private void notifyListeners() {
        // The size is read once, so a listener added during notification is not called this round.
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            ((CompletionListener) this.listeners.get(i)).onComplete();
        }
    }

    @SuppressLint({"NewApi"})
    private void registerNetworkCallback2(Context ctx) {
        try {
            // API level 23 and above uses registerNetworkCallback with a default request; older
            // versions register the receiver for the connectivity-change broadcast. A registration
            // failure is only logged, which leaves the monitor relying on the readings made in
            // isConnected.
            if (Build.VERSION.SDK_INT >= 23) {
                ((ConnectivityManager) ctx.getSystemService("connectivity")).registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkCallbackListener(this));
            } else {
                ctx.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("registerNetworkCallback", e);
        }
    }
}
