package com.tencent.nijigen.download.comics.db

/**
 * One downloaded TS segment of an animation section (table VIDEO_FILE_DATA): the segment's url
 * and its download status (2 = downloaded). Written from its callers (VideoSectionDownloadTask,
 * VideoDownloadTask).
 */
class VideoFileData(
        var comicId: String = "",
        var sectionId: String = "",
        var url: String = "",
        var status: Int = 0
) {
    /** The row's key (_id), set by its DAO. */
    var id: Long? = null
}
