/*
 * Handles the picture rows loaded from the database for one downloaded section. Null or empty
 * input is reported as an error. Otherwise the rows are deduplicated through ReadHelper and
 * wrapped as MangaImage entries on the chapter held in targetData. The neighbour section ids are
 * then set from datas and success is reported. Both outcomes are posted to the UI thread.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.download.comics.db.PictureData
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.reader.ui.readingView.ReadingContent
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

import kotlin.jvm.internal.Ref

class SectionsFromDbPicturesConsumer(private val listener: ComicSectionsFromDbHandler,
                                     private val targetData: Ref.ObjectRef<BaseChapterInfo>,
                                     private val datas: ArrayList<String>,
                                     private val mangaInfo: BaseMangaInfo) : Function1<List<PictureData>?, Unit> {

    override fun invoke(pictureList: List<PictureData>?) {
        // 查询图片数据
        if (pictureList.isNullOrEmpty()) {
            LogUtil.e(ReadHelper.TAG, "query downloaded pictures empty")
            ThreadManager.postOnUiThread(Runnable {
                listener.callback.onError(100001, "query downloaded pictures empty sectionId is ${listener.sectionId}")
            })
            // Returning here leaves the chapter and the neighbour ids untouched.
            return
        }
        LogUtil.d(ReadHelper.TAG, "query downloaded pictures from db sectionId is ${listener.sectionId}")
        // Rows pass through the handler's ReadHelper before images are built.
        val pictures = listener.readHelper.pictureDataDistinctIndex(pictureList)
        // If targetData holds no chapter, the pictures are dropped, but the neighbour ids and
        // success still follow.
        targetData.element?.let { chapter ->
            chapter.pictures = pictures.map { MangaImage(listener.comicId, listener.sectionId, it.picId, it.url,
                    it.picW, it.picH, chapter, false, listener.comicType)} as ArrayList<ReadingContent>
            // Only the first image is flagged as a preview.
            if(chapter.pictures.isNotEmpty() && chapter.pictures[0] is MangaImage) {
                (chapter.pictures[0] as MangaImage).preview = true
            }
        }
        // For example, with datas [a, b, c] and sectionId c, pre is b and next is null. If
        // sectionId is absent (-1), pre is null and next is datas[0] when datas is non-empty.
        val currentIndex = datas.indexOf(listener.sectionId)
        mangaInfo.preSectionId = if (currentIndex > 0) datas[currentIndex - 1] else null
        mangaInfo.nextSectionId = if (datas.size > currentIndex + 1) datas[currentIndex + 1] else null
        // Success hands over the same mangaInfo instance that was passed in at construction.
        ThreadManager.postOnUiThread(Runnable {
            listener.callback.onSuccess(mangaInfo)
        })
    }
}
