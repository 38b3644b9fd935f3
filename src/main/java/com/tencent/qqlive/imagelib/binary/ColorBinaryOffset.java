/*
 * Holds three per-channel weights that ColorBinaryPostprocessor multiplies into a pixel's red,
 * green and blue values to make one gray value.
 */
package com.tencent.qqlive.imagelib.binary;

import com.tencent.caster.lib.StringOptimizer;

public class ColorBinaryOffset {

    /**
     * The postprocessor compares against this instance by reference, not by value, so a separate
     * instance built with weights 1, 1, 1 still triggers the gray conversion.
     */
    public static ColorBinaryOffset NO_OP = new ColorBinaryOffset(1, 1, 1);

    final float redOffset;
    final float greenOffset;
    final float blueOffset;

    public ColorBinaryOffset(float redOffset, float greenOffset, float blueOffset) {
        this.redOffset = redOffset;
        this.greenOffset = greenOffset;
        this.blueOffset = blueOffset;
    }

    @Override
    public String toString() {
        StringBuilder str= StringOptimizer.obtainStringBuilder();
        str.append("ColorBinaryOffset{")
                .append("redOffset=").append(redOffset)
                .append(", greenOffset=").append(greenOffset)
                .append(", blueOffset=").append(blueOffset)
                .append('}');
        StringOptimizer.recycleStringBuilder(str);
        return str.toString();
    }
}
