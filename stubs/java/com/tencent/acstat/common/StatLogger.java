// Stand-in for the statistics SDK (acstat, not served): its log, written to the platform log under one tag.
package com.tencent.acstat.common;

import android.util.Log;

public final class StatLogger {
    private final String tag;

    public StatLogger(String tag) {
        this.tag = tag;
    }

    public void d(Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void debug(Object msg) {
        d(msg);
    }

    public void i(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void w(Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void warn(Object msg) {
        w(msg);
    }

    public void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, "", (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public void error(Object msg) {
        e(msg);
    }
}
