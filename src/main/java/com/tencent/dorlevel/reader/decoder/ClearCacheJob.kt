/*
 * A job run as a plain function that logs, calls into the Fresco image pipeline, then clears
 * MangaImageLoader's memory cache.
 */
package com.tencent.dorlevel.reader.decoder

import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.tencent.dorlevel.startup.step.FrescoStep
import com.tencent.dorlevel.utils.LogUtil

object ClearCacheJob : () -> Unit {
    override fun invoke() {
        LogUtil.d("MangaImageLoader", "try to clear cache.")
        // This guard keeps getInstance from being reached before Fresco has been initialized.
        if (FrescoStep.sInitFlag.get()) {
            ImagePipelineFactory.getInstance().h().a()
        }
        // clear memory cache.
        MangaImageLoader.clearMemoryCache()
        LogUtil.d("MangaImageLoader", "clear cache done.")
    }
}
