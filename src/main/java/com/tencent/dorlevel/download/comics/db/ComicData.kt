package com.tencent.dorlevel.download.comics.db

/**
 * One downloaded comic as the download table COMIC_DATA keeps it, with the sections queued with it
 * (sectionList, not a column). Written from its callers (reader catalog's TerseMangaInfo /
 * MangaCatalogViewModel, the download tasks, the reader's download manager).
 */
class ComicData(
        var comicId: String = "",
        var name: String = "",
        /** Download status of the comic task (BaseTask.status). */
        var status: Int = 0,
        var coverUrl: String = "",
        var sectionCount: Int = 0
) {
    /** Column COMIC_OR_ANIMATION_TYPE: 0 comic, 1 animation. */
    var comicOrAnimationType: Int = 0
    var type: Int = 0
    /** Column COVER_PATH: the downloaded cover. */
    var coverPath: String = ""
    /** Column UIN: the account that downloads the comic. */
    var uin: String = ""
    var sectionList: ArrayList<SectionData>? = null
    /** The row's key (_id) and the columns that only ComicDataDao reads and writes. */
    var id: Long? = null
    var version: String? = null
    var dirPath: String? = null
    var continueSectionId: String? = null
    var continueSectionName: String? = null
    var continuePageId: String? = null
}
