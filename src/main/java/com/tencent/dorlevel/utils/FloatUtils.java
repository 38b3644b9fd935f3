package com.tencent.dorlevel.utils;

public class FloatUtils {

    public static boolean isFloatEqual(float f1, float f2){
        // 10E-14 is 1e-13. The float difference is widened to double before the comparison.
        // Values within one float ulp of the larger magnitude also count as equal.
        return Math.abs( f1 - f2 ) < 10E-14D
                || Math.abs( f1 - f2 ) <= Math.ulp( Math.max( Math.abs( f1 ), Math.abs( f2 ) ) );
    }
}
