package com.tencent.dorlevel.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tencent.dorlevel.AppHolder

object SpanUtils {

    /**
     * Makes the range of [span] in [builder] clickable, drawn in its colour without underline, and
     * lets [textView] pass the clicks on to [listener].
     */
    fun setClickableSpan(textView: TextView, builder: SpannableStringBuilder, span: ColorRangeSpan, listener: View.OnClickListener) {
        val color = ContextCompat.getColor(textView.context, span.colorRes)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Colours [start, end) of [builder] with the colour resource [color]. */
    fun setColorSpan(builder: SpannableStringBuilder, start: Int, end: Int, @ColorRes color: Int) {
        val colorValue = ContextCompat.getColor(AppHolder.AppContextHolder.application, color)
        builder.setSpan(ForegroundColorSpan(colorValue), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Puts the drawable [resId], [width] x [height], over [start, end), aligned by [align] (ImageSpan's: 2 centres it). */
    fun setImageSpan(builder: SpannableStringBuilder, start: Int, end: Int, @DrawableRes resId: Int, width: Int, height: Int, align: Int) {
        val drawable = ContextCompat.getDrawable(AppHolder.AppContextHolder.application, resId) ?: return
        drawable.setBounds(0, 0, width, height)
        builder.setSpan(ImageSpan(drawable, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
