package com.tencent.dorlevel.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture the user drags and pinch-zooms under a crop window centred in the view (setCropSize);
 * the picture always covers the window, and captureBitmap returns the part inside it.
 */
class DragZoomImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnImageTouchedListener {
        fun onImageTouched()

        fun onImageDragged()

        fun onImageScaled()
    }

    private var touchListener: OnImageTouchedListener? = null
    private var source: Bitmap? = null
    private val drawMatrix = Matrix()
    private var cropWidth = 0
    private var cropHeight = 0
    private var lastX = 0f
    private var lastY = 0f
    private var dragged = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // one report per pinch, not per step
            touchListener?.onImageScaled()
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            drawMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setImageTouchListener(listener: OnImageTouchedListener) {
        touchListener = listener
    }

    /** Shows the picture at [path], decoded at the smallest power-of-two sample still covering maxWidth x maxHeight. */
    fun setImageSource(path: String, maxWidth: Int, maxHeight: Int) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        if (maxWidth > 0 && maxHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2
            }
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
        source = bitmap
        setImageBitmap(bitmap)
        fitWhenLaidOut()
    }

    /** The audio cropper's name for [setImageSource]. */
    fun loadImage(path: String, displayWidth: Int, maxHeight: Int) {
        setImageSource(path, displayWidth, maxHeight)
    }

    fun setCropSize(width: Int, height: Int) {
        cropWidth = width
        cropHeight = height
        fitWhenLaidOut()
    }

    /** The pixels inside the crop window at screen scale, or null without a picture or window. */
    fun captureBitmap(): Bitmap? {
        val bitmap = source ?: return null
        if (cropWidth <= 0 || cropHeight <= 0) {
            return null
        }
        val result = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
        val crop = cropRect()
        val matrix = Matrix(drawMatrix)
        matrix.postTranslate(-crop.left, -crop.top)
        Canvas(result).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (source == null) {
            return super.onTouchEvent(event)
        }
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                dragged = false
                touchListener?.onImageTouched()
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // a finger came or went: start the drag again from where the fingers are now
                lastX = -1f
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    if (lastX < 0) {
                        lastX = event.x
                        lastY = event.y
                    } else {
                        drawMatrix.postTranslate(event.x - lastX, event.y - lastY)
                        applyMatrix()
                        lastX = event.x
                        lastY = event.y
                        if (!dragged) {
                            dragged = true
                            touchListener?.onImageDragged()
                        }
                    }
                }
            }
        }
        return true
    }

    private fun fitWhenLaidOut() {
        if (width > 0 && height > 0) {
            fitImage()
        } else {
            post { fitImage() }
        }
    }

    /** The smallest scale covering the crop window, centred on it. */
    private fun fitImage() {
        val bitmap = source ?: return
        if (cropWidth <= 0 || cropHeight <= 0) {
            return
        }
        val scale = Math.max(cropWidth / bitmap.width.toFloat(), cropHeight / bitmap.height.toFloat())
        val crop = cropRect()
        drawMatrix.reset()
        drawMatrix.postScale(scale, scale)
        drawMatrix.postTranslate(crop.centerX() - bitmap.width * scale / 2f, crop.centerY() - bitmap.height * scale / 2f)
        applyMatrix()
    }

    /** Keeps the picture covering the crop window (no gap inside it), then shows it. */
    private fun applyMatrix() {
        val bitmap = source ?: return
        if (cropWidth > 0 && cropHeight > 0) {
            val crop = cropRect()
            val shown = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            drawMatrix.mapRect(shown)
            if (shown.width() < crop.width() || shown.height() < crop.height()) {
                val grow = Math.max(crop.width() / shown.width(), crop.height() / shown.height())
                drawMatrix.postScale(grow, grow, crop.centerX(), crop.centerY())
                shown.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                drawMatrix.mapRect(shown)
            }
            val dx = when {
                shown.left > crop.left -> crop.left - shown.left
                shown.right < crop.right -> crop.right - shown.right
                else -> 0f
            }
            val dy = when {
                shown.top > crop.top -> crop.top - shown.top
                shown.bottom < crop.bottom -> crop.bottom - shown.bottom
                else -> 0f
            }
            drawMatrix.postTranslate(dx, dy)
        }
        imageMatrix = drawMatrix
    }

    private fun cropRect(): RectF {
        val left = (width - cropWidth) / 2f
        val top = (height - cropHeight) / 2f
        return RectF(left, top, left + cropWidth, top + cropHeight)
    }
}
