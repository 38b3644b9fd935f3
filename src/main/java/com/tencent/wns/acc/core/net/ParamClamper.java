/*
 * Reads an integer setting from the host configuration and forces the result into [min, max]. A
 * lookup that throws falls back to the default.
 */
package com.tencent.wns.acc.core.net;

import com.tencent.wns.acc.core.SdkBaseInfo;

public class ParamClamper {
    public static int getClampedConfig(String key, int min, int max, int def) {
        int value = def;
        try {
            value = SdkBaseInfo.getConfigInt(key, min, max, def);
        } catch (Throwable ignored) {
        }
        return ParamClamper.clampOrFallback(value, min, max, def);
    }

    /**
     * An out-of-range value gives the fallback when the fallback itself is in range; otherwise the
     * value is clamped. With min 1 and max 10, the value 20 gives 5 when the fallback is 5, and
     * gives 10 when the fallback is 50.
     */
    private static int clampOrFallback(int value, int min, int max, int fallback) {
        if ((value < min || value > max) && fallback >= min && fallback <= max) {
            return fallback;
        }
        return clamp(value, min, max);
    }

    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

}
