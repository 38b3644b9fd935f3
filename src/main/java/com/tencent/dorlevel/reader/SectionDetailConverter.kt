/*
 * Converts a section detail response into a ComicChapterInfo whose pictures are MangaImage
 * entries, one per picInfo item in response order, each pointing back to that chapter.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.manga.data.ComicChapterInfo
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.reader.ui.readingView.ReadingContent
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailRsp
import io.reactivex.functions.Function

internal class SectionDetailConverter(
        private val comicId: String,
        private val sectionId: String,
        private val sectionIndex: Int,
        private val comicType: Int
) : Function<SQuerySectionDetailRsp, BaseChapterInfo> {
    override fun apply(it: SQuerySectionDetailRsp): BaseChapterInfo {
        LogUtil.d(ReadHelper.TAG, "querySectionDetail comicId=$comicId sectionId=$sectionId done. ret=${it.ret}, voucherBuyed=${it.voucherBuyed}.")
        val chapterInfo = ComicChapterInfo(it.sectionId).apply {
            // Falls back to a numbered name built from the zero-based sectionIndex, so index 0
            // gives 第1话.
            name = if (!it.sectionName.isNullOrEmpty()) it.sectionName else "第${sectionIndex + 1}话"
            cover = ""
        }

        val picData = it.picInfo
        val images = arrayListOf<ReadingContent>()
        picData.forEach {
            // The images use the sectionId given to the converter, while the chapter itself takes
            // the sectionId from the response.
            val mangaImage = MangaImage(comicId, sectionId, it.picId, it.picUrl,
                    it.width, it.height, chapterInfo, true, comicType)
            images.add(mangaImage)
        }
        chapterInfo.pictures = images
        // The response code is kept on the chapter, so a failing ret still yields a chapter rather
        // than an error in the stream.
        chapterInfo.mode = it.ret // 透传错误码
        // Title and dub URL are only overwritten when present, keeping ComicChapterInfo's own
        // values otherwise.
        if (it.sectionTitle != null) {
            chapterInfo.sectionTitle = it.sectionTitle
        }
        if (it.comic_dub_url != null) {
            chapterInfo.comicDubUrl = it.comic_dub_url
        }
        chapterInfo.voucherBuyed = it.voucherBuyed
        return chapterInfo
    }
}
