/*
 * Wraps one search tab as a channel model, returning its tab info as the channel data.
 */
package com.tencent.dorlevel.search.epoch

import com.tencent.dorlevel.list.data.BaseChannelModel

class SearchChannel(channelName: String, private val info: SearchTabInfo) :
        BaseChannelModel("130", channelName, 6) {

    var searchWord = ""

    override fun <T> getChannelData(): T? {
        return info as? T
    }
}
