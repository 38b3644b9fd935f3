/*
 * Process-wide logger singleton that forwards each tag and message to a registered listener, or to
 * Android's debug log when no listener is set.
 */
package com.tencent.dorlevel.bitmapmonitor;

import android.util.Log;

import androidx.annotation.Nullable;

public class DetectorLogger implements DebugLogListener {
    private static volatile DetectorLogger instance;

    private DetectorLogger() {

    }

    @Nullable
    private DebugLogListener listener;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists.
     */
    public static DetectorLogger getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DetectorLogger.class) {
            if (instance == null) {
                instance = new DetectorLogger();
            }
        }

        return instance;
    }

    public void setListener(DebugLogListener listener) {
        this.listener = listener;
    }

    @Override
    public void log(String tag, String log) {

        if (listener != null) {
            listener.log(tag, log);
        } else {
            Log.d(tag, log);
        }
    }
}
