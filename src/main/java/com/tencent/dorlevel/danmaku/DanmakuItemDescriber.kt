package com.tencent.dorlevel.danmaku

import com.tencent.nijigen.danmaku.data.DanmakuItem

/**
 * Renders an item's id, offset timestamp and content as one line of text.
 */
internal object DanmakuItemDescriber : (DanmakuItem) -> String {
    override fun invoke(item: DanmakuItem): String {
        return "id=${item.danmakuId}, ts=${item.offsetTs}, content=${item.content}"
    }
}
