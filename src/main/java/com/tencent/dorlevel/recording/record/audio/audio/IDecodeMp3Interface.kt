package com.tencent.dorlevel.recording.record.audio.audio

/**
 * 解析音频的接口
 */
interface IDecodeMp3Interface {
    /**
     * 解析成功
     */
    public fun decodeSuccess(decodeInfo: DecodeInfo)

    /**
     * 解析失败
     */
    public fun decodeFail()
}
