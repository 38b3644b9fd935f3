/*
 * Prepares the WNS read progress request by setting the service command and building the packet
 * from the comic id and the list of read sections.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionReaded
import com.tencent.wns.ToServiceMsg
import java.util.ArrayList

/**
 * 构造WNS通路所要的req
 * */
internal class ComicProgressRequestBuilder(private val comicId: String,
                                           private val readedIds: ArrayList<SSectionReaded>?) : (ToServiceMsg.Builder<SQueryReadProgressReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SQueryReadProgressReq>) {
        builder.setCmd("comic_basic_operate_mt_svr/QueryReadProgress")
        // readedIds may be null and goes into the request unchanged.
        builder.setRequestPacket(SQueryReadProgressReq(comicId, readedIds))
    }
}
