/*
 * Pages through the SearchList command, using a plain page number starting at 0 as nextKey. Each
 * response becomes one BaseData list for the single category chosen by the request's type.
 * getRequest resets the page on an initial load and writes it into both the request and the
 * caller's SearchReq. getDataListFromRsp converts the items and adds a title row with the category
 * count only on an initial load. getNextKeyFromRsp then raises the page by one.
 */
package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.search.epoch.SearchReq
import com.tencent.dorlevel.search.epoch.SearchResult
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.TitleHintData
import com.tencent.dorlevel.wns.protocols.community.SSearchListReq
import com.tencent.dorlevel.wns.protocols.community.SSearchListRsp

class SearchDataSource : FeedsWnsDataSource<
    SearchReq,
    SearchResult,
    SSearchListReq,
    SSearchListRsp,
    Int>() {

    /**
     * A null nextKey, before anything is stored, counts as page 0.
     */
    private fun getPage(): Int = nextKey ?: 0

    override fun getCmdString(): String {
        return "community.CommSearchMtServer.CommSearchMtObj/SearchList"
    }

    override fun getRequest(param: SearchReq, isLoadInitial: Boolean): SSearchListReq {
        val req = SSearchListReq()
        if (isLoadInitial) {
            nextKey = 0
        }
        // Writes the page back into the caller's param, so the same SearchReq object carries the
        // page being requested.
        param.page = getPage()
        req.apply {
            type = param.type
            keyword = param.keyword
            page = getPage()
            searchType = param.searchType
        }
        return req
    }

    override fun getRspClass(): Class<SSearchListRsp> {
        return SSearchListRsp::class.java
    }

    override fun getDataListFromRsp(param: SearchReq, rsp: SSearchListRsp, isLoadInitial: Boolean): SearchResult {
        val list = ArrayList<BaseData>()
        val oldMain = rsp.topicInfoList
        val mgs = StringOptimizer.obtainStringBuilder()
                .append("old topicInfoList size is ")
                .append(oldMain.size)
                .append(",new feedList size is ")
                .append(rsp.feedList.size)
        StringOptimizer.recycleStringBuilder(mgs)
        LogUtil.debug("SearchDataSource", mgs.toString())

        // The page in the result is nextKey as it stands when this runs.
        val page = getPage()
        val keyWord = param.keyword
        // Only types 1, 2 and 4 add items; any other type gives an empty list, but the counts and
        // the end flag are still returned.
        when (param.type) {
            1 -> addMangaData(keyWord, list, rsp, isLoadInitial)
            2 -> addPostData(keyWord, list, rsp, isLoadInitial)
            4 -> addUserData(keyWord, list, rsp, isLoadInitial)
        }

        // On the final page, the last item loses its separator if it is a post; for type 2,
        // addPostData has already done this on every page.
        if (isLastPage(rsp) && list.isNotEmpty()) {
            list.last().let {
                if (it is PostData) {
                    it.showSeparator = false
                }
            }
        }
        return SearchResult(page, list, isLastPage(rsp), rsp.comicVideoNum, rsp.userNum, rsp.topicNum, rsp.labelNum, keyWord)
    }

    private fun addMangaData(keyWord: String, list: java.util.ArrayList<BaseData>, rsp: SSearchListRsp, isLoadInitial: Boolean) {
        val comicVideoNum = rsp.comicVideoNum
        // The count, not the list size, gates the whole section: a count of zero skips any items
        // the response carries.
        if (comicVideoNum > 0) {
            // The header appears only on an initial load, so later pages append items with no new
            // title; for example, comicVideoNum 12 gives the title 相关作品 · 12部.
            if (isLoadInitial) {
                val titleData = TitleHintData(true)
                val stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("相关作品")
                        .append(" · ")
                        .append(comicVideoNum)
                        .append('部')
                StringOptimizer.recycleStringBuilder(stringBuilder)
                titleData.title = stringBuilder.toString()
                list.add(titleData)
            }
            rsp.comicVideoInfoList.forEach {
                val mangaData = FeedDataConverter.convert(it, keyWord)
                list.add(mangaData)
            }
        }
    }

    private fun addPostData(keyWord: String, list: java.util.ArrayList<BaseData>, rsp: SSearchListRsp, isLoadInitial: Boolean) {
        // 添加帖子
        val topicNum = rsp.topicNum
        if (topicNum > 0) {
            if (isLoadInitial) {
                val titleData = TitleHintData()
                val stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("相关帖子")
                        .append(" · ")
                        .append(topicNum)
                        .append('篇')
                StringOptimizer.recycleStringBuilder(stringBuilder)
                titleData.title = stringBuilder.toString()
                titleData.setHintType(0)
                list.add(titleData)
            }
            // Posts are gathered separately so that this page's last post can have its separator
            // hidden before they join the list, on every page, not only the last.
            val postDataList = ArrayList<BaseData>()
            rsp.feedList.forEach {
                val postData = FeedDataConverter.convert(it, keyword = keyWord)
                postDataList.add(postData)
            }
            postDataList.lastOrNull()?.let {
                if (it is PostData) {
                    it.showSeparator = false
                }
            }
            list.addAll(postDataList)
        }
    }

    private fun addUserData(keyWord: String, list: java.util.ArrayList<BaseData>, rsp: SSearchListRsp, isLoadInitial: Boolean) {
        // 波星人
        val userNum = rsp.userNum
        if (userNum > 0) {
            if (isLoadInitial) {
                val titleData = TitleHintData()
                val stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("相关波星人")
                        .append(" · ")
                        .append(userNum)
                        .append('只')
                StringOptimizer.recycleStringBuilder(stringBuilder)
                titleData.title = stringBuilder.toString()
                list.add(titleData)
            }
            rsp.userInfoList.forEach {
                val userData = FeedDataConverter.convert(it, keyWord)
                list.add(userData)
            }
        }
    }

    override fun getNextKeyFromRsp(param: SearchReq, rsp: SSearchListRsp): Int {
        // Advances from the current page, for example 0 becomes 1, and stores the result so the
        // next getRequest asks for it.
        val nextKey = getPage() + 1
        this.nextKey = nextKey
        return nextKey
    }

    override fun isLastPage(rsp: SSearchListRsp): Boolean {
        return rsp.isEnd == 1
    }
}
