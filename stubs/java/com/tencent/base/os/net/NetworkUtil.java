// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network checks.
package com.tencent.base.os.net;

import com.tencent.base.os.network.NetworkType;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkType.current() != NetworkType.NONE;
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    public static boolean isWifi() {
        return NetworkType.current() == NetworkType.WIFI;
    }

    public static String getApnName() {
        return NetworkType.current().name().toLowerCase();
    }
}
