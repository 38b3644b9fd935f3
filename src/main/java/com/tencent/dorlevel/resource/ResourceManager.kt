package com.tencent.dorlevel.resource

import android.content.Context
import java.io.File

/**
 * Where the app keeps the resources it downloads at run time. BaseApplicationLike hands the
 * application and the download directory to [Loader.init] once per process, before any step runs.
 */
object ResourceManager {

    object Loader {
        @Volatile
        var context: Context? = null
            private set

        @Volatile
        var rootDir: File? = null
            private set

        @JvmStatic
        fun init(context: Context, dirPath: String) {
            this.context = context.applicationContext ?: context
            rootDir = File(dirPath)
        }

        fun isInitialized(): Boolean = context != null && rootDir != null
    }
}
