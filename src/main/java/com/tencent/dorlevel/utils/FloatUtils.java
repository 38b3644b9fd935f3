package com.tencent.dorlevel.utils;

public class FloatUtils {

    public static boolean isFloatEqual(float f1, float f2){
        // 10E-14 is 1e-13. The float difference is widened to double before the comparison.
        return Math.abs( f1 - f2 ) < 10E-14D;
    }
}
