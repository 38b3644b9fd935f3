package com.tencent.dorlevel.image.impl

import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import com.tencent.dorlevel.image.bitmap.pool.TileImageLoader
import com.tencent.dorlevel.image.worker.ImageLoaderFactory

/**
 * A gallery page's picture, the image loader core's page view (written from the gallery screen's and
 * DefaultImageFactory's calls; neither version holds it): loaded through the loader that ImageLoaderFactory picks
 * (the tile loader: the picture's bytes over OkHttp, its size, a thumbnail, then tiles where the picture is
 * zoomed in), fitted to the page; it plays a GIF while its page is current and keeps the zoom the screen sets.
 */
class PageImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseImageView(context, attrs) {

    /** The address last loaded. */
    var url = ""
        private set
    private val shownRect = Rect()

    init {
        TileImageLoader.initialize(context.applicationContext as Application)
        loader = ImageLoaderFactory.getImageLoader(this)
    }

    fun load(url: String) {
        this.url = url
        setImageUri(Uri.parse(url))
    }

    fun zoomTo(scale: Float, x: Int, y: Int) {
        pivotX = x.toFloat()
        pivotY = y.toFloat()
        scaleX = scale
        scaleY = scale
        setScale(scale, x, y)
    }

    fun playAnimation() {
        loader.hasChanges()
    }

    fun stopAnimation() {
        loader.isReady()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val imageWidth = getImageWidth()
        val imageHeight = getImageHeight()
        if (width == 0 || height == 0 || imageWidth <= 0 || imageHeight <= 0) {
            return
        }
        drawable?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
            return
        }
        // the picture's pixels per view pixel, fitted whole into the page and centred
        val fit = Math.max(imageWidth / width.toFloat(), imageHeight / height.toFloat())
        shownRect.set(0, 0, imageWidth, imageHeight)
        // zoomed in (the view's own scale), the loader decodes finer tiles
        loader.loadRegions(drawData, fit / scaleF, shownRect)
        val count = canvas.save()
        canvas.translate((width - imageWidth / fit) / 2, (height - imageHeight / fit) / 2)
        canvas.scale(1 / fit, 1 / fit)
        drawData.forEach { region ->
            region.bitmap?.takeUnless { it.isRecycled }?.let { canvas.drawBitmap(it, region.sourceRect, region.targetRect, paint) }
        }
        canvas.restoreToCount(count)
    }
}
