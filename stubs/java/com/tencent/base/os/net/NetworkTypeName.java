// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network kind names.
package com.tencent.base.os.net;

public final class NetworkTypeName {
    public static final String MOBILE_2G = "2g";

    private NetworkTypeName() {
    }
}
