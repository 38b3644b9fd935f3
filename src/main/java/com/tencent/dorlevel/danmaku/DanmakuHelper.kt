/*
 * Turns danmaku text into displayable text by replacing emoji sequences with spans at the given
 * text size. Text with no emoji sequence comes back unchanged. Text made only of bracketed tokens
 * also gets an upward offset so the images sit centred. The config overload takes its context from
 * AppContextHolder.
 */
package com.tencent.dorlevel.danmaku

import android.content.Context
import android.graphics.Paint
import com.tencent.dorlevel.AppContextHolder
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.emoji.EmojiDataMap
import com.tencent.dorlevel.emoji.EmojiSpanReplacer

/**
 * 弹幕处理
 */
object DanmakuHelper {

    /**
     * 弹幕转换
     */
    fun transform(danmaku: String, config: BoodoDanmakuConfig): CharSequence {
        return transform(AppContextHolder.context, danmaku, config.textSize)
    }

    fun transform(context: Context, danmaku: String, textSize: Float): CharSequence {
        return if (EmojiDataMap.containsEmojiSequence(danmaku)) {
            EmojiSpanReplacer.replaceEmojiSpans(context, danmaku, textSize, if (checkIfOnlyEmoji(danmaku)) getTopOffsetByTextSize(textSize) else 0)
        } else {
            danmaku
        }
    }

    /**
     * 纯表情消息时计算Y轴偏移使其能够居中显示，默认算法是以text作为垂直居中
     */
    private fun getTopOffsetByTextSize(size: Float): Int {
        val paint = Paint()
        paint.textSize = size
        val fontMetricsI = paint.fontMetrics
        // The offset is minus half the descent: a descent of 6.4 gives -3.2, which truncates to
        // -3. A descent of zero or less gives 0.
        val halfDecent = fontMetricsI.descent / 2
        if (halfDecent > 0) return -halfDecent.toInt()
        return 0
    }

    private fun checkIfOnlyEmoji(content: String): Boolean {
        // Every ']' must be followed directly by '[', so "[a]x[b]" fails, and an empty pair "[]"
        // anywhere also fails.
        if (content.length > 2 && content.startsWith('[') && content.endsWith(']')) {
            val length = content.length - 1
            for (i in 0 until length) {
                val current = content[i]
                val next = content[i + 1]
                if (current == ']' && next != '[') {
                    return false
                }
                if (current == '[' && next == ']') {
                    return false
                }
            }
            return true
        }

        return false
    }
}
