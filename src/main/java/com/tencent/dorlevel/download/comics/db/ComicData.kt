package com.tencent.dorlevel.download.comics.db

/**
 * One downloaded comic as the download table COMIC_DATA keeps it (the columns the readers use).
 * Written from its callers (reader catalog's TerseMangaInfo / MangaCatalogViewModel).
 */
class ComicData(
        val comicId: String,
        val name: String,
        val status: Int,
        val coverUrl: String,
        val sectionCount: Int
)
