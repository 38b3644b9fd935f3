/*
 * Wraps the platform BitmapRegionDecoder over a whole byte array, so regions of a standard image
 * are decoded through the IBitmapRegionDecoder interface.
 */
package com.tencent.dorlevel.reader.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect

class CommonBitmapRegionDecoder(buffer: ByteArray) : IBitmapRegionDecoder {
    private val decoder = BitmapRegionDecoder.newInstance(buffer, 0, buffer.size, false)
    override fun decodeRegion(rect: Rect, options: BitmapFactory.Options): Bitmap? {
        // Once the platform decoder is recycled, this returns null instead of decoding.
        return if (!decoder.isRecycled) {
            decoder.decodeRegion(rect, options)
        } else {
            null
        }
    }

    override fun recycle() {
    }
}
