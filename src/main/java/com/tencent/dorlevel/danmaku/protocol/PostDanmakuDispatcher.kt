/*
 * Sends each post-danmaku response to the handler for its type, video or manga, together with the
 * posted content, the color and both callbacks.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.wns.protocols.comic_center.PostDanmuRspBody
import com.tencent.dorlevel.wns.protocols.comic_center.PostVideoDanmuRsp
import io.reactivex.functions.Consumer

/**
 * Content and color are fixed at construction, so each dispatcher serves one post and passes them
 * unchanged to whichever handler runs.
 */
internal class PostDanmakuDispatcher(private val content: String, private val color: String, private val onSuccess: (String, String, String) -> Unit, private val onError: (errorCode: Int, errorMsg: String?, content: String, color: String) -> Unit) : Consumer<JceStruct> {
    override fun accept(t: JceStruct) {
        // Any response type other than these two is ignored, so neither onSuccess nor onError
        // fires for it.
        when (t) {
            is PostVideoDanmuRsp -> BoodoDanmakuHandler.onPostVideoDanmakuResp(t, content, color, onSuccess, onError)
            is PostDanmuRspBody -> BoodoDanmakuHandler.onPostMangaDanmakuResp(t, content, color, onSuccess, onError)
        }
    }
}
