/*
 * Resolves a named subdirectory under the app's cache root and builds file paths and existence
 * checks on top of it. The external cache is used when storage is mounted, otherwise the internal
 * cache.
 */
package com.tencent.dorlevel.im.utils

import android.os.Environment
import com.tencent.dorlevel.BaseApplicationLike
import java.io.File

object FileUtils {
    /**
     * 主题缓存
     */
    const val THEME_CACHE_DIR = "theme"
    /**
     * 原图缓存
     */
    const val IM_ORIGIN_CACHE_DIR = "im/origin"
    /**
     * 缩略缓存
     */
    const val IM_THUMB_CACHE_DIR = "im/thumb"

    /**
     * 获取缓存目录，mkdirs 为 true 且目录不存在时尝试创建，创建失败返回 null
     */
    fun getCacheDir(dirName: String, mkdirs: Boolean = true): File? {
        return BaseApplicationLike.getBaseApplication().application.run {
            val path = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                // externalCacheDir can be null even when storage is mounted, so the internal cache
                // is the fallback.
                externalCacheDir?.path ?: cacheDir.path
            } else {
                cacheDir.path
            }
            val cacheDir = File(path + File.separator + dirName)
            // exists() runs first, so mkdirs() is only called for a missing directory; with mkdirs
            // false, a missing directory is still returned rather than null.
            if (!cacheDir.exists() && mkdirs && !cacheDir.mkdirs()) {
                null
            } else {
                cacheDir
            }
        }
    }

    fun getCacheDirPath(dirName: String): String? {
        return getCacheDir(dirName)?.absolutePath
    }

    fun getCacheFilePath(dirName: String, fileName: String): String? {
        // Only joins the file name; the file itself is not checked, though the directory may be
        // created as a side effect.
        return getCacheDir(dirName)?.run { absolutePath + File.separator + fileName }
    }

    fun isCacheFileExist(dirName: String, fileName: String): Boolean {
        // A null path, from failed directory creation, counts as not existing.
        return getCacheFilePath(dirName, fileName)?.run { isFileExist(this) } ?: false
    }

    fun isFileExist(path: String): Boolean {
        return File(path).exists()
    }
}
