package com.tencent.dorlevel.medialoader.entity

class ImageFile : BaseFile() {
    /** Degrees the image is rotated by. */
    var orientation: Int = 0
}
