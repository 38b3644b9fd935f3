package com.tencent.dorlevel.hybrid.plugin

import com.tencent.dorlevel.BaseApplicationLike
import java.io.File

/**
 * The "data" plug-in's store: the folder of the pages' data files, which the comic plug-in's
 * getCacheSize counts and clearCache empties. Written from those callers.
 */
class ComicDataPlugin {
    companion object {
        @JvmField
        val COMIC_DATA_PATH: String = File(BaseApplicationLike.gApplicationLike.application.filesDir, "comic_data").path
    }
}
