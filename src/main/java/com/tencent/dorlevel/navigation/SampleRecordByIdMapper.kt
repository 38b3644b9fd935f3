/*
 * Turns a feed response into PostData, so the success consumer receives converted data rather than
 * the raw WNS message.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityFeedsInfoRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object SampleRecordByIdMapper : Function<FromServiceMsg<SGetCommunityFeedsInfoRsp>, PostData> {
    override fun apply(t: FromServiceMsg<SGetCommunityFeedsInfoRsp>): PostData {
        // Only the response's info field is converted; the rest of the response body is not used.
        val adapterData = FeedDataConverter.convert(t.data.info)
        return adapterData
    }
}
