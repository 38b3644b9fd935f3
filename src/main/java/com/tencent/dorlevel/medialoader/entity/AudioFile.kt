package com.tencent.dorlevel.medialoader.entity

class AudioFile : BaseFile() {
    /** Milliseconds. */
    var duration: Long = 0
    var artist: String? = null
    /** Being played in a picker's list. */
    var isPlaying: Boolean = false
}
