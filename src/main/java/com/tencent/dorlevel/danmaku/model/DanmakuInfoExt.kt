package com.tencent.dorlevel.danmaku.model

/**
 * Adds the danmaku of another page of the same query that this page does not hold yet (by id).
 */
fun DanmakuInfo.merge(other: DanmakuInfo) {
    val ids = danmakus.mapTo(HashSet()) { it.danmakuId }
    other.danmakus.filterTo(danmakus) { it.danmakuId !in ids }
}
