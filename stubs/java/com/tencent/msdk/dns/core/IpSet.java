// Stand-in for the HTTPDNS SDK (not served): the addresses of one host, IPv4 and IPv6 apart.
package com.tencent.msdk.dns.core;

import java.util.Arrays;

public final class IpSet {
    /** No address. */
    public static final IpSet O000000o = new IpSet(new String[0], new String[0]);
    public final String[] v4Ips;
    public final String[] v6Ips;

    public IpSet(String[] v4Ips, String[] v6Ips) {
        this.v4Ips = v4Ips;
        this.v6Ips = v6Ips;
    }

    @Override
    public String toString() {
        return "IpSet{v4Ips=" + Arrays.toString(v4Ips) + ", v6Ips=" + Arrays.toString(v6Ips) + "}";
    }
}
