package com.tencent.dorlevel.medialoader.entity

/**
 * A folder of media files. Two directories are the same folder when their paths are equal, so
 * the loader can find the directory a file belongs to.
 */
class Directory<T : BaseFile> {
    var id: String? = null
    var name: String? = null
    var path: String? = null
    val filelist: MutableList<T> = ArrayList()

    fun addFile(file: T) {
        filelist.add(file)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Directory<*>) return false
        return path == other.path
    }

    override fun hashCode(): Int = path?.hashCode() ?: 0
}
