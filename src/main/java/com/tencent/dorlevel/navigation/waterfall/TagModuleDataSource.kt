/*
 * Pages a tag's module list from a server command. Each request is built from the shared parameter
 * (tag, category, subCategory) plus the paging key and load size. Feed entries in the response are
 * converted into display items. The response's listIndex and isEnd then serve as the next key and
 * the end flag. The nested Factory returns a new data source on each call.
 */
package com.tencent.dorlevel.navigation.waterfall

import com.tencent.dorlevel.common.paging.BasePagingDataSource
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetTabModuleListReq
import com.tencent.dorlevel.wns.protocols.community.SGetTabModuleListRsp

class TagModuleDataSource : TagBaseDataSource<SGetTabModuleListReq, SGetTabModuleListRsp>() {

    override fun getRequest(
        key: Int?,
        loadSize: Int,
        isLoadAfter: Boolean,
        isInitialReq: Boolean
    ): SGetTabModuleListReq {
        return SGetTabModuleListReq().apply {
            tagName = parameter?.tag
            tab = parameter?.category
            category = parameter?.subCategory
            listSize = loadSize
            // A null key falls back to index 0.
            listIndex = key ?: 0
        }
    }

    override fun getCmdString(): String = "community.TagMtServer.TagMtServerObj/getTagCommonModuleList"

    override fun getRspClass(): Class<SGetTabModuleListRsp> = SGetTabModuleListRsp::class.java

    override fun getDataListFromRsp(req: SGetTabModuleListReq, rsp: SGetTabModuleListRsp, isLoadAfter: Boolean): MutableList<BaseData> {
        // Entries without feedsData, or whose conversion returns null, are dropped, so a page can
        // hold fewer than listSize items; dataFrom defaults to 3 when unset.
        return rsp.list
            .mapNotNull { it.feedsData?.convertToData(false, parameter?.dataFrom ?: 3) }
            .toMutableList()
    }

    override fun getNextKeyFromRsp(rsp: SGetTabModuleListRsp, isLoadAfter: Boolean): Int {
        // The server's cursor is passed back unchanged.
        return rsp.listIndex
    }

    override fun isLastPage(rsp: SGetTabModuleListRsp, isLoadAfter: Boolean): Boolean {
        // Any nonzero isEnd, not only 1, marks the last page.
        return rsp.isEnd != 0
    }

    override fun getReqLogString(req: SGetTabModuleListReq): String {
        return "{" +
            "tagName='${req.tagName}', " +
            "tab='${req.tab}', " +
            "category='${req.category}', " +
            "listIndex=${req.listIndex}, " +
            "listSize=${req.listSize}} "
    }

    override fun getRspLogString(rsp: SGetTabModuleListRsp): String {
        return "{ " +
            "ret=${rsp.ret}, " +
            "errMsg='${rsp.errMsg}', " +
            "listIndex=${rsp.listIndex}, " +
            "isEnd=${rsp.isEnd}, " +
            "list.size=${rsp.list.size}, " +
            "tab='${rsp.tab}'} "
    }

    class Factory : BasePagingDataSource.Factory<Int, BaseData, TagReq>() {
        override fun createDataSource(): TagModuleDataSource {
            return TagModuleDataSource()
        }
    }
}
