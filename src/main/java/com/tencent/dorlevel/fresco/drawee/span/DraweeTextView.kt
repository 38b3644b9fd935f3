package com.tencent.dorlevel.fresco.drawee.span

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text may hold [DraweeSpan]s: their images load while the view is in a window
 * (attached there, detached when the view leaves it or its text changes).
 */
open class DraweeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isInWindow = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Called by TextView's constructor too, before this class is set up: then nothing is attached.
        detachSpans()
        super.setText(text, type)
        if (isInWindow) {
            attachSpans()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isInWindow = true
        attachSpans()
    }

    override fun onDetachedFromWindow() {
        isInWindow = false
        detachSpans()
        super.onDetachedFromWindow()
    }

    private fun spans(): Array<out DraweeSpan> {
        val current = text as? Spanned ?: return emptyArray()
        return current.getSpans(0, current.length, DraweeSpan::class.java)
    }

    private fun attachSpans() {
        spans().forEach { it.onAttach(this) }
    }

    private fun detachSpans() {
        spans().forEach { it.onDetach() }
    }
}
