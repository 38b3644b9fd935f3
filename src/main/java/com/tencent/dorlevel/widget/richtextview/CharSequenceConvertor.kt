package com.tencent.dorlevel.widget.richtextview

import android.text.Spanned

/**
 * Turns a text into the styled text a RichTextView shows: at once, or later through operate.
 */
interface CharSequenceConvertor {
    fun convert(richText: CharSequence): Spanned

    fun convert(richText: CharSequence, operate: (Spanned) -> Unit)
}
