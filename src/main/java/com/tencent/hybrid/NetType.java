package com.tencent.hybrid;

/**
 * Network type codes returned by NetUtil.getNetworkType2; getNetTypeTag names -1 to 4.
 */
public class NetType {
    public static final int NONE = -2;
    public static final int UNKNOWN = -1;
    public static final int WIFI = 1;
    public static final int MOBILE_2G = 2;
    public static final int MOBILE_3G = 3;
    public static final int MOBILE_4G = 4;
}
