/*
 * Attaches a video player to a BoodoVideoView host as one link of the decorator chain, creating it
 * lazily and tracking whether playback has started or completed. checkPlayer drives the setup:
 * initPlayer gets a player from VideoPlayerPool by type and source, and other decorators may
 * replace it. bindPlayer then configures that player, registers the host's listeners and the
 * internal listener, and puts its display view into the root container. The internal listener
 * keeps the started and completed flags, keep-screen-on and LaputaAVManager's current view in step
 * with playback, and drops the player on recycle. setSource and setPlayerType should come before
 * checkPlayer.
 */
package com.tencent.dorlevel.av.decorator

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness
import com.tencent.dorlevel.av.cache.VideoPlayerPool
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.visibility.darkStatusFontByVideoView
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.av.player.VideoPlayerFactory
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.view.keepScreenOn
import com.tencent.dorlevel.utils.view.resetVideoViewStatusBar
import com.tencent.dorlevel.utils.view.toActivity
import java.lang.ref.WeakReference

open class PlayerDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigatePlayer {

    /**
     * Filled in by onRootViewCreated and used only for keepScreenOn; once the context is
     * collected, those calls are skipped without error.
     */
    private var weakContext: WeakReference<Context>? = null
    protected var videoPlayer: AbstractVideoPlayer? = null
    private var videoSource: String? = null
    private var isTVKSupportScroll: Boolean = false
    private var isVideoStarted: Boolean = false
    private var isVideoCompleted: Boolean = false
    /**
     * Passed to both the pool and the factory; defaults to 1, and onStart checks for the value 2.
     */
    private var videoPlayerType: Int = 1

    /**
     * Registered after all host listeners in injectListeners, so it is notified in that order if
     * the player keeps insertion order.
     */
    private val contextListener = object : VideoStateChangedListener {
        // Holds the last reported video size, which onPlaying passes into the debug info.
        private var lastVideoWidth = 0
        private var lastVideoHeight = 0
        override fun onVideoSizeChanged(width: Int, height: Int) {
            lastVideoWidth = width
            lastVideoHeight = height
        }

        override fun onPlaying(duration: Int, currentPosition: Int) {
            if (PlayerDebugHelper.needShowDebugInfo()) {
                decorators.ugcPostData?.getPostId()
                PlayerDebugHelper.generateDebugInfo(
                    videoPlayer as IAVPlayer?,
                    lastVideoWidth,
                    lastVideoHeight
                )?.let { builder ->
                    if (decorators.videoStyle.isUgcStyle()) {
                        // For UGC style the post id is appended, or nothing if there is no post
                        // data.
                        builder.append("帖子id: ")
                            .append(decorators.ugcPostData?.getPostId() ?: "")
                    }
                    decorators.setDebugInfo(builder.toString())
                }
            }
        }

        override fun onPreAdStart() {
            LaputaAVManager.setCurrentVideoView(decorators.host)
            weakContext?.get()?.let {
                keepScreenOn(it, true)
            }
            decorators.onPlayerAdStart()
        }

        override fun onStart() {
            isVideoStarted = true
            isVideoCompleted = false
            LaputaAVManager.setCurrentVideoView(decorators.host)
            weakContext?.get()?.let {
                keepScreenOn(it, true)
            }
            decorators.onPlayerStart()
            // The toast stays up for 5000 ms and appears only if all three hold: VIP user, player
            // type 2, and an AnimeVideoBusiness on the view.
            if (decorators.isVip && getPlayerType() == 2) {
                if (videoView.hasBusiness(AnimeVideoBusiness::class.java)) {
                    decorators.showPlayerToast(ResourceUtil.getString(R.string.video_vip_no_ad), 5000)
                }
            }
        }

        // Unlike onStart, resuming also resets the status bar font to match the video view.
        override fun onResume(position: Int, fromUser: Boolean) {
            LaputaAVManager.setCurrentVideoView(decorators.host)
            decorators.context.toActivity()?.let {
                it.resetVideoViewStatusBar(darkFont = darkStatusFontByVideoView(videoView))
            }
            weakContext?.get()?.let {
                keepScreenOn(it, true)
            }
            isVideoStarted = true
            isVideoCompleted = false
            decorators.onPlayerStart()
        }

        override fun onStop() {
            weakContext?.get()?.let {
                keepScreenOn(it, false)
            }
        }

        // A pause sets the completed flag, so isCompleted stays true until a later start, resume
        // or seek clears it.
        override fun onPause(position: Int, fromUser: Boolean) {
            isVideoStarted = false
            isVideoCompleted = true
            weakContext?.get()?.let {
                keepScreenOn(it, false)
            }
        }

        override fun onSeekToPosition(oldPosition: Int, newPosition: Int, playing: Boolean, fromUser: Boolean) {
            isVideoCompleted = false
        }

        // Only the started flag and screen-on are cleared here; the completed flag keeps its
        // previous value.
        override fun onError(what: Int, extra: Int, code: Int): Boolean {
            isVideoStarted = false
            weakContext?.get()?.let {
                keepScreenOn(it, false)
            }
            return false
        }

        // The player is stopped only if it is prepared, playing and no transition animation is
        // pending, so a player handed to a transition keeps running. Clearing the reference makes
        // the next checkPlayer acquire a fresh player.
        override fun onRecycle() {
            videoPlayer?.let {
                if (it.isPrepared() && it.isPlaying() && !videoView.isNeedTransitionAnimation()) {
                    it.stop()
                }
            }
            videoView.setNeedTransitionAnimation(false)
            videoPlayer = null
        }

        // The player is reset only for the anim portrait style.
        override fun onPageResume() {
            if (decorators.videoStyle == BoodoVideoStyle.TYPE_ANIM_PORTRAIT) {
                videoPlayer?.resetPlayer()
            }
        }
    }

    override fun onRootViewCreated(rootView: BoodoVideoView) {
        weakContext = WeakReference(rootView.context)
    }

    override fun getPlayer(): AbstractVideoPlayer? {
        return videoPlayer
    }

    /**
     * Can be called repeatedly. A new player is built only when none is held, and the display view
     * is re-added whenever it has been detached, for example after removeDisplayView.
     */
    override fun checkPlayer() {
        if (videoPlayer == null) {
            initPlayer()?.let {
                bindPlayer(it)
                // Mute is applied after binding, so the new player takes the view's current mute
                // state.
                it.setOutputMute(videoView.isMute)
            }
        }
        if (videoPlayer?.getDisplayView()?.parent == null) {
            addDisplayView()
        }
    }

    override fun setPlayerType(playerType: Int) {
        videoPlayerType = playerType
    }

    override fun getPlayerType(): Int {
        return videoPlayerType
    }

    override fun getSource(): String? {
        return videoSource
    }

    override fun setSource(source: String) {
        videoSource = source
    }

    override fun enableTVKScroll(enable: Boolean) {
        isTVKSupportScroll = enable
    }

    override fun isStarted(): Boolean {
        // Also counts a player that reports playing before this listener has seen onStart or
        // onResume.
        return isVideoStarted || getPlayer()?.isPlaying() == true
    }

    override fun isCompleted(): Boolean {
        return isVideoCompleted
    }

    override fun removeDisplayView() {
        LogUtil.d(TAG, "remove playerView")
        videoPlayer?.let {
            decorators.rootContainer.removeView(it.getDisplayView())
        }
    }

    private fun initPlayer(): AbstractVideoPlayer? {
        // Without a source, nothing is acquired from the pool, and only the decorator hook can
        // supply a player. The lambda builds a player of the same type through the factory.
        val player = videoSource
            ?.let { VideoPlayerPool.acquire(videoPlayerType, it) { VideoPlayerFactory.getVideoPlayer(videoPlayerType) } }
        // decorators may hand back a replacement for the created player
        return decorators.hookPlayerInitialize(player) ?: player
    }

    private fun bindPlayer(player: AbstractVideoPlayer) {
        LogUtil.d(TAG, "[avplayer] bindPlayer")
        videoPlayer = player
        // The definition and listeners are set before the source, so listeners are already in
        // place when the source is applied.
        videoPlayer?.setDefinition(LaputaAVManager.getInitDefinition())
        injectListeners()
        player.setUserInfo(decorators.currentVideoUserInfo)
        videoSource?.let { source -> videoPlayer?.setSource(source) }
        addDisplayView()
        decorators.onPlayerBound()
    }

    private fun injectListeners() {
        decorators.host.videoStateChangeListeners.forEach {
            videoPlayer?.addOnVideoStateChangeListener(it)
        }
        videoPlayer?.addOnVideoStateChangeListener(contextListener)
    }

    private fun addDisplayView() {
        LogUtil.d(TAG, "add displayView to container")
        videoPlayer?.let {
            // The view goes on layer 1, filling the container in both directions (-1 is
            // match_parent) and centered vertically.
            decorators.rootContainer.addLayerView(it.getDisplayView(), 1, FrameLayout.LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER_VERTICAL
            })

            // Runs after every attach, including re-attaches from checkPlayer.
            it.canResume()
        }
    }

    companion object {
        private const val TAG = "PlayerDecorator"
    }
}
