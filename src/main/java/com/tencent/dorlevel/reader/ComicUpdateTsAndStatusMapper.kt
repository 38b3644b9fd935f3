/*
 * Unwraps a service reply to its update-timestamp-and-status payload, so an RxJava map step passes
 * only the response data downstream.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_reader.SGetComicUpdateTsAndStatusRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object ComicUpdateTsAndStatusMapper : Function<FromServiceMsg<SGetComicUpdateTsAndStatusRsp>, SGetComicUpdateTsAndStatusRsp> {

	override fun apply(it: FromServiceMsg<SGetComicUpdateTsAndStatusRsp>): SGetComicUpdateTsAndStatusRsp {
		return it.data
	}

}
