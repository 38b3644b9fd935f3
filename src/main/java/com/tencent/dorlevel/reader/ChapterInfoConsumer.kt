package com.tencent.dorlevel.reader

import com.tencent.dorlevel.manga.data.ComicChapterInfo
import io.reactivex.functions.Consumer

/**
 * Passes the chapter info to the callback.
 */
class ChapterInfoConsumer(private val callback: ReaderCallback<ComicChapterInfo>) : Consumer<ComicChapterInfo> {

    /**
     * Each emitted chapter info goes straight to the callback, unchanged.
     */
    override fun accept(it: ComicChapterInfo) {
        callback.onSuccess(it)
    }
}
