/*
 * Turns protocol structs and in-app view data into org.json objects, one extension function per
 * type. Each converter creates a fresh JSONObject and copies fields under fixed keys. Nested
 * structs and lists are passed to the other converters in this file and come back as JSONObjects
 * and JSONArrays. Several pairs of types write the same key layout, so one consumer can read
 * either source: SFavInfo and GroupMangaItemData, SFeeds and PostData, SAudioDesc and
 * PostData.Audio. The toJsonEx variants call toJson and add a numeric boodo_feeds_config_type, and
 * RecommendPostInfo.toJson picks a variant for each list item by its runtime type. No state is
 * shared between calls.
 */
package com.tencent.nijigen.wns.protocols.search

import com.tencent.nijigen.navigation.NativeTabNetworkUtil
import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.nijigen.navigation.subarea.model.HotChannel
import com.tencent.nijigen.navigation.subarea.model.HotIp
import com.tencent.nijigen.view.toMedalInfo
import com.tencent.nijigen.view.data.BannerData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.nijigen.view.data.ConductData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.nijigen.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.nijigen.view.data.MangaData
import com.tencent.nijigen.view.data.MedalInfo
import com.tencent.nijigen.view.data.PostData
import com.tencent.nijigen.view.data.RecommendModuleItemData
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.STagInfo
import com.tencent.dorlevel.wns.protocols.community.DubProductExtInfo
import com.tencent.dorlevel.wns.protocols.community.SAudioDesc
import com.tencent.dorlevel.wns.protocols.community.SFeeds
import com.tencent.dorlevel.wns.protocols.community.SImageCrop
import com.tencent.dorlevel.wns.protocols.community.SImageRawInfo
import com.tencent.dorlevel.wns.protocols.community.SPhotoDesc
import com.tencent.dorlevel.wns.protocols.community.STagItem
import com.tencent.dorlevel.wns.protocols.community.SVideoDesc
import com.tencent.dorlevel.wns.protocols.community.daXiMaterialExtInfo
import com.tencent.dorlevel.wns.protocols.community.dubMaterial
import com.tencent.dorlevel.wns.protocols.community.dubMaterialUserInfo
import com.tencent.dorlevel.wns.protocols.community.materialTagItem
import com.tencent.dorlevel.wns.protocols.community.originMaterialExtInfo
import com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem
import com.tencent.dorlevel.wns.protocols.publish.SGetPublishCategoryTagRsp
import com.tencent.dorlevel.wns.protocols.publish.SPublishCategoryTag
import com.tencent.dorlevel.wns.protocols.search.comic_collect.SFavInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Copies the 22 SFavInfo fields one-to-one under their own names, and GroupMangaItemData.toJson
 * writes exactly this key set. Adding or renaming a key here without changing that function makes
 * the two outputs differ for whoever reads them.
 */
fun SFavInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("id", id)
        it.put("name", name)
        it.put("maxTs", maxTs)
        it.put("type", type)
        it.put("coverImg", coverImg)
        it.put("sectionId", sectionId)
        it.put("sectionName", sectionName)
        it.put("pageId", pageId)
        it.put("pageOffset", pageOffset)
        it.put("sectionCount", sectionCount)
        it.put("uiOriginStatus", uiOriginStatus)
        it.put("uiStatus", uiStatus)
        it.put("updateTs", updateTs)
        it.put("latestSectionId", latestSectionId)
        it.put("readUrl", readUrl)
        it.put("source", source)
        it.put("sourceName", sourceName)
        it.put("author", author)
        it.put("isPrivate", isPrivate)
        it.put("player", player)
        it.put("cloudUrl", cloudUrl)
        it.put("jumpUrl", jumpUrl)
    }
}

/**
 * Writes the same 22 keys as SFavInfo.toJson, mapping differently named fields onto them: mangaId
 * becomes "id", coverUrl becomes "coverImg" and url becomes "jumpUrl". Every other key takes the
 * field of the same name.
 */
fun GroupMangaItemData.toJson(): JSONObject {
    return JSONObject().also {
        it.put("id", mangaId)
        it.put("name", name)
        it.put("maxTs", maxTs)
        it.put("type", type)
        it.put("coverImg", coverUrl)
        it.put("sectionId", sectionId)
        it.put("sectionName", sectionName)
        it.put("pageId", pageId)
        it.put("pageOffset", pageOffset)
        it.put("sectionCount", sectionCount)
        it.put("uiOriginStatus", uiOriginStatus)
        it.put("uiStatus", uiStatus)
        it.put("updateTs", updateTs)
        it.put("latestSectionId", latestSectionId)
        it.put("readUrl", readUrl)
        it.put("source", source)
        it.put("sourceName", sourceName)
        it.put("author", author)
        it.put("isPrivate", isPrivate)
        it.put("player", player)
        it.put("cloudUrl", cloudUrl)
        it.put("jumpUrl", url)
    }
}

/**
 * Reduced four-key form. MangaHistoryData.toJson4DetailPage writes the same keys from its own
 * fields, except that it may leave out bgImgStyle.
 */
fun SFavInfo.toJson4DetailPage(): JSONObject {
    return JSONObject().also {
        it.put("id", id)
        it.put("name", name)
        it.put("coverImg", coverImg)
        it.put("bgImgStyle", bgImgStyle)
    }
}

/**
 * Flattens a feed item into one object. Images and tags go through their own converters,
 * algorithmInfo is written only when present, and the other fields are copied as they are.
 */
fun ComicFeedItemData.toJson(): JSONObject {
    return JSONObject().also {
        it.put("id", id)
        it.put("index", index)
        it.put("title", title)
        it.put("desc", desc)
        it.put("recommendType", recommendType)
        it.put("recommendReason", recommendReason)
        it.put("contentId", contentId)
        it.put("contentName", contentName)
        it.put("comicType", comicType)
        it.put("sectionId", sectionId)
        it.put("sectionIndex", sectionIndex)
        // This local name shadows the imgList property, which is why the next line needs
        // this.imgList. Inside that map lambda, it is the Image, not the outer JSONObject. The map
        // result is thrown away, so the call only matters for its side effect of filling the
        // array.
        val imgList = JSONArray()
        this.imgList.map {
            imgList.put(it.toJson())
        }
        it.put("imgList", imgList)
        it.put("showType", showType)
        it.put("tags", tags)
        it.put("sensitive", sensitive)
        it.put("commentUin", commentUin)
        it.put("commentNick", commentNick)
        it.put("commentHead", commentHead)
        it.put("jumpUrl", jumpUrl)
        it.put("sectionSize", sectionSize)
        it.put("coverImg", coverImg)
        it.put("vid", vid)
        it.put("snapshotImg", snapshotImg)
        it.put("duration", duration)
        it.put("isOrigin", isOrigin)
        it.put("cloudUrl", cloudUrl)
        it.put("bgImgStyle", bgImgStyle)
        // When algorithmInfo is null the key is left out entirely, not written as null.
        if (algorithmInfo != null) {
            it.put("algorithmInfo", algorithmInfo!!.toJson())
        }
        it.put("isAlgorithm", isAlgorithm)
        it.put("readCount", readCount)
        it.put("isShortVideo", isShortVideo)
        // Each STagInfo becomes one object. An empty tagList still writes "tagList" as an empty
        // array, so the key is always there.
        val itemArray = JSONArray()
        tagList.forEach { tagInfo ->
            itemArray.put(tagInfo.toJson())
        }
        it.put("tagList", itemArray)
    }
}

fun STagInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("tagName", tagName)
        it.put("tagId", tagId)
        it.put("type", type)
        it.put("category", category)
        it.put("jumpUrl", jumpUrl)
    }
}

/**
 * Type 2 is the tag for comic feed items. The other tags are 1 for PostData, 3 for BannerData, 4
 * for ConductData and 5 for GuessYouChasingData.
 */
fun ComicFeedItemData.toJsonEx(): JSONObject {
    return toJson().also {
        // marks the item type within a mixed feed list
        it.put("boodo_feeds_config_type", 2)
    }
}

/**
 * Only url and ratio are written, and each image in ComicFeedItemData.toJson becomes one such
 * object.
 */
fun ComicFeedItemData.Image.toJson(): JSONObject {
    return JSONObject().also {
        it.put("url", url)
        it.put("ratio", ratio)
    }
}

fun BannerData.toJson(): JSONObject {
    return JSONObject().also {
        it.put("id", id)
        it.put("coverUrl", coverUrl)
        it.put("jumpUrl", jumpUrl)
        it.put("picHeight", picHeight)
        it.put("picWidth", picWidth)
        it.put("actionName", actionName)
    }
}

/**
 * Adds the type-3 tag to the banner's six keys, so a mixed list can tell banners apart.
 */
fun BannerData.toJsonEx(): JSONObject {
    return toJson().also {
        it.put("boodo_feeds_config_type", 3)
    }
}

fun ConductData.toJson(): JSONObject {
    return JSONObject().also {
        it.put("id", id)
        it.put("type", type)
        it.put("subType", subType)
        it.put("title", title)
        it.put("url", url)
        it.put("imgUrl", imgUrl)
        it.put("picHeight", picHeight)
        it.put("picWidth", picWidth)
    }
}

/**
 * Adds the type-4 tag. RecommendPostInfo.toJson uses this variant for ConductData entries.
 */
fun ConductData.toJsonEx(): JSONObject {
    return toJson().also {
        it.put("boodo_feeds_config_type", 4)
    }
}

/**
 * Writes the same keys as SFavInfo.toJson4DetailPage. For video entries (isVideo true) bgImgStyle
 * is skipped, so only three keys are written.
 */
fun MangaHistoryData.toJson4DetailPage(): JSONObject {
    return JSONObject().also {
        it.put("id", mangaId)
        it.put("name", name)
        it.put("coverImg", coverUrl)
        if (!isVideo) {
            it.put("bgImgStyle", bgImgStyle)
        }
    }
}

/**
 * HotIp and HotChannel write the same two keys, name and type.
 */
fun HotIp.toJson(): JSONObject {
    return JSONObject().also {
        it.put("name", name)
        it.put("type", type)
    }
}

fun HotChannel.toJson(): JSONObject {
    return JSONObject().also {
        it.put("name", name)
        it.put("type", type)
    }
}

/**
 * These key names are the ones PostData.Audio.toJson writes, so audio from either source
 * serialises the same way.
 */
fun SAudioDesc.toJson(): JSONObject {
    return JSONObject().also {
        it.put("fileId", fileId)
        it.put("audioUrl", audioUrl)
        it.put("coverUrl", coverUrl)
        it.put("duration", duration)
    }
}

/**
 * PostData.Video.toJson writes these five keys too, and adds videoWidth, videoHeight and player on
 * top.
 */
fun SVideoDesc.toJson(): JSONObject {
    return JSONObject().also {
        it.put("fileId", fileId)
        it.put("videoUrl", videoUrl)
        it.put("coverUrl", coverUrl)
        it.put("duration", duration)
        it.put("size", size)
    }
}

/**
 * The crop values are copied without conversion. PostData.Image.toJson reuses this converter for
 * each of its crops.
 */
fun SImageCrop.toJson(): JSONObject {
    return JSONObject().also {
        it.put("x", x)
        it.put("y", y)
        it.put("width", width)
        it.put("height", height)
        it.put("pic_width", pic_width)
        it.put("pic_height", pic_height)
        it.put("pic_type", pic_type)
        it.put("cropState", cropState)
    }
}

fun SImageRawInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("raw_url", raw_url)
        it.put("raw_bytes", raw_bytes)
    }
}


/**
 * An empty imageCrop list gives an empty array. When rawinfo is null, the let gives null, and
 * org.json's put with a null value leaves "rawinfo" out.
 */
fun SPhotoDesc.toJson(): JSONObject {
    return JSONObject().also {
        it.put("url", url)
        it.put("imgId", imgId)
        val array = JSONArray()
        imageCrop.forEach { crop->
            array.put(crop.toJson())
        }
        it.put("imageCrop", array)
        it.put("rawinfo", rawinfo?.let { raw->
            raw.toJson()
        })
    }
}

/**
 * Each of the four lists (audio, photo, video, tag) is read from its .list member and written as a
 * wrapper object {"list": [...]}, not as a bare array. PostData.toJson rebuilds this same shape
 * from plain lists.
 */
fun SFeeds.toJson(): JSONObject {
    return JSONObject().also {
        it.put("author", author)
        it.put("nickname", nickname)
        it.put("head", head)
        it.put("sex", sex)
        it.put("userFlag", userFlag)
        it.put("isFollow", isFollow)
        it.put("isPrise", isPrise)
        it.put("id", id)
        it.put("title", title)
        it.put("content", content)
        it.put("extInfo", extInfo)
        it.put("createTime", createTime)
        it.put("dataType", dataType)
        it.put("type", type)
        it.put("category", category)
        it.put("status", status)
        it.put("commentTargetId", commentTargetId)
        it.put("priseCount", priseCount)
        it.put("commentCount", commentCount)
        it.put("readCount", readCount)
        it.put("serialId", serialId)
        it.put("score", score)
        it.put("isRecommend", isRecommend)
        it.put("isFamous", isFamous)
        it.put("isBoutique", isBoutique)
        it.put("isHot", isHot)
        it.put("topStatus", topStatus)
        it.put("url", url)
        // The wrapper object is built first and then nested under "audioList". The photo, video
        // and tag blocks below follow the same pattern.
        val audioListObj = JSONObject()
        val audioListArr = JSONArray()
        audioList.list.forEach {
            audioListArr.put(it.toJson())
        }
        audioListObj.put("list", audioListArr)
        it.put("audioList", audioListObj)

        val photoListObj = JSONObject()
        val photoListArr = JSONArray()
        photoList.list.forEach {
            photoListArr.put(it.toJson())
        }
        photoListObj.put("list", photoListArr)
        it.put("photoList", photoListObj)

        val videoListObj = JSONObject()
        val videoListArr = JSONArray()
        videoList.list.forEach {
            videoListArr.put(it.toJson())
        }
        videoListObj.put("list", videoListArr)
        it.put("videoList", videoListObj)

        val tagListObj = JSONObject()
        val tagListArr = JSONArray()
        tagList.list.forEach {
            tagListArr.put(it.toJson())
        }
        tagListObj.put("list", tagListArr)
        it.put("tagList", tagListObj)

        // When medal_info is absent or its conversion gives null, a default MedalInfo() is
        // serialised. So "medal_info" is always written as an object, never left out.
        val medalInfo = medal_info?.toMedalInfo()?:MedalInfo()
        it.put("medal_info", medalInfo.toJson())
    }
}

/**
 * Maps the renamed PostData fields onto SAudioDesc's keys: id becomes "fileId", url becomes
 * "audioUrl" and cover becomes "coverUrl".
 */
fun PostData.Audio.toJson(): JSONObject {
    return JSONObject().also {
        it.put("fileId", id)
        it.put("audioUrl", url)
        it.put("coverUrl", cover)
        it.put("duration", duration)
    }
}

/**
 * Uses the SVideoDesc key names, then adds videoWidth, videoHeight and player, which the protocol
 * converter does not write.
 */
fun PostData.Video.toJson(): JSONObject {
    return JSONObject().also {
        it.put("fileId", id)
        it.put("videoUrl", url)
        it.put("coverUrl", cover)
        it.put("duration", duration)
        it.put("size", size)
        it.put("videoWidth", videoWidth)
        it.put("videoHeight", videoHeight)
        it.put("player", player)
    }
}

/**
 * The full-size originalURL goes under "url", the same key SPhotoDesc uses, while the url field
 * goes under "thumbURL". A null imageCrops gives an empty array, and a null imageRawInfo leaves
 * "rawinfo" out.
 */
fun PostData.Image.toJson(): JSONObject {
    return JSONObject().also {
        it.put("url", originalURL)
        it.put("imgId", id)
        val array = JSONArray()
        imageCrops?.forEach { crop->
            array.put(crop.toJson())
        }
        it.put("imageCrop", array)
        it.put("ratio", ratio)
        it.put("thumbURL", url)
        it.put("rawinfo", imageRawInfo?.let { raw->
            raw.toJson()
        })
    }
}

/**
 * Each tag becomes one object with four keys. PostData.toJson and
 * ProfileDynamicItemData.toJsonWithProfile wrap these objects in their tagList.
 */
fun PostData.TagItem.toJson(): JSONObject {
    return JSONObject().also {
        it.put("name", name)
        it.put("type", type)
        it.put("category", category)
        it.put("jumpUrl", jumpUrl)
    }

}

/**
 * All ten medal fields are copied under their own names. SFeeds, PostData and the profile
 * converter all nest this object under "medal_info".
 */
fun MedalInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("medal_lv_id", medal_lv_id)
        it.put("medal_count", medal_count)
        it.put("growth_value", growth_value)
        it.put("page_img", page_img)
        it.put("medal_name", medal_name)
        it.put("medal_type", medal_type)
        it.put("grant_rank", grant_rank)
        it.put("grant_ts", grant_ts)
        it.put("medal_lv_img", medal_lv_img)
        it.put("medal_detail_url", medal_detail_url)
    }
}

/**
 * The key names match the field names exactly, downloadUr included.
 */
fun soundAndBGMItem.toJson(): JSONObject{
    return JSONObject().also {
        it.put("id", id)
        it.put("name", name)
        it.put("coverUrl", coverUrl)
        it.put("downloadUr", downloadUr)
    }
}

fun dubMaterialUserInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("authorUin", authorUin)
        it.put("nick", nick)
        it.put("head", head)
    }
}

/**
 * words is wrapped by the JSONArray constructor, so it is nested as an array and not as a single
 * value.
 */
fun originMaterialPicInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("pic_url", pic_url)
        it.put("words", JSONArray(words))
    }
}

/**
 * The picture list and bgmInfo are serialised through their own converters. An empty
 * materialPicList still writes an empty array.
 */
fun originMaterialExtInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("musicId", musicId)

        val arr = JSONArray()
        materialPicList.forEach {
            arr.put(it.toJson())
        }
        it.put("materialPicList", arr)

        it.put("materialCorporateType", materialCorporateType)
        it.put("comicSectionId", comicSectionId)
        it.put("comicSectionName", comicSectionName)
        it.put("bgmInfo", bgmInfo.toJson())
    }
}

/**
 * userInfo is converted through dubMaterialUserInfo.toJson and nested as an object. The other
 * three fields are copied as they are.
 */
fun daXiMaterialExtInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("userInfo", userInfo.toJson())
        it.put("duration", duration)
        it.put("daXiMaterialZip", daXiMaterialZip)
        it.put("author_cover", author_cover)
    }
}

fun materialTagItem.toJson(): JSONObject {
    return JSONObject().also {
        it.put("tagName", tagName)
        it.put("fontColor", fontColor)
        it.put("bgColor", bgColor)
    }
}

/**
 * originExtInfo and daXiExtInfo are converted without a null check, so both nested objects are
 * always written. A null tags list gives an empty "tags" array.
 */
fun dubMaterial.toJson(): JSONObject {
    return JSONObject().also {
        it.put("id", id)
        it.put("materialType", materialType)
        it.put("materialFrom", materialFrom)
        it.put("originMaterialId", originMaterialId)
        it.put("title", title)
        it.put("desc", desc)
        it.put("coverUrl", coverUrl)
        it.put("picTotal", picTotal)
        it.put("status", status)
        it.put("onlineTime", onlineTime)
        it.put("dubCount", dubCount)
        it.put("originExtInfo", originExtInfo.toJson())
        it.put("daXiExtInfo", daXiExtInfo.toJson())
        it.put("exampleFeedsId", exampleFeedsId)
        val tagsArr = JSONArray()
        tags?.forEach {
            tagsArr.put(it.toJson())
        }
        it.put("tags", tagsArr)
        it.put("newFlag", newFlag)
    }
}

/**
 * All eleven fields are copied one-to-one under their own names. PostData and the profile
 * converter nest the result under "stDubExtInfo".
 */
fun DubProductExtInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("daXiAuthorHead", daXiAuthorHead)
        it.put("daXiAuthorNick", daXiAuthorNick)
        it.put("daXiAuthorUin", daXiAuthorUin)
        it.put("daXiMaterialProductListUrl", daXiMaterialProductListUrl)
        it.put("daXiMaterialZip", daXiMaterialZip)

        it.put("dubCount", dubCount)
        it.put("dubMaterialFrom", dubMaterialFrom)
        it.put("dubMaterialId", dubMaterialId)
        it.put("daXiMaterialId", daXiMaterialId)
        it.put("dubProductType", dubProductType)

        it.put("originMaterialProductListUrl", originMaterialProductListUrl)
    }
}

/**
 * Builds on toJson and adds the author's intro and url, source data and the type-1 tag. The put of
 * "isPrise" replaces the value toJson already wrote, with the same hasPrise.
 */
fun PostData.toJsonEx(): JSONObject {
    return toJson().also {
        it.put("author_intro", postAuthor.intro)
        it.put("author_url", postAuthor.url)
        it.put("isPrise", hasPrise)

        //extra info
        it.put("source", source)
        it.put("isFromRecommend", isFromRecommend)
        it.put("dataFrom", dataFrom)
        // As in ComicFeedItemData.toJson, algorithmInfo is added only when present, so the key can
        // be missing.
        if (algorithmInfo != null) {
            it.put("algorithmInfo", algorithmInfo!!.toJson())
        }

        it.put("boodo_feeds_config_type", 1)
    }
}

/**
 * Rebuilds the SFeeds.toJson layout from PostData's own fields. The author fields come from
 * postAuthor, and each flat list is wrapped as {"list": [...]}, so a consumer of the protocol form
 * can read this unchanged.
 */
fun PostData.toJson(): JSONObject {
    return JSONObject().also {
        it.put("author", postAuthor.uin)
        it.put("nickname", postAuthor.nick)
        it.put("head", postAuthor.head)
        it.put("sex", postAuthor.sex)
        it.put("userFlag", postAuthor.userFlag)
        it.put("isFollow", postAuthor.followStatus)


        it.put("isPrise", hasPrise)
        it.put("id", postId)
        it.put("title", postTitle)
        it.put("content", postContent)
        it.put("extInfo", extInfo)
        it.put("createTime", createTime)
        it.put("dataType", postType)
        it.put("type", type)
        it.put("category", category)
        it.put("status", status)
        it.put("commentTargetId", commentTargetId)
        it.put("priseCount", priseCount)
        it.put("commentCount", commentCount)
        it.put("readCount", readCount)
        it.put("serialId", serialId)
        it.put("score", score)
        it.put("isRecommend", isRecommend)
        it.put("isFamous", isFamous)
        it.put("isBoutique", isBoutique)
        it.put("isHot", isHot)
        it.put("topStatus", topStatus)
        it.put("url", detailURL)
        val audioListObj = JSONObject()
        val audioListArr = JSONArray()
        audioList.forEach {
            audioListArr.put(it.toJson())
        }
        audioListObj.put("list", audioListArr)
        it.put("audioList", audioListObj)

        val photoListObj = JSONObject()
        val photoListArr = JSONArray()
        imgList.forEach {
            photoListArr.put(it.toJson())
        }
        photoListObj.put("list", photoListArr)
        it.put("photoList", photoListObj)

        val videoListObj = JSONObject()
        val videoListArr = JSONArray()
        videoList.forEach {
            videoListArr.put(it.toJson())
        }
        videoListObj.put("list", videoListArr)
        it.put("videoList", videoListObj)

        val tagListObj = JSONObject()
        val tagListArr = JSONArray()
        tagList.forEach {
            tagListArr.put(it.toJson())
        }
        tagListObj.put("list", tagListArr)
        it.put("tagList", tagListObj)
        it.put("medal_info", medalInfo.toJson())

        // When dubProductExtInfo is null, put gets null and leaves "stDubExtInfo" out, the same as
        // in the profile converter.
        it.put("stDubExtInfo", dubProductExtInfo?.let {
            it.toJson()
        })

        it.put("immersiveFeedsFlag", immersiveFeedsFlag)
    }
}

/**
 * Same post layout as PostData.toJson, but the author block can come from a separate profile. It
 * also adds statusDesc and dataFrom, and has no type tag.
 */
fun ProfileDynamicItemData.toJsonWithProfile(data: ProfileInfoData?): JSONObject {
    return JSONObject().also {
        // With a profile given, the author, nickname, head, sex, userFlag, isFollow and medal
        // fields all come from it. Without one they come from the item itself, and "sex" is not
        // written in that case.
        if (data != null) {
            it.put("author", data.uin)
            it.put("nickname", data.name)
            it.put("head", data.avatar)
            it.put("sex", data.sex)
            it.put("userFlag", data.userFlag)
            it.put("isFollow", data.hasFollow)
            it.put("medal_info", data.medalInfo.toJson())
        } else {
            it.put("author", author)
            it.put("nickname", nickname)
            it.put("head", head)
            it.put("medal_info", medalInfo.toJson())
            it.put("userFlag", userFlag)
            it.put("isFollow", isFollow)
        }

        it.put("isPrise", hasPrise)
        it.put("id", id)
        it.put("title", title)
        it.put("content", content)
        it.put("extInfo", extInfo)
        it.put("createTime", createTime)
        it.put("dataType", dataType)
        it.put("type", type)
        it.put("category", category)
        it.put("status", status)
        it.put("commentTargetId", commentTargetId)
        it.put("priseCount", priseCount)
        it.put("commentCount", commentCount)
        it.put("readCount", readCount)
        it.put("serialId", serialId)
        it.put("score", score)
        it.put("isRecommend", isRecommend)
        it.put("isFamous", isFamous)
        it.put("isBoutique", isBoutique)
        it.put("isHot", isHot)
        it.put("topStatus", topStatus)
        it.put("url", detailURL)


        it.put("statusDesc", statusDesc)

        it.put("dataFrom", dataFrom)

        val audioListObj = JSONObject()
        val audioListArr = JSONArray()
        audioList.forEach {
            audioListArr.put(it.toJson())
        }
        audioListObj.put("list", audioListArr)
        it.put("audioList", audioListObj)

        val photoListObj = JSONObject()
        val photoListArr = JSONArray()
        imgList.forEach {
            photoListArr.put(it.toJson())
        }
        photoListObj.put("list", photoListArr)
        it.put("photoList", photoListObj)


        val videoListObj = JSONObject()
        val videoListArr = JSONArray()
        videoList.forEach {
            videoListArr.put(it.toJson())
        }
        videoListObj.put("list", videoListArr)
        it.put("videoList", videoListObj)


        val tagListObj = JSONObject()
        val tagListArr = JSONArray()
        tagList.forEach {
            tagListArr.put(it.toJson())
        }
        tagListObj.put("list", tagListArr)
        it.put("tagList", tagListObj)

        // The key is written only when the ext info is present.
        dubProductExtInfo?.let { extInfo ->
            it.put("stDubExtInfo", extInfo.toJSON())
        }

        it.put("immersiveFeedsFlag", immersiveFeedsFlag)
    }
}

/**
 * Copies the four fields. Both ComicFeedItemData and PostData call this only after a null check.
 */
fun AlgorithmInfo.toJson(): JSONObject {
    return JSONObject().also {
        it.put("rule", rule)
        it.put("algorithmSource", algorithmSource)
        it.put("testId", testId)
        it.put("sceneId", sceneId)
    }
}

/**
 * Serialises a mixed feed page. Each list entry goes through the toJsonEx variant for its type,
 * and the paging fields (isEnd, lastFeedId, listId, isNewUser) are copied after the list.
 */
fun NativeTabNetworkUtil.RecommendPostInfo.toJson(): JSONObject {
    return JSONObject().also {
        val listArr = JSONArray()
        list.forEach {
            // The type is matched in the order written here, and the first matching branch wins.
            when (it) {
                is PostData -> {
                    listArr.put(it.toJsonEx())
                }
                is ComicFeedItemData -> {
                    listArr.put(it.toJsonEx())
                }
                is BannerData -> {
                    listArr.put(it.toJsonEx())
                }
                is ConductData -> {
                    listArr.put(it.toJsonEx())
                }
                is GuessYouChasingData -> {
                    listArr.put(it.toJsonEx())
                }
                else -> {
                    // An entry of any other type becomes an empty object, not being skipped. So
                    // "list" keeps the same length and order as the source list.
                    listArr.put(JSONObject())
                }
            }
        }
        it.put("list", listArr)
        // Each idList entry is passed through the JSONArray constructor, so "idList" comes out as
        // an array of arrays, one per entry.
        val idListArr = JSONArray()
        for (i in 0 until idList.size) {
            idListArr.put(JSONArray(idList[i]))
        }
        it.put("idList", idListArr)
        it.put("isEnd", isEnd)
        it.put("lastFeedId", lastFeedId)
        it.put("listId", listId)
        it.put("isNewUser", isNewUser)
    }
}

fun MangaData.toJson(): JSONObject {
    return JSONObject().also {
        it.put("id", mangaId)
        it.put("name", name)
        it.put("coverImg", coverUrl)
    }
}

/**
 * A null list gives an empty "list" array. Entries that are not GuessYouChasingItemData are
 * dropped, unlike RecommendPostInfo.toJson, which keeps a placeholder.
 */
fun GuessYouChasingData.toJson(): JSONObject {
    return JSONObject().also {
        val listArr = JSONArray()
        list?.forEach { data ->
            if (data is GuessYouChasingItemData) {
                val item = JSONObject().also { obj ->
                    obj.put("id", data.id)
                    obj.put("comicName", data.comicName)
                    obj.put("progressInfo", data.progressInfo)
                    obj.put("sectionId", data.sectionId)
                    obj.put("isUpdate", data.isUpdate)
                    obj.put("coverUrl", data.coverUrl)
                    obj.put("sPicId", data.sPicId)
                    obj.put("iOffset", data.iOffset)
                    obj.put("type", data.type)
                    obj.put("videoDetailUrl", data.videoDetailUrl)
                }
                listArr.put(item)
            }
        }
        it.put("list", listArr)
    }
}

/**
 * Adds the type-5 tag. RecommendPostInfo.toJson uses this variant when it meets a
 * GuessYouChasingData entry.
 */
fun GuessYouChasingData.toJsonEx(): JSONObject {
    return this.toJson().also {
        it.put("boodo_feeds_config_type", 5)
    }
}
