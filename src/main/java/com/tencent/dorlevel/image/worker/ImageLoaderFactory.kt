/*
 * Chooses the image loader implementation from a global decode setting: the tile loader when
 * bitmap reuse is enabled, and the default loader otherwise.
 */
package com.tencent.dorlevel.image.worker

import com.tencent.dorlevel.image.config.DecodeConfig
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.interfaces.ImageEditor
import com.tencent.dorlevel.image.bitmap.pool.TileImageLoader

object ImageLoaderFactory {
    /**
     * The flag is read on each call, so changing it affects only loaders created afterwards.
     */
    fun getImageLoader(callback: IImageLoadCallback): ImageEditor = if (DecodeConfig.enabledBitmapReused)
        TileImageLoader(callback)
    else
        DefaultImageLoader(callback)
}
