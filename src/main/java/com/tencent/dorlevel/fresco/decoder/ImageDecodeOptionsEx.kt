/*
 * Extends Fresco's ImageDecodeOptions with optional resize options, from which calcSampleSize
 * derives a subsampling factor through ImageUtil, and redefines equality and hashing over the base
 * decode flags.
 */
package com.tencent.dorlevel.fresco.decoder

import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.ResizeOptions
import com.tencent.dorlevel.utils.ImageUtil

/**
 * 扩展解码配置
 */
class ImageDecodeOptionsEx
constructor(b: ImageDecodeOptionsBuilder) : ImageDecodeOptions(b) {

    // Set after construction and left out of equals and hashCode, so options differing only here
    // compare equal.
    var resizeOptions: ResizeOptions? = null
    /**
     * 获取压缩比
     */
    fun calcSampleSize(srcWidth: Int, srcHeight: Int): Int {
        // Passes target width, target height, then source width and height, in that order, to
        // ImageUtil; its sample field becomes the result.
        val size = 1
        var tmpSize = size
        // The result stays 1 (no subsampling) when resizeOptions is null. Both dimensions are
        // read before ImageUtil is called.
        resizeOptions?.let { resize ->
            resize.height.let { destHeight ->
                resizeOptions?.let { dest ->
                    dest.width.let { destWidth ->
                        tmpSize = ImageUtil.calculateSampleSize(destWidth, destHeight, srcWidth, srcHeight).sample
                    }
                }
            }
        }
        return tmpSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so a plain ImageDecodeOptions never equals this
        // subclass even with identical fields; the check below only smart-casts.
        if (other?.javaClass != javaClass) return false
        if (other !is ImageDecodeOptions) return false

        return minDecodeIntervalMs == other.minDecodeIntervalMs &&
                decodePreviewFrame == other.decodePreviewFrame &&
                useLastFrameForPreview == other.useLastFrameForPreview &&
                decodeAllFrames == other.decodeAllFrames &&
                forceStaticImage == other.forceStaticImage &&
                bitmapConfig == other.bitmapConfig &&
                customImageDecoder == other.customImageDecoder
    }

    override fun hashCode(): Int {
        // Folds the same fields equals compares, so equal objects hash alike; bitmapConfig
        // contributes its enum ordinal.
        var result = minDecodeIntervalMs
        result = 31 * result + (if (decodePreviewFrame) 1 else 0)
        result = 31 * result + (if (useLastFrameForPreview) 1 else 0)
        result = 31 * result + (if (decodeAllFrames) 1 else 0)
        result = 31 * result + (if (forceStaticImage) 1 else 0)
        result = 31 * result + bitmapConfig.ordinal
        result = 31 * result + (customImageDecoder?.hashCode() ?: 0)
        return result
    }
}
