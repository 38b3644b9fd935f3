package com.tencent.nijigen.reader

import com.tencent.nijigen.manga.data.BaseChapterInfo
import io.reactivex.functions.Consumer

internal class SectionDetailConsumer(
        private val callback: ReaderCallback
) : Consumer<BaseChapterInfo> {
    
    override fun accept(it: BaseChapterInfo) {
        // Forwards the chapter as is, including a server error code kept in mode.
        callback.onSuccess(it)
    }
}
