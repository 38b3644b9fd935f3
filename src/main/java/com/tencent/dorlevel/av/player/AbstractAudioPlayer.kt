package com.tencent.dorlevel.av.player

import com.tencent.dorlevel.av.listener.AudioStateChangedListener

/**
 * Audio players keep two listener lists: recyclable ones (cleared by recycle) and lasting ones.
 */
abstract class AbstractAudioPlayer : AbstractAVPlayer() {

    abstract fun addOnAudioStateChangeListener(listener: AudioStateChangedListener, canRecycle: Boolean = true)

    abstract fun removeOnAudioStateChangeListener(listener: AudioStateChangedListener, canRecycle: Boolean = true)

    abstract fun getOnAudioStateChangeListener(canRecycle: Boolean): List<AudioStateChangedListener>

    /**
     * The post the audio belongs to and its source, as the view or float ball playing it gave them.
     */
    var postId: String? = null
        private set
    var playSource: String? = null
        private set

    fun setExtraInfo(postId: String, source: String) {
        this.postId = postId
        playSource = source
    }

    fun setPlayInfo(postId: String, source: String) = setExtraInfo(postId, source)
}
