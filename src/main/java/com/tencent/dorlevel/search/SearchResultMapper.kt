package com.tencent.dorlevel.search

import com.tencent.dorlevel.search.epoch.SearchResult
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComplexUserData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.TitleHintData
import com.tencent.dorlevel.view.data.TopCircleData
import com.tencent.dorlevel.wns.protocols.community.SearchContentRsp

/**
 * Turns an answer of the all-content search into a page of results: on the first page the circles
 * (labels) found, the works
 * and the users found, each under a title, then the posts; later pages carry more posts.
 */
object SearchResultMapper {

    fun map(rsp: SearchContentRsp, keyword: String, page: Int): SearchResult {
        val list = ArrayList<BaseData>()
        val isFirstPage = page == 0
        if (isFirstPage && rsp.labelNum > 0 && !rsp.labelInfoList.isNullOrEmpty()) {
            rsp.labelInfoList.forEach { list.add(TopCircleData.convertFrom(it, keyword)) }
        }
        if (isFirstPage && rsp.comicVideoNum > 0 && !rsp.comicVideoInfoList.isNullOrEmpty()) {
            list.add(TitleHintData(true).apply { title = "相关作品 · ${rsp.comicVideoNum}部" })
            rsp.comicVideoInfoList.forEach { list.add(FeedDataConverter.convert(it, keyword)) }
        }
        if (isFirstPage && rsp.userNum > 0 && !rsp.userInfoList.isNullOrEmpty()) {
            list.add(TitleHintData().apply { title = "相关波星人 · ${rsp.userNum}只" })
            // each user with its posts, the all tab's user row (the page counts it as a user result)
            rsp.userInfoList.forEach { list.add(ComplexUserData.convertFrom(it, keyword)) }
        }
        val feeds = rsp.feedList
        if (!feeds.isNullOrEmpty()) {
            if (isFirstPage) {
                list.add(TitleHintData().apply {
                    title = "相关帖子 · ${rsp.topicNum}篇"
                    setHintType(0)
                })
            }
            feeds.forEach { list.add(FeedDataConverter.convert(it, keyword = keyword)) }
        }
        val isLastPage = rsp.isEnd == 1
        if (isLastPage) {
            (list.lastOrNull() as? PostData)?.showSeparator = false
        }
        return SearchResult(page, list, isLastPage, rsp.comicVideoNum, rsp.userNum, rsp.topicNum, rsp.labelNum, keyword)
    }
}
