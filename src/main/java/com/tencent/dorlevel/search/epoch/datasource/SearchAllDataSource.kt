/*
 * Builds paged SearchContent requests and turns each response into a SearchResult. Paging state
 * lives in one mutable SearchAllIndex, stored as the inherited nextKey. getRequest reads that
 * index, resetting it on an initial load. getNextKeyFromRsp advances the page and copies in the
 * server's searchIndex cursor, and isLastPage reads isEnd.
 */
package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.search.SearchResultMapper
import com.tencent.dorlevel.search.epoch.SearchReq
import com.tencent.dorlevel.search.epoch.SearchResult
import com.tencent.dorlevel.wns.protocols.community.SearchContentReq
import com.tencent.dorlevel.wns.protocols.community.SearchContentRsp

class SearchAllDataSource : FeedsWnsDataSource<
    SearchReq,
    SearchResult,
    SearchContentReq,
    SearchContentRsp,
    SearchAllIndex>() {
    override fun getCmdString(): String {
        return "community.CommSearchMtServer.CommSearchMtObj/SearchContent"
    }

    override fun getRequest(param: SearchReq, isLoadInitial: Boolean): SearchContentReq {
        val req = SearchContentReq()
        val index = getIndex()
        // An initial load rewinds to page 0 with no cursor, so a new search does not continue from
        // the previous one.
        if (isLoadInitial) {
            index.page = 0
            index.searchIndex = null
        }
        req.apply {
            keyword = param.keyword
            page = index.page
            pageNum = 20
            searchType = param.searchType
            searchIndex = index.searchIndex
        }
        return req
    }

    override fun getRspClass(): Class<SearchContentRsp> {
        return SearchContentRsp::class.java
    }

    override fun getDataListFromRsp(param: SearchReq, rsp: SearchContentRsp, isLoadInitial: Boolean): SearchResult {
        // The page passed on is whatever the shared index holds when this runs; if
        // getNextKeyFromRsp has already run for this response, it is one higher.
        return SearchResultMapper.map(rsp, param.keyword, getIndex().page)
    }

    override fun getNextKeyFromRsp(param: SearchReq, rsp: SearchContentRsp): SearchAllIndex {
        val index = getIndex()
        // This changes the same object already held in nextKey, not a copy.
        index.page += 1
        index.searchIndex = rsp.searchIndex
        return index
    }

    override fun isLastPage(rsp: SearchContentRsp): Boolean {
        return rsp.isEnd == 1
    }

    // Returns the current paging key, creating and storing a fresh one if none exists yet
    private fun getIndex(): SearchAllIndex {
        val index = nextKey ?: SearchAllIndex()
        if (nextKey == null) {
            nextKey = index
        }
        return index
    }
}
