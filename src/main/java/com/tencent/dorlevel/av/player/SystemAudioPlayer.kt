/*
 * Wraps an Android MediaPlayer and an audio Visualizer as an audio player and forwards each change
 * it handles to two listener lists. The MediaPlayer is made once in init. start(seek) resets it,
 * loads the source and prepares it asynchronously, and the prepared callback starts playback,
 * applies any pending seek and starts a Handler loop that reports position every 300 ms while
 * isPlaying() is true. isPlayOnReady is the playing flag and state tracks preparation, buffering
 * and completion; the public calls and the MediaPlayer callbacks both rewrite them. recycle()
 * drops recyclable listeners, while the other list lasts until destroy().
 */
package com.tencent.dorlevel.av.player

import android.content.Context
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.utils.LogUtil
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Building an instance creates its MediaPlayer through init, and nothing else creates one, so
 * after destroy() this instance can no longer play.
 */
class SystemAudioPlayer(val context: Context) : AbstractAudioPlayer() {

    companion object {
        private const val TAG = "SystemAudioPlayer"
        private const val MSG_SYNC_PROGRESS = 1
        /**
         * Milliseconds between two progress reports sent by the Handler loop.
         */
        private const val DELAY = 300L
        /**
         * Capture size in bytes for the Visualizer, which accepts only powers of two within its
         * capture size range.
         */
        private const val CAP_SIZE = 128
    }

    /**
     * Set to true as soon as start(seek) asks for preparation, so isPlaying() already returns true
     * while preparing. Pause, reset, error, completion and destroy clear it.
     */
    private var isPlayOnReady = false

    private var mediaPlayer: MediaPlayer? = null
    private var visualizer: Visualizer? = null
    private var source: String? = null
    /**
     * Seek asked for before preparation. The prepared callback applies it and sets it back to 0,
     * and reset() also sets it to 0.
     */
    private var startSeekPosition: Int = 0
    private var state: AVPlayState = AVPlayState.STATE_INIT

    /**
     * Handler() with no looper binds to the looper of the thread that first uses it, so the first
     * notifyProgress must run on a looper thread.
     */
    private val handler: SafeHandler by lazy { SafeHandler(this) }

    /**
     * CopyOnWriteArrayList lets a listener remove itself during a forEach notification without a
     * ConcurrentModificationException.
     */
    private val stateChangedListeners: CopyOnWriteArrayList<AudioStateChangedListener> = CopyOnWriteArrayList()
    private val stateChangedListenersNoRecycle: CopyOnWriteArrayList<AudioStateChangedListener> = CopyOnWriteArrayList()

    override fun getPlayerId(): Int {
        return 0
    }

    /**
     * onAvailable fires for any non-empty source, even the current one, once the player holds it (its
     * listeners read the source). The player is reset only when the source actually differs.
     */
    override fun setSource(source: String) {
        if (source != this.source) {
            LogUtil.d(TAG, "${hashCode()} setSource $source")
            // reset() changes state without telling listeners; unlike stop(), no onStop is sent
            // for the old source.
            reset()
            this.source = source
        }
        if (!TextUtils.isEmpty(source)) {
            stateChangedListeners.forEach { it.onAvailable(this) }
            stateChangedListenersNoRecycle.forEach { it.onAvailable(this) }
        }
    }

    override fun getSource(): String? {
        return source
    }

    override fun getCurrentPosition(): Int {
        // Returns 0 once destroy() has set the player to null.
        return mediaPlayer?.currentPosition ?: 0
    }

    override fun isAvailable(): Boolean {
        return !TextUtils.isEmpty(source)
    }

    override fun isPrepared(): Boolean {
        // Every state other than INIT and PREPARING counts, so READY, BUFFER and FINISH all count
        // as prepared.
        return state != AVPlayState.STATE_INIT && state != AVPlayState.STATE_PREPARING
    }

    override fun isPlaying(): Boolean {

        // Reports the intended play state kept by this class, not MediaPlayer.isPlaying().
        return isPlayOnReady
    }

    override fun isBuffering(): Boolean {
        return state == AVPlayState.STATE_BUFFER

    }

    override fun isPreparing(): Boolean {
        return state == AVPlayState.STATE_PREPARING

    }

    override fun isFinished(): Boolean {
        return state == AVPlayState.STATE_FINISH
    }

    override fun play() {
        if (isAvailable()) {
            if (state == AVPlayState.STATE_INIT) {
                super.play()
                start(0)

            } else {
                // a prepared, paused player resumes (the audio views call play() for that)
                start()
            }
        }
    }

    /**
     * Acts only in INIT. A call while preparing, prepared or playing does nothing, which is why
     * replay() calls stop() first.
     */
    override fun start(seek: Int) {
        if (isAvailable()) {
            if (state == AVPlayState.STATE_INIT) {
                super.play()
                startSeekPosition = seek
                // With a null player (after destroy) the whole request is skipped quietly.
                mediaPlayer?.let {
                    try {
                        // MediaPlayer accepts setDataSource only in its idle state, and reset()
                        // brings it back there from any state.
                        it.reset()
                        it.setDataSource(source)
                        // Returns at once; playback begins later in the OnPreparedListener.
                        it.prepareAsync()
                        flowId = generatePlayFlowId()
                        isPlayOnReady = true
                        LogUtil.d(TAG, "${hashCode()} is preparing")
                        state = AVPlayState.STATE_PREPARING
                        stateChangedListeners.forEach { it.onPreparing() }
                        stateChangedListenersNoRecycle.forEach { it.onPreparing() }
                        // The Visualizer is built only on the first start; later starts reuse it
                        // and only enable it again.
                        initVisualizer()
                        visualizer?.setEnabled(true)

                    } catch (e: Exception) {
                        LogUtil.e(TAG, "${hashCode()}  play $source failed.", e)
                    }
                }
            }
        }
    }

    override fun start() {
        // Resume only: it needs a paused flag and a prepared player, so from INIT it does nothing.
        if (!isPlayOnReady && isPrepared()) {
            super.start()
            try {
                mediaPlayer?.start()
                visualizer?.setEnabled(true)
                isPlayOnReady = true
                LogUtil.d(TAG, "${hashCode()} resume $source")
                stateChangedListeners.forEach { it.onResume(getCurrentPosition(), true) }
                stateChangedListenersNoRecycle.forEach { it.onResume(getCurrentPosition(), true) }
                // Restarts the progress loop, which stopped when pause cleared the playing flag.
                notifyProgress(0)
            } catch (e: Exception) {
                LogUtil.e(TAG, "${hashCode()} resume $source failed.", e)
            }
        }
    }

    override fun replay() {
        replay(0)
    }

    /**
     * Example: replay(5000) sends onStop (unless already in INIT), prepares from scratch, and the
     * prepared callback jumps to 5000.
     */
    override fun replay(seek: Int) {
        stop()
        start(seek)
    }

    override fun pause(fromUser: Boolean) {
        // A pause during preparation is ignored because isPrepared() is false, so the prepared
        // callback still starts playback.
        if (isPlayOnReady && isPrepared()) {
            try {
                mediaPlayer?.pause()
                // There is no need to cancel the progress message; the Handler stops rescheduling
                // once isPlaying() is false.
                visualizer?.setEnabled(false)
                isPlayOnReady = false
                LogUtil.d(TAG, "${hashCode()}  pause $source")
                stateChangedListeners.forEach { it.onPause(getCurrentPosition(), fromUser) }
                stateChangedListenersNoRecycle.forEach { it.onPause(getCurrentPosition(), fromUser) }
            } catch (e: Exception) {
                LogUtil.e(TAG, "${hashCode()} pause $source failed.", e)
            }
        }
    }

    /**
     * MediaPlayer.stop() throws IllegalStateException in states such as idle or preparing; that is
     * caught here, and reset() itself is valid in any state. The Visualizer and listeners are left
     * alone.
     */
    fun reset() {
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            LogUtil.d(TAG, "${hashCode()} stop skipped in state $state")
        }
        mediaPlayer?.reset()
        startSeekPosition = 0
        state = AVPlayState.STATE_INIT
        isPlayOnReady = false
    }

    override fun stop() {
        // A second stop() in INIT is a no-op, so listeners get onStop only once per run.
        if (state != AVPlayState.STATE_INIT) {
            try {
                reset()
                LogUtil.d(TAG, "${hashCode()} stop")
                stateChangedListeners.forEach { it.onStop() }
                stateChangedListenersNoRecycle.forEach { it.onStop() }

            } catch (e: Exception) {
                LogUtil.e(TAG, "${hashCode()} stop $source failed.", e)
            }
        }
    }

    override fun seekTo(position: Int, fromUser: Boolean) {
        if (isPrepared()) {
            try {
                // Read before seeking so listeners get both the old and the new position.
                val current = getCurrentPosition()
                mediaPlayer?.seekTo(position)
                // onBufferingStart goes out at once; the matching onBufferingEnd comes from the
                // seek-complete callback.
                stateChangedListeners.forEach { it.onBufferingStart(isPlayOnReady) }
                stateChangedListenersNoRecycle.forEach { it.onBufferingStart(isPlayOnReady) }
                LogUtil.d(TAG, "${hashCode()} seek newPosition $position and currentPosition is $current")
                stateChangedListeners.forEach {
                    it.onSeekToPosition(current, position, isPlaying(), fromUser)
                }
                stateChangedListenersNoRecycle.forEach {
                    it.onSeekToPosition(current, position, isPlaying(), fromUser)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "${hashCode()} seek $position failed.", e)
            }

        }
    }

    /**
     * Each release has its own try, so a Visualizer failure does not stop the MediaPlayer from
     * being released. Afterwards listeners get onDestroy and both lists are emptied.
     */
    fun destroy() {
        try {
            visualizer?.setEnabled(false)
            visualizer?.release()
        } catch (e: Exception) {
            LogUtil.e(TAG, "${hashCode()} release visualizer failed.", e)

        }

        try {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            LogUtil.d(TAG, "${hashCode()} destroy")
        } catch (e: Exception) {
            LogUtil.e(TAG, "${hashCode()} release player failed.", e)

        }

        visualizer = null
        mediaPlayer = null
        state = AVPlayState.STATE_INIT
        isPlayOnReady = false
        stateChangedListeners.forEach {
            it.onDestroy()
        }
        stateChangedListeners.clear()
        stateChangedListenersNoRecycle.forEach {
            it.onDestroy()
        }
        stateChangedListenersNoRecycle.clear()
    }

    override fun destroy(force: Boolean) {
        destroy()
    }

    /**
     * Both lists get onRecycle, but only the recyclable list is cleared, so non-recyclable
     * listeners keep getting events. Playback itself is not touched.
     */
    override fun recycle() {
        LogUtil.d(TAG, "${hashCode()} recycle")
        stateChangedListeners.forEach {
            it.onRecycle()
        }
        stateChangedListenersNoRecycle.forEach {
            it.onRecycle()
        }
        stateChangedListeners.clear()
    }

    /**
     * Adding is idempotent within one list. The same listener can still be in both lists if it is
     * added once with each flag.
     */
    override fun addOnAudioStateChangeListener(listener: AudioStateChangedListener, canRecycle: Boolean) {
        if (canRecycle) {
            if (!stateChangedListeners.contains(listener)) {
                stateChangedListeners.add(listener)
            }
        } else {
            if (!stateChangedListenersNoRecycle.contains(listener)) {
                stateChangedListenersNoRecycle.add(listener)
            }
        }
    }

    /**
     * canRecycle is not checked; the listener is removed from whichever lists hold it.
     */
    override fun removeOnAudioStateChangeListener(listener: AudioStateChangedListener, canRecycle: Boolean) {
        if (stateChangedListeners.contains(listener)) {
            stateChangedListeners.remove(listener)
        }
        if (stateChangedListenersNoRecycle.contains(listener)) {
            stateChangedListenersNoRecycle.remove(listener)
        }
    }

    /**
     * Returns the live list itself, so callers see later adds and removes.
     */
    override fun getOnAudioStateChangeListener(canRecycle: Boolean): List<AudioStateChangedListener> {
        return if (canRecycle) stateChangedListeners else stateChangedListenersNoRecycle
    }

    fun getTotalDuration(): Int {
        // 0 once the player has been destroyed.
        return mediaPlayer?.duration ?: 0
    }

    private fun initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.run {
                setOnSeekCompleteListener {
                    LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} seek complete")
                    // While network buffering is under way, the BUFFERING_END info sends
                    // onBufferingEnd instead, so it is not sent twice.
                    if (state != AVPlayState.STATE_PREPARING && state != AVPlayState.STATE_BUFFER) {
                        stateChangedListeners.forEach { it.onBufferingEnd(isPlayOnReady) }
                        stateChangedListenersNoRecycle.forEach { it.onBufferingEnd(isPlayOnReady) }
                    }
                }

                setOnCompletionListener {
                    LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} player onComplete and currentPosition is $currentPosition allDuration is $duration")
                    // Only a stop within one second of the end counts as a real completion
                    if (currentPosition != 0 && Math.abs(currentPosition - duration) < 1000) {
                        // For a duration of 180000, a position of 179400 leaves a gap of 600, so
                        // this branch runs. A position of 0 or 90000 goes to the else branch and
                        // leaves state unchanged.
                        state = AVPlayState.STATE_FINISH
                        isPlayOnReady = false
                        LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} play ${it} completed.")
                        stateChangedListeners.forEach { it.onCompletion() }
                        stateChangedListenersNoRecycle.forEach { it.onCompletion() }
                    } else {
                        LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} play ${it} completed unExpected")

                    }
                }

                setOnErrorListener { mp, what, extra ->
                    this@SystemAudioPlayer.reset()
                    visualizer?.setEnabled(false)
                    isPlayOnReady = false
                    LogUtil.w(TAG, "${this@SystemAudioPlayer.hashCode()}  play $source error. $what $extra")
                    stateChangedListeners.forEach { it.onError(what, extra, 0) }
                    stateChangedListenersNoRecycle.forEach { it.onError(what, extra, 0) }
                    true
                }

                setOnPreparedListener {
                    LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} is prepared")
                    // State becomes READY before onPrepared, so listeners already see isPrepared()
                    // as true.
                    state = AVPlayState.STATE_READY
                    stateChangedListeners.forEach {
                        it.onPrepared()
                    }
                    stateChangedListenersNoRecycle.forEach {
                        it.onPrepared()
                    }
                    it.start()
                    // Example: start(5000) stored 5000, so playback jumps there right after it
                    // starts and the field goes back to 0. start(0) skips the seek.
                    if (startSeekPosition > 0) {
                        seekTo(startSeekPosition)
                        startSeekPosition = 0
                    }
                    LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} is onStart")
                    stateChangedListeners.forEach { it.onStart() }
                    stateChangedListenersNoRecycle.forEach { it.onStart() }
                    notifyProgress(0)
                }

                setOnInfoListener { mp, what, extra ->
                    when (what) {
                        MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                            LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} is buffer start")
                            // Only the two buffering codes change state; every other info code is
                            // ignored but still reported as handled.
                            state = AVPlayState.STATE_BUFFER
                            stateChangedListeners.forEach { it.onBufferingStart(isPlayOnReady) }
                            stateChangedListenersNoRecycle.forEach { it.onBufferingStart(isPlayOnReady) }
                        }
                        MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                            LogUtil.d(TAG, "${this@SystemAudioPlayer.hashCode()} is buffer end")
                            state = AVPlayState.STATE_READY
                            stateChangedListeners.forEach { it.onBufferingEnd(isPlayOnReady) }
                            stateChangedListenersNoRecycle.forEach { it.onBufferingEnd(isPlayOnReady) }
                        }
                    }
                    true
                }

                setOnBufferingUpdateListener { mp, percent ->
                    stateChangedListeners.forEach { it.onBufferUpdate(percent) }
                    stateChangedListenersNoRecycle.forEach { it.onBufferUpdate(percent) }

                }
            }
        }
    }

    private fun initVisualizer() {
        if (visualizer == null) {
            // Attached to this MediaPlayer's audio session. Only FFT capture is turned on, at the
            // highest capture rate, so the waveform callback stays empty.
            mediaPlayer?.let {
                visualizer = Visualizer(it.audioSessionId)
                visualizer?.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray,
                        samplingRate: Int) {
                    }

                    override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
                        stateChangedListeners.forEach {
                            it.onFftDataCapture(fft, samplingRate)
                        }
                        stateChangedListenersNoRecycle.forEach {
                            it.onFftDataCapture(fft, samplingRate)
                        }
                    }
                }, Visualizer.getMaxCaptureRate(), false, true)
                // The Visualizer throws if the capture size is set while it is enabled, so this
                // must come before setEnabled(true).
                visualizer?.setCaptureSize(CAP_SIZE)
                visualizer?.setEnabled(true)
            }
        }
    }

    private fun notifyProgress(delay: Long) {
        // Removing the pending message first keeps at most one progress message queued, so calling
        // this twice does not double the report rate.
        handler.removeMessages(MSG_SYNC_PROGRESS)
        handler.sendEmptyMessageDelayed(MSG_SYNC_PROGRESS, delay)
    }

    private class SafeHandler(player: SystemAudioPlayer) : Handler() {
        /**
         * A weak reference lets queued messages outlive the player without keeping it alive; if it
         * has been collected, the message is dropped.
         */
        private val ref = WeakReference(player)

        override fun handleMessage(msg: Message) {
            if (ref.get() != null) {
                ref.get()?.run {
                    when (msg.what) {
                        MSG_SYNC_PROGRESS -> {
                            // Duration and position are read only from a prepared player, so no
                            // onPlaying is sent before preparation ends.
                            val duration = if (isPrepared()) mediaPlayer?.duration else null
                            val position = if (isPrepared()) mediaPlayer?.currentPosition else null
                            if (duration != null && position != null && isPlaying()) {
                                stateChangedListeners.forEach { it.onPlaying(duration, position) }
                                stateChangedListenersNoRecycle.forEach { it.onPlaying(duration, position) }
                            }

                            if (isPlaying()) {
                                // The loop reschedules itself every 300 ms and ends on its own
                                // once pause, completion, error or reset clears the playing flag.
                                notifyProgress(DELAY)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Placed after all property declarations, so the lists and fields the callbacks use are set up
     * before the MediaPlayer exists.
     */
    init {
        initPlayer()
    }
}
