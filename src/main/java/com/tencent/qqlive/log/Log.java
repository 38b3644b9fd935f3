/*
 * Static logging front end: every method forwards to the Logger singleton with a null first
 * argument and a level number: v 0, d 1, i 2, w 3 and e 4. The dd, ddf and Throwable variants
 * build the message text before forwarding.
 */
package com.tencent.qqlive.log;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

public class Log {

    public static void d(String tag, String content)
    {
        Logger.getInstance().log(null, tag, content, 1);
    }

    /**
     * Joins all arguments into a single debug message.
     */
    public static void dd(String tag, Object... content)
    {
        // With no arguments nothing is logged; otherwise the arguments are joined with no
        // separator, so dd(tag, "a", 1) logs "a1".
        if (content != null && content.length > 0) {
            String contentStr = TextUtils.join("", content);
            Logger.getInstance().log(null, tag, contentStr, 1);
        }
    }

    public static void ddf(String tag, String format, Object... args)
    {
        // A null or empty format logs nothing.
        if (TextUtils.isEmpty(format)) {
            return;
        }
        // If the arguments don't fit the format, the exception is printed and the unformatted
        // format string is logged instead.
        try {
            format = String.format(format, args);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        Logger.getInstance().log(null, tag, format, 1);
    }

    public static void v(String tag, String content)
    {
        Logger.getInstance().log(null, tag, content, 0);
    }

    public static void w(String tag, String content)
    {
        Logger.getInstance().log(null, tag, content, 3);
    }

    public static void i(String tag, String content)
    {
        Logger.getInstance().log(null, tag, content, 2);
    }

    public static void e(String tag, String content)
    {
        Logger.getInstance().log(null, tag, content, 4);
    }

    public static void e(String tag, Throwable tr) {
        e(tag, "", tr);
    }

    public static void e(String tag, String content, Throwable tr)
    {
        // Without a message only the stack trace is logged; otherwise the message, a newline, then
        // the trace.
        if (TextUtils.isEmpty(content)) {
            content = android.util.Log.getStackTraceString(tr);
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(content).append("\n").append(android.util.Log.getStackTraceString(tr));
            StringOptimizer.recycleStringBuilder(sb);
            content = sb.toString();
        }
        Logger.getInstance().log(null, tag, content, 4);
    }

}
