package com.tencent.dorlevel.danmaku.manager

import com.tencent.dorlevel.danmaku.model.DanmakuItem

/**
 * Formats one item as a single log line, with its content included unchanged.
 */
object DanmakuItemDescriber : (DanmakuItem) -> String {
    override fun invoke(danmaku: DanmakuItem): String {
        return "id=${danmaku.danmakuId}, ts=${danmaku.offsetTs}, content=${danmaku.content}"
    }
}
