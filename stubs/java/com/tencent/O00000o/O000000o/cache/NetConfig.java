// Stand-in for the download SDK's network core (not in the tree): the current network as the platform tells it
// (offline, ready, its kind and name) and whether a proxy is set.
package com.tencent.O00000o.O000000o.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.base.AppContext;

public final class NetConfig {
    private static volatile NetworkInfo network;

    private NetConfig() {
    }

    public static void refreshNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            network = cm.getActiveNetworkInfo();
        } catch (Throwable t) {
            network = null;
        }
    }

    public static boolean isOffline() {
        refreshNetwork();
        return network == null;
    }

    public static boolean isNetworkReady() {
        NetworkInfo info = network;
        return info != null && info.isConnected();
    }

    /** The platform's network type (-1 without a network). */
    public static int getNetworkType() {
        NetworkInfo info = network;
        return info == null ? -1 : info.getType();
    }

    public static String getNetworkName() {
        NetworkInfo info = network;
        return info == null ? "" : info.getTypeName();
    }

    public static boolean isProxyEnabled() {
        return System.getProperty("http.proxyHost") != null;
    }
}
