/*
 * Produces an IDecoder for an EncodedImage on demand through concretize, which may throw
 * IOException, and tells whether the image is animated.
 */
package com.tencent.dorlevel.image.interfaces

import com.tencent.dorlevel.image.model.EncodedImage
import java.io.IOException

abstract class IDecoderWrapper(val encodedImage: EncodedImage)  {
    @Throws(IOException::class)
    abstract fun concretize(): IDecoder

    abstract fun isAnimation(): Boolean
}
