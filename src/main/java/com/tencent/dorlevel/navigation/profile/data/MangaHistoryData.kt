package com.tencent.dorlevel.navigation.profile.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.view.data.BaseData

class MangaHistoryData: BaseData(41), IBaseHistoryData{

    var pageId: String = ""
    override var historyTimeString: String = ""
    override var showDate: Boolean = true
    var source: Int = 0
    var type: Int = 0
    var sectionId: String = ""
    var coverUrl: String = ""
    var name: String = ""
    var sectionName: String = ""
    var mangaId: String = ""
    var chapterId: String = ""
    var offset: Long = 0L
    var pageOffset: Long = 0L
    var bgImgStyle: Int = 0
    var comicSource: String = ""

    var maxTs: Long = 0L
    var jumpUrl: String = ""

    var latestSectionId: Long = 0L
    var timeStamp: Long = 0L
    var quickJumpUrl: String = ""
    /**
     * Both start at STATUS_NORMAL; isUpdateFinish checks only uiStatus, never uiOriginStatus.
     */
    var uiStatus = STATUS_NORMAL
    var uiOriginStatus = STATUS_NORMAL

    var pictureId: String = ""

    // Read by the history row (MangaHistoryViewHolder) and its behaviours; the service's SReadInfo carries none of
    // them, so they keep these values unless a caller sets them.
    /** 3 with [subType] 2 or 3: a work on sale (the row shows continue-reading, not sold out). */
    var mediaType: Long = 0L
    var subType: Long = 0L
    /** Counted in episodes (anime) rather than chapters. */
    var isEpisodeUnit: Boolean = false
    var episodeCount: Long = 0L
    var readCount: Long = 0L
    /** Whether [source] is shown. */
    var hasSource: Boolean = false
    /** Opens [jumpUrl] in a web page rather than a reader. */
    var isWebPage: Boolean = false
    /** Opens in the pure (text) reader. */
    var isPureReader: Boolean = false
    /** Index of the section read ([sectionId]'s place in the work). */
    var chapterNo: Int = 0

    var reportFeedType: Int = 0

    /**
     * The range is inclusive: offsets 100 and 300 count as video, 99 and 301 do not. This picks
     * report type "5" over "4" and post item type 2 over 1.
     */
    fun isVideo() = offset in 100..300

    /**
     * Only a pageOffset of exactly 2 counts as out source.
     */
    fun isOutSource() = pageOffset == 2L

    fun isUpdateFinish() = uiStatus == STATUS_UPDATE_FINISH

    override fun getReportObjType(): String = if (isVideo()) "5" else "4"

    override fun getReportRetId(): String = mangaId
    override fun getReportToUin(): String = ""

    override fun getPage_Id(): String = "168"

    /**
     * For mangaId "123" this gives "3_123".
     */
    override fun getSourceId(): String {
        return StringOptimizer.obtainStringBuilder()
                .append("3_")
                .append(mangaId)
                .let { StringOptimizer.recycleStringBuilder(it); it.toString() }
    }

    override fun getPostItemType(): Int = if (isVideo()) 2 else 1

    override fun toString(): String {
        return StringOptimizer.obtainStringBuilder()
                .append("name:")
                .append(name)
                .append(" mangaId:")
                .append(mangaId)
                .append(" chapterId:")
                .append(chapterId)
                .append(" sectionId:")
                .append(sectionId)
                .append(" sectionName:")
                .append(sectionName)
                .append(" timeStamp:")
                .append(timeStamp)
                .let { StringOptimizer.recycleStringBuilder(it); it.toString() }
    }

    companion object {
        private const val STATUS_UPDATE_FINISH: Int = 2 //已完结标志

        private const val STATUS_NORMAL: Int = 0 // 无状态标志
    }
}
