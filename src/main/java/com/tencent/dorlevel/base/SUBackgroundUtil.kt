package com.tencent.dorlevel.base

import android.graphics.drawable.GradientDrawable

object SUBackgroundUtil {

    /**
     * Create rounded drawable
     *
     * @param radius       Corner radius ex:[100.0,100.0,100.0,100.0,100.0,100.0,100.0,100.0]
     * @param fillColor    Background color of drawable
     * @param strokeColor  Stroke color, Set to 0x00000000 if not required
     * @param strokeWidth  Stroke width, Set to 0 if not required
     * @return Rounded drawable
     */
    fun getRoundRectDrawable(
            radius: FloatArray,
            fillColor: Int = 0,
            strokeWidth: Int = 0,
            strokeColor: Int = 0): GradientDrawable {

        val drawable = GradientDrawable()
        // Radii come as x,y pairs per corner, so the array needs eight values.
        drawable.cornerRadii = radius
        drawable.setColor(fillColor)

        // A zero width skips setStroke, so strokeColor is then ignored; any other width, negative
        // included, sets a stroke.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }
}
