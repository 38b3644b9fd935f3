package com.tencent.dorlevel.av.player

import com.tencent.dorlevel.av.listener.AudioStateChangedListener

/**
 * Audio players keep two listener lists: recyclable ones (cleared by recycle) and lasting ones.
 */
abstract class AbstractAudioPlayer : AbstractAVPlayer() {

    abstract fun addOnAudioStateChangeListener(listener: AudioStateChangedListener, canRecycle: Boolean = true)

    abstract fun removeOnAudioStateChangeListener(listener: AudioStateChangedListener, canRecycle: Boolean = true)

    abstract fun getOnAudioStateChangeListener(canRecycle: Boolean): List<AudioStateChangedListener>
}
