/*
 * Fills a service message builder for a section pay-info query. It sets the command path and a
 * packet of comic id, page and section list, and the section list may be null.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoReq
import com.tencent.wns.ToServiceMsg

class SectionPayInfoRequest(
		private val comicId: String,
		private val page: Int,
		private val sectionList: ArrayList<String>?
) : Function1<ToServiceMsg.Builder<SGetSectionPayInfoReq>, Unit> {
	override fun invoke(p1: ToServiceMsg.Builder<SGetSectionPayInfoReq>) {
		p1.setCmd("comic_basic_operate_mt_svr/GetSectionPayInfo")
		p1.setRequestPacket(SGetSectionPayInfoReq(
				comicId,
				page,
				sectionList
		))
	}

}
