/*
 * Unwraps a chapter purchase-info service response so the stream carries only its body, which can
 * be null when the message holds no data.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

/**
 * 章节购买信息rsp映射bean
 * */
internal object SectionBuyInfoMapper : Function<FromServiceMsg<SQueryComicSectionBuyInfoRsp>, SQueryComicSectionBuyInfoRsp?> {
    override fun apply(it: FromServiceMsg<SQueryComicSectionBuyInfoRsp>): SQueryComicSectionBuyInfoRsp? {
        return it.data
    }
}
