package com.tencent.dorlevel.im.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.dorlevel.emoji.EmojiReplaceUtils

/**
 * The text of a chat message bubble: setRichText shows the message with its emoji codes drawn as
 * emoji images at the text's size.
 */
class ChatRichTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatTextView(context, attrs, defStyleAttr) {

    fun setRichText(content: String?) {
        text = EmojiReplaceUtils.replaceEmoji(context, content ?: "", textSize)
    }
}
