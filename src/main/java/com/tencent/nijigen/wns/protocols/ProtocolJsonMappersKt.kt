/*
 * Converts org.json objects from feed and community responses into the app's data models through
 * extension functions on JSONObject, plus one reverse conversion from DubProductExtInfo back to
 * JSON. The main entry point is toRecommendPostInfo, which calls getRecommendPostArray. That
 * function picks toPostData, toComicFeedItemData, toBannerData, toConductData or
 * toRecommendKOLData for each list element by its boodo_feeds_config_type, and those call the
 * smaller mappers for images, videos, tags, medals and algorithm info. Many mappers build a fresh
 * target and pass the target's own current value as the opt fallback, so absent keys keep the
 * model's defaults. Several end by calling the model's fromJson(this) after all field mapping.
 */
package com.tencent.nijigen.wns.protocols

import com.tencent.nijigen.navigation.NativeTabNetworkUtil
import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.nijigen.view.data.BannerData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.nijigen.view.data.ConductData
import com.tencent.nijigen.view.data.FollowTabRecommendItemData
import com.tencent.nijigen.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.nijigen.view.data.MedalInfo
import com.tencent.nijigen.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.STagInfo
import com.tencent.dorlevel.wns.protocols.community.DubProductExtInfo
import com.tencent.dorlevel.wns.protocols.community.GetBoodoQQFriendNumRsp
import com.tencent.dorlevel.wns.protocols.community.QQFriendInfo
import com.tencent.dorlevel.wns.protocols.community.RelatedOriginal
import com.tencent.dorlevel.wns.protocols.community.SImageCrop
import com.tencent.dorlevel.wns.protocols.community.SImageRawInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each fallback is the field's value on a newly constructed SImageCrop, so a missing key or one of
 * the wrong type leaves that field at its constructor default instead of forcing 0 or an empty
 * string.
 */
fun JSONObject.toSImageCrop(): SImageCrop {
    val target = SImageCrop()
    target.x = this.optInt("x", target.x)
    target.y = this.optInt("y", target.y)
    target.width = this.optInt("width", target.width)
    target.height = this.optInt("height", target.height)
    target.pic_width = this.optInt("pic_width", target.pic_width)
    target.pic_height = this.optInt("pic_height", target.pic_height)
    target.pic_type = this.optString("pic_type", target.pic_type)
    target.cropState = this.optInt("cropState", target.cropState)
    return target
}

/**
 * Uses the same default-preserving pattern as toSImageCrop, and reads raw_bytes as a long.
 */
fun JSONObject.toSImageRawInfo(): SImageRawInfo {
    val target = SImageRawInfo()
    target.raw_url = this.optString("raw_url", target.raw_url)
    target.raw_bytes = this.optLong("raw_bytes", target.raw_bytes)
    return target
}

/**
 * Missing keys become an empty url and zero sizes; toPostData only calls this when a
 * "waterfallImg" object is present.
 */
fun JSONObject.toWaterfallImg(): PostData.WaterfallImg {
    return PostData.WaterfallImg(this.optString("url", ""), this.optInt("resizeWidth", 0), this.optInt("resizeHeight", 0))
}

/**
 * The "thumbURL" key fills the Image's second constructor argument, while the "url" key becomes
 * originalURL in the fifth position, so the two URLs must not be swapped. The "ratio" value
 * defaults to 1.0 and is narrowed from double to float.
 */
fun JSONObject.toPostDataImage(): PostData.Image {
    val id = this.optString("imgId", "")
    val idSrc = this.optString("imgIdSrc", "")
    val url = this.optString("thumbURL", "")
    val ratio = this.optDouble("ratio", 1.0).toFloat()
    val originalURL = this.optString("url", "")

    // Null when "rawinfo" is absent or is not a JSON object.
    val rawInfo = optJSONObject("rawinfo")?.toSImageRawInfo()

    // The crop list is null, not empty, when the "imageCrop" array is absent; otherwise each
    // element is mapped in order.
    val imageCrop = optJSONArray("imageCrop")?.toArrayList<JSONObject>()?.map {
        it.toSImageCrop()
    }

    return PostData.Image(id, url, ratio, imageCrop, originalURL, rawInfo, idSrc)
}

/**
 * The constructor arguments are positional, so their order here must match PostData.Video. A
 * missing "tencentVideoId" gives the empty string that optString returns by default.
 */
fun JSONObject.toPostDataVideo(): PostData.Video {
    val video = PostData.Video(
            this.optString("fileId", ""),
            this.optString("videoUrl", ""),
            this.optString("coverUrl", ""),
            this.optLong("duration", 0),
            this.optLong("size", 0),
            this.optInt("videoWidth", 0),
            this.optInt("videoHeight", 0),
            this.optInt("player", 0),
            this.optInt("coverUrlWidth", 0),
            this.optInt("coverUrlHeight", 0),
            this.optInt("downloadable", 0).toShort(),
            this.optString("tencentVideoId")
    )

    // Read as a string: if the key holds a JSON array, optString returns that array's JSON text,
    // and this text is what parse receives. An absent key yields an empty string.
    val videoStreamList = this.optString("videoStreamList")
    video.videoStreamList = PostData.Video.VideoStreamItem.parse(videoStreamList)
    // Defaults to 0 when the key is absent.
    video.videoexchangeTimestamp = this.optLong("videoexchangeTimestamp")
    return video
}

/**
 * Missing keys become empty strings and a zero duration.
 */
fun JSONObject.toPostDataAudio(): PostData.Audio {
    return PostData.Audio(
            this.optString("fileId", ""),
            this.optString("audioUrl", ""),
            this.optString("coverUrl", ""),
            this.optLong("duration", 0)
    )

}

/**
 * The arguments are positional name, category, jumpUrl and type; absent keys give "" or 0.
 */
fun JSONObject.toPostDataTagItem(): PostData.TagItem {
    return PostData.TagItem(
            optString("name", ""),
            optInt("category", 0),
            optString("jumpUrl", ""),
            optInt("type", 0)
    )
}

/**
 * Snake_case keys map to camelCase fields. Unlike the default-preserving mappers, every field is
 * overwritten with 0 or "" when its key is absent.
 */
fun JSONObject.toMedelInfo(): MedalInfo {
    val medalInfo = MedalInfo()
    medalInfo.medalLvId = optInt("medal_lv_id", 0)
    medalInfo.medalCount = optInt("medal_count", 0)
    medalInfo.growthValue = optInt("growth_value", 0)
    medalInfo.pageImg = optInt("page_img", 0)
    medalInfo.medalName = optString("medal_name", "")
    medalInfo.medalType = optString("medal_type", "")
    medalInfo.grantRank = optInt("grant_rank", 0)
    medalInfo.grantTs = optInt("grant_ts", 0)
    medalInfo.medalLvImg = optString("medal_lv_img", "")
    medalInfo.medalDetailUrl = optString("medal_detail_url", "")
    return medalInfo
}

/**
 * These opt calls have no explicit fallback, so absent keys give 0 and "".
 */
fun JSONObject.toTitleInfo(): TitleInfo {
    val titleInfo = TitleInfo()
    titleInfo.titleId = optInt("titleId")
    titleInfo.title = optString("title")
    titleInfo.showType = optInt("showType")
    return titleInfo
}

/**
 * Builds a PostData from one flat post object. Scalar fields keep PostData's initial values when
 * absent, and nested arrays are appended to the post's existing collections. The order of steps
 * matters: all keys are mapped first, then fromJson(this) runs, then the category 401 rule. A
 * field that fromJson sets therefore overrides the mapping above, and the dataType override wins
 * over both.
 */
fun JSONObject.toPostData(): PostData {

    val postData = PostData()
    postData.postId = optString("id", postData.postId)
    postData.postTitle = optString("title", postData.postTitle)
    postData.postContent = optString("content", postData.postContent)
    postData.dataType = optInt("dataType", postData.dataType)

    // The author fields come from the top level of the post object, not from a nested author
    // object; the "author" key holds the author id as a long. When "medal_info" is missing, a new
    // MedalInfo is used, so author.medalInfo is never null here.
    val author = PostData.Author().apply {
        id = optLong("author", id)
        nickname = optString("nickname", nickname)
        head = optString("head", head)
        sex = optInt("sex", sex)
        userFlag = optInt("userFlag", userFlag)
        isFollow = optInt("isFollow", isFollow)
        authorIntro = optString("author_intro", authorIntro)
        authorUrl = optString("author_url", authorUrl)
        medalInfo = optJSONObject("medal_info")?.toMedelInfo() ?: MedalInfo()
    }

    postData.author = author
    postData.priseCount = optLong("priseCount", postData.priseCount)
    postData.commentCount = optLong("commentCount", postData.commentCount)
    postData.collectCount = optLong("collectCount", postData.collectCount)
    postData.createTime = optLong("createTime", postData.createTime)
    postData.detailURL = optString("url", postData.detailURL)
    postData.isPrise = optInt("isPrise", postData.isPrise)
    postData.hasCollect = optInt("hasCollect", postData.hasCollect)
    postData.source = optString("source", postData.source)
    // Read as a JSON boolean, unlike the int-coded 0/1 flags around it.
    postData.isFromRecommend = optBoolean("isFromRecommend", postData.isFromRecommend)
    postData.dataFrom = optInt("dataFrom", postData.dataFrom)
    postData.extInfo = optString("extInfo", postData.extInfo)
    postData.type = optInt("type", postData.type)
    postData.category = optInt("category", postData.category)
    postData.status = optInt("status", postData.status)
    postData.commentTargetId = optString("commentTargetId", postData.commentTargetId)
    postData.readCount = optLong("readCount", postData.readCount)
    postData.serialId = optLong("serialId", postData.serialId)
    postData.serialName = optString("serialName", postData.serialName)
    postData.serialContent = optString("serialContent", postData.serialContent)
    postData.score = optLong("score", postData.score)
    postData.isRecommend = optInt("isRecommend", postData.isRecommend)
    postData.isFamous = optInt("isFamous", postData.isFamous)
    postData.isBoutique = optInt("isBoutique", postData.isBoutique)
    postData.isHot = optInt("isHot", postData.isHot)
    postData.topStatus = optInt("topStatus", postData.topStatus)
    postData.reportFeedType = optInt("report_feed_type", postData.reportFeedType)

    // Null when "algorithmInfo" is absent.
    postData.algorithmInfo = optJSONObject("algorithmInfo")?.toAlgorithmInfo()

    // These three use a fixed 0 fallback rather than the model's initial value.
    postData.curPowerValue = optLong("curPowerValue", 0)
    postData.isChargedPower = optInt("isChargedPower", 0)
    postData.danmakuCount = optLong("danmakuCount",0)

    // The media and tag collections use a wrapper object whose "list" array holds the items. A
    // missing wrapper or a missing "list" leaves the target collection as PostData initialized it,
    // and items are appended in array order.
    optJSONObject("photoList")?.let { photoList ->
        photoList.optJSONArray("list")?.toArrayList<JSONObject>()?.let { jsonImageList ->
            jsonImageList.forEach {
                postData.images.add(it.toPostDataImage())
            }
        }
    }
    // Same shape as photoList, but the images go into originImages, a collection separate from
    // images.
    optJSONObject("originPhotoList")?.let { photoList ->
        photoList.optJSONArray("list")?.toArrayList<JSONObject>()?.let { jsonImageList ->
            jsonImageList.forEach {
                postData.originImages.add(it.toPostDataImage())
            }
        }
    }

    optJSONObject("videoList")?.let { videoList ->
        videoList.optJSONArray("list")?.toArrayList<JSONObject>()?.let { jsonVideoList ->
            jsonVideoList.forEach {
                postData.videos.add(it.toPostDataVideo())
            }
        }
    }

    optJSONObject("audioList")?.let { audioList ->
        audioList.optJSONArray("list")?.toArrayList<JSONObject>()?.let { jsonAudioList ->
            jsonAudioList.forEach {
                postData.audios.add(it.toPostDataAudio())
            }
        }
    }

    optJSONObject("tagList")?.let { tagList ->
        tagList.optJSONArray("list")?.toArrayList<JSONObject>()?.let { jsonTagList ->
            jsonTagList.forEach {
                postData.tags.add(it.toPostDataTagItem())
            }
        }
    }

    // Unlike the collections above, "relatedOriginals" is a bare array with no wrapper object.
    optJSONArray("relatedOriginals")?.toArrayList<JSONObject>()?.let { originalsList ->
        originalsList.forEach { ob ->
            val relateOriginal = RelatedOriginal().apply {
                author = ob.optString("author")
                bgImgStyle = ob.optInt("bgImgStyle")
                comicStatus = ob.optInt("comicStatus")
                coverImg = ob.optString("coverImg")
                iUpdateSectionId = ob.optInt("iUpdateSectionId")
                id = ob.optString("id")
                name = ob.optString("name")
                sectionCount = ob.optInt("sectionCount")
                strJumpUrl = ob.optString("strJumpUrl")

                val tagsJson = ob.optJSONArray("tagList")
                tagList = tagsJson.toArrayList()
            }
            postData.relatedOriginals.add(relateOriginal)
        }
    }

    // The post-level medal is read from "medal_info" a second time, separately from the author's
    // copy. The flat keys "medalImgUrl" and "medalId" then override the image and level id only
    // when present. For example, medal_info.medal_lv_id 3 with a top-level medalId 5 gives
    // medalLvId 5.
    postData.medalInfo = optJSONObject("medal_info")?.toMedelInfo() ?: MedalInfo()
    if (has("medalImgUrl")) {
        postData.medalInfo.medalLvImg = optString("medalImgUrl", "")
    }
    if (has("medalId")) {
        postData.medalInfo.medalLvId = optInt("medalId", 0)
    }

    // Null when "stDubExtInfo" is absent; this is the inverse of DubProductExtInfo.toJSON below.
    postData.dubExtInfo = optJSONObject("stDubExtInfo")?.toDubProductExtInfo()
    postData.immersiveFeedsFlag = optInt("immersiveFeedsFlag", 0)
    // The fallback is 1, not 0, so a post with no "imageStyle" key gets style 1.
    postData.imageStyle = optInt("imageStyle", 1)
    postData.waterfallImg = optJSONObject("waterfallImg")?.toWaterfallImg()
    postData.singleCoverUrl = optString("singleCoverUrl")

    // A bare array whose entries are appended to titleInfos in order.
    optJSONArray("titleInfo")?.toArrayList<JSONObject>()?.let { jsonTitleList ->
        jsonTitleList.forEach {
            postData.titleInfos.add(it.toTitleInfo())
        }
    }

    postData.videoType = optInt("videoType", 0)

    // Runs after every field above is set, so any value fromJson assigns replaces the mapped one.
    postData.fromJson(this)

    // Runs last, so category 401 always ends with dataType 6. For example, a post with dataType 1
    // and category 401 returns dataType 6.
    if (postData.category == 401) {
        postData.dataType = 6
    }

    return postData
}

/**
 * Writes the same eleven keys that toDubProductExtInfo reads, so a value survives a round trip
 * through both. dubCount stays a string in both directions.
 */
fun DubProductExtInfo.toJSON(): JSONObject {
    val json = JSONObject()
    json.put("daXiAuthorHead", daXiAuthorHead)
    json.put("daXiAuthorNick", daXiAuthorNick)
    json.put("daXiAuthorUin", daXiAuthorUin)
    json.put("daXiMaterialProductListUrl", daXiMaterialProductListUrl)
    json.put("daXiMaterialZip", daXiMaterialZip)
    json.put("dubCount", dubCount)
    json.put("dubMaterialId", dubMaterialId)
    json.put("daXiMaterialId", daXiMaterialId)
    json.put("dubProductType", dubProductType)
    json.put("originMaterialProductListUrl", originMaterialProductListUrl)
    json.put("dubMaterialFrom", dubMaterialFrom)
    return json
}

/**
 * There are no explicit fallbacks: absent keys give "" for strings and 0 for numbers.
 */
fun JSONObject.toDubProductExtInfo(): DubProductExtInfo {
    val product = DubProductExtInfo()
    product.daXiAuthorHead = optString("daXiAuthorHead")
    product.daXiAuthorNick = optString("daXiAuthorNick")
    product.daXiAuthorUin = optLong("daXiAuthorUin")
    product.daXiMaterialProductListUrl = optString("daXiMaterialProductListUrl")
    product.daXiMaterialZip = optString("daXiMaterialZip")
    product.dubCount = optString("dubCount")
    product.dubMaterialId = optLong("dubMaterialId")
    product.daXiMaterialId = optLong("daXiMaterialId")
    product.dubProductType = optInt("dubProductType")
    product.originMaterialProductListUrl = optString("originMaterialProductListUrl")
    product.dubMaterialFrom = optInt("dubMaterialFrom")
    return product
}

/**
 * The ratio defaults to 1.0 and is narrowed to float, matching the post image mapper.
 */
fun JSONObject.toComicFeedItemImage(): ComicFeedItemData.Image {
    return ComicFeedItemData.Image(
            this.optString("url", ""),
            this.optDouble("ratio", 1.0).toFloat()
    )
}

/**
 * Absent keys give "" or 0.
 */
fun JSONObject.toComicFeedItemTagInfo(): STagInfo {
    val item = STagInfo()
    item.tagName = optString("tagName", "")
    item.tagId = optInt("tagId", 0)
    item.type = optInt("type", 0)
    item.category = optInt("category", 0)
    item.jumpUrl = optString("jumpUrl", "")
    return item
}

/**
 * Scalar fields keep ComicFeedItemData's defaults when absent. Array elements are cast to
 * JSONObject, so a non-object element in "imgList" or "tagList" throws ClassCastException and no
 * item is returned. fromJson runs after all mapping.
 */
fun JSONObject.toComicFeedItemData(): ComicFeedItemData {
    val item = ComicFeedItemData()
    item.id = optString("id", item.id)
    item.index = optInt("index", item.index)
    item.title = optString("title", item.title)
    item.desc = optString("desc", item.desc)
    item.recommendType = optInt("recommendType", item.recommendType)
    item.recommendReason = optString("recommendReason", item.recommendReason)

    item.contentId = optString("contentId", item.contentId)
    item.contentName = optString("contentName", item.contentName)
    item.comicType = optInt("comicType", item.comicType)
    item.sectionId = optString("sectionId", item.sectionId)
    item.sectionIndex = optString("sectionIndex", item.sectionIndex)

    optJSONArray("imgList")?.toArrayList<Any>()?.let {
        it.forEach { obj ->
            item.imgList.add((obj as JSONObject).toComicFeedItemImage())
        }
    }

    item.showType = optInt("showType", item.showType)
    // "tags" is a single string field here, separate from the structured "tagList" array read
    // below.
    item.tags = optString("tags", item.tags)
    item.sensitive = optInt("sensitive", item.sensitive)
    item.commentUin = optString("commentUin", item.commentUin)

    item.commentNick = optString("commentNick", item.commentNick)
    item.commentHead = optString("commentHead", item.commentHead)
    item.jumpUrl = optString("jumpUrl", item.jumpUrl)
    item.sectionSize = optInt("sectionSize", item.sectionSize)
    item.coverImg = optString("coverImg", item.coverImg)
    item.vid = optString("vid", item.vid)
    item.snapshotImg = optString("snapshotImg", item.snapshotImg)
    item.duration = optInt("duration", item.duration)
    item.isOrigin = optInt("isOrigin", item.isOrigin)
    item.cloudUrl = optString("cloudUrl", item.cloudUrl)
    item.bgImgStyle = optInt("bgImgStyle", item.bgImgStyle)
    item.isAlgorithm = optInt("isAlgorithm", item.isAlgorithm)
    item.readCount = optLong("readCount", item.readCount)
    item.isShortVideo = optInt("isShortVideo", item.isShortVideo)

    optJSONArray("tagList")?.toArrayList<Any>()?.let {
        it.forEach { obj ->
            item.tagList.add((obj as JSONObject).toComicFeedItemTagInfo())
        }
    }
    item.algorithmInfo = optJSONObject("algorithmInfo")?.toAlgorithmInfo()
    // The fallback is -1, not the model default, so a missing "dataFrom" can be told apart from an
    // explicit 0.
    item.dataFrom = optInt("dataFrom", -1)
    item.reportFeedType = optInt("report_feed_type")
    // Called last, so any field fromJson assigns wins over the values mapped above.
    item.fromJson(this)
    return item
}

/**
 * Inside apply, plain this is the BannerData, so this@toBannerData is needed to give fromJson the
 * source JSON and not the model.
 */
fun JSONObject.toBannerData(): BannerData {
    return BannerData().apply {
        id = optString("id", id)
        coverUrl = optString("coverUrl", coverUrl)
        jumpUrl = optString("jumpUrl", jumpUrl)
        picHeight = optInt("picHeight", picHeight)
        picWidth = optInt("picWidth", picWidth)
        actionName = optString("actionName", actionName)
        fromJson(this@toBannerData)
    }
}

/**
 * rule and algorithmSource go through the constructor, and testId and sceneId are set afterwards;
 * absent keys give 0 or "".
 */
fun JSONObject.toAlgorithmInfo(): AlgorithmInfo {
    return AlgorithmInfo(optInt("rule"), optInt("algorithmSource")).apply {
        testId = optInt("testId")
        sceneId = optString("sceneId")
    }
}

/**
 * type and subType are read as strings here, not ints as in the other mappers; fromJson runs after
 * them.
 */
fun JSONObject.toConductData(): ConductData {
    val conductData = ConductData()
    conductData.id = optString("id", conductData.id)
    conductData.type = optString("type", conductData.type)
    conductData.subType = optString("subType", conductData.subType)
    conductData.title = optString("title", conductData.title)
    conductData.url = optString("url", conductData.url)
    conductData.imgUrl = optString("imgUrl", conductData.imgUrl)
    conductData.picHeight = optInt("picHeight", conductData.picHeight)
    conductData.picWidth = optInt("picWidth", conductData.picWidth)
    conductData.fromJson(this)
    return conductData
}

/**
 * Maps one page of the recommend response: items come from getRecommendPostArray and paging fields
 * from the top level. "idList" is an array of arrays, and each inner array is turned into its own
 * list; an outer element that is not a JSONArray throws ClassCastException. "isEnd" defaults to
 * true, so a response without the flag reports the end.
 */
fun JSONObject.toRecommendPostInfo(): NativeTabNetworkUtil.RecommendPostInfo {
    val datas = getRecommendPostArray()
    val idList = ArrayList<ArrayList<Any>?>().apply {
        optJSONArray("idList")?.toArrayList<Any>()?.let {
            it.forEach { jsonArray ->
                add((jsonArray as JSONArray).toArrayList<Any>())
            }
        }
    }
    val isEnd = optBoolean("isEnd", true)
    val lastFeedId = optString("lastFeedId", "")
    val listId = optInt("listId", 0)
    val isNewUser = optBoolean("isNewUser", false)
    return NativeTabNetworkUtil.RecommendPostInfo(datas, isEnd, lastFeedId, listId, isNewUser, idList)
}

/**
 * Keeps the "list" order and maps each element by its boodo_feeds_config_type. Any other value,
 * including 5 or a missing key (which reads as 0), is skipped without error. For example, elements
 * of type 1, 5 and 3 give [PostData, BannerData].
 */
fun JSONObject.getRecommendPostArray(): ArrayList<BaseData> {
    val datas = ArrayList<BaseData>()
    optJSONArray("list")?.toArrayList<Any>()?.let {
        it.forEach { obj ->
            val item = obj as JSONObject
            when (item.optInt("boodo_feeds_config_type")) {
                1 -> {
                    datas.add(item.toPostData())
                }
                2 -> {
                    datas.add(item.toComicFeedItemData())
                }
                3 -> {
                    datas.add(item.toBannerData())
                }
                4 -> {
                    datas.add(item.toConductData())
                }
                6 -> {
                    datas.add(item.toRecommendKOLData())
                }
            }
        }
    }
    return datas
}

/**
 * Every item gets the same itemType, 65 unless the caller passes another. Absent keys give "", 0
 * or false, and a missing "list" gives an empty items list.
 */
fun JSONObject.toGuessYouChasingData(itemType: Int = 65): GuessYouChasingData {
    val guessYouChasingData = GuessYouChasingData()
    val list = ArrayList<GuessYouChasingItemData>()
    optJSONArray("list")?.toArrayList<Any>()?.let {
        it.forEach { obj ->
            val itemData = GuessYouChasingItemData(itemType)
            val item = obj as JSONObject
            itemData.id = item.optString("id")
            itemData.comicName = item.optString("comicName")
            itemData.progressInfo = item.optString("progressInfo")
            itemData.sectionId = item.optString("sectionId")
            // The JSON key "isUpdate" is read as a boolean into the update field.
            itemData.update = item.optBoolean("isUpdate")
            itemData.coverUrl = item.optString("coverUrl")
            itemData.sPicId = item.optString("sPicId")
            itemData.iOffset = item.optInt("iOffset")
            itemData.type = item.optInt("type")
            itemData.videoDetailUrl = item.optString("videoDetailUrl")
            itemData.sectionName = item.optString("sectionName")
            list.add(itemData)
        }
    }

    guessYouChasingData.items = list
    return guessYouChasingData
}

/**
 * Reads "medalInfo" in camelCase, unlike the "medal_info" key in toPostData, and leaves it null
 * when absent instead of substituting a new MedalInfo.
 */
fun JSONObject.toRecommendKOLData(): RecommendKOLData {
    val recommendKOLData = RecommendKOLData(28)
    recommendKOLData.uin = optString("uin")
    recommendKOLData.head = optString("head")
    recommendKOLData.userFlag = optInt("userFlag")
    recommendKOLData.nick = optString("nick")
    recommendKOLData.recommendInfo = optString("recommendInfo")
    recommendKOLData.fansQuantity = optLong("fansQuantity")
    recommendKOLData.followStatus = optInt("followStatus")
    recommendKOLData.isChecked = optBoolean("isChecked")
    recommendKOLData.isLogin = optBoolean("isLogin")
    recommendKOLData.isQQFriend = optBoolean("isQQFriend")
    // Null when "qqFriend" is absent; when present it is mapped as a full response object,
    // including ret and errMsg.
    recommendKOLData.qqFriend = optJSONObject("qqFriend")?.toGetBoodoQQFriendNumRsp()
    recommendKOLData.medalInfo = optJSONObject("medalInfo")?.toMedelInfo()
    val list = ArrayList<FollowTabRecommendItemData>()
    // A missing "recommendList" gives an empty list, not null; fromJson runs after all fields are
    // set.
    optJSONArray("recommendList")?.toArrayList<Any>()?.let {
        it.forEach { obj ->
            val jsonObj = obj as JSONObject
            list.add(jsonObj.toFollowTabRecommendItemData())
        }
    }
    recommendKOLData.recommendList = list
    recommendKOLData.fromJson(this)
    return recommendKOLData
}

/**
 * qqFriendList is always assigned a list, which is empty when the array is absent; a non-object
 * element throws ClassCastException.
 */
fun JSONObject.toGetBoodoQQFriendNumRsp(): GetBoodoQQFriendNumRsp {
    val getBoodoQQFriendNumRsp = GetBoodoQQFriendNumRsp()
    getBoodoQQFriendNumRsp.ret = optInt("ret")
    getBoodoQQFriendNumRsp.errMsg = optString("errMsg")
    getBoodoQQFriendNumRsp.qqFriendBoodoNum = optInt("qqFriendBoodoNum")
    val list = ArrayList<QQFriendInfo>()
    optJSONArray("qqFriendList")?.toArrayList<Any>()?.let {
        it.forEach { obj ->
            val jsonObj = obj as JSONObject
            list.add(jsonObj.toQQFriendInfo())
        }
    }
    getBoodoQQFriendNumRsp.qqFriendList = list
    getBoodoQQFriendNumRsp.qqFriendJumpUrl = optString("qqFriendJumpUrl")
    return getBoodoQQFriendNumRsp
}

/**
 * uin is read as a long here, while RecommendKOLData reads its uin as a string.
 */
fun JSONObject.toQQFriendInfo(): QQFriendInfo {
    val qqFriendInfo = QQFriendInfo()
    qqFriendInfo.uin = optLong("uin")
    qqFriendInfo.avatar = optString("avatar")
    qqFriendInfo.hasFollow = optInt("hasFollow")
    qqFriendInfo.hasFollowMe = optInt("hasFollowMe")
    qqFriendInfo.userFlag = optInt("userFlag")
    qqFriendInfo.qqNick = optString("qqNick")
    qqFriendInfo.appNick = optString("appNick")
    qqFriendInfo.isInvite = optInt("isInvite")
    return qqFriendInfo
}

/**
 * readCount is read as an int here, while PostData and ComicFeedItemData read it as a long.
 */
fun JSONObject.toFollowTabRecommendItemData(): FollowTabRecommendItemData {
    val followTabRecommendItemData = FollowTabRecommendItemData()
    followTabRecommendItemData.coverUrl = optString("coverUrl")
    followTabRecommendItemData.content = optString("content")
    followTabRecommendItemData.textContent = optString("textContent")
    followTabRecommendItemData.readCount = optInt("readCount")
    followTabRecommendItemData.jumpUrl = optString("jumpUrl")
    followTabRecommendItemData.postType = optInt("postType")
    return followTabRecommendItemData
}
