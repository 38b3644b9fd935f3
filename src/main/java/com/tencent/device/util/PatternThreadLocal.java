/*
 * Gives each thread its own SimpleDateFormat for one pattern, created on the thread's first get
 * using the default locale at that moment.
 */
package com.tencent.device.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class PatternThreadLocal extends ThreadLocal {
    final String pattern;

    PatternThreadLocal(String pattern) {
        this.pattern = pattern;
    }

    @Override // java.lang.ThreadLocal
    protected Object initialValue() {
        return createFormat();
    }

    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat(this.pattern, Locale.getDefault());
    }
}
