package com.tencent.dorlevel.download.comics.db

/**
 * One downloaded picture of a section (a page, or the section cover at index -1) as the download
 * table PICTURE_DATA keeps it. Written from its callers (download tasks, reader).
 */
class PictureData(
        var comicId: String = "",
        var sectionId: String = "",
        var index: Int = 0,
        var picId: String = "",
        var url: String = "",
        var picW: Int = 0,
        var picH: Int = 0,
        /** Download status of the picture task (2 = downloaded). */
        var status: Int = 0
) {
    /** The row's key (_id), set by its DAO. */
    var id: Long? = null
}
