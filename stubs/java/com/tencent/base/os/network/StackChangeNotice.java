// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network stack state: the network kind.
package com.tencent.base.os.network;

public class StackChangeNotice {
    public final NetworkType type;

    public StackChangeNotice(NetworkType type) {
        this.type = type;
    }
}
