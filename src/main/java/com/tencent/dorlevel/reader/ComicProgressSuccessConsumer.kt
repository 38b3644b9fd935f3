/*
 * Receives the mapped read progress response and either forwards it to the callback or reports
 * that no data came back.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressRsp
import io.reactivex.functions.Consumer

internal class ComicProgressSuccessConsumer(private val callback: ReaderCallback<SQueryReadProgressRsp>) : Consumer<SQueryReadProgressRsp?> {
    override fun accept(rsp: SQueryReadProgressRsp?) {
        // A null body from the progress mapper becomes an error with NULL_DATA_ERROR_CODE, so the
        // callback never gets a null success.
        if (rsp != null) {
            callback.onSuccess(rsp)
        } else {
            callback.onError(ReadHelper.NULL_DATA_ERROR_CODE, "do not find comic info")
        }
    }
}
