package com.tencent.dorlevel.hybrid.plugin

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.hybrid.jsbridge.BaseJsBridgeUiPlugin
import java.io.File

/**
 * The "data" plug-in's store: the folder of the pages' data files, which the comic plug-in's
 * getCacheSize counts and clearCache empties, and the factories' "data" plug-in (no file names the JS
 * methods it answers, so it answers none). Written from those callers.
 */
class ComicDataPlugin : BaseJsBridgeUiPlugin() {
    override fun getName() = "data"

    companion object {
        @JvmField
        val COMIC_DATA_PATH: String = File(BaseApplicationLike.gApplicationLike.application.filesDir, "comic_data").path
    }
}
