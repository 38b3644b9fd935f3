/*
 * Hands out a SimpleDateFormat per pattern and per thread, so no formatter is shared across
 * threads. Each pattern maps to one PatternThreadLocal kept in a concurrent map for the life of
 * the process. The lock with its second lookup makes two threads racing on a new pattern register
 * only one.
 */
package com.tencent.device.util;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DateFormatCache {
    private static final Object LOCK = new Object();
    private static final Map formatters = new ConcurrentHashMap();

    private static SimpleDateFormat getFormat(String pattern) {
        ThreadLocal tl = (ThreadLocal) formatters.get(pattern);
        if (tl == null) {
            synchronized (LOCK) {
                tl = (ThreadLocal) formatters.get(pattern);
                if (tl == null) {
                    tl = new PatternThreadLocal(pattern);
                    formatters.put(pattern, tl);
                }
            }
        }
        return (SimpleDateFormat) tl.get();
    }

    public static String format2(long timestamp, String pattern) {
        SimpleDateFormat format = getFormat(pattern);
        // SimpleDateFormat formats the boxed Long as epoch milliseconds.
        return format.format(Long.valueOf(timestamp));
    }
}
