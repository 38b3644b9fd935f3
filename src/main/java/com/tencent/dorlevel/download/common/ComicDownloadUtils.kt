package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.db.SectionData

/**
 * The download helpers the video players call by this name: those of [Utils].
 */
object ComicDownloadUtils {
    fun getContentFromNet(url: String): ByteArray = Utils.getContentFromNet(url)

    fun getVideoPlayFileUrl(sectionData: SectionData): String = Utils.getVideoPlayFileUrl(sectionData)
}
