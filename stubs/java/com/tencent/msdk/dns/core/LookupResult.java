// Stand-in for the HTTPDNS SDK (not served): one lookup's addresses (O000000o) and its statistics.
package com.tencent.msdk.dns.core;

public final class LookupResult<T> {
    public final IpSet O000000o;
    public final T O00000Oo;

    public LookupResult(IpSet ipSet, T stat) {
        this.O000000o = ipSet;
        this.O00000Oo = stat;
    }
}
