/*
 * Listener for player events; every method has an empty default body, so implementers override
 * only the events they need, most of which carry the data source involved.
 */
package com.tencent.dorlevel.recording.record.audio.audioplayer

interface PlayerCallback {

    fun onPreparing(dataSource: Any) {}

    fun onPlaying(dataSource: Any) {}

    fun onPause(dataSource: Any) {}

    fun onStop(dataSource: Any) {}

    fun onProgress(progress: Int, dataSource: Any) {}

    fun onError(msg: String, dataSource: Any) {}

    fun onCompleted(dataSource: Any) {}

    fun onGetMaxDuration(maxDuration: Int) {}

    fun onSeeking(dataSource: Any) {}

    fun onRelease(dataSource: Any) {}

    fun onBufferingUpdate(percent: Int) {}

    fun onFftDataCapture(fft: ByteArray) {}
}
