/*
 * Fills a service message builder for a reader-feeds query. It sets the command path and a packet
 * built positionally from the four constructor values.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_reader.SGetReaderFeedsReq
import com.tencent.wns.ToServiceMsg

class ReaderFeedsRequest(
		private val activeComicId: String,
		private val feedsLength: Int,
		private val index: Int,
		private val bNeedExposure: Boolean
) : Function1<ToServiceMsg.Builder<SGetReaderFeedsReq>, Unit> {
	override fun invoke(p1: ToServiceMsg.Builder<SGetReaderFeedsReq>) {
		p1.setCmd("comic_reader_mt_svr/GetReaderFeeds")
		p1.setRequestPacket(SGetReaderFeedsReq(
				activeComicId,
				feedsLength,
				index,
				bNeedExposure
		))
	}

}
