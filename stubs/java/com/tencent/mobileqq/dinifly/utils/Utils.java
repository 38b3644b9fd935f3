package com.tencent.mobileqq.dinifly.utils;

import android.content.Context;

/**
 * Stand-in for the dinifly (Lottie fork) utilities, which are not served here: the screen size in pixels.
 */
public final class Utils {
    private Utils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
