package com.tencent.dorlevel.widget.richtextview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.dorlevel.widget.AvoidRepeatClickListener

/**
 * The comment block under a post: it holds a [FollowCommentRichTextView] and hands it each row's parts,
 * added between clear() and finish(); nothing shows until finish(). Colours are colour resource ids; a part
 * with a listener is clickable.
 */
class FollowCommentRichTextViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = FollowCommentRichTextView(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun clear() = textView.clearText()

    fun setRichText(content: CharSequence, color: Int, isBold: Boolean = false, clickListener: AvoidRepeatClickListener? = null) =
        textView.appendColorTxt(content.toString(), color, isBold, clickListener)

    /** The user's label: 1 the author icon, any other value the official one. */
    fun setIcon(type: Int) = textView.appendImg(type)

    fun appendContent(content: CharSequence, isBold: Boolean = false, clickListener: AvoidRepeatClickListener? = null) {
        if (clickListener != null) textView.appendRichText(content, isBold, clickListener) else textView.appendRichText(content)
    }

    fun finish() = textView.buildText()
}
