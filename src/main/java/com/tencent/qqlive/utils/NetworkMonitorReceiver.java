/*
 * Handles broadcasts by moving the work to an I/O thread from ThreadManager. That thread logs the
 * action, and for connectivity-change broadcasts carrying NetworkInfo it calls
 * AppNetworkUtils.refreshNetwork before NetworkMonitor's notifyConnectivityReceived. The context
 * and intent are captured for use after onReceive returns.
 */
package com.tencent.qqlive.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

public class NetworkMonitorReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkMonitorReceiver";

    public NetworkMonitorReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // onReceive is called on the main thread, so the handling is queued elsewhere and
        // onReceive returns immediately.
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {

                String action = intent.getAction();
                StringBuilder log = StringOptimizer.obtainStringBuilder().append("onReceive : ").append(action);
                StringOptimizer.recycleStringBuilder(log);
                Log.i(TAG, log.toString());
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    // Connectivity broadcasts without the NetworkInfo extra are ignored, and the
                    // refresh always comes before the notification.
                    if( networkInfo != null ){
                        AppNetworkUtils.refreshNetwork();
                        NetworkMonitor.getInstance().notifyConnectivityReceived(context, intent);
                    }
                }
            }
        });
    }
}
