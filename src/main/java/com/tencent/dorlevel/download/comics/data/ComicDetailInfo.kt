package com.tencent.dorlevel.download.comics.data

/**
 * A comic's totals that the download page's section list answers with: its section count and its
 * size in bytes. Written from its callers (download/common/ComicDownloadSectionDataHandler, which
 * fills it from the comic's detail, and hybrid/plugin/ComicDownloadPlugin, which reads it).
 */
class ComicDetailInfo {
    var total: Int = 0
    var size: Long = 0L
}
