package com.tencent.dorlevel.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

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
}
