/*
 * Passes the found status element to a ReaderCallback, reporting a null element as
 * NULL_DATA_ERROR_CODE.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import io.reactivex.functions.Consumer

internal class GetComicCollectStatusDisposable3(private val callback: ReaderCallback<GetComicCollectStatusRspElement>) : Consumer<GetComicCollectStatusRspElement?> {

    override fun accept(element: GetComicCollectStatusRspElement?) {
        // also returns the element, so the elvis branch calling onError runs only when it is null.
        element?.also {
            callback.onSuccess(element)
        } ?: callback.onError(ReadHelper.NULL_DATA_ERROR_CODE, "data is null")
    }
}
