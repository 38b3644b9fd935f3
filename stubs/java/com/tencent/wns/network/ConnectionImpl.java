// Stand-in for the WNS SDK's ConnectionImpl, its native connection (not in the tree; the native
// library is a device-side part that is not rebuilt): the library is never loaded, so the IP stack
// is unknown (0).
package com.tencent.wns.network;

public class ConnectionImpl {
    public static boolean isLibLoaded() {
        return false;
    }

    public static int getIpStack() {
        return 0;
    }
}
