/*
 * Delivers a successful comic detail response to the reader callback as its comic info.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp
import io.reactivex.functions.Consumer

internal class ComicDetailSuccessConsumer(private val callback: ReaderCallback<SQueryComicDetailBodyComicInfo>) : Consumer<SQueryComicDetailRsp> {

    override fun accept(rsp: SQueryComicDetailRsp) {
        // Only comicInfo is forwarded; every other field of the response is dropped at this point.
        val data = rsp.comicInfo
        callback.onSuccess(data)
    }
}
