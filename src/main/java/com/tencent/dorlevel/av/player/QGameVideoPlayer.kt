/*
 * Adapts the SimpleQGPlayer SDK to the CloudVideoPlayer base class. The init block builds one
 * SimpleQGPlayer that draws into a QGPlayerView and reports back to this object. The real* methods
 * pass base-class commands straight to the SDK. SDK callbacks return through onPlayEvent and
 * onPlayerStatus, which turn event and status codes into the base's notify* calls. Stream info
 * from event 6007 is kept in mMediaStreams and used again when the resolution changes. Once status
 * 2 arrives, a Handler polls progress every 300 ms and reports it through callbacks.onPlaying.
 */
package com.tencent.dorlevel.av.player

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.qgplayer.rtmpsdk.ILogListener
import com.tencent.qgplayer.rtmpsdk.IQGPlayListener
import com.tencent.qgplayer.rtmpsdk.QGAVProfile
import com.tencent.qgplayer.rtmpsdk.QGDynamicBufferConfig
import com.tencent.qgplayer.rtmpsdk.QGMediaStream
import com.tencent.qgplayer.rtmpsdk.QGPlayerView
import com.tencent.qgplayer.rtmpsdk.QGStatusError
import com.tencent.qgplayer.rtmpsdk.SimpleQGPlayer
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class QGameVideoPlayer(context: Context) : CloudVideoPlayer(context), IQGPlayListener {

    companion object {
        const val TAG = "CloudVideoPlayer::QGameVideoPlayer"

        private const val DELAY = 300L
        private const val MSG_SYNC_PROGRESS = 1
    }

    override val tag: String
        get() = TAG

    override val displayView: View
        get() = mQGPlayerView

    /**
     * Returns the SDK's currentTime times 1000, so 12 becomes 12000. It returns 0 until isPrepared
     * is true.
     */
    override val currentPosition: Int
        get() = if (isPrepared) mVideoPlayer.currentTime * 1000 else 0

    override val type: Int
        get() = 1

    /**
     * The notNull delegate throws if this is read before it is assigned. The init block assigns
     * it, so every use after construction sees a player.
     */
    private var mVideoPlayer by Delegates.notNull<SimpleQGPlayer>()
    private val mQGDynamicBufferConfig = QGDynamicBufferConfig()
    /**
     * Built with the base class's mContext and handed to the SDK in init. It is also exposed as
     * displayView.
     */
    private var mQGPlayerView: QGPlayerView = QGPlayerView(mContext)

    /**
     * Refilled only by event 6007 and read by event 4003.
     */
    private var mMediaStreams = ArrayList<QGMediaStream>()  // 推流画质列表
    /**
     * Created lazily, on the first notifyProgress call. The no-argument Handler constructor binds
     * to the Looper of the thread that creates it.
     */
    private val handler: SafeHandler by lazy { SafeHandler(this) }

    init {
        mVideoPlayer = SimpleQGPlayer(mContext).apply {
            LogUtil.d(TAG, "version is $version")
            setPlayerView(mQGPlayerView)
            setPlayListener(this@QGameVideoPlayer)

            setEnableNativeAudioPlayer(true)

            // 动态缓冲配置
            setDynamicBufferConfig(mQGDynamicBufferConfig)

            setRenderMode(1)

            // 开启硬解
            setHWVideoDec(true)

            if (Build.VERSION.SDK_INT >= 26) {
                enableEosTexture(false)
            }
        }
        // This listener is set through the class rather than through mVideoPlayer. Levels 1 to 4
        // map to LogUtil d, w, i and e; any other level is dropped.
        SimpleQGPlayer.setLogListener(object : ILogListener {
            override fun onLog(level: Int, module: String?, log: Int, msg: String?) {
                val message = "(module: $module)  $msg"
                when (level) {
                    1 -> LogUtil.d(TAG, message)
                    2 -> LogUtil.w(TAG, message)
                    3 -> LogUtil.i(TAG, message)
                    4 -> LogUtil.e(TAG, message)
                }
            }
        })
    }

    override fun realSeek(seekPositon: Int) {
        mVideoPlayer.seek(seekPositon)
    }

    override fun realPause() {
        mVideoPlayer.pause()
    }

    override fun realResume() {
        mVideoPlayer.resume()
    }

    /**
     * The SDK always gets 2 as the stream type, whatever streaM_TYPE_VOD holds.
     */
    override fun realStart(mRealSrcUrl: String, clarify: Int, sourceType: Int, streaM_TYPE_VOD: Int, mCookie: String) {
        // 流类型固定传 2（点播）
        mVideoPlayer.start(mRealSrcUrl, clarify, sourceType, 2, mCookie)
    }

    /**
     * Calls stop(false). realDestroy instead calls stop(true) and then release.
     */
    override fun realStop() {
        mVideoPlayer.stop(false)
    }

    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    override fun removeTextureView() {
        (mQGPlayerView.parent as? ViewGroup)?.removeView(mQGPlayerView)
    }

    /**
     * Uses the same times-1000 scaling as currentPosition, but has no isPrepared guard.
     */
    override val duration: Int
        get() = mVideoPlayer.duration * 1000

    override fun realSwitchClarify(definition: VideoDefinition) {
        // Sends the definition's index to the SDK, not its clarify value.
        mVideoPlayer.switchClarify(definition.index, true, "")
    }

    override fun realDestroy() {
        mVideoPlayer.stop(true)
        mVideoPlayer.release()
    }

    // region IQGPlayListener

    override fun onPlayEvent(event: Int, bundle: Bundle?) {
        when (event) {
            5001 -> {
                notifyBufferStart()
                LogUtil.d(TAG, "onPlayEvent start buffer, PLAY_EVT_JITTER_BUFFER_AUDIO_LOADING $currentPosition")
            }
            5003 -> {
                notifyBufferEnd()
                LogUtil.d(TAG, "onPlayEvent end buffer and play, PLAY_EVT_JITTER_BUFFER_AUDIO_PLAY $currentPosition")
            }
            4003 -> {
                LogUtil.d(TAG, "onPlayEvent, PLAY_EVT_RENDER_VIDEO_RESOLUTION_CHANGED")
                // Keeps mCurDefinition if some stream has the same clarify. Otherwise it falls
                // back to the first stream with index 0. For example, with streams of clarify A
                // and B and a current clarify of C, the result is VideoDefinition(0, A). With no
                // streams, mCurDefinition is left as it was.
                var isMatched = false
                if (mMediaStreams.isNotEmpty()) {
                    for (mediaStream in mMediaStreams) {
                        val clarify = mediaStream.clarify
                        val definition = mCurDefinition
                        if (definition != null && clarify == definition.clarify) {
                            isMatched = true
                            break
                        }
                    }
                }
                if (!isMatched) {
                    val firstOrNull = mMediaStreams.firstOrNull()
                    if (firstOrNull != null) {
                        mCurDefinition = VideoDefinition(0, firstOrNull.clarify)
                    }
                }
                notifyDefinitionChanged(mCurDefinition)
                // The width and height come from event_param1 and event_param2, or 0 when the
                // bundle is null.
                notifyVideoSizeChanged(bundle?.getInt("event_param1") ?: 0, bundle?.getInt("event_param2") ?: 0)
            }
            6007 -> {
                LogUtil.d(TAG, "PLAY_EVT_PLAYER_STREAMS_INFO")
                mMediaStreams.clear()
                mMediaStreams.addAll(mVideoPlayer.mediaStreams)
                // Each stream becomes a definition whose index is its levelType and whose source
                // is its url. The initial clarify defaults to 0 when mInitClarify is null.
                val definitionList = mMediaStreams.map { VideoDefinition(it.levelType, it.clarify).apply { source = it.url } }.toList()
                notifyDefinitionRetrieved(mInitClarify ?: 0, definitionList)
            }
            8000 -> {
                // The key is spelled "vodeo_rotation" and is read exactly as written. A missing
                // key gives a rotation of 0.
                val rotationDegree = bundle?.getInt("vodeo_rotation", 0) ?: 0
                mVideoPlayer.setRenderRotation(rotationDegree)
            }
            4005 -> {
                notifyReceiveIFrame()
                LogUtil.d(TAG, "onPlayerStatus PLAY_EVT_RENDER_FIRST_FRAME")
            }
            1008 ->  LogUtil.i(TAG, "onPlayerStatus PLAY_EVT_DOWNLOAD_HIT_DISK_CACHE")
            else -> Unit
        }
    }

    override fun onStatusChanged(qgavProfile: QGAVProfile?) {

    }

    override fun onPlayerStatus(status: Int, bundle: Bundle?) {
        // bundle为空时不处理
        if (bundle == null) return
        // errorInfo is set only when the serialized extra really is a QGStatusError. errorCode
        // defaults to 0.
        var errorInfo: QGStatusError? = null
        val errorCode = bundle.getInt("player_status_error_type", 0)
        val extra = bundle.getSerializable("player_status_error_info")
        if (extra is QGStatusError) {
            errorInfo = extra
        }
        when (status) {
            0 -> {
                LogUtil.d(TAG, "onPlayerStatus PLAYER_STATUS_IDLE!")
                // Only the idle status resets the state, back to STATE_INIT.
                state =  AVPlayState.STATE_INIT
            }
            1 -> {
                notifyPrepared()
                LogUtil.d(TAG, "onPlayerStatus PLAYER_STATUS_PREPARED!")
            }
            2 -> {
                // Starts the progress-polling loop after a 300 ms delay.
                notifyProgress(DELAY)
                LogUtil.d(TAG, "onPlayerStatus PLAYER_STATUS_STARTED!")
            }
            3 -> {
                notifyCompletion()
                LogUtil.d(TAG, "onPlayerStatus PLAYER_STATUS_PLAY_BACK_COMPLETED!")
            }
            4 -> {
                notifyStop()
            }
            5 -> {
                LogUtil.d(TAG, "onPlayerStatus PLAYER_STATUS_PAUSED!")
            }
            6 -> {
                // Only error types 1, 2, 3 and 6 stop playback and reach callbacks.onError; other
                // types are only logged. Any missing errorInfo field is reported as 0.
                if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 6) {
                    LogUtil.e(TAG, "onPlayerStatus PLAYER_STATUS_ERROR!")
                    stop()
                    callbacks.onError(errorInfo?.errorType  ?: 0, errorInfo?.mainErrorCode  ?: 0, errorInfo?.subErrorCode  ?: 0)
                } else {
                    LogUtil.e(TAG, "onPlayerStatus PLAYER_STATUS_ERROR! but not catch errorCode == $errorCode")
                }
            }
            8 -> {
                LogUtil.d(TAG, "onPlayEvent start seeking, PLAY_EVT_JITTER_BUFFER_AUDIO_LOADING $currentPosition")
            }
            else -> {
            }
        }
    }

    override fun onGetValue(id: Int, path: String?): ByteArray {
        // Looks up stored rows by path and converts the first row's hex content into bytes. When
        // no row matches, an empty string is converted instead.
        return Utils.hex2byte(ComicDBHelper().queryTsFileKeyData(null, null, path).getOrNull(0)?.content ?: "")
    }

    // endregion

    private fun notifyProgress(delay: Long) {
        // Clearing any pending message first keeps at most one MSG_SYNC_PROGRESS queued. Without
        // it, repeated started statuses would run parallel polling loops.
        handler.removeMessages(MSG_SYNC_PROGRESS)
        handler.sendEmptyMessageDelayed(MSG_SYNC_PROGRESS, delay)
    }

    /**
     * Holds the player only weakly, so queued messages do not keep it alive. Once the player is
     * collected, messages are dropped.
     */
    private class SafeHandler(player: QGameVideoPlayer) : Handler() {

        private val ref: WeakReference<QGameVideoPlayer> = WeakReference(player)

        override fun handleMessage(msg: Message) {
            val player = ref.get() ?: return
            when (msg.what) {
                // 更新视频播放进度
                MSG_SYNC_PROGRESS -> {
                    // While not playing, the loop is not rescheduled, so polling ends. It restarts
                    // only on the next notifyProgress call.
                    if (player.isPlaying) {
                        val videoPlayer = player.mVideoPlayer
                        // Reporting is skipped while a seek target mSeek is set and is either
                        // negative or 5000 or more away from the scaled current time. It is also
                        // skipped when lastSeekPosition is at least the unscaled currentTime. For
                        // example, with mSeek 60000, currentTime 58 and lastSeekPosition 40, the
                        // gap is 2000, so progress is reported.
                        if (player.mSeek != 0 && (player.mSeek <= 0 || Math.abs(videoPlayer.currentTime * 1000 - player.mSeek) >= 5000) || player.lastSeekPosition >= videoPlayer.currentTime) {
                            LogUtil.e(TAG, "video's current time is ${videoPlayer.currentTime * 1000}, but seek: ${player.mSeek}, lastSeekPosition is ${player.lastSeekPosition}")
                        } else {
                            player.callbacks.onPlaying(videoPlayer.duration * 1000, videoPlayer.currentTime * 1000)
                            // Clearing mSeek means later ticks test only lastSeekPosition.
                            player.mSeek = 0
                        }
                        // Reschedules from either branch for as long as isPlaying stays true.
                        player.notifyProgress(DELAY)
                    }
                }
            }
        }
    }
}
