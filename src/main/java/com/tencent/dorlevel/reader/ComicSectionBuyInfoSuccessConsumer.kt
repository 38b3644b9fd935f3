/*
 * Success handler for the section buy-info query: each BaseMangaInfo it receives is logged under
 * the reader tag, then passed to the callback's onSuccess.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Consumer

/**
 * Forwards the mapped manga info to the callback unchanged.
 */
class ComicSectionBuyInfoSuccessConsumer(private val callback: ReaderCallback<BaseMangaInfo>): Consumer<BaseMangaInfo> {
    override fun accept(mangaInfo: BaseMangaInfo) {
        LogUtil.d(ReadHelper.TAG, "queryComicSectionBuyInfo success")
        callback.onSuccess(mangaInfo)
    }
}
