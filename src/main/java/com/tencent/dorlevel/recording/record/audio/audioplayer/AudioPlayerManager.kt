/*
 * Wraps one lazily created MediaPlayer that plays a single source, given as a file descriptor, Uri
 * or path string, and reports each step to a PlayerCallback. Callers configure it with the chained
 * setters and then call start(). start() resets the player, prepares it asynchronously and begins
 * playback from the prepared listener. The integer state is written both by the public calls and
 * by the MediaPlayer listeners, and it gates pause, resume, seekTo and stop as well as the
 * self-rescheduling progress runnable on the main-thread handler. A becoming-noisy receiver and an
 * audio-focus listener drive the same pause, resume and stop calls, and a Visualizer passes
 * waveform bytes to the callback.
 */
package com.tencent.dorlevel.recording.record.audio.audioplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import java.io.FileDescriptor

class AudioPlayerManager constructor(ctx: Context, needRegisterNoisyReceiver: Boolean = true) {
    /**
     * The application context is kept so that the instance holds no Activity; passing
     * needRegisterNoisyReceiver as false skips the headphone-unplug receiver.
     */
    private val context: Context = ctx.applicationContext

    /**
     * Holds a PlayerState code, and only this class writes it; the transport methods check it
     * first, so a call made in the wrong state does nothing.
     */
    var state: Int = 0
        private set

    private var callback: PlayerCallback? = null
    /**
     * May be a FileDescriptor, Uri or String; any other type gives the player no source in
     * startInner.
     */
    private var dataSource: Any? = null
    // duration remembered once prepared, used when the player reports 0
    private var duration: Int? = null

    /**
     * The player is lazy, so none is created until first use; release() checks isInitialized() so
     * it never creates a player just to free it.
     */
    private val playerDelegate = lazy { MediaPlayer() }
    private val handlerDelegate = lazy { Handler(Looper.getMainLooper()) }
    /**
     * Start position in ms, applied once after the next prepare and then reset to 0.
     */
    private var seekTo: Int = 0

    /**
     * -1 means no volume was set; the prepared listener applies any value >= 0 to the newly
     * prepared player.
     */
    private var audioVolume: Float = -1.0f
    val volume: Float
        get() = audioVolume
    private var progressUpdateInterval: Long = 1000
    private var visualizer: Visualizer?= null
    private var am: AudioManager? = null
    /**
     * Records that playback was running when focus was lost for a while, so that a later focus
     * gain resumes only in that case.
     */
    private var stateBeforeFocusChange: Int = 0
    /**
     * Guards both registration and unregistration, because unregistering a receiver twice throws.
     */
    private var isRegiste = false
    /**
     * Created once and reused, so that removeCallbacks finds the same instance that postDelayed
     * queued.
     */
    private var runnable: Runnable? = null

    private val player: MediaPlayer
        get() = playerDelegate.value

    private val handler: Handler
        get() = handlerDelegate.value

    private var becomingNoisyReceiver: BecomingNoisyReceiver? = null

    init {
        am = ContextUtil.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (needRegisterNoisyReceiver) {
            registerHeadsetPlugReceiver()
        }
    }

    fun setCallback(callback: PlayerCallback?): AudioPlayerManager {
        this.callback = callback
        return this
    }

    fun setDataSource(dataSource: Any): AudioPlayerManager {
        this.dataSource = dataSource
        return this
    }

    fun setProgressUpdateInterval(intervalMillis: Long): AudioPlayerManager {
        progressUpdateInterval = intervalMillis
        return this
    }

    fun setVolume(volume: Float): AudioPlayerManager {
        audioVolume = volume
        player.setVolume(volume, volume)
        return this
    }

    fun setStartPosition(startPosition: Int): AudioPlayerManager {
        seekTo = startPosition
        return this
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun getProgress(): Int {
        return player.currentPosition
    }

    fun getDuration(): Int {
        // Falls back to the duration cached at prepare time when the player reports 0; for
        // example, player 0 with cache 180000 gives 180000, and player 0 with no cache gives -1.
        var duration = player.duration
        if (duration == 0) {
            val cachedDuration = this.duration
            if (cachedDuration == null || cachedDuration == 0) {
                duration = -1
            } else {
                duration = cachedDuration
            }
        }
        return duration
    }

    fun seekTo(progress: Int) {
        if (state == PlayerState.playing() || state == PlayerState.paused() || state == PlayerState.prepared()) {
            // The state is preparing while the seek runs, which halts progress reports; the
            // seek-complete listener sets playing and restarts them.
            state = PlayerState.preparing()
            player.seekTo(progress)
            dataSource?.let { callback?.onSeeking(it) }
        }
    }

    // reports the position while playing and reschedules itself
    private fun startSendingProgress() {
        // Each run posts itself again after progressUpdateInterval ms; once state leaves playing,
        // the next run removes pending posts and the chain ends.
        if (state == PlayerState.playing()) {
            dataSource?.let { callback?.onProgress(player.currentPosition, it) }
            handler.postDelayed(runnable, progressUpdateInterval)
        } else {
            handler.removeCallbacks(runnable)
        }
    }

    fun start(isLooping: Boolean = false) {
        if (runnable == null) {
            runnable = Runnable { startSendingProgress() }
        }
        startInner(isLooping)
    }

    private fun startInner(isLooping: Boolean) {
        try {
            with(this.player) {
                // reset() returns the player to idle, so the same MediaPlayer can take a new
                // source on every start.
                reset()
                state = PlayerState.idle()
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                val data = dataSource
                when (data) {
                    is FileDescriptor -> setDataSource(data)
                    is Uri -> setDataSource(this@AudioPlayerManager.context, data)
                    is String -> setDataSource(data)
                }
                state = PlayerState.preparing()
                prepareAsync()
                dataSource?.let { callback?.onPreparing(it) }
                // When preparing finishes, this reports the duration, starts playback and the
                // visualizer, then applies the pending start position and volume and caches the
                // duration for getDuration().
                setOnPreparedListener { mp ->
                    state = PlayerState.prepared()
                    callback?.onGetMaxDuration(mp.duration)
                    mp?.isLooping = isLooping
                    mp.start()
                    // Exceptions from building the visualizer are only logged, so playback carries
                    // on without it.
                    ThreadManager2.doPost {
                        try {
                            initVisualizer()
                        } catch (e: Exception) {
                            LogUtil.warn(TAG, "initVisualizer error", e)
                        }
                    }
                    state = PlayerState.playing()
                    dataSource?.let { callback?.onPlaying(it) }
                    startSendingProgress()
                    // setStartPosition(30000), for example, seeks to 30 s here once and clears
                    // seekTo, so a later start() begins at 0.
                    if (seekTo > 0) {
                        state = PlayerState.preparing()
                        mp.seekTo(seekTo)
                        seekTo = 0
                    }
                    if (volume >= 0) {
                        mp.setVolume(volume, volume)
                    }
                    this@AudioPlayerManager.duration = player.duration
                }
                setOnErrorListener { mp, what, extra ->
                    state = PlayerState.error()
                    dataSource?.let { callback?.onError(what.toString(), it) }
                    // Returning false lets MediaPlayer also call the completion listener after an
                    // error.
                    false
                }
                setOnCompletionListener { mp->
                    state = PlayerState.completed()
                    // A last onProgress with the full duration comes before onCompleted, so
                    // listeners see progress reach the end.
                    dataSource?.let { callback?.onProgress(mp.duration, it); callback?.onCompleted(it) }
                }
                setOnSeekCompleteListener {
                    state = PlayerState.playing()
                    dataSource?.let { callback?.onPlaying(it) }
                    startSendingProgress()
                }
                setOnBufferingUpdateListener { mp, percent -> callback?.onBufferingUpdate(percent) }
            }
        } catch (e: Exception) {
            LogUtil.error(TAG, "startInner error, msg="+e.message)
            state = PlayerState.error()
            dataSource?.let { callback?.onError(e.message ?: "", it) }
        }

    }

    fun pause() {
        LogUtil.debug(TAG, "pause state = " + state)
        // Only a playing player is paused; in any other state the call is ignored.
        if (state == PlayerState.playing()) {
            state = PlayerState.paused()
            player.pause()
            dataSource?.let { callback?.onPause(it) }
        }
    }

    fun resume() {
        LogUtil.debug(TAG, "resume state = " + state)
        // The state must be playing before startSendingProgress runs, since the runnable ends its
        // chain in any other state.
        if (state == PlayerState.paused()) {
            state = PlayerState.playing()
            player.start()
            dataSource?.let { callback?.onPlaying(it) }
            startSendingProgress()
        }
    }

    fun stop() {
        LogUtil.info(TAG, " [ID64753587] stop state = " + state)
        if (state == PlayerState.playing() || state == PlayerState.paused() || state == PlayerState.prepared()) {
            // Stopping also abandons audio focus and unregisters the noisy receiver.
            state = PlayerState.stopped()
            player.stop()
            dataSource?.let { callback?.onStop(it) }
            am?.abandonAudioFocus(focusListener)
            unregisterHeadsetPlugReceiver()
        }
    }

    fun release() {
        // stop() runs first, so onStop comes before onRelease when playback was active; the second
        // unregister does nothing once isRegiste is false.
        stop()
        unregisterHeadsetPlugReceiver()
        releaseVisualizer()
        LogUtil.debug(TAG, "release state = " + state)
        // The player is released unless it was never created or is already released.
        if (playerDelegate.isInitialized() && state != PlayerState.released()) {
            player.release()
            state = PlayerState.released()
            dataSource?.let { callback?.onRelease(it) }
        }
    }

    private fun registerHeadsetPlugReceiver() {
        if (!isRegiste) {
            isRegiste = true

            becomingNoisyReceiver = BecomingNoisyReceiver()
            val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            context.registerReceiver(becomingNoisyReceiver, filter)
        }
    }

    private fun unregisterHeadsetPlugReceiver() {
        if (becomingNoisyReceiver != null && isRegiste) {
            isRegiste = false
            context.unregisterReceiver(becomingNoisyReceiver)
        }
    }

    // pauses on transient loss, resumes on regain if it was playing, stops on permanent loss
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // Only a loss that happens while playing is recorded; pause() is then a no-op in other
            // states.
            if (state == PlayerState.playing()) {
                stateBeforeFocusChange = PlayerState.playing()
            }
            pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (stateBeforeFocusChange == PlayerState.playing()) {
                resume()
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // A permanent loss stops playback, and stop() also abandons focus.
            stop()
        }
    }

    /**
     * An inner class, so onReceive can pause this manager directly.
     */
    inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {// 拔出耳机和切换为非播放模式在此处理
                pause()
            }
        }
    }

    private fun initVisualizer() {
        // A visualizer is built only while the session is playing; otherwise any old one is
        // released.
        if(player.isPlaying) {
            releaseVisualizer()
            // Any earlier visualizer is freed first, since each one is bound to a session id.
            visualizer = Visualizer(player.audioSessionId).apply{
                // The capture size and listener are set while the visualizer is disabled, because
                // the Visualizer API accepts setCaptureSize only then.
                setEnabled(false)
                setCaptureSize(AudioPlayerManager.captureSize)
                // Asks for waveform capture only, with waveform true and fft false, at the maximum
                // capture rate.
                setDataCaptureListener(object: Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray, samplingRate: Int) {
                        // Waveforms for which isMin() is true are dropped; the others are passed
                        // as raw waveform bytes to callback.onFftDataCapture.
                        if (!waveform.isMin()) {
                            callback?.onFftDataCapture(waveform)
                        }
                    }
                    override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray, samplingRate: Int) {
                    }
                }, Visualizer.getMaxCaptureRate(), true, false)
                setEnabled(true)
            }
        } else {
            releaseVisualizer()
        }
    }

    private fun releaseVisualizer() {
        visualizer?.apply {
            setEnabled(false)
            release()
        }
        visualizer = null
    }

    companion object {
        const val TAG = "AudioPlayerManager"
        private val captureSize: Int
        init {
            // The largest capture size the device allows, the upper bound of getCaptureSizeRange,
            // read once when the class loads.
            captureSize = Visualizer.getCaptureSizeRange()[1]
        }
    }
}
