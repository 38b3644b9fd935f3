package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.common.IAVPlayer

/**
 * Callbacks shared by audio and video players. Every one has an empty default.
 */
interface AVStateChangedListener : IAVBaseCallback {

    fun onAvailable(player: IAVPlayer?) {}

    fun onPreparing() {}

    fun onPrepared() {}

    fun onReceiveFirstIFrame() {}

    fun onStart() {}

    fun onReplay() {}

    fun onPlaying(duration: Int, currentPosition: Int) {}

    fun onPause(position: Int, fromUser: Boolean) {}

    fun onResume(position: Int, fromUser: Boolean) {}

    fun onSeekToPosition(oldPosition: Int, newPosition: Int, playing: Boolean, fromUser: Boolean) {}

    fun onSeekEnd() {}

    fun onBufferingStart(playing: Boolean) {}

    fun onBufferingEnd(playing: Boolean) {}

    fun onBufferUpdate(percent: Int) {}

    fun onCompletion() {}

    fun onStop() {}

    fun onError(what: Int, extra: Int, subCode: Int): Boolean = false

    fun onRecycle() {}

    fun onDestroy() {}
}
