/*
 * Provides file helpers for the debug SDK: zipping files, directories or a string into archives,
 * deleting, listing and renaming files, resolving names under the app data or external storage
 * root, MD5 hex digests and text writes. The three zipFile overloads share the private compress
 * routine, which walks directories recursively and writes a ZIP entry for each file into one
 * caller-owned ZipOutputStream. getFile funnels every name through fileInsideBase, so
 * cleanApplicationData only deletes paths that stay inside the chosen base directory. Failures are
 * logged through the engine's runtime and turned into early returns, false or null rather than
 * thrown.
 */
@file:JvmName("FileUtils")

package com.tencent.debugplatform.sdk

import android.os.Environment
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tag prefixed with the engine's log prefix, passed to every log call in this file.
 */
val FILE_TAG: String = DebugEngine.DEBUG_SDK_LOG_PREFIX + "FileUtils"

/**
 * These values are the type codes getFile accepts and cleanApplicationData reads from each JSON
 * entry.
 */
val FILE_TYPE_DATA = 1     //data目录
val FILE_TYPE_SDCARD = 2   //sdcard目录


/**
 * Archives a file or a whole directory tree into zipFile, replacing any existing archive; on any
 * exception the partial archive is deleted.
 */
fun zipFile(file: File?, zipFile: String?) {
    if (file == null || zipFile == null || TextUtils.isEmpty(zipFile)) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile0 file is null")
        return
    }
    var out: ZipOutputStream? = null
    val targetFile = File(zipFile)
    if (targetFile.exists()) {
        targetFile.delete()
    }
    try {
        out = ZipOutputStream(FileOutputStream(File(zipFile)))
        // An empty base directory makes entry names start at the root's own name, so zipping a
        // directory "logs" holding a.txt gives the entry "logs/a.txt".
        compress(file, out, "")
    } catch (e: Exception) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile compress exception, file = ${file.absolutePath} e = ", e)
        targetFile.delete()
    } finally {
        if (out != null) {
            try {
                out.close()
            } catch (e: Exception) {
                DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile close exception, file = ${file.absolutePath} e = ", e)
            }
        }
    }

}

/**
 * Dispatches on file type; directories recurse back here through compressDirectory, each level
 * adding its name plus a separator to basedir.
 */
private fun compress(file: File?, out: ZipOutputStream?, basedir: String?) {

    if (file == null || out == null || basedir == null) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "compress params error")
        return
    }

    if (file.isDirectory) {
        compressDirectory(file, out, basedir)

    } else {
        compressFile(file, out, basedir)
    }
}

private fun compressFile(file: File?, out: ZipOutputStream?, basedir: String?) {

    if (file == null || out == null || basedir == null || file.isDirectory) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "compressFile  params error")
        return
    }

    // use closes only the input streams; the ZipOutputStream stays open because the caller owns it
    // and keeps adding entries.
    FileInputStream(file).use { fis ->
        BufferedInputStream(fis).use { fi ->

            val entry = ZipEntry(basedir + file.name)
            out.putNextEntry(entry)
            // Copies in 1024-byte chunks into the current entry; the next putNextEntry call closes
            // this entry before opening another.
            fi.copyTo(out, 1024)

        }
    }

}

private fun compressDirectory(dir: File?, out: ZipOutputStream?, basedir: String?) {

    if (dir == null || !dir.isDirectory || out == null || basedir == null) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "compressDirectory  params error")
        return
    }

    val files = dir.listFiles()
    // An empty directory still gets an entry ending in a separator, so it appears in the archive.
    if (files == null || files.isEmpty()) {
        val entry = ZipEntry(basedir + dir.name + File.separator)
        out.putNextEntry(entry)
        return
    }

    for (file in dir.listFiles()) {
        compress(file, out, basedir + dir.name + File.separator)
    }

}


/**
 * Writes content as the single entry baseName inside a new archive zipName, replacing any existing
 * file; Kotlin's toByteArray encodes as UTF-8.
 */
fun zipFile(content: String?, baseName: String?, zipName: String?) {
    if (content == null || TextUtils.isEmpty(baseName) || TextUtils.isEmpty(zipName)) {
        return
    }
    var out: ZipOutputStream? = null
    val targetFile = File(zipName!!)
    if (targetFile.exists()) {
        targetFile.delete()
    }
    try {
        out = ZipOutputStream(FileOutputStream(File(zipName)))
        val entry = ZipEntry(baseName)
        out.putNextEntry(entry)
        out.write(content.toByteArray())


    } catch (e: Exception) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile compress2 exception e = ", e)
    } finally {
        if (out != null) {
            try {
                out.close()
            } catch (e: Exception) {
                DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile2 close exception e = ", e)
            }
        }
    }
}


/**
 * Each name in fileList is resolved against root and zipped with its entries rooted at that file's
 * own name; FileOutputStream truncates an existing archive.
 */
fun zipFile(root: File?, fileList: MutableList<String>?, zipName: String?) {
    if (root == null || fileList == null || fileList.isEmpty() || TextUtils.isEmpty(zipName)) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile2 params error")
        return
    }
    var out: ZipOutputStream? = null
    try {
        val targetFile = File(zipName!!)
        if (!targetFile.exists()) {
            targetFile.createNewFile()
        }
        out = ZipOutputStream(FileOutputStream(targetFile))

        // The catch sits outside the loop, so an exception on one listed file stops the remaining
        // files from being added.
        fileList.forEach { file ->
            compress(File(root.absolutePath + File.separator + file), out, "")
        }
    } catch (e: Exception) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile2 exception e = ${e.message}")
    } finally {
        try {
            out?.close()
        } catch (e: Exception) {
            DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "zipFile2 exception2 e = ${e.message}")
        }
    }

}


/**
 * Deletes children depth-first and stops at the first failure, returning false and leaving the
 * rest of the tree in place.
 */
fun deleteFile(file: File?): Boolean {

    if (file == null || !file.exists()) {
        return false
    }

    if (file.isDirectory) {

        val files = file.list()
        for (s in files) {
            val delSuccess = deleteFile(File(file, s))
            if (!delSuccess){
                return false
            }
        }
    }
    return file.delete()
}

/**
 * Returns false for a null or empty list, otherwise true only when every path was deleted.
 */
fun deleteFileList(fileList: List<String>?): Boolean {
    if (fileList == null || fileList.isEmpty()) {
        return false
    }

    var result = true
    for (item in fileList) {
        // deleteFile is called before reading result, so a failed path does not stop later paths
        // from being tried.
        result = deleteFile(File(item)) && result
    }

    return result
}

/**
 * Returns null when the path is empty, missing or not a directory, otherwise the bare child names.
 */
fun getFileList(path: String?): Array<String>? {

    if (path == null || TextUtils.isEmpty(path)) {
        return null
    }
    val file = File(path)
    if (!file.exists() || !file.isDirectory) {
        return null
    }
    return file.list()
}


fun getFileList(root: File?): Array<File>? {
    if (root == null || !root.exists() || !root.isDirectory) {
        return null
    }
    return root.listFiles()
}

/**
 * The new name is placed in the same parent directory, so this renames in place rather than
 * moving.
 */
fun fileRename(src: File?, destName: String?): Boolean {

    if (src == null || destName == null || TextUtils.isEmpty(destName)) {
        return false
    }

    val dest = src.parent + File.separator + destName
    return src.renameTo(File(dest))
}


/**
 * Type 1 resolves against the parent of the app's filesDir, type 2 against external storage; any
 * other type is logged and yields null.
 */
fun getFile(type: Int, name: String): File? {

    if (type == FILE_TYPE_DATA) {   //data目录
        return fileInsideBase(DebugEngine.getInstance().debugRuntime.context.filesDir.parent, name)

    } else if (type == FILE_TYPE_SDCARD) {    //sdcard目录

        return fileInsideBase(Environment.getExternalStorageDirectory().absolutePath, name)
    }

    DebugEngine.getInstance().debugRuntime.log(FILE_TAG, DebugConstants.LogConstants.LOG_ERROR, "getFile type error, type = $type")
    return null
}

/**
 * Rejects names that escape basePath after canonicalisation: with base "/data/app", "../x" becomes
 * "/data/x" and fails the prefix test.
 */
private fun fileInsideBase(basePath: String, name: String): File? {
    val file = File(basePath + File.separator + name)
    try {
        val baseCanonical = File(basePath).canonicalPath
        val targetCanonical = file.canonicalPath
        // Comparing against base plus separator keeps a sibling such as "/data/app2" from matching
        // the base "/data/app".
        val prefix = if (baseCanonical.endsWith(File.separator)) baseCanonical else baseCanonical + File.separator
        if (targetCanonical == baseCanonical || targetCanonical.startsWith(prefix)) {
            return file
        }
    } catch (e: Exception) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, DebugConstants.LogConstants.LOG_ERROR, "getFile path error, name = $name")
        return null
    }
    DebugEngine.getInstance().debugRuntime.log(FILE_TAG, DebugConstants.LogConstants.LOG_ERROR, "getFile path outside base, name = $name")
    return null
}



private val hexChar = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')




/**
 * Returns 32 lowercase hex characters of the MD5 of the UTF-8 bytes, or an empty string for empty
 * input or when hashing throws.
 */
fun getMD5(content: String): String {
    var result = ""
    if (!TextUtils.isEmpty(content)) {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(content.toByteArray(), 0, content.toByteArray().size)
            result = toHexString(md5.digest())
        } catch (e: Exception) {
        }
    }
    return result
}

private fun toHexString(bytes: ByteArray): String {
    val hexString = StringBuilder(bytes.size * 2)
    for (i in bytes.indices) {
        // Takes the high nibble, then the low one: byte 0xAB becomes 0xFFFFFFAB as an Int, masks
        // to 0xA0, shifts to 10 for 'a', and the low nibble 11 gives 'b'.
        hexString.append(hexChar[bytes[i].toInt() and 0xf0 ushr 4])
        hexString.append(hexChar[bytes[i].toInt() and 0x0f])
    }
    return hexString.toString()
}


/**
 * Overwrites any existing contents as UTF-8 text; returns false if the file could not be created
 * or writing throws.
 */
fun writeFile(str: String, filePath: String): Boolean {
    var res = false
    try {
        val file = File(filePath)
        if (!file.exists()) {
            val result = file.createNewFile()
            if (!result){
                return false
            }
        }
        file.writeText(str)
        res = true
    } catch (e: Exception) {
        DebugEngine.getInstance().debugRuntime.log(FILE_TAG, 6, "writeFile error:($filePath) ${e.message}")
    }

    return res
}


/**
 * Creates the temporary zip directory if missing and names the archive after the current time in
 * milliseconds.
 */
fun getDebugPlatformZipFileName(): String {

    val file = File(DebugEngine.getInstance().getZipTmpPath())
    if (!file.exists() || !file.isDirectory) {
        file.mkdir()
    }
    return DebugEngine.getInstance().getZipTmpPath() + File.separator + "${System.currentTimeMillis()}.zip"
}


/**
 * Each element must be a JSONObject; a missing type defaults to -1, which getFile rejects, so that
 * entry is skipped without affecting the result.
 */
fun cleanApplicationData(cleanList: JSONArray?): Boolean {
    if (cleanList == null || cleanList.length() < 1) {
        return false
    }
    var result = true
    for (i in 0 until cleanList.length()) {
        val obj = cleanList[i] as JSONObject
        val type = obj.optInt("type", -1)
        val name = obj.optString("name", "")
        val file = getFile(type, name)
        // A name that resolves to the base directory itself is skipped, so the base is never deleted.
        if (file != null && file.exists() && file.canonicalPath != getFile(type, "")?.canonicalPath) {
            // deleteRecursively removes the whole tree; result stays true only while every
            // attempted deletion succeeds.
            val delResult = file.deleteRecursively()
            result = result && delResult
            DebugEngine.getInstance().debugRuntime.log(FILE_TAG, DebugConstants.LogConstants.LOG_DEBUG, "cleanApplicationData delete File result = $delResult, type = $type, name = $name")
        }
    }
    return result
}
