/*
 * Loads recommended posts for one tag, one page at a time. The companion map requestedTags is
 * shared by every instance and keeps, per tag, the bottomFlag the server sent last. getRequest
 * reads that map to decide whether this is the first entry for the tag and which bottomFlag to
 * send, and getDataListFromRsp writes the new flag back. Paging stops when the response's isEnd is
 * nonzero.
 */
package com.tencent.dorlevel.navigation.waterfall

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetTagRecommModuleListReq
import com.tencent.dorlevel.wns.protocols.community.SGetTagRecommModuleListRsp

class TagRecommendDataSource : TagBaseDataSource<SGetTagRecommModuleListReq, SGetTagRecommModuleListRsp>() {

    override fun getCmdString() = "community.TagMtServer.TagMtServerObj/getTagRecommModuleList"

    override fun getRequest(key: Int?, loadSize: Int, isLoadAfter: Boolean, isInitialReq: Boolean): SGetTagRecommModuleListReq {
        return SGetTagRecommModuleListReq().apply {
            this.tagName = parameter?.tagName
            this.feedsLength = loadSize
            // isFirstEnter is 1 only when the tag has no entry in requestedTags yet, and
            // bottomFlag then falls back to 0.
            isFirstEnter = if (requestedTags.containsKey(this.tagName)) 0 else 1
            bottomFlag = requestedTags[this.tagName] ?: 0

            parameter?.apply {
                if (isFirstEnter == 1) {
                    // The tag is recorded with flag 0, so the next request for it sends
                    // isFirstEnter 0. For example, the first call sends 1 and 0; if the response
                    // carries bottomFlag 5, the next call sends 0 and 5.
                    requestedTags[tagName] = 0
                }
            }
        }
    }

    override fun getRspClass(): Class<SGetTagRecommModuleListRsp> = SGetTagRecommModuleListRsp::class.java

    override fun getDataListFromRsp(req: SGetTagRecommModuleListReq, rsp: SGetTagRecommModuleListRsp, isLoadAfter: Boolean): MutableList<BaseData> {
        //保存bottomFlag，下次请求使用
        parameter?.apply {
            // The flag is stored before the list is converted, so it is kept even when every item
            // is dropped.
            requestedTags.put(tagName, rsp.bottomFlag)
        }

        // Items with no feedsData are dropped, and every kept item is converted with the
        // response's algorithm lists.
        return rsp.list.mapNotNull {
            it.feedsData?.convertToData(
                false,
                from = parameter?.dataFrom ?: 3,
                algorithmList = convertAlgorithmList(rsp.algorithmList),
                algoInfoList = convertAlgoInfoList(rsp.algoInfoList)
            )
        }.toMutableList()
    }

    override fun getNextKeyFromRsp(rsp: SGetTagRecommModuleListRsp, isLoadAfter: Boolean): Int {
        // The page key stays 0 on every page, so the server tells pages apart by bottomFlag
        // instead.
        return 0
    }

    override fun isLastPage(rsp: SGetTagRecommModuleListRsp, isLoadAfter: Boolean): Boolean {
        return rsp.isEnd != 0
    }

    override fun getRspLogString(rsp: SGetTagRecommModuleListRsp): String {
        val builder = StringOptimizer.obtainStringBuilder().append("SGetTagRecommModuleListRsp{")
            .append("ret=")
            .append(rsp.ret)
            .append(", errMsg='")
            .append(rsp.errMsg).append("'")
            .append(", isEnd=")
            .append(rsp.isEnd)
            .append(", bottomFlag=")
            .append(rsp.bottomFlag)
            .append(", list.size=")
            .append(rsp.list.size)
            .append(", algorithmList.size=")
            .append(rsp.algorithmList.size)
            .append(", algoInfoList.size=")
            .append(rsp.algoInfoList.size)
            .append("} ")
        StringOptimizer.recycleStringBuilder(builder)
        return builder.toString()
    }

    override fun getReqLogString(req: SGetTagRecommModuleListReq): String {
        val builder = StringOptimizer.obtainStringBuilder().append("SGetTagRecommModuleListReq{")
            .append("tagName='")
            .append(req.tagName).append("'")
            .append(", feedsLength=")
            .append(req.feedsLength)
            .append(", type=")
            .append(req.type)
            .append(", isFirstEnter=")
            .append(req.isFirstEnter)
            .append(", bottomFlag=")
            .append(req.bottomFlag)
            .append("} ")
        StringOptimizer.recycleStringBuilder(builder)
        return builder.toString()
    }

    companion object {
        /**
         * Keyed by tag name, the value is the last bottomFlag; it lives as long as the class does,
         * across data source instances.
         */
        val requestedTags = hashMapOf<String, Int>()
    }
}
