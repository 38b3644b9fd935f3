/*
 * Unwraps a service reply to its reader-feeds payload, so an RxJava map step passes only the
 * response data onward.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_reader.SGetReaderFeedsRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object ReaderFeedsMapper : Function<FromServiceMsg<SGetReaderFeedsRsp>, SGetReaderFeedsRsp> {

	override fun apply(it: FromServiceMsg<SGetReaderFeedsRsp>): SGetReaderFeedsRsp {
		return it.data
	}

}
