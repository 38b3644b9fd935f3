/*
 * Final success step of a section detail stream: each converted chapter is passed unchanged to the
 * reader callback's onSuccess.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import io.reactivex.functions.Consumer

internal class SectionDetailConsumer(
        private val callback: ReaderCallback<BaseChapterInfo>
) : Consumer<BaseChapterInfo> {
    
    override fun accept(it: BaseChapterInfo) {
        callback.onSuccess(it)
    }
}
