/*
 * Holds one comic's metadata and reading state as a mutable record; the companion constants give
 * the codes stored in status, type, region and collectState. Since id is the only constructor
 * property, equals, hashCode and toString use id alone, so two instances with the same id compare
 * equal whatever their other fields hold.
 */
package com.tencent.dorlevel.manga.data

import com.tencent.dorlevel.data.MangaProgressInfo
import com.tencent.dorlevel.reader.data.ExtendInfo
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.reader.ui.readingView.ReadingContentAdapter
import kotlin.properties.Delegates

data class BaseMangaInfo(val id: String) {
    companion object {
        const val COMIC_STATUS_INVALID = 1
        const val COMIC_STATUS_COMPLETED = 2
        const val COMIC_STATUS_CONTINUE = 3
        const val TYPE_TIAOMAN = 7
        const val REGION_CHINA_MAINLAND = 1
        const val REGION_HK_AND_TW = 2
        const val REGION_KOREA = 3
        const val REGION_JAPAN = 4

        const val COLLECT_STATE_UNKNOWN = 0 // 命令字没返回该字段
        const val COLLECT_STATE_FOLLOWED = 1 // 已追
        const val COLLECT_STATE_UNFOLLOWED = 2 // 未追
    }

    var name: String = ""
    var cover: String = ""
    /**
     * Defaults to 1, the same value as COMIC_STATUS_INVALID.
     */
    var status : Int = 1
    /**
     * Defaults to 1; TYPE_TIAOMAN is 7, and values from 100 to 300 count as animation.
     */
    var type : Int = 1
    var region: Int = 0
    var noExtendChapterIds: ArrayList<String> = arrayListOf()
    // 这个列表需要有序性
    var chapterIds: ArrayList<String> = arrayListOf()
    var hasBuyChapterIds: ArrayList<String> = arrayListOf()
    var sectionList: ArrayList<BaseChapterInfo> = arrayListOf()
    var preSectionId: String? = null //若为null, 代表没有上一章
    var nextSectionId: String? = null //若为null, 代表没有下一章
    var adStrategy: String? = null//广告条数与策略
    var collectState: Int = COLLECT_STATE_UNKNOWN
    var extendInfo: ExtendInfo = ExtendInfo()
    var extendSectionList: ArrayList<ReadingContentAdapter.SectionInfo> = arrayListOf()
    var hasReadCoupon: Boolean = false
    var nextTicketTime: Int = 0
    var updateTs: Long = 0
    var newComicStatus: Int = 0
    /**
     * Delegates.notNull throws IllegalStateException if this is read before its first assignment;
     * mangaBuyInfo behaves the same way.
     */
    var progressInfo: MangaProgressInfo by Delegates.notNull()
    var mangaBuyInfo: MangaBuyInfo by Delegates.notNull()

    // 类型值在 100..300 之间表示动画
    fun isAnimation(): Boolean = type in 100..300
}
