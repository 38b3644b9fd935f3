package com.tencent.dorlevel.view

import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.dorlevel.wns.protocols.community.SGuessWhatYouChasing

/**
 * The followed works of a guess-you-chasing row, each from [dataFrom]; written from its caller MangaHistoryFragment
 * (in neither version), as DataConvertExtention's toItemList builds them: a watch later than the last update shows
 * the section watched, else the count of sections with the update flag.
 */
fun List<SGuessWhatYouChasing>.toGuessYouChasingItems(dataFrom: Int): List<GuessYouChasingItemData> = map {
    GuessYouChasingItemData().apply {
        isUpdate = it.maxTs <= it.updateTs
        progressInfo = if (isUpdate) "至${it.sectionCount}" + (if (it.type == 100) "集" else "话") else "看到${it.sectionName}"
        id = it.id
        comicName = it.comicName
        coverUrl = it.coverUrl
        sectionId = it.sectionId
        sectionName = it.sectionName
        sPicId = it.sPicId
        iOffset = it.iOffset
        type = it.type
        videoDetailUrl = it.video_detail_url
        reportFeedType = it.report_feed_type
        this.dataFrom = dataFrom
    }
}
