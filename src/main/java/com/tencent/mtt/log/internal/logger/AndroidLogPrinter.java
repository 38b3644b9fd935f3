/*
 * LogPrinter that forwards each level to the matching android.util.Log method, but only while
 * InternalLog.enabled is true; otherwise each call does nothing. The flag is read on every call,
 * so setDebugEnabled takes effect immediately.
 */
package com.tencent.mtt.log.internal.logger;

import android.util.Log;

class AndroidLogPrinter implements LogPrinter {

    @Override
    public void verbose(String tag, String msg) {
        if (InternalLog.enabled) {
            Log.v(tag, msg);
        }
    }

    @Override
    public void debug(String tag, String msg) {
        if (InternalLog.enabled) {
            Log.d(tag, msg);
        }
    }

    @Override
    public void info(String tag, String msg) {
        if (InternalLog.enabled) {
            Log.i(tag, msg);
        }
    }

    @Override
    public void warn(String tag, String msg) {
        if (InternalLog.enabled) {
            Log.w(tag, msg);
        }
    }

    @Override
    public void error(String tag, String msg) {
        if (InternalLog.enabled) {
            Log.e(tag, msg);
        }
    }
}
