/*
 * Builds one comment line piece by piece in a private SpannableStringBuilder, spanning each
 * appended piece over its own range. Coloured or clickable text, label icons and emoji-converted
 * rich text can be appended. Appends only change the builder, so buildText must run before they
 * are shown. Clickable pieces share the Clickable span and switch the movement method to
 * LinkTouchMovementMethod.
 */
package com.tencent.dorlevel.widget.richtextview

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.SpanUtils
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.R

class FollowCommentRichTextView : RichTextView {
    companion object

    /**
     * Collects every appended piece until buildText or clearText sets it as the text.
     */
    private var spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder("")

    override fun getCharSequenceConvertor(): EmojiSequenceConvertor =
        EmojiSequenceConvertor(getConvertSize(), context)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrSet: AttributeSet) : super(context, attrSet)

    /**
     * With a listener, color is read as a colour resource id by Clickable; without one, SpanUtils
     * sets a colour span. Example: builder "ab" plus "xyz" gives span 2 to 5; an empty builder
     * gives 0 to the content length.
     */
    fun appendColorTxt(content: String, color: Int, isBold: Boolean = false, clickListener: AvoidRepeatClickListener? = null) {
        val start: Int
        var end: Int

        if (spannableStringBuilder.isNotEmpty()) {
            start = spannableStringBuilder.length
            end = spannableStringBuilder.length + content.length
        } else {
            start = 0
            end = content.length
        }

        spannableStringBuilder.append(content)

        if (clickListener != null) {
            spannableStringBuilder.setSpan(Clickable(color, isBold, clickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            movementMethod = LinkTouchMovementMethod.getInstance()
        } else {
            SpanUtils.setColorSpan(spannableStringBuilder, start, end, color)
        }
    }

    /**
     * Appends the seven-character "[/icon]" placeholder under an image span sized by the label
     * dimensions. Type 1 picks the author icon, any other value the official one. Example: length
     * 4 gives span 4 to 11.
     */
    fun appendImg(type: Int) {
        val start: Int
        var end: Int

        // placeholder text that the label image span is drawn over
        if (spannableStringBuilder.isNotEmpty()) {
            start = spannableStringBuilder.length
            end = spannableStringBuilder.length + "[/icon]".length
        } else {
            start = 0
            end = "[/icon]".length
        }

        val icon = if (type == 1) R.drawable.icon_comment_author else R.drawable.icon_comment_official

        spannableStringBuilder.append("[/icon]")

        SpanUtils.setImageSpan(spannableStringBuilder, start, end, icon, context.resources.getDimensionPixelSize(R.dimen.user_label_width), context.resources.getDimensionPixelSize(R.dimen.user_label_height), 2)
    }

    /**
     * Refreshes the convertor size first so each append uses the current size; the converted
     * result is appended.
     */
    override fun appendRichText(richText: CharSequence) {
        (charSequenceLoader as? EmojiSequenceConvertor)?.size = getConvertSize()
        spannableStringBuilder.append(charSequenceLoader.convert(richText))
    }

    /**
     * Spans the last richText.length characters in the reply tip colour. Example: length 10 after
     * the append and richText "abc" gives 7 to 10; a negative start clamps to 0.
     */
    fun appendRichText(richText: CharSequence, isBold: Boolean = false, clickListener: AvoidRepeatClickListener) {
        appendRichText(richText)

        val start: Int
        val end: Int

        if (spannableStringBuilder.isNotEmpty()) {
            val t = spannableStringBuilder.length - richText.length
            start = if (t < 0) {
                0
            } else {
                spannableStringBuilder.length - richText.length
            }
            end = spannableStringBuilder.length
        } else {
            start = 0
            end = richText.length
        }

        spannableStringBuilder.setSpan(Clickable(R.color.comment_reply_tip_color, isBold, clickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkTouchMovementMethod.getInstance()
    }

    /**
     * Publishes the builder as the text and logs how long the assignment took.
     */
    fun buildText() {
        val time = SystemClock.elapsedRealtime()
        text = spannableStringBuilder
        LogUtil.debug("FollowCommentRichTextView", "const time ${SystemClock.elapsedRealtime() - time}")
    }

    /**
     * The trailing empty append refreshes the convertor size.
     */
    fun clearText() {
        spannableStringBuilder.clear()
        text = spannableStringBuilder
        appendRichText("")
    }

    /**
     * Draws with the colour resource id, no underline and optional bold; clicks go to mListener.
     */
    private inner class Clickable(private val color: Int, private val isBold: Boolean = false, private val mListener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {

        override fun onClick(v: View) {
            mListener.onClick(v)
            val t = v as? TextView

            // Transparent highlight hides the tap highlight on the clicked span.
            t?.setHighlightColor(ActivityCompat.getColor(context, android.R.color.transparent))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ActivityCompat.getColor(context, color)

            ds.isUnderlineText = false
            if (isBold) ds.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
