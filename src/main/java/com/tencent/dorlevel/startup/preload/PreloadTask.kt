package com.tencent.dorlevel.startup.preload

import com.tencent.dorlevel.hybrid.HybridInitializer
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper

/**
 * The web work of the lazy start (LazyStartUpUtils, on a background thread): inits the hybrid
 * manager with the app's config, then loads the web url config and keeps it updated.
 */
class PreloadTask {

    fun preload() {
        HybridInitializer.initQbSdk()
        UrlHelper.instance.preload()
    }
}
