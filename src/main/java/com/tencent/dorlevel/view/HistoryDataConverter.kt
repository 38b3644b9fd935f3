package com.tencent.dorlevel.view

import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.formatDate
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SFeeds
import com.tencent.dorlevel.wns.protocols.community.SOriginHistory
import com.tencent.dorlevel.wns.protocols.community.SPostHistory

/*
 * The browsing-history and profile-dynamic conversions, moved from view/DataConvertExtention.kt (which does not
 * compile: it sets Kotlin properties through setX calls) and rewritten on the compiled converters. Times of the
 * service are in seconds.
 */

/** A read work of the history list. */
fun SOriginHistory.toMangaHistoryData(): BaseData {
    val history = this
    val info = data
    return MangaHistoryData().apply {
        if (info != null) {
            mangaId = info.id
            coverUrl = info.coverImg
            name = info.name
            type = info.type.toInt()
            jumpUrl = info.jumpUrl
            sectionName = info.sectionName
            reportFeedType = info.report_feed_type
            uiOriginStatus = info.uiOriginStatus.toInt()
            uiStatus = info.uiStatus.toInt()
            chapterId = info.sectionId
            sectionId = info.sectionId
            pageId = info.pageId
            pageOffset = info.pageOffset
            maxTs = info.maxTs
            bgImgStyle = info.bgImgStyle
            source = info.source
            comicSource = info.comicSource.toString()
            quickJumpUrl = info.quickJumpUrl ?: ""
        }
        timeStamp = history.timestamp
        historyTimeString = TimeUtils.formatDate(history.timestamp * 1000L)
    }
}

/** A read post of the history list: the post as the profile shows it, with the head shown (data from 11). */
fun SPostHistory.toPostHistoryData(): BaseData {
    val history = this
    val feed = data ?: SFeeds()
    return feed.toProfileDynamicAdapterData(true).apply {
        historyTime = history.timestamp
        historyTimeString = TimeUtils.formatDate(history.timestamp * 1000L)
        dataFrom = 11
    }
}

/** A post of a profile's dynamic list; [isShowHead] shows the author's head (data from 11, else 12). */
fun SFeeds.toProfileDynamicAdapterData(isShowHead: Boolean = false): ProfileDynamicItemData {
    val feed = this
    return FeedDataConverter.convertInto(ProfileDynamicItemData(), feed, if (isShowHead) 11 else 12).apply {
        showHead = isShowHead
        head = feed.head ?: ""
        nickname = feed.nickname ?: ""
        author = feed.author
        userFlag = feed.userFlag
        statusDesc = feed.statusDesc
        isFollow = feed.isFollow
        createTimeString = TimeUtils.formatDate(feed.createTime * 1000L)
    }
}
