// Stand-in for the A/B experiment SDK (not served): its debug switch (the test environment of the experiments).
package com.tencent.mtt.abtestsdk.O00000o;

public final class O000000o_2 {
    private static volatile boolean debug;

    private O000000o_2() {
    }

    public static void O000000o(boolean debug) {
        O000000o_2.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
