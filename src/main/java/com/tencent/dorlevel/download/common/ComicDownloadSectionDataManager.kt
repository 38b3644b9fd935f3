package com.tencent.dorlevel.download.common

/**
 * One section data handler per comic and per anime, shared by the download page's plug-ins: each
 * getter counts a user of the handler, and the handler removes itself here when its last user is
 * gone. Written from its callers (hybrid/plugin/ComicDownloadPlugin and the two handlers).
 */
object ComicDownloadSectionDataManager {
    private val comicHandlers = HashMap<String, ComicDownloadSectionDataHandler>()
    private val animationHandlers = HashMap<String, VideoDownloadSectionDataHandler>()

    fun getSectionDataHandler(comicId: String): ComicDownloadSectionDataHandler =
            comicHandlers.getOrPut(comicId) { ComicDownloadSectionDataHandler().apply { this.comicId = comicId } }
                    .apply { userCount++ }

    fun getVideoSectionDataHandler(animationId: String): VideoDownloadSectionDataHandler =
            animationHandlers.getOrPut(animationId) { VideoDownloadSectionDataHandler().apply { this.animationId = animationId } }
                    .apply { userCount++ }

    fun removeComic(comicId: String) {
        comicHandlers.remove(comicId)
    }

    fun removeAnimation(animationId: String) {
        animationHandlers.remove(animationId)
    }
}
