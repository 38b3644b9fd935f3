/*
 * Requests search recommendations, sending the caller's string list as the request's filter list.
 * It then packs at most the first three returned comics into one GroupMangaData, each converted by
 * FeedDataConverter and stored at the slot matching its position.
 */
package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.GroupMangaData
import com.tencent.dorlevel.wns.protocols.comic_recommend.SGetSearchRecommendReq
import com.tencent.dorlevel.wns.protocols.comic_recommend.SGetSearchRecommendRsp

class RecommendMangaSource : WnsDataSource<ArrayList<String>, GroupMangaData,
        SGetSearchRecommendReq, SGetSearchRecommendRsp>() {

    companion object {
        /**
         * Caps how many comics are kept: if five come back, only items 0, 1 and 2 are filled.
         */
        private const val RECOMMEND_MANGA_SIZE = 3
    }

    override fun getCmdString(): String = "comic_recommend_mt_svr/GetSearchRecommend"

    override fun getRequest(param: ArrayList<String>): SGetSearchRecommendReq =
            SGetSearchRecommendReq().also {
                it.filterList = param
            }

    override fun getRspClass(): Class<SGetSearchRecommendRsp> = SGetSearchRecommendRsp::class.java

    override fun getDataFromRsp(param: ArrayList<String>,
                                rsp: SGetSearchRecommendRsp): GroupMangaData {
        val manga = GroupMangaData()
        for ((index, item) in rsp.list.take(RECOMMEND_MANGA_SIZE).withIndex()) {
            manga.items[index] = FeedDataConverter.convertComicInfo(item)
        }
        return manga
    }
}
