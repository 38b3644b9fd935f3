/*
 * Broadcast receiver that has the owning NetworkMonitor2 re-evaluate the current network on each
 * broadcast, passing the broadcast's context and ignoring the intent.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkReceiver extends BroadcastReceiver
{

    final NetworkMonitor2 monitor;

    NetworkReceiver( NetworkMonitor2 networkmonitor2)
    {
        monitor = networkmonitor2;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        monitor.updateCurrentNetwork(context);
    }
}
