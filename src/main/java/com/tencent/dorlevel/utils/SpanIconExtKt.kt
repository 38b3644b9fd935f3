package com.tencent.dorlevel.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tencent.dorlevel.AppHolder

/**
 * Puts the drawable [resId], drawn [width] x [height], over [start, end) of [builder] (the
 * placeholder text there is replaced on screen). Nothing happens if the drawable cannot be loaded.
 * (SpanUtils itself has landed; this is its extension.)
 */
fun SpanUtils.appendIcon(builder: SpannableStringBuilder, start: Int, end: Int, @DrawableRes resId: Int, width: Int, height: Int) {
    val drawable = ContextCompat.getDrawable(AppHolder.AppContextHolder.application, resId) ?: return
    drawable.setBounds(0, 0, width, height)
    builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
