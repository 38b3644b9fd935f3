package com.tencent.dorlevel.zip

import com.tencent.dorlevel.utils.LogUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream

/**
 * The feedback screen's folder work: an empty temporary folder to gather the files in, the folder
 * zipped beside it, and both removed once the zip is sent.
 */
object ZipHelper {
    private const val TAG = "ZipHelper"

    /** The folder and the zip made by the last prepareFolder/zipFolder, for cleanup. */
    private var folderPath: String? = null
    private var zipPath: String? = null

    /** Makes folderPath an empty folder (a leftover of an earlier report is emptied). */
    fun prepareFolder(folderPath: String) {
        val folder = File(folderPath)
        if (folder.exists()) {
            folder.deleteRecursively()
        }
        if (!folder.mkdirs()) {
            LogUtil.w(TAG, "cannot make folder $folderPath")
        }
        this.folderPath = folderPath
    }

    /**
     * Zips the folder's files, under the entry folder baseName, into "<baseName>_<time>.zip" beside
     * the folder. Returns the zip's file name and its absolute path (both empty if zipping failed).
     */
    fun zipFolder(folderPath: String, baseName: String): Pair<String, String> {
        val folder = File(folderPath)
        val zipFile = File(folder.parentFile, "${baseName}_${System.currentTimeMillis()}.zip")
        return try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use {
                ZipUtils.compress(folder, it, "$baseName/", false)
            }
            zipPath = zipFile.absolutePath
            Pair(zipFile.name, zipFile.absolutePath)
        } catch (e: Exception) {
            LogUtil.e(TAG, "zip $folderPath failed: $e")
            zipFile.delete()
            Pair("", "")
        }
    }

    /** Deletes the folder and the zip of the last report. */
    fun cleanup() {
        folderPath?.let { File(it).deleteRecursively() }
        zipPath?.let { File(it).delete() }
        folderPath = null
        zipPath = null
    }
}
