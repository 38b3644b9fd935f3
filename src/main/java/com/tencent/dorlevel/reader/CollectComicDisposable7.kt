/*
 * Passes the looked-up collect result to a ReaderCallback, reporting a null result as an error
 * rather than a success.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import io.reactivex.functions.Consumer

internal class CollectComicDisposable7(private val callback: ReaderCallback<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam>) : Consumer<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam?> {

    override fun accept(param: SBatchCollectComicRspParam?) {
        // also returns param, so the elvis call to onError runs only when param is null.
        param?.also {
            callback.onSuccess(param)
        } ?: callback.onError(ReadHelper.NULL_DATA_ERROR_CODE, "data is null")
    }
}
