package com.tencent.dorlevel.reader.ui.readingView

/**
 * One chapter (section) of a comic: its id, name and the pages shown by the reader. Pay state lives
 * in subclasses such as ComicChapterInfo.
 */
open class BaseChapterInfo(val id: String) {
    var name: String = ""
    var pictures: ArrayList<ReadingContent> = ArrayList()

    open fun shouldPay(): Boolean = false
}
