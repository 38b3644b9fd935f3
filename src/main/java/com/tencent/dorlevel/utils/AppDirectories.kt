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
}
