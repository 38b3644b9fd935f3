package com.tencent.dorlevel.danmaku.source

/**
 * Result of IDanmakuDataSource.postDanmaku. Both calls hand back the posted text and colour so the
 * caller can show or restore it.
 */
interface IDanmakuPostCallback {
    fun onPostSuccess(danmakuId: String, content: String, frontColor: String)

    /** code is the server's ret (or the WNS error code, -1 for any other failure); msg may be null. */
    fun onPostError(code: Int, msg: String?, content: String, frontColor: String)
}
