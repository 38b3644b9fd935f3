package com.tencent.dorlevel.reader.data

/**
 * One page of a comic as the reader shows it: the section it belongs to and its picture id (the
 * keys danmaku are stored under, see BoodoMangaDanmakuManager.onPageChanged).
 */
data class MangaPage(val sectionId: String, val picId: String)
