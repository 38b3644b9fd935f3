/*
 * ThreadLocal that lazily builds one SimpleDateFormat per thread for a fixed pattern, using the
 * default locale; ThreadLocal calls initialValue on a thread's first get, which is when
 * createFormat runs and logs the thread and pattern.
 */
package com.tencent.net.util;

import com.tencent.caster.lib.StringOptimizer;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class ThreadLocalSimpleDateFormat extends ThreadLocal {
    final String pattern;

    ThreadLocalSimpleDateFormat(String syntax) {
        this.pattern = syntax;
    }


    @Override
    protected Object initialValue() {
        return createFormat();
    }

    protected SimpleDateFormat createFormat() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("thread: ").append(Thread.currentThread()).append(" init pattern: ").append(this.pattern);
        StringOptimizer.recycleStringBuilder(builder);
        System.out.println(builder.toString());
        return new SimpleDateFormat(this.pattern, Locale.getDefault());
    }
}
