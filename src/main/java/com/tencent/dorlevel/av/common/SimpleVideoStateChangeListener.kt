/*
 * A no-op base for IVideoPlayer.OnVideoStateChangedListener, so subclasses override only the video
 * events they need.
 */
package com.tencent.dorlevel.av.common

open class SimpleVideoStateChangeListener : IVideoPlayer.OnVideoStateChangedListener {
    override fun onAvailable() {

    }

    override fun onBuffering(percent: Int) {

    }

    override fun onCompletion() {

    }

    override fun onDestroy() {

    }

    /**
     * This is the only callback that returns a value, and the base returns false for every
     * what/extra pair.
     */
    override fun onError(what: Int, extra: Int): Boolean {
        return false
    }

    override fun onPause(position: Int) {

    }

    override fun onPlaying(duration: Int, currentPosition: Int) {

    }

    override fun onPrepared() {

    }

    override fun onResume(position: Int) {

    }

    override fun onStart() {

    }

    override fun onVideoSizeChanged(width: Int, height: Int) {

    }
}
