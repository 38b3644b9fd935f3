/*
 * Defines the shared format instances; each name equals a string that the header signature matcher
 * can return.
 */
package com.tencent.dorlevel.image.format

/**
 * 图片格式
 */
open class ImageFormat(val name: String, vararg exts: String) {
    companion object {
        val UNKNOWN = ImageFormat("unknown")
        val JPEG = ImageFormat("jpg", "jpg", "jpeg")
        val PNG = ImageFormat("png", "png")
        val GIF = ImageFormat("gif", "gif")
        val WEBP = ImageFormat("webp", "webp")
    }
}
