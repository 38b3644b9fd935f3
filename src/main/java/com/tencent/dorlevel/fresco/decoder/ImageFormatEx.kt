/*
 * Defines two custom Fresco image formats, each with its file extension.
 */
package com.tencent.dorlevel.fresco.decoder

import com.facebook.imageformat.ImageFormat

/**
 * 扩展的imageformat
 */
object ImageFormatEx {
    val SHARPP = ImageFormat("sharpp", "shp")
    val HEIF = ImageFormat("HEIF", "heic")
}
