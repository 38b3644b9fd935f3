/*
 * Attaches image or foreground-colour spans to a range of a SpannableStringBuilder, resolving
 * drawable and colour resource IDs through the application's Resources. Both methods use
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range is not covered by the
 * span.
 */
package com.tencent.dorlevel.im.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.qqlive.utils.CenterImageSpan as CenterAlignImageSpan

object SpannaleStringUtils {
    /**
     * Value 2 makes setImageSpan use CenterAlignImageSpan; any other value goes straight to
     * ImageSpan as its vertical alignment.
     */
    const val ALIGN_CENTER = 2 //居中对齐

    /**
     * spanable style
     *
     * @param start
     * @param end
     * @param resId
     * @param resWidth
     * @param resHeight
     * @param imageType DynamicDrawableSpan.ALIGN_BOTTOM、DynamicDrawableSpan.ALIGN_BASELINE 或 ALIGN_CENTER
     */
    fun setImageSpan(builder: SpannableStringBuilder, start: Int, end: Int, resId: Int, resWidth: Int,
                     resHeight: Int, imageType: Int = DynamicDrawableSpan.ALIGN_BOTTOM) {

        val ctx = BaseApplicationLike.getBaseApplication().application
        val drawable = ctx.resources.getDrawable(resId)
        // Bounds fix the drawn size in pixels, so 40 and 40 draw a 40x40 image whatever the
        // resource's own size.
        drawable.setBounds(0, 0, resWidth, resHeight)
        var imageSpan: ImageSpan
        if (imageType == ALIGN_CENTER) {
            imageSpan = CenterAlignImageSpan(drawable, imageType)
        } else {
            imageSpan = ImageSpan(drawable, imageType)
        }
        builder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * spanable style
     *
     * @param builder
     * @param start
     * @param end
     * @param color
     */
    fun setColorTxtSpan(builder: SpannableStringBuilder, start: Int, end: Int, color: Int) {
        val ctx = BaseApplicationLike.gApplicationLike.application
        // color is a colour resource ID, not an ARGB value, and is resolved here to the actual
        // colour.
        val colorValue = ctx.resources.getColor(color)
        val colorSpan = ForegroundColorSpan(colorValue)
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
