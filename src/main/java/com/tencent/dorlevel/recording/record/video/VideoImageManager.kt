package com.tencent.dorlevel.recording.record.video

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.media.ExifInterface

import com.tencent.dorlevel.utils.BitmapUtil
import com.tencent.dorlevel.utils.LogUtil

import java.io.IOException

object VideoImageManager {
    private const val TAG = "VideoImageManager"

    private const val ASSET_PREFIX = "asset://"

    /**
     * Shared across calls; anti-aliasing and dithering smooth the scaled draw.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
    }

    @JvmStatic
    fun prepareImage(srcImagePath: String, dstImagePath: String, dstWidth:Int, dstHeight:Int, backgroundColor:Int):Boolean {
        var res = false
        if (srcImagePath.isBlank() || dstImagePath.isBlank() || dstWidth <= 0 || dstHeight <= 0) {
            LogUtil.e(TAG, "prepareImage failed: src=$srcImagePath, dst=$dstImagePath, dstWidth=$dstWidth, dstHeight=$dstHeight")
            return false
        }

        // get size from image
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only outWidth, outHeight and outMimeType are filled and no
        // pixels are allocated; the real decode below reuses these same options.
        decodeImage(srcImagePath, opts)

        var width = opts.outWidth
        var height = opts.outHeight

        // Halves until each side is under twice the target; e.g. 4000x3000 into 1000x1000:
        // 4000/1000=4 gives scale 2 (2000x1500), then 2000/1000=2 gives scale 4 (1000x750), and
        // the height loop stops since 750/1000=0.
        var scale = 1
        while (width/dstWidth>=2) {
            scale *= 2
            width /= 2
            height /= 2
        }
        while (height/dstHeight>=2) {
            scale *=2
            height /= 2
            width /=2
        }

        opts.apply {
            inSampleSize = scale
            inJustDecodeBounds = false
            // JPEG decodes as RGB_565 with no alpha, and other types keep alpha in ARGB_4444; the
            // destination bitmap reuses this config.
            inPreferredConfig = if(outMimeType == "image/jpeg") Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_4444
        }

        val srcBitmap = decodeImage(srcImagePath, opts)
        if(srcBitmap != null) {
            try {
                // calculate image size
                val widthRatio = opts.outWidth.toFloat() / opts.outHeight
                val targetRatio = dstWidth.toFloat() / dstHeight
                val srcRect = Rect()
                val outWidth: Int
                val outHeight: Int
                // Wider than the target: keep the width and grow the height to the target ratio,
                // centring the image vertically; e.g. 1000x750 into 1000x1000 gives outHeight
                // 1000, offsetY 125 and a drawing rect of (0,125,1000,875).
                if(widthRatio > targetRatio) {
                    outWidth = opts.outWidth
                    outHeight = (opts.outWidth * dstHeight / dstWidth.toFloat()).toInt()
                    val offsetY = (outHeight - opts.outHeight)/2
                    srcRect.set(0, offsetY, opts.outWidth, (opts.outHeight + outHeight)/2)
                } else {
                    outWidth = (opts.outHeight * dstWidth/dstHeight.toFloat()).toInt()
                    outHeight = opts.outHeight
                    val offsetX = (outWidth - opts.outWidth)/2
                    srcRect.set(offsetX, 0, (opts.outWidth + outWidth)/2, opts.outHeight)
                }

                // create dst bitmap
                val dstBitmap = Bitmap.createBitmap(outWidth, outHeight, opts.inPreferredConfig).apply {
                    val canvas = Canvas(this)

                    // draw image
                    canvas.rotate(getImageDegree(srcImagePath), outWidth/2f, outHeight/2f)
                    canvas.drawColor(backgroundColor)
                    canvas.drawBitmap(srcBitmap, null, srcRect, paint)
                }
                // Freed as soon as it has been drawn, so its pixels are released before
                // compression.
                if(!srcBitmap.isRecycled) {
                    srcBitmap.recycle()
                }

                // save file
                res = BitmapUtil.save(dstBitmap, dstImagePath, BitmapUtil.getCompressFormat(opts.outMimeType))
            } catch (e:OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
                res = false
                LogUtil.e(TAG, "prepare image out of memory: ${e.message}")
            } catch (e:Exception) {
                res = false
                LogUtil.e(TAG, "prepare image error: ${e.message}")
            }
        }

        return res
    }

    private fun decodeImage(imagePath:String, opts:BitmapFactory.Options):Bitmap? {
        return if (imagePath.startsWith(ASSET_PREFIX)) {
            // asset path starts after the last '/' following the prefix
            val start = imagePath.removePrefix(ASSET_PREFIX).lastIndexOf("/") + 1 + ASSET_PREFIX.length
            if (start >= 0 && start < imagePath.length) {
                BitmapUtil.decodeAsset(imagePath.substring(start), opts)
            } else {
                LogUtil.e(TAG, "decode asset failed.")
                null
            }
        } else {
            BitmapUtil.decodeFile(imagePath, opts)
        }
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; a missing tag, any other orientation value
     * or an IOException gives 0.
     */
    private fun getImageDegree(path: String):Float {
        var degree = 0f
        val exif: ExifInterface

        try {
            exif = ExifInterface(path)
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90-> {
                   degree = 90f
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    degree = 180f
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    degree = 270f
                }
            }
        } catch (e:IOException) {
        }

        return degree
    }
}
