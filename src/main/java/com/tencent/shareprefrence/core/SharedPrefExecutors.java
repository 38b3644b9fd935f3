package com.tencent.shareprefrence.core;

import android.os.HandlerThread;
import android.os.Looper;

/** The preferences library's shared background thread, started on first use. */
public class SharedPrefExecutors {
    private static HandlerThread thread;

    public static synchronized Looper getLooper3() {
        if (thread == null) {
            thread = new HandlerThread("SharedPref.Thread");
            thread.start();
        }
        return thread.getLooper();
    }
}
