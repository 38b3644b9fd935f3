package com.tencent.dorlevel.av.listener

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The UI, user-action and free-data listeners of one video view. A listener is filed under every
 * kind it implements; the controller reports through the dispatch methods below.
 */
class VideoListenerManager {

    private val uiListeners = CopyOnWriteArrayList<VideoUiChangedListener>()
    private val userActionListeners = CopyOnWriteArrayList<VideoUserActionListener>()
    private val wangkaListeners = CopyOnWriteArrayList<VideoWangkaListener>()

    /**
     * single: the listener replaces the ones of its kind added before.
     */
    fun addListener(listener: Any, single: Boolean) {
        if (listener is VideoUiChangedListener) add(uiListeners, listener, single)
        if (listener is VideoUserActionListener) add(userActionListeners, listener, single)
        if (listener is VideoWangkaListener) add(wangkaListeners, listener, single)
    }

    private fun <T> add(list: MutableList<T>, listener: T, single: Boolean) {
        if (single) {
            list.clear()
        }
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    fun removeListener(listener: Any) {
        uiListeners.remove(listener)
        userActionListeners.remove(listener)
        wangkaListeners.remove(listener)
    }

    fun removeAll() {
        uiListeners.clear()
        userActionListeners.clear()
        wangkaListeners.clear()
    }

    fun release() {
        removeAll()
    }

    fun onTopBarVisibilityChanged(visible: Boolean) {
        uiListeners.forEach { it.onTopBarVisibilityChanged(visible) }
    }

    /**
     * The UI listeners hear of every change; the user-action listeners only of the user's own.
     */
    fun onFullscreenChanged(fullscreen: Boolean, fromUser: Boolean) {
        uiListeners.forEach { it.onFullscreenStateChanged(fullscreen) }
        if (fromUser) {
            userActionListeners.forEach { it.onFullscreen(fullscreen) }
        }
    }

    fun onBack(closeActivity: Boolean) {
        userActionListeners.forEach { it.onBackClick(closeActivity) }
    }

    fun onSeekFinished(isPlaying: Boolean) {
        userActionListeners.forEach { it.onStopTrackingTouch(isPlaying) }
    }

    fun onPlayClick() {
        userActionListeners.forEach { it.onPlayClick() }
    }

    fun onPauseClick() {
        userActionListeners.forEach { it.onPauseClick() }
    }

    fun onShowWangkaFreeButton() {
        wangkaListeners.forEach { it.onShowWangkaFreeButton() }
    }

    fun onWangkaFreeButtonClick() {
        wangkaListeners.forEach { it.onWangkaFreeButtonClick() }
    }

    fun onWangkaFreeToastShow() {
        wangkaListeners.forEach { it.onWangkaFreeToastShow() }
    }

    /**
     * The user showed (true) or hid the tool bars with a tap.
     */
    fun onControllerVisibilityChanged(visible: Boolean) {
        userActionListeners.forEach { it.onBlankClick(visible) }
    }

    /**
     * A volume swipe ended; isPlaying: the video played when it began.
     */
    fun onVolumeAdjusted(isPlaying: Boolean) {
        userActionListeners.forEach { it.onVolumeScroll(isPlaying) }
    }

    fun onBrightnessAdjusted(isPlaying: Boolean) {
        userActionListeners.forEach { it.onBrightnessScroll(isPlaying) }
    }

    fun onProgressAdjusted(isPlaying: Boolean) {
        userActionListeners.forEach { it.onProgressScroll(isPlaying) }
    }

    /**
     * The play button started (or restarted) playback.
     */
    fun onStateChanged() {
        userActionListeners.forEach { it.onPlayClick() }
    }

    /**
     * The play button was pressed on the finished video.
     */
    fun onPlayEnd() {
        userActionListeners.forEach { it.onPlayClick() }
    }

    /**
     * The replay button restarted the finished video.
     */
    fun onReplay() {
        userActionListeners.forEach { it.onPlayClick() }
    }

    fun onDoubleTapPause() {
        userActionListeners.forEach { it.onPauseDoubleTap() }
    }

    fun onDoubleTapResume() {
        userActionListeners.forEach { it.onPlayDoubleTap() }
    }
}
