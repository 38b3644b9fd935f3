/*
 * Creates a file on disk, first making any missing parent directories, and reports whether the
 * file exists afterwards.
 */
package com.tencent.download.task

import android.annotation.SuppressLint
import java.io.File
import java.io.IOException

@SuppressLint("CreateNewFile")
object FileUtil {

    /**
     * The File is returned even when creation failed, so the caller must check it.
     */
    fun createFile(path: String): File {
        val file = File(path)
        createFile(file)
        return file
    }

    fun createFile(file: File?): Boolean {
        var result = false
        if (file != null) {
            if (file.exists()) {
                result = true
            } else {
                try {
                    // If mkdirs fails, the file itself is not created and the result stays false;
                    // a null input or an IOException also gives false, while an existing file
                    // gives true.
                    if (file.parentFile != null && !file.parentFile.exists()) {
                        // 先创建目录，再创建文件
                        if (file.parentFile.mkdirs()) {
                            result = file.createNewFile()
                        }
                    } else {
                        result = file.createNewFile()
                    }
                } catch (e: IOException) {
                    // ignore
                }

            }
        }
        return result
    }

}
