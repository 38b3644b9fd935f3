package com.tencent.dorlevel.view

import android.net.Uri
import com.tencent.dorlevel.navigation.algorithm.AlgorithmItem
import com.tencent.dorlevel.search.SearchUtility
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.FollowTabRecommendItemData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.MangaData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.wns.protocols.comic_collect.SFavInfo
import com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal
import com.tencent.dorlevel.wns.protocols.comic_recommend.SSearchComicInfo
import com.tencent.dorlevel.wns.protocols.community.FeedsUserMedal
import com.tencent.dorlevel.wns.protocols.community.RecommendFeedsAlgorithm
import com.tencent.dorlevel.wns.protocols.community.SFeeds
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFamousListItem
import com.tencent.dorlevel.wns.protocols.community.SSearchComicVideoInfo
import com.tencent.dorlevel.wns.protocols.community.SSearchUserInfo
import com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab
import java.io.File

/**
 * An outer id of 0 means "none" and gives an empty string.
 */
fun Int.convertOuterId(): String = if (this == 0) "" else toString()

/**
 * A page id for the reports: a missing id gives "".
 */
fun String?.toPageId(): String = this ?: ""

/** A null string as "". */
fun String?.toSafeString(): String = this ?: ""

/**
 * Turns server (JCE) structs and loose values into the list models and the plain strings the UI
 * and the reports use. Null strings become "".
 */
object FeedDataConverter {

    /** Used as both width and height, so multi-image thumbnails are requested square. */
    private const val IMG_SMALL_SIZE = 400

    fun convert(value: String?): String = value ?: ""

    fun convert(value: Any?): String = value?.toString() ?: ""

    fun safeString(value: String?): String = value ?: ""

    fun getSafeString(value: String?): String = value ?: ""

    fun normalize(value: String?): String = value?.trim() ?: ""

    /** A missing uin gives "". */
    fun formatUin(uin: Long?): String = uin?.toString() ?: ""

    /** The file URL ("file:///...") of a local path. */
    fun toUrl(path: String): String = Uri.fromFile(File(path)).toString()

    fun uriToString(uri: Uri?): String = uri?.toString() ?: ""

    fun convertMedalType(medalType: Int?): String = (medalType ?: 0).toString()

    fun convertMedal(medal: FeedsUserMedal): MedalInfo = convertMedalInfo(medal)

    fun convertMedalInfo(medal: FeedsUserMedal): MedalInfo {
        return MedalInfo().apply {
            setMedal_lv_id(medal.medal_lv_id)
            setMedal_count(medal.medal_count)
            setGrowth_value(medal.growth_value)
            setPage_img(medal.page_img)
            setMedal_name(medal.medal_name)
            setMedal_type(medal.medal_type)
            setGrant_rank(medal.grant_rank)
            setGrant_ts(medal.grant_ts)
            setMedal_lv_img(medal.medal_lv_img)
            setMedal_detail_url(medal.medal_detail_url)
        }
    }

    fun convertMedalInfo(medal: SFeedsUserMedal): MedalInfo {
        return MedalInfo().apply {
            setMedal_lv_id(medal.medal_lv_id)
            setMedal_count(medal.medal_count)
            setGrowth_value(medal.growth_value)
            setPage_img(medal.page_img)
            setMedal_name(medal.medal_name)
            setMedal_type(medal.medal_type)
            setGrant_rank(medal.grant_rank)
            setGrant_ts(medal.grant_ts)
            setMedal_lv_img(medal.medal_lv_img)
            setMedal_detail_url(medal.medal_detail_url)
        }
    }

    /** A null list gives an empty list, never null. */
    fun convertAlgorithms(list: List<RecommendFeedsAlgorithm>?): ArrayList<AlgorithmItem> {
        val algorithmList = ArrayList<AlgorithmItem>()
        list?.forEach {
            algorithmList.add(AlgorithmItem().apply {
                setIValid(it.iValid)
                setIType(it.iType)
                setIAlgorithmType(it.iAlgorithmType)
                setIGetRecommend(it.iGetRecommend)
                setSBusiId(it.sBusiId)
                setSPoolId(it.sPoolId)
                setMapSpecificUin(it.mapSpecificUin)
            })
        }
        return algorithmList
    }

    fun convertFeed(feed: SFeeds): PostData = convert(feed)

    /**
     * A feed as a post item. dataFrom 1 shows the server's cropped photos when there are any.
     */
    fun convert(feed: SFeeds, dataFrom: Int = 0): PostData = convertInto(PostData(), feed, dataFrom)

    /**
     * A post found by a search: keyword is the search word the item highlights. It is a post item
     * of type 4, shown by its post type (the search list's post rows, 1000-1004).
     */
    fun convert(feed: SFeeds, dataFrom: Int = 0, keyword: String): PostData = convertInto(PostData(4), feed, dataFrom, keyword)

    /** Fills [target] (a PostData or a subclass of it) from [feed], as [convert]. */
    fun <T : PostData> convertInto(target: T, feed: SFeeds, dataFrom: Int = 0, keyword: String = ""): T {
        return target.apply {
            val data = this
            setPostId(feed.id)
            setPostTitle(feed.title)
            setPostContent(feed.content)
            setPostType(feed.dataType)
            setPostAuthor(PostData.UserInfo().apply {
                setUin(feed.author)
                setNick(feed.nickname)
                setHead(feed.head)
                setFollowStatus(feed.isFollow)
                setSex(feed.sex)
                setUserFlag(feed.userFlag)
                setUserLevel(feed.userLevel)
            })
            setPriseCount(feed.priseCount)
            setCommentCount(feed.commentCount)
            setReportFeedType(feed.report_feed_type)
            this.dataFrom = dataFrom
            setDubProductExtInfo(feed.stDubExtInfo)
            setSearchWord(keyword)
            // Bit 0 of boolAttributes selects image style 2. Without it the style is 1.
            setImageStyle(if ((feed.boolAttributes and 1L) > 0) 2 else 1)

            val originPhotoList = feed.photoList?.list ?: arrayListOf()
            val cropList = feed.photoList?.cropList
            val isCut = cropList != null && cropList.size > 0 && dataFrom == 1
            val photoList = if (isCut) cropList!! else originPhotoList
            for (item in photoList) {
                // A cropped photo links to the original photo whose imgId equals its imgIdSrc.
                var url = item.url
                if (isCut) {
                    originPhotoList.lastOrNull { item.imgIdSrc == it.imgId }?.let { url = it.url }
                }
                val firstCrop = item.imageCrop?.firstOrNull()
                if ((firstCrop != null && firstCrop.cropState == 0) || firstCrop?.pic_type == "GIF") {
                    data.getImgList().add(PostData.Image(item.imgId, item.url, 1f, item.imageCrop, url, item.rawinfo, item.imgIdSrc))
                } else if (photoList.size > 1 || isCut) {
                    data.getImgList().add(PostData.Image(item.imgId, SearchUtility.getAppropriateImg(item.url, item.imgId, IMG_SMALL_SIZE, IMG_SMALL_SIZE), 1f, item.imageCrop, url, item.rawinfo, item.imgIdSrc))
                } else {
                    data.getImgList().add(PostData.Image(item.imgId, SearchUtility.getAppropriateImg(item.url, item.imgId, 800, 450), 0.6f, item.imageCrop, url, item.rawinfo))
                }
            }
            if (photoList.isNotEmpty()) {
                originPhotoList.forEach {
                    data.getOriginImgList().add(PostData.Image(it.imgId, it.url, 1f, it.imageCrop, it.url, it.rawinfo, it.imgIdSrc))
                }
            }
            val coverList = feed.photoList?.coverList ?: arrayListOf()
            val imageScale = if (coverList.size > 1) 1f else 0.6f
            coverList.forEach {
                getCoverImgList().add(PostData.Image("", it.url, imageScale, null, "", null))
            }
            feed.videoList?.list?.forEach { item ->
                getVideoList().add(PostData.Video(item.fileId, item.videoUrl, item.coverUrl, item.duration, item.size, item.videoWidth, item.videoHeight, item.player).apply {
                    state = item.downloadable.toInt()
                })
                if (item.isOriginal != 0) {
                    isOriginal = true
                }
            }
            feed.audioList?.list?.forEach { item ->
                getAudioList().add(PostData.Audio(item.fileId, item.audioUrl, item.coverUrl, item.duration))
            }
            feed.tagList?.list?.forEach { item ->
                getTagList().add(PostData.TagItem(item.name, item.category, item.jumpUrl, item.type))
            }
            setCreateTime(feed.createTime)
            setDetailURL(convert(feed.url))
            setCommentJumpUrl(convert(feed.commentJumpUrl))
            setHasPrise(feed.isPrise)
            setExtInfo(convert(feed.extInfo))
            setType(feed.type)
            setCategory(feed.category)
            setStatus(feed.status)
            setCommentTargetId(convert(feed.commentTargetId))
            setReadCount(feed.readCount)
            setSerialId(feed.serialId)
            setScore(feed.score)
            setRecommend(feed.isRecommend)
            setFamous(feed.isFamous)
            setBoutique(feed.isBoutique)
            setHot(feed.isHot)
            setTopStatus(feed.topStatus)
            setMedalInfo(feed.medal_info?.let { convertMedalInfo(it) } ?: MedalInfo())
            setImmersiveFeedsFlag(feed.immersiveFeedsFlag)
            setVideoType(feed.videoType)
            setEditFlag(feed.editFlag)
            setReasonText(convert(feed.statusDesc))
            feed.vecTitleInfo?.let { getTitleInfos().addAll(it) }
        }
    }

    /** A comic / video search result. */
    /**
     * A recommended work of the search page. As SSearchComicInfo.toAdapterData (view/DataConvertExtention.kt):
     * status 2 gives "已完结，全N", status 3 "更新至N", followed by "集" for type 100 and "话" otherwise;
     * status 1 leaves info empty.
     */
    fun convertComicInfo(info: SSearchComicInfo): GroupMangaItemData {
        return GroupMangaItemData().apply {
            mangaId = info.id ?: ""
            name = info.name ?: ""
            coverUrl = info.coverImg ?: ""
            author = info.author ?: ""
            tags = info.tags ?: ArrayList()
            algoID = info.algoId ?: ""
            url = info.jumpUrl ?: ""
            type = info.type
            reportFeedType = info.report_feed_type
            if (1 != info.status) {
                if (2 == info.status) {
                    this.info = "已完结，全" + info.sectionCount
                } else if (3 == info.status) {
                    this.info = "更新至" + info.sectionCount
                }
                this.info = this.info + if (100 == type) "集" else "话"
            }
        }
    }

    fun convert(info: SSearchComicVideoInfo, keyword: String): MangaData {
        return MangaData().apply {
            setCoverUrl(info.coverImg)
            setName(info.name)
            setAuthor(info.author)
            setType(info.type)
            info.tagList?.let { tags.addAll(it) }
            setMangaId(info.id)
            setChapterId(info.sectionID)
            setPictureId(info.pageID)
            setUrl(info.strJumpUrl)
            setReportFeedType(info.report_feed_type)
            setBgImgStyle(info.bgImgStyle)
            setComicSource(info.comicSource)
            setQuickJumpUrl(convert(info.quickJumpUrl))
            setPlayNumber(info.readPicCount)
            // Type 100 uses "集" and every other type "话": comicStatus 2 with 24 sections gives
            // "已完结，全24话". Other statuses leave the text empty.
            val unit = if (100 == info.type) "集" else "话"
            setUpdateStatus(when (info.comicStatus) {
                2 -> "已完结，全${info.iUpdateSectionId}$unit"
                3 -> "更新至${info.iUpdateSectionId}$unit"
                else -> ""
            })
            setSearchWord(keyword)
        }
    }

    /** A user search result. */
    fun convert(info: SSearchUserInfo, keyword: String): UserData {
        val user = info.baseUserInfo
        return UserData().apply {
            setUin(convert(user?.uin))
            setNick(convert(user?.nick))
            setHeadUrl(convert(user?.head))
            setSignature(convert(user?.intro))
            setFollowState(user?.followStatus ?: 0)
            setHomeUrl(convert(user?.url))
            setUserFlag(user?.userFlag ?: 0)
            // Keeps only bit 1 of userFlag, so the value is 0 or 2.
            setVFlag((user?.userFlag ?: 0) and UserData.CERTIFICATION)
            setSearchWord(keyword)
            setMedalInfo(user?.medal_info?.let { convertMedalInfo(it) } ?: MedalInfo())
            setTitleList(user?.vecTitleInfo)
        }
    }

    /** A collected work of the "my collection" list (DataConvertExtention's SFavInfo.toAdapterData). */
    fun convertFav(fav: SFavInfo, dataFrom: Int): GroupMangaItemData {
        return GroupMangaItemData().apply {
            this.dataFrom = dataFrom
            mangaId = convert(fav.id)
            name = convert(fav.name)
            coverUrl = convert(fav.coverImg)
            author = convert(fav.author)
            url = convert(fav.jumpUrl)
            isPrivate = fav.isPrivate
            type = fav.type.toInt()
            // uiOriginStatus 2: finished, "已完结，全N"; otherwise "至N"; then 集 (type 100) or 话.
            info = (if (2L == fav.uiOriginStatus) "已完结，全${fav.sectionCount}" else "至${fav.sectionCount}") +
                    if (100 == type) "集" else "话"
            progressInfo = "看到" + fav.sectionName
            comicSource = fav.comicSource
            quickJumpUrl = convert(fav.quickJumpUrl)
            reportFeedType = fav.report_feed_type
            maxTs = fav.maxTs
            sectionId = convert(fav.sectionId)
            sectionName = convert(fav.sectionName)
            pageId = convert(fav.pageId)
            pageOffset = fav.pageOffset
            sectionCount = fav.sectionCount
            uiOriginStatus = fav.uiOriginStatus
            uiStatus = fav.uiStatus
            updateTs = fav.updateTs
            latestSectionId = convert(fav.latestSectionId)
            source = fav.source
            sourceName = convert(fav.sourceName)
            readUrl = convert(fav.readUrl)
            player = fav.player
            cloudUrl = convert(fav.cloudUrl)
            bgImgStyle = fav.bgImgStyle
        }
    }

    /**
     * A recommended user (KOL) of the follow tab (DataConvertExtention's
     * SGetCommunityRecommendFamousListItem.toAdapterData): item type dstId, isLogin = ufrom; each of the
     * user's posts gives a FollowTabRecommendItemData whose cover is its first photo (dataType 1), video (3)
     * or audio (4). The medal is the first post's that carries one. expPos (the exposure position) is not
     * kept here; the caller sets the position.
     */
    @Suppress("UNUSED_PARAMETER")
    fun convertFamous(item: SGetCommunityRecommendFamousListItem, dstId: Int, ufrom: Boolean, expPos: Int): BaseData {
        return RecommendKOLData(dstId).apply {
            uin = convert(item.uin)
            head = convert(item.head)
            userFlag = item.userFlag
            nick = convert(item.nick)
            fansQuantity = item.totalFans
            followStatus = item.isFollow
            isLogin = ufrom
            isQQFriend = item.isQQFriend == 1
            recommendInfo = if (item.recommendWords.isNullOrBlank()) "" else item.recommendWords
            item.userPostList?.let { posts ->
                val tmpList = ArrayList<FollowTabRecommendItemData>()
                for (feeds in posts) {
                    tmpList.add(FollowTabRecommendItemData().apply {
                        setPostType(feeds.dataType)
                        setContent(feeds.title)
                        setTextContent(feeds.content)
                        setReadCount(feeds.readCount.toInt())
                        setJumpUrl(convert(feeds.url))
                        when (feeds.dataType) {
                            1 -> feeds.photoList?.list?.getOrNull(0)?.let { photo ->
                                // Uncropped or GIF keeps the url, otherwise a 400x400 thumbnail.
                                val firstCrop = photo.imageCrop?.firstOrNull()
                                setCoverUrl(if ((firstCrop != null && firstCrop.cropState == 0) || firstCrop?.pic_type == "GIF") photo.url
                                        else SearchUtility.getAppropriateImg(photo.url, photo.imgId, IMG_SMALL_SIZE, IMG_SMALL_SIZE))
                            }
                            3 -> feeds.videoList?.list?.getOrNull(0)?.let { setCoverUrl(it.coverUrl) }
                            4 -> feeds.audioList?.list?.getOrNull(0)?.let { setCoverUrl(it.coverUrl) }
                        }
                    })
                    if (medalInfo == null) {
                        feeds.medal_info?.let { medalInfo = convertMedalInfo(it) }
                    }
                }
                recommendList = tmpList
            }
        }
    }

    /** My channels and the channels I no longer get, after a subscribe-tab list came from the server. */
    class ChannelMerge(val mergedList: ArrayList<ChannelData>, val deleteList: ArrayList<ChannelData>)

    /**
     * The saved channels ([local], in the user's order) matched by id against the server's [tabs]: a
     * match takes the server's fields, a saved channel the server no longer has goes to deleteList. With
     * nothing saved, the server's channels of type 1 (subscribed by default) are taken.
     */
    fun convert(tabs: List<SWebSubscribeTab>, local: List<ChannelData>): ChannelMerge {
        val server = tabs.map { convertSubscribeTab(it) }
        if (local.isEmpty()) {
            return ChannelMerge(ArrayList(server.filter { it.type == 1 }), ArrayList())
        }
        val merged = ArrayList<ChannelData>()
        val deleted = ArrayList<ChannelData>()
        for (saved in local) {
            val fresh = server.firstOrNull { it.id == saved.id }
            if (fresh != null) merged.add(fresh) else deleted.add(saved)
        }
        return ChannelMerge(merged, deleted)
    }

    /** Channels as the edit screen's cells: item type 53 (my channels) or 54 (channels to add). */
    fun convert(channels: List<ChannelData>, isMyChannel: Boolean): ArrayList<BaseData> =
            ArrayList(channels.onEach { it.itemType = if (isMyChannel) 53 else 54 })

    /** Server subscribe tabs as channel cells of [itemType]. */
    fun convert(tabs: List<SWebSubscribeTab>, itemType: Int): ArrayList<BaseData> =
            ArrayList(tabs.map { convertSubscribeTab(it).apply { this.itemType = itemType } })
}
