/*
 * Shows an audio card that plays one audio source with a MediaPlayer and draws an FFT-based
 * waveform while it plays. playAndPause() runs a state machine on audioState: INIT prepares the
 * player asynchronously, the prepared callback moves it to PLAYING, and later taps switch between
 * PLAYING and PAUSED. The player, its visualizer and audioState are shared by every control
 * method, so setAudioSource must be called before play() does anything. stop() resets the player,
 * and destroy(), which also runs on detach, releases both native objects.
 */
package com.tencent.dorlevel.av

import android.content.Context
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.OnAudioStateChangedListener
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.widget.AudioVisualizerView

public class LaputaAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0):
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * State codes for audioState; BUFFERING covers the time between prepareAsync and the prepared
     * callback.
     */
    companion object {
        private val TAG = "LaputaAudioView"
        private val AUDIO_STATE_INIT = 0
        private val AUDIO_STATE_BUFFERING = 1
        private val AUDIO_STATE_PLAYING = 2
        private val AUDIO_STATE_PAUSED = 3

        /**
         * Visualizer capture size in bytes; an FFT capture of this size yields 64 real/imaginary
         * pairs.
         */
        private val CAP_SIZE = 128
    }

    /**
     * Cover edge in pixels, 210/678 of the screen width; on a 1080 px wide screen it is
     * 1080*210/678 = 334 after integer division.
     */
    private val cellInitSize: Int
    private val bufferingAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.video_buffering)}

    private var audioState = AUDIO_STATE_INIT
    private var visualizer: Visualizer? = null
    private var mediaPlayer: MediaPlayer? = null
    private var audioPath: String? = null

    private var cover: SimpleDraweeView? = null
    private var playAndPause: ImageView? = null
    private var visualizerView: AudioVisualizerView? = null
    private var title: TextView? = null
    private var duration: TextView? = null
    private var buffering: View? = null

    internal var listener: OnAudioStateChangedListener? = null

    /**
     * The whole inflated card toggles playback on click.
     */
    init {
        val dm = context.resources.displayMetrics
        cellInitSize = dm.widthPixels.times(210).div(678)
        LayoutInflater.from(context).inflate(R.layout.weex_audio_player_ui, this)?.apply {
            setOnClickListener { this@LaputaAudioView.playAndPause() }
            setBackgroundResource(R.drawable.publisher_upload_bg)

            val round = context.resources.getDimensionPixelSize(R.dimen.normal_round_corner).toFloat()
            cover = findViewById(R.id.cover) as SimpleDraweeView?
            cover?.layoutParams?.width = cellInitSize
            cover?.layoutParams?.height = cellInitSize
            // Only the top-left and bottom-left corners are rounded.
            cover?.hierarchy?.setRoundingParams(RoundingParams.fromCornersRadii(round, 0f, 0f, round))

            playAndPause = findViewById(R.id.play_pause) as ImageView?
            visualizerView = findViewById(R.id.wave) as AudioVisualizerView?
            title = findViewById(R.id.title) as TextView?
            duration = findViewById(R.id.duration) as TextView?
            buffering = findViewById(R.id.buffering)
        }
    }

    /**
     * The button shows the pause icon only while PLAYING, and the play icon in every other state,
     * including BUFFERING.
     */
    private fun setAudioState(value: Int) {
        audioState = value
        playAndPause?.setImageResource(if (value == AUDIO_STATE_PLAYING) {
            R.drawable.btn_video_pause
        } else {
            R.drawable.btn_video_play
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Posted so the cover becomes a square as tall as this view after the current measure
        // pass, not during it.
        post {
            cover?.apply {
                layoutParams?.width = measuredHeight
                layoutParams?.height = measuredHeight
                requestLayout()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    public fun setCover(path: String) {
        cover?.apply {
            val uri = Uri.parse(path)
            // Fresco decodes the image resized to cellInitSize square, not to the size later set
            // in onMeasure.
            FrescoUtil.load(this, uri, cellInitSize, cellInitSize, null)
        }
    } 

    public fun setTitle(name: String) {
        title?.text = name
    }

    public fun setDuration(duration: Long) {
        this.duration?.text = ConvertUtil.duration2string(duration)
    }

    public fun setAudioSource(path: String) {
        audioPath = path
    }

    public fun play() {
        if (audioState != AUDIO_STATE_PLAYING) {
            playAndPause()
        }
    }

    public fun pause() {
        if (audioState == AUDIO_STATE_PLAYING) {
            playAndPause()
        }
    }

    /**
     * reset() returns the player to the idle state, so the next play() goes through the INIT
     * branch and sets the data source again.
     */
    public fun stop() {
        if (audioState != AUDIO_STATE_INIT) {
            try {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                setAudioState(AUDIO_STATE_INIT)
                listener?.onStop()
            } catch (e: Exception) {
                LogUtil.e(TAG, "stop $audioPath failed.", e)
            }
        }
    }

    public fun destroy() {
        // Each release has its own try so a failure in one still lets the other run; nulling both
        // makes the next play build a new player and visualizer.
        try { visualizer?.enabled = false; visualizer?.release() } catch (e: Exception) { LogUtil.e(TAG, "release visualizer failed.") }
        try { mediaPlayer?.reset(); mediaPlayer?.release() } catch (e: Exception) { LogUtil.e(TAG, "release player failed.") }
        visualizer = null
        mediaPlayer = null
        setAudioState(AUDIO_STATE_INIT)
        // onDestroy is sent on every call, even if nothing was ever played.
        listener?.onDestroy()
    }

    public fun setOnStateChangedListener(listener: OnAudioStateChangedListener?) {
        this.listener = listener
    }

    /**
     * A tap while BUFFERING matches no branch and is ignored; a tap with no audio source set does
     * nothing.
     */
    private fun playAndPause() {
        val url = audioPath
        if (url != null) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.setOnCompletionListener {
                    _ ->
                        setAudioState(AUDIO_STATE_INIT)
                        listener?.onCompletion()
                        LogUtil.d(TAG, "play $url completed.")

                }

                mediaPlayer?.setOnErrorListener {
                    mp, what, extra ->
                        setAudioState(AUDIO_STATE_INIT)
                        setBufferingState(false)
                        listener?.onError()
                        LogUtil.d(TAG, "play $url error. $what $extra")
                        // Returning false lets MediaPlayer go on to call the completion listener,
                        // so the listener gets onError and then onCompletion.
                        false
                }

                mediaPlayer?.setOnPreparedListener {
                    player ->
                    player.start()
                    listener?.onPlay()
                    setAudioState(AUDIO_STATE_PLAYING)
                    setBufferingState(false)
                }

                // A new player is idle, so the state is forced to INIT to make the branch below
                // prepare it.
                setAudioState(AUDIO_STATE_INIT)
            }

            mediaPlayer?.let { player ->
                when (audioState) {
                    AUDIO_STATE_INIT -> {
                        try {
                            setBufferingState(true)
                            player.reset()
                            player.setDataSource(url)
                            player.prepareAsync()
                            // The visualizer needs the player's audio session id, which exists
                            // once the player is created; it is built only once per player.
                            initVisualizer()
                            setAudioState(AUDIO_STATE_BUFFERING)
                        } catch (e: Exception) {
                            // The state stays INIT here, so the next tap tries to prepare again.
                            setBufferingState(false)
                            LogUtil.e(TAG, "play $url failed.")
                        }
                    }

                    AUDIO_STATE_PLAYING -> {
                        try {
                            player.pause()
                            listener?.onPause()
                            setAudioState(AUDIO_STATE_PAUSED)
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "pause $url failed.")
                        }
                    }

                    AUDIO_STATE_PAUSED -> {
                        try {
                            player.start()
                            listener?.onPlay()
                            setAudioState(AUDIO_STATE_PLAYING)
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "pause $url failed.")
                        }
                    }
                }
            }
        }
    }

    private fun initVisualizer() {
        // Only one visualizer is made per player; destroy() nulls it so a new player gets a new
        // one.
        if (visualizer != null) {
            return
        }

        mediaPlayer?.let {
            player ->
            visualizer = Visualizer(player.audioSessionId)
            visualizer?.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray, samplingRate: Int) {
                }

                override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
                    val sampleNum = visualizerView?.sampleNum
                    // Each model entry takes two FFT bytes. With sampleNum 32 and a 128-byte
                    // capture, n = min(64, 128) = 64, the model has 33 entries, the loop fills
                    // entries 1 to 31 and entry 32 stays 0. A null sampleNum gives n = 0 and a
                    // one-entry model.
                    val n = Math.min((sampleNum?:0) * 2, fft.size)
                    val model = ByteArray(n / 2 + 1)
                    // Bytes 0 and 1 of a Visualizer FFT hold real-only values, so pairs start at
                    // index 2; entry 0 takes the magnitude of byte 1.
                    model[0] = Math.abs(fft[1].toInt()).toByte()
                    var i = 2
                    var j = 1

                    // magnitude of each real/imaginary pair of the FFT output
                    while (i < n) {
                        // The magnitude is cut to a byte, so values above 127 wrap around.
                        model[j] = Math.hypot(fft[i].toDouble(), fft[i + 1].toDouble()).toInt().toByte()
                        i += 2
                        j++
                    }

                    visualizerView?.updateVisualizer(model)
                }
            }, Visualizer.getMaxCaptureRate(), false, true)
            // Set before enabling, since the Visualizer accepts a new capture size only while
            // disabled.
            visualizer?.captureSize = CAP_SIZE
            visualizer?.enabled = true
        }
    }

    /**
     * The play/pause button is hidden while the spinner shows; with no buffering view in the
     * layout, nothing changes.
     */
    private fun setBufferingState(on: Boolean) {
        if (buffering != null) {
            buffering!!.setVisibility(on)

            playAndPause?.setVisibility(!on)

            if (on) {
                buffering!!.startAnimation(bufferingAnim)
            } else {
                buffering!!.clearAnimation()
            }
        }
    }
}
