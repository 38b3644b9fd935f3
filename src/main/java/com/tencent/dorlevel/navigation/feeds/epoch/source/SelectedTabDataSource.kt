/*
 * Fetches the selected comic tab over WNS. The string parameter becomes the request's scene,
 * getCmdString names the GetSelectedTab service, and the response's tabName is the returned data.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.wns.protocols.ComicTab.GetSelectedTabReq
import com.tencent.dorlevel.wns.protocols.ComicTab.GetSelectedTabRsp

class SelectedTabDataSource : WnsDataSource<String,String, GetSelectedTabReq, GetSelectedTabRsp>() {

    companion object {}

    /**
     * 获取选中tab
     */
    override fun getCmdString(): String = "ComicTab.ComicTabSvr.ComicTabServantObj/GetSelectedTab"
    override fun getRequest(param: String): GetSelectedTabReq = GetSelectedTabReq().apply {
        this.scene = param
    }

    override fun getRspClass(): Class<GetSelectedTabRsp> = GetSelectedTabRsp::class.java

    /**
     * tabName is returned as is, with no null or empty handling here.
     */
    override fun getDataFromRsp(param: String,rsp: GetSelectedTabRsp): String = rsp.tabName

}
