package com.tencent.dorlevel.reader.ui.readingView

/**
 * The reader's page list adapter. Only its section type is written so far: BaseMangaInfo keeps the
 * extension sections of a comic as ReadingContentAdapter.SectionInfo, and nothing reads their
 * fields yet. The view holders named by ComicItemUtils are not written.
 */
class ReadingContentAdapter {

    /** One extension section of a comic (BaseMangaInfo.extendSectionList). */
    class SectionInfo
}
