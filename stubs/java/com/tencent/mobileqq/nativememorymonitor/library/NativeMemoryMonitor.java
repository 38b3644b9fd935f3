// Stand-in for the native memory monitor library (not served; its native part is absent).
// Members written from the app's callers: the thread-creation hook is not installed.
package com.tencent.mobileqq.nativememorymonitor.library;

import android.content.Context;

public final class NativeMemoryMonitor {
    private static NativeMemoryMonitor instance;

    private NativeMemoryMonitor() {
    }

    public static synchronized NativeMemoryMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NativeMemoryMonitor();
        }
        return instance;
    }

    /** Would hook native thread creation and report it to the given class; no native library here. */
    public void initThreadHook(String reporterClass) {
    }
}
