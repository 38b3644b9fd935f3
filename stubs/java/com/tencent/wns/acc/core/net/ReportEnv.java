// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's report environment name.
package com.tencent.wns.acc.core.net;

public final class ReportEnv {
    private ReportEnv() {
    }

    public static String getEnv() {
        return "release";
    }
}
