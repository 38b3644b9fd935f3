/*
 * Extracts the body from a read progress service response; the value may be null, and the progress
 * success consumer handles that case.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

/**
 * 漫画阅读进度rsp映射bean
 * */
internal object ComicProgressMapper : Function<FromServiceMsg<SQueryReadProgressRsp>, SQueryReadProgressRsp?> {
    override fun apply(it: FromServiceMsg<SQueryReadProgressRsp>): SQueryReadProgressRsp? {
        return it.data
    }
}
