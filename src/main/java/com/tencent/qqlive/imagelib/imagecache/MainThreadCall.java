package com.tencent.qqlive.imagelib.imagecache;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread: at once when already there, else posted.
 */
class MainThreadCall {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sHandler.post(task);
        }
    }
}
