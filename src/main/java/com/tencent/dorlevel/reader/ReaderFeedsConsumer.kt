/*
 * Passes each decoded reader-feeds response straight to the callback's onSuccess, serving as the
 * success consumer of an RxJava subscription.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_reader.SGetReaderFeedsRsp

import io.reactivex.functions.Consumer

class ReaderFeedsConsumer(private val callback: ReaderCallback<SGetReaderFeedsRsp>) : Consumer<SGetReaderFeedsRsp> {

	override fun accept(rsp: SGetReaderFeedsRsp) {
		callback.onSuccess(rsp)
	}

}
