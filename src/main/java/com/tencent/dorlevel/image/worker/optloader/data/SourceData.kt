/*
 * Holds the mutable loading state of one image: its decoder, size, animation flag, thumbnail and
 * tile maps. prepare() turns the wrapper into a decoder at most once and refreshes the animation
 * flag, after which isReady() reports true.
 */
package com.tencent.dorlevel.image.worker.optloader.data

import android.graphics.Point
import com.tencent.dorlevel.image.interfaces.IDecoder
import com.tencent.dorlevel.image.interfaces.IDecoderWrapper
import com.tencent.dorlevel.image.worker.optloader.task.LoadImageInfoTask
import java.io.IOException

class SourceData(val decoderWrapper: IDecoderWrapper) {
    var decoder: IDecoder? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var isAnimation: Boolean = false
    var thumbnailData: TileData? = null
    var thumbnailScale: Int = 1
    var halfScaleTileMap: MutableMap<Point, TileData>? = null
    var currentScaleTileMap: MutableMap<Point, TileData>? = null
    var currentScale: Int = 1
    var task: LoadImageInfoTask? = null

    fun isReady(): Boolean {
        return decoder != null
    }

    @Throws(IOException::class)
    fun prepare() {
        if (decoder == null) {
            // If concretize throws, decoder stays null, so isReady() stays false and a later
            // prepare() tries again.
            decoder = decoderWrapper.concretize()
        }
        // This is read again on every call, even when the decoder already exists.
        isAnimation = decoderWrapper.isAnimation()
    }
}
