package com.tencent.dorlevel.av.listener

/**
 * 音频播放的监听接口
 */
interface AudioStateChangedListener : AVStateChangedListener {

    /**
     * error default implements is true
     */
    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        // Audio listeners answer true for every error unless they override this.
        return true
    }

    /**
     * fft data capture
     */
    fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {}

    /**
     * paused; isComplete: the pause came with the end of the audio
     */
    fun onPaused(playSeq: Int, isComplete: Boolean) {}

    /**
     * stopped
     */
    fun onStopped() {}

    /**
     * completed
     */
    fun onCompleted() {}
}
