// Stand-in for the HTTPDNS SDK (not served): the SDK's log; O000000o_2 is where the app takes its lines
// (level as android.util.Log's, tag, message, error).
package com.tencent.msdk.dns.base;

public final class O0000O0o {
    private O0000O0o() {
    }

    public interface O000000o_2 {
        void O000000o(int level, String tag, String msg, Throwable tr);
    }
}
