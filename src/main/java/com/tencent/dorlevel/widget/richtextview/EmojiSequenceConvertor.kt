/*
 * Wraps the emoji span replacer as a CharSequenceConvertor, passing the stored context and mutable
 * size on each call, returning the result directly or through a callback.
 */
package com.tencent.dorlevel.widget.richtextview

import android.content.Context
import android.text.Spanned
import com.tencent.dorlevel.emoji.EmojiSpanReplacer

/**
 * 转换包含Emoji的CharSequence
 */
class EmojiSequenceConvertor(var size: Float,val context:Context) : CharSequenceConvertor {
    override fun convert(richText: CharSequence): Spanned = EmojiSpanReplacer.replaceEmojiSpans(context,richText,size) as Spanned

    override fun convert(richText: CharSequence, operate: (Spanned) -> Unit) {
        EmojiSpanReplacer.replaceEmojiAsync(context,richText,size,operate = operate)
    }
}
