package com.tencent.adcore.common.utils;

import android.os.HandlerThread;
import android.os.Looper;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// One background thread whose looper the ad SDK's handlers run on.
public class AdDaemon {
    private static HandlerThread thread;

    public static synchronized Looper looper() {
        if (thread == null) {
            thread = new HandlerThread("AdDaemon");
            thread.start();
        }
        return thread.getLooper();
    }
}
