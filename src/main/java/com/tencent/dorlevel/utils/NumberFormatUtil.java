package com.tencent.dorlevel.utils;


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
