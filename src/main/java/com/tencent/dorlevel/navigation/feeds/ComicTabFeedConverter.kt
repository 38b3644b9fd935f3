package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SComicFeedDetail
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SVideoFeedDetail

/*
 * The comic tab's feeds as list items, as view/DataConvertExtention's SComicFeedDetail/SVideoFeedDetail
 * .toAdapterData do (that file does not compile yet; these keep its mapping).
 */

/** A comic feed: one cover (scale 0.6) when imgUrl is set, else up to three images (scale 1); tags joined by " / ". */
fun SComicFeedDetail.toComicFeedItem(dataFrom: Int = 1): ComicFeedItemData {
    val src = this
    return ComicFeedItemData().apply {
        this.dataFrom = dataFrom
        id = src.id
        index = src.index
        title = src.title
        desc = src.desc
        recommendType = src.recommendType
        recommendReason = src.recommendReason
        contentId = src.comicId
        contentName = src.comicName
        comicType = src.comicType
        sectionId = src.sectionId
        showType = src.showType
        reportFeedType = src.report_feed_type
        tags = src.tags?.joinToString(" / ") { it.tagName } ?: ""
        sensitive = src.sensitive
        commentUin = src.commentUin
        commentNick = src.commentNick ?: ""
        commentHead = src.commentHead ?: ""
        val images = if (!src.imgUrl.isNullOrEmpty()) listOf(src.imgUrl) else src.imgList ?: emptyList<String>()
        imgList = if (images.size == 1) {
            mutableListOf(ComicFeedItemData.Image(images[0], 0.6f))
        } else {
            images.take(3).map { ComicFeedItemData.Image(it, 1f) }.toMutableList()
        }
        jumpUrl = src.jumpUrl ?: ""
        bgImgStyle = src.bgImgStyle
        coverImg = src.comicCoverUrl ?: ""
        isAlgorithm = src.isAlgorithm
        readCount = src.readCount
        src.tags?.let { tagList.addAll(it) }
    }
}

/** A video feed; tags joined by " • ". */
fun SVideoFeedDetail.toComicFeedItem(dataFrom: Int = 1): ComicFeedItemData {
    val src = this
    return ComicFeedItemData().apply {
        this.dataFrom = dataFrom
        id = src.id ?: ""
        index = src.index
        title = src.title ?: ""
        desc = src.desc ?: ""
        recommendType = src.recommendType
        recommendReason = src.recommendReason ?: ""
        contentId = src.videoId ?: ""
        contentName = src.videoName ?: ""
        comicType = src.comicType
        sectionId = src.sectionId ?: ""
        showType = src.showType
        sectionSize = src.sectionSize
        vid = src.vid
        duration = src.duration
        reportFeedType = src.report_feed_type
        tags = src.tags?.joinToString(" \u2022 ") { it.tagName } ?: ""
        sensitive = src.sensitive
        snapshotImg = src.snapshotImg ?: ""
        coverImg = src.videoCoverUrl ?: ""
        jumpUrl = src.jumpUrl ?: ""
        cloudUrl = src.cloudUrl ?: ""
        isOrigin = src.isOrigin
        isAlgorithm = src.isAlgorithm
        readCount = src.readCount
        isShortVideo = src.isShortVideo
    }
}
