package com.tencent.dorlevel.emoji

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import com.tencent.dorlevel.thread.ThreadManager

/**
 * Replaces the emoji codes of a text by their images, sized to the text (see [EmojiReplaceUtils]).
 */
object EmojiSpanReplacer {
    fun replaceEmojiSpans(context: Context, content: CharSequence, size: Float, topOffset: Int = 0): SpannableString =
            EmojiReplaceUtils.replaceEmoji(context, content, size, topOffset)

    /**
     * Replaces the emoji codes on a background thread and hands the result to operate there (the
     * caller moves it to its own thread).
     */
    fun replaceEmojiAsync(context: Context, content: CharSequence, size: Float, topOffset: Int = 0,
                          operate: (Spanned) -> Unit) {
        ThreadManager.Schedulers.BACKGROUND_EXECUTOR.execute {
            operate(replaceEmojiSpans(context, content, size, topOffset))
        }
    }
}
