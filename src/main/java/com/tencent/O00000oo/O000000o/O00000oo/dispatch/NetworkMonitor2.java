/*
 * Process-wide singleton that keeps the connection state as 1, 2 or 3 and calls registered
 * listeners whenever a check stores a state. It checks once when created and registers either a
 * system network callback (API 23 and up) or a connectivity broadcast receiver, both given this
 * instance; while the state is 3 it also re-checks on demand.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.util.DebugLog;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络切换监听管理类.
 */
public class NetworkMonitor2 {

    /**
     * volatile together with the double check in getInstance lets callers read the built instance
     * without locking.
     */
    private static volatile NetworkMonitor2 instance = null;

    //网络状态: 1 WIFI, 2 移动网络, 3 未知
    private volatile AtomicInteger networkState = new AtomicInteger(3);

    //记录最后一次网络检查时间
    private volatile long lastCheckTime = 0;
    //网络切换监听列表
    private CopyOnWriteArrayList<ResultListener> listeners = new CopyOnWriteArrayList<ResultListener>();
    private BroadcastReceiver connectivityReceiver = new NetworkReceiver(this);
    Context appContext;



    private NetworkMonitor2(Context context) {
        // Keeping the application context avoids holding a shorter-lived context for the life of
        // the singleton.
        this.appContext = context.getApplicationContext();
        if (this.appContext == null) {
            this.appContext = context;
        }
        updateCurrentNetwork(appContext);
        registerNetworkListener(appContext);
    }

    //获取NetworkMonitor实例
    public static NetworkMonitor2 getInstance(Context ctx) {
        // Only the first caller's context is used; later contexts are ignored.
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
     * @return 是否是WIFI网络
     */
    public boolean isWifi() {
        return networkState.get() == 1;
    }

    //判断是否是WAN网络
    public boolean isMobile() {
        return networkState.get() == 2;
    }

    //判断当前是否有网络
    public boolean isNetworkAvailable() {

        // States 1 and 2 are trusted without re-checking. In state 3 a fresh query runs only if
        // the last one is at least 60 s old: 30 s after a check it returns false at once, 90 s
        // after it queries again and returns the new result.
        if (networkState.get() == 3) {
            long duration = System.currentTimeMillis() - lastCheckTime;
            if (duration >= 60 * 1000)
                updateCurrentNetwork(appContext);
            if (networkState.get() == 3)
                return false;
        }

        return true;
    }

    public void updateCurrentNetwork(Context context) {

        // The compareAndSet calls below only store and notify when the state still equals this
        // snapshot; if another thread changed it meanwhile, nothing is stored. When the new state
        // equals the old one the swap still succeeds, so listeners hear e.g. (1, 1).
        final int old = networkState.get();
        try {
            if (!DeviceInfo2.hasPermission(context, "android.permission.INTERNET") ||
                    !DeviceInfo2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                DebugLog.logErrorMessage("can not get the permission of android.permission.ACCESS_WIFI_STATE");
            } else {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = connManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    String netType = netInfo.getTypeName();
                    if (netType != null) {
                        // Any connected type whose name contains MOBILE counts as 2; every other
                        // named type counts as 1.
                        if (netType.contains("MOBILE")) {
                            if (networkState.compareAndSet(old, 2))
                                notifyListeners(old, 2);
                        } else {
                            if (networkState.compareAndSet(old, 1))
                                notifyListeners(old, 1);
                        }
                        return;
                    }
                }
            }
        } catch (Throwable t) {
            DebugLog.logError("updateCurrentNetwork", t);
        } finally {
            // Runs on the early return too, so each attempt restarts the 60 s window in
            // isNetworkAvailable.
            lastCheckTime = System.currentTimeMillis();
        }
        // 无权限、无网络、类型未知或出错时置为未知
        if (networkState.compareAndSet(old, 3))
            notifyListeners(old, 3);
    }

    /**
     * Null is ignored; adding the same listener twice makes it be called twice.
     */
    public void addListener(ResultListener l) {
        if (l != null)
            listeners.add(l);
    }


    private void notifyListeners(int oldState, int newState) {
        int size = listeners.size();
        for (int i = 0; i < size; i++)
            listeners.get(i).onProgress(oldState, newState);
    }

    @SuppressLint("NewApi")
    private void registerNetworkListener(Context context) {
        try {
            // A failed registration is only logged, so the state then changes only through
            // updateCurrentNetwork calls such as the one in isNetworkAvailable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                connManager.registerNetworkCallback(new NetworkRequest.Builder()
                        .build(), new ConnectivityCallback(this));
            } else {
                context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Throwable ex) {
            DebugLog.logError("registerNetworkCallback", ex);
        }
    }
}
