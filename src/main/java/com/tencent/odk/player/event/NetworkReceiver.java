/*
 * Broadcast receiver that refreshes the monitor's network state on every broadcast it gets,
 * passing the broadcast's context rather than the monitor's.
 */
package com.tencent.odk.player.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkReceiver extends BroadcastReceiver {
	final NetworkMonitor2 monitor;

	NetworkReceiver(NetworkMonitor2 monitor) {
		this.monitor = monitor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		monitor.updateNetworkState(context);
	}

}
