package com.tencent.dorlevel.utils

import java.io.File

/**
 * File path helpers.
 */
object FilePathUtil {

    /** Moves the file at [oldPath] to [newPath] (File.renameTo); false when it did not move. */
    @JvmStatic
    fun renameFile(oldPath: String, newPath: String): Boolean = File(oldPath).renameTo(File(newPath))

    /** The path without a trailing separator ("/a/b/" → "/a/b"; "/" stays). */
    @JvmStatic
    fun extractPathWithoutSeparator(path: String): String =
            if (path.length > 1 && path.endsWith(File.separator)) path.substring(0, path.length - 1) else path

    /** The last segment of the path, suffix included ("/a/b.mp3" → "b.mp3"). */
    @JvmStatic
    fun extractFileNameWithSuffix(path: String): String = path.substringAfterLast(File.separatorChar)

    /** The last segment of the path without its suffix ("/a/b.mp3" → "b"). */
    @JvmStatic
    fun extractFileNameWithoutSuffix(path: String): String =
            extractFileNameWithSuffix(path).substringBeforeLast('.')
}
