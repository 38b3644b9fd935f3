package com.tencent.qqlive.qadcore.utility;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in (the ad SDK's device checks, missing from the tree): the Huawei notch checks the bonus page
 * makes. A device's notch is read from its maker's hidden API, which this host lacks, so no notch is
 * reported there.
 */
public class AdCheckUtils {
    public static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean SupportHuaweiNotchInScreen(Context context) {
        return getNotchSize(context) != null;
    }

    public static boolean shouldHandleHuaweiNotch() {
        return isHuawei();
    }

    public static int[] getNotchSize(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (int[]) util.getMethod("getNotchSize").invoke(util);
        } catch (Exception e) {
            return null;
        }
    }
}
