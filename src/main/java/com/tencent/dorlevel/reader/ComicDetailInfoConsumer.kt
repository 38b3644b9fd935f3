/*
 * Unwraps a comic detail response and hands only its comic info to the callback's onSuccess.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp
import io.reactivex.functions.Consumer

/**
 * Passes the comic info of the response to the callback.
 */
class ComicDetailInfoConsumer(private val callback: ReaderCallback<SQueryComicDetailBodyComicInfo>) : Consumer<SQueryComicDetailRsp> {

    override fun accept(rsp: SQueryComicDetailRsp) {
        // No status or error field of the response is checked, so any response that reaches accept
        // is reported as success.
        callback.onSuccess(rsp.comicInfo)
    }
}
