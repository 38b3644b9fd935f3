package com.tencent.dorlevel.av.audio

/**
 * A player view that carries extra key/value info (e.g. for reports) along with its source.
 */
interface HaveExtraInfo {
    fun setExtraInfo(key: String, value: String)
}
