/*
 * Provides file helpers for the log module: building zip archives, deleting, listing and renaming
 * files, resolving app or external-storage paths, hashing strings with MD5 and choosing temporary
 * zip names. The public zipFile overloads open one ZipOutputStream each and pass it down to
 * compressEntry, which recurses through compressDirectory and compressFile while each level adds
 * its directory name to the entry prefix. getFile confines a name to a base directory, and
 * cleanApplicationData relies on it before deleting anything. getRflZipFileName builds its names
 * inside the cache folder returned by getZipTmpPath.
 */
package com.tencent.raftlog.base.device

import android.os.Environment
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine as RFLEngine
import com.tencent.raftlog.base.RaftLogger
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

private const val TAG = "raftlog_FileUtils"
/**
 * Lowercase hex digits indexed by a 4-bit value from 0 to 15, used by toHexString.
 */
private val HEX_CHARS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd',
    'e', 'f'
)

/**
 * 压缩文件
 * @param file 待压缩的文件
 * @param zipFilePath 压缩后的文件路径
 */
fun zipFile(file: File?, zipFilePath: String?) {
    if (file == null || TextUtils.isEmpty(zipFilePath)) {
        RaftLogger.w(TAG, "zipFile0 file is null")
        return
    }
    // An existing archive at the target path is removed first, so the result holds only the
    // entries written by this call.
    val zipTarget = File(zipFilePath!!)
    if (zipTarget.exists()) {
        zipTarget.delete()
    }
    var zipOutputStream: ZipOutputStream? = null
    try {
        zipOutputStream = ZipOutputStream(FileOutputStream(File(zipFilePath)))
        // An empty base name makes the root file or directory name the first path segment, e.g.
        // zipping directory "logs" holding "a.txt" yields the entry "logs/a.txt".
        compressEntry(file, zipOutputStream, "")
    } catch (e: Exception) {
        RaftLogger.e(TAG, "zipFile compress exception, file = ${file.absolutePath} e = ", e)
        // A partly written archive is deleted on failure, so callers do not get a truncated zip.
        zipTarget.delete()
    } finally {
        if (zipOutputStream != null) {
            try {
                zipOutputStream.close()
            } catch (e: Exception) {
                RaftLogger.e(TAG, "zipFile close exception, file = ${file.absolutePath} e = ", e)
            }
        }
    }
}

/**
 * 压缩文件实体方法
 * 该方法为递归调用，当判断文件为文件夹时进入[compressDirectory]方法
 * @param file 待压缩的文件：可能为文件，可能为文件夹
 * @param zipOutputStream 接受文件压缩结果的流
 * @param baseName zip或文件夹的名称，用于拼接被压缩文件的路径。因此递归
 * 时会出现上级目录名-子文件(夹)名-子文件(夹)名...的情况
 */
private fun compressEntry(file: File?, zipOutputStream: ZipOutputStream?, baseName: String?) {
    // All three arguments are required. An empty baseName is valid and means the entry sits at the
    // archive root.
    if (file == null || zipOutputStream == null || baseName == null) {
        RaftLogger.w(TAG, "compress params error")
        return
    }
    if (file.isDirectory) {
        compressDirectory(file, zipOutputStream, baseName)
    } else {
        compressFile(file, zipOutputStream, baseName)
    }
}

/**
 * 压缩目录
 * @param directory 待压缩的目录
 * @param zipOutputStream 接受目录下文件压缩结果的流
 * @param baseName zip或文件夹的名称，用于拼接文件夹下的被压缩文件的路径
 */
private fun compressDirectory(
    directory: File?,
    zipOutputStream: ZipOutputStream?,
    baseName: String?
) {
    if (directory == null || !directory.isDirectory || zipOutputStream == null || baseName == null) {
        RaftLogger.w(TAG, "compressDirectory  params error")
        return
    }

    // An empty or unreadable directory still gets an entry whose name ends with the separator. Zip
    // treats such a name as a directory, so empty folders survive the round trip.
    val subFiles = directory.listFiles()
    if (subFiles.isNullOrEmpty()) {
        val stringBuilder = StringOptimizer.obtainStringBuilder()
        stringBuilder.append(baseName).append(directory.name).append(File.separator)
        val path = stringBuilder.toString()
        StringOptimizer.recycleStringBuilder(stringBuilder)
        zipOutputStream.putNextEntry(ZipEntry(path))
        return
    }
    // Each child receives the prefix baseName + directory name + separator, so nested names grow
    // one level per recursion, e.g. "" then "logs/" then "logs/sub/".
    for (file in directory.listFiles()) {
        val stringBuilder = StringOptimizer.obtainStringBuilder()
        stringBuilder.append(baseName).append(directory.name).append(File.separator)
        val path = stringBuilder.toString()
        StringOptimizer.recycleStringBuilder(stringBuilder)
        compressEntry(file, zipOutputStream, path)
    }
}

/**
 * 压缩文件
 * @param file 待压缩的文件
 * @param zipOutputStream 接受文件压缩结果的流
 * @param baseName zip或文件夹的名称，用于拼接被压缩文件的路径
 */
private fun compressFile(
    file: File?,
    zipOutputStream: ZipOutputStream?,
    baseName: String?
) {
    // Directories are refused here because only compressDirectory may add them.
    if (file == null || zipOutputStream == null || baseName == null || file.isDirectory) {
        RaftLogger.w(TAG, "compressFile  params error")
        return
    }

    FileInputStream(file).use { fileInputStream ->
        BufferedInputStream(fileInputStream).use {
            val stringBuilder = StringOptimizer.obtainStringBuilder()
            stringBuilder.append(baseName).append(file.name)
            val path = stringBuilder.toString()
            StringOptimizer.recycleStringBuilder(stringBuilder)

            // putNextEntry also closes any entry still open from the previous file, and the final
            // entry is closed when the stream itself is closed, so no explicit closeEntry is
            // needed.
            zipOutputStream.putNextEntry(ZipEntry(path))
            // Streams the file body into the current entry through a 1024-byte buffer. The input
            // streams are closed by use, and the zip stream stays open for later entries.
            it.copyTo(zipOutputStream, 1024)
        }
    }

}

/**
 * 压缩文件
 * @param dir 待压缩的目录
 * @param fileNames 待压缩的目录下的文件名集合
 * @param zipFilePath 压缩后的文件路径
 */
fun zipFile(dir: File?, fileNames: List<String>?, zipFilePath: String?) {
    // A null or empty name list is rejected here. The joined paths are not checked for existence,
    // and each is handled by the List<String> overload.
    if (dir == null || fileNames == null || fileNames.isEmpty() || TextUtils.isEmpty(zipFilePath)) {
        RaftLogger.w(TAG, "zipFile2 params error")
        return
    }
    //生成全路径名
    val fullPathList = fileNames.map {
        val builder = StringOptimizer.obtainStringBuilder()
        // Joins each name to the directory's absolute path, e.g. dir "/x" and name "a.log" give
        // "/x/a.log", which becomes the root entry "a.log".
        builder.append(dir.absolutePath).append(File.separator).append(it)
        val path = builder.toString()
        StringOptimizer.recycleStringBuilder(builder)
        return@map path
    }
    zipFile(fullPathList, zipFilePath)
}

/**
 * 压缩文件
 * @param fileList 待压缩的文件/路径
 * @param zipFilePath 压缩后的文件路径
 */
fun zipFile(fileList: List<String>?, zipFilePath: String?) {
    if (fileList.isNullOrEmpty() || TextUtils.isEmpty(zipFilePath)) {
        RaftLogger.w(TAG, "zipFile2 params error")
        return
    }
    var zipOutputStream: ZipOutputStream? = null
    try {
        // The target is not deleted beforehand. Opening a FileOutputStream without append mode
        // truncates any old content anyway.
        val zipFile = File(zipFilePath!!)
        if (!zipFile.exists()) {
            zipFile.createNewFile()
        }
        zipOutputStream = ZipOutputStream(FileOutputStream(zipFile))
        // Every path becomes a root-level entry because the prefix is "". An exception here stops
        // the loop and leaves the entries written so far in the archive.
        fileList.forEach {
            compressEntry(File(it), zipOutputStream, "")
        }
    } catch (e: Exception) {
        val builder = StringOptimizer.obtainStringBuilder()
        builder.append("zipFile2 exception e = ").append(e.message)
        RaftLogger.w(TAG, builder.toString())
        StringOptimizer.recycleStringBuilder(builder)
    } finally {
        if (zipOutputStream != null) {
            try {
                zipOutputStream.close()
            } catch (e: Exception) {
                val builder = StringOptimizer.obtainStringBuilder()
                builder.append("zipFile2 exception2 e = ").append(e.message)
                RaftLogger.w(TAG, builder.toString())
                StringOptimizer.recycleStringBuilder(builder)
            }
        }
    }
}

/**
 * 将内容压缩成一个文件
 * @param contentInfo 文件内容
 * @param zipEntryName ZipEntry的名称，解压后的文件名称
 * @param zipFilePath 压缩后的文件路径
 */
fun zipFile(contentInfo: String?, zipEntryName: String?, zipFilePath: String?) {
    // Empty content is allowed and produces an archive with one empty entry. A null content or an
    // empty name or path returns without writing anything.
    if (contentInfo == null || TextUtils.isEmpty(zipEntryName) || TextUtils.isEmpty(zipFilePath)) {
        return
    }
    val zipTarget = File(zipFilePath!!)
    if (zipTarget.exists()) {
        zipTarget.delete()
    }
    var zipOutputStream: ZipOutputStream? = null
    try {
        zipOutputStream = ZipOutputStream(FileOutputStream(File(zipFilePath)))
        zipOutputStream.putNextEntry(ZipEntry(zipEntryName!!))
        // Kotlin's toByteArray encodes the content as UTF-8.
        zipOutputStream.write(contentInfo.toByteArray())
    } catch (e: Exception) {
        RaftLogger.e(TAG, "zipFile compress2 exception e = ", e)
    } finally {
        if (zipOutputStream != null) {
            try {
                zipOutputStream.close()
            } catch (e: Exception) {
                RaftLogger.e(TAG, "zipFile2 close exception e = ", e)
            }
        }
    }
}

/**
 * 删除文件或目录
 * @return 是否删除成功，在遍历到某个文件夹时若该文件夹下的某个文件删除失败会直接返回 false，
 * 不会尝试去删除其他的文件。因此不要尝试使用返回值删除单个文件以外的操作。
 */
fun deleteFile(file: File?): Boolean {
    if (file == null || !file.exists()) {
        return false
    }
    if (file.isDirectory) {
        // Children are deleted depth-first, because File.delete only removes a directory once it
        // is empty.
        val children = file.list()

        for (i in children) {
            val success = deleteFile(File(file, i))
            if (!success) {
                return false
            }
        }
    }
    // 目录此时为空，可以删除
    return file.delete()
}

/**
 * 删除多个文件或目录
 * @return 是否删除成功，每个文件都删除成功时才返回true
 */
fun deleteFileList(fileList: List<String>?): Boolean {
    if (fileList.isNullOrEmpty()) {
        return false
    }
    var isSuccess = true
    for (filePath in fileList) {
        // deleteFile is called before the && so that every path is still tried after an earlier
        // failure. isSuccess only records whether each deletion succeeded.
        isSuccess = deleteFile(File(filePath)) && isSuccess
    }
    return isSuccess
}

/**
 * 获取文件列表
 * @return 指定路径底下的文件列表，如果指定路径不是目录或者文件不存在，返回null
 */
fun getFileList(dir: File?): Array<File>? {
    return if (dir == null || !dir.exists() || !dir.isDirectory) {
        null
    } else {
        // listFiles still returns null if the directory cannot be read, so callers must handle
        // null even after the checks above.
        dir.listFiles()
    }
}

/**
 * 对文件重命名
 * @param targetFile 文件目标对象
 * @param newFileName 文件新名字
 */
fun fileRename(targetFile: File?, newFileName: String?): Boolean {
    return if (targetFile != null && !TextUtils.isEmpty(newFileName)) {
        val parent = targetFile.parent
        val builder = StringOptimizer.obtainStringBuilder()
        // The new name is resolved against the current parent, so the file keeps its folder and
        // only its name changes.
        builder.append(parent).append(File.separator).append(newFileName)
        val fileRawName = builder.toString()
        StringOptimizer.recycleStringBuilder(builder)
        // The boolean comes straight from File.renameTo and is false if the rename fails.
        targetFile.renameTo(File(fileRawName))
    } else {
        false
    }
}

/**
 * 获取指定目录对象
 * @param type 1：应用私有目录，2：外部存储目录
 * @param name 目录名字
 */
fun getFile(type: Int, name: String): File? {
    val baseDir: String
    val file: File = when (type) {
        1 -> {
            // Type 1 uses the parent of filesDir, which is the app's data directory, so a name can
            // reach sibling folders such as cache or shared_prefs.
            baseDir = RFLEngine.getInstance().getRuntime().context.filesDir.parent
            val builder = StringOptimizer.obtainStringBuilder()
            builder.append(baseDir)
                .append(File.separator).append(name)
            val filePath = builder.toString()
            StringOptimizer.recycleStringBuilder(builder)
            File(filePath)
        }
        2 -> {
            baseDir = Environment.getExternalStorageDirectory().absolutePath
            val builder = StringOptimizer.obtainStringBuilder()
            builder.append(baseDir)
                .append(File.separator).append(name)
            val filePath = builder.toString()
            StringOptimizer.recycleStringBuilder(builder)
            File(filePath)
        }
        else -> {
            val builder = StringOptimizer.obtainStringBuilder()
            builder.append("getFile type error, type = ").append(type)
            RaftLogger.w(TAG, builder.toString())
            StringOptimizer.recycleStringBuilder(builder)
            return null
        }
    }
    // normalize removes ".." segments and File.startsWith compares whole path components. For
    // example, base "/data/user/0/pkg" with name "../other" normalizes to "/data/user/0/other" and
    // is rejected.
    if (!file.normalize().startsWith(File(baseDir).normalize())) {
        val builder = StringOptimizer.obtainStringBuilder()
        builder.append("getFile name error, name = ").append(name)
        RaftLogger.w(TAG, builder.toString())
        StringOptimizer.recycleStringBuilder(builder)
        return null
    }
    return file
}

/**
 * @param contentInfo 内容
 * @return 内容的MD5值
 */
fun getMD5(contentInfo: String): String {
    // An empty input or any digest exception gives "". Otherwise the result is 32 lowercase hex
    // characters.
    if (TextUtils.isEmpty(contentInfo)) {
        return ""
    }
    return try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(contentInfo.toByteArray(), 0, contentInfo.toByteArray().size)
        toHexString(digest.digest())
    } catch (e: Exception) {
        ""
    }
}

/**
 * @param bytes 将MD5转为16进制
 */
private fun toHexString(bytes: ByteArray): String {
    val hex = StringBuilder(bytes.size * 2)
    for (b in bytes) {
        // The high nibble comes first, e.g. byte 0xA7 (-89 as a signed byte): and 0xF0 gives 0xA0,
        // ushr 4 gives 10, which is 'a'. Then and 0x0F gives 7, producing "a7". The masks also
        // drop the sign bits that toInt adds.
        hex.append(HEX_CHARS[b.toInt() and 0xF0 ushr 4]).append(HEX_CHARS[b.toInt() and 0x0F])
    }
    return hex.toString()
}

/**
 * 获取用于Zip的临时文件名
 */
fun getRflZipFileName(): String {
    val zipTmpFile = File(getZipTmpPath())
    // A failed mkdirs is only logged. The path is still returned even if the folder could not be
    // created.
    if (!zipTmpFile.exists() || !zipTmpFile.isDirectory) {
        val result = zipTmpFile.mkdirs()
        val tmpStringBuilder = StringOptimizer.obtainStringBuilder()
        tmpStringBuilder.append(zipTmpFile.absolutePath).append(" makeDirs result is ").append(result)
        RaftLogger.i(TAG, tmpStringBuilder.toString())
        StringOptimizer.recycleStringBuilder(tmpStringBuilder)
    }
    val zipPathBuilder = StringOptimizer.obtainStringBuilder()
    zipPathBuilder.append(zipTmpFile.absolutePath).append(File.separator)
        .append(System.currentTimeMillis())
        .append(".zip")
    val zipPath = zipPathBuilder.toString()
    StringOptimizer.recycleStringBuilder(zipPathBuilder)
    return zipPath
}

/**
 * 清理应用目录下的文件
 */
fun cleanApplicationData(cleanDataList: JSONArray?): Boolean {
    if (cleanDataList == null || cleanDataList.length() < 1) {
        return false
    }
    var result = true
    for (index in 0 until cleanDataList.length()) {
        // Each element needs an int "type" and a string "name". A missing type defaults to -1,
        // which getFile rejects with null, so that element is skipped.
        val cleanDataJSON = cleanDataList.get(index) as JSONObject
        val type = cleanDataJSON.optInt("type", -1)
        val name = cleanDataJSON.optString("name", "")
        val file = getFile(type, name)
        // A name that resolves to the base directory itself is skipped, so the base is never deleted.
        if (file != null && file.exists() && file.canonicalPath != getFile(type, "")?.canonicalPath) {
            // deleteRecursively removes a whole directory tree. result becomes false once any
            // attempted deletion fails, while skipped elements leave it unchanged.
            val deleteResult = file.deleteRecursively()
            result = result && deleteResult
            val stringBuilder = StringOptimizer.obtainStringBuilder()
            stringBuilder.append("cleanApplicationData delete File result = ").append(deleteResult)
                .append(", type = ").append(type).append(", name = ").append(name)
            RaftLogger.i(TAG, stringBuilder.toString())
            StringOptimizer.recycleStringBuilder(stringBuilder)
        }
    }
    return result
}

/**
 * 获取用于存放Zip的临时目录路径
 */
fun getZipTmpPath(): String {
    // The folder lives under the app cache directory, at "<cacheDir>/raftlog/zipTmp". It is only a
    // path here, and getRflZipFileName creates the folder when needed.
    val baseFile = RFLEngine.getInstance().getRuntime().context.cacheDir
    val builder = StringOptimizer.obtainStringBuilder()
    builder.append("raftlog").append(File.separator).append("zipTmp")
    val fileRawPath = builder.toString()
    StringOptimizer.recycleStringBuilder(builder)
    val file = File(baseFile, fileRawPath)
    return file.absolutePath
}
