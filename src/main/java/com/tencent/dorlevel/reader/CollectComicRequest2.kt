/*
 * Fills a request builder for the batch collect call, setting the command name and a packet built
 * from the given parameter list.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReq
import com.tencent.wns.ToServiceMsg
import java.util.ArrayList

internal class CollectComicRequest2(private val arrayList: ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReqParam>) : (ToServiceMsg.Builder<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReq>) -> Unit {

    /**
     * Invoked as a function with the builder, so it only sets fields and returns nothing.
     */
    override fun invoke(builder: ToServiceMsg.Builder<SBatchCollectComicReq>) {
        builder.setCmd("comic_new_collect_mt_svr/CollectComic")
        // Every entry in the list goes into a single batch request.
        builder.setRequestPacket(SBatchCollectComicReq(arrayList))
    }
}
