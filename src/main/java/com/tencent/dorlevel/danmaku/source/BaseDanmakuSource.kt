package com.tencent.dorlevel.danmaku.source

import com.tencent.dorlevel.danmaku.model.DanmakuItem2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.WnsRequestSender

/**
 * Base of the WNS-backed danmaku sources: they send their requests with sendWnsRequest.
 */
abstract class BaseDanmakuSource : WnsRequestSender(), IDanmakuDataSource {

    override val type: Int = 0

    /**
     * The app has the delete request (wns.protocols.comic_center.DelDanmuReq) but not the command it
     * is sent with, so nothing is sent: the delete is answered as failed and the danmaku stays.
     */
    override fun deleteDanmaku(item: DanmakuItem2, danmakuId: String, callback: IDanmakuComplainCallback) {
        LogUtil.e("BaseDanmakuSource", "deleteDanmaku: no delete command known, danmakuId=$danmakuId not deleted")
        callback.onResponse(false, null)
    }
}
