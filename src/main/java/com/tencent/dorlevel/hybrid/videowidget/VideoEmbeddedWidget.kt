/*
 * Bridges a video element embedded in a web view to a pooled video player, driving playback from
 * surface, visibility and scroll callbacks. The constructor params set the source, loop and mute
 * flags. play() acquires a player from the pool on first need, keyed by this widget's hash code,
 * configures it once, and attaches the current surface. Showing the widget or scrolling it back in
 * resumes playback, while hiding it or scrolling it out pauses. Losing the surface or destroying
 * the widget stops the player and releases the pool key. Player work runs inside ui blocks.
 */
package com.tencent.dorlevel.hybrid.videowidget

import android.view.Surface
import com.tencent.caster.lib.StringOptimizer
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.player.TVKVideoPlayer
import com.tencent.dorlevel.hybrid.aleph.AlephVideoPlayerPool
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toBooleanOrDefault
import com.tencent.dorlevel.utils.view.ui
import com.tencent.vas.component.webview.widget.EmbeddedWidgetClient

class VideoEmbeddedWidget(attachWebView: HybridWebView, params: Map<String, String>?) : EmbeddedWidgetClient(attachWebView, params) {
    companion object {
        private const val TAG = "aleph.VideoEmbeddedWidgetClient"
    }

    var url = ""
        private set

    var loop = false
        private set

    var mute = false
        private set

    init {
        params?.let {
            url = params["src"].orEmpty()
            // A missing or unparseable value falls back to false, and mute does the same below.
            loop = (params["loop"] ?: "false").toBooleanOrDefault(false)
            // Mute is read from the "silent" key.
            mute = (params["silent"] ?: "false").toBooleanOrDefault(false)
        }

        StringOptimizer.obtainStringBuilder().apply {
            this.append("init video embedded widget. url = ")
            this.append(url)
            this.append(", isLoop = ")
            this.append(loop)
            this.append(", isMute = ")
            this.append(mute)
            this.append('.')
            StringOptimizer.recycleStringBuilder(this)
            LogUtil.debug(TAG, this.toString())
        }
    }

    private var player: TVKVideoPlayer? = null

    /**
     * Being lazy, one listener instance is shared by every player this widget acquires.
     */
    private val videoStateListener: VideoStateChangedListener by lazy {
        object : VideoStateChangedListener {
            // The pool has taken the player back, so drop our reference to it
            override fun onRecycle() {
                super.onRecycle()
                player = null
            }
        }
    }


    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        if (isShowing()) {
            play()
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        // Losing the surface stops the player and releases the pool entry rather than just
        // pausing.
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        if (isShowing()) {
            play()
        } else {
            pause()
        }
    }

    override fun onScrollOut() {
        pause()
    }

    override fun onScrollIn() {
        if (isShowing()) {
            play()
        }
    }

    fun play() {
        ui {
            // With no surface yet nothing happens, and onSurfaceCreated calls play again once one
            // exists.
            val surface = this.surface ?: return@ui
            var _player = player

            if (_player == null) {
                // The key is the same hash code that releasePlayer passes to the pool, so acquire
                // and release pair up per widget.
                _player = AlephVideoPlayerPool.acquire(this@VideoEmbeddedWidget.hashCode())
                _player.setSource(url)
                _player.setLoopback(loop)
                _player.setOutputMute(mute)
                _player.addOnVideoStateChangeListener(videoStateListener)
                player = _player
            }

            with(player ?: return@ui) {
                // A finished video only starts again when looping
                if (isFinished() && !loop) {
                    return@ui
                }

                // If a surface is already attached, playback only restarts; otherwise it starts
                // and then gets this widget's surface.
                if (isSurfaceReady()) {
                    start()
                } else {
                    start()
                    setSurface(surface)
                }
            }
        }
    }

    fun pause() {
        ui {
            player?.pause(false)
        }
    }

    private fun releasePlayer() {
        ui {
            // The field is left set here, and only the listener's onRecycle clears it.
            player?.stop2()
            AlephVideoPlayerPool.release(this@VideoEmbeddedWidget.hashCode())
        }
    }
}
