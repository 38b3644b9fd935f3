package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File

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

    /** The uri of a drawable of the app. */
    @JvmStatic
    fun getResourceUri(resId: Int): Uri = ImageLoader.DrawableUriUtil.getUri(resId)

    /** The uri of a local file. */
    @JvmStatic
    fun getFileUri(path: String): Uri = Uri.fromFile(File(path))

    /** Loads [uri] into [view], decoded at [width] x [height] when both are set (0: the view's size). */
    @JvmStatic
    @JvmOverloads
    fun load(view: SimpleDraweeView?, uri: Uri?, width: Int = 0, height: Int = 0) {
        view ?: return
        val request = ImageRequestBuilder.newBuilderWithSource(uri ?: Uri.EMPTY)
        if (width > 0 && height > 0) {
            request.resizeOptions = ResizeOptions(width, height)
        }
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request.build())
            .setOldController(view.controller)
            .build()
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
