/*
 * Fetches the cold-start tab shown on first launch over WNS. It supplies WnsDataSource with a
 * command string, an empty request and the reply class, then copies the reply's type, tab id, tab
 * name and channel id into FirstLaunchColdStartTabData.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.data.FirstLaunchColdStartTabData
import com.tencent.dorlevel.wns.protocols.community.SGetChannelColdStartTabReq
import com.tencent.dorlevel.wns.protocols.community.SGetChannelColdStartTabRsp

class FirstLaunchColdStartTabDataSource : WnsDataSource<Any?,
        FirstLaunchColdStartTabData, SGetChannelColdStartTabReq, SGetChannelColdStartTabRsp>() {

    override fun getCmdString(): String {
        return "community.AppComicTabMtServer.AppComicTabMtObj/GetChannelColdStartTab"
    }

    override fun getRequest(param: Any?): SGetChannelColdStartTabReq {
        // The param is ignored, and no request fields are set here.
        return SGetChannelColdStartTabReq()
    }

    override fun getRspClass(): Class<SGetChannelColdStartTabRsp> {
        return SGetChannelColdStartTabRsp::class.java
    }

    override fun getDataFromRsp(param: Any?, rsp: SGetChannelColdStartTabRsp): FirstLaunchColdStartTabData {
        val type = rsp.type
        val tabId = rsp.tabId
        val tabName = rsp.tabName
        // The reply's channelId is passed as the topic id, the fourth constructor argument.
        val topicId = rsp.channelId
        return FirstLaunchColdStartTabData(type, tabId, tabName, topicId)
    }
}
