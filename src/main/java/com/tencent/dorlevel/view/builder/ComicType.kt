package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.view.data.MangaData

/** The kinds of a work (SSearchComicVideoInfo.type, MangaData.type): a video, a light novel, else a comic. */
object ComicType {
    const val VIDEO = MangaData.TYPE_VIDEO
    const val NOVEL = BaseItemBuilder.MANGA_LIGHT_NOVEL
}
