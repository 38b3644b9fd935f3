/*
 * Fetches tag recommendation modules over WNS and turns them into post lists for the epoch
 * waterfall. getRequest reads the companion map requestedTags to decide whether a tag is being
 * entered for the first time, and sends back the bottom flag from that tag's last response.
 * getDataListFromRsp then stores the new flag. The map lives in the companion object, so this
 * paging state is shared by every instance. The next key is always 0, so paging depends on the
 * stored bottom flag and on isEnd.
 */
package com.tencent.dorlevel.navigation.waterfall.epoch.tagrecommend

import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.waterfall.TagRecommendDataSource
import com.tencent.dorlevel.navigation.waterfall.matchPostType
import com.tencent.dorlevel.navigation.waterfall.convertAlgoInfoList
import com.tencent.dorlevel.navigation.waterfall.convertAlgorithmList
import com.tencent.dorlevel.navigation.waterfall.convertToData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.community.SGetTagRecommModuleListReq
import com.tencent.dorlevel.wns.protocols.community.SGetTagRecommModuleListRsp

class TagRecommendSource : FeedsWnsDataSource<EpochTagReq, MutableList<PostData>, SGetTagRecommModuleListReq, SGetTagRecommModuleListRsp, Int>() {

    override fun getCmdString(): String {
        return "community.TagMtServer.TagMtServerObj/getTagRecommModuleList"
    }

    override fun getRequest(param: EpochTagReq, isLoadInitial: Boolean): SGetTagRecommModuleListReq {
        val req = SGetTagRecommModuleListReq()
        req.tagName = param.tagName
        req.feedsLength = param.feedsLength
        // First enter depends only on whether the tag is already in the map, not on isLoadInitial.
        val isFirstEnter = !requestedTags.containsKey(req.tagName)
        req.isFirstEnter = if (isFirstEnter) 1 else 0
        // For example, a tag whose last response carried bottomFlag 5 sends 5, and an unseen tag
        // sends 0.
        req.bottomFlag = requestedTags[req.tagName] ?: 0
        if (isFirstEnter) {
            // Storing 0 here means a second request sent before any response arrives is no longer
            // marked as first enter.
            requestedTags[param.tagName] = 0
        }
        return req
    }

    override fun getRspClass(): Class<SGetTagRecommModuleListRsp> {
        return SGetTagRecommModuleListRsp::class.java
    }

    /**
     * Any nonzero isEnd marks the last page.
     */
    override fun isLastPage(rsp: SGetTagRecommModuleListRsp): Boolean {
        return rsp.isEnd != 0
    }

    override fun getDataListFromRsp(param: EpochTagReq, rsp: SGetTagRecommModuleListRsp, isLoadInitial: Boolean): MutableList<PostData> {
        // The flag is saved before the list is built, so the next getRequest for this tag
        // continues from this position.
        requestedTags[param.tagName] = rsp.bottomFlag
        // Wrappers without feedsData are dropped, and both algorithm lists are converted again for
        // each post.
        return rsp.list.mapNotNull { wrapper ->
            wrapper.feedsData?.let {
                it.convertToData(false, param.dataFrom,
                        convertAlgorithmList(rsp.algorithmList), convertAlgoInfoList(rsp.algoInfoList))
            }
        }.toMutableList()
    }

    override fun getNextKeyFromRsp(param: EpochTagReq, rsp: SGetTagRecommModuleListRsp): Int {
        return 0
    }

    override fun onResponsePostProcess(param: EpochTagReq, rsp: SGetTagRecommModuleListRsp, data: MutableList<PostData>, isLoadInitial: Boolean, isLastPage: Boolean) {
        // keep only posts of the requested post type
        data.removeAll { !it.matchPostType(param.postType) }
    }

    override fun getReqLogString(req: SGetTagRecommModuleListReq): String {
        return "SGetTagRecommModuleListReq{" +
                "tagName='" + req.tagName + '\'' +
                ", feedsLength=" + req.feedsLength +
                ", type=" + req.type +
                ", id='" + req.id + '\'' +
                ", isFirstEnter=" + req.isFirstEnter +
                ", bottomFlag=" + req.bottomFlag +
                '}'
    }

    override fun getRspLogString(rsp: SGetTagRecommModuleListRsp): String {
        return "SGetTagRecommModuleListRsp{" +
                "ret=" + rsp.ret +
                ", errMsg='" + rsp.errMsg + '\'' +
                ", isEnd=" + rsp.isEnd +
                ", list=" + rsp.list.size +
                ", rule=" + rsp.rule +
                ", bottomFlag=" + rsp.bottomFlag +
                '}'
    }

    /**
     * Entries are only added or overwritten, never removed.
     */
    companion object {

        // tags that have been requested at least once, with their bottom flag
        val requestedTags = hashMapOf<String, Int>()
    }
}
