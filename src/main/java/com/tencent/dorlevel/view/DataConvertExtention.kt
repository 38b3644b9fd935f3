/*
 * Converts protocol response objects from the network layer into the view-layer models that the
 * list adapters consume. Almost every converter is an extension function that builds a new model
 * inside apply and copies fields across. Converters call each other: user and post converters use
 * toMedalInfo, module converters call item-level converters, and the community ranking runs
 * SFeeds.toAdapterData on each feed. Beyond copying, the code builds update-status text, picks
 * image URLs and scales for posts, merges saved and server channel tabs, and fits follow-tab
 * comments into a line budget. That comment fitting relies on the top-level pixel widths, which
 * are computed once when the top-level properties initialise.
 */
package com.tencent.dorlevel.view

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.ChannelTabConfig
import com.tencent.dorlevel.data.Label
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.algorithm.AlgoInfoItem
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.algorithm.AlgorithmItem
import com.tencent.dorlevel.navigation.feeds.banner.ComicBannerData
import com.tencent.dorlevel.navigation.feeds.classfy.ClassifyData
import com.tencent.dorlevel.navigation.feeds.classfy.ClassifyItemData
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.reader.ad.AdData
import com.tencent.dorlevel.reader.data.AfterSectionPriceInfo
import com.tencent.dorlevel.reader.data.ComicDiscountInfo
import com.tencent.dorlevel.search.SearchUtility
import com.tencent.dorlevel.splash.LabelsData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.RegexUtil
import com.tencent.dorlevel.utils.TimeUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.BannerData
import com.tencent.dorlevel.view.data.BannerItemData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.view.data.CircleData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.ConductData
import com.tencent.dorlevel.view.data.FollowCommentData
import com.tencent.dorlevel.view.data.FollowTabFavMangaData
import com.tencent.dorlevel.view.data.FollowTabRecommendItemData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.dorlevel.view.data.MangaData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.view.data.NewWorkData
import com.tencent.dorlevel.view.data.PGCListItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RankingComicData
import com.tencent.dorlevel.view.data.RankingComicItemData
import com.tencent.dorlevel.view.data.RankingCommunityData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.RecommendModuleData
import com.tencent.dorlevel.view.data.RecommendModuleItemData
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.wns.protocols.ComicTab.ModuleItemInfo
import com.tencent.dorlevel.wns.protocols.MTT.AdsAdDataUI
import com.tencent.dorlevel.wns.protocols.MTT.ComAdsData
import com.tencent.dorlevel.wns.protocols.comic.SGetModuleRsp
import com.tencent.dorlevel.wns.protocols.comic.SWebWorkItem
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SSubBannerItem
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.ComicDiscountType
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionPriceInfo
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SComicFeedDetail
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SVideoFeedDetail
import com.tencent.dorlevel.wns.protocols.comic_center.ComicRankInfo
import com.tencent.dorlevel.wns.protocols.comic_center.ComicSummaryInfo
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo
import com.tencent.dorlevel.wns.protocols.comic_center.VideoRankInfo
import com.tencent.dorlevel.wns.protocols.comic_center.VideoSummaryInfo
import com.tencent.dorlevel.wns.protocols.comic_collect.SFavInfo
import com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal
import com.tencent.dorlevel.wns.protocols.comic_recommend.SSearchComicInfo
import com.tencent.dorlevel.wns.protocols.community.FeedsUserMedal
import com.tencent.dorlevel.wns.protocols.community.GetRecommendOriginalsRsp
import com.tencent.dorlevel.wns.protocols.community.RecommendFeedsAlgorithm
import com.tencent.dorlevel.wns.protocols.community.SBannerFeeds
import com.tencent.dorlevel.wns.protocols.community.SBaseUserInfo
import com.tencent.dorlevel.wns.protocols.community.SConductFeeds
import com.tencent.dorlevel.wns.protocols.community.SFeeds
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFamousListItem
import com.tencent.dorlevel.wns.protocols.community.SGetNewGuideInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SGuessWhatYouChasing
import com.tencent.dorlevel.wns.protocols.community.SMyTabInfoItem
import com.tencent.dorlevel.wns.protocols.community.SOriginHistory
import com.tencent.dorlevel.wns.protocols.community.SPostHistory
import com.tencent.dorlevel.wns.protocols.community.SRecommendCard
import com.tencent.dorlevel.wns.protocols.community.SSearchComicVideoInfo
import com.tencent.dorlevel.wns.protocols.community.SSearchLabelInfo
import com.tencent.dorlevel.wns.protocols.community.SSearchListRsp
import com.tencent.dorlevel.wns.protocols.community.SSearchUserInfo
import com.tencent.dorlevel.wns.protocols.community.STagAlgoInfo
import com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab
import org.json.JSONException
import org.json.JSONObject

/**
 * Edge length passed as both width and height to SearchUtility.getAppropriateImg. It is used for
 * multi-image and cropped post thumbnails and for recommend-card cover images.
 */
private const val IMG_SMALL_SIZE = 400// 自适应高度时 每张缩放后图片的尺寸大小

const val LABEL_WIDTH = 26f  //标签宽度
const val PADDING_MARGIN = 55f       //两边padding
const val TEXT_SIZE = 14f  //限制字数的评论size
/**
 * These pixel values come from the dp/sp constants above and are computed once, when the top-level
 * properties initialise. Because they are vars, the new values only take effect if something
 * reassigns them.
 */
var PX_PADDING_MARGIN = ViewUtil.dip2px(PADDING_MARGIN)
var PX_LABEL_WIDTH = ViewUtil.dip2px(LABEL_WIDTH)
/**
 * Screen width minus the padding in pixels; the comment fitter in List<STCommentInfo>.toItemList
 * measures every line against this. Example: a 1080px screen with PX_PADDING_MARGIN of 165 gives
 * 915.0.
 */
var WIDTH_CONTENT = (ViewUtil.getScreenWidth() - PX_PADDING_MARGIN).toDouble()
/**
 * Per-character width estimate. Text width is taken as RegexUtil.getChineseLength(text) * PX_TEXT
 * wherever comments are fitted.
 */
var PX_TEXT = ViewUtil.sp2px(TEXT_SIZE)

/**
 * Builds a search-result user row from the nested base user info. Text fields go through
 * toStringExt, so a null becomes an empty string, and searchWord defaults to empty.
 */
fun SSearchUserInfo.toAdapterData(searchWord: String = ""): UserData {
    return UserData().apply {
        setUin(baseUserInfo.uin.toStringExt())
        setNick(baseUserInfo.nick.toStringExt())
        setHeadUrl(baseUserInfo.head.toStringExt())
        setSignature(baseUserInfo.intro.toStringExt())
        setFollowState(baseUserInfo.followStatus)
        setHomeUrl(baseUserInfo.url.toStringExt())
        // Only bit 2 of userFlag is kept, so the stored value is 0 or 2 rather than a boolean.
        setVFlag(baseUserInfo.userFlag and 2)
        setSearchWord(searchWord)
        // A missing medal becomes an empty MedalInfo instead of null, so every converted user
        // carries a medal object.
        setMedalInfo(baseUserInfo.medal_info?.toMedalInfo() ?: MedalInfo())
        setTitleList(baseUserInfo.vecTitleInfo)
    }
}

/**
 * Maps a search label hit to a CircleData. The info line embeds userCount between two fixed
 * fragments, and a null pic_url becomes an empty image URL.
 */
fun SSearchLabelInfo.toAdapterData(searchWord: String = ""): BaseData {
    return CircleData().apply {
        // The this@toAdapterData label is needed because CircleData has its own id and url, which
        // the plain names would resolve to inside apply.
        setId(this@toAdapterData.id.toStringExt())
        setUrl(this@toAdapterData.url.toStringExt())
        setName(label.toStringExt())
        info = "总共" + userCount + "个帖子"
        setImgUrl(pic_url?:"")
        setSearchWord(searchWord)
    }
}

/**
 * Copies a base user into a post author. The uin is passed through as is, while the text fields
 * are null-guarded with toStringExt.
 */
fun SBaseUserInfo.toUserInfo(): PostData.UserInfo {
    return PostData.UserInfo().apply {
        setUin(this@toUserInfo.uin)
        setNick(this@toUserInfo.nick.toStringExt())
        setHead(this@toUserInfo.head.toStringExt())
        setIntro(this@toUserInfo.intro.toStringExt())
        setFollowStatus(this@toUserInfo.followStatus)
        setUrl(this@toUserInfo.url.toStringExt())
        setUserFlag(this@toUserInfo.userFlag)
        setMedalInfo(this@toUserInfo.medal_info?.toMedalInfo() ?: MedalInfo())
    }
}

/**
 * Maps a comic or video search hit to a MangaData. The update-status line is derived from
 * comicStatus and iUpdateSectionId.
 */
fun SSearchComicVideoInfo.toAdapterData(searchWord: String = ""): BaseData {
    return MangaData().apply {
        setCoverUrl(coverImg)
        setName(this@toAdapterData.name)
        setAuthor(this@toAdapterData.author)
        setType(this@toAdapterData.type)
        // Tags are appended to the MangaData's existing tag list rather than replacing it. A null
        // tagList adds nothing.
        tagList?.let {
            tags.addAll(it)
        }
        setMangaId(this@toAdapterData.id)
        setChapterId(sectionID)
        setPictureId(pageID)
        setUrl(strJumpUrl)
        setReportFeedType(report_feed_type)
        bgImgStyle = this@toAdapterData.bgImgStyle
        setComicSource(this@toAdapterData.comicSource)
        setQuickJumpUrl(this@toAdapterData.quickJumpUrl.toStringExt())
        // Type 100 selects the 集 unit; every other type uses 话.
        val unit = if (100 == type) "集" else "话"
        // Status 2 gives the finished text with the total, and status 3 gives the updated-to text.
        // Example: status 3, iUpdateSectionId 57 and type 100 give 更新至57集. Any other status gives
        // an empty string.
        val updateStatus = when (comicStatus) {
            2 -> "已完结，全$iUpdateSectionId$unit"
            3 -> "更新至$iUpdateSectionId$unit"
            else -> ""
        }
        setUpdateStatus(updateStatus)
        setSearchWord(searchWord)
    }
}

/**
 * Maps a recommended comic to a group manga row. The info line is built from status and
 * sectionCount.
 */
fun SSearchComicInfo.toAdapterData(): GroupMangaItemData {
    return GroupMangaItemData().apply {
        setMangaId(this@toAdapterData.id)
        setName(this@toAdapterData.name)
        setCoverUrl(coverImg)
        setAuthor(this@toAdapterData.author)
        setTags(this@toAdapterData.tags)
        setAlgoID(algoId)
        setUrl(jumpUrl)
        setType(this@toAdapterData.type)
        setReportFeedType(report_feed_type)
        // Status 1 leaves info untouched. For status 2 or 3, the prefix plus sectionCount is set
        // first, and then the unit is appended to whatever info now holds. Example: status 2,
        // sectionCount 30 and type 0 give 已完结，全30话. For any other status, the unit is appended to
        // the previous info value.
        if (1 != this@toAdapterData.status) {
            if (2 == this@toAdapterData.status) {
                setInfo("" + "已完结，全" + this@toAdapterData.sectionCount)
            } else if (3 == this@toAdapterData.status) {
                setInfo("" + "更新至" + this@toAdapterData.sectionCount)
            }
            // `type` here is the item's own type, set from the source above, so setType must run
            // before this line.
            setInfo(info + if (100 == type) "集" else "话")
        }
    }
}


/**
 * Builds one row of the mine tab. The caller decides whether the row is the last in its group, and
 * that flag is stored as given.
 */
fun SMyTabInfoItem.toAdapterData(isItemLastInGroup: Boolean = false): MineTabItemData {
    return MineTabItemData().apply {
        setId(this@toAdapterData.id)
        setIconUrl(this@toAdapterData.iconUrl)
        setMainText(this@toAdapterData.mainText)
        setSecondText(this@toAdapterData.secondText)
        setClickEnable(this@toAdapterData.clickEnable)
        setNeedLogin(this@toAdapterData.needLogin)
        setBoodoUrl(this@toAdapterData.boodoUrl)
        setLastInGroup(isItemLastInGroup)
    }
}

/**
 * Copies section price fields into an AfterSectionPriceInfo. Each discount is converted with
 * toDiscountInfo and appended to its discountInfo list.
 */
fun SSectionPriceInfo.toAfterSectionPriceInfo(): AfterSectionPriceInfo {
    return AfterSectionPriceInfo().apply {
        // Keeps a handle on the new object so the map lambda below, whose `it` is the discount,
        // can still reach it.
        val info = this
        ids = this@toAfterSectionPriceInfo.ids
        disNum = this@toAfterSectionPriceInfo.disNum
        orgPrice = this@toAfterSectionPriceInfo.orgPrice
        disPrice = this@toAfterSectionPriceInfo.disPrice
        disCoin = this@toAfterSectionPriceInfo.disCoin
        payCoupon = this@toAfterSectionPriceInfo.payCoupon
        subCount = this@toAfterSectionPriceInfo.subCount
        text = this@toAfterSectionPriceInfo.text
        sectionNameList = this@toAfterSectionPriceInfo.sectionName
        payIds = this@toAfterSectionPriceInfo.payIds
        defaultRecommendFlag = this@toAfterSectionPriceInfo.defaultRecommendFlag
        // map is used only for its side effect; the list it returns is discarded.
        this@toAfterSectionPriceInfo.comicDiscouts.map {
            info.discountInfo.add(it.toDiscountInfo())
        }
    }
}

/**
 * Copies one discount entry's value, type, name, description and status into a ComicDiscountInfo.
 */
fun ComicDiscountType.toDiscountInfo(): ComicDiscountInfo {
    return ComicDiscountInfo().apply {
        val info = this
        info.setDiscount(this@toDiscountInfo.discount)
        info.setType(this@toDiscountInfo.discountType)
        info.setName(this@toDiscountInfo.discountName)
        info.setDesc(this@toDiscountInfo.discountDesc)
        info.setStatus(this@toDiscountInfo.status)
    }
}

/**
 * Copies every medal field into a MedalInfo. This version serves the community protocol's medal
 * type.
 */
fun FeedsUserMedal.toMedalInfo(): MedalInfo {
    return MedalInfo().apply {
        val info = this
        info.setMedal_lv_id(this@toMedalInfo.medal_lv_id)
        info.setMedal_count(this@toMedalInfo.medal_count)
        info.setGrowth_value(this@toMedalInfo.growth_value)
        info.setPage_img(this@toMedalInfo.page_img)
        info.setMedal_name(this@toMedalInfo.medal_name)
        info.setMedal_type(this@toMedalInfo.medal_type)
        info.setGrant_rank(this@toMedalInfo.grant_rank)
        info.setGrant_ts(this@toMedalInfo.grant_ts)
        info.setMedal_lv_img(this@toMedalInfo.medal_lv_img)
        info.setMedal_detail_url(this@toMedalInfo.medal_detail_url)
    }
}

/**
 * The same field-by-field copy as FeedsUserMedal.toMedalInfo, here for the message-center medal
 * type.
 */
fun SFeedsUserMedal.toMedalInfo(): MedalInfo {
    return MedalInfo().apply {
        val info = this
        info.setMedal_lv_id(this@toMedalInfo.medal_lv_id)
        info.setMedal_count(this@toMedalInfo.medal_count)
        info.setGrowth_value(this@toMedalInfo.growth_value)
        info.setPage_img(this@toMedalInfo.page_img)
        info.setMedal_name(this@toMedalInfo.medal_name)
        info.setMedal_type(this@toMedalInfo.medal_type)
        info.setGrant_rank(this@toMedalInfo.grant_rank)
        info.setGrant_ts(this@toMedalInfo.grant_ts)
        info.setMedal_lv_img(this@toMedalInfo.medal_lv_img)
        info.setMedal_detail_url(this@toMedalInfo.medal_detail_url)
    }
}

/**
 * Builds a PostData from a feed. It copies post and author fields and picks the displayed images,
 * cropped or original, with a URL and scale for each. It also keeps the original images
 * separately, copies cover, video, audio and tag lists, and attaches algorithm info when both
 * algorithm lists are given.
 */
fun SFeeds.toAdapterData(fromRecommend: Boolean = false, dataFrom: Int = 0, algorithmList: ArrayList<AlgorithmItem>? = null, algoInfoList: ArrayList<AlgoInfoItem>? = null, searchWord: String = ""): PostData {
    return PostData().apply {
        // `data` names the PostData so that code inside the nested photo apply, where `this` is
        // the photo, can still add images to it.
        val data = this
        setPostId(this@toAdapterData.id)
        setPostTitle(this@toAdapterData.title)
        setPostContent(this@toAdapterData.content)
        setPostType(this@toAdapterData.dataType)
        // The author object is set first, and the following lines fill it in through postAuthor.
        setPostAuthor(PostData.UserInfo())
        postAuthor.setUin(this@toAdapterData.author)
        postAuthor.setNick(this@toAdapterData.nickname)
        postAuthor.setHead(this@toAdapterData.head)
        postAuthor.setFollowStatus(this@toAdapterData.isFollow)
        postAuthor.setSex(this@toAdapterData.sex)
        postAuthor.setUserFlag(this@toAdapterData.userFlag)
        setPriseCount(this@toAdapterData.priseCount)
        setCommentCount(this@toAdapterData.commentCount)
        setReportFeedType(this@toAdapterData.report_feed_type)
        setFromRecommend(fromRecommend)
        setDataFrom(dataFrom)
        setDubProductExtInfo(this@toAdapterData.stDubExtInfo)
        setSearchWord(searchWord)
        // Image style 2 when bit 0 of boolAttributes is set, 1 when it is clear.
        setImageStyle(if ((this@toAdapterData.boolAttributes and (1L shl 0)) > 0) 2 else 1 );

        val originPhotoList = this@toAdapterData.photoList.list
        // Crops are shown only when cropList is non-null and non-empty and dataFrom is 1;
        // otherwise the original photo list is shown.
        val isCut = this@toAdapterData.photoList.cropList != null && this@toAdapterData.photoList.cropList.size > 0 && dataFrom == 1
        val photoList = if (isCut) this@toAdapterData.photoList.cropList else originPhotoList
        // An empty photo list adds no images and also skips copying the originals into
        // originImgList.
        when (photoList.size) {
            0 -> {
            }

            else -> {
                when (photoList.size) {
                    1 -> {
                        photoList.first().apply {
                            val list = imageCrop
                            val firstCrop = list.firstOrNull()
                            // url starts as this photo's own URL. In cut mode, it becomes the URL
                            // of the original photo whose imgId equals this crop's imgIdSrc. The
                            // map walks all the originals, so the last match wins, and with no
                            // match the crop's URL stays.
                            var url = this.url
                            if (isCut) {
                                originPhotoList.map {
                                    url = if (this.imgIdSrc == it.imgId) {
                                        it.url
                                    } else {
                                        url
                                    }
                                }
                            }

                            // If the first crop has cropState 0 or is a GIF, the raw URL is kept
                            // at scale 1. Otherwise cut mode uses an IMG_SMALL_SIZE square
                            // thumbnail at scale 1, and non-cut mode uses an 800 by 450 image at
                            // scale 0.6. The last branch builds the Image without imgIdSrc.
                            if ((firstCrop != null && firstCrop.cropState == 0) || firstCrop?.pic_type == "GIF") {
                                data.getImgList().add(PostData.Image(imgId, this.url, 1f, imageCrop, url, rawinfo, imgIdSrc))
                            } else if (isCut) {
                                data.getImgList()
                                        .add(PostData.Image(imgId, SearchUtility.getAppropriateImg(this.url, imgId, IMG_SMALL_SIZE, IMG_SMALL_SIZE), 1f, imageCrop, url, rawinfo, imgIdSrc))
                            } else {
                                data.getImgList()
                                        .add(PostData.Image(imgId, SearchUtility.getAppropriateImg(this.url, imgId, 800, 450), 0.6f, imageCrop, url, rawinfo))
                            }
                        }
                    }
                    else -> {
                        // With two or more photos, each is resolved the same way. The non-raw
                        // branch here always uses the IMG_SMALL_SIZE square at scale 1, whether or
                        // not cut mode is on.
                        for (item in photoList) {
                            var url = item.url
                            if (isCut) {
                                originPhotoList.map {
                                    url = if (item.imgIdSrc == it.imgId) {
                                        it.url
                                    } else {
                                        url
                                    }
                                }
                            }
                            LogUtil.d("toAdapterData", "title=${data.getPostTitle()} imgIdSrc=${item.imgIdSrc}")
                            val list = item.imageCrop
                            val firstCrop = list.firstOrNull()
                            if ((firstCrop != null && firstCrop.cropState == 0) || firstCrop?.pic_type == "GIF") {
                                // In this raw branch, the fifth argument is item.url rather than
                                // the url resolved from the originals. Only the thumbnail branch
                                // below passes the resolved url.
                                data.getImgList().add(PostData.Image(item.imgId, item.url, 1f, item.imageCrop, item.url, item.rawinfo, item.imgIdSrc))
                            } else {
                                data.getImgList()
                                        .add(PostData.Image(item.imgId, SearchUtility.getAppropriateImg(item.url, item.imgId, IMG_SMALL_SIZE, IMG_SMALL_SIZE), 1f, item.imageCrop, url, item.rawinfo, item.imgIdSrc))
                            }
                        }
                    }
                }

                // Whenever photoList is non-empty, every original photo is copied into
                // originImgList with its raw URL at scale 1, even when crops are displayed.
                originPhotoList.map {
                    data.getOriginImgList().add((PostData.Image(it.imgId, it.url, 1f, it.imageCrop, it.url, it.rawinfo, it.imgIdSrc)))
                }
            }
        }
        // These joined strings are built only for the debug log below, and they rely on each
        // photo's toString.
        val originPhotoListTag = originPhotoList.joinToString(",")
        val cropPhotoListTag = photoList.joinToString(",")
        LogUtil.d("toAdapterData", "list:${this@toAdapterData.photoList.list} cropList:${this@toAdapterData.photoList.cropList}  originPhotoList:$originPhotoListTag" +
                "  isCut=$isCut photoList:$cropPhotoListTag" +
                "  postTitle:${data.getPostTitle()}")


        // Covers use scale 1 when there are two or more and 0.6 for a single cover. Each cover is
        // added with an empty id, no crop list and no raw info.
        val size = this@toAdapterData.photoList.coverList.size
        val imageScale = if (size > 1) {
            1f
        } else {
            0.6f
        }
        this@toAdapterData.photoList.coverList.map {
            getCoverImgList()
                    .add(PostData.Image("", it.url, imageScale, null, "", null))
        }

        // Videos, audios and tags are copied one to one in source order, with no filtering.
        this@toAdapterData.videoList.list.map { item ->
            getVideoList()
                    .add(PostData.Video(item.fileId, item.videoUrl, item.coverUrl, item.duration, item.size, item.videoWidth, item.videoHeight, item.player))
        }

        this@toAdapterData.audioList.list.map { item ->
            getAudioList()
                    .add(PostData.Audio(item.fileId, item.audioUrl, item.coverUrl, item.duration))
        }

        this@toAdapterData.tagList.list.map { item ->
            getTagList()
                    .add(PostData.TagItem(item.name, item.category, item.jumpUrl, item.type))
        }
        setCreateTime(this@toAdapterData.createTime)
        setDetailURL(this@toAdapterData.url.toStringExt())
        setCommentJumpUrl(this@toAdapterData.commentJumpUrl.toStringExt())
        setHasPrise(this@toAdapterData.isPrise)
        setExtInfo(this@toAdapterData.extInfo.toStringExt())
        setType(this@toAdapterData.type)
        setCategory(this@toAdapterData.category)
        setStatus(this@toAdapterData.status)
        setCommentTargetId(this@toAdapterData.commentTargetId.toStringExt())
        setReadCount(this@toAdapterData.readCount)
        setSerialId(this@toAdapterData.serialId)
        setScore(this@toAdapterData.score)
        setRecommend(this@toAdapterData.isRecommend)
        setFamous(this@toAdapterData.isFamous)
        setBoutique(this@toAdapterData.isBoutique)
        setHot(this@toAdapterData.isHot)
        setTopStatus(this@toAdapterData.topStatus)
        // Algorithm info is attached only when algorithmList is non-empty and algoInfoList is
        // non-null. The first algoInfo entry whose id equals the post id supplies rule and source.
        // With no match, both default to 0, and the whole algorithm list is still attached.
        if (algorithmList != null && !algorithmList.isEmpty() && algoInfoList != null) {
            val foundInfoItem = algoInfoList.firstOrNull {
                it.getId() == data.getPostId()
            }
            setAlgorithmInfo(AlgorithmInfo(
                    foundInfoItem?.getRule() ?: 0,
                    foundInfoItem?.getSource() ?: 0, algorithmList))
        }
        // As with the user converters, a missing medal becomes an empty MedalInfo.
        setMedalInfo(this@toAdapterData.medal_info?.toMedalInfo() ?: MedalInfo())
        setImmersiveFeedsFlag(this@toAdapterData.immersiveFeedsFlag)
        setVideoType(this@toAdapterData.videoType)
    }
}

/**
 * Copies banner feed fields, turning each nullable string into an empty string. dataFrom defaults
 * to 1.
 */
fun SBannerFeeds.toAdapterData(dataFrom: Int = 1): BannerData {
    return BannerData().apply {
        setDataFrom(dataFrom)
        setPicHeight(this@toAdapterData.picHeight)
        setPicWidth(this@toAdapterData.picWidth)
        setCoverUrl(this@toAdapterData.coverUrl?:"")
        setJumpUrl(this@toAdapterData.jumpUrl?:"")
        setId(this@toAdapterData.id?:"")
        setActionName(this@toAdapterData.actName?:"")
        setContentType(this@toAdapterData.contentType?:"")
        setSubTitle(this@toAdapterData.subTitle?:"")
        setBtnText(this@toAdapterData.btnTitle?:"")
    }
}

/**
 * Builds a ranking card from a recommend card. Type 1 reads comicList into comic items, and any
 * other type reads videoList into video items. Both kinds of item carry the card's name and id.
 */
fun SRecommendCard.toRankingComicData(dataFrom: Int): RankingComicData {
    return RankingComicData().apply {
        setId(this@toRankingComicData.id?:"")
        setName(this@toRankingComicData.name?:"")
        setDataFrom(dataFrom)
        setTicketCount(this@toRankingComicData.surplusVoucher.toInt())
        setMoreUrl(this@toRankingComicData.url?:"")

        if (this@toRankingComicData.type == 1){//漫画类型
            setType(1)
            this@toRankingComicData.comicList.forEach {
                val item = RankingComicItemData().apply {
                    setType(1)
                    setId(it.id)
                    setDataFrom(dataFrom)
                    setReportFeedType(it.report_feed_type)
                    setName(it.name)
                    setCoverUrl(it.coverImg)
                    setState(it.iegComicStatus)
                    setSectionCount(it.sectionCount)
                    setTemperature(it.countValue.toInt())
                    setDetailUrl(it.url)
                    setFirstSectionId(it.firstSectionId)
                    // Comic items also get the card's ticket count, report feed type and first
                    // section id; video items set none of these.
                    setTicketCount(this@toRankingComicData.surplusVoucher.toInt())
                    setAttachRankingName(this@toRankingComicData.name)
                    setAttachRankingId(this@toRankingComicData.id)
                }
                getComicList().add(item)
            }
        } else {//视频类型
            setType(2)
            this@toRankingComicData.videoList.forEach {
                val item = RankingComicItemData().apply {
                    setType(2)
                    setId(it.id)
                    setDataFrom(dataFrom)
                    setName(it.name)
                    setCoverUrl(it.coverImg)
                    setState(it.omgVideoStatus)
                    setSectionCount(it.sectionCount)
                    setTemperature(it.countValue)
                    setDetailUrl(it.url)
                    setAttachRankingName(this@toRankingComicData.name)
                    setAttachRankingId(this@toRankingComicData.id)
                }
                getComicList().add(item)
            }
        }
    }
}

/**
 * 全球热帖数据
 */
fun SRecommendCard.toRankingCommunityData(dataFrom: Int = 1): RankingCommunityData{
    // Builds the hot-post ranking by running SFeeds.toAdapterData on every feed of every top item,
    // using this dataFrom.
    return RankingCommunityData().apply {
        setDataFrom(dataFrom)
        setId(this@toRankingCommunityData.id?:"")
        setName(this@toRankingCommunityData.name?:"")
        setMoreUrl(this@toRankingCommunityData.url?:"")

        // Item type is chosen from post type: 1 gives 72 when firstImage() is non-null and 71
        // otherwise, 2 gives 71, 3 gives 73, and 4 gives 74. Any other post type keeps the item
        // type PostData already had. Example: a type 1 post with no image becomes 71.
        this@toRankingCommunityData.topItemList.forEach {
            it.feeds.forEach {feeds ->
                feeds.toAdapterData(dataFrom = dataFrom).run {
                    val itemDataType = run {
                        when (getPostType()){
                            1 ->{
                                if(firstImage()==null) 71 else 72
                            }
                            2->{
                                71
                            }
                            3->{
                                73
                            }
                            4->{
                                74
                            }
                            else->{
                                getItemType()
                            }
                        }
                    }
                    setItemType(itemDataType)
                    getPostList().add(this)
                }

            }
        }
    }
}

/**
 * Copies a conduct feed's id, title, type, subtype, URL, image and image size into a ConductData.
 * dataFrom defaults to 1.
 */
fun SConductFeeds.toAdapterData(dataFrom: Int = 1): ConductData {
    return ConductData().apply {
        setDataFrom(dataFrom)
        setId(this@toAdapterData.id)
        setTitle(this@toAdapterData.title)
        setType(this@toAdapterData.type)
        setSubType(this@toAdapterData.subType)
        setUrl(this@toAdapterData.url)
        setImgUrl(this@toAdapterData.imgUrl)
        setPicHeight(this@toAdapterData.picHeight)
        setPicWidth(this@toAdapterData.picWidth)
    }
}

/**
 * Maps a favourite entry to a group manga row. It builds the info and progress text and copies the
 * reading position and update fields used later.
 */
fun SFavInfo.toAdapterData(dataFrom: Int = 1): GroupMangaItemData {
    return GroupMangaItemData().apply {
        setDataFrom(dataFrom)
        setMangaId(this@toAdapterData.id.toStringExt())
        setName(this@toAdapterData.name.toStringExt())
        setCoverUrl(this@toAdapterData.coverImg.toStringExt())
        setAuthor(this@toAdapterData.author)
        setUrl(this@toAdapterData.jumpUrl.toStringExt())
        setPrivate(this@toAdapterData.isPrivate)
        setType(this@toAdapterData.type.toInt())

        val originStatus = this@toAdapterData.uiOriginStatus.toInt()
        setInfo(
                if (2 == originStatus)
                    "" + "已完结，全${this@toAdapterData.sectionCount}"
                else
                    "" + "至${this@toAdapterData.sectionCount}")

        setProgressInfo("看到" + this@toAdapterData.sectionName)
        setInfo(info + if (100 == type) "集" else "话")
        setComicSource(this@toAdapterData.comicSource)
        setQuickJumpUrl(this@toAdapterData.quickJumpUrl.toStringExt())
        setReportFeedType(this@toAdapterData.report_feed_type)
        setMaxTs(this@toAdapterData.maxTs)
        setSectionId(this@toAdapterData.sectionId.toStringExt())
        setSectionName(this@toAdapterData.sectionName.toStringExt())
        setPageId(this@toAdapterData.pageId.toStringExt())
        setPageOffset(this@toAdapterData.pageOffset)
        setSectionCount(this@toAdapterData.sectionCount)
        setUiOriginStatus(this@toAdapterData.uiOriginStatus)
        setUiStatus(this@toAdapterData.uiStatus)
        setUpdateTs(this@toAdapterData.updateTs)
        setLatestSectionId(this@toAdapterData.latestSectionId.toStringExt())
        setSource(this@toAdapterData.source)
        setSourceName(this@toAdapterData.sourceName.toStringExt())
        setReadUrl(this@toAdapterData.readUrl.toStringExt())
        setPlayer(this@toAdapterData.player)
        setCloudUrl(this@toAdapterData.cloudUrl.toStringExt())
        setBgImgStyle(this@toAdapterData.bgImgStyle)
    }
}

/**
 * Maps a comic feed entry to a ComicFeedItemData. It joins tag names, picks images, and copies the
 * commenter and jump fields.
 */
fun SComicFeedDetail.toAdapterData(dataFrom: Int = 1): BaseData {
    return ComicFeedItemData().apply {
        setDataFrom(dataFrom)
        setId(this@toAdapterData.id)
        setIndex(this@toAdapterData.index)
        setTitle(this@toAdapterData.title)
        setDesc(this@toAdapterData.desc)
        setRecommendType(this@toAdapterData.recommendType)
        setRecommendReason(this@toAdapterData.recommendReason)
        setContentId(this@toAdapterData.comicId)
        setContentName(this@toAdapterData.comicName)
        setComicType(this@toAdapterData.comicType)
        setSectionId(this@toAdapterData.sectionId)
        setSectionIndex(this@toAdapterData.sectionIndex)
        setShowType(this@toAdapterData.showType)
        setReportFeedType(this@toAdapterData.report_feed_type)
        // Tag names are joined with " / ". Example: A, B and C give "A / B / C", and an empty list
        // gives "".
        setTags(this@toAdapterData.tags.takeIf { it.isNotEmpty() }?.let { list ->
            var tagsStr = list[0].tagName
            for (i in 1 until list.size) {
                tagsStr += " / ${list[i].tagName}"
            }
            tagsStr
        } ?: "")
        setSensitive(this@toAdapterData.sensitive)
        setCommentUin(this@toAdapterData.commentUin)
        setCommentNick(this@toAdapterData.commentNick.toStringExt())
        setCommentHead(this@toAdapterData.commentHead.toStringExt())

        // A non-empty imgUrl becomes the only image; otherwise every entry of imgList is taken.
        val imgList = ArrayList<String>()
        if (this@toAdapterData.imgUrl.isNotEmpty()) {//有封面
            imgList.add(this@toAdapterData.imgUrl.toStringExt())
        } else {//无封面
            imgList.addAll(this@toAdapterData.imgList)
        }
        val list = ArrayList<ComicFeedItemData.Image>()
        // A single image is shown at scale 0.6. With two or more, only the first three are kept,
        // at scale 1. No images gives an empty list.
        when (imgList.size) {
            0 -> { }
            1 -> imgList.first().run { //封面
                list.add(ComicFeedItemData.Image(this, 0.6f))
            }
            else -> imgList.forEachIndexed { index, item ->
                if (index < 3) {//默认只显示3张
                    list.add(ComicFeedItemData.Image(item, 1f))
                }
            }
        }
        setImgList(list)

        setJumpUrl(this@toAdapterData.jumpUrl.toStringExt())
        setBgImgStyle(this@toAdapterData.bgImgStyle)
        setCoverImg(this@toAdapterData.comicCoverUrl.toStringExt())
        setAlgorithm(this@toAdapterData.isAlgorithm)
        setReadCount(this@toAdapterData.readCount.toLong())
        // The raw tag objects are also appended to the tag list, in addition to the joined string
        // set above.
        this.getTagList().addAll(this@toAdapterData.tags)
    }
}

/**
 * Maps a video feed entry to a ComicFeedItemData, null-guarding its text fields and adding
 * video-only fields such as vid, duration and snapshot.
 */
fun SVideoFeedDetail.toAdapterData(dataFrom: Int = 1): ComicFeedItemData {
    return ComicFeedItemData().apply {
        setDataFrom(dataFrom)
        setId(this@toAdapterData.id.toStringExt())
        setIndex(this@toAdapterData.index)
        setTitle(this@toAdapterData.title.toStringExt())
        setDesc(this@toAdapterData.desc.toStringExt())
        setRecommendType(this@toAdapterData.recommendType)
        setRecommendReason(this@toAdapterData.recommendReason.toStringExt())
        setContentId(this@toAdapterData.videoId.toStringExt())
        setContentName(this@toAdapterData.videoName.toStringExt())
        setComicType(this@toAdapterData.comicType)
        setSectionId(this@toAdapterData.sectionId.toStringExt())
        setSectionIndex(this@toAdapterData.sectionIndex)
        setShowType(this@toAdapterData.showType)
        setSectionSize(this@toAdapterData.sectionSize)
        setVid(this@toAdapterData.vid)
        setDuration(this@toAdapterData.duration)
        setReportFeedType(this@toAdapterData.report_feed_type)
        // Video tags are joined with " • " instead of " / ". Example: A and B give "A • B".
        setTags(this@toAdapterData.tags.takeIf { it.isNotEmpty() }?.let { list ->
            var tagsStr = list[0].tagName
            for (i in 1 until list.size) {
                tagsStr += " • ${list[i].tagName}"
            }
            tagsStr
        } ?: "")
        setSensitive(this@toAdapterData.sensitive)
        setSnapshotImg(this@toAdapterData.snapshotImg.toStringExt())
        setCoverImg(this@toAdapterData.videoCoverUrl.toStringExt())
        setJumpUrl(this@toAdapterData.jumpUrl.toStringExt())
        setCloudUrl(this@toAdapterData.cloudUrl.toStringExt())
        setOrigin(this@toAdapterData.isOrigin)
        setAlgorithm(this@toAdapterData.isAlgorithm)
        setReadCount(this@toAdapterData.readCount.toLong())
        setShortVideo(this@toAdapterData.isShortVideo)
    }
}

/**
 * Builds a recommended-author card of the given itemType, with that author's recent posts as
 * sub-items.
 */
fun SGetCommunityRecommendFamousListItem.toAdapterData(itemType: Int, isLogin: Boolean = true): BaseData {
    return RecommendKOLData(itemType).apply {
        setUin(this@toAdapterData.uin.toStringExt())
        setHead(this@toAdapterData.head)
        setUserFlag(this@toAdapterData.userFlag)
        setNick(this@toAdapterData.nick)
        setFansQuantity(this@toAdapterData.totalFans)
        setFollowStatus(this@toAdapterData.isFollow)
        setLogin(isLogin)
        // Only an isQQFriend value of exactly 1 counts as a friend.
        setQQFriend(this@toAdapterData.isQQFriend == 1)
        // A null or blank recommendation text becomes an empty string.
        if (this@toAdapterData.recommendWords != null && !this@toAdapterData.recommendWords.isBlank()) {
            setRecommendInfo(this@toAdapterData.recommendWords)
        } else {
            setRecommendInfo("")
        }

        val tmpList = ArrayList<FollowTabRecommendItemData>()
        if (this@toAdapterData.userPostList != null) {
            for (feeds in this@toAdapterData.userPostList) {
                val recommendItem = FollowTabRecommendItemData().apply {
                    setPostType(feeds.dataType)
                    setContent(feeds.title)
                    setTextContent(feeds.content)
                    setReadCount(feeds.readCount.toInt())
                    setJumpUrl(feeds.url.toStringExt())
                    // Cover choice by dataType: 1 takes the first photo, 3 the first video's
                    // cover, and 4 the first audio's cover. Other types, or a missing or empty
                    // list, leave the cover unset.
                    when (feeds.dataType) {
                        1 -> {
                            feeds.photoList?.let {photoList ->
                                feeds.photoList?.list?.let {
                                    feeds.photoList?.list?.getOrNull(0)?.run {
                                        val list = this@run.imageCrop
                                        val firstCrop = list.firstOrNull()
                                        // Same rule as post images: a first crop with cropState 0,
                                        // or a GIF, keeps the raw URL; otherwise the
                                        // IMG_SMALL_SIZE square thumbnail is used.
                                        val imgUrl = if ((firstCrop != null && firstCrop.cropState == 0) || firstCrop?.pic_type== "GIF"){
                                            this@run.url
                                        } else {
                                            SearchUtility.getAppropriateImg(this@run.url, this@run.imgId, IMG_SMALL_SIZE, IMG_SMALL_SIZE)
                                        }
                                        setCoverUrl(imgUrl)
                                    }
                                }
                            }
                        }
                        3 -> {
                            feeds.videoList?.let {videoList ->
                                feeds.videoList?.list?.let {
                                    feeds.videoList?.list?.getOrNull(0)?.run {
                                        setCoverUrl(this.coverUrl)
                                    }
                                }
                            }
                        }
                        4 -> {
                            feeds.audioList?.let { audioList ->
                                feeds.audioList?.list?.let {
                                    feeds.audioList?.list?.getOrNull(0)?.run {
                                        setCoverUrl(this.coverUrl)
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                tmpList.add(recommendItem)
                // The card's medal is taken only while getMedalInfo() returns null, so the first
                // post carrying a medal supplies it.
                if (getMedalInfo() == null) {
                    feeds.medal_info?.let {
                        setMedalInfo(it.toMedalInfo())
                    }
                }
            }
            // When userPostList is null, this is skipped and the recommend list is never set.
            setRecommendList(tmpList as MutableList<FollowTabRecommendItemData>)
        }
    }
}

/**
 * Turns each recommend module into a RecommendModuleData, with one child item per work. The
 * module's view type decides the child type and which cover image is used.
 */
fun SGetModuleRsp.toAdapterDataList(): ArrayList<RecommendModuleData> {
    val dataList = ArrayList<RecommendModuleData>()
    list.forEach {
        // moduleType 3, 5, 7 and 9 map to 37; 4, 6 and 8 map to 35; anything else maps to 0.
        val type = when (it.moduleType) {
            3, 7 ->
                37

            4, 8 ->
                35

            5, 9 ->
                37

            6 ->
                35

            else -> 0
        }
        val recommenModuleData = RecommendModuleData(type).apply {
            setId(it.id)
            setTitleDesc(it.name)
            // A blank watchMoreDesc falls back to the fixed 更多 text.
            setMoreDesc(if (it.watchMoreDesc.isNotBlank())
                it.watchMoreDesc
            else
                "更多")

            setJumpUrl(it.watchMoreUrl)
            setModuleType(it.moduleType)
            setModuleTab(it.type)
            setImgUrl(it.imgUrl)
            setImgJumpUrl(it.jumpUrl)
        }

        val subItemList = ArrayList<BaseData>()
        it.workList.forEach { workList ->
            workList as SWebWorkItem
            // The child type follows the module type: 35 gives 36 and 37 gives 38. For a module
            // type of 0, the child is a bare RecommendModuleItemData with no fields copied.
            val subDataType = when (type) {
                35 -> 36
                37 -> 38
                else -> 0
            }

            val baseData:BaseData = if (subDataType == 0){
                RecommendModuleItemData()
            } else {
                var desc = ""
                RecommendModuleItemData(subDataType).apply {
                    // Type 35 modules use operateImg as the cover, and type 37 modules use
                    // coverImg.
                    if (type == 35) {
                        setCoverUrl(workList.operateImg)
                    } else if (type == 37) {
                        setCoverUrl(workList.coverImg)
                    }
                    setId(workList.id)
                    setName(workList.name)
                    setComicType(workList.comicType)
                    setBusinessType(it.type)
                    setUrl(workList.jumpUrl)
                    setBgImgStyle(workList.bgImgStyle)
                    setReportFeedType(workList.report_feed_type)
                    setModuleId(it.id)
                    setModuleName(it.name)
                    // showTitleType bits are checked in priority order. Bit 4 uses desc, bit 2
                    // joins the tags each followed by a space, and bit 1 builds status text from
                    // iegComicStatus. With none of these bits set, the item's current desc is
                    // kept. Example: showTitleType 6 has bits 4 and 2, so desc wins.
                    desc = when {
                        it.showTitleType and 4 > 0 -> workList.desc
                        it.showTitleType and 2 > 0 -> {
                                val stringBuffer = StringBuffer()
                                workList.tags.forEach {
                                    stringBuffer.append("$it ")
                                }
                                stringBuffer.toString()
                        }
                        it.showTitleType and 1 > 0 -> {
                                when (workList.iegComicStatus) {
                                    // Status 2 gives the finished text and status 3 the updated-to
                                    // text, both with sectionCount and a fixed 话 unit; any other
                                    // status gives an empty string.
                                    2 -> "已完结 共" + workList.sectionCount + "话"
                                    3 -> "更新至" + workList.sectionCount + "话"
                                    else -> { ""
                                    }
                                }
                        }
                        else -> { this@apply.getDesc() }
                    }
                    setDesc(desc)
                    // The formatted play count is set only when bit 8 of showReadCount is set.
                    if (it.showReadCount and 8 > 0) {
                        setPlayNumber(
                                ConvertUtil.number2StringForPlayNumber(workList.readPicCount))
                    }
                }

            }
            subItemList.add(baseData)
        }
        recommenModuleData.itemList = subItemList


        dataList.add(recommenModuleData)
    }

    return dataList
}

/**
 * Maps each recommended original work to a PGCListItemData, with empty search word and
 * originalType taken from the response's nextType.
 */
fun GetRecommendOriginalsRsp.toAdapterDataList(): ArrayList<BaseData> {

    val dataList = ArrayList<BaseData>()
    data.forEach {
        val data = PGCListItemData().apply {
            setName(it.name)
            setCoverUrl(it.coverImg)

            setTags(when{
                it.tagList.isNotEmpty() -> it.tagList
                else-> ArrayList<String>()
            })

            // Status 1 gives an empty status line. For 2 or 3, the prefix plus iUpdateSectionId is
            // set and then the unit is appended; any other status appends the unit to the previous
            // value. Example: status 3, iUpdateSectionId 8 and type 100 give 更新至8集.
            if (1 != it.comicStatus) {
                if (2 == it.comicStatus) {
                    setUpdateStatus("已完结，全" + it.iUpdateSectionId)
                } else if (3 == it.comicStatus) {
                    setUpdateStatus("更新至" + it.iUpdateSectionId)
                }
                setUpdateStatus(updateStatus + if (100 == it.type) "集" else "话")
            } else {
                setUpdateStatus( "")
            }

            setContentId(it.id)
            setSearchWord("")
            setOriginalType(this@toAdapterDataList.nextType)
            setType(it.type)
        }

        dataList.add(data)
    }
    return dataList
}

/**
 * Same mapping as GetRecommendOriginalsRsp.toAdapterDataList, but it carries the caller's
 * searchWord and fixes originalType at 3.
 */
fun SSearchListRsp.toAdapterDataList(searchWord: String): ArrayList<BaseData> {
    val dataList = ArrayList<BaseData>()

    comicVideoInfoList.forEach {
        val data = PGCListItemData().apply {
            setName(it.name)
            setCoverUrl(it.coverImg)

            setTags(when{
                it.tagList.isNotEmpty() -> it.tagList
                else-> ArrayList<String>()
            })

            if (1 != it.comicStatus) {
                if (2 == it.comicStatus) {
                    setUpdateStatus("已完结，全" + it.iUpdateSectionId)
                } else if (3 == it.comicStatus) {
                    setUpdateStatus("更新至" + it.iUpdateSectionId)
                }
                setUpdateStatus(updateStatus +  if (100 == it.type) "集" else "话" )
            } else {
                setUpdateStatus( "")
            }

            setContentId(it.id)
            setSearchWord(searchWord)
            setOriginalType(3)
            setType(it.type)
        }

        dataList.add(data)
    }
    return dataList

}

/**
 * Marks each ChannelData in place with item type 53 for the user's own channel list or 54
 * otherwise, then returns them in a new list. The objects themselves are shared, not copied.
 */
fun List<ChannelData>.toRecommendList(isGetMyChannelList: Boolean): ArrayList<BaseData>{
    val dataList = ArrayList<BaseData>()
    this.forEach {
        it.apply {
            if (isGetMyChannelList) {
                setItemType(53)
            } else {
                setItemType(54)
            }
            dataList.add(this)
        }
    }
    return dataList
}


/**
 * Merges the saved channel order with the server's tabs. Saved tabs the server still lists come
 * first, in saved order, as the server's copies; saved tabs it no longer lists go to the second
 * list. Type-1 tabs are then appended from the server list on the first run, or from the config's
 * remaining tabs after that.
 */
fun  List<SWebSubscribeTab>.toLocalList(saveList: ArrayList<ChannelData>): NativeTabNetworkUtil.ChannelInfo{
    val srcList = ArrayList<ChannelData>().apply {

        this@toLocalList.forEach {
            add(it.toChannelData())
        }
    }

    val unsubList = ArrayList<ChannelData>()

    val subList = ArrayList<ChannelData>()

    // subList starts as the config's full tab list and is narrowed down below.
    ChannelTabConfig.getFullDataList().forEach {
        subList.add(it)
    }

    val fixSubList = ArrayList<ChannelData>()

    saveList.forEach { saveTab->
        var isFind = false

        // Names are the only matching key. On each pass over saveList, every config entry sharing
        // a name with any server tab is removed from subList. With an empty saveList, nothing is
        // removed.
        srcList.forEach { srcTab ->
            if (srcTab.getName() == saveTab.getName()) {
                fixSubList.add(srcTab)
                isFind = true
            }
            subList.removeAll { it.getName() == srcTab.getName() }
        }

        // A saved tab whose name matches no server tab is moved to the unsubscribed list
        // unchanged.
        if (!isFind) {
            unsubList.add(saveTab)
        }

    }

    // On the first run, every server tab of type 1 is appended and the flag is cleared, so later
    // calls take the else branch.
    if(ChannelTabConfig.isFirstSetChannelTab()) {
        fixSubList.addAll(srcList.filter {
            it.getType() == 1
        })
        LogUtil.d("ChannelTabConfig", "user set channel first ")
        ChannelTabConfig.setFirstSetChannelTab(false)
    } else {
        // Later runs append the type-1 config tabs still left in subList: those whose name matched
        // no server tab while saveList was non-empty.
        fixSubList.addAll(subList.filter {
            it.getType() == 1
        })
    }


    return NativeTabNetworkUtil.ChannelInfo(fixSubList, unsubList)
}

/**
 * Uses the same field mapping as toChannelData, but with the caller's itemType; each tab becomes a
 * new ChannelData.
 */
fun List<SWebSubscribeTab>.toArrayList(itemType: Int): ArrayList<BaseData> {
    val dataList = ArrayList<BaseData>()
    this.forEach {
        val dataItem = ChannelData(itemType).apply {
            setId(it.id)
            setSourceType(it.sourceType)
            setShowType(it.showType)
            setType(it.type)
            setName(it.operateName)
            setOriginName(it.originName)
            setDesc(it.desc)

            val subData = ArrayList<ChannelItemData>()
            setShowFlag(false)
            // A null subCategories or null inner list gives an empty subcategory list rather than
            // null.
            it.subCategories?.let {
                it.list?.forEach {
                    val subChannel = ChannelItemData()
                    subChannel.apply {
                        setShowType(it.showType)
                        setModifyTs(it.modifyTs)
                        setLevel(it.level)
                        setOperateName(it.operateName)
                        setOriginName(it.originName)
                        setParent(it.parent)
                    }
                    subData.add(subChannel)
                }
            }
            setSubCategories(subData)
            setModifyTs(it.modifyTs)


            setFlagImg(it.flagImg)
            setCoverUrl(it.coverUrl)
            setFlagImgModifyTs(it.flagImgModifyTs)
        }
        dataList.add(dataItem)
    }
    return dataList
}

/**
 * Converts one server tab into a ChannelData of item type 0, with its subcategories copied and the
 * show flag cleared.
 */
fun SWebSubscribeTab.toChannelData(): ChannelData{
    return ChannelData(0).apply {
        setId(this@toChannelData.id)
        setSourceType(this@toChannelData.sourceType)
        setShowType(this@toChannelData.showType)
        setType(this@toChannelData.type)
        setName(this@toChannelData.operateName)
        setOriginName(this@toChannelData.originName)
        setDesc(this@toChannelData.desc)

        val subData = ArrayList<ChannelItemData>()
        this@toChannelData.subCategories?.let {
            it.list?.forEach {
                val subChannel = ChannelItemData()
                subChannel.apply {
                    setShowType(it.showType)
                    setModifyTs(it.modifyTs)
                    setLevel(it.level)
                    setOperateName(it.operateName)
                    setOriginName(it.originName)
                    setParent(it.parent)
                }
                subData.add(subChannel)
            }
        }
        setSubCategories(subData)
        setModifyTs(this@toChannelData.modifyTs)


        setFlagImg(this@toChannelData.flagImg)
        setCoverUrl(this@toChannelData.coverUrl)
        setFlagImgModifyTs(this@toChannelData.flagImgModifyTs)

        setShowFlag(false)
    }
}

/**
 * Null becomes an empty string and anything else becomes its toString(). Used throughout to
 * null-guard protocol strings and numbers.
 */
fun Any?.toStringExt(): String{
    return this?.toString()?:""
}

/**
 * Copies one algorithm descriptor field by field; the specific-uin map is passed through as is.
 */
fun RecommendFeedsAlgorithm.toAlgorithmItem(): AlgorithmItem{
    return AlgorithmItem().apply {
        setIValid(this@toAlgorithmItem.iValid)
        setIType(this@toAlgorithmItem.iType)
        setIAlgorithmType(this@toAlgorithmItem.iAlgorithmType)
        setIGetRecommend(this@toAlgorithmItem.iGetRecommend)
        setSBusiId(this@toAlgorithmItem.sBusiId)
        setSPoolId(this@toAlgorithmItem.sPoolId)
        setMapSpecificUin(this@toAlgorithmItem.mapSpecificUin)
    }
}

fun STagAlgoInfo.toAlgoInfoItem(): AlgoInfoItem{
    // Arguments are positional: id, then rule_id, then algorithmSource.
    return AlgoInfoItem(this.id, this.rule_id, this.algorithmSource)
}

/**
 * A null receiver gives an empty list, so callers can pass the result straight into
 * SFeeds.toAdapterData.
 */
fun ArrayList<RecommendFeedsAlgorithm>?.toAlgorithmItemList(): ArrayList<AlgorithmItem>{
    val algorithmList = ArrayList<AlgorithmItem>()
    this?.forEach {
        algorithmList.add(it.toAlgorithmItem())
    }
    return algorithmList
}

/**
 * A null receiver gives an empty list; otherwise each entry is converted in order.
 */
fun ArrayList<STagAlgoInfo>?.toAlgoInfoItemList(): ArrayList<AlgoInfoItem>{
    val algoInfoItemList = ArrayList<AlgoInfoItem>()
    this?.forEach {
        algoInfoItemList.add(it.toAlgoInfoItem())
    }
    return algoInfoItemList
}

/**
 * Builds the guess-you-are-chasing items, choosing between a reading-progress line and an
 * updated-to line for each.
 */
fun ArrayList<SGuessWhatYouChasing>.toItemList(): ArrayList<BaseData>{
    val chasingList = ArrayList<BaseData>()
    this.forEach {
        val chasing = GuessYouChasingItemData().apply {
            // When maxTs is greater than updateTs, the item shows the last read section name and
            // is not marked updated. Otherwise, including equal timestamps, it shows 至 plus
            // sectionCount and the unit, and is marked updated. Example: maxTs 100, updateTs 200,
            // sectionCount 40 and type 0 give 至40话.
            if (it.maxTs > it.updateTs) {
                setProgressInfo("看到${it.sectionName}")
                setUpdate(false)
            } else {
                setProgressInfo("至${it.sectionCount}")
                setProgressInfo(progressInfo + if (100 == it.type) "集" else "话" )
                setUpdate(true)
            }
            setId(it.id)
            setComicName(it.comicName)
            setCoverUrl(it.coverUrl)
            setSectionId(it.sectionId)
            setSPicId(it.sPicId)
            setIOffset(it.iOffset)
            setType(it.type)
            setVideoDetailUrl(it.video_detail_url)
            setReportFeedType(it.report_feed_type)
        }
        chasingList.add(chasing)
    }
    return chasingList
}

/**
 * Fits follow-tab comments, and the first reply of each, into a budget of three display lines.
 * Widths are measured as RegexUtil.getChineseLength times PX_TEXT, and text that overflows is cut
 * with an ellipsis. Index counts every emitted row, whether comment or reply, starting at 1.
 */
fun List<STCommentInfo>.toItemList(): ArrayList<FollowCommentData>{
    val commentList = ArrayList<FollowCommentData>()

    // Line budget. A one-line comment or a reply costs 1, and a comment given two lines costs 2.
    // The loop stops once the budget reaches 0.
    var quota = 3
    var index = 0
    for(it in this){
        // Comments with a blank id or blank content are skipped without spending budget.
        if(it.commentId.isBlank() || it.content.toStringExt().isNullOrBlank()){
            continue
        }else{
            // When a reply exists, this checks whether its header still leaves room on one line.
            // The header is the reply nick, the 回复 text and the comment nick, plus a label width
            // for each author-flagged user. If nothing is left, the whole comment is skipped.
            var contentWidth = WIDTH_CONTENT
            val reply = it.replyList.getOrNull(0)
            if(reply != null){
                if (reply.userInfo != null && reply.userInfo.isAuthor == 1) {
                    contentWidth -= PX_LABEL_WIDTH
                }
                if (it.userInfo != null && it.userInfo.isAuthor == 1) {
                    contentWidth -= PX_LABEL_WIDTH
                }
                var label = reply.userInfo?.nick.toStringExt() + "回复" + it.userInfo?.nick.toStringExt() + ":"
                contentWidth -= (PX_TEXT * RegexUtil.getChineseLength(label))
            }

            if(contentWidth > 0){

                val item = FollowCommentData().apply {
                    var contentWidthTemp = WIDTH_CONTENT
                    setCommentId(it.commentId)
                    val content = it.content.toStringExt()
                    setNick(it.userInfo?.nick.toStringExt())
                    setUin(it.userInfo?.userId.toStringExt())
                    index++
                    setIndex(index)
                    var userType = 0
                    if (it.userInfo != null && it.userInfo.isAuthor == 1) {
                        userType = 1
                        contentWidthTemp -= PX_LABEL_WIDTH
                    }
                    setUserLabelType(userType)
                    // Room for content on the first line, after the author label and the nick with
                    // its colon.
                    var width = contentWidthTemp - PX_TEXT * RegexUtil.getChineseLength(this.getNick() + ":")

                    // 内容
                    val contentWidthByResult = RegexUtil.getChineseLength(content) * PX_TEXT
                    // Overflowing content gets a second line, adding WIDTH_CONTENT and costing 2,
                    // only when at least 2 remain and there is no reply; otherwise it costs 1.
                    // Example: width 789, content measure 1260, no reply and quota 3 give width
                    // 1704 and quota 1, so the content fits.
                    if (contentWidthByResult > width) {
                        if (quota >= 2 && it.replyList.getOrNull(0) == null) {
                            width += WIDTH_CONTENT
                            quota -= 2
                        } else {
                            quota -= 1
                        }
                    } else {
                        quota -= 1
                    }
                    // The cut keeps (width / PX_TEXT - 1) characters, then adds an ellipsis.
                    // Example: width 1704 with PX_TEXT 42 gives 40.57 - 1, so 39 characters. No
                    // cut happens when width is PX_TEXT or less.
                    if (contentWidthByResult > width && width > PX_TEXT) {
                        setContent(content.substring(0, (width / PX_TEXT - 1).toInt()) + "...")
                    } else {
                        setContent(content)
                    }
                }

                commentList.add(item)

                // The first reply is shown only if budget is left after the comment; it costs 1
                // line and is never widened to two lines.
                if (quota > 0) {
                    val reply = it.replyList.getOrNull(0)
                    if(reply!=null) {
                        val replyItem = FollowCommentData().apply {
                            var contentWidthTemp = WIDTH_CONTENT
                            setReply(true)
                            setNick(it.userInfo?.nick.toStringExt())
                            setUin(it.userInfo?.userId.toStringExt())
                            setReplyUin(reply.userInfo?.userId.toStringExt())
                            val replyContent = reply.content.toStringExt()
                            setReplyNick(reply.userInfo?.nick.toStringExt())
                            setCommentId(it.commentId)

                            val replyType = if (reply.userInfo != null && reply.userInfo.isAuthor == 1) {
                                contentWidthTemp -= PX_LABEL_WIDTH
                                1
                            } else {
                                0
                            }

                            setReplyType(replyType)

                            val userType = if (it.userInfo != null && it.userInfo.isAuthor == 1) {
                                contentWidthTemp -= PX_LABEL_WIDTH
                                1
                            } else {
                                0
                            }

                            setUserLabelType(userType)

                            // Room for the reply text after both author labels and the reply
                            // header; truncation follows the same rule as for comments.
                            var width = (contentWidthTemp - PX_TEXT * RegexUtil.getChineseLength(this.getReplyNick() + "回复" + this.getNick() + ":"))
                            // 回复内容
                            if (PX_TEXT * RegexUtil.getChineseLength(replyContent) > width && width > PX_TEXT) {
                                setContent(replyContent.substring(0, (width / PX_TEXT - 1).toInt()) + "...")
                            } else {
                                setContent(replyContent)
                            }
                        }

                        quota--
                        index++
                        replyItem.setIndex(index)
                        commentList.add(replyItem)
                    }
                }

                // The break is checked after each comment and its reply, so a comment already
                // added is never removed.
                if(quota <= 0){
                    break
                }
            }

        }
    }
    return commentList
}

/**
 * Builds an AdData from the common ad block, then overrides some fields from the commodity
 * extension map and fills app download info.
 */
fun ComAdsData.toAdData(): AdData{
    return AdData().apply {
        setAdId(this@toAdData.stAdsAdDataComm.sAdID)
        setAdTitle(this@toAdData.stAdsAdDataComm.sAdName)
        setAdWording(this@toAdData.stAdsAdDataComm.sAdWording)
        // Only the part before the first '|' is used as the image URL. Example: "a.jpg|b.jpg"
        // gives "a.jpg"; with no '|', the whole string is used.
        this@toAdData.stAdsAdDataComm.sAdImgUrl.split("|").firstOrNull()?.let {
            setImgUrl(it)
        }
        setJumpUrl(this@toAdData.stAdsAdDataComm.sAdLinkUrl)
        setIconUrl(this@toAdData.stAdsAdDataComm.sAderIconUrl)
        setButtonText(this@toAdData.stAdsAdDataComm.sButtonText)
        setAderName(this@toAdData.stAdsAdDataComm.sAderName)

        // The scheme URL is set only when non-empty, so otherwise the AdData keeps its own value.
        this@toAdData.stAdsAdDataComm.sSchemeUrl?.let {
            if(!it.isNullOrEmpty()) setAppSchemeUrl(it)
        }

        this@toAdData.stAdsAdDataUI?.run {
            stAdsCommodityInfo?.run {
                mAdsCommodityInfoExt?.run {
                    get("effect_url")?.let {
                        setAppEffectUrl(it)
                    }
                    get("corporate_image_name")?.let {
                        setAderName(it)
                    }
                }
            }
        }

        // The gdt flag is true for exactly three eAdSource values. convertAdDataAppInfo reads it
        // through isGdtAd(), so this must run before that call.
        setGdtAd(this@toAdData.stAdsAdDataComm.eAdSource.let {
            it == 32 || it == 2048 || it == 65536
        })

        convertAdDataAppInfo(this, this@toAdData.stAdsAdDataUI)

        setAdsStatCommInfo(this@toAdData.stAdsAdDataComm.sAdsStatCommInfo)
        setAdShowUrl(this@toAdData.stAdsAdDataComm.sAdShowUrl)
        // The __ACT_TYPE__ placeholder in the feedback URL is replaced with the fixed value 2001.
        setAdNfbUrl(this@toAdData.stAdsAdDataComm.sAdNfbUrl.replace("__ACT_TYPE__","2001"))

        setGoodsId(this@toAdData.stAdsAdDataComm.lGoodsId)

        // The feedback list is cleared and refilled only when vNfbInfos is non-null and non-empty;
        // otherwise the AdData keeps its existing list.
        this@toAdData.vNfbInfos?.let {
            if(it.isNotEmpty()){
                nfbList.clear()
                for (nfbItem in it){
                    nfbList.add(AdData.NfbInfo(nfbItem.iRID, nfbItem.sDesc))
                }
            }
        }

        // Runs after every field above is set.
        queryGdtAppInfo()

    }
}


/**
 * Fills app download fields only when the UI block, its app info and its commodity info all exist
 * and the commodity iType is 12; in any other case the AdData is left unchanged.
 */
private fun convertAdDataAppInfo(data: AdData, ui: AdsAdDataUI?) {
    if (ui == null) {
        return
    }
    if (ui.stAdsAppInfo == null) {
        return
    }
    if (ui.stAdsCommodityInfo == null) {
        return
    } else if (ui.stAdsCommodityInfo.iType != 12) {
        return
    }
    if (data.isGdtAd()) {// gdt app ad
        // For gdt ads, the info URL is sAdDownloadUrl, or the extension's download_api_url when
        // that is empty, or "" when both are missing.
        val getInfoUrl = if (ui.stAdsAppInfo.sAdDownloadUrl.isEmpty()) {(ui.stAdsCommodityInfo.mAdsCommodityInfoExt)["download_api_url"] ?: ""}
        else {ui.stAdsAppInfo.sAdDownloadUrl}
        data.setAppGdtInfoUrl(getInfoUrl)
        // Package URL and name come from the sExt JSON, where optString yields "" for a missing
        // key. A parse failure is logged and leaves both fields as they were.
        try {
            val json = JSONObject(ui.stAdsAppInfo.sExt)
            data.setAppPkgUrl(json.optString("pkgurl"))
            data.setAppPkgName(json.optString("pkg_name"))
        } catch (e: JSONException) {
            LogUtil.i("AdData", "toAdData: parse json error, $e")
        }

    } else {// other app ad
        data.setAppPkgUrl(ui.stAdsAppInfo.sAdDownloadUrl)
        data.setAppPkgName(ui.stAdsAppInfo.sPkgName)
    }
    data.setAppTraceId(ui.stAdsAppInfo.sTraceId)
    // The ad is marked as type 1 only when both the package URL and the package name ended up
    // non-empty.
    if (data.getAppPkgUrl().isNotEmpty() && data.getAppPkgName().isNotEmpty()) {
        data.setAdType(1)
    }

}

/**
 * Builds one banner slide, tagged with the name and id of the module that owns it.
 */
fun SSubBannerItem.toBannerItemData(dataFrom: Int, attachModuleName: String, attachModuleId: String): BannerItemData {
    return BannerItemData().apply {
        setDataFrom(dataFrom)
        setImgUrl(this@toBannerItemData.imgUrl)
        setJumpUrl(this@toBannerItemData.jumpUrl)
        setAttachModuleName(attachModuleName)
        setAttachModuleId(attachModuleId)
    }
}

/**
 * Builds a comic banner module from only the first bannerData entry. A null moduleData or empty
 * bannerData leaves banners unset, and a null vecItems gives an empty banner list.
 */
fun ModuleItemInfo.toComicBannerData(dataFrom: Int): ComicBannerData {
    return ComicBannerData().apply {
        setId(this@toComicBannerData.id.toString())
        setDataFrom(dataFrom)
        setBannerName(this@toComicBannerData.name)
        this@toComicBannerData.moduleData?.bannerData?.firstOrNull()?.run {
            var list: ArrayList<BannerItemData> = ArrayList()
            this.vecItems?.forEach {
                list.add(it.toBannerItemData(dataFrom, this@toComicBannerData.name, this@toComicBannerData.id.toString()))
            }
            setBanners(list)
        }
    }
}

/**
 * Copies one web work into a classify item, using sOneWord as its description and tagging it with
 * the owning module's name, id and type.
 */
fun SWebWorkItem.webItemToClassifyItemData(dataFrom: Int, attachModuleName: String, attachModuleId: String, attachModuleType: Int): ClassifyItemData {
    return ClassifyItemData().apply {
        setId(this@webItemToClassifyItemData.id)
        setDataFrom(dataFrom)
        setName(this@webItemToClassifyItemData.name)
        setCoverImg(this@webItemToClassifyItemData.coverImg)
        setOperateImg(this@webItemToClassifyItemData.operateImg)
        setOperateImg(this@webItemToClassifyItemData.operateImg)
        setDesc(this@webItemToClassifyItemData.sOneWord)
        setUpdateTs(this@webItemToClassifyItemData.updateTs)
        setTags(this@webItemToClassifyItemData.tags)
        setReadPicCount(this@webItemToClassifyItemData.readPicCount)
        setIegComicStatus(this@webItemToClassifyItemData.iegComicStatus)
        setSectionCount(this@webItemToClassifyItemData.sectionCount)
        setAuthor(this@webItemToClassifyItemData.author)
        setBgImgStyle(this@webItemToClassifyItemData.bgImgStyle)
        setJumpUrl(this@webItemToClassifyItemData.jumpUrl)
        setCollectCount(this@webItemToClassifyItemData.collectCount)
        setNewStatus(this@webItemToClassifyItemData.newStatus)
        setPlayer(this@webItemToClassifyItemData.player)
        setAttachModuleName(attachModuleName)
        setAttachModuleId(attachModuleId)
        setAttachModuleType(attachModuleType)
    }
}

/**
 * Builds a classify module of type 5 from the first operateData entry only. Each work gets the
 * module's comicType and that entry's showTitleType as its describe type.
 */
fun ModuleItemInfo.operateToClassifyData(dataFrom: Int): ClassifyData {
    return ClassifyData().apply {
        setId(this@operateToClassifyData.id.toString())
        setDataFrom(dataFrom)
        setObjId(this@operateToClassifyData.objId)
        setClassifyName(this@operateToClassifyData.name)
        setJumpUrl(this@operateToClassifyData.url)
        setComicType(this@operateToClassifyData.comicType)
        setShowAllButton(this@operateToClassifyData.showAllButton)
        setShowRefreshButton((this@operateToClassifyData.showRefreshButton))
        setModuleType(5)
        this@operateToClassifyData.moduleData.operateData.firstOrNull()?.let { firstItem ->
            firstItem.workList?.forEach {
                getClassifies().add(
                        it.webItemToClassifyItemData(dataFrom, this@operateToClassifyData.name, this@operateToClassifyData.id.toString(), 5).apply {
                            setComicType(this@operateToClassifyData.comicType)
                            setShowDescribeType(firstItem.showTitleType)
                        }
                )
            }
        }
    }
}

/**
 * Copies a comic summary into a classify item with comicType 0. Its countValue is widened to Long
 * as the read count.
 */
fun ComicSummaryInfo.summaryInfoToClassifyItemData(dataFrom: Int, attachModuleName: String, attachModuleId: String, attachModuleType: Int): ClassifyItemData {
    return ClassifyItemData().apply {
        setId(this@summaryInfoToClassifyItemData.id)
        setDataFrom(dataFrom)
        setName(this@summaryInfoToClassifyItemData.name)
        setCoverImg(this@summaryInfoToClassifyItemData.coverImg)
        setDesc(this@summaryInfoToClassifyItemData.desc)
        setTags(this@summaryInfoToClassifyItemData.tags)
        setReadPicCount(this@summaryInfoToClassifyItemData.countValue.toLong())
        setJumpUrl(this@summaryInfoToClassifyItemData.url)
        setComicType(0)
        setIegComicStatus(this@summaryInfoToClassifyItemData.iegComicStatus)
        setSectionCount(this@summaryInfoToClassifyItemData.sectionCount)
        setAuthor(this@summaryInfoToClassifyItemData.author)
        setBgImgStyle(this@summaryInfoToClassifyItemData.bgImgStyle)
        setNewStatus(this@summaryInfoToClassifyItemData.newStatus)
        setAttachModuleName(attachModuleName)
        setAttachModuleId(attachModuleId)
        setAttachModuleType(attachModuleType)
    }
}

/**
 * Copies a video summary into a classify item with comicType 1, using omgVideoStatus as the status
 * and also setting the player.
 */
fun VideoSummaryInfo.summaryInfoToClassifyItemData(dataFrom: Int, attachModuleName: String, attachModuleId: String, attachModuleType: Int): ClassifyItemData {
    return ClassifyItemData().apply {
        setId(this@summaryInfoToClassifyItemData.id)
        setDataFrom(dataFrom)
        setName(this@summaryInfoToClassifyItemData.name)
        setCoverImg(this@summaryInfoToClassifyItemData.coverImg)
        setDesc(this@summaryInfoToClassifyItemData.desc)
        setTags(this@summaryInfoToClassifyItemData.tags)
        setReadPicCount(this@summaryInfoToClassifyItemData.countValue.toLong())
        setJumpUrl(this@summaryInfoToClassifyItemData.url)
        setComicType(1)
        setIegComicStatus(this@summaryInfoToClassifyItemData.omgVideoStatus)
        setSectionCount(this@summaryInfoToClassifyItemData.sectionCount)
        setAuthor(this@summaryInfoToClassifyItemData.author)
        setBgImgStyle(this@summaryInfoToClassifyItemData.bgImgStyle)
        setNewStatus(this@summaryInfoToClassifyItemData.newStatus)
        setPlayer(this@summaryInfoToClassifyItemData.player)
        setAttachModuleName(attachModuleName)
        setAttachModuleId(attachModuleId)
        setAttachModuleType(attachModuleType)
    }
}

/**
 * Builds a classify module of type 8. Comic category data is used when non-empty; otherwise video
 * category data is used. Each item's comicType is overwritten with the module's comicType.
 */
fun ModuleItemInfo.categoryToClassifyData(dataFrom: Int): ClassifyData {
    return ClassifyData().apply {
        setId(this@categoryToClassifyData.id.toString())
        setDataFrom(dataFrom)
        setObjId(this@categoryToClassifyData.objId)
        setClassifyName(this@categoryToClassifyData.name)
        setJumpUrl(this@categoryToClassifyData.url)
        setComicType(this@categoryToClassifyData.comicType)
        setShowAllButton(this@categoryToClassifyData.showAllButton)
        setShowRefreshButton(this@categoryToClassifyData.showRefreshButton)
        setModuleType(8)

        this@categoryToClassifyData.moduleData?.run {
            comicCategoryData
                    ?.takeIf { it.isNotEmpty() }
                    ?.run {
                        this@categoryToClassifyData.moduleData?.comicCategoryData?.forEach {
                            getClassifies().add(
                                    it.summaryInfoToClassifyItemData(dataFrom, this@categoryToClassifyData.name, this@categoryToClassifyData.id.toString(), 8).apply {
                                        setComicType(this@categoryToClassifyData.comicType)
                                    }
                            )
                        }
                        // This return leaves the whole apply block, so when comic data is present
                        // the video branch never runs.
                        return@apply
                    }

            videoCategoryData
                    ?.takeIf { it.isNotEmpty() }
                    ?.run {
                        this@categoryToClassifyData.moduleData?.videoCategoryData?.forEach {
                            getClassifies().add(
                                    it.summaryInfoToClassifyItemData(dataFrom, this@categoryToClassifyData.name, this@categoryToClassifyData.id.toString(), 8).apply {
                                        setComicType(this@categoryToClassifyData.comicType)
                                    }
                            )
                        }
                        return@apply
                    }
        }
    }
}

/**
 * Builds the my-collect module from the first collectData entry. Each favourite is converted with
 * SFavInfo.toAdapterData and tagged with the module name and id.
 */
fun ModuleItemInfo.toMyCollectData(dataFrom: Int): FollowTabFavMangaData {
    return FollowTabFavMangaData().apply {
        setId(this@toMyCollectData.id.toString())
        setDataFrom(dataFrom)
        setTitleDesc(this@toMyCollectData.name)
        setJumpUrl(this@toMyCollectData.url)

        this@toMyCollectData.moduleData?.let {
            it.collectData?.let { data ->
                data.firstOrNull()?.run {

                    val favMangaList = ArrayList<BaseData>()
                    this@run.favList?.forEach {
                        it.toAdapterData(dataFrom).run {
                            setExOper(this@toMyCollectData.name)
                            setExt1(this@toMyCollectData.id.toString())
                            favMangaList.add(this)
                        }
                    }
                    setFavMangaList(favMangaList)

                    // With updateComicNum above 0, the more text is the collect_update string
                    // formatted with that count; otherwise it is the view_all string.
                    moreDesc = if(updateComicNum > 0){
                        BaseApplicationLike.getBaseApplication().application.resources.getString(R.string.collect_update, updateComicNum)
                    } else {
                        BaseApplicationLike.getBaseApplication().application.resources.getString(R.string.view_all)
                    }
                }
                return@apply
            }
        }
    }
}

/**
 * Fills the new-work module from the first newworkData entry. The first three works supply the
 * left, center and right covers; later works are ignored, and fewer than three leave the rest
 * unset.
 */
fun ModuleItemInfo.toNewWorkData(dataFrom: Int): NewWorkData {
    return NewWorkData().apply {
        setId(this@toNewWorkData.id.toString())
        setName(this@toNewWorkData.name)
        setDataFrom(dataFrom)
        setJumpUrl(this@toNewWorkData.url)

        this@toNewWorkData.moduleData?.run {
            newworkData?.run {
                firstOrNull()?.run {
                    workList.forEachIndexed { index, sWebWorkItem ->
                        when (index) {
                            0 -> setLeftWorkCover(sWebWorkItem.coverImg)
                            1 -> setCenterWorkCover(sWebWorkItem.coverImg)
                            2 -> setRightWorkCover(sWebWorkItem.coverImg)
                        }
                    }
                    setWorksDesc(this@run.watchMoreDesc)
                }
                return@apply
            }
        }
    }
}

/**
 * Builds a ranking module from comic ranks when present, otherwise from video ranks. Each item
 * hides its reading button and sets describe_content to 2, and the ranking hides its login button
 * even when both lists are empty.
 */
fun ModuleItemInfo.toRankingComicData(dataFrom: Int): RankingComicData {
    return RankingComicData().apply {
        setId(this@toRankingComicData.id.toString())
        setDataFrom(dataFrom)
        setName(this@toRankingComicData.name ?: "")
        setMoreUrl(this@toRankingComicData.url ?: "")

        if (this@toRankingComicData.moduleData?.comicRankData?.isNotEmpty() == true) {
            setType(1)
            this@toRankingComicData.moduleData?.comicRankData?.forEach {
                getComicList().add(
                        it.toRankingComicItemData(dataFrom, this@toRankingComicData.name, this@toRankingComicData.id.toString()).apply {
                            config.put("reading_btn_visibility", false)
                            config.put("describe_content", 2)
                        }
                )
            }
        } else if (this@toRankingComicData.moduleData?.videoRankData?.isNotEmpty() == true) {
            setType(2)
            this@toRankingComicData.moduleData?.videoRankData?.forEach {
                getComicList().add(
                        it.toRankingComicItemData(dataFrom, this@toRankingComicData.name, this@toRankingComicData.id.toString()).apply {
                            config.put("reading_btn_visibility", false)
                            config.put("describe_content", 2)
                        }
                )
            }
        }
        config.put("login_btn_visibility", false)
    }
}

/**
 * Comic rank items are type 1, carry the first section id, and append the rank's tags to labels.
 */
fun ComicRankInfo.toRankingComicItemData(dataFrom: Int, attachRankingName: String, attachRankingId: String): RankingComicItemData {
    return RankingComicItemData().apply {
        setType(1)
        setId(this@toRankingComicItemData.id)
        setDataFrom(dataFrom)
        setName(this@toRankingComicItemData.name)
        setCoverUrl(this@toRankingComicItemData.coverImg)
        setState(this@toRankingComicItemData.iegComicStatus)
        setSectionCount(this@toRankingComicItemData.sectionCount)
        setTemperature(this@toRankingComicItemData.countValue.toInt())
        setDetailUrl(this@toRankingComicItemData.url)
        setFirstSectionId(this@toRankingComicItemData.firstSectionId)
        labels.apply {
            this.addAll(this@toRankingComicItemData.tags)
        }
        setAttachRankingName(attachRankingName)
        setAttachRankingId(attachRankingId)
    }
}

/**
 * Video rank items are type 2, take omgVideoStatus as state, and have no first section id.
 */
fun VideoRankInfo.toRankingComicItemData(dataFrom: Int, attachRankingName: String, attachRankingId: String): RankingComicItemData {
    return RankingComicItemData().apply {
        setType(2)
        setId(this@toRankingComicItemData.id)
        setDataFrom(dataFrom)
        setName(this@toRankingComicItemData.name)
        setCoverUrl(this@toRankingComicItemData.coverImg)
        setState(this@toRankingComicItemData.omgVideoStatus)
        setSectionCount(this@toRankingComicItemData.sectionCount)
        setTemperature(this@toRankingComicItemData.countValue)
        setDetailUrl(this@toRankingComicItemData.url)
        labels.apply {
            this.addAll(this@toRankingComicItemData.tags)
        }
        setAttachRankingName(attachRankingName)
        setAttachRankingId(attachRankingId)
    }
}
