/*
 * Drives one audio cell: a play/pause button, a duration label, two cover images and a wave
 * animation tied to a MediaPlayer. togglePlayback creates the player on demand and then steps
 * through three states: 0 idle, 1 playing and 2 paused. setAudioState keeps the button icon in
 * step with the state, and changeWaveAnim runs the wave animation only while the state is 1.
 * Starting from idle reaches state 1 only in the prepared callback. reset and quit both call
 * releasePlayer, so the next toggle builds a fresh player.
 */
package com.tencent.dorlevel.publisher.audio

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
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.isNetResource

class AudioCellController(view: View, path: String, size: MediaCellFactory.Size) : BaseCellController(view = view, path = path, size = size) {
    companion object {
        private const val TAG = "AudioCellController"
    }

    private val playAndPause = view.findViewById<ImageView>(R.id.play_pause)
    private val wave = view.findViewById<SimpleDraweeView>(R.id.wave)
    private val duration = view.findViewById<TextView>(R.id.duration)
    private val cover = view.findViewById<SimpleDraweeView>(R.id.cover)
    private val zoomCover = view.findViewById<SimpleDraweeView>(R.id.zoom_cover)

    /**
     * Holds the last non-empty path passed to updateCover; a null or empty path leaves it
     * unchanged.
     */
    var coverPath: String = ""

    // 初始{0}, 播放中{1}, 暂停{2}
    private var audioState = 0
    private var visualizer: Visualizer? = null
    private var mediaPlayer: MediaPlayer? = null

    override fun onCellShow() {
        // Brings the wave animation back in line with the current state when the cell is shown
        // again.
        changeWaveAnim(audioState == 1)
    }

    override fun reset() {
        releasePlayer()
    }

    override fun quit() {
        releasePlayer()
    }

    fun play() {
        togglePlayback()
    }

    fun setAudioInfo(durationMs: Long, coverPath: String?, audioPath: String?) {
        // 网络资源单位为秒
        duration.text = if (audioPath.isNetResource()) ConvertUtil.duration2StringBySec(durationMs) else ConvertUtil.duration2string(durationMs)
        updateCover(coverPath)
    }

    private fun setAudioState(value: Int) {
        // Returning early on an unchanged state skips reloading the same icon drawable.
        if (audioState == value) {
            return
        }
        audioState = value
        // Only state 1 shows the pause icon; states 0 and 2 both show play.
        playAndPause.setImageResource(when (value) {
            1 -> R.drawable.upload_music_pause
            else -> R.drawable.upload_music_play
        })
    }

    fun updateCover(path: String?) {
        var coverUri: Uri? = null
        // A null or empty path falls back to the default cover resource, and both image views load
        // that resource.
        if (path.isNullOrEmpty()) {
            coverUri = ImageLoader.getResUri(R.drawable.weex_audio_default_cover)
        } else {
            if (path != null) {
                coverPath = path
            }
            coverUri = ImageLoader.toDrawableUri(path)
        }
        ImageLoader.loadImage(cover, coverUri, size.height, size.height)
        // The zoomed copy loads at twice the cell height and is then faded to 20% alpha.
        ImageLoader.loadImage(zoomCover, coverUri, size.height*2, size.height*2)
        zoomCover.alpha = 0.2f
    }

    override fun togglePlayback() {
        // The player is built on the first toggle or after releasePlayer. Both the completion and
        // error listeners drop the state to 0, so the next toggle plays again from the start.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                        setAudioState(0)
                        LogUtil.debug(TAG, "play $path completed.")
                    }
                })
                setOnErrorListener(object : MediaPlayer.OnErrorListener {
                    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
                        setAudioState(0)
                        LogUtil.debug(TAG, "play $path error. $what $extra")
                        return false
                    }
                })
            }
            // Forcing state 0 on a new player makes the when below take the start branch.
            setAudioState(0)
        }

        when(audioState) {
            // 播放
            0 -> {
                try {
                    LaputaAVManager.stopCurrentPlayer()
                    // reset puts a reused player back into the idle state, which setDataSource
                    // needs, for example after a completion or an error.
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(path)
                    // prepareAsync() returns at once; playback starts once the source is ready,
                    // network paths included.
                    mediaPlayer?.setOnPreparedListener { player ->
                        try {
                            player.start()
                            setAudioState(1)
                            initVisualizer()
                        } catch (e: Exception) {
                            LogUtil.error(TAG, "play $path failed.", e)
                        }
                        // This call matters because the changeWaveAnim at the end of
                        // togglePlayback runs before preparation finishes, while the state is
                        // still 0.
                        changeWaveAnim(audioState == 1)
                    }
                    mediaPlayer?.prepareAsync()
                } catch (e: Exception) {
                    LogUtil.error(TAG, "play $path failed.", e)
                }
            }

            // 暂停
            1 -> {
                try {
                    mediaPlayer?.pause()
                    setAudioState(2)
                } catch (e: Exception) {
                    LogUtil.error(TAG, "pause $path failed.", e)
                }
            }

            // 继续播放
            2 -> {
                try {
                    LaputaAVManager.stopCurrentPlayer()
                    mediaPlayer?.start()
                    setAudioState(1)
                } catch (e: Exception) {
                    LogUtil.error(TAG, "pause $path failed.", e)
                }
            }
        }
        // For pause and resume the state has already changed, so the animation updates here at
        // once.
        changeWaveAnim(audioState == 1)
    }

    private fun releasePlayer() {
        try {
            // The visualizer is disabled and released before the player it listens to.
            visualizer?.enabled = false
            visualizer?.release()
        } catch (e: Exception) {
            LogUtil.error(TAG, "release visualizer failed.", e)
        }
        try {
            mediaPlayer?.reset()
            mediaPlayer?.release()
        } catch (e: Exception) {
            LogUtil.error(TAG, "release player failed.", e)
        }
        visualizer = null
        mediaPlayer = null
        setAudioState(0)
    }

    private fun changeWaveAnim(animate: Boolean) {
        val controller = wave.controller
        if (controller != null) {
            // With no animatable on the drawee, nothing happens; onCellShow and togglePlayback
            // call this again later.
            val animation =  controller.animatable ?: return
            if (!animation.isRunning && animate){
                animation.start()
            } else if (!animate && animation.isRunning){
                animation.stop()
            }
        }
    }

    private fun initVisualizer() {
        // The null check keeps a single visualizer across restarts; releasePlayer is the only
        // place that clears it.
        if (visualizer == null) {
            val player = mediaPlayer
            if (player != null) {
                visualizer = Visualizer(player.audioSessionId)
                // Captures FFT data only (waveform false, fft true) at the highest rate, with
                // 128-sample captures.
                visualizer?.setDataCaptureListener(VisualizerDataListener(), Visualizer.getMaxCaptureRate(), false, true)
                visualizer?.captureSize = 128
                visualizer?.enabled = true
            }
        }
    }

    /**
     * Receives the captured data and discards it.
     */
    class VisualizerDataListener : Visualizer.OnDataCaptureListener {
        // 采集到的数据不做处理
        override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray?, samplingRate: Int) {
        }

        override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {
        }
    }
}
