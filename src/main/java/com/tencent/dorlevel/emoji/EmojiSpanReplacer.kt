package com.tencent.dorlevel.emoji

import android.content.Context
import android.text.SpannableString

/**
 * Replaces the emoji codes of a text by their images, sized to the text (see [EmojiReplaceUtils]).
 */
object EmojiSpanReplacer {
    fun replaceEmojiSpans(context: Context, content: CharSequence, size: Float, topOffset: Int = 0): SpannableString =
            EmojiReplaceUtils.replaceEmoji(context, content, size, topOffset)
}
