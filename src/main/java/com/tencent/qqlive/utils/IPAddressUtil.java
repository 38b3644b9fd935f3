package com.tencent.qqlive.utils;

import com.tencent.wns.util.IpAddressUtil;

/**
 * Literal IP address checks, by the wns IpAddressUtil.
 */
public class IPAddressUtil {
    public static boolean isIPv4LiteralAddress(String address) {
        return IpAddressUtil.isIpv4Address(address);
    }

    public static boolean isIPv6LiteralAddress(String address) {
        return IpAddressUtil.isIpv6Address(address);
    }
}
