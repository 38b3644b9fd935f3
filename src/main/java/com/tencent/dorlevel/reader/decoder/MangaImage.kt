package com.tencent.dorlevel.reader.decoder

import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo

/**
 * Manga page image. preview and isLastPage stay mutable after construction, and setting isLastPage
 * turns decoration off.
 */
class MangaImage(
        comicId: String,
        sectionId: String,
        picId: String,
        uri: String,
        width: Int,
        height: Int,
        sectionInfo: BaseChapterInfo,
        var preview: Boolean = false,
        val comicType: Int,
        var isLastPage: Boolean = false,
        val index: Int = 0) : com.tencent.dorlevel.reader.ui.readingView.BaseMangaImage(comicId, sectionId, picId, uri, width, height, sectionInfo) {
    // No decoration for comic type 7 or for the last page; only in read mode 0
    override fun showDecoration(readMode: Int): Boolean {
        return comicType != 7 && readMode == 0 && !isLastPage
    }
}
