package com.tencent.dorlevel.recording.record.audio.audioplayer

// True when every byte equals Byte.MIN_VALUE (also true for an empty array).
fun ByteArray.isMin(): Boolean = all {
        it == Byte.MIN_VALUE
    }
