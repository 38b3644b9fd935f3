package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest

object FrescoUtil {
    /** Fresco uri of a file in the app's assets. */
    @JvmStatic
    fun getAssetUri(name: String): String = "asset:///$name"

    /**
     * The decoded bitmap Fresco's memory cache holds for [url]; null when it is not cached (or url is
     * empty). The cache may drop it later, so use it at once.
     */
    fun getBitmapFromMemoryCache(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val pipeline = Fresco.getImagePipeline()
        val ref = pipeline.getCachedImage(pipeline.getCacheKey(ImageRequest.fromUri(Uri.parse(url)), null)) ?: return null
        return try {
            (ref.get() as? CloseableBitmap)?.underlyingBitmap
        } finally {
            CloseableReference.closeSafely(ref)
        }
    }

    /**
     * Loads [url] into this view; [loop] plays an animated image (gif/webp) as soon as it is set,
     * [controllerListener] is told of the load.
     */
    fun SimpleDraweeView.downLoadPic(url: String?, loop: Boolean = false,
                                     controllerListener: ControllerListener<ImageInfo>? = null) {
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setAutoPlayAnimations(loop)
            .setControllerListener(controllerListener)
            .setOldController(controller)
            .build()
    }
}
