/*
 * Turns the picture rows queried for one downloaded chapter into that chapter's reading content.
 * The rows become MangaImage objects stored on chapterInfo, and the result goes to the callback.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.download.comics.db.PictureData
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.reader.ui.readingView.ReadingContent
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

/**
 * chapterInfo is changed in place. onSuccess receives the same instance the constructor got, so
 * its earlier pictures list is replaced.
 */
internal class PictureDataHandler(
        private val readHelper: ReadHelper,
        private val chapterInfo: BaseChapterInfo,
        private val comicId: String,
        private val comicType: Int,
        private val callback: ReaderCallback<BaseChapterInfo>
) : (List<PictureData>?) -> Unit {

    override fun invoke(pictures: List<PictureData>?) {
        // Null and empty results both go to error 100001.
        if (pictures != null && pictures.isNotEmpty()) {
            LogUtil.d(ReadHelper.TAG, "query downloaded pictures from db sectionId is ${chapterInfo.id}")
            val pictureArrayList = readHelper.pictureDataDistinctIndex(pictures)
            chapterInfo
                    .apply {
                        // Pictures pass through pictureDataDistinctIndex before being mapped to
                        // images for this chapter.
                        chapterInfo.pictures = pictureArrayList.mapTo(ArrayList<ReadingContent>()) {
                            // Each image links back to chapterInfo and takes its id. This local
                            // path passes false for the boolean, while SectionDetailConverter
                            // passes true for images from the server.
                            MangaImage(comicId, chapterInfo.id, it.picId, it.url, it.picW, it.picH,
                                    chapterInfo, false, comicType)
                        }

                        // Only the first image is flagged as a preview.
                        if (chapterInfo.pictures.isNotEmpty()) {
                            (chapterInfo.pictures[0] as? MangaImage)?.apply { preview = true  }
                        }
                    }
            // Both success and error are delivered on the UI thread.
            ThreadManager.postOnUiThread(Runnable {
                callback.onSuccess(chapterInfo)
            })
        } else {
            LogUtil.e(ReadHelper.TAG, "query downloaded pictures empty")
            ThreadManager.postOnUiThread(Runnable {
                // The message carries the chapter id, so the failing section can be told apart
                // from the others.
                callback.onError(100001, "query downloaded pictures empty sectionId is ${chapterInfo.id}")
            })
        }
    }
}
