/*
 * Holds one audio player view in a FrameLayout exposed as the title bar's extend view, and ties
 * its playback to the page lifecycle. setData stores the track fields, builds the DetailAudioView
 * once with reporters, a JS state listener and a user-action listener that forwards clicks, drags
 * and duration traces to the web view as "avUserAction" events, then starts playback. On resume or
 * when shown again, it plays only if the global media state or the player cache shows this track
 * playing. On stop or when hidden, a playing track moves to the floating audio ball, or is paused
 * or stopped if the ball is not allowed.
 */
package com.tencent.dorlevel.hybrid.titlebar.extender

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.av.audio.DetailAudioView
import com.tencent.dorlevel.av.cache.AudioPlayerCache
import com.tencent.dorlevel.av.cache.GlobalMediaStatusContext
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.listener.report.AVPlayerReporterV2
import com.tencent.dorlevel.av.listener.sync.AVJsStateChangeListener
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.utils.view.toJSONObject2
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import com.tencent.dorlevel.widget.audiofloatball.OverlaysPermissionUtils
import org.json.JSONObject

class AudioExtender(activity: Activity, hybridView: HybridWebView, titleBar: View) : IExtender(activity, hybridView, titleBar) {
    private val rootView = FrameLayout(activity)
    /**
     * Bound to the hybrid view here and attached to the audio view in setData, so player state
     * changes reach the page.
     */
    private val jsStatusListener = AVJsStateChangeListener().apply { bindHybridView(hybridView, 4) }
    private val audioViewWidth: Int by lazy {
        val displayMetrics = activity.resources.displayMetrics
        displayMetrics.widthPixels
    }
    private val audioProgressBarExtraHeight = Dimen.dip8
    /**
     * Keeps a 750:420 ratio of screen width, plus room for the progress bar; a 1080 px width gives
     * 1080*420/750 = 604 (integer division) plus Dimen.dip8.
     */
    private val audioViewHeight: Int by lazy { audioViewWidth * 420 / 750 + audioProgressBarExtraHeight }
    private var audioView: DetailAudioView? = null
    private var isHidden = false
    private var cover: String? = null
    private var audioSource: String? = null
    private var postId: String? = null
    private var duration: Long? = null
    private var extraInfo: JSONObject? = null
    /**
     * Set false to skip the float ball for the next showAudioBall call only, since that call sets
     * it back to true.
     */
    var isNeedShowAudioBallThisTime: Boolean = true

    private val aVPlayerReporter = AVPlayerReporter()

    private val aVPlayerReporterV2 = AVPlayerReporterV2()

    override fun getExtendView(): View = rootView

    fun setData(audioSource: String, cover: String, postId: String, duration: Long, extraInfo: JSONObject) {
        this.audioSource = audioSource
        this.cover = cover
        this.postId = postId
        this.duration = duration
        this.extraInfo = extraInfo
        // The view and its listeners are built only on the first call, so the reporters keep the
        // first postId; later calls only update the view's data below.
        if (audioView == null) {
            audioView = DetailAudioView(activity).apply {
                aVPlayerReporter.setId(postId)
                addOnStateChangedListener(aVPlayerReporter)
                aVPlayerReporterV2.setId(postId)
                addOnStateChangedListener(aVPlayerReporterV2)
                addOnStateChangedListener(jsStatusListener)
                addOnUserActionListener(object : VideoUserActionListener {
                    override fun onPlayClick() {
                        super.onPlayClick()
                        hybridView.sendJsonEventWithExtra("avUserAction", JSONObject().also {
                            it.put("op", "avPlayClick")
                        }, null)
                    }

                    override fun onPauseClick() {
                        super.onPauseClick()
                        hybridView.sendJsonEventWithExtra("avUserAction", JSONObject().also {
                            it.put("op", "avPauseClick")
                        }, null)
                    }

                    override fun onStopTrackingTouch(isPlaying: Boolean) {
                        super.onStopTrackingTouch(isPlaying)
                        hybridView.sendJsonEventWithExtra("avUserAction", JSONObject().also {
                            it.put("op", "avProgressDrag")
                        }, null)
                    }

                    // Sends the traced duration with the current global trace ID to the page, then
                    // reports it, giving totalDuration as the position once playback has finished
                    // and currentPosition otherwise.
                    override fun onTraceDuration(duration: Int, totalDuration: Int) {
                        val traceID = GlobalMediaStatusContext.result.current.traceId
                        val params = mapOf("duration" to duration, "traceID" to traceID, "op" to "avDurationTrace")
                        val params2 = params.toJSONObject2()
                        hybridView.sendEventWithParams("avUserAction", params2.toString(), null)

                        DurationReportHelper.reportDetailAVDuration(duration, "3", totalDuration,
                            if (isFinished()) totalDuration else currentPosition, this@AudioExtender.getPostId())
                    }
                })
            }
            // Index 0 places the player beneath any other children of rootView.
            rootView.addView(audioView, 0, FrameLayout.LayoutParams(audioViewWidth, audioViewHeight))
        }
        audioView?.apply {
            setPostId(postId)
            setSource(audioSource)
            setBg(cover)
            setCover(cover)
            setDuration(duration)
        }
        // Every setData call starts playback, including repeat calls with new data.
        play()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            autoPlayIfNeeded()
        }
    }

    override fun onStop() {
        super.onStop()
        showAudioBall()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        if (isHidden) {
            showAudioBall()
        } else {
            autoPlayIfNeeded()
        }
    }

    private fun autoPlayIfNeeded() {
        // Plays if the global media context names this post with playState 1; otherwise the cached
        // player for audioSource decides, and a missing cache entry means no autoplay.
        var autoPlay =
            GlobalMediaStatusContext.result.current.postId == postId && GlobalMediaStatusContext.result.current.playState == 1
        if (!autoPlay) {
            audioSource?.run {
                AudioPlayerCache.getCached(this, false)?.let {
                    if (it.isPlaying) {
                        //音频正在播放也需要播
                        autoPlay = true
                    }
                }
            }
        }
        if (autoPlay) {
            play()
        }
    }

    /**
     * Resumes a prepared player or starts an unprepared one, then hides any float ball that
     * exists.
     */
    private fun play() {
        audioView?.apply {
            if (isPrepared()) {
                play()
            } else {
                start()
            }
        }

        if (AudioFloatBallManager.isFloatBallExists()) {
            AudioFloatBallManager.hideFloatBall(true)
        }
    }

    /**
     * Acts only when the cached player for audioSource is playing. With the flag set and overlay
     * permission, playback moves to the float ball, otherwise a prepared view is paused and an
     * unprepared one stopped. The return on a null audioSource or postId leaves the whole method,
     * skipping the flag reset.
     */
    private fun showAudioBall() {
        audioSource?.run {
            AudioPlayerCache.getCached(this, false)?.let {
                if (it.isPlaying) {
                    if (isNeedShowAudioBallThisTime && OverlaysPermissionUtils.hasOverlaysPermission()) {
                        AudioFloatBallManager.showFloatBall(
                            audioSource ?: return,
                            postId ?: return, cover,
                            extraInfo)
                    } else {
                        audioView?.apply {
                            if (isPrepared()) {
                                pause(true)
                            } else {
                                stop()
                            }
                        }
                    }
                }
            }
        }
        // Resets the flag, so a false value suppresses the ball only once.
        isNeedShowAudioBallThisTime = true
    }
}
