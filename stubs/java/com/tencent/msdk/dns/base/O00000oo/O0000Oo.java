// Stand-in for the HTTPDNS SDK (not served): the SDK's thread holder; O000000o_2 hands it the executor its
// background lookups run on.
package com.tencent.msdk.dns.base.O00000oo;

import java.util.concurrent.Executor;

public final class O0000Oo {
    private O0000Oo() {
    }

    public interface O000000o_2 {
        Executor O000000o();
    }
}
