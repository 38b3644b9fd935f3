/*
 * Network callback that refreshes the monitor's connection state whenever a network becomes
 * available or is lost, in both cases using the monitor's app context.
 */
package com.tencent.odk.player.event;

import android.net.ConnectivityManager;
import android.net.Network;

class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {

	final NetworkMonitor2 monitor;

	NetworkCallbackListener(NetworkMonitor2 monitor) {
		this.monitor = monitor;
	}

	@Override
	public void onAvailable(Network network) {

		monitor.updateNetworkState(monitor.appContext);
	}

	@Override
	public void onLost(Network network) {
		monitor.updateNetworkState(monitor.appContext);
	}
}
