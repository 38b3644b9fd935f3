/*
 * Unwraps a collect-status reply so the next mapping step receives only the
 * GetComicCollectStatusRsp in its data field.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object GetComicCollectStatusDisposable1 : Function<FromServiceMsg<GetComicCollectStatusRsp>, GetComicCollectStatusRsp> {
    override fun apply(it: FromServiceMsg<GetComicCollectStatusRsp>): GetComicCollectStatusRsp {
        // Returns the payload unchanged, without checking the reply.
        return it.data
    }
}
