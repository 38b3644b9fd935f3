// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network state: its kind.
package com.tencent.base.os.info;

import com.tencent.base.os.network.NetworkType;

public class NetworkState {
    private final NetworkType type;

    public NetworkState(NetworkType type) {
        this.type = type;
    }

    public NetworkType getNetworkType() {
        return type;
    }
}
