/*
 * Passes the looked-up collect result to a ReaderCallback, turning a missing result into an error
 * instead of a success.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import io.reactivex.functions.Consumer

internal class CollectComicDisposable3(private val callback: ReaderCallback<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam>) : Consumer<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam?> {

    override fun accept(param: SBatchCollectComicRspParam?) {
        // The elvis branch runs only when param is null, because also returns the non-null param
        // itself.
        param?.also {
            callback.onSuccess(param)
        } ?: callback.onError(ReadHelper.NULL_DATA_ERROR_CODE, "data is null")
    }
}
