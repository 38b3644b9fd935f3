/*
 * Picks out one comic's result from a batch collect response by matching its comicId against the
 * id given at construction.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import io.reactivex.functions.Function

internal class CollectComicDisposable2(private val comicId: String) : Function<SBatchCollectComicRsp, com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam?> {

    override fun apply(it: SBatchCollectComicRsp): SBatchCollectComicRspParam? {
        // Yields null when no entry matches, and only the first entry when several share the id.
        return it.rsps.firstOrNull { it.comicId == comicId }
    }
}
