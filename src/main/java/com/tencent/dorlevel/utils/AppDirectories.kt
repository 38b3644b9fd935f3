package com.tencent.dorlevel.utils

import com.tencent.dorlevel.AppConfig
import java.io.File

/**
 * Named folders under the app's data folder.
 */
object AppDirectories {
    /**
     * The folder [name] under AppConfig.appDataDir, created when missing.
     */
    @JvmStatic
    fun getDirectory(name: String): File {
        return File(AppConfig.appDataDir, name).apply { mkdirs() }
    }

    /**
     * The last part of [path], e.g. "a.aac" for "/x/y/a.aac".
     */
    @JvmStatic
    fun getFileName(path: String): String {
        return File(path).name
    }

    /**
     * The folder that holds [path], e.g. "/x/y" for "/x/y/a.aac" (empty for a bare name).
     */
    @JvmStatic
    fun parentDirectory(path: String): String {
        return File(path).parent ?: ""
    }

    /**
     * The name of the folder [path], e.g. "y" for "/x/y".
     */
    @JvmStatic
    fun directoryName(path: String): String {
        return File(path).name
    }
}
