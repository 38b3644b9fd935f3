/*
 * Recovers when a requested picture id is not among a section's loaded MangaImage pictures.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.danmaku.manager.BoodoMangaDanmakuManager
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.reader.data.MangaPage
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel

object MangaReaderHelper {

    fun onPictureIdInvalid(viewModel: MangaReaderViewModel, sectionId: String, pictureId: String, danmakuManager: BoodoMangaDanmakuManager) {
        val mangaInfo = viewModel.mangaInfo.value
        val section = mangaInfo?.let { info ->
            info.sectionList?.find {
                it.id == sectionId
            }
        }
        // Is true only when the section and its pictures exist and no MangaImage has this id. A
        // missing section or null pictures gives null == false, which is false. An empty list
        // gives true.
        val shouldRetry = section?.pictures?.any { it is MangaImage && it.picId == pictureId } == false
        if (shouldRetry) {
            // Fall back to the last picture of the section when the requested one is not loaded
            var realPictureId = pictureId
            section?.pictures?.lastOrNull()?.let {
                if (it is MangaImage) {
                    realPictureId = it.picId
                }
            }
            danmakuManager.onPageChanged(MangaPage(sectionId = sectionId, picId = realPictureId), null, null)
        }
    }
}
