package com.tencent.dorlevel.recording.record.audio.audio

/**
 * Result of AudioDecoder.decodeMp3.
 */
interface DecodeOperateInterface {
    fun decodeSuccess()
    fun decodeFail()
}
