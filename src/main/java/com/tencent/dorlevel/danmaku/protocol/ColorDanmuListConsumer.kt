/*
 * Turns a color-list response into a plain list of color strings and passes it to the callback,
 * but only when ret is 0. Any other ret is logged and dropped without calling the callback.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SGetBoodoDanmuColorListRsp
import io.reactivex.functions.Consumer

internal class ColorDanmuListConsumer(private val callback: ((List<String>) -> Unit)) : Consumer<SGetBoodoDanmuColorListRsp> {
    override fun accept(rsp: SGetBoodoDanmuColorListRsp) {
        LogUtil.i("BoodoDanmakuHandler", "[danmaku_color_list] query danmaku color response: " + "ret=${rsp.ret}, msg=${rsp.errmsg}, colorList=${rsp.colorList}")
        if (rsp.ret == 0) {
            callback.invoke(mutableListOf<String>().apply {
                // A null colorList still calls the callback, with an empty list.
                rsp.colorList?.forEach {
                    add(it.color)
                }
            })
        }
    }
}
