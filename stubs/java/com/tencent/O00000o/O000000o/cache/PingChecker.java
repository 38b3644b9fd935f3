// Stand-in for the download SDK's network core (not in the tree): whether the network answers; the SDK's ping
// server can't be had, so a connected network counts as reachable.
package com.tencent.O00000o.O000000o.cache;

public final class PingChecker {
    private PingChecker() {
    }

    public static boolean isReachable() {
        return NetConfig.isNetworkReady();
    }
}
