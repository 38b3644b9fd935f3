/*
 * Serves as the paging base for tag pages. Each initial load first sends a separate ranking-list
 * request for the tag, then carries on with the normal paged WNS load from the superclass. The
 * ranking result reaches dataHookCallback only when its list holds at least one item. Subclasses
 * supply the command, request and response handling.
 */
package com.tencent.dorlevel.navigation.waterfall

import androidx.paging.PageKeyedDataSource
import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.common.paging.BasePagingDataSource
import com.tencent.dorlevel.common.paging.PagingWnsDataSource
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData
import com.tencent.dorlevel.view.data.BaseData

abstract class TagBaseDataSource<WnsReq: JceStruct, WnsRsp: JceStruct> : PagingWnsDataSource<Int, BaseData, TagReq, WnsReq, WnsRsp>(){

    override fun doLoadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, BaseData>) {
        sendRankingRequest()
        super.doLoadInitial(params, callback)
    }

    private fun sendRankingRequest() {
        // With no parameter set, the ranking request falls back to source 3 and an empty tag name.
        val dataFrom = parameter?.dataFrom ?: 3
        val tagName = parameter?.tagName ?: ""
        FeedsRankingData.loadTagRankingList(dataFrom, tagName) {
            val info = it
            if (info.dataList.size > 0) {
                dataHookCallback?.onReceivedRankingData(
                    BasePagingDataSource.RankingListInfo(info.topId, info.rankingTitle, info.rankingDesc, info.dataList)
                )
            }
        }
    }

}
