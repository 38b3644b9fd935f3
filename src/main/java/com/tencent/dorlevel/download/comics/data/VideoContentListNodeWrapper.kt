package com.tencent.dorlevel.download.comics.data

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.VideoContentListNode

/**
 * An anime section with its 1-based place in the anime's section list. Written from its callers
 * (download/common/VideoDownloadSectionDataHandler, which makes it, and
 * hybrid/plugin/ComicDownloadPlugin, which reads the section's fields through it).
 */
class VideoContentListNodeWrapper(val node: VideoContentListNode, val index: Int) {
    val sectionId: String get() = node.sectionId
    val sectionTitle: String? get() = node.sectionTitle
    val cloudUrl: String get() = node.cloudUrl
    val coverImg: String get() = node.coverImg
    val mapFormat: Map<String, Long>? get() = node.mapFormat
    val downloadPermission: Int get() = node.downloadPermission
}
