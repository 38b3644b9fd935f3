/*
 * Text view that runs its rich text through a replaceable converter before showing it; by default
 * the converter turns emoji into image spans sized to the view's text size.
 */
package com.tencent.dorlevel.widget.richtextview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import kotlin.properties.Delegates

open class RichTextView : TextView {

    /**
     * Assigned in each constructor; reading it before assignment throws IllegalStateException.
     */
    var charSequenceLoader: CharSequenceConvertor by Delegates.notNull()

    constructor(context: Context?, attrSet: AttributeSet) : super(context, attrSet) {
        charSequenceLoader = getCharSequenceConvertor()
    }

    constructor(context: Context?) : super(context) {
        charSequenceLoader = getCharSequenceConvertor()
    }

    protected open fun getCharSequenceConvertor(): CharSequenceConvertor = EmojiSequenceConvertor(getConvertSize(), context)

    /**
     * Updates the emoji converter's size first so text size changes made after construction apply,
     * then uses post so setText runs on the view's message queue.
     */
    fun setRichText(richText: CharSequence) {
        (charSequenceLoader as? EmojiSequenceConvertor)?.let {
            it.size = getConvertSize()
        }

        charSequenceLoader.convert(richText) {
            post {
                setText(it)
            }
        }
    }

    /**
     * Same steps as setRichText, but appends the converted text after the current content.
     */
    open fun appendRichText(richText: CharSequence) {
        (charSequenceLoader as? EmojiSequenceConvertor)?.let {
            it.size = getConvertSize()
        }

        charSequenceLoader.convert(richText) {
            post {
                append(it)
            }
        }
    }

    open fun getConvertSize(): Float = textSize
}
