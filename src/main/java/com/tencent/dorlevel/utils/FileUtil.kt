/*
 * Holds stateless file helpers in a singleton object. Recursive deletion and size measurement walk
 * directory trees depth-first. createFile makes any missing parent directories before the file
 * itself, and copyFile uses it to prepare the target. Most failures end up as a false result or a
 * LogUtil log line rather than an exception. assetToFile streams a bundled asset to disk through
 * the application held by BaseApplicationLike, so that application must be set before it runs.
 */
package com.tencent.dorlevel.utils

import com.tencent.dorlevel.BaseApplicationLike
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

object FileUtil {
    const val TAG = "FileUtil"

    fun readStringFromStream(inputStream: InputStream): String {
        val reader = InputStreamReader(inputStream)
        return reader.readText()
    }

    fun readBufferFromFile(f: File): ByteArray {
        return f.readBytes()
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Entries named
     * ignore are skipped at every depth, so their parent directories remain and those deletes
     * fail. Only the result of the top-level delete is returned; child results are dropped.
     */
    fun deleteFile(f: File, ignore: String = ""): Boolean {
        if (f.isDirectory) {
            f.listFiles()?.apply {
                if (this.isNotEmpty()) {
                    forEach {
                        if (it.name != ignore) {
                            deleteFile(it, ignore)
                        }
                    }
                }
            }
        }
        return f.delete()
    }

    /**
     * Any Throwable from the File overload is logged and reported as false.
     */
    fun deleteFile(path: String, ignore: String = ""): Boolean {
        return try {
            deleteFile(File(path), ignore)
        } catch (e: Throwable) {
            LogUtil.e(TAG, "delete file failed path is $path $e")
            false
        }

    }

    /**
     * Empties a directory but keeps the directory itself; a plain file is left untouched.
     */
    fun deleteSubFile(f: File) {
        if (f.isDirectory) {
            f.listFiles()?.apply {
                if (this.isNotEmpty()) {
                    forEach {
                        deleteFile(it)
                    }
                }
            }
        }
    }

    /**
     * Sums file lengths recursively and adds nothing for the directory entries themselves. A null
     * listing counts as 0. Example: files of 10 and 20 bytes plus a subdirectory holding 5 bytes
     * gives 35.
     */
    fun calcFileSize(f: File): Long {
        return if (f.isDirectory) {
            val subs = f.listFiles()
            subs?.map { calcFileSize(it) }?.sum() ?: 0
        } else {
            f.length()
        }
    }

    @JvmStatic
    fun createFile(path: String): File {
        val file = File(path)
        createFile(file)
        return file
    }

    @JvmStatic
    fun createFile(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.exists()) {
            return true
        }
        try {
            // With no parent, as for a bare relative name, or with an existing parent, the file is
            // created directly. Otherwise the parents are made first, and a false mkdirs falls
            // through to return false.
            if (file.parentFile == null || file.parentFile.exists()) {
                return file.createNewFile()
            }
            if (file.parentFile.mkdirs()) {
                return file.createNewFile()
            }
        } catch (e: IOException) {
            LogUtil.e(TAG, "createFile failed: " + e.message)
        }

        return false
    }

    fun copyFile(fromPath: String, toPath: String): Boolean {
        var ret = false
        val file: File? = File(fromPath)
        if (file != null && file.exists()) {
            val to: File? = createFile(toPath)
            // Overwrite is true because createFile has already made an empty target file.
            ret = to != null && runCatching { file.copyTo(to, true) }.isSuccess
        }
        return ret
    }

    fun readFile(folderName: String, fileName: String): String {
        val file = File(folderName, fileName)
        var strResult = ""

        if (file.exists()) {
            val stream = FileInputStream(file)
            // Reads the whole file in one call with a buffer sized by available() and decodes it
            // as UTF-8. A missing file yields an empty result.
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            strResult = String(buffer, Charsets.UTF_8)
            stream.close()
        }
        LogUtil.d(TAG, "folderPath is $folderName fileName is $fileName strResult is $strResult")
        return strResult
    }

    fun writeFile(filePath: String, str: String): Boolean {
        val file = File(filePath)
        // Each stage below sets isSuccess to false on error but does not stop. When the stream
        // could not be opened, the later null-safe calls do nothing.
        var isSuccess = true
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                isSuccess = false
            }

        }
        var outputStream: FileOutputStream? = null
        try {
            // Append is false, so any existing content is truncated.
            outputStream = FileOutputStream(file, false)
        } catch (e: FileNotFoundException) {
            isSuccess = false
        }

        try {
            // A CRLF is added after the text, so "abc" is written as 5 bytes.
            val content = str + "\r\n"
            outputStream?.write(content.toByteArray())
        } catch (e: IOException) {
            isSuccess = false
        }

        try {
            outputStream?.flush()
        } catch (e: IOException) {
            isSuccess = false
        }

        try {
            outputStream?.close()
        } catch (e: IOException) {
            isSuccess = false
        }

        return isSuccess
    }

    fun assetToFile(assetFileName: String, destPath: String) {
        val assets = BaseApplicationLike.gApplicationLike.application.assets
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            val destFile = File(destPath)
            destFile.parentFile?.mkdirs()
            inputStream = assets.open(assetFileName)
            outputStream = FileOutputStream(destFile)
            // Copies in 1 KB chunks until read returns -1. Errors are only logged, which can leave
            // a partial file.
            val bytes = ByteArray(1024)
            var readCount = inputStream.read(bytes)
            while (readCount != -1) {
                outputStream.write(bytes, 0, readCount)
                readCount = inputStream.read(bytes)
            }
            outputStream.flush()
        } catch (ex: Throwable) {
            LogUtil.e(TAG, ex.toString())
        } finally {
            // Each stream is closed on its own and its close errors are swallowed, so a failure
            // closing one does not stop the other from closing.
            inputStream?.run {
                try {
                    close()
                } catch (ignore: Throwable) {
                }
            }
            outputStream?.run {
                try {
                    close()
                } catch (e: Throwable) {
                }
            }
        }
    }
}
