/*
 * Wraps the SDK media player behind the app's abstract player: it creates an SDK video view and
 * player, registers itself as their event listener, and turns preparing, info, completion, error,
 * ad and definition events into `state` changes and calls on `callbacks`. Playback begins with
 * setSource, then start, which initialises the SDK once per process and opens the media at the
 * chosen clarity; onVideoPrepared then starts it and applies any pending seek. The flags
 * isPlayOnReady, isStartToPrepare, isSeeking and mSeek carry intent from calls to later SDK
 * events. Setting isPlayOnReady to true starts a main-thread loop that reports progress every 300
 * ms while playing.
 */
package com.tencent.dorlevel.av.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoInfo
import com.tencent.dorlevel.av.controller.data.VideoUserInfo
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.qqlive.multimedia.TVKSDKMgr
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKNetVideoInfo
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class TVKVideoPlayer(val context: Context, isTVKSupportScroll: Boolean = false) : AbstractVideoPlayer(), ITVKMediaPlayer.OnAdClickedListener,
  ITVKMediaPlayer.OnCompletionListener, ITVKMediaPlayer.OnErrorListener, ITVKMediaPlayer.OnGetUserInfoListener, ITVKMediaPlayer.OnInfoListener,
  ITVKMediaPlayer.OnMidAdListener, ITVKMediaPlayer.OnNetVideoInfoListener, ITVKMediaPlayer.OnPermissionTimeoutListener, ITVKMediaPlayer.OnPostRollAdListener, ITVKMediaPlayer.OnPreAdListener, ITVKMediaPlayer.OnSeekCompleteListener, ITVKMediaPlayer.OnVideoPreparedListener,
  ITVKMediaPlayer.OnVideoPreparingListener, ITVKMediaPlayer.OnVideoSizeChangedListener {

  /**
   * The constructor's scroll flag picks which SDK view kind is created; the player below is bound
   * to that view.
   */
  private var mVideoViewBase: ITVKVideoViewBase? = if (isTVKSupportScroll) TVKSDKMgr.getProxyFactory().createVideoView_Scroll(context)
  else TVKSDKMgr.getProxyFactory().createVideoView(context)
  /**
   * Becomes null after destroy, which is why every SDK call goes through a safe call.
   */
  private var mTVKPlayer: ITVKMediaPlayer? = TVKSDKMgr.getProxyFactory().createMediaPlayer(context, mVideoViewBase)
  /**
   * Set by seekTo and cleared by onSeekComplete, onCompletion or onPermissionTimeout, which then
   * close the buffering start that seekTo reported.
   */
  private var isSeeking = false
  /**
   * True from start() until the first rendered frame (info 23), so the preparing and prepared
   * events can tell the first open from a later re-prepare, such as a definition switch, which
   * they report as buffering instead.
   */
  private var isStartToPrepare = false
  /**
   * Holds whether playback is wanted, not whether frames are moving; it is already true while
   * preparing. Setting it to false sends nothing; the progress loop stops itself on its next tick.
   */
  private var isPlayOnReady = false
    set(value) {
      field = value
      if (field) {
        notifyProgress(DELAY)
      }
    }
  /**
   * Used as both cid and vid when opening.
   */
  private var mVideoId: String? = null

  // 保存用户信息
  private var tvkUserInfo: TVKUserInfo = TVKUserInfo()
  /**
   * Chosen by setDefinition before start and replaced by onNetVideoInfo with the definition the
   * SDK actually serves.
   */
  private var mCurDefinition: VideoDefinition? = null
  /**
   * Pending start position in ms, applied once in onVideoPrepared and then zeroed.
   */
  private var mSeek: Int = 0
  /**
   * Once set by recycle, destroy(false) stops playback but keeps the SDK player.
   */
  private var isRecycle = false
  /**
   * True after prepare or play and cleared by reset; switchDefinition acts only while it is set.
   */
  private var isRunning = false
  /**
   * Tells the next onNetVideoInfo that the definition it reports is the result of a switch.
   */
  private var isSwitchDefinition = false
  /**
   * Pre-roll ad length from onPreAdPrepared; reset sets it back to 0.
   */
  private var adDuration: Long = 0L

  init {
    mTVKPlayer?.setOnErrorListener(this)
    mTVKPlayer?.setOnInfoListener(this)
    mTVKPlayer?.setOnVideoPreparedListener(this)
    mTVKPlayer?.setOnSeekCompleteListener(this)
    mTVKPlayer?.setOnCompletionListener(this)
    mTVKPlayer?.setOnNetVideoInfoListener(this)
    mTVKPlayer?.setOnVideoPreparingListener(this)
    mTVKPlayer?.setOnPermissionTimeoutListener(this)
    mTVKPlayer?.setOnGetUserInfoListener(this)
    mTVKPlayer?.setOnAdClickedListener(this)
    mTVKPlayer?.setOnMidAdListener(this)
    mTVKPlayer?.setOnPreAdListener(this)
    mTVKPlayer?.setOnPostRollAdListener(this)
  }

  /**
   * Created lazily on the first notifyProgress, which runs as soon as isPlayOnReady is first set
   * to true.
   */
  private val handler by lazy { SafeHandler(this) }

  override fun canResume(): Boolean {
    // True only for a player that has been opened and is currently not meant to play, i.e. paused
    // or stopped by an error.
    return !isPlayOnReady && state != AVPlayState.STATE_INIT
  }

  override fun getDisplayView(): View {
    // When the SDK view is not a View, a new empty View is returned on each call.
    return (mVideoViewBase as? View) ?: View(context)
  }

  override fun getPlayerId(): Int {
    return 2
  }

  override fun setSource(source: String) {
    LogUtil.d(TAG, "${hashCode()} player setSource ${source}")
    if (!TextUtils.isEmpty(source)) {
      // A new source stops the current one through reset; the same source keeps playing, but
      // onAvailable fires either way. An empty source changes nothing and fires no callback.
      if (mVideoId != source) {
        mVideoId = source
        reset()
      }
      Log.d(TAG, "${hashCode()} player is available")
      callbacks.onAvailable(this@TVKVideoPlayer)
    }
  }

  override fun getSource(): String? {
    return mVideoId
  }

  override fun getCurrentPosition(): Int {
    // The SDK position is truncated to Int; 0 once the player is released.
    return (mTVKPlayer?.currentPosition?.toInt() ?: 0)
  }

  /**
   * 当前播放视频数据是否有效，source有可能在获取播放列表后才能获取到
   */
  override fun isAvailable(): Boolean {
    return !TextUtils.isEmpty(mVideoId)
  }

  /**
   * 是否已经准备好播放
   */
  override fun isPrepared(): Boolean {
    // READY, BUFFER and FINISH all count as prepared.
    return state != AVPlayState.STATE_INIT && state != AVPlayState.STATE_PREPARING
  }

  /**
   * 是否已经开始播放
   */
  override fun isPlaying(): Boolean {
    return isPlayOnReady
  }

  /**
   * 是否正在准备播放
   */
  override fun isPreparing(): Boolean {
    return state == AVPlayState.STATE_PREPARING
  }

  override fun isBuffering(): Boolean {
    return state == AVPlayState.STATE_BUFFER
  }

  override fun start() {
    if (isInit()) {
      // Opens only from INIT with a source; on a running player this does nothing, so a restart
      // must reset first, as replay does through stop.
      if (isAvailable() && state == AVPlayState.STATE_INIT) {
        super.start()
        LogUtil.d(TAG, "${hashCode()} userInfo is ${if (tvkUserInfo.getLoginCookie().isNullOrEmpty()) "empty" else "***"}")
        val playInfo = TVKPlayerVideoInfo()
        playInfo.setCid(mVideoId)
        playInfo.setVid(mVideoId)
        playInfo.setPlayType(2)
        playInfo.setNeedCharge(false)
        // A null definition maps to "mp4".
        val clarify = getTVKPlayerClarify(mCurDefinition?.clarify)
        // Without a seek asked for, the source begins where it was left (kept by the start listeners).
        mTVKPlayer?.openMediaPlayer(context, tvkUserInfo, playInfo, clarify, if (mSeek > 0) 0L else callbacks.startPosition, 0L)
        isStartToPrepare = true
        LogUtil.d(TAG, "${hashCode()} start to play source is $mVideoId and startSeek is $mSeek")
        // Setting this kicks off the progress loop even before the media is prepared.
        isPlayOnReady = true
        state = AVPlayState.STATE_PREPARING
      }
    } else {
      // The first start of the process initialises the SDK on a ThreadManager task, sets the
      // shared flag and calls start again, which then takes the branch above.
      ThreadManager.doPost {
        val sdkKey = "EB5wbso6lyFuC7Awi2Q2dB16jxWdOynU/cQeHmo78gCbVss1SnERmlTcqdpuqWj2xU4oWP54mhOTDudj6Fot+pbEl9iqnNaBgzs7AeWDMZrCdfPeK5WxIPVmtLwRIBvQ/6o7TOwWdjvSKpxWldKSbkTm5Pxy2A36EuTXMejed1wVRTwKrKaEC8vJgxOkEqD5+mGCUvtegG12XUZCA3TcI6Oru5PKcP1/tDYXCBHuMYmIArXH6dbftuiLRNbtj2D170uL/1iEPKk7pY43H5BnNUPvBqieALIlN4j2vm2gpSmo3PCTuQI8Fd1IMgIKerIh7ksVSfIvdUX4HqsiGiF43g=="
        TVKSDKMgr.initSdk(BaseApplicationLike.gApplicationLike.application, sdkKey, "")
        setInit(true)
        start()
      }
    }
  }

  override fun start(seek: Int) {
    // Seeks of 3000 ms or less are dropped: start(2500) opens at callbacks.startPosition, while
    // start(10000) opens at 0 and onVideoPrepared seeks to 10000.
    mSeek = if (seek <= 3_000) 0 else seek
    start()
  }

  /**
   * 重新播放
   */
  override fun replay() {
    LogUtil.d(TAG, "${hashCode()} player replay source is ${mVideoId} and replaySeek is $mSeek")
    // stop puts the state back to INIT so the guard in start passes; replay(seek) stores its seek
    // without the 3000 ms filter.
    stop()
    callbacks.onReplay()
    start()
  }

  override fun replay(seek: Int) {
    mSeek = seek
    replay()
  }

  /**
   * 暂停
   */
  override fun pause(fromUser: Boolean) {
    // A second pause is a no-op because the first clears isPlayOnReady.
    if (isPlayOnReady) {
      mTVKPlayer?.pause()
      isPlayOnReady = false
      LogUtil.d(TAG, "${hashCode()} player pause fromUser is $fromUser")
      callbacks.onPause(getCurrentPosition(), fromUser)
    }
  }

  override fun play() {
    // Acts only when paused and prepared; a finished video is replayed rather than resumed.
    if (!isPlayOnReady && isPrepared()) {
      super.play()
      when (state) {
        AVPlayState.STATE_FINISH -> {
          replay()
        }
        else -> {
          mTVKPlayer?.start()
          isRunning = true
          isPlayOnReady = true
          LogUtil.d(TAG, "${hashCode()} player is resume")
          callbacks.onResume(getCurrentPosition(), true)
        }
      }
    }
  }

  private fun reset() {
    // A no-op in INIT, so stop reports onStop only once per opened playback.
    if (state != AVPlayState.STATE_INIT) {
      adDuration = 0
      mTVKPlayer?.stop()
      isRunning = false
      LogUtil.d(TAG, "${hashCode()} player stop")
      isPlayOnReady = false
      state = AVPlayState.STATE_INIT
      isRenderFirstFrame = false
    }
  }

  /**
   * The SDK's player kind: 0 unknown, 1 system player, 2 own hardware decoding, 3 own software
   * decoding; 0 when there is no SDK player.
   */
  fun getPlayerType(): Int {
    return mTVKPlayer?.playerType ?: 0
  }

  override fun resetPlayer() {
    reset()
  }

  override fun stop() {
    if (state != AVPlayState.STATE_INIT) {
      reset()
      callbacks.onStop()
    }
  }

  /**
   * 切换进度
   */
  override fun seekTo(position: Int, fromUser: Boolean) {
    // Seeks within 3000 ms of the current position are ignored: at 60000, a seek to 62000 does
    // nothing, one to 64000 goes through.
    if (isPrepared() && Math.abs(position - getCurrentPosition()) > 3_000) {
      val oriPosition = getCurrentPosition()
      LogUtil.d(TAG, "${hashCode()} player seek To $position and currentPosition is $oriPosition")
      mTVKPlayer?.seekToAccuratePos(position)
      isSeeking = true
      // In FINISH the seek is still sent, but no buffering or seek callbacks fire.
      if (state != AVPlayState.STATE_INIT && state != AVPlayState.STATE_FINISH) {
        callbacks.onBufferingStart(isPlaying())
        callbacks.onSeekToPosition(oriPosition, position, isPlaying(), fromUser)
      }
    }
  }

  override fun destroy() {
    destroy(false)
  }

  override fun destroy(force: Boolean) {
    // force releases even a recycled player; afterwards mTVKPlayer is null, so later calls do
    // nothing.
    if (force || !isRecycle) {
      reset()
      mTVKPlayer?.release()
      mTVKPlayer = null
      LogUtil.d(TAG, "${hashCode()} player is destroy")
      callbacks.onDestroy()
    } else {
      // A recycled player only detaches its view and stops, keeping the SDK player for reuse.
      recycle()
      reset()
    }
  }

  override fun recycle() {
    LogUtil.d(TAG, "${hashCode()} player is recycle")
    callbacks.onRecycle()
    isRecycle = true
    (getDisplayView().parent as? ViewGroup)?.removeView(getDisplayView())
  }

  override fun onVideoPreparing(p0: ITVKMediaPlayer?) {
    // After the first frame has been rendered, a new preparing phase, e.g. from switchDefinition,
    // is reported as buffering.
    if (isStartToPrepare) {
      state = AVPlayState.STATE_PREPARING
      LogUtil.d(TAG, "${hashCode()} player is preparing")
      callbacks.onPreparing()
    } else {
      state = AVPlayState.STATE_BUFFER
      LogUtil.d(TAG, "${hashCode()} player is preparing, but callback buffer")
      callbacks.onBufferingStart(isPlaying())
    }
  }

  override fun onVideoPrepared(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} player prepared")
    state = AVPlayState.STATE_READY
    if (isStartToPrepare) {
      callbacks.onPrepared()
    } else {
      callbacks.onBufferingEnd(isPlaying())
    }
    isRunning = true
    // A pause during preparing clears isPlayOnReady, so the media stays prepared but not started.
    if (isPlayOnReady) {
      mTVKPlayer?.start()
      if (mSeek > 0) {
        // The pending seek is sent once and cleared, so a later re-prepare does not jump again.
        mTVKPlayer?.seekToAccuratePos(mSeek)
        mSeek = 0
      }
    }
  }

  override fun onCompletion(player: ITVKMediaPlayer?) {
    state = AVPlayState.STATE_FINISH
    // Clearing this stops the progress loop at its next tick.
    isPlayOnReady = false
    LogUtil.d(TAG, "${hashCode()} play $mVideoId complete")
    if (isSeeking) {
      isSeeking = false
      callbacks.onBufferingEnd(isPlaying())
    }
    callbacks.onCompletion()
  }

  override fun onInfo(player: ITVKMediaPlayer?, what: Int, extra: Any?): Boolean {
    when (what) {
      // buffering start
      21 -> {
        state = AVPlayState.STATE_BUFFER
        LogUtil.d(TAG, "${hashCode()} player is buffering")
        callbacks.onBufferingStart(isPlaying())
      }
      // buffering end
      22 -> {
        state = AVPlayState.STATE_READY
        LogUtil.d(TAG, "${hashCode()} player is buffer end")
        callbacks.onBufferingEnd(isPlaying())
      }
      // first frame rendered
      23 -> {
        LogUtil.d(TAG, "${hashCode()} player start rendering")
        isRenderFirstFrame = true
        // onStart fires once per start(), at the first frame after opening.
        if (isStartToPrepare) {
          isStartToPrepare = false
          LogUtil.d(TAG, "${hashCode()} player is onStart")
          callbacks.onStart()
        }
      }
    }
    // Every info code is reported as handled.
    return true
  }

  override fun setSpeed(speed: Float) {
    mTVKPlayer?.setPlaySpeedRatio(speed)
  }

  override fun getCurrentDefinition(): VideoDefinition? {
    return mCurDefinition
  }

  override fun setDefinition(clarify: Int) {
    // Only stored; it takes effect at the next start, where the clarify is mapped to an SDK name.
    val videoDefinition = VideoDefinition(0, clarify)
    LogUtil.d(TAG, "${hashCode()} player setDefinition ${mCurDefinition?.name} to ${videoDefinition.name}")
    mCurDefinition = videoDefinition
  }

  override fun switchDefinition(definition: VideoDefinition) {
    if (isRunning) {
      super.switchDefinition(definition)
      LogUtil.d(TAG, "${hashCode()} player switch ${mCurDefinition?.name} to ${definition.name}")
      isSwitchDefinition = true
      // The current position becomes the pending seek, so when the SDK re-prepares,
      // onVideoPrepared resumes from there.
      mSeek = (mTVKPlayer?.currentPosition?.toInt() ?: 0)
      mTVKPlayer?.switchDefinition(getTVKPlayerClarify(definition.clarify))
    }
  }

  override fun onNetVideoInfo(player: ITVKMediaPlayer?, info: TVKNetVideoInfo?) {
    val videoInfo = VideoInfo()
    // The SDK's pre-play time scaled by 1000, e.g. 360 becomes 360000.
    val startPlayTime = (info?.getPrePlayTime() ?: 0L) * 1000
    videoInfo.setPrePlayTime(startPlayTime)
    // A pre-play time that differs from the duration marks a preview; with no info both sides are
    // null and count as a normal play.
    if (info?.getPrePlayTime()?.toInt() != info?.getDuration()) {
      videoInfo.setPrePlay(true)
      LogUtil.d(TAG, "${hashCode()} video prePlayTime is ${info?.getPrePlayTime()} duration is ${info?.getDuration()}")
    } else {
      videoInfo.setPrePlay(false)
      LogUtil.d(TAG, "${hashCode()} video is normal play duration is ${info?.getDuration()}")
    }
    callbacks.receiveVideoInfo(videoInfo)
    val list = info?.getDefinitionList()
    LogUtil.d(TAG, "${hashCode()} player get definitionList count is ${list?.size}")
    info?.getCurDefinition()?.let {
      mCurDefinition = VideoDefinition(0, getVideoDefinition(it)).apply { name = it.getDefnName() }
      // onDefinitionChanged fires only for the first net info after switchDefinition.
      if (isSwitchDefinition) {
        callbacks.onDefinitionChanged(mCurDefinition)
        isSwitchDefinition = false
      }
      LogUtil.d(TAG, "${hashCode()} real currentVideoInfo : $mCurDefinition : isVip : ${it.isVip()}")
    }
    val clarifyList = ArrayList<VideoDefinition>()
    list?.forEach {
      val videoDefinition = VideoDefinition(0, getVideoDefinition(it))
      videoDefinition.name = it.getDefnName()
      // Only an isVip value of 1 marks a definition as VIP.
      videoDefinition.vip = it.isVip() == 1
      clarifyList.add(videoDefinition)
      LogUtil.d(TAG, "${hashCode()} videoInfo : $videoDefinition : isVip : ${it.isVip()}")
    }
    // 0 when the SDK reported no current definition.
    val currentClarify = mCurDefinition?.clarify ?: 0
    LogUtil.d(TAG, "${hashCode()} player get current clarify is $currentClarify")
    callbacks.onDefinitionRetrieved(currentClarify, clarifyList)
  }

  private fun getTVKPlayerClarify(definition: Int?): String {
    // Inverse of getVideoDefinition for 1 to 5; any other value, null included, gives "mp4", which
    // maps back to 0.
    return when (definition) {
      1 -> {
        "msd"
      }
      2 -> {
        "sd"
      }
      3 -> {
        "hd"
      }
      4 -> {
        "shd"
      }
      5 -> {
        "fhd"
      }
      else -> {
        "mp4"
      }
    }
  }

  private fun getVideoDefinition(def: TVKNetVideoInfo.DefnInfo): Int {
    return when (def.getDefn()) {
      "msd" -> 1
      "sd" -> 2
      "hd" -> 3
      "shd" -> 4
      "fhd" -> 5
      else -> 0
    }
  }

  override fun onVideoSizeChanged(player: ITVKMediaPlayer?, w: Int, h: Int) {
    LogUtil.d(TAG, "${hashCode()} player onVideoSizeChanged width : $w and height : $h")
    callbacks.onVideoSizeChanged(w, h)
  }

  override fun onError(mpImpl: ITVKMediaPlayer?, model: Int, what: Int, position: Int, detailInfo: String?, Info: Any?): Boolean {
    // Playback is paused and the intent cleared; a failure while preparing returns to INIT so
    // start can open again, any other state is kept.
    mTVKPlayer?.pause()
    isPlayOnReady = false
    if (state == AVPlayState.STATE_PREPARING) {
      state = AVPlayState.STATE_INIT
    }
    LogUtil.e(TAG, "${hashCode()} onError: model=$model, code is $what and detailInfo is $detailInfo, info=$Info")
    callbacks.onError(what, model, 0)
    return true
  }

  private fun notifyProgress(delay: Long) {
    // Dropping the pending message first keeps a single loop running when isPlayOnReady is set
    // true again.
    handler.removeMessages(MSG_SYNC_PROGRESS)
    handler.sendEmptyMessageDelayed(MSG_SYNC_PROGRESS, delay)
  }

  override fun setUserInfo(info: VideoUserInfo) {
    // Login type 0 is a QQ login and 1 a WeChat login; any other type leaves the stored user info
    // unchanged.
    PlayerUserInfo.fillTvkUserInfo(tvkUserInfo, info)
    LogUtil.d(TAG, "${hashCode()} setUserInfo : ${info.uin} , cookie is : ${if (info.loginCookie.isNullOrEmpty()) "empty" else "***"}")
  }

  override fun updateUserInfo(info: VideoUserInfo) {
    // The new user info reaches the SDK and playback restarts at the current position through
    // replay(seek), which skips the 3000 ms filter.
    setUserInfo(info)
    LogUtil.d(TAG, "${hashCode()} updateUserInfo : ${info.uin} , cookie is : ${if (info.loginCookie.isNullOrEmpty()) "empty" else "***"}")
    mTVKPlayer?.updateUserInfo(tvkUserInfo)
    replay(getCurrentPosition())
  }

  override fun isAdPlaying(): Boolean {
    return mTVKPlayer?.isPlayingAD() ?: false
  }

  override fun getAdDuration(): Long {
    // 0 until a pre-roll ad has been prepared, and again after reset.
    return adDuration
  }

  override fun getAdCurrentPosition(): Long {
    return mTVKPlayer?.getAdCurrentPosition() ?: 0L
  }

  override fun skipAd() {
    LogUtil.d(TAG, "${hashCode()} skip ad")
    mTVKPlayer?.skipAd()
    // The skip is reported to the SDK as successful right after it is requested.
    mTVKPlayer?.onSkipAdResult(true)
  }

  fun setLoopback(isLoopback: Boolean) {
    mTVKPlayer?.setLoopback(isLoopback)
  }

  fun setSurface(surface: Surface?) {
    mTVKPlayer?.setSurface(surface)
  }

  fun stop2() {
    // Stops the SDK player without touching state, flags or callbacks.
    mTVKPlayer?.stop()
  }

  override fun setOutputMute(isMute: Boolean) {
    mTVKPlayer?.setOutputMute(isMute)
  }

  override fun getOutputMute(): Boolean {
    return mTVKPlayer?.getOutputMute() ?: false
  }

  override fun isAdMidPagePresent(): Boolean {
    return mTVKPlayer?.isAdMidPagePresent() ?: false
  }

  override fun removeAdMidPagePresent() {
    mTVKPlayer?.removeAdMidPagePresent()
  }

  override fun isNeedPlayPostrollAd(): Boolean {
    return mTVKPlayer?.isNeedPlayPostRollAd() ?: false
  }

  override fun onGetUserInfo(p0: ITVKMediaPlayer?): TVKUserInfo {
    LogUtil.d(TAG, "${hashCode()} onGetUserInfo")
    // The SDK pulls user info here; it is the same object that setUserInfo fills in.
    return tvkUserInfo
  }

  override fun onPermissionTimeout(player: ITVKMediaPlayer?) {
    // Treated like the end of playback, so a later play() goes through replay.
    isPlayOnReady = false
    state = AVPlayState.STATE_FINISH
    LogUtil.d(TAG, "${hashCode()} onPermissionTimeout")
    if (isSeeking) {
      isSeeking = false
      callbacks.onBufferingEnd(false)
    }
    callbacks.onPermissionTimeout()
  }

  override fun onPreAdPreparing(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onPreAdPreparing")
    state = AVPlayState.STATE_PREPARING
    callbacks.onPreAdPreparing()
  }

  /**
   * A ready pre-roll ad is started at once, and setting isPlayOnReady starts the progress loop for
   * it.
   */
  override fun onPreAdPrepared(player: ITVKMediaPlayer?, adDuration: Long) {
    LogUtil.d(TAG, "${hashCode()} onPreAdPrepared and duration is $adDuration")
    this.adDuration = adDuration
    state = AVPlayState.STATE_READY
    isPlayOnReady = true
    callbacks.onPreAdPrepared()
    mTVKPlayer?.start()
    callbacks.onPreAdStart()
  }

  override fun onSeekComplete(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onSeekComplete and state == $state")
    isSeeking = false
    // In BUFFER state the end of buffering is left to info code 22.
    if (state == AVPlayState.STATE_READY) {
      callbacks.onBufferingEnd(isPlaying())
    }
  }

  override fun onAdReturnClick(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onAdReturnClick")
    callbacks.onAdReturnClick(this@TVKVideoPlayer)
  }

  override fun onAdSkipClick(player: ITVKMediaPlayer?, isCopyRightForWarner: Boolean) {
    LogUtil.d(TAG, "${hashCode()} onAdSkipClick isCopyRightForWarner is $isCopyRightForWarner")
    callbacks.onAdSkipClick(this@TVKVideoPlayer)
  }

  override fun onAdFullScreenClick(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onAdFullScreenClick")
    callbacks.onAdFullScreenClick(this@TVKVideoPlayer)
  }

  override fun onAdExitFullScreenClick(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onAdExitFullScreenClick")
    callbacks.onAdExitFullScreenClick(this@TVKVideoPlayer)
  }

  /**
   * Only logged; no callback is made.
   */
  override fun onAdWarnerTipClick(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onAdWarnerTipClick")
  }

  override fun onLandingViewClosed(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onLandingViewClosed")
  }

  /**
   * Returns true to the SDK after forwarding the request.
   */
  override fun onMidAdRequest(player: ITVKMediaPlayer?): Boolean {
    LogUtil.d(TAG, "${hashCode()} onMidAdRequest")
    callbacks.onMidAdRequest(this@TVKVideoPlayer)
    return true
  }

  override fun onMidAdStartCountdown(player: ITVKMediaPlayer?, countDownMilsec: Long, adDuration: Long) {
    LogUtil.d(TAG, "${hashCode()} onMidAdStartCountdown surplus time is $countDownMilsec and adDuration is $adDuration")
    callbacks.onMidAdStartCountdown(this@TVKVideoPlayer, countDownMilsec, adDuration)
  }

  override fun onMidAdCountdown(player: ITVKMediaPlayer?, countDownMilsec: Long) {
    LogUtil.d(TAG, "${hashCode()} onMidAdStartCountdown surplus time is $countDownMilsec")
    callbacks.onMidAdCountdown(this@TVKVideoPlayer, countDownMilsec)
  }

  override fun onMidAdEndCountdown(player: ITVKMediaPlayer?, adDuration: Long) {
    LogUtil.d(TAG, "${hashCode()} onMidAdEndCountdown")
    callbacks.onMidAdEndCountdown(this@TVKVideoPlayer, adDuration)
  }

  override fun onMidAdPlayCompleted(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onMidAdPlayCompleted")
    callbacks.onMidAdPlayCompleted(this@TVKVideoPlayer)
  }

  override fun onPostrollAdPreparing(player: ITVKMediaPlayer?) {
    LogUtil.d(TAG, "${hashCode()} onPostrollAdPreparing")
    callbacks.onPostrollAdPreparing(this@TVKVideoPlayer)
  }

  override fun onPostrollAdPrepared(player: ITVKMediaPlayer?, adDuration: Long) {
    LogUtil.d(TAG, "${hashCode()} onPostrollAdPrepared")
    callbacks.onPostrollAdPrepared(this@TVKVideoPlayer, adDuration)
  }

  /**
   * Runs on the main looper and holds the player weakly, so a pending delayed message does not
   * keep a discarded player alive.
   */
  private class SafeHandler : Handler {
    private val ref: WeakReference<TVKVideoPlayer>

    constructor(player: TVKVideoPlayer) : super(Looper.getMainLooper()) {
      ref = WeakReference(player)
    }

    override fun handleMessage(msg: Message) {
      ref.get()?.let { player ->
        when (msg.what) {
          MSG_SYNC_PROGRESS -> {
            // The loop reschedules itself only while playing; the isPlayOnReady setter starts it
            // again.
            if (player.isPlaying()) {
              val tvkPlayer = player.mTVKPlayer
              player.callbacks.onPlaying(tvkPlayer?.duration?.toInt() ?: 0, tvkPlayer?.currentPosition?.toInt() ?: 0)
              player.callbacks.onBufferUpdate(tvkPlayer?.bufferPercent ?: 0)
              player.notifyProgress(DELAY)
            }
          }
        }
      }
    }
  }

  companion object {
    private const val MSG_SYNC_PROGRESS = 1
    private const val DELAY = 300L
    const val TAG = "TVKVideoPlayer"
    /**
     * Process-wide, so the SDK is initialised once for all player instances.
     */
    private var hasInit = AtomicBoolean(false)

    fun isInit(): Boolean {
      return hasInit.get()
    }

    fun setInit(init: Boolean) {
      hasInit.set(init)
    }
  }
}
