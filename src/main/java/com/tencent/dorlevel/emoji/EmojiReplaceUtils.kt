/*
 * Finds bracketed tokens in text and covers each one with an image span whose image path comes
 * from EmojiDataMap. A token is a "[" followed by CJK ideographs, ASCII letters, digits or "/",
 * then a "]". replaceEmoji collects all matches first, then builds every span at once and returns
 * the result. replaceEmojiSync sets the spans that are already available, defers the rest to
 * ThreadManager2.fileHandler, and calls operate once that work is done. Both mutate the input in
 * place when it is already a SpannableString.
 */
package com.tencent.dorlevel.emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.richtextview.ImageSpanWrapper
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

object EmojiReplaceUtils {

    val TAG = "EmojiReplaceUtils"

    fun replaceEmoji(context: Context, content: CharSequence, size: Float, topOffset: Int = 0): SpannableString {
        // A SpannableString argument is changed and returned as is, not copied.
        val contentString = (content as? SpannableString) ?: SpannableString(content)
        val spans = ArrayList<EmojiData>()
        val matcher = match(content)
        while (matcher.find()) {
            EmojiData().apply {
                start = matcher.start()
                end = matcher.end()
                text = content.subSequence(start, end).toString()
                spans.add(this)
            }
        }
        if (spans.isNotEmpty()) {
            for (span: EmojiData in spans) {
                try {
                    // A token with no mapped image falls back to an empty path, and any exception
                    // for a token is only logged at debug level, leaving that token as plain text.
                    val imagePath = EmojiDataMap.getEmojiImagePath(span.text) ?: ""
                    val imageSpanWrapper = ImageSpanWrapper(span.start, span.end, size, context, imagePath, topOffset)
                    contentString.setSpan(imageSpanWrapper.createImageSpan(), span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (ex: Exception) {
                    LogUtil.debug(TAG, ex.message)
                }
            }
        }
        return contentString
    }

    fun replaceEmojiSync(context: Context, content: CharSequence, size: Float, topOffset: Int = 0, operate: (spannableString: Spanned) -> Unit) {
        val contentString = (content as? SpannableString) ?: SpannableString(content)
        val matcher = match(content)
        val pendingList = ArrayList<ImageSpanWrapper>()
        while (matcher.find()) {
            val imagePath = EmojiDataMap.getEmojiImagePath(matcher.group())
            // Unlike replaceEmoji, tokens with no mapped image are skipped before any wrapper is
            // built.
            if (imagePath != null) {
                val imageSpanWrapper = ImageSpanWrapper(matcher.start(), matcher.end(), size, context, imagePath, topOffset)
                val imageSpan = imageSpanWrapper.imgSpan
                if (imageSpan != null) {
                    contentString.setSpan(imageSpan, imageSpanWrapper.startPosition, imageSpanWrapper.endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Wrappers whose imgSpan is still null get another chance on the file handler.
                    pendingList.add(imageSpanWrapper)
                }
            }
        }

        // spans that are not ready yet are created on the file handler before the result is delivered
        if (pendingList.isNotEmpty()) {
            // On this branch operate runs on the file handler's thread, while the else branch
            // calls it synchronously on the caller's thread.
            ThreadManager2.fileHandler.post {
                for (pending: ImageSpanWrapper in pendingList) {
                    pending.createImageSpan()
                    val imageSpan = pending.imgSpan
                    if (imageSpan != null) {
                        contentString.setSpan(imageSpan, pending.startPosition, pending.endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // This runs once, after all pending wrappers are tried, and a span still null
                // after createImageSpan leaves its token as text.
                operate.invoke(contentString)
            }
        } else {
            operate.invoke(contentString)
        }
    }

    /**
     * A new Pattern is compiled on each call; for example, "hi[smile]" matches "[smile]" with
     * start 2 and end 9.
     */
    fun match(content: CharSequence): Matcher {
        return createPattern().matcher(content)
    }

    private fun createPattern(): Pattern {
        val sb = StringBuilder()
        sb.append("(").append(Pattern.quote("[")).append("[\\u4e00-\\u9fa5A-Za-z0-9/]+")
                .append(Pattern.quote("]")).append(")")
        return Pattern.compile(sb.toString())
    }

    /**
     * start and end follow Matcher offsets, so end is exclusive.
     */
    class EmojiData {
        var start: Int = 0
        var end: Int = 0
        var text: String = ""
    }

}
