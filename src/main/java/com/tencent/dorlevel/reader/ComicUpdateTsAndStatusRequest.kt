/*
 * Fills a service message builder to ask for one comic's update timestamp and status. It sets the
 * command path and a packet that holds only the comic id.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_reader.SGetComicUpdateTsAndStatusReq
import com.tencent.wns.ToServiceMsg

class ComicUpdateTsAndStatusRequest(private val comicId: String) : Function1<ToServiceMsg.Builder<SGetComicUpdateTsAndStatusReq>, Unit> {
	override fun invoke(p1: ToServiceMsg.Builder<SGetComicUpdateTsAndStatusReq>) {
		p1.setCmd("comic_reader_mt_svr/GetComicUpdateTsAndStatus")
		p1.setRequestPacket(SGetComicUpdateTsAndStatusReq(comicId))
	}

}
