package com.tencent.qqlive.qadcore.canvasad.legonative.utils;

import android.os.HandlerThread;
import android.os.Looper;

/** One background thread for the canvas page's resource work; looper() starts it on first use. */
public class Daemon {
    private static HandlerThread sThread;

    public static synchronized Looper looper() {
        if (sThread == null) {
            sThread = new HandlerThread("LNDaemon");
            sThread.start();
        }
        return sThread.getLooper();
    }
}
