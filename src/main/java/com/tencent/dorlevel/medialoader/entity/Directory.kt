package com.tencent.dorlevel.medialoader.entity

/**
 * A folder of media files. Two directories are the same folder when their folder paths are equal, so
 * the loader can find the directory a file belongs to.
 */
class Directory<T : BaseFile> {
    var id: String? = null
    var name: String? = null
    var dirPath: String? = null
    val files: MutableList<T> = ArrayList()

    fun addFile(file: T) {
        files.add(file)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Directory<*>) return false
        return dirPath == other.dirPath
    }

    override fun hashCode(): Int = dirPath?.hashCode() ?: 0
}
