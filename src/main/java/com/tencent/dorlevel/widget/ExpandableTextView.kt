package com.tencent.dorlevel.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view; written from its callers, which use only its click span ([ClickSpan]: a tappable part of a text,
 * drawn in its colour without an underline; ShortcutPermissionDialog's link).
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    abstract class ClickSpan(private val color: Int) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}
