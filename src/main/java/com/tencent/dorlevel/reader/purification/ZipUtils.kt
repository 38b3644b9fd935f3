/*
 * Reads zip archives with zip4j. unZipToMemory returns the content of every entry as a string, in
 * header order, and applies the password only when the archive reports encryption. isValidZipFile
 * checks a path without reading any entries.
 */
package com.tencent.dorlevel.reader.purification

import com.tencent.caster.lib.StringOptimizer
import com.tencent.component.base.io.StreamUtils
import com.tencent.dorlevel.utils.LogUtil
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.FileHeader

object ZipUtils {

    /**
     * An invalid archive gives an empty list. Any exception stops reading but still returns the
     * entries read so far, so a wrong password can produce a partial or empty list with only a log
     * line.
     */
    fun unZipToMemory(zipPath: String, password: String): ArrayList<String> {
        val dataList = ArrayList<String>()
        try {
            val zipFile = ZipFile(zipPath).apply {
                setFileNameCharset("UTF-8")
            }
            if (zipFile.isValidZipFile) {
                if (zipFile.isEncrypted) {
                    zipFile.setPassword(password)
                }
                for (item in zipFile.fileHeaders) {
                    // fileHeaders is an untyped list, so any item that is not a FileHeader is
                    // skipped.
                    val fileHeader = item as? FileHeader
                    if (fileHeader != null) {
                        val content = StreamUtils.readToString(zipFile.getInputStream(fileHeader))
                        dataList.add(content)
                    }
                }
            }
        } catch (e: Exception) {
            val stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("unzip file error. ")
                    .append(e.message)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.error("ZipUtils", stringBuilder.toString())
        }
        return dataList
    }

    fun isValidZipFile(zipPath: String): Boolean {
        return try {
            val zipFile = ZipFile(zipPath)
            zipFile.isValidZipFile
        } catch (e: ZipException) {
            val stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("is valid zip file error. ")
                    .append(e.message)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.error("ZipUtils", stringBuilder.toString())
            false
        }
    }

}
