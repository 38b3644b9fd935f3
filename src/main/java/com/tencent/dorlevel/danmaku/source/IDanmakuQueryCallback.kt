/*
 * Receives query pages as they arrive; onQueryCompleted has an empty default body, so implementers
 * may leave it out.
 */
package com.tencent.dorlevel.danmaku.source

import com.tencent.dorlevel.danmaku.model.DanmakuInfo

interface IDanmakuQueryCallback {
    fun onQuerySuccess(isNew: Boolean, danmakuInfo: DanmakuInfo)
    fun onQueryCompleted() {}
}
