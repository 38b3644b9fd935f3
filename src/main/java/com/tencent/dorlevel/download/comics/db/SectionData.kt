package com.tencent.dorlevel.download.comics.db

/**
 * One downloaded section as the download table SECTION_DATA keeps it (the columns the readers
 * use); seqNo is the section's place in the comic (column INDEX). Written from its callers
 * (reader catalog's MangaCatalogViewModel / MangaCatalogInfo).
 */
class SectionData(
        val comicId: String,
        val sectionId: String,
        val seqNo: Int,
        val name: String,
        val status: Int,
        val coverUrl: String,
        val totalCount: Int,
        var isRead: Int,
        /** Column TYPE. */
        val type: Int = 0,
        /** Column COVER_PATH: the downloaded cover. */
        val coverPath: String = "",
        /** Column RESOLUTION (NULL reads as 0). */
        val resolution: Int = 0,
        /** Column DIR_PATH: the section's download directory. */
        val dirPath: String = ""
)
