/*
 * A detail-page audio player view that reacts to the player callbacks it overrides from
 * BaseAudioView. It inflates a layout with a cover, a play/pause control, a buffering spinner, two
 * mirrored FFT waveforms and a sliding progress bar. Tapping the cover starts, pauses or resumes
 * playback, asking for overlay permission first. Progress text and bar come from
 * onBufferRangeChanged, or from a cache entry looked up by source once both source and duration
 * are set. duration and offset are shared by the timeline, seek math and the positions reported to
 * userActionListeners.
 */
package com.tencent.dorlevel.av.audio

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.cache.PlaybackInfoRegistry
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.comment.Utility
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.isZero
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.AudioVisualizerView
import com.tencent.dorlevel.widget.SlidingProgressView
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionCallback
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionHelper

class DetailAudioView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseAudioView(context, attrs, defStyleAttr) {
    private var loadingImg: ImageView? = null
    private var controllerImg: ImageView? = null

    private var leftWave: AudioVisualizerView? = null
    private var rightWave: AudioVisualizerView? = null
    private var waveWrapper: View? = null
    private var offsetText: TextView? = null

    private var coverImg: SimpleDraweeView? = null
    private var avatarImg: SimpleDraweeView? = null
    private var retryText: TextView? = null
    private var progressView: SlidingProgressView? = null

    private var durationStr: String? = null
    /**
     * Shared by syncTimeLine, syncTimeProgress, drag-to-seek math and onProgress reports; while it
     * is zero, syncFromSource does nothing.
     */
    var duration = 0
    /**
     * Position of the last seek request, set to zero by onPauseRequested; it is subtracted from
     * every position passed to onProgress.
     */
    private var offset = 0
    var progressOfPause: Int = 0
    /**
     * Lazy, so the animation is loaded on first use rather than during construction.
     */
    private val bufferingAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.detail_audio_buffering_anim)
    }

    private val bigWaveAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.detail_audio_wave_bigger)
    }

    /**
     * Property initializers and init blocks run in declaration order, so initView runs before
     * updateProgress and toggleListener are initialized; it may only use them inside listeners
     * that fire later.
     */
    init {
        initView(context)
    }

    // 手动drag进度时, 不同步进度和缓存数据
    private var updateProgress: Boolean = true

    private fun initView(context: Context) {
        // Inflating with this as parent returns the view itself; if that is null, no child views
        // or listeners are set up.
        val root = LayoutInflater.from(context).inflate(R.layout.detail_weex_audio_player_ui, this) ?: return

        loadingImg = root.findViewById(R.id.img_audio_loading) as ImageView?
        controllerImg = root.findViewById(R.id.img_controller) as ImageView?
        if (isPlaying) {
            controllerImg?.setImageResource(R.drawable.detail_audio_pause)
        }

        leftWave = root.findViewById(R.id.wave_left) as AudioVisualizerView?
        rightWave = root.findViewById(R.id.wave_right) as AudioVisualizerView?
        retryText = root.findViewById(R.id.tv_retry) as TextView?

        coverImg = root.findViewById(R.id.audio_cover) as SimpleDraweeView?
        avatarImg = root.findViewById(R.id.img_avatar) as SimpleDraweeView?
        offsetText = root.findViewById(R.id.tv_offset) as TextView?
        waveWrapper = root.findViewById(R.id.img_controller_wave)
        progressView = root.findViewById(R.id.sliding_progress) as SlidingProgressView?
        progressView?.setProgressBarHeight(Utility.dpToPx(4f))
        progressView?.setFinishedRectColor(root.resources.getColor(R.color.sliding_progressbar_finished_color))
        progressView?.setCacheRectColor(root.resources.getColor(R.color.sliding_progressbar_cached_color))
        progressView?.setDefaultRectColor(root.resources.getColor(R.color.sliding_progressbar_default_color))
        progressView?.setIndicator(BitmapFactory.decodeResource(root.resources, R.drawable.detail_audio_indicator))
        // The slide reports a fraction of the track, e.g. duration 200000 and 0.25 give
        // seek(50000, true); player updates are then allowed again.
        progressView?.setOnProgressSlideComplete {
            seek((duration * it).toInt(), true)
            updateProgress = true
        }
        // While dragging, only the time text follows the finger; buffer-range updates are blocked
        // so they cannot overwrite it.
        progressView?.setOnProgressSliding {
            updateProgress = false
            syncTimeLine((duration * it).toInt(), duration)
        }
        // Not prepared starts loading, playing pauses, and paused resumes; both start paths need
        // overlay permission first.
        root.findViewById<View>(R.id.cover_wrapper).setOnClickListener {
            if (!isPrepared) {
                if (SetOverlaysPermissionHelper.checkOverlaysPermission()) {
                    start()
                    userActionListeners.onPlayClick()
                } else {
                    SetOverlaysPermissionHelper.setOverlaysPermission(toggleListener)
                }
            } else if (isPlaying) {
                pause(true)
                userActionListeners.onPauseClick()
            } else {
                if (SetOverlaysPermissionHelper.checkOverlaysPermission()) {
                    play()
                    userActionListeners.onPlayClick()
                } else {
                    SetOverlaysPermissionHelper.setOverlaysPermission(toggleListener)
                }
            }
            // Every tap hides the retry hint, whichever branch ran.
            retryText?.visibility = View.GONE
        }
    }

    private val toggleListener: SetOverlaysPermissionCallback = object : SetOverlaysPermissionCallback {
        // The permission result is ignored: start or play runs either way, depending on
        // isPrepared.
        override fun onResult(result: Boolean) {
            if (!isPrepared) {
                start()
            } else {
                play()
            }
        }
    }

    private fun syncTimeLine(offset: Int, duration: Int) {
        this.duration = duration
        // Formatted only once, so later changes to duration do not refresh the text after "/".
        if (durationStr == null) {
            this.durationStr = ConvertUtil.duration2string(duration)
        }
        offsetText?.let {
            // The pooled builder must be recycled only after toString has copied its contents.
            val sb = StringOptimizer.obtainStringBuilder()
                    .append(ConvertUtil.duration2string(offset))
                    .append("/")
                    .append(durationStr)
            it.text = sb.toString()
            StringOptimizer.recycleStringBuilder(sb)
        }
    }

    private fun syncTimeProgress(offset: Int, duration: Int) {
        this.duration = duration
        // For example, offset 30000 of duration 120000 gives 0.25 of the bar filled.
        val f = offset.toFloat() / duration.toFloat()
        progressView?.setFinishedPercent(f)
    }

    override fun setBg(path: String) {
        if (path.isNotEmpty()) {
            val displayMetrics = context.resources.displayMetrics
            val w = displayMetrics.widthPixels
            // Height keeps a 420:750 ratio to the screen width, e.g. 1080 wide gives 1080*420/750
            // = 604 after integer division.
            val h = w * 420 / 750
            coverImg?.let {
                ImageLoader.loadBlurImage(it, Uri.parse(path), 2, 10, w, h)
            }
        }
    }

    override fun setCover(path: String) {
        // The base class handles the path first; the avatar is loaded only for a non-empty path.
        super.setCover(path)
        if (path.isNotEmpty()) {
            avatarImg?.let {
                ImageLoader.load(it, Uri.parse(path))
            }
        }
    }

    override fun onPlayerAttached(player: IAVPlayer?) {
    }

    override fun onPauseRequested() {
        controllerImg?.setImageResource(R.drawable.detail_audio_pause)
        showPlayingAnim(true)
        offset = 0
    }

    override fun onLoadStart() {
        setBufferingState(false)
    }

    override fun onSeekRequested(position: Int, fromUser: Boolean) {
        controllerImg?.setImageResource(R.drawable.detail_audio_pause)
        showPlayingAnim(true)
        offset = position
    }

    override fun onResumeRequested() {
        setBufferingState(true)
    }

    /**
     * Reports progress relative to the last seek, e.g. a seek to 30000 that completes at 30000
     * reports 0.
     */
    override fun onSeekComplete(position: Int, ready: Boolean) {
        progressOfPause = position
        controllerImg?.setImageResource(R.drawable.detail_audio_play)
        userActionListeners.onProgress(position - offset, duration)
        showPlayingAnim(false)
        // Hides the spinner only when it is showing and the player is not ready.
        if (!ready && loadingImg?.isVisible == true) {
            setBufferingState(false)
        }
    }

    override fun onLoadEnd() {
        controllerImg?.setImageResource(R.drawable.detail_audio_play)
        showPlayingAnim(false)
        setBufferingState(false)
        userActionListeners.onProgress(currentPosition - offset, duration)
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        setBufferingState(false)
        showPlayingAnim(false)
        controllerImg?.setImageResource(R.drawable.detail_audio_retry)
        retryText?.visibility = View.VISIBLE
        userActionListeners.onProgress(currentPosition - offset, duration)
        return true
    }

    override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {
        // All-zero frames are skipped, so the waves keep their last shape.
        if (!fft.isZero()) {
            val data = calculateAudioWaveData(fft, rightWave)
            val data2 = ByteArray(data.size)
            val length = data.size

            // Reversed copy, e.g. [a, b, c] becomes [c, b, a], so the left wave mirrors the right.
            for (i in 0..length - 1) {
                data2[i] = data[data.size - 1 - i]
            }
            rightWave?.updateVisualizer(data)
            leftWave?.updateVisualizer(data2)
        }
    }

    /**
     * Slot 0 takes the absolute value of bytes[1]; each later slot is the hypotenuse of a pair
     * (bytes[i], bytes[i+1]) from index 2. Example: sampleNum 4 gives size min(8, bytes.size),
     * model length 5, loop i = 2, 4, 6 fills slots 1 to 3 and slot 4 stays 0. bytes needs at least
     * two entries, and a null view yields a one-slot array.
     */
    private fun calculateAudioWaveData(bytes: ByteArray, waveView: AudioVisualizerView?): ByteArray {
        val size: Int = Math.min((waveView?.sampleNum ?: 0) * 2, bytes.size)
        val model: ByteArray = ByteArray(size / 2 + 1)
        model[0] = Math.abs(bytes[1].toInt()).toByte()
        var i: Int = 2
        var u: Int = 1
        while (i < size) {
            // Guards the write in case size gives more pairs than model has slots.
            if (u < model.size) {
                model[u] = Math.hypot(bytes[i].toDouble(), bytes[(i + 1)].toDouble()).toInt().toByte()
                u++
            }
            i += 2
        }
        return model
    }

    override fun onBufferRangeChanged(duration: Int, progress: Int) {
        // False only between the start and the end of a drag on the progress bar.
        if (updateProgress) {
            syncTimeLine(progress, duration)
            syncTimeProgress(progress, duration)
        }
    }

    override fun onStateUpdate(progress: Int, duration: Int, fromUser: Boolean, isBuffering: Boolean) {
        userActionListeners.onStateChanged(fromUser)
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        // Shows the spinner only when loadingImg exists and is hidden; a null loadingImg does
        // nothing.
        if (loadingImg?.isVisible == false) {
            setBufferingState(true)
        }
    }

    override fun onBufferingChanged(end: Boolean) {
        setBufferingState(false)
    }

    override fun onBufferChanged(percent: Int) {
        // The cache bar moves only after playback has passed position 0; e.g. percent 50 sets it
        // to 0.5.
        if (currentPosition > 0) {
            progressView?.setCachePercent(percent / 100f)
        }
    }

    override fun onVideoSizeChanged() {
        // Marks the track as finished: the pause position becomes duration, and the bar and text
        // go full through onBufferRangeChanged, unless a drag is in progress.
        progressOfPause = duration
        controllerImg?.setImageResource(R.drawable.detail_audio_play)

        showPlayingAnim(false)
        onBufferRangeChanged(duration, duration)
        userActionListeners.onProgress(currentPosition - offset, duration)
    }

    override fun onAudioStart() {
        controllerImg?.setImageResource(R.drawable.detail_audio_play)
    }

    private fun showPlayingAnim(show: Boolean) {
        waveWrapper?.let {
            if (show) {
                it.startAnimation(bigWaveAnim)
            } else {
                it.clearAnimation()
            }
        }
    }

    /**
     * The spinner and the control swap visibility; if loadingImg is null, neither view nor any
     * animation is changed.
     */
    private fun setBufferingState(buffering: Boolean) {
        loadingImg?.let {
            it.setVisibility(buffering)
            controllerImg?.let {
                it.setVisibility(!buffering)
            }
            if (buffering) {
                LogUtil.debug("BaseAudioView", "start buffering anim")
                it.startAnimation(bufferingAnim)
            } else {
                LogUtil.debug("BaseAudioView", "clear buffering anim")
                it.clearAnimation()
            }
        }
    }

    override fun setSource(source: String) {
        super.setSource(source)
        syncFromSource()
    }

    override fun setDuration(duration: Long) {
        // Long is truncated to Int before it is stored.
        this.duration = duration.toInt()
        syncFromSource()
    }

    private fun syncFromSource() {
        val source = this.source
        // Called from both setters, so the cached progress is applied by whichever of source or
        // duration arrives second.
        if (source == null || duration == 0) {
            return
        }
        val entry = PlaybackInfoRegistry.AudioCache.getEntry(source)
        if (entry != null) {
            // The cached length of the entry is shown as the current position in both the text and
            // the bar.
            syncTimeLine(entry.cachedLength(), duration)
            syncTimeProgress(entry.cachedLength(), duration)
        }
    }
}
