package com.tencent.dorlevel.danmaku.model

/**
 * One page of danmaku from the server: the danmaku, where the next page starts (nextTs, a
 * server offset; 0 when paging is not by time) and, for comics, how many danmaku there are in all.
 */
class DanmakuInfo(
        val nextTs: Long,
        val danmakus: MutableList<DanmakuItem>,
        val totalCount: Int = 0
) {

    /** Rough memory held by the page, for the caches' size limit. */
    fun memorySize(): Int = danmakus.sumOf { it.memorySize() }
}
