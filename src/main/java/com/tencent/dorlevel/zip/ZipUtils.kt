/*
 * Packs a file or directory tree into a ZIP archive and unpacks a ZIP archive into a folder. The
 * File and path compress overloads all end in one that opens a buffered ZipOutputStream over a
 * CRC32-checked file stream and starts the recursive compress, compressDir and compressFile walk,
 * with BASE_DIR as the name prefix. unCompress opens a ZipFile and rejects any entry containing
 * "../". It creates directory entries and copies file entries to paths built by getRealFileName.
 * It returns false at the first failure.
 */
package com.tencent.dorlevel.zip

import com.tencent.dorlevel.utils.LogUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.zip.CRC32
import java.util.zip.CheckedOutputStream
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

object ZipUtils {

    val TAG = "ZipUtils"
    val BASE_DIR = "com.android.dorlevel"
    val BUFFER_SIZE = 8192

    /**
     * Platform separator appended after directory names when building entry names.
     */
    val PATH = File.separator

    @Throws(Exception::class)
    fun compress(srcFile: File, destFile: File) {
        // Keeps a running CRC32 over every byte written to the destination file.
        val cos = CheckedOutputStream(FileOutputStream(destFile), CRC32())
        val zos = ZipOutputStream(BufferedOutputStream(cos))
        try {
        // Entries are still written as deflated, but at level 0, so the data is stored with almost
        // no size reduction.
        zos.setLevel(Deflater.NO_COMPRESSION)

        // containTop is false, so a source directory's own name is not added and its children are
        // named from BASE_DIR directly.
        compress(srcFile, zos, BASE_DIR, false)
        zos.flush()
        } finally {
        // Closing the ZipOutputStream closes the buffered and checked streams beneath it, which
        // releases destFile even if compress throws.
        zos.close()
        }
    }

    /**
     * 功能：解压ZIP文件
     * @param zipFilePath ZIP文件的路径
     * @param folderPath 解压至的文件夹路径
     * @return boolean 是否成功
     */
    fun unCompress(zipFilePath: String, folderPath: String): Boolean {
        val folder = File(folderPath)
        if (!folder.exists()) {
            // A failed mkdirs is only logged; any later failure to open an output file makes the
            // method return false.
            if (!folder.mkdirs()) {
                LogUtil.error(TAG, "unCompress mkdirs error")
                folder.mkdirs()
            }
        }
        var zipFile: ZipFile? = null
        try {
            // On failure zipFile stays null and the else branch returns false.
            zipFile = ZipFile(zipFilePath)
        } catch (e: IOException) {
            LogUtil.error(TAG, "unCompress IOException, ${e.message}")
        }
        if (zipFile != null) {
            try {
            val entries = zipFile.entries()
            // One 16 KB buffer is reused for every entry.
            val data = ByteArray(16384)
            while (entries.hasMoreElements()) {
                val ze: ZipEntry?
                try {
                    ze = entries.nextElement()
                } catch (e: IllegalArgumentException) {
                    LogUtil.error(TAG, "IllegalArgumentException, ${e.message}")
                    return false
                }
                if (ze != null) {
                    // backslashes become separators in getRealFileName, so check them as well
                    if (ze.name.replace("\\", "/").contains("../")) {
                        LogUtil.error(TAG, "unCompress error, contains ../")
                        return false
                    }
                    if (ze.isDirectory) {
                        // mkdir creates only one level, so the parents named in ze.name must
                        // already exist.
                        File("$folderPath${File.separator}${ze.name}").mkdir()
                        continue
                    }
                    val fos: FileOutputStream
                    // getRealFileName creates the entry's parent directories before the file is
                    // opened.
                    val destFile = getRealFileName(folderPath, ze.name)
                    try {
                        fos = FileOutputStream(destFile)
                    } catch (e: FileNotFoundException) {
                        LogUtil.error(TAG, "fos not found, ${e.message}")
                        return false
                    }

                    val dest = BufferedOutputStream(fos)
                    val bis: BufferedInputStream
                    try {
                        bis = BufferedInputStream(zipFile.getInputStream(ze))
                    } catch (e: IOException) {
                        LogUtil.error(TAG, "bis not found, ${e.message}")
                        dest.close()
                        return false
                    }

                    // use closes both streams even when read or write throws; such an exception
                    // leaves the method after the finally closes zipFile.
                    dest.use { bis.use {
                        var count: Int = bis.read(data)
                        while (count != -1) {
                            dest.write(data, 0, count)
                            dest.flush()
                            count = bis.read(data)
                        }
                    } }
                    bis.close()
                    dest.close()
                }else{
                    LogUtil.error(TAG, "unCompress error, ze == null")
                    return false
                }
            }
            // Reached only after every entry was extracted.
            return true
            } finally {
                // Runs on every return, including the early false ones inside the loop.
                zipFile.close()
            }
        }else{
            LogUtil.error(TAG, "unCompress error, zipFile == null")
            return false
        }
    }

    /**
     * Backslashes become "/", and every segment but the last is a directory under baseDir.
     * Example: baseDir "/out", name "a\\b/c.txt" gives segments [a, b, c.txt]. It creates /out/a/b
     * and returns /out/a/b/c.txt, while "c.txt" alone gives /out/c.txt with no mkdirs.
     */
    private fun getRealFileName(baseDir: String, absFileName: String): File {
        var ret = File(baseDir)
        LogUtil.info(TAG, "baseDir=$baseDir------absFileName=$absFileName")
        var absFileName = absFileName
        absFileName = absFileName.replace("\\", "/")
        LogUtil.info(TAG, "absFileName=$absFileName")
        val dirs = absFileName.split("/")
        LogUtil.info(TAG, "dirs=$dirs")
        if (dirs.size > 1) {
            (0 until dirs.size - 1).forEach { i ->
                ret = File(ret, dirs[i])
            }
            if (!ret.exists()) {
                ret.mkdirs()
            }
            ret = File(ret, dirs[dirs.size - 1])
            return ret
        } else {
            ret = File(ret, absFileName)
        }
        return ret
    }

    @Throws(Exception::class)
    fun compress(srcFile: File, destPath: String) {
        compress(srcFile, File(destPath))
    }

    @Throws(Exception::class)
    fun compress(srcPath: String, destPath: String) {
        compress(File(srcPath), destPath)
    }

    /**
     * @param srcFile 源文件
     * @param basePath  子文件
     */
    //压缩zip
    @Throws(Exception::class)
    fun compress(srcFile: File, zos: ZipOutputStream, basePath: String,
                 containTop: Boolean) {
        if (srcFile.isDirectory) {
            compressDir(srcFile, zos, basePath, containTop)
        } else {
            compressFile(srcFile, zos, basePath)
        }
    }

    @Throws(Exception::class)
    fun compressDir(dir: File,
                    zos: ZipOutputStream, basePath: String, containTop: Boolean) {

        val files = dir.listFiles()
        // Sorting fixes entry order across runs, since listFiles order is not specified.
        Arrays.sort(files)
        if (files.size == 0) {
            // An empty directory still gets an entry so it appears in the archive. Example:
            // basePath "x/" and directory "empty" with containTop give "x/empty/".
            var zipPath = if (containTop) "$basePath${dir.name}${PATH}" else basePath
            val zipEntry = ZipEntry(zipPath)
            // A fixed time keeps entry timestamps independent of file modification times.
            zipEntry.time = 0
            zos.putNextEntry(zipEntry)

            zos.closeEntry()
        }

        for (file in files) {
            var zipPath = if (containTop) "$basePath${dir.name}${PATH}" else basePath
            // Children always pass containTop true, so each nested directory adds its own name to
            // the path.
            compress(file, zos, zipPath, true)
        }
    }

    @Throws(Exception::class)
    private fun compressFile(file: File,
                             zos: ZipOutputStream, dir: String) {
        var bis: BufferedInputStream? = null
        try {
            // dir is prepended as given, with no separator added here.
            val entry = ZipEntry("$dir${file.name}")
            entry.time = 0
            zos.putNextEntry(entry)
            bis = BufferedInputStream(FileInputStream(file))
            val buffer = ByteArray(BUFFER_SIZE)
            bis.use {
                var count: Int = it.read(buffer, 0, BUFFER_SIZE)
                while (count != -1) {
                    zos.write(buffer, 0, count)
                    count = it.read(buffer, 0, BUFFER_SIZE)
                }
            }
            zos.closeEntry()
        } catch (e: Exception) {
            // Failures are logged at debug level and not rethrown, so the walk continues with the
            // next file.
            LogUtil.debug(TAG, e.message ?: "", e)
        } finally {
            bis?.close()
        }
    }
}
