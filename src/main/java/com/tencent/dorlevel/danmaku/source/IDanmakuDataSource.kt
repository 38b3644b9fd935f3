package com.tencent.dorlevel.danmaku.source

import com.tencent.dorlevel.danmaku.model.DanmakuItem2

/**
 * Where a danmaku manager reads and posts its danmaku (comic pages, videos...).
 */
interface IDanmakuDataSource {

    /** The kind of source; BoodoBaseDanmakuManager maps it to the editor's danmaku type. */
    val type: Int

    /** The target type sent when a danmaku of this source is complained about. */
    fun getComplainTargetType(): String

    fun queryDanmaku(req: DanmakuQueryReq, callback: IDanmakuQueryCallback)

    fun postDanmaku(req: DanmakuPostReq, callback: IDanmakuPostCallback)

    /** Deletes the danmaku danmakuId shown on item (the user's own, or one on the user's post). */
    fun deleteDanmaku(item: DanmakuItem2, danmakuId: String, callback: IDanmakuComplainCallback)
}
