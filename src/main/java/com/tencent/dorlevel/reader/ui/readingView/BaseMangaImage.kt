/*
 * Describes one manga page image: its comic, section and picture ids, source URI, size, chapter
 * info and optional request headers. At construction it derives a relative download path (the item
 * id built from comicId and sectionId, a separator, then the URI's file name) and a key equal to
 * that file name.
 */
package com.tencent.dorlevel.reader.ui.readingView

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.comic.getComicItemId
import com.tencent.dorlevel.utils.UrlUtils
import java.io.File

/**
 * @uri url of pic
 * @endDownloadTimeStamp 下载完成时间戳
 * @header optional request headers of the url
 */
open class BaseMangaImage(val comicId: String, val sectionId: String, val picId: String, val uri: String, val width: Int, val height: Int, val sectionInfo: BaseChapterInfo,
    var header: Map<String, String>? = null): ReadingContent(0) {
    var startDownloadTimeStamp: Long = 0
    var endDownloadTimeStamp: Long = 0
    var secretKey: String
    var downloadPath: String
    var isFirstPage: Boolean = false
    init {
        val tmp = StringOptimizer.obtainStringBuilder().apply {
            append(comicId.getComicItemId(sectionId)).apply {
                append(File.separator).apply {
                    append(UrlUtils.getFileName(uri))
                }
            }
        }
        StringOptimizer.recycleStringBuilder(tmp)
        downloadPath = tmp.toString()
        // The key is the same file name that ends downloadPath.
        secretKey = UrlUtils.getFileName(uri)
    }

    /**
     * Returns false for every readMode, so these images never get decoration.
     */
    override fun showDecoration(readMode: Int): Boolean {
        return false
    }

}
