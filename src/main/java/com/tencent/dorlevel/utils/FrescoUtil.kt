package com.tencent.dorlevel.utils

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

object FrescoUtil {
    /** Fresco uri of a file in the app's assets. */
    @JvmStatic
    fun getAssetUri(name: String): String = "asset:///$name"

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
