package com.tencent.dorlevel.utils

import java.io.File

/**
 * File helpers.
 */
object FileUtils {
    /**
     * Deletes the file, or the folder with everything in it; true when all of it is gone.
     */
    @JvmStatic
    fun delete(file: File): Boolean {
        return file.deleteRecursively()
    }
}
