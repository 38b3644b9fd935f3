package com.tencent.dorlevel.download.comics.db

/**
 * One downloaded section as the download table SECTION_DATA keeps it; seqNo is the section's place
 * in the comic (column INDEX), and sections sort by it. Written from its callers (reader catalog's
 * MangaCatalogViewModel / MangaCatalogInfo, the download tasks, the reader's download manager).
 */
class SectionData(
        var comicId: String = "",
        var sectionId: String = "",
        var seqNo: Int = 0,
        var name: String = "",
        /** Download status of the section task (BaseTask.status; 2 = downloaded). */
        var status: Int = 0,
        var coverUrl: String = "",
        /** Column TOTAL_COUNT: the section's pictures (pages and cover) to download. */
        var totalCount: Int = 0,
        var isRead: Int = 0,
        /** Column TYPE. */
        var type: Int = 0,
        /** Column COVER_PATH: the downloaded cover. */
        var coverPath: String = "",
        /** Column RESOLUTION (NULL reads as 0). */
        var resolution: Int = 0,
        /** Column DIR_PATH: the section's download directory. */
        var dirPath: String = ""
) : Comparable<SectionData> {
    /** Column COMIC_OR_ANIMATION_TYPE: 0 comic, 1 animation. */
    var comicOrAnimationType: Int = 0
    var comicName: String = ""
    /** Column UIN: the account that downloads the section. */
    var uin: String = ""
    /** Column SIZE: bytes of the section. */
    var size: Long = 0L
    var comicDubUrl: String? = null
    /** Column CLOUD_URL: an animation section's playlist (m3u8) address. */
    var cloudUrl: String = ""
    /** The row's key (_id) and column VERSION, which SectionDataDao reads and writes. */
    var id: Long? = null
    var version: String? = null

    override fun compareTo(other: SectionData): Int = seqNo.compareTo(other.seqNo)

    /** The section as the download logs name it. */
    fun describe(): String = "section [$comicId $sectionId]"
}
