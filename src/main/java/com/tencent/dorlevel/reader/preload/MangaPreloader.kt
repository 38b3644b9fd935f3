/*
 * Starts loading a manga chapter from the state held in the view model's live data. Each method
 * picks a chapter id (the stored preSectionId or nextSectionId, or the one passed in), finds its
 * position in hasBuyChapterIds and hands the request to a ReadHelper bound to the current top
 * activity. Offline, the chapter must be found in sectionList and is loaded locally; online, it is
 * requested by id. If the live data value, the chosen id or the top activity is null, nothing is
 * loaded and the callback is never passed on.
 */
package com.tencent.dorlevel.reader.preload

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.manga.data.ComicChapterInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel

object MangaPreloader {

    fun loadNextChapter(
            viewModel: MangaReaderViewModel,
            callback: ReaderCallback<ComicChapterInfo>,
            isOffLine: Boolean
    ) {
        viewModel.liveData.value?.run {
            // Reads preSectionId; when it is null the method returns without loading.
            preSectionId?.let { preSectionId ->
                val buyId = hasBuyChapterIds.indexOf(preSectionId)
                GlobalEventManager.topActivity?.get()?.let { activity ->
                    if (isOffLine) {
                        val readChapter = sectionList.find { it.chapterId == preSectionId }
                        // If the id is absent from sectionList, the offline path loads nothing.
                        readChapter?.let {
                            // The live data value is read again here, falling back to status 1 if
                            // it has become null.
                            val status = viewModel.liveData.value?.status ?: 1
                            ReadHelper.of(activity).loadLocalChapter(id, status, readChapter, buyId, callback)
                        }
                    } else {
                        val status = viewModel.liveData.value?.status ?: 1
                        ReadHelper.of(activity).loadChapter(id, preSectionId, status, buyId, callback)
                    }
                }
            }
        }
    }

    fun loadPreviousChapter(
            viewModel: MangaReaderViewModel,
            callback: ReaderCallback<ComicChapterInfo>,
            isOffLine: Boolean
    ) {
        viewModel.liveData.value?.run {
            // Reads nextSectionId, the counterpart of preSectionId in loadNextChapter.
            nextSectionId?.let { sectionId ->
                val buyId = hasBuyChapterIds.indexOf(sectionId)
                GlobalEventManager.topActivity?.get()?.let { activity ->
                    if (isOffLine) {
                        val readChapter = sectionList.find { it.chapterId == sectionId }
                        readChapter?.let {
                            val status = viewModel.liveData.value?.status ?: 1
                            ReadHelper.of(activity).loadLocalChapter(id, status, readChapter, buyId, callback)
                        }
                    } else {
                        val status = viewModel.liveData.value?.status ?: 1
                        ReadHelper.of(activity).loadChapter(id, sectionId, status, buyId, callback)
                    }
                }
            }
        }
    }

    fun loadChapter(
            viewModel: MangaReaderViewModel,
            chapterId: String,
            callback: ReaderCallback<ComicChapterInfo>,
            isOffLine: Boolean
    ) {
        viewModel.liveData.value?.run {
            // indexOf yields -1 when chapterId is not among the bought ids, and that -1 is passed
            // on as buyId.
            val buyId = hasBuyChapterIds.indexOf(chapterId)
            GlobalEventManager.topActivity?.get()?.let { activity ->
                if (isOffLine) {
                    val readChapter = sectionList.find { it.chapterId == chapterId }
                    readChapter?.let {
                        val status = viewModel.liveData.value?.status ?: 1
                        ReadHelper.of(activity).loadLocalChapter(id, status, readChapter, buyId, callback)
                    }
                } else {
                    val status = viewModel.liveData.value?.status ?: 1
                    ReadHelper.of(activity).loadChapter(id, chapterId, status, buyId, callback)
                }
            }
        }
    }
}
