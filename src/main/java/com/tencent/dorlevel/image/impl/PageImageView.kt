package com.tencent.dorlevel.image.impl

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * A gallery page's picture (written from the gallery screen's calls; neither version holds it): loaded through
 * Fresco as every picture of the app, fitted to the page; it knows the picture's size once loaded, plays a GIF
 * while its page is current and keeps the zoom the screen sets.
 */
class PageImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {

    var imageWidth = 0
        private set
    var imageHeight = 0
        private set
    private var animatable: Animatable? = null

    init {
        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
    }

    fun load(url: String) {
        imageWidth = 0
        imageHeight = 0
        controller = Fresco.newDraweeControllerBuilder().setUri(url).setOldController(controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        imageWidth = imageInfo?.width ?: 0
                        imageHeight = imageInfo?.height ?: 0
                        this@PageImageView.animatable = animatable
                    }
                }).build()
    }

    fun getScale(): Float = scaleX

    fun zoomTo(scale: Float, x: Int, y: Int) {
        pivotX = x.toFloat()
        pivotY = y.toFloat()
        scaleX = scale
        scaleY = scale
    }

    fun playAnimation() {
        animatable?.start()
    }

    fun stopAnimation() {
        animatable?.stop()
    }
}
