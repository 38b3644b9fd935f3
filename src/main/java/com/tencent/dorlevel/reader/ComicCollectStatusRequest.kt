/*
 * Fills a service message builder for a collect-status query. Invoking it sets the command path
 * and wraps the given element list in the request packet.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusReq
import com.tencent.wns.ToServiceMsg

class ComicCollectStatusRequest(private val list: ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusReqElement>) : Function1<ToServiceMsg.Builder<GetComicCollectStatusReq>, Unit> {

	override fun invoke(p1: ToServiceMsg.Builder<GetComicCollectStatusReq>) {
		p1.setCmd("comic_new_collect_mt_svr/GetCollectStatus")
		p1.setRequestPacket(GetComicCollectStatusReq(list))
	}

}
