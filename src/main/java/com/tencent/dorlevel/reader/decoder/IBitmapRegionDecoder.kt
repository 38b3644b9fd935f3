package com.tencent.dorlevel.reader.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect

/**
 * Decodes rectangular regions of one encoded picture (plain formats via CommonBitmapRegionDecoder,
 * SharpP via SharpPBitmapRegionDecoder); written from those implementations.
 */
interface IBitmapRegionDecoder {
    /** The pixels of rect decoded with options, or null when nothing could be decoded. */
    fun decodeRegion(rect: Rect, options: BitmapFactory.Options): Bitmap?

    /** Frees the decoder's native resources. */
    fun recycle()
}
