package com.tencent.dorlevel.wns.protocols

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.MangaData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import org.json.JSONArray
import org.json.JSONObject

/** The protocol data of a post's detail page: the post's JSON. */
fun buildParams(data: PostData): JSONObject = PostProtocols.toJson(data)

/**
 * The protocol data of a post opened from a profile page: the post's JSON, its author being the
 * profile's owner when the profile is known.
 */
fun buildParams(data: PostData, profileInfo: ProfileInfoData?): JSONObject {
    val json = PostProtocols.toJson(data)
    profileInfo?.let {
        json.put("author", it.uin)
                .put("nickname", it.name)
                .put("head", it.avatar)
                .put("sex", it.sex)
                .put("userFlag", it.userFlag)
                .put("isFollow", it.hasFollow)
                .put("author_intro", it.intro)
    }
    return json
}

/**
 * The feed data written as JSON: a loaded feed page kept in the "boodo_feeds_history" preferences,
 * and the item handed to a hybrid page as its protocol data when the item opens that page.
 * Keys are those the feed JSON is read back with (a "list" of items, each tagged with its
 * FeedsDataConfig.KEY_FEEDS_DATA_CONFIG type; an item's keys as the feed's item readers use them).
 */
object PostProtocols {

    /** A feed page: its items plus the paging state. */
    fun toJson(info: NativeTabNetworkUtil.RecommendPostInfo): JSONObject {
        val list = JSONArray()
        info.dataList.forEach { list.put(toJson(it)) }
        val idList = JSONArray()
        info.idList?.forEach { ids -> idList.put(JSONArray().apply { ids?.forEach { put(it) } }) }
        return JSONObject()
                .put("list", list)
                .put("isEnd", info.isEnd)
                .put("lastFeedId", info.lastFeedId)
                .put("listId", info.listId)
                .put("isNewUser", info.isNewUser)
                .put("idList", idList)
    }

    /** [toJson] of a feed page. */
    fun buildJson(info: NativeTabNetworkUtil.RecommendPostInfo): JSONObject = toJson(info)

    /** One feed item, tagged with its feed item type (post, comic...). */
    fun toJson(data: BaseData): JSONObject {
        val json = when (data) {
            is PostData -> postJson(data).put(FeedsDataConfig.KEY_FEEDS_DATA_CONFIG, FeedsDataConfig.FEEDS_ITEM_TYPE_POST)
            is ComicFeedItemData -> comicJson(data).put(FeedsDataConfig.KEY_FEEDS_DATA_CONFIG, FeedsDataConfig.FEEDS_ITEM_TYPE_COMIC)
            is RecommendKOLData -> kolJson(data).put(FeedsDataConfig.KEY_FEEDS_DATA_CONFIG, 6)
            is GroupMangaItemData -> mangaJson(data)
            is MangaData -> mangaJson(data)
            else -> JSONObject()
        }
        data.toJson(json)
        return json
    }

    /** The protocol data of a comic item's hybrid page. */
    fun toPostProtocol(data: ComicFeedItemData): JSONObject = toJson(data)

    fun createRequest(data: ComicFeedItemData): JSONObject = toJson(data)

    fun buildProtocolData(data: ComicFeedItemData): JSONObject = toJson(data)

    /** The protocol data of a comic's detail page opened from a search or collect item. */
    fun buildParams(data: MangaData): JSONObject = toJson(data)

    fun getProtocol(data: GroupMangaItemData): JSONObject = toJson(data)

    fun buildPostParams(data: GroupMangaItemData): JSONObject = toJson(data)

    private fun postJson(data: PostData): JSONObject {
        val author = data.postAuthor
        val json = JSONObject()
                .put("id", data.postId)
                .put("title", data.postTitle)
                .put("content", data.postContent)
                .put("dataType", data.dataType)
                .put("author", author.uin)
                .put("nickname", author.nick)
                .put("head", author.head)
                .put("sex", author.sex)
                .put("userFlag", author.userFlag)
                .put("isFollow", author.followStatus)
                .put("author_intro", author.intro)
                .put("author_url", author.url)
                .put("priseCount", data.priseCount)
                .put("commentCount", data.commentCount)
                .put("collectCount", data.collectNum)
                .put("createTime", data.createTime)
                .put("url", data.detailURL)
                .put("isPrise", data.hasPrise)
                .put("isFromRecommend", data.isFromRecommend)
                .put("extInfo", data.extInfo)
                .put("type", data.type)
                .put("category", data.category)
                .put("status", data.status)
                .put("commentTargetId", data.commentTargetId)
                .put("readCount", data.readCount)
                .put("serialId", data.serialId)
                .put("score", data.score)
                .put("isRecommend", data.recommend)
                .put("isFamous", data.famous)
                .put("isBoutique", data.boutique)
                .put("isHot", data.hot)
                .put("topStatus", data.topStatus)
                .put("report_feed_type", data.reportFeedType)
                .put("curPowerValue", data.powerValue)
                .put("medal_info", medalJson(data.medalInfo))
                .put("immersiveFeedsFlag", data.immersiveFeedsFlag)
                .put("imageStyle", data.imageStyle)
                .put("videoType", data.videoType)
                .put("photoList", JSONObject().put("list", JSONArray().apply { data.imgList.forEach { put(imageJson(it)) } }))
                .put("originPhotoList", JSONObject().put("list", JSONArray().apply { data.originImgList.forEach { put(imageJson(it)) } }))
                .put("videoList", JSONObject().put("list", JSONArray().apply {
                    data.videoList.forEach {
                        put(JSONObject()
                                .put("fileId", it.fileId)
                                .put("videoUrl", it.videoUrl)
                                .put("coverUrl", it.coverUrl)
                                .put("duration", it.duration)
                                .put("size", it.size)
                                .put("videoWidth", it.videoWidth)
                                .put("videoHeight", it.videoHeight)
                                .put("player", it.player))
                    }
                }))
                .put("audioList", JSONObject().put("list", JSONArray().apply {
                    data.audioList.forEach {
                        put(JSONObject()
                                .put("fileId", it.fileId)
                                .put("audioUrl", it.audioUrl)
                                .put("coverUrl", it.coverUrl)
                                .put("duration", it.duration))
                    }
                }))
                .put("tagList", JSONObject().put("list", JSONArray().apply {
                    data.tagList.forEach {
                        put(JSONObject()
                                .put("name", it.name)
                                .put("category", it.category)
                                .put("jumpUrl", it.jumpUrl)
                                .put("type", it.type))
                    }
                }))
        data.algorithmInfo?.let { json.put("algorithmInfo", algorithmJson(it)) }
        return json
    }

    private fun imageJson(image: PostData.Image): JSONObject {
        val json = JSONObject()
                .put("imgId", image.imgId)
                .put("imgIdSrc", image.imgIdSrc)
                .put("thumbURL", image.thumbURL)
                .put("ratio", image.ratio.toDouble())
                .put("url", image.url)
        image.rawinfo?.let { json.put("rawinfo", JSONObject().put("raw_url", it.raw_url).put("raw_bytes", it.raw_bytes)) }
        return json
    }

    private fun medalJson(medal: MedalInfo): JSONObject = JSONObject()
            .put("medal_lv_id", medal.medal_lv_id)
            .put("medal_count", medal.medal_count)
            .put("growth_value", medal.growth_value)
            .put("page_img", medal.page_img)
            .put("medal_name", medal.medal_name)
            .put("medal_type", medal.medal_type)
            .put("grant_rank", medal.grant_rank)
            .put("grant_ts", medal.grant_ts)
            .put("medal_lv_img", medal.medal_lv_img)
            .put("medal_detail_url", medal.medal_detail_url)

    private fun algorithmJson(info: AlgorithmInfo): JSONObject = JSONObject()
            .put("rule", info.rule)
            .put("algorithmSource", info.algorithmSource)
            .put("testId", info.testId)
            .put("sceneId", info.sceneId)

    private fun comicJson(item: ComicFeedItemData): JSONObject {
        val json = JSONObject()
                .put("id", item.id)
                .put("index", item.index)
                .put("title", item.title)
                .put("desc", item.desc)
                .put("recommendType", item.recommendType)
                .put("recommendReason", item.recommendReason)
                .put("contentId", item.contentId)
                .put("contentName", item.contentName)
                .put("comicType", item.comicType)
                .put("sectionId", item.sectionId)
                .put("imgList", JSONArray().apply {
                    item.imgList.forEach { put(JSONObject().put("url", it.url).put("ratio", it.ratio.toDouble())) }
                })
                .put("showType", item.showType)
                .put("tags", item.tags)
                .put("sensitive", item.sensitive)
                .put("commentUin", item.commentUin)
                .put("commentNick", item.commentNick)
                .put("commentHead", item.commentHead)
                .put("jumpUrl", item.jumpUrl)
                .put("sectionSize", item.sectionSize)
                .put("coverImg", item.coverImg)
                .put("vid", item.vid)
                .put("snapshotImg", item.snapshotImg)
                .put("duration", item.duration)
                .put("isOrigin", item.isOrigin)
                .put("cloudUrl", item.cloudUrl)
                .put("bgImgStyle", item.bgImgStyle)
                .put("isAlgorithm", item.isAlgorithm)
                .put("readCount", item.readCount)
                .put("isShortVideo", item.isShortVideo)
                .put("tagList", JSONArray().apply {
                    item.tagList.forEach {
                        put(JSONObject()
                                .put("tagName", it.tagName)
                                .put("tagId", it.tagId)
                                .put("type", it.type)
                                .put("category", it.category)
                                .put("jumpUrl", it.jumpUrl))
                    }
                })
                .put("dataFrom", item.dataFrom)
                .put("report_feed_type", item.reportFeedType)
        item.algorithmInfo?.let { json.put("algorithmInfo", algorithmJson(it)) }
        return json
    }

    private fun kolJson(data: RecommendKOLData): JSONObject {
        val json = JSONObject()
                .put("uin", data.uin)
                .put("head", data.head)
                .put("userFlag", data.userFlag)
                .put("nick", data.nick)
                .put("recommendInfo", data.recommendInfo)
                .put("fansQuantity", data.fansQuantity)
                .put("followStatus", data.followStatus)
                .put("isChecked", data.isChecked)
                .put("isLogin", data.isLogin)
                .put("isQQFriend", data.isQQFriend)
                .put("recommendList", JSONArray().apply {
                    data.recommendList.forEach {
                        put(JSONObject()
                                .put("coverUrl", it.coverUrl)
                                .put("content", it.content)
                                .put("textContent", it.textContent)
                                .put("readCount", it.readCount)
                                .put("jumpUrl", it.jumpUrl)
                                .put("postType", it.postType))
                    }
                })
        data.medalInfo?.let { json.put("medalInfo", medalJson(it)) }
        return json
    }

    /** A comic of a collect/search list, under its own field names. */
    private fun mangaJson(data: GroupMangaItemData): JSONObject = JSONObject()
            .put("mangaId", data.mangaId)
            .put("name", data.name)
            .put("coverUrl", data.coverUrl)
            .put("author", data.author)
            .put("tags", JSONArray(data.tags))
            .put("url", data.url)
            .put("readUrl", data.readUrl)
            .put("quickJumpUrl", data.quickJumpUrl)
            .put("type", data.type)
            .put("sectionCount", data.sectionCount)
            .put("sectionId", data.sectionId)
            .put("sectionName", data.sectionName)
            .put("latestSectionId", data.latestSectionId)
            .put("progressInfo", data.progressInfo)
            .put("comicSource", data.comicSource)
            .put("bgImgStyle", data.bgImgStyle)
            .put("pageId", data.pageId)

    private fun mangaJson(data: MangaData): JSONObject = JSONObject()
            .put("mangaId", data.mangaId)
            .put("name", data.name)
            .put("coverUrl", data.coverUrl)
            .put("author", data.author)
            .put("tags", JSONArray(data.tags))
            .put("url", data.url)
            .put("quickJumpUrl", data.quickJumpUrl)
            .put("type", data.type)
            .put("chapterId", data.chapterId)
            .put("pictureId", data.pictureId)
            .put("bgImgStyle", data.bgImgStyle)
}
