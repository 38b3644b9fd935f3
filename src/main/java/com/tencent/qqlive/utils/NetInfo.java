package com.tencent.qqlive.utils;

import android.net.NetworkInfo;

/**
 * The network state read by AppNetworkUtils.
 */
public class NetInfo {
    public APN apn = APN.UN_DETECT;
    public NetworkInfo networkInfo;
    public String ssid;
    public String bssid;
    public boolean isWap;
    public String networkOperator;
    public int networkType;
}
