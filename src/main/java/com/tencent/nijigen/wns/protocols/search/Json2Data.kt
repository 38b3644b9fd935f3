/*
 * Turns feed and search JSON from the server into the app's view data objects, using one extension
 * function per target type. Each converter reads its fields with org.json's opt* getters, so a
 * missing or unconvertible key keeps a default value instead of throwing. toRecommendPostInfo is
 * the top-level entry: it dispatches each list element by its boodo_feeds_config_type to
 * toPostData, toComicFeedItemData, toBannerData, toConductData or toGuessYouChasingData, and those
 * call the smaller converters for nested images, videos, audio, tags, medals, dub info and
 * algorithm info. DubProductExtInfo.toJSON writes back the same keys that toDubProductExtInfo
 * reads.
 */
package com.tencent.nijigen.wns.protocols.search

import com.tencent.nijigen.navigation.NativeTabNetworkUtil
import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo
import com.tencent.nijigen.utils.extensions.toArrayList
import com.tencent.nijigen.view.data.BannerData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.nijigen.view.data.ConductData
import com.tencent.nijigen.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.nijigen.view.data.MedalInfo
import com.tencent.nijigen.view.data.PostData
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.STagInfo
import com.tencent.dorlevel.wns.protocols.community.DubProductExtInfo
import com.tencent.dorlevel.wns.protocols.community.SImageCrop
import com.tencent.dorlevel.wns.protocols.community.SImageRawInfo
import org.json.JSONObject

/**
 * Each key falls back to the value the fresh SImageCrop already holds, so a missing key leaves its
 * constructor default in place rather than forcing zero or an empty string.
 */
fun JSONObject.toSImageCrop(): SImageCrop {
	return SImageCrop().apply {
		x = optInt("x", x)
		y = optInt("y", y)
		width = optInt("width", width)
		height = optInt("height", height)
		pic_width = optInt("pic_width", pic_width)
		pic_height = optInt("pic_height", pic_height)
		pic_type = optString("pic_type", pic_type)
		cropState = optInt("cropState", cropState)
	}
}

fun JSONObject.toSImageRawInfo(): SImageRawInfo {
	return SImageRawInfo().apply {
		raw_url = optString("raw_url", raw_url)
		raw_bytes = optLong("raw_bytes", raw_bytes)
	}
}

fun JSONObject.toPostDataImage(): PostData.Image {
	val imgId = optString("imgId", "")
	val thumbUrl = optString("thumbURL", "")
	// A missing ratio counts as 1.0 and is narrowed from Double to Float.
	val ratio = optDouble("ratio", 1.0).toFloat()
	val url = optString("url", "")
	// A missing rawinfo object yields null rather than an empty SImageRawInfo, and a missing
	// imageCrop array likewise yields a null list, not an empty one.
	val rawInfo = optJSONObject("rawinfo")?.toSImageRawInfo()
	val imageCrop = optJSONArray("imageCrop")?.toArrayList()?.map { it.toSImageCrop() }
	return PostData.Image(imgId = imgId, thumbURL = thumbUrl, ratio = ratio, imageCrop = imageCrop, url = url, rawinfo = rawInfo)
}

fun JSONObject.toPostDataVideo(): PostData.Video {
	return PostData.Video(
			fileId = optString("fileId", ""),
			videoUrl = optString("videoUrl", ""),
			coverUrl = optString("coverUrl", ""),
			duration = optLong("duration", 0),
			size = optLong("size", 0),
			videoWidth = optInt("videoWidth", 0),
			videoHeight = optInt("videoHeight", 0),
			player = optInt("player", 0)
	)
}

fun JSONObject.toPostDataAudio(): PostData.Audio {
	return PostData.Audio(
			fileId = optString("fileId", ""),
			audioUrl = optString("audioUrl", ""),
			coverUrl = optString("coverUrl", ""),
			duration = optLong("duration", 0)
	)
}

fun JSONObject.toPostDataTagItem(): PostData.TagItem {
	return PostData.TagItem(
			name = optString("name", ""),
			category = optInt("category", 0),
			jumpUrl = optString("jumpUrl", ""),
			type = optInt("type", 0)
	)
}

fun JSONObject.toMedelInfo(): MedalInfo {
	return MedalInfo().apply {
		medal_lv_id = optInt("medal_lv_id", 0)
		medal_count = optInt("medal_count", 0)
		growth_value = optInt("growth_value", 0)
		page_img = optInt("page_img", 0)
		medal_name = optString("medal_name", "")
		medal_type = optString("medal_type", "")
		grant_rank = optInt("grant_rank", 0)
		grant_ts = optInt("grant_ts", 0)
		medal_lv_img = optString("medal_lv_img", "")
		medal_detail_url = optString("medal_detail_url", "")
	}
}

/**
 * Builds a post from one feed element. Most fields default to the PostData's current value, and
 * the author fields are gathered into a separate UserInfo before being assigned to postAuthor.
 */
fun JSONObject.toPostData(): PostData {
	return PostData().apply {
		postId = optString("id", postId)
		postTitle = optString("title", postTitle)
		postContent = optString("content", postContent)
		postType = optInt("dataType", postType)
		val userInfo = PostData.UserInfo()
		userInfo.uin = optLong("author", userInfo.uin)
		userInfo.nick = optString("nickname", userInfo.nick)
		userInfo.head = optString("head", userInfo.head)
		userInfo.sex = optInt("sex", userInfo.sex)
		userInfo.userFlag = optInt("userFlag", userInfo.userFlag)
		userInfo.followStatus = optInt("isFollow", userInfo.followStatus)
		userInfo.intro = optString("author_intro", userInfo.intro)
		userInfo.url = optString("author_url", userInfo.url)
		// The author gets its own MedalInfo parsed from medal_info, or an empty one when that key
		// is absent.
		userInfo.medalInfo = optJSONObject("medal_info")?.toMedelInfo() ?: MedalInfo()
		postAuthor = userInfo
		priseCount = optLong("priseCount", priseCount)
		commentCount = optLong("commentCount", commentCount)
		createTime = optLong("createTime", createTime)
		detailURL = optString("url", detailURL)
		hasPrise = optInt("isPrise", hasPrise)
		source = optString("source", source)
		isFromRecommend = optBoolean("isFromRecommend", isFromRecommend)
		dataFrom = optInt("dataFrom", dataFrom)
		extInfo = optString("extInfo", extInfo)
		type = optInt("type", type)
		category = optInt("category", category)
		status = optInt("status", status)
		commentTargetId = optString("commentTargetId", commentTargetId)
		readCount = optLong("readCount", readCount)
		serialId = optLong("serialId", serialId)
		score = optLong("score", score)
		isRecommend = optInt("isRecommend", isRecommend)
		isFamous = optInt("isFamous", isFamous)
		isBoutique = optInt("isBoutique", isBoutique)
		isHot = optInt("isHot", isHot)
		topStatus = optInt("topStatus", topStatus)
		algorithmInfo = optJSONObject("algorithmInfo")?.toAlgorithmInfo()
		// Media and tag entries sit one level down, under a "list" array inside each wrapper
		// object, and are appended to the post's existing lists. A missing wrapper or array adds
		// nothing.
		optJSONObject("photoList")?.optJSONArray("list")?.toArrayList()?.forEach {
			imgList.add(it.toPostDataImage())
		}
		optJSONObject("videoList")?.optJSONArray("list")?.toArrayList()?.forEach {
			videoList.add(it.toPostDataVideo())
		}
		optJSONObject("audioList")?.optJSONArray("list")?.toArrayList()?.forEach {
			audioList.add(it.toPostDataAudio())
		}
		optJSONObject("tagList")?.optJSONArray("list")?.toArrayList()?.forEach {
			tagList.add(it.toPostDataTagItem())
		}
		// medal_info is parsed a second time here, so the post and its author hold separate
		// MedalInfo objects. Changes to one do not reach the other.
		medalInfo = optJSONObject("medal_info")?.toMedelInfo() ?: MedalInfo()
		// has() guards these overrides, so an absent key keeps the medal_info value instead of
		// clearing it. They change only the post's medal, not the author's.
		if (has("medalImgUrl")) {
			medalInfo.medal_lv_img = optString("medalImgUrl", "")
		}
		if (has("medalId")) {
			medalInfo.medal_lv_id = optInt("medalId", 0)
		}
		dubProductExtInfo = optJSONObject("stDubExtInfo")?.toDubProductExtInfo()
		immersiveFeedsFlag = optInt("immersiveFeedsFlag", 0)
	}
}

/**
 * Writes the same keys that toDubProductExtInfo reads, so an object can be converted to JSON and
 * parsed back.
 */
fun DubProductExtInfo.toJSON(): JSONObject {
	return JSONObject().apply {
		put("daXiAuthorHead", daXiAuthorHead)
		put("daXiAuthorNick", daXiAuthorNick)
		put("daXiAuthorUin", daXiAuthorUin)
		put("daXiMaterialProductListUrl", daXiMaterialProductListUrl)
		put("daXiMaterialZip", daXiMaterialZip)
		put("dubCount", dubCount)
		put("dubMaterialId", dubMaterialId)
		put("daXiMaterialId", daXiMaterialId)
		put("dubProductType", dubProductType)
		put("originMaterialProductListUrl", originMaterialProductListUrl)
		put("dubMaterialFrom", dubMaterialFrom)
	}
}

/**
 * The one-argument opt* getters fall back to the org.json defaults: "" for strings and 0 for
 * numbers.
 */
fun JSONObject.toDubProductExtInfo(): DubProductExtInfo {
	return DubProductExtInfo().apply {
		daXiAuthorHead = optString("daXiAuthorHead")
		daXiAuthorNick = optString("daXiAuthorNick")
		daXiAuthorUin = optLong("daXiAuthorUin")
		daXiMaterialProductListUrl = optString("daXiMaterialProductListUrl")
		daXiMaterialZip = optString("daXiMaterialZip")
		dubCount = optString("dubCount")
		dubMaterialId = optLong("dubMaterialId")
		daXiMaterialId = optLong("daXiMaterialId")
		dubProductType = optInt("dubProductType")
		originMaterialProductListUrl = optString("originMaterialProductListUrl")
		dubMaterialFrom = optInt("dubMaterialFrom")
	}
}

fun JSONObject.toComicFeedItemImage(): ComicFeedItemData.Image {
	return ComicFeedItemData.Image(
			url = optString("url", ""),
			ratio = optDouble("ratio", 1.0).toFloat()
	)
}

fun JSONObject.toComicFeedItemTagInfo(): STagInfo {
	return STagInfo().apply {
		tagName = optString("tagName", "")
		tagId = optInt("tagId", 0)
		type = optInt("type", 0)
		category = optInt("category", 0)
		jumpUrl = optString("jumpUrl", "")
	}
}

/**
 * The imgList and tagList arrays are read at the top level of the element, not under a "list"
 * wrapper as in toPostData. Their entries are appended to the item's existing lists.
 */
fun JSONObject.toComicFeedItemData(): ComicFeedItemData {
	return ComicFeedItemData().apply {
		id = optString("id", id)
		index = optInt("index", index)
		title = optString("title", title)
		desc = optString("desc", desc)
		recommendType = optInt("recommendType", recommendType)
		recommendReason = optString("recommendReason", recommendReason)
		contentId = optString("contentId", contentId)
		contentName = optString("contentName", contentName)
		comicType = optInt("comicType", comicType)
		sectionId = optString("sectionId", sectionId)
		sectionIndex = optString("sectionIndex", sectionIndex)
		optJSONArray("imgList")?.toArrayList()?.forEach {
			imgList.add(it.toComicFeedItemImage())
		}
		showType = optInt("showType", showType)
		tags = optString("tags", tags)
		sensitive = optInt("sensitive", sensitive)
		commentUin = optString("commentUin", commentUin)
		commentNick = optString("commentNick", commentNick)
		commentHead = optString("commentHead", commentHead)
		jumpUrl = optString("jumpUrl", jumpUrl)
		sectionSize = optInt("sectionSize", sectionSize)
		coverImg = optString("coverImg", coverImg)
		vid = optString("vid", vid)
		snapshotImg = optString("snapshotImg", snapshotImg)
		duration = optInt("duration", duration)
		isOrigin = optInt("isOrigin", isOrigin)
		cloudUrl = optString("cloudUrl", cloudUrl)
		bgImgStyle = optInt("bgImgStyle", bgImgStyle)
		isAlgorithm = optInt("isAlgorithm", isAlgorithm)
		readCount = optLong("readCount", readCount)
		isShortVideo = optInt("isShortVideo", isShortVideo)
		optJSONArray("tagList")?.toArrayList()?.forEach {
			tagList.add(it.toComicFeedItemTagInfo())
		}
		algorithmInfo = optJSONObject("algorithmInfo")?.toAlgorithmInfo()
	}
}

fun JSONObject.toBannerData(): BannerData {
	return BannerData().apply {
		id = optString("id", id)
		coverUrl = optString("coverUrl", coverUrl)
		jumpUrl = optString("jumpUrl", jumpUrl)
		picHeight = optInt("picHeight", picHeight)
		picWidth = optInt("picWidth", picWidth)
		actionName = optString("actionName", actionName)
	}
}

/**
 * rule and algorithmSource go to the constructor. testId and sceneId are set afterwards and
 * default to 0 and "" when missing.
 */
fun JSONObject.toAlgorithmInfo(): AlgorithmInfo {
	return AlgorithmInfo(
			rule = optInt("rule"),
			algorithmSource = optInt("algorithmSource")
	).apply {
		testId = optInt("testId")
		sceneId = optString("sceneId")
	}
}

fun JSONObject.toConductData(): ConductData {
	return ConductData().apply {
		id = optString("id", id)
		type = optString("type", type)
		subType = optString("subType", subType)
		title = optString("title", title)
		url = optString("url", url)
		imgUrl = optString("imgUrl", imgUrl)
		picHeight = optInt("picHeight", picHeight)
		picWidth = optInt("picWidth", picWidth)
	}
}

fun JSONObject.toRecommendPostInfo(): NativeTabNetworkUtil.RecommendPostInfo {
	// Elements keep their server order. An element with an unknown or missing config type is
	// skipped without error. For types 1, 7, 3 the result holds a PostData and a BannerData, and
	// the 7 is dropped.
	val dataList = arrayListOf<BaseData>()
	// boodo_feeds_config_type: 1 post, 2 comic feed, 3 banner, 4 conduct, 5 guess-you-chasing
	optJSONArray("list")?.toArrayList()?.forEach {
		when (it.optInt("boodo_feeds_config_type")) {
			1 -> dataList.add(it.toPostData())
			2 -> dataList.add(it.toComicFeedItemData())
			3 -> dataList.add(it.toBannerData())
			4 -> dataList.add(it.toConductData())
			5 -> dataList.add(it.toGuessYouChasingData())
		}
	}

	// idList is an array of arrays. Each inner array is converted on its own and kept as one
	// entry, so the nested grouping survives.
	val faxianIdsData = arrayListOf<ArrayList<*>?>()
	optJSONArray("idList")?.toArrayList()?.apply {
		forEach {
			faxianIdsData.add(it.toArrayList())
		}
	}
	// A missing isEnd counts as true, so the caller sees the end of the feed unless the server
	// says otherwise.
	val isEnd = optBoolean("isEnd", true)
	val lastFeedId = optString("lastFeedId", "")
	val listId = optInt("listId", 0)
	val isNewUser = optBoolean("isNewUser", false)
	return NativeTabNetworkUtil.RecommendPostInfo(
			list = dataList,
			isEnd = isEnd,
			lastFeedId = lastFeedId,
			listId = listId,
			isNewUser = isNewUser,
			idList = faxianIdsData
	)
}

/**
 * Each element of "list" becomes a GuessYouChasingItemData. Missing strings read as "", ints as 0
 * and isUpdate as false. The result always gets a list, which is empty when the array is absent.
 */
fun JSONObject.toGuessYouChasingData(): GuessYouChasingData {
	return GuessYouChasingData().apply {
		val listInfo = arrayListOf<BaseData>()
		optJSONArray("list")?.toArrayList()?.forEach {
			listInfo.add(GuessYouChasingItemData().apply {
				id = it.optString("id")
				comicName = it.optString("comicName")
				progressInfo = it.optString("progressInfo")
				sectionId = it.optString("sectionId")
				isUpdate = it.optBoolean("isUpdate")
				coverUrl = it.optString("coverUrl")
				sPicId = it.optString("sPicId")
				iOffset = it.optInt("iOffset")
				type = it.optInt("type")
				videoDetailUrl = it.optString("videoDetailUrl")
			})
		}
		list = listInfo
	}
}
