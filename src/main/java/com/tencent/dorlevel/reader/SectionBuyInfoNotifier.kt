package com.tencent.dorlevel.reader

import com.tencent.dorlevel.reader.pay.ChapterBuyInfo
import io.reactivex.functions.Consumer

/**
 * Passes the chapter buy info to the callback.
 */
class SectionBuyInfoNotifier(private val callback: ReaderCallback<ChapterBuyInfo>, private val chapterBuyInfo: ChapterBuyInfo) : Consumer<Unit> {

    /**
     * The emitted Unit is ignored. This reports chapterBuyInfo as it is at that moment, so any
     * updates must happen upstream first.
     */
    override fun accept(it: Unit) {
        callback.onSuccess(chapterBuyInfo)
    }
}
