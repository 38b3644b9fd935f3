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
        val isRead: Int
)
