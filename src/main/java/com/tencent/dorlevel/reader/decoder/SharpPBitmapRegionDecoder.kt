/*
 * Decodes rectangular regions of a SharpP image through SharpPDecoder. The constructor parses the
 * header and, unless the type is 3 or 4, decodes the whole buffer once; available becomes true
 * only when each step returns 0. decodeRegion and recycle do nothing while available is false.
 */
package com.tencent.dorlevel.reader.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.tencent.dorlevel.utils.Logger2
import com.tencent.sharpP.SharpPDecoder
import java.nio.IntBuffer

class SharpPBitmapRegionDecoder(buffer: ByteArray) : IBitmapRegionDecoder {

    companion object {
        private const val TAG = "SharpPBitmapRegionDecoder"
    }

    private val decoder = SharpPDecoder()
    /**
     * False means the decoder was never opened or was closed right after a failed decode, so later
     * calls never touch it.
     */
    private val available: Boolean

    init {
        var success = false
        if (decoder.parseHeader(buffer) == 0) {
            // SharpP types 3 and 4 are not supported for region decoding
            if (decoder.sharpPType != 3 && decoder
                    .sharpPType != 4) {
                decoder.startDecode(buffer)
                if (decoder.decodeSharpPInternel(buffer) == 0) {
                    success = true
                } else {
                    decoder.closeDecode()
                }
            }
        }
        available = success
    }

    override fun decodeRegion(rect: Rect, options: BitmapFactory.Options): Bitmap? {
        if (!available) {
            return null
        }
        val x = rect.left
        val y = rect.top
        val w = rect.width()
        val h = rect.height()
        // One int per pixel: a Rect from (10,20) to (110,70) gives 100 by 50, so 5000 ints.
        val rgb = IntArray(w * h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The wrapper shares rgb, so the pixels the crop writes into rgb are what
        // copyPixelsFromBuffer reads.
        val buffer = IntBuffer.wrap(rgb)
        val imageProcessResult = decoder.getCropRGBData(x, y, w, h, rgb)
        return if (imageProcessResult == 0) {
            bitmap.copyPixelsFromBuffer(buffer)
            bitmap
        } else {
            Logger2.e(TAG, "SharpP image decoder returned failed. region: $rect")
            null
        }
    }

    override fun recycle() {
        if (available) {
            decoder.closeDecode()
        }
    }
}
