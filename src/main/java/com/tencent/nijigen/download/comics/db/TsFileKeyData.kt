package com.tencent.nijigen.download.comics.db

/**
 * The decryption key of an animation section's segments (table TS_FILE_KEY_DATA): key is the
 * local name the saved playlist gives the key's URI, content the key's bytes in hex. Written from
 * its callers (VideoSectionDownloadTask, TsFileKeyTask).
 */
class TsFileKeyData(
        var key: String = "",
        var comicId: String = "",
        var sectionId: String = "",
        var content: String = ""
) {
    /** The row's key (_id), set by its DAO. */
    var id: Long? = null
}
