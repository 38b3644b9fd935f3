package com.tencent.dorlevel.view

import com.tencent.dorlevel.navigation.feeds.classfy.ClassifyItemData
import com.tencent.dorlevel.wns.protocols.comic.SWebWorkItem
import com.tencent.dorlevel.wns.protocols.comic_center.ComicSummaryInfo
import com.tencent.dorlevel.wns.protocols.comic_center.VideoSummaryInfo

// Kept out of FeedDataConverter.kt so that the converter does not depend on the classify module.

/**
 * A work of a classify module (the twins of DataConvertExtention's webItemToClassifyItemData /
 * summaryInfoToClassifyItemData). ClassifyItemData keeps no module fields, so the attach* values
 * are not stored.
 */
@Suppress("UNUSED_PARAMETER")
fun FeedDataConverter.convert(item: SWebWorkItem, dataFrom: Int, attachModuleName: String, attachModuleId: String, attachModuleType: Int): ClassifyItemData {
    return ClassifyItemData().apply {
        this.dataFrom = dataFrom
        name = item.name ?: ""
        cover = item.coverImg ?: ""
        shortCover = item.operateImg ?: ""
        url = item.jumpUrl ?: ""
        kind = item.comicType
        desc = item.sOneWord ?: ""
        labels = item.tags
        updateStatus = item.iegComicStatus
        count = item.sectionCount
        playNumber = item.readPicCount
    }
}

@Suppress("UNUSED_PARAMETER")
fun FeedDataConverter.convert(item: ComicSummaryInfo, dataFrom: Int, attachModuleName: String, attachModuleId: String, attachModuleType: Int): ClassifyItemData {
    return ClassifyItemData().apply {
        this.dataFrom = dataFrom
        name = item.name ?: ""
        cover = item.coverImg ?: ""
        url = item.url ?: ""
        kind = 0
        desc = item.desc ?: ""
        labels = item.tags
        updateStatus = item.iegComicStatus
        count = item.sectionCount
        playNumber = item.countValue.toLong()
    }
}

@Suppress("UNUSED_PARAMETER")
fun FeedDataConverter.convert(item: VideoSummaryInfo, dataFrom: Int, attachModuleName: String, attachModuleId: String, attachModuleType: Int): ClassifyItemData {
    return ClassifyItemData().apply {
        this.dataFrom = dataFrom
        name = item.name ?: ""
        cover = item.coverImg ?: ""
        url = item.url ?: ""
        kind = 1
        desc = item.desc ?: ""
        labels = item.tags
        updateStatus = item.omgVideoStatus
        count = item.sectionCount
        playNumber = item.countValue.toLong()
    }
}
