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

    var resizeOptions: ResizeOptions? = null
    /**
     * 获取压缩比
     */
    fun calcSampleSize(srcWidth: Int, srcHeight: Int): Int {
        val size = 1
        var tmpSize = size
        // The result stays 1 (no subsampling) when resizeOptions is null or either dimension is
        // null. Both dimensions must be present before ImageUtil is called.
        resizeOptions?.let { resize ->
            resize.O00000Oo?.let { destHeight ->
                resizeOptions?.let { dest ->
                    dest.O000000o?.let { destWidth ->
                        tmpSize = ImageUtil.calculateSampleSize(destWidth, destHeight, srcWidth, srcHeight)
                    }
                }
            }
        }
        return tmpSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a plain ImageDecodeOptions never equals this
        // subclass. This keeps equals symmetric.
        if (other?.javaClass != javaClass) return false
        if (other !is ImageDecodeOptions) return false

        // resizeOptions is not compared here or hashed below, so two instances that differ only in
        // resizeOptions are equal.
        return O00000Oo == other.O00000Oo &&
                O00000o0 == other.O00000o0 &&
                O00000o == other.O00000o &&
                O00000oO == other.O00000oO &&
                O00000oo == other.O00000oo &&
                O0000O0o == other.O0000O0o
    }

    override fun hashCode(): Int {
        var result = O000000o
        result = 31 * result + (if (O00000Oo) 1 else 0)
        result = 31 * result + (if (O00000o0) 1 else 0)
        result = 31 * result + (if (O00000o) 1 else 0)
        result = 31 * result + (if (O00000oO) 1 else 0)
        result = 31 * result + O00000oo.ordinal
        result = 31 * result + (O0000O0o?.hashCode() ?: 0)
        return result
    }
}
