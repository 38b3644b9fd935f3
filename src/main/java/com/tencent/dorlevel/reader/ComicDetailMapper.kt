/*
 * Unwraps a comic detail service response so the stream carries only its body; the result may be
 * null when the message holds no data.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

/**
 * 漫画详情rsp映射bean
 * */
internal object ComicDetailMapper : Function<FromServiceMsg<SQueryComicDetailRsp>, SQueryComicDetailRsp?> {
    override fun apply(it: FromServiceMsg<SQueryComicDetailRsp>): SQueryComicDetailRsp? {
        return it.data
    }
}
