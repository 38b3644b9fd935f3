package com.tencent.dorlevel.medialoader.entity

class VideoFile : BaseFile() {
    /** Milliseconds. */
    var duration: Long = 0
}
