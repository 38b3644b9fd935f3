package com.tencent.dorlevel.medialoader.entity

/**
 * A media file found in the MediaStore. Images and videos carry the bucket (folder) they are in.
 */
open class BaseFile : java.io.Serializable {
    var id: Long = 0
    var title: String? = null
    var path: String? = null
    var size: Long = 0
    var bucketId: String? = null
    var bucketDisplayName: String? = null
    /** Seconds since the epoch when the file was added. */
    var dateAdded: Long = 0
    var mimeType: String? = null
    var isSelected: Boolean = false

    /** Drops the pick a page made on this (shared, loaded) file when the page goes. */
    open fun release() {
        isSelected = false
    }
}
