/*
 * Builds the epoch tag recommendation request from the shared tag request conversion, adding the
 * channel type and the data source.
 */
package com.tencent.dorlevel.navigation.waterfall.epoch.tagrecommend

import com.tencent.dorlevel.navigation.waterfall.toTagReq
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData

fun toTagRecommendReq(channel: ChannelItemData?, channelData: ChannelData?, dataFrom: Int): EpochTagReq {
    val req = channel.toTagReq(channelData, dataFrom)
    // A null channel gives type 0 instead of failing.
    val type = channel?.type ?: 0
    return EpochTagReq(req.tagName, req.feedsLength, req.postType, type, dataFrom)
}
