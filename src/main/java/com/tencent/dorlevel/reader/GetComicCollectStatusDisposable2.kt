/*
 * Picks the status element for one comic from a collect-status response by comparing each
 * element's id with the given id.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRsp
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import io.reactivex.functions.Function

internal class GetComicCollectStatusDisposable2(private val id: String) : Function<GetComicCollectStatusRsp, GetComicCollectStatusRspElement?> {

    override fun apply(it: GetComicCollectStatusRsp): GetComicCollectStatusRspElement? {
        // Gives null when no element matches, and the first one when several do.
        return it.list.firstOrNull { it.id == id }
    }
}
