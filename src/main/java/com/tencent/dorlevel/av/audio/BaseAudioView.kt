/*
 * A FrameLayout base that wraps an audio player it obtains only when start runs, and forwards
 * IAVPlayer calls to it, returning -1, 0 or false while none is held. setSource must come first:
 * start checks the network, gets a player from AudioPlayerCache keyed by the source and attaches
 * every stored state listener to it. It then starts, resumes or reports a seek. The view keeps its
 * own listener list so listeners can be reattached to each newly obtained player. Subclasses
 * override the open hooks to react in their UI.
 */
package com.tencent.dorlevel.av.audio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.cache.AudioPlayerCache
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.AVUserActionCombListener
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.listener.WeakWrapAudioStateChangedListener
import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.av.player.AudioPlayerFactory
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ToastUtil2
import org.json.JSONObject

abstract class BaseAudioView : FrameLayout, IAVPlayer, AudioStateChangedListener, HaveExtraInfo {

    companion object {
        const val TAG = "BaseAudioView"
    }

    /**
     * Passed to AudioPlayerFactory inside the factory lambda that start hands to
     * AudioPlayerCache.acquire.
     */
    private var playerType: Int = 0

    private var audioSource: String? = null

    // Accessors renamed on the JVM: getPostId()/setPostId() below are the public ones.
    @get:JvmName("getPostIdValue") @set:JvmName("setPostIdValue")
    protected var postId: String? = null

    private var coverUrl: String? = null

    private var player: AbstractAudioPlayer? = null

    // Getter renamed on the JVM: getExtraInfo() below is the public one.
    @get:JvmName("getExtraInfoValue")
    protected val extraInfo = JSONObject()

    /**
     * Kept on the view so syncListeners can attach listeners registered before a player exists.
     */
    private val listeners: ArrayList<AudioStateChangedListener> = ArrayList()

    protected val userActionListeners = AVUserActionCombListener()

    /**
     * Wraps this view, so the view hears its own player's state changes through the wrapper once
     * syncListeners adds it.
     */
    private val weakListener = WeakWrapAudioStateChangedListener(this)

    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(context, attributeSet, defStyle)


    /**
     * A listener enters the local list at most once (by equals), but it is forwarded to the
     * current player on every call.
     */
    fun addOnStateChangedListener(listener: AudioStateChangedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        player?.addOnAudioStateChangeListener(listener)
    }

    /**
     * weakListener is added to the list first, so the loop below attaches it to the player along
     * with all earlier listeners.
     */
    private fun syncListeners() {
        addOnStateChangedListener(weakListener)
        player?.let {
            if (!listeners.isEmpty()) {
                listeners.forEach {
                    player?.addOnAudioStateChangeListener(it)
                }
            }
        }
    }

    override fun getPlayerId(): Int = player?.getPlayerId() ?: -1

    override fun getSource(): String? = audioSource

    override fun getCurrentPosition(): Int = player?.getCurrentPosition() ?: 0


    override fun isAvailable(): Boolean = !audioSource.isNullOrEmpty()

    override fun isPrepared(): Boolean = player?.isPrepared() ?: false

    override fun isPlaying(): Boolean = player?.isPlaying() ?: false

    override fun isBuffering(): Boolean = player?.isBuffering() ?: false

    override fun isPreparing(): Boolean = player?.isPreparing() ?: false

    override fun isFinished(): Boolean = player?.isFinished() ?: false

    // control player method

    override fun play() {
        // With no player, play does nothing; start must run first to obtain one.
        if (player == null)
            return
        // While already playing, play does not restart; it reports a seek request at the current
        // position instead.
        if (isPlaying()) {
            onSeekRequested(getCurrentPosition(), true)
        } else {
            player?.play()
        }
    }

    override fun replay() {
        player?.replay()
    }

    override fun replay(seek: Int) {
        player?.replay(seek)
    }

    override fun pause(fromUser: Boolean) {
        // Pause only applies to a prepared player; any other held player is stopped instead.
        if (player != null && isPrepared()) {
            player?.pause(fromUser)
        } else {
            player?.stop()
        }
    }

    override fun stop() {
        player?.stop()
    }

    override fun seekTo(position: Int, fromUser: Boolean) {
        player?.seekTo(position, fromUser)
    }

    override fun destroy(force: Boolean) {
        player?.destroy(force)
    }

    /**
     * Unlike destroy(force), this also empties both listener collections, so later registrations
     * start from nothing.
     */
    open fun destroy() {
        player?.destroy(true)
        userActionListeners.clear()
        listeners.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.debug(TAG, "onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.debug(TAG, "onDetachedFromWindow")
        // Destroys the player on detach but keeps the reference; only onRecycle clears the field.
        player?.destroy(true)
    }

    override fun start() {
        start(0)
    }

    override fun start(seek: Int) {
        // Without a network, start shows a toast and returns before touching the player.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil2.show2(context, context.resources.getString(R.string.audio_no_net))
            return
        }


        // Also returns when the held player is already prepared.
        if (!isAvailable() || isPrepared()) {
            return
        }

        // Example: the field is null, so isPrepared was false above. If the cache returns a player
        // that is already prepared, the check further down calls play() rather than start(seek).
        if (player == null) {
            audioSource?.also { source ->
                player = AudioPlayerCache.acquire(source, {
                    AudioPlayerFactory.getAudioPlayer(context
                            , playerType
                    )}) as AbstractAudioPlayer
                LogUtil.debug(TAG, "init player when start")
                // Listeners are attached before setSource and start, so they are registered before
                // the player receives any work.
                syncListeners()
                player?.setSource(source)
                // Extra info reaches the player only when a post id was set, paired with the
                // source.
                postId?.also { postId ->
                    player?.setExtraInfo(postId, source)
                }
            }
        }

        player?.also {
            if (isPlaying()) {
                onSeekRequested(getCurrentPosition(), true)
            } else {
                if (!isPrepared()) {
                    LogUtil.debug(TAG, "invoke start method and player state is unPrepared")
                    player?.start(seek)
                } else {
                    LogUtil.debug(TAG, "invoke start method but player state is prepared so we call player play method")
                    player?.play()
                }
            }

            // While buffering, the hook is told whether the player is playing.
            if (isBuffering()) {
                onPlayStateChanged(isPlaying())
            }
        }

    }

    fun setPostId(id: String) {
        postId = id
    }

    fun getPostId(): String? = postId

    /** Called when a start/play arrives while already playing (a seek to the current position). */
    open fun onSeekRequested(position: Int, fromUser: Boolean) {
    }

    /** Called when the view lets its player go (see onRecycle). */
    open fun onSeekComplete(position: Int, ready: Boolean) {
    }

    /** Called to tell the view the current play state while buffering. */
    open fun onPlayStateChanged(isPlaying: Boolean) {
    }

    override fun setSource(source: String) {
        audioSource = source
    }

    override fun onRecycle() {
        // Must run before the field is cleared, because getCurrentPosition reads from the player
        // and would return 0 afterwards.
        onSeekComplete(getCurrentPosition(), false)
        player = null
    }

    open fun setCover(path: String) {
        coverUrl = path
    }

    open fun setBg(path: String) {
    }

    open fun setDuration(duration: Long): Unit {
    }

    open fun setTitle(title: String): Unit {
    }

    override fun setExtraInfo(key: String, value: String) {
        // JSONObject.put replaces any earlier value stored under the same key.
        extraInfo.put(key, value)
    }

    /**
     * Returns the view's own JSONObject, so changes made by callers show up here.
     */
    open fun getExtraInfo() = extraInfo

    fun getCover(): String? {
        return coverUrl
    }

    fun addOnUserActionListener(listener: VideoUserActionListener) {
        userActionListeners.addVideoUserActionListener(listener)
    }


    open fun setExtraReportData(data: ExtraReportData) {

    }
}
