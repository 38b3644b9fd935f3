// Stand-in for the HTTPDNS SDK (not served; its DNS-over-HTTP servers can't be had): the SDK's older resolver.
// It answers through the system's resolver as "<first IPv4>;<first IPv6>", "0" where there is none; before it
// is started it answers "0;0".
package com.tencent.msdk.dns;

import android.content.Context;

import com.tencent.msdk.dns.core.IpSet;

public final class O00000o_2 {
    private static final O00000o_2 INSTANCE = new O00000o_2();
    private volatile boolean started;
    private volatile String openId = "";

    private O00000o_2() {
    }

    public static O00000o_2 O000000o() {
        return INSTANCE;
    }

    /** Starts the resolver with the app's key and DNS id and key. */
    public void O000000o(Context context, String appKey, String dnsId, String dnsKey, boolean debug, int timeout) {
        started = true;
    }

    /** Starts the resolver with the app's key. */
    public void O000000o(Context context, String appKey, boolean debug, int timeout) {
        started = true;
    }

    /** The user's open id. */
    public void O000000o(String openId) {
        this.openId = openId;
    }

    /** The addresses of the host. */
    public String O00000Oo(String hostname) {
        if (!started) {
            return "0;0";
        }
        IpSet ipSet = O00000Oo_2.lookup(hostname).O000000o;
        return (ipSet.v4Ips.length > 0 ? ipSet.v4Ips[0] : "0") + ";" + (ipSet.v6Ips.length > 0 ? ipSet.v6Ips[0] : "0");
    }
}
