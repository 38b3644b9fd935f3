/*
 * Covers a range of a spannable builder with a drawable resource, drawn at the given size and
 * aligned to the bottom of the text line.
 */
package com.tencent.dorlevel.im.model.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import com.tencent.dorlevel.BaseApplicationLike

object SpannaleStringUtils {
    fun setImageSpan(builder: SpannableStringBuilder, startIndex: Int, endIndex: Int, resId: Int, w: Int, h: Int) {
        val application = BaseApplicationLike.getBaseApplication().application
        val drawable = application.resources.getDrawable(resId)
        drawable.setBounds(0, 0, w, h)
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
        // Exclusive at both ends, so text inserted at either edge of the range is not covered by
        // the image.
        builder.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
