// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network change callback.
package com.tencent.base.os.info;

public interface NetworkChangeListener {
    void onNetworkChanged(NetworkState oldNetworkState, NetworkState newNetworkState);
}
