/*
 * Contract for a step that maps one EncodedImage to another EncodedImage.
 */
package com.tencent.dorlevel.image.interfaces

import com.tencent.dorlevel.image.model.EncodedImage

interface IEncodedImageProcessor {
    fun process(encodedImage: EncodedImage): EncodedImage
}
