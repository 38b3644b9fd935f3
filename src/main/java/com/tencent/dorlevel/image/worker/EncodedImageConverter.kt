package com.tencent.dorlevel.image.worker

import com.tencent.dorlevel.image.interfaces.IEncodedImageProcessor
import com.tencent.dorlevel.image.model.EncodedImage

/**
 * Hands a picture's bytes to the image processor before they are decoded (written from TileImageLoader's call;
 * neither version holds it); with no processor set the bytes are decoded as they came.
 */
object EncodedImageConverter {
    var processor: IEncodedImageProcessor? = null

    fun convert(encodedImage: EncodedImage): EncodedImage = processor?.process(encodedImage) ?: encodedImage
}
