/*
 * Tests two doubles for equality within a fixed absolute tolerance.
 */
package com.tencent.dorlevel.utils;

public class DoubleUtils {
    /**
     * double 浮点数按照精度比较是否相等
     */
    public static boolean isEquals(double f1, double f2) {
        // NaN never compares equal, because the difference is NaN.
        return Math.abs(f1 - f2) < 1e-13;
    }
}
