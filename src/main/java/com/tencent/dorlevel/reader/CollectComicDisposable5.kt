/*
 * Unwraps a batch collect reply so the next mapping step receives only the SBatchCollectComicRsp
 * in its data field.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object CollectComicDisposable5 : Function<FromServiceMsg<SBatchCollectComicRsp>, SBatchCollectComicRsp> {
    override fun apply(it: FromServiceMsg<SBatchCollectComicRsp>): SBatchCollectComicRsp {
        // Returns the payload as is, with no check on the reply.
        return it.data
    }
}
