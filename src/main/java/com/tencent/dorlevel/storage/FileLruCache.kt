package com.tencent.dorlevel.storage

import java.io.File

/**
 * Keeps at most [maxCount] files in [dir]: a file put in counts as just used, and the least recently used
 * files beyond the count are deleted.
 */
class FileLruCache private constructor(private val dir: File, private val maxCount: Int) {

    fun put(file: File) {
        file.setLastModified(System.currentTimeMillis())
        dir.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }?.drop(maxCount)?.forEach { it.delete() }
    }

    companion object {
        fun open(dir: File, maxCount: Int): FileLruCache {
            dir.mkdirs()
            return FileLruCache(dir, maxCount)
        }
    }
}
