/*
 * Sends log records to Android logcat, choosing the android.util.Log call from a power-of-two
 * priority code.
 */
package com.tencent.base.log;

import com.tencent.caster.lib.StringOptimizer;

public final class LogcatAppender extends LogAppender {

    public static final LogcatAppender INSTANCE = new LogcatAppender();

    @Override
    protected void log(int priority, Thread thread, long timeInMillis,
                       String tag, String msg, Throwable exp) {
        // Codes 1, 2, 4, 8 and 16 map to verbose, debug, info, warn and error; any other code is
        // dropped with no output.
        switch (priority) {
            case 1:
                android.util.Log.v(tag, msg, exp);
                break;
            case 2:
                android.util.Log.d(tag, msg, exp);
                break;
            case 4:
                android.util.Log.i(tag, msg, exp);
                break;
            case 8:
                android.util.Log.w(tag, msg, exp);
                break;
            case 16:
                android.util.Log.e(tag, msg, exp);
                break;
            case 32:
                // Code 32 logs at ASSERT level, and because Log.println takes no throwable, the
                // stack trace text is appended to the message after a newline.
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(msg).append("\n").append(android.util.Log.getStackTraceString(exp));
                StringOptimizer.recycleStringBuilder(sb);
                android.util.Log.println(android.util.Log.ASSERT, tag, sb.toString());
                break;
        }
    }
}
