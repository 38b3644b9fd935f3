/*
 * A no-op OnAudioStateChangedListener, so subclasses override only the audio events they need and
 * ignore the rest.
 */
package com.tencent.dorlevel.av.common

open class SimpleAudioStateChangedListener : OnAudioStateChangedListener {
    override fun onCompletion() {

    }

    override fun onDestroy() {

    }

    override fun onError() {

    }

    override fun onPause() {

    }

    override fun onPlay() {

    }

    override fun onPlaying(duration: Int, currentPosition: Int) {

    }

    override fun onStop() {

    }
}
