/*
 * Unwraps a service reply to its section pay-info payload, which SectionPayInfoConverter can then
 * turn into the app model.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object SectionPayInfoMapper : Function<FromServiceMsg<SGetSectionPayInfoRsp>, SGetSectionPayInfoRsp> {

	override fun apply(it: FromServiceMsg<SGetSectionPayInfoRsp>): SGetSectionPayInfoRsp {
		return it.data
	}

}
