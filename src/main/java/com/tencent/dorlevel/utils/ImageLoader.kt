package com.tencent.dorlevel.utils

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.common.util.UriUtil
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.DraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import java.io.File

/**
 * Loads images into Fresco drawee views: a request for the uri, resized to the given size when both
 * sides are positive, with an optional post-processor (e.g. blur) and controller listener. Animated
 * images play by themselves unless told otherwise.
 */
object ImageLoader {

    /**
     * Loads [uri] into [view]. [hasAnmiation] makes an animated image play even when
     * [autoPlayAnimations] is off. With [preDraw] the view takes the [ratio] (width / height) at
     * once and the image is drawn progressively as it arrives; a load still unfinished after
     * [preDrawDelay] ms is logged as slow.
     */
    @JvmStatic
    @JvmOverloads
    fun load(
            view: DraweeView<*>?,
            uri: Uri?,
            width: Int = 0,
            height: Int = 0,
            postprocessor: Postprocessor? = null,
            hasAnmiation: Boolean = false,
            controllerListener: ControllerListener<in ImageInfo>? = null,
            autoPlayAnimations: Boolean = true,
            preDraw: Boolean = false,
            ratio: Float = 0f,
            preDrawDelay: Float = 0f
    ) {
        view ?: return
        val builder = requestBuilder(uri ?: Uri.EMPTY, width, height)
        postprocessor?.let { builder.setPostprocessor(it) }
        var listener = controllerListener
        if (preDraw) {
            if (ratio > 0f) {
                view.setAspectRatio(ratio)
            }
            builder.setProgressiveRenderingEnabled(true)
            if (preDrawDelay > 0f) {
                listener = SlowLoadWatcher(view, uri, preDrawDelay.toLong(), controllerListener)
            }
        }
        setController(view, builder, hasAnmiation || autoPlayAnimations, listener, false)
    }

    /** Logs a load that has not reached its final image [delayMs] after it was submitted. */
    private class SlowLoadWatcher(
            private val view: View,
            private val uri: Uri?,
            private val delayMs: Long,
            private val target: ControllerListener<in ImageInfo>?
    ) : BaseControllerListener<ImageInfo>() {
        @Volatile
        private var done = false

        override fun onSubmit(id: String?, callerContext: Any?) {
            target?.onSubmit(id, callerContext)
            view.postDelayed({
                if (!done) LogUtil.warn("ImageLoader", "image not loaded after $delayMs ms: $uri")
            }, delayMs)
        }

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            done = true
            target?.onFinalImageSet(id, imageInfo, animatable)
        }

        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            target?.onIntermediateImageSet(id, imageInfo)
        }

        override fun onFailure(id: String?, throwable: Throwable?) {
            done = true
            target?.onFailure(id, throwable)
        }

        override fun onRelease(id: String?) {
            target?.onRelease(id)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun load(
            view: DraweeView<*>?,
            url: String?,
            width: Int = 0,
            height: Int = 0,
            postprocessor: Postprocessor? = null,
            hasAnmiation: Boolean = false,
            controllerListener: ControllerListener<in ImageInfo>? = null,
            autoPlayAnimations: Boolean = true
    ) {
        load(view, toUri(url), width, height, postprocessor, hasAnmiation, controllerListener, autoPlayAnimations)
    }

    /** Loads [uri] blurred: [iterations] passes of a box blur of [blurRadius]. */
    @JvmStatic
    fun load(view: DraweeView<*>?, uri: Uri?, iterations: Int, blurRadius: Int, width: Int, height: Int) {
        view ?: return
        load(view, uri, width, height, BlurPostProcessor(blurRadius, view.context, iterations))
    }

    @JvmStatic
    fun loadBlurImage(view: DraweeView<*>?, url: String?, iterations: Int, blurRadius: Int, width: Int, height: Int) {
        load(view, toUri(url), iterations, blurRadius, width, height)
    }

    /**
     * Loads [imgUri] into [drawee]. [forceStatic] shows only the first frame of an animated image;
     * [lockImage] keeps the image shown when a later load fails.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
            drawee: DraweeView<*>?,
            imgUri: Uri?,
            imgWidth: Int = 0,
            imgHeight: Int = 0,
            drawListener: ControllerListener<in ImageInfo>? = null,
            autoPlay: Boolean = false,
            lockImage: Boolean = false,
            forceStatic: Boolean = false,
            autoPlayAnimations: Boolean = true,
            controllerListener: ControllerListener<in ImageInfo>? = null,
            imageW: Int = 0
    ) {
        drawee ?: return
        val width = if (imageW > 0) imageW else imgWidth
        val height = if (imageW > 0 && imgHeight <= 0) imageW else imgHeight
        val builder = requestBuilder(imgUri ?: Uri.EMPTY, width, height)
        if (forceStatic) {
            builder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(true).build())
        }
        val listener: ControllerListener<in ImageInfo>? = if (controllerListener != null) controllerListener else drawListener
        setController(drawee, builder, !forceStatic && (autoPlay || autoPlayAnimations), listener, lockImage)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(
            drawee: DraweeView<*>?,
            imgUri: String?,
            imgWidth: Int = 0,
            imgHeight: Int = 0,
            drawListener: ControllerListener<in ImageInfo>? = null,
            autoPlay: Boolean = false,
            lockImage: Boolean = false,
            forceStatic: Boolean = false,
            autoPlayAnimations: Boolean = true,
            controllerListener: ControllerListener<in ImageInfo>? = null,
            imageW: Int = 0
    ) {
        loadImage(drawee, toUri(imgUri), imgWidth, imgHeight, drawListener, autoPlay, lockImage, forceStatic,
                autoPlayAnimations, controllerListener, imageW)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImg(view: DraweeView<*>?, uri: Uri?, width: Int = 0, height: Int = 0) {
        loadImage(view, uri, width, height)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImg(view: DraweeView<*>?, url: String?, width: Int = 0, height: Int = 0) {
        loadImage(view, url, width, height)
    }

    @JvmStatic
    @JvmOverloads
    fun displayImage(view: DraweeView<*>?, uri: Uri?, width: Int = 0, height: Int = 0) {
        loadImage(view, uri, width, height)
    }

    /** Lets go of what [view] shows (its controller), so a recycled view holds no image. */
    @JvmStatic
    fun clear(view: DraweeView<*>?) {
        view?.controller = null
    }

    @JvmStatic
    @JvmOverloads
    fun loadDraweeView(view: DraweeView<*>?, uri: Uri?, width: Int = 0, height: Int = 0, autoPlay: Boolean = false) {
        loadImage(view, uri, width, height, autoPlay = autoPlay, autoPlayAnimations = autoPlay)
    }

    /**
     * Decodes [url] to a bitmap for [subscriber]; the result arrives on the pipeline's thread, and the
     * bitmap is valid only during the callback.
     */
    @JvmStatic
    fun loadBitmap(url: String?, subscriber: DataSubscriber<CloseableReference<CloseableImage>>) {
        val request = ImageRequestBuilder.newBuilderWithSource(toUri(url)).build()
        Fresco.getImagePipeline().fetchDecodedImage(request, null)
                .subscribe(subscriber, CallerThreadExecutor.getInstance())
    }

    /** The uri of an asset file, e.g. "loading.webp" → asset:///loading.webp. */
    @JvmStatic
    fun getUri(assetName: String): Uri = DrawableUriUtil.getUri(assetName)

    @JvmStatic
    fun getResUri(resId: Int): Uri = DrawableUriUtil.getUri(resId)

    @JvmStatic
    fun getDrawableUri(resId: Int): Uri = DrawableUriUtil.getUri(resId)

    @JvmStatic
    fun resIdToUri(resId: Int): Uri = DrawableUriUtil.getUri(resId)

    /** A url with a scheme as it is; a bare path as a file uri. */
    @JvmStatic
    fun toDrawableUri(path: String?): Uri = toUri(path)

    private fun toUri(url: String?): Uri = when {
        url.isNullOrEmpty() -> Uri.EMPTY
        url.startsWith("/") -> Uri.fromFile(File(url))
        else -> Uri.parse(url)
    }

    private fun requestBuilder(uri: Uri, width: Int, height: Int): ImageRequestBuilder {
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        if (width > 0 && height > 0) {
            builder.resizeOptions = ResizeOptions(width, height)
        }
        return builder
    }

    private fun setController(
            view: DraweeView<*>,
            builder: ImageRequestBuilder,
            autoPlay: Boolean,
            listener: ControllerListener<in ImageInfo>?,
            retainOnFailure: Boolean
    ) {
        val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(builder.build())
                .setOldController(view.controller)
                .setAutoPlayAnimations(autoPlay)
                .setRetainImageOnFailure(retainOnFailure)
                .setControllerListener(listener?.let { Forwarder(it) })
                .build()
        view.controller = controller
    }

    /** Hands the controller's image events to a listener typed for [ImageInfo] or a supertype. */
    private class Forwarder(private val target: ControllerListener<in ImageInfo>) : BaseControllerListener<ImageInfo>() {
        override fun onSubmit(id: String?, callerContext: Any?) = target.onSubmit(id, callerContext)
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) =
                target.onFinalImageSet(id, imageInfo, animatable)
        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) =
                target.onIntermediateImageSet(id, imageInfo)
        override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) =
                target.onIntermediateImageFailed(id, throwable)
        override fun onFailure(id: String?, throwable: Throwable?) = target.onFailure(id, throwable)
        override fun onRelease(id: String?) = target.onRelease(id)
    }

    /** Uris of the app's drawables and assets, and the pause/resume of loading while a list flings. */
    object DrawableUriUtil {
        @JvmStatic
        fun getUri(resId: Int): Uri = UriUtil.getUriForResourceId(resId)

        @JvmStatic
        fun getUri(assetName: String): Uri = Uri.parse("${UriUtil.LOCAL_ASSET_SCHEME}:///$assetName")

        @JvmStatic
        fun getResUri(resId: Int): Uri = getUri(resId)

        @JvmStatic
        fun resToUri(resId: Int): Uri = getUri(resId)

        @JvmStatic
        fun pause() {
            Fresco.getImagePipeline().pause()
        }

        @JvmStatic
        fun resume() {
            Fresco.getImagePipeline().resume()
        }

        /** Fetches [url] into the disk cache ahead of its row, telling [listener] of the request; null when it isn't a uri. */
        @JvmStatic
        fun prefetch(url: String, listener: RequestListener): DataSource<Void>? =
                url.takeIf { it.isNotEmpty() }?.let {
                    Fresco.getImagePipeline().prefetchToDiskCache(
                            ImageRequestBuilder.newBuilderWithSource(Uri.parse(it)).setRequestListener(listener).build(), null)
                }
    }

    /** Lets go of the drawee's image: its controller (and the image it holds) is dropped. */
    @JvmStatic
    fun release(drawee: DraweeView<*>?) {
        drawee?.controller = null
    }
}

/** Loads [uri] into this view at [width] x [height] (0: the view's size), as [ImageLoader.load]. */
fun DraweeView<*>.display(uri: Uri?, width: Int = 0, height: Int = 0, postprocessor: Postprocessor? = null, hasAnmiation: Boolean = false) =
        ImageLoader.load(this, uri, width, height, postprocessor, hasAnmiation)
