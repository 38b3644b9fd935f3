/*
 * Keeps a short summary of one comic: its id, name, status, section count and a list of section
 * ids. The summary is built either from a detail-query response or from a stored ComicData row.
 * Only the response constructor fills sectionIds. getSectionIds then hands that list back either
 * as stored or reversed.
 */
package com.tencent.dorlevel.reader.catalog

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo

class TerseMangaInfo {

    var comicId: String = ""
    var comicName: String = ""

    var comicStatus: Int = 1
    var sectionIds: ArrayList<String> = ArrayList()
    var comicSectionCount: Int = 0


    constructor(info: SQueryComicDetailBodyComicInfo) {
        comicId = info.comicId
        comicName = info.comicName
        comicStatus = info.comicStatus
        comicSectionCount = info.comicSectionCount

        // When the response is split into chapter groups, the flat sectionIds field is ignored and
        // each group's ids are appended in group order.
        if (info.chapterSplit) {
            info.comicChapterSplit.forEach {
                sectionIds.addAll(it.sectionIds)
            }
        } else {
            sectionIds.addAll(info.sectionIds)
        }
    }

    /**
     * sectionIds stays empty here, so getSectionIds returns an empty list for objects built from
     * ComicData.
     */
    constructor(info: ComicData) {
        comicId = info.comicId
        comicName = info.name
        comicStatus = info.status
        comicSectionCount = info.sectionCount
    }

    /** sort == 2 returns the section ids in reverse order. */
    fun getSectionIds(sort: Int): List<String> {
        // reversed() builds a new list, but any other sort value returns the mutable backing list
        // itself, so callers that modify it modify this object.
        return if (sort == 2) sectionIds.reversed() else sectionIds
    }

    override fun toString(): String = StringOptimizer.obtainStringBuilder()
            .append("TerseMangaInfo(")
            .append("comicId='$comicId', ")
            .append("comicName='$comicName', ")
            .append("comicStatus=$comicStatus, ")
            .append("comicSectionCount=$comicSectionCount)")
            .also { StringOptimizer.recycleStringBuilder(it) }
            .toString()
}
