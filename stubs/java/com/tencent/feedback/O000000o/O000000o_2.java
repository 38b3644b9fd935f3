// Stand-in for the crash-report SDK's ANR monitor (the SDK is not served): only the two calls the app
// makes when it switches to the front (start) and to the back (stop). It keeps whether the monitor runs;
// no ANR is watched, collected or uploaded.
package com.tencent.feedback.O000000o;

import android.content.Context;

public final class O000000o_2 {
    private static volatile boolean running;

    private O000000o_2() {
    }

    /** Starts the ANR monitor for the application. */
    public static void O000000o(Context context) {
        running = true;
    }

    /** Stops the ANR monitor. */
    public static void O000000o() {
        running = false;
    }
}
