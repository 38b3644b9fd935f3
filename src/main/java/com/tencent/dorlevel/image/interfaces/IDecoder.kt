/*
 * Base for decoders tied to one EncodedImage, which decode a region into a Bitmap using the given
 * options and report the image's dimensions.
 */
package com.tencent.dorlevel.image.interfaces

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.tencent.dorlevel.image.model.EncodedImage

abstract class IDecoder(val encodedImage: EncodedImage) {
    abstract fun decode(rect: Rect, options: BitmapFactory.Options): Bitmap?

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int
}
