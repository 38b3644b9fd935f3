/*
 * Holds process-wide decoding switches and picks a decoder wrapper for an encoded image by its
 * format. All decode work shares one single-thread executor, so decode tasks run one at a time in
 * submission order. The flags are plain mutable properties with no synchronization.
 */
package com.tencent.dorlevel.image.config

import com.tencent.dorlevel.image.worker.DefaultDecoderWrapper
import com.tencent.dorlevel.image.worker.gif.GifDecoderWrapper
import com.tencent.dorlevel.image.format.ImageFormat
import com.tencent.dorlevel.image.interfaces.IDecoderWrapper
import com.tencent.dorlevel.image.model.EncodedImage
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object DecodeConfig {

    /**
     * Decode task executor
     */
    private val DECODE_EXECUTOR = Executors.newSingleThreadExecutor()

    var enableNormalDecoder: Boolean = true

    fun getDecodeExecutor(): Executor = DECODE_EXECUTOR

    var enableOptLoader = true

    var enablePreload = true

    var enabledBitmapReused = true

    /**
     * Any format other than JPEG, PNG, WEBP or GIF returns null, so callers must handle images
     * that have no decoder.
     */
    fun getDecoder(encodedImage: EncodedImage): IDecoderWrapper? = when (encodedImage.format) {
        ImageFormat.JPEG,
        ImageFormat.PNG,
        ImageFormat.WEBP -> DefaultDecoderWrapper(encodedImage)
        ImageFormat.GIF -> GifDecoderWrapper(encodedImage)
        else -> null
    }

}
