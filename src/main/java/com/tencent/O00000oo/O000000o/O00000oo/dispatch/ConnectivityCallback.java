/*
 * Network callback that has the owning NetworkMonitor2 re-evaluate the current network whenever a
 * network becomes available or is lost, using the monitor's stored appContext.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.net.ConnectivityManager;
import android.net.Network;

class ConnectivityCallback extends ConnectivityManager.NetworkCallback
{

    final NetworkMonitor2 monitor;

    ConnectivityCallback( NetworkMonitor2 networkmonitor2)
    {
        monitor = networkmonitor2;
    }


    @Override
    public void onAvailable(Network network)
    {
        monitor.updateCurrentNetwork(monitor.appContext);
    }

    @Override
    public void onLost(Network network)
    {
        monitor.updateCurrentNetwork(monitor.appContext);
    }
}
