package com.tencent.dorlevel.danmaku.editor

/**
 * What a danmaku editor tells the danmaku manager: the content to send, or that editing was
 * cancelled. canSendDanmaku is asked first and may refuse (blank, too long, too frequent).
 */
interface IDanmakuEditCallback {
    fun onDanmakuSendClick(content: String)

    /** The content with the colour the editor chose (null: the config's colour). */
    fun onDanmakuSendClick(content: String, frontColor: String?) = onDanmakuSendClick(content)

    fun onDanmakuCancel()

    fun canSendDanmaku(content: String): Boolean
}
