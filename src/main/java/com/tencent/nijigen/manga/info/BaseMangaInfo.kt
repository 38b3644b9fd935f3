/*
 * Holds a mutable record of one work keyed by id: reading progress, purchase state, chapter and
 * section lists, and display fields, all filled in by callers after construction. The two
 * delegated properties must be assigned before any read, and isAnimation classifies the work by
 * its type code.
 */
package com.tencent.nijigen.manga.info

import com.tencent.nijigen.comicreader.data.SectionInfo
import com.tencent.nijigen.data.MangaProgressInfo
import com.tencent.nijigen.reader.pay.ExtendInfo
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import kotlin.properties.Delegates

class BaseMangaInfo(val id: String) {
    /**
     * Delegates.notNull throws IllegalStateException on a read before the first assignment;
     * mangaBuyInfo behaves the same way.
     */
    var progressInfo: MangaProgressInfo by Delegates.notNull()

    var mangaBuyInfo: MangaBuyInfo by Delegates.notNull()

    var adStrategy: String? = null

    var hasBuyChapterIds: ArrayList<String> = ArrayList()

    var collectState: Int = 0

    var cover: String = ""

    var extendInfo: ExtendInfo = ExtendInfo()

    var extendSectionList: ArrayList<SectionInfo> = ArrayList()

    var hasReadCoupon: Boolean = false

    var name: String = ""

    var newComicStatus: Int = 0

    var nextSectionId: String? = null

    var region: Int = 0

    var sectionList: ArrayList<ComicChapterInfo> = ArrayList()

    var status: Int = 1

    var type: Int = 1

    var updateTs: Long = 0L

    var chapterIds: ArrayList<String> = ArrayList()

    var noExtendChapterIds: ArrayList<String> = ArrayList()

    var preSectionId: String? = null

    var iegVipFreeState: Int = 0

    var nextTicketTime: Int = 0

    // Type codes 100..300 mark animation works.
    fun isAnimation(): Boolean {
        // The range is inclusive, so 100 and 300 count, while the default type of 1 gives false.
        return this.type in 100..300
    }

    companion object
}
