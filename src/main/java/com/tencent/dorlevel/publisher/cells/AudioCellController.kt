/*
 * Drives one audio cell: a play/pause button over a lazily built MediaPlayer, a cover with a faded
 * enlarged copy, a duration label and an animated wave. preview() is the entry point and moves the
 * shared audioState from init to playing, playing to paused and paused to playing. The completion
 * and error callbacks send it back to init. stopPlayer(), run by reset() and quit(), releases the
 * visualizer and the player and nulls them, so the next preview() builds fresh ones. After each
 * change the wave animation is set to run only while the state is playing.
 */
package com.tencent.dorlevel.publisher.cells

import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

class AudioCellController(view: View, path: String, size: MediaCellFactory.Size) : BaseCellController(view, path, size) {
    companion object {
        private const val TAG = "AudioCellController"
        private const val AUDIO_STATE_INIT = 0
        private const val AUDIO_STATE_PLAYING = 1
        private const val AUDIO_STATE_PAUSED = 2
        private const val CAP_SIZE = 128
    }

    private val playAndPause = view.findViewById<ImageView>(R.id.upload_music_play)
    private val wave = view.findViewById<SimpleDraweeView>(R.id.wave)
    private val duration = view.findViewById<TextView>(R.id.upload_music_duration)
    private val cover = view.findViewById<SimpleDraweeView>(R.id.cover)
    private val zoomCover = view.findViewById<SimpleDraweeView>(R.id.zoom_cover)
    private var mediaPlayer: MediaPlayer? = null
    private var visualizer: Visualizer? = null
    private var audioState = AUDIO_STATE_INIT
    var coverPath: String = ""

    /**
     * The icon is only updated when the state really changes; it shows pause while playing and
     * play otherwise.
     */
    private fun setAudioState(audioState: Int) {
        if (this.audioState != audioState) {
            this.audioState = audioState
            playAndPause.setImageResource(if (audioState == AUDIO_STATE_PLAYING) R.drawable.upload_music_pause else R.drawable.upload_music_play)
        }
    }

    fun act() {
        preview()
    }

    override fun reset() {
        stopPlayer()
    }

    override fun quit() {
        stopPlayer()
    }

    fun setAudioInfo(title: String?, duration: Long, path: String?) {
        this.duration.text = ConvertUtil.duration2string(duration)
        updateCover(path)
    }

    /**
     * A null or empty path loads the default cover and leaves coverPath as it was. The zoom copy
     * is loaded at twice the cell height and drawn at 20% opacity behind the cover.
     */
    fun updateCover(path: String?) {
        val uri = if (path == null || path.isEmpty()) {
            FrescoUtil.getResourceUri(R.drawable.weex_audio_default_cover)
        } else {
            this.coverPath = path
            Uri.fromFile(File(path))
        }
        FrescoUtil.load(cover, uri, size.height, size.height)
        FrescoUtil.load(zoomCover, uri, size.height * 2, size.height * 2)
        zoomCover.alpha = 0.2f
    }

    override fun preview() {
        // The player is built on the first call or after stopPlayer() nulled it, and the state
        // goes back to init so the branch below starts playback.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setOnCompletionListener {
                setAudioState(AUDIO_STATE_INIT)
                LogUtil.d(TAG, "play $path completed.")
            }
            // Returning false means MediaPlayer also calls the completion listener after this one.
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                setAudioState(AUDIO_STATE_INIT)
                LogUtil.d(TAG, "play $path error. $what $extra")
                false
            }
            setAudioState(AUDIO_STATE_INIT)
        }
        when (audioState) {
            AUDIO_STATE_INIT -> {
                try {
                    LaputaAVManager.setCurrentPlayer(null)
                    // reset() returns the player to the idle state, the only state in which
                    // setDataSource() is valid, even after an earlier completion or error.
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(path)
                    // prepareAsync() returns at once; playback starts once the source is ready.
                    mediaPlayer?.setOnPreparedListener { player ->
                        try {
                            player.start()
                            setAudioState(AUDIO_STATE_PLAYING)
                            initVisualizer()
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "play $path failed.", e)
                        }
                        // The wave is set again here because the call at the end of preview() ran
                        // before preparation, while the state was still init.
                        changeWaveAnim(audioState == AUDIO_STATE_PLAYING)
                    }
                    mediaPlayer?.prepareAsync()
                } catch (e: Exception) {
                    LogUtil.e(TAG, "play $path failed.", e)
                }
            }
            AUDIO_STATE_PAUSED -> {
                try {
                    LaputaAVManager.setCurrentPlayer(null)
                    mediaPlayer?.start()
                    setAudioState(AUDIO_STATE_PLAYING)
                } catch (e: Exception) {
                    LogUtil.e(TAG, "pause $path failed.", e)
                }
            }
            // A tap while playing pauses the player; the next tap goes through the paused branch
            // and resumes from the same position.
            AUDIO_STATE_PLAYING -> {
                try {
                    mediaPlayer?.pause()
                    setAudioState(AUDIO_STATE_PAUSED)
                } catch (e: Exception) {
                    LogUtil.e(TAG, "pause $path failed.", e)
                }
            }
        }
        // For example, after playing turns to paused the wave stops. After the init branch the
        // state is still init, so the wave waits for the prepared callback.
        changeWaveAnim(audioState == AUDIO_STATE_PLAYING)
    }

    /**
     * Each release has its own try, so a failing visualizer does not keep the player from being
     * released. Both fields are nulled either way.
     */
    private fun stopPlayer() {
        try {
            visualizer?.enabled = false
            visualizer?.release()
        } catch (e: Exception) {
            LogUtil.e(TAG, "release visualizer failed.", e)
        }
        try {
            mediaPlayer?.reset()
            mediaPlayer?.release()
        } catch (e: Exception) {
            LogUtil.e(TAG, "release player failed.", e)
        }
        visualizer = null
        mediaPlayer = null
        setAudioState(AUDIO_STATE_INIT)
    }

    /**
     * The animatable is only started or stopped when its running flag differs from play. Nothing
     * happens while the drawee has no animatable.
     */
    private fun changeWaveAnim(play: Boolean) {
        wave.controller?.animatable?.let {
            if (!it.isRunning && play) {
                it.start()
            } else if (!play && it.isRunning) {
                it.stop()
            }
        }
    }

    private fun initVisualizer() {
        // The visualizer is bound to the player's audio session and is built once per player;
        // stopPlayer() nulls it so the next player gets a new one.
        if (visualizer == null && mediaPlayer != null) {
            visualizer = Visualizer(mediaPlayer!!.audioSessionId)
            // Captured data is not consumed; the listener only keeps capture running.
            visualizer?.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray, samplingRate: Int) {
                }

                override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
                }
            }, Visualizer.getMaxCaptureRate(), false, true)
            // The capture size is set before enabling, because Visualizer only accepts a new size
            // while disabled.
            visualizer?.captureSize = CAP_SIZE
            visualizer?.enabled = true
        }
    }
}
