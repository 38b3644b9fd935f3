/*
 * Wraps the platform MediaPlayer behind the AbstractVideoPlayer interface, rendering into the
 * Surface of a SimpleTextureView and reporting playback events to the inherited callbacks. A
 * caller sets a source and calls start, which creates or resets the MediaPlayer and prepares it
 * asynchronously. onPrepared then starts playback by itself, applies any pending seek and begins
 * the progress loop run by SafeHandler. The surface and the player can appear in either order:
 * start hands over whatever Surface exists, and onSurfaceTextureAvailable attaches a later one.
 * The playing flag and the inherited state decide which control calls take effect.
 */
package com.tencent.dorlevel.av.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoUserInfo
import com.tencent.dorlevel.av.video.SimpleTextureView
import com.tencent.dorlevel.utils.LogUtil
import java.lang.ref.WeakReference

/**
 * 系统播放器封装
 */
class SystemVideoPlayer(private val context: Context) : AbstractVideoPlayer(), MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

  companion object {
    private const val TAG = "SystemVideoPlayer"
  }

  private val videoView: SimpleTextureView = SimpleTextureView(context)
  private var mediaPlayer: MediaPlayer? = null
  private var videoSource: String? = null

  private var surface: Surface? = null

  /**
   * Set by recycle and cleared by destroy. While it is true, destroy(false) returns without
   * releasing anything, so only destroy(true) can tear down a recycled player.
   */
  private var isRecycling = false
  private var prepared = false
  private var isDestroyed = false
  private var playing = false
  /**
   * Position in ms to seek to once preparation finishes. A value of 0 or less means no seek.
   * start(seek) and replay(seek) store it, and onPrepared uses it and clears it.
   */
  private var seekPosition = 0
  /**
   * Created on first access. The no-argument Handler binds to the Looper of the thread that first
   * touches it, so progress messages are delivered on that thread.
   */
  private val handler: SafeHandler by lazy {
    SafeHandler(this)
  }

  init {
    // Routes the TextureView's surface lifecycle to this player, which is the only way a Surface
    // reaches the MediaPlayer.
    videoView.surfaceTextureListener = this
  }

  override fun getDisplayView(): SimpleTextureView {
    return videoView
  }

  override fun getPlayerId(): Int {
    return 0
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
    LogUtil.debug(TAG, "${hashCode()} onSurfaceTextureSizeChanged $width x $height")
    videoView.updateViewSize()
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
    LogUtil.debug(TAG, "${hashCode()} onSurfaceTextureDestroyed")
    // Detaches the player before the wrapping Surface is released, so decoding does not target a
    // released Surface. Returning false tells TextureView not to release the SurfaceTexture
    // itself, which is why it is released explicitly here.
    mediaPlayer?.setSurface(null)
    this.surface?.release()
    this.surface = null
    surface?.release()
    return false
  }

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
    LogUtil.debug(TAG, "${hashCode()} onSurfaceTextureAvailable $width x $height")
    this.surface = android.view.Surface(surface)
    // If no MediaPlayer exists yet, the Surface is kept and start passes it to the player it
    // creates.
    mediaPlayer?.setSurface(this.surface)
    callbacks.onAvailable(this)
    videoView.updateViewSize()
  }

  override fun onPrepared(mp: MediaPlayer?) {
    LogUtil.debug(TAG, "${hashCode()} onPrepared")
    // The READY state makes isPrepared true before the pending seek below; otherwise seekTo would
    // ignore it. Example: start(5000) stores 5000. Here playback starts, then seeks to 5000 with
    // fromUser false, and the pending value is reset to 0.
    state = AVPlayState.STATE_READY
    callbacks.onPrepared()
    mediaPlayer?.start()
    playing = true
    LogUtil.debug(TAG, "${hashCode()} onStart")
    callbacks.onStart()
    // Sends one progress report at once; the handler re-posts every 300 ms while playing is true.
    postProgressSync(0)
    if (seekPosition > 0) {
      seekTo(seekPosition, false)
      seekPosition = 0
    }
  }

  override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    LogUtil.error(TAG, "${hashCode()} onError $what $extra")
    mediaPlayer?.pause()
    playing = false
    // Rolling back to INIT keeps isPrepared false, so play, pause and seekTo stay no-ops until a
    // new start.
    if (state == AVPlayState.STATE_PREPARING) {
      //预加载状态
      state = AVPlayState.STATE_INIT
    }
    callbacks.onError(what, extra, 0)
    // Returning true marks the error as handled, so MediaPlayer does not follow it with
    // onCompletion.
    return true
  }

  override fun onCompletion(mp: MediaPlayer?) {
    LogUtil.debug(TAG, "${hashCode()} onCompletion")
    playing = false
    state = AVPlayState.STATE_FINISH
    callbacks.onCompletion()
  }

  override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    LogUtil.debug(TAG, "${hashCode()} onInfo $what $extra")
    // Only buffering start and end change state. Other info codes are just logged and still
    // reported as handled.
    when (what) {
      MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
        LogUtil.debug(TAG, "${hashCode()} onBufferUpdate start")
        state = AVPlayState.STATE_BUFFER
        callbacks.onBufferingStart(playing)
      }
      MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
        LogUtil.debug(TAG, "${hashCode()} onBufferUpdate end")
        state = AVPlayState.STATE_READY
        callbacks.onBufferingEnd(playing)
      }
    }
    return true
  }

  override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    callbacks.onBufferUpdate(percent)
  }

  override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
    LogUtil.debug(TAG, "${hashCode()} onVideoSizeChanged $width $height")
    // The view gets the size read back from the player and is resized before callbacks learn of
    // the change.
    videoView.setVideoWidth(mp.videoWidth)
    videoView.setVideoHeight(mp.videoHeight)
    videoView.updateViewSize()
    callbacks.onVideoSizeChanged(width, height)
  }

  override fun setSource(src: String) {
    LogUtil.debug(TAG, "${hashCode()} setSource $src")
    videoSource = src
  }

  override fun getSource(): String? = videoSource

  override fun getCurrentPosition(): Int {
    return mediaPlayer?.currentPosition?: 0
  }

  override fun isAvailable(): Boolean {
    return videoView.isAvailable
  }

  override fun isPrepared(): Boolean {
    // Every state past preparation counts as prepared, including BUFFER and FINISH.
    return state != AVPlayState.STATE_INIT && state != AVPlayState.STATE_PREPARING
  }

  override fun isPlaying(): Boolean {
    return playing
  }

  override fun isBuffering(): Boolean {
    return state == AVPlayState.STATE_BUFFER
  }

  override fun isPreparing(): Boolean {
    return state == AVPlayState.STATE_PREPARING
  }

  override fun canResume(): Boolean {
    // True whenever playback is halted and state is not INIT. This covers a pause, FINISH and
    // BUFFER, and also PREPARING.
    return !playing && state != AVPlayState.STATE_INIT
  }

  override fun start() {
    super.start()
    var source = videoSource
    // Without a source, start does nothing and reports no error.
    if (source == null) {
      return
    }
    // The MediaPlayer is built and its listeners registered only here. Later starts reuse it.
    if (mediaPlayer == null) {
      mediaPlayer = MediaPlayer()
      LogUtil.debug(TAG, "${hashCode()} create new mediaplayer")
      mediaPlayer?.setOnPreparedListener(this)
      mediaPlayer?.setOnInfoListener(this)
      mediaPlayer?.setOnErrorListener(this)
      mediaPlayer?.setOnBufferingUpdateListener(this)
      mediaPlayer?.setOnCompletionListener(this)
      mediaPlayer?.setOnVideoSizeChangedListener(this)
    }
    try {
      // reset returns a reused player to the idle state, where setDataSource is allowed.
      // prepareAsync then ends in onPrepared or onError.
      mediaPlayer?.reset()
      mediaPlayer?.setDataSource(source)
      mediaPlayer?.setSurface(surface)
      mediaPlayer?.prepareAsync()
      // A new flow id is assigned only when every setup step succeeded.
      flowId = generatePlayFlowId()
      LogUtil.debug(TAG, "${hashCode()} start prepare")
    } catch (e: Exception) {
      LogUtil.error(TAG, "${hashCode()} start play $source failed, message=${e.message}", e)
      // Any setup failure is reported as MEDIA_ERROR_UNKNOWN with zero extras, after rolling back
      // a PREPARING state.
      if (state == AVPlayState.STATE_PREPARING) {
        state = AVPlayState.STATE_INIT
      }
      callbacks.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, 0)
    }
  }

  override fun start(seek: Int) {
    seekPosition = seek
    start()
  }

  override fun replay(seek: Int) {
    seekPosition = seek
    replay()
  }

  override fun play() {
    super.play()
    val player = mediaPlayer
    // Resumes only a prepared player that is paused. A first start must go through start, which
    // plays by itself after preparation.
    if (player != null && !playing && isPrepared()) {
      try {
        // Position is read before start so that onResume reports where playback resumed from.
        val currentPosition = player.currentPosition
        player.start()
        playing = true
        callbacks.onResume(currentPosition, true)
        LogUtil.debug(TAG, "${hashCode()} resume")
        postProgressSync(300)
      } catch (e: Exception) {
        LogUtil.error(TAG, "${hashCode()} play failed.", e)
      }
    }
  }

  override fun pause(fromUser: Boolean) {
    val player = mediaPlayer
    // Nothing is removed from the handler here. A pending progress message still runs once and
    // reports, then stops re-posting because playing is false.
    if (player != null && playing && isPrepared()) {
      try {
        val currentPosition = player.currentPosition
        player.pause()
        playing = false
        LogUtil.debug(TAG, "${hashCode()} pause fromUser is $fromUser")
        callbacks.onPause(currentPosition, fromUser)
      } catch (e: Exception) {
        LogUtil.error(TAG, "${hashCode()} pause failed.", e)
      }
    }
  }

  override fun stop() {
    if (state != AVPlayState.STATE_INIT) {
      // Pending progress reports are dropped first, so none arrives after onStop.
      handler.removeMessages(1)
      try {
        mediaPlayer?.stop()
        // After reset the player needs a new start, with setDataSource and prepare, before it can
        // play again.
        mediaPlayer?.reset()
        playing = false
        state = AVPlayState.STATE_INIT
        LogUtil.debug(TAG, "${hashCode()} stop")
        callbacks.onStop()
      } catch (e: Exception) {
        LogUtil.error(TAG, "${hashCode()} stop failed.", e)
      }
    }
  }

  override fun replay() {
    // onReplay fires before start prepares the source again, which begins at 0 or at a stored
    // seekPosition.
    callbacks.onReplay()
    start()
  }

  override fun seekTo(newPosition: Int, fromUser: Boolean) {
    // Seeks before preparation are dropped; a start offset goes through start(seek) instead.
    // onSeekToPosition receives the old position before the seek is issued.
    if (isPrepared()) {
      LogUtil.debug(TAG, "${hashCode()} seek newPosition $newPosition")
      callbacks.onSeekToPosition(getCurrentPosition(), newPosition, isPlaying(), fromUser)
      mediaPlayer?.seekTo(newPosition)
    }
  }

  override fun setDefinition(clarify: Int) {

  }

  override fun getCurrentDefinition(): VideoDefinition? = null

  override fun destroy(force: Boolean) {
    // Continues when forced or when not recycling.
    if (!(force || !isRecycling)) {
      return
    }
    LogUtil.error(TAG, "${hashCode()} destroy media player.")
    try {
      // Fields below are cleared even if release throws, so a later start always builds a fresh
      // MediaPlayer.
      mediaPlayer?.reset()
      mediaPlayer?.release()
    } catch (e: Exception) {
      LogUtil.error(TAG, "${hashCode()} release player failed.", e)
    }
    mediaPlayer = null
    prepared = false
    playing = false
    state = AVPlayState.STATE_INIT
    // Passing null clears every pending message and callback, which ends the progress loop.
    handler.removeCallbacksAndMessages(null)
    callbacks.onDestroy()
    isDestroyed = true
    isRecycling = false
  }

  override fun recycle() {
    LogUtil.debug(TAG, "${hashCode()} recycle")
    super.recycle()
    callbacks.onRecycle()
    // 处理播放窗口
    (videoView.parent as? ViewGroup)?.removeView(videoView)
    // Once set, non-forced destroy calls become no-ops until a forced destroy.
    isRecycling = true
  }

  private fun postProgressSync(delay: Long) {
    // Removing first keeps at most one progress message pending, so onPrepared and play cannot run
    // two loops side by side.
    handler.removeMessages(1)
    handler.sendEmptyMessageDelayed(1, delay)
  }

  override fun isAdPlaying(): Boolean {
    return false
  }

  override fun removeAdMidPagePresent() {
  }

  override fun setOutputMute(mute: Boolean) {
  }

  override fun getOutputMute(): Boolean {
    return false
  }

  override fun setUserInfo(info: VideoUserInfo) {

  }

  override fun updateUserInfo(info: VideoUserInfo) {

  }

  /**
   * Holds the player weakly, so queued progress messages do not keep a discarded player alive.
   * After it is collected, messages do nothing.
   */
  private class SafeHandler(player: SystemVideoPlayer) : Handler() {

    private val ref = WeakReference(player)

    override fun handleMessage(msg: Message) {
      ref.get() ?: return
      val player = ref.get()
      when (msg.what) {
        1 -> {
          // Each tick reads duration and position fresh from the MediaPlayer. A missing player or
          // MediaPlayer skips the report.
          val duration = player?.mediaPlayer?.duration
          val position = player?.mediaPlayer?.currentPosition
          if (player != null && duration != null && position != null) {
            player.callbacks.onPlaying(duration, position)
          }
          // The loop re-posts every 300 ms only while playing, so pause, error or completion end
          // it at the next tick.
          if (player != null && player.isPlaying()) {
            player.postProgressSync(300)
          }
        }
      }
    }
  }


}
