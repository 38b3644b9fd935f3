// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network info: the kind's name.
package com.tencent.base.os.net;

public class NetworkInfo {
    private final String type;

    public NetworkInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
