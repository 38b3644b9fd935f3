// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's current network: its kind and the Wi-Fi BSSID.
package com.tencent.base.os.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.tencent.base.AppContext;
import com.tencent.base.os.network.NetworkType;

public final class NetworkState {
    private NetworkState() {
    }

    public static NetworkType getNetworkType() {
        return NetworkType.current();
    }

    public static NetworkInfo getNetworkInfo() {
        NetworkType type = NetworkType.current();
        return type == NetworkType.NONE ? null : new NetworkInfo(type == NetworkType.MOBILE_2G ? NetworkTypeName.MOBILE_2G : type.name());
    }

    public static boolean isMobile() {
        return getNetworkType().isMobile();
    }

    public static boolean isWifi() {
        return getNetworkType() == NetworkType.WIFI;
    }

    public static boolean isEthernet() {
        return getNetworkType() == NetworkType.ETHERNET;
    }

    @SuppressWarnings("deprecation")
    public static String getBssid() {
        WifiManager manager = (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null || manager.getConnectionInfo() == null ? null : manager.getConnectionInfo().getBSSID();
    }
}
