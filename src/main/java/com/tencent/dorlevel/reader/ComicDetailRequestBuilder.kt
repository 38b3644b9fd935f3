/*
 * Fills in a WNS request builder for the comic detail query by setting the service command and
 * packing the four constructor values into one request packet.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailReq
import com.tencent.wns.ToServiceMsg

/**
 * 构造WNS通路所要的req
 * */
internal class ComicDetailRequestBuilder(
        private val comicId: String,
        private val detailMode: Int,
        private val pageInfo:SQueryComicDetailBodyPageInfo,
        private val requestAdStrategy: Boolean
):(ToServiceMsg.Builder<SQueryComicDetailReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SQueryComicDetailReq>) {
        // The command string names the server operation, so it has to stay paired with the detail
        // request and response types.
        builder.setCmd("comic_basic_operate_mt_svr/QueryComicDetail")
        // Arguments go in the request constructor's order: comicId, detailMode, pageInfo,
        // requestAdStrategy.
        builder.setRequestPacket(SQueryComicDetailReq(comicId, detailMode, pageInfo, requestAdStrategy))
    }
}
