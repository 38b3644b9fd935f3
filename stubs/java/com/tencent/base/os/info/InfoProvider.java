// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's device info provider: a one-line summary of the
// device and its network.
package com.tencent.base.os.info;

import android.os.Build;

import com.tencent.base.os.network.NetworkType;

public class InfoProvider {
    private static final InfoProvider CURRENT = new InfoProvider();

    public static InfoProvider current() {
        return CURRENT;
    }

    public String getInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " " + NetworkType.current();
    }

    public static class NetworkInfo {
        public static NetworkType getNetworkType() {
            return NetworkType.current();
        }
    }
}
