/*
 * Passes each decoded update-timestamp-and-status response straight to the callback's onSuccess,
 * serving as the success consumer of an RxJava subscription.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_reader.SGetComicUpdateTsAndStatusRsp

import io.reactivex.functions.Consumer

class ComicUpdateTsAndStatusConsumer(private val callback: ReaderCallback<SGetComicUpdateTsAndStatusRsp>) : Consumer<SGetComicUpdateTsAndStatusRsp> {

	override fun accept(rsp: SGetComicUpdateTsAndStatusRsp) {
		callback.onSuccess(rsp)
	}

}
