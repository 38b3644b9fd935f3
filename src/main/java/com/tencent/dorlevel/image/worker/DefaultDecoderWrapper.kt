/*
 * Wraps an encoded image as a non-animated source whose concretize step builds a region decoder
 * for it, creating a new DefaultDecoder on each call.
 */
package com.tencent.dorlevel.image.worker

import com.tencent.dorlevel.image.interfaces.IDecoder
import com.tencent.dorlevel.image.interfaces.IDecoderWrapper
import com.tencent.dorlevel.image.model.EncodedImage

class DefaultDecoderWrapper(encodedImage: EncodedImage) : IDecoderWrapper(encodedImage) {

    override fun isAnimation(): Boolean = false

    override fun concretize(): IDecoder = DefaultDecoder(encodedImage)
}
