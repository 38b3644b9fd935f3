/*
 * Hands out SimpleDateFormat instances per pattern and per thread, since SimpleDateFormat is not
 * thread-safe: one ThreadLocalSimpleDateFormat per pattern is kept in a shared concurrent map, and
 * format3 uses the calling thread's instance.
 */
package com.tencent.net.util;

import com.tencent.caster.lib.StringOptimizer;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DateFormatCache {
    private static final Object LOCK = new Object();

    private static final Map formatCache = new ConcurrentHashMap();

    /**
     * 安全的format, 利用ThreadLocal提供一个更高效的缓存的date format。
     */
    private static SimpleDateFormat getFormat(String syntax) {
        ThreadLocal fd = (ThreadLocal) formatCache.get(syntax);

        if (fd == null) {
            // Re-checking under the lock keeps two racing threads from storing different
            // ThreadLocals for one pattern.
            synchronized (LOCK) {
                fd = (ThreadLocal) formatCache.get(syntax);
                if (fd == null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("put new sdf of pattern ").append(syntax).append(" to map");
                    StringOptimizer.recycleStringBuilder(builder);
                    System.out.println(builder.toString());
                    fd = new ThreadLocalSimpleDateFormat(syntax);
                    formatCache.put(syntax, fd);
                }
            }
        }

        return (SimpleDateFormat) fd.get();
    }


    public static String format3(long millis, String dateformat) {
        SimpleDateFormat sdf = getFormat(dateformat);
        // DateFormat reads the Long as epoch milliseconds.
        return sdf.format(Long.valueOf(millis));
    }
}
