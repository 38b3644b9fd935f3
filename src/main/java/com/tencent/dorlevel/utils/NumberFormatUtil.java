package com.tencent.dorlevel.utils;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/utils/NumberFormatUtil;",
        "", "()V", "roundNumToString", "", "count", "", "app_release"})
public final class NumberFormatUtil {
    public static final NumberFormatUtil INSTANCE = new NumberFormatUtil();

    // Counts above 10000 are shown in units of ten thousand ("W"), above 1000 in thousands ("K");
    // negative counts give an empty string.
    public final String roundNumToString(int count) {
        if (count > 10000) {
            return String.format("%.1fW", count * 0.0001);
        }
        if (count > 1000) {
            return String.format("%.1fK", count * 0.001);
        }
        if (count >= 0) {
            return String.valueOf(count);
        }
        return "";
    }

    private NumberFormatUtil() {
    }
}
