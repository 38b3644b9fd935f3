/*
 * Picks out the result for one manga from a batch collect response, matching each entry's comicId
 * to the manga's id.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import io.reactivex.functions.Function

internal class CollectComicDisposable6(private val mangaInfo: BaseMangaInfo) : Function<SBatchCollectComicRsp, com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam?> {

    override fun apply(it: SBatchCollectComicRsp): SBatchCollectComicRspParam? {
        // The id is read at each call, so the current mangaInfo value is used; null means no
        // match, and the first match wins.
        return it.rsps.firstOrNull { it.comicId == mangaInfo.id }
    }
}
