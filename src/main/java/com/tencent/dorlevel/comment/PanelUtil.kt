/*
 * Fills a panel's item list from EmojiDataMap, using map 0 for kaomoji, 1 for boodomoji and 2 for
 * qqmoji, the same numbers the runtimes use as tab types.
 */
package com.tencent.dorlevel.comment

import android.content.Context
import com.tencent.dorlevel.emoji.EmojiDataMap
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonPanelData

object PanelUtil {

    /**
     * Appends without clearing, in the map's iteration order; each value is passed as the second
     * argument and its key as the third.
     */
    fun fitKaomojiData(mContext: Context, kaomojiData: MutableList<EmoticonPanelData>) {
        for ((key, value) in EmojiDataMap.getEmojiMap(0))
        kaomojiData.add(DorlevelEmoticonPanelData(mContext, value, key))
    }

    fun fitQQmojiData(mContext: Context, emojiData: MutableList<EmoticonPanelData>) {
        for ((key, value) in EmojiDataMap.getEmojiMap(2))
            emojiData.add(DorlevelEmoticonPanelData(mContext, value, key))
    }

    fun fitBoodomojiData(mContext: Context, boodomoji:MutableList<EmoticonPanelData>) {
        for ((key, value) in EmojiDataMap.getEmojiMap(1))
            boodomoji.add(DorlevelEmoticonPanelData(mContext, value, key))
    }
}
