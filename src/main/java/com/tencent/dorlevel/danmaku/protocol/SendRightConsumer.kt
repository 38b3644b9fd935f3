/*
 * Copies the user's send permissions from a flag response into the shared BoodoDanmakuConfig. A
 * status of 1 allows plain danmaku, and a status_higher of 1 allows colored danmaku. Only ret 0
 * updates anything; otherwise the previous flags remain and the callback is skipped.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SGetUserDanmuFlagRsp
import io.reactivex.functions.Consumer

internal class SendRightConsumer(private val canSendColorDanmakuCallback: ((permission: Boolean) -> Unit)?) : Consumer<SGetUserDanmuFlagRsp> {
    override fun accept(rsp: SGetUserDanmuFlagRsp) {
        LogUtil.i("BoodoDanmakuHandler", "[danmaku] query danmaku send right response: " + "ret=${rsp.ret}, msg=${rsp.errmsg}, status=${rsp.status}, status_higher=${rsp.status_higher}")
        if (rsp.ret == 0) {
            BoodoDanmakuConfig.canSendDanmaku = rsp.status == 1
            BoodoDanmakuConfig.canSendColorDanmaku = rsp.status_higher == 1
            // The callback receives only the color permission, not the plain send permission.
            canSendColorDanmakuCallback?.invoke(rsp.status_higher == 1)
        }
    }
}
