// Stand-in for the statistics SDK (acstat, not served): whether the device has a network, followed from the
// platform's connectivity broadcasts once registered.
package com.tencent.acstat.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkManager {
    private static NetworkManager instance;
    private final Context context;
    private volatile boolean available;

    private NetworkManager(Context context) {
        this.context = context.getApplicationContext();
        refresh();
    }

    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    private void refresh() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        available = info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        return available;
    }

    public void registerBroadcast() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refresh();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
