package com.tencent.dorlevel.reader.ui.readingView

/**
 * One section's pages as the reading view holds them (ComicReadingData). pageNum is the running
 * total of contents through this section, kept up to date by ComicReadingData.
 */
class SectionInfo(var pageNum: Int, val sectionId: String, val contents: ArrayList<ReadingContent>) {
    val size: Int
        get() = contents.size
}
