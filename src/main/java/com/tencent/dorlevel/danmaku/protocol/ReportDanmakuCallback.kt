/*
 * Turns a danmaku report response into a callback: success is reported as (true, null), and
 * failure as false with a message only for code 204001.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SComplainDanmuRsp
import io.reactivex.functions.Consumer
import kotlin.text.isNullOrBlank

class ReportDanmakuCallback(private val callback: (Boolean, String?) -> Unit) : Consumer<SComplainDanmuRsp> {
    override fun accept(rsp: SComplainDanmuRsp) {
        LogUtil.i("BoodoDanmakuHandler", "[danmaku] report danmaku response: ret=${rsp.ret}, msg=${rsp.errMsg}")
        if (rsp.ret == 0) {
            callback.invoke(true, null)
        } else {
            callback.invoke(false,
                    if (rsp.ret == 204001) {
                        if (rsp.errMsg == null || rsp.errMsg.isNullOrBlank()) {
                            "今天举报的次数太多啦(*+﹏+*)~"
                        } else {
                            rsp.errMsg
                        }
                    } else {
                        null
                    })
        }
    }
}
