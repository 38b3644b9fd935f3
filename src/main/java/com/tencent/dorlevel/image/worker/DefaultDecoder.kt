/*
 * Decodes rectangular regions of an encoded image with a platform BitmapRegionDecoder that is
 * created once, at construction. Region decoding is serialized on this instance, and a failure in
 * decoding or in reading the size gives null or 0 instead of an exception.
 */
package com.tencent.dorlevel.image.worker

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.Build
import com.tencent.dorlevel.image.interfaces.IDecoder
import com.tencent.dorlevel.image.model.EncodedImage
import java.io.ByteArrayInputStream

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class DefaultDecoder(encodedImage: EncodedImage) : IDecoder(encodedImage) {
    // Decode from the in-memory bytes when present, otherwise from the file path
    private val regionDecoder: BitmapRegionDecoder = if (encodedImage.data != null) {
        // Only the first length bytes of data are read, so the array may be longer than the image.
        // Failures while creating the decoder are not caught here and leave the constructor.
        BitmapRegionDecoder.newInstance(ByteArrayInputStream(encodedImage.data, 0, encodedImage.length),
                false)
    } else {
        BitmapRegionDecoder.newInstance(encodedImage.path, false)
    }

    override fun decode(rect: Rect, options: BitmapFactory.Options): Bitmap? =
            try {
                // Locks on this object so that concurrent callers decode one region at a time
                // through the shared region decoder.
                synchronized(this@DefaultDecoder) {
                    regionDecoder.decodeRegion(rect, options)
                }
            } catch (e: Throwable) {
                null
            }

    /**
     * Returning 0 on failure lets callers treat an unreadable image as having no size instead of
     * handling an exception.
     */
    override fun getWidth(): Int = try {
        regionDecoder.width
    } catch (e: Throwable) {
        0
    }

    override fun getHeight(): Int = try {
        regionDecoder.height
    } catch (e: Throwable) {
        0
    }
}
