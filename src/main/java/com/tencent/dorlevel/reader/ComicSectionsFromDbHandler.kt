/*
 * Turns the downloaded sections of one comic, read from the local database, into a reader model
 * around the requested section, then hands off to a picture query. invoke sorts the rows and keeps
 * the unbroken run of consecutive seqNo values that contains sectionId. It then builds a
 * BaseMangaInfo with one ComicChapterInfo and matching buy info per kept section. When the list is
 * empty or the section is missing, a runnable holding this handler is posted on the UI thread
 * instead. Otherwise dbHelper.queryPictureData passes the chapter, the kept ids and the model on
 * to SectionsFromDbPicturesConsumer.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.data.MangaProgressInfo
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.manga.data.ComicChapterInfo
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Implements (List<SectionData>) -> Unit, so an instance can be passed wherever a function taking
 * the database rows is expected.
 */
class ComicSectionsFromDbHandler(
        val readHelper: ReadHelper,
        val comicId: String,
        val sectionId: String,
        val callback: ReaderCallback<BaseMangaInfo>,
        val comicType: Int,
        val dbHelper: ComicDBHelper
) : (List<SectionData>) -> Unit {
    override fun invoke(sections: List<SectionData>) {
        if (sections.isNotEmpty()) {
            LogUtil.d(ReadHelper.TAG, "query downloaded sections from db comicId is $comicId")
            // Sorts in place by SectionData's natural order; the run detection below only finds
            // runs when this order is ascending seqNo.
            Collections.sort(sections)
            // noExtendChapterIds and downloadedSectionDataList are always grown and cleared
            // together, so they hold the same run in the same order.
            val noExtendChapterIds: ArrayList<String> = arrayListOf()

            //范围缩减
            val downloadedSectionDataList = arrayListOf<SectionData>()

            // The last row accepted into a run; rows skipped after the target run is found do not
            // update it, so later rows never reconnect to it.
            var lastData: SectionData? = null

            // Once true, the current run is frozen: the lists are never cleared again.
            var dataContainSectionId = false

            sections.forEach continuities@{ data ->
                // 通过查找连续的下载话，分段缓存功能。
                // 当下载话跳过某话时，用前一话来表示
                val item = lastData?.let {
                    // Example with seqNos 1,2,4,5,6 and the target at 5: 1 and 2 form a run, 4
                    // breaks it and starts [4], then 5 and 6 extend it to [4,5,6]. A repeated
                    // seqNo is not +1, so it counts as a break too.
                    if (data.seqNo == it.seqNo + 1) {

                        noExtendChapterIds.add(data.sectionId)
                        downloadedSectionDataList.add(data)

                        if (data.sectionId == sectionId) {
                            dataContainSectionId = true
                        }
                        data
                    } else {
                        // With the target at 2 in the same list, 4 and every later row land here
                        // and are skipped, leaving [1,2].
                        if (dataContainSectionId) {
                            return@continuities
                        } else {
                            noExtendChapterIds.clear()
                            downloadedSectionDataList.clear()
                            noExtendChapterIds.add(data.sectionId)
                            downloadedSectionDataList.add(data)

                            if (data.sectionId == sectionId) {
                                dataContainSectionId = true
                            }
                            data
                        }
                    }
                } ?: run {
                    noExtendChapterIds.add(data.sectionId)
                    downloadedSectionDataList.add(data)

                    if (data.sectionId == sectionId) {
                        dataContainSectionId = true
                    }
                    data
                }

                lastData = item
            }

            if (!dataContainSectionId) {
                LogUtil.e(ReadHelper.TAG, "query downloaded sections form db but no this section $sectionId")
                ThreadManager.postOnUiThread(SectionsFromDbNotFoundRunnable(this))
            } else {
                val mangaInfo = BaseMangaInfo(comicId)
                mangaInfo.progressInfo = MangaProgressInfo()

                // Every chapter built here is readable, downloadable and purchasable with pay
                // status 1; its pictures are filled in by the later picture query.
                val sectionList: ArrayList<BaseChapterInfo> = mangaInfo.sectionList
                var chapterInfo: BaseChapterInfo? = null
                downloadedSectionDataList.forEach continuities@{
                    val item = ComicChapterInfo(it.sectionId).apply {
                        name = it.name
                        cover = ""
                        readable = true
                        downloadable = true
                        purchasable = true
                        payStatus = 1
                        size = 0L
                        pageCount = it.totalCount.toLong()
                        index = it.seqNo.toLong()
                        shareStatus = 1
                        it.comicDubUrl?.let { url -> this.comicDubUrl = url }
                    }

                    // The target is always in the kept run when this branch runs, so chapterInfo
                    // is non-null by the end of the loop.
                    if (it.sectionId == sectionId) {
                        chapterInfo = item
                    }

                    sectionList.add(item)
                    mangaInfo.type = comicType
                }
                mangaInfo.chapterIds = noExtendChapterIds
                mangaInfo.noExtendChapterIds.addAll(noExtendChapterIds)

                val buyInfo = MangaBuyInfo()
                // Each kept id gets pay status 1 and permission bits 0b111 in the buy info.
                noExtendChapterIds.forEach { id ->
                    buyInfo.chapterPayStatusMap.put(id, 1)
                    buyInfo.chapterPermissionMap.put(id, 0b111)
                }
                // The picture query is keyed only by the target sectionId; the consumer still
                // receives the whole run through the id list and the model.
                mangaInfo.mangaBuyInfo = buyInfo

                // 接下来获取漫画图片信息
                dbHelper.queryPictureData(comicId, sectionId, SectionsFromDbPicturesConsumer(this,
                        Ref.ObjectRef<BaseChapterInfo>().apply { element = chapterInfo }, noExtendChapterIds, mangaInfo))
            }
        } else {
            // An empty result posts SectionsFromDbEmptyRunnable rather than the not-found
            // runnable, so the two cases reach the UI separately.
            LogUtil.e(ReadHelper.TAG, "query downloaded sections empty")
            ThreadManager.postOnUiThread(SectionsFromDbEmptyRunnable(this))
        }
    }
}
