/*
 * Reports GIF images as animated; each concretize call builds a new GifDecoder over the same
 * encoded image.
 */
package com.tencent.dorlevel.image.worker.gif

import com.tencent.dorlevel.image.interfaces.IDecoder
import com.tencent.dorlevel.image.interfaces.IDecoderWrapper
import com.tencent.dorlevel.image.model.EncodedImage

class GifDecoderWrapper(encodedImage: EncodedImage): IDecoderWrapper(encodedImage) {

	override fun isAnimation(): Boolean {
		return true
	}

	override fun concretize(): IDecoder {
		return GifDecoder(encodedImage)
	}
}
