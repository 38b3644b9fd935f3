/*
 * Decodes image bytes in one of two ways. Bytes detected as SharpP go through SharpPDecoder, and
 * all other bytes go through BitmapFactory. The matching region decoder is chosen by the same
 * test. decodeByteArray returns null when a SharpP header fails to parse or frame decoding fails.
 */
package com.tencent.dorlevel.reader.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.dorlevel.utils.view.isSharpP
import com.tencent.sharpP.SharpPDecoder
import java.io.ByteArrayInputStream

object CompatBitmapFactory {

    fun decodeByteArray(buffer: ByteArray, opts: BitmapFactory.Options): Bitmap? {
        var bitmap: Bitmap? = null
        if (buffer.isSharpP()) {
            val decoder = SharpPDecoder()
            if (decoder.parseHeader(buffer) == 0) {
                val picType = decoder.sharpPType
                // An inSampleSize of 0 or below counts as 1, and integer division scales both
                // sides. For example, a 1000x800 image with inSampleSize 2 gives a 500x400 bitmap.
                val value = if (opts.inSampleSize > 0) opts.inSampleSize else 1
                val bitmapWidth = decoder.width / value
                val bitmapHeight = decoder.height / value
                // Types 3 and 4 are decoded through the frame decoder into a new ARGB_8888 bitmap
                if (3 == picType || 4 == picType) {
                    decoder.startDecode(buffer)
                    bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    val delayTimes = IntArray(1)
                    val pixels = IntArray(bitmapWidth * bitmapHeight)
                    // With no frames, or a non-zero result from decoding frame 0, the bitmap is
                    // dropped. closeDecode still runs afterwards.
                    if (0 >= decoder.frameCount || 0 != decoder.decodeOneFrame(buffer, 0, pixels, bitmap, delayTimes)) {
                        bitmap = null
                    }
                    decoder.closeDecode()
                } else {
                    bitmap = decoder.decodeSharpP(buffer, 7, bitmapWidth)
                }
            }
        } else {
            // Only this path passes the caller's options in full. The SharpP path reads only
            // inSampleSize from them.
            bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(buffer, 0, buffer.size), null, opts)
        }
        return bitmap
    }

    fun newRegionDecoder(buffer: ByteArray): IBitmapRegionDecoder {
        return if (buffer.isSharpP()) {
            SharpPBitmapRegionDecoder(buffer)
        } else {
            CommonBitmapRegionDecoder(buffer)
        }
    }
}
