package com.tencent.dorlevel.widget.richtextview

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tencent.dorlevel.R
import com.tencent.dorlevel.widget.AvoidRepeatClickListener

/**
 * The comment block under a post: rows are added with setRichText / setIcon / appendContent between
 * clear() and finish(); nothing shows until finish() sets the built text. Colours are colour resource ids;
 * a part with a listener is clickable.
 */
class FollowCommentRichTextViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val builder = SpannableStringBuilder()

    fun clear() {
        builder.clear()
        text = builder
    }

    fun setRichText(content: CharSequence, color: Int, isBold: Boolean = false, clickListener: AvoidRepeatClickListener? = null) {
        append(content, color, isBold, clickListener)
    }

    /** The user's label: 1 the author icon, any other value the official one. */
    fun setIcon(type: Int) {
        val start = builder.length
        builder.append(ICON_PLACEHOLDER)
        val icon = ContextCompat.getDrawable(context, if (type == 1) R.drawable.icon_comment_author else R.drawable.icon_comment_official)
                ?: return
        icon.setBounds(0, 0, resources.getDimensionPixelSize(R.dimen.user_label_width),
                resources.getDimensionPixelSize(R.dimen.user_label_height))
        builder.setSpan(ImageSpan(icon), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun appendContent(content: CharSequence, isBold: Boolean = false, clickListener: AvoidRepeatClickListener? = null) {
        append(content, R.color.comment_reply_tip_color, isBold, clickListener)
    }

    fun finish() {
        text = builder
    }

    private fun append(content: CharSequence, color: Int, isBold: Boolean, clickListener: AvoidRepeatClickListener?) {
        val start = builder.length
        builder.append(content)
        val end = builder.length
        if (clickListener != null) {
            builder.setSpan(Clickable(color, isBold, clickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private inner class Clickable(private val color: Int, private val isBold: Boolean, private val listener: View.OnClickListener) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
            highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, color)
            ds.isUnderlineText = false
            if (isBold) ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    companion object {
        private const val ICON_PLACEHOLDER = "[/icon]"
    }
}
