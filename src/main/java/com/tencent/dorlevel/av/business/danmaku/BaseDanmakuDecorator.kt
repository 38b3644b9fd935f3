/*
 * Abstract video decorator that puts a danmaku layer over the video and routes player events to a
 * lazily built BoodoVideoDanmakuManager. onVideoContainerCreated must run first, because it
 * creates the FixedSizeLayout container the manager is built with on first use. Subclasses supply
 * the data source, config, report config and exam type that go into that single construction.
 * postEvent handles event ids 1 to 6 itself and passes every event on to onPostEvent, while
 * fullscreen changes resize the layer and rescale the text.
 */
package com.tencent.dorlevel.av.business.danmaku

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.blueprint.VideoLayerFrameLayout
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.editor.IDanmakuEditCallback
import com.tencent.dorlevel.danmaku.manager.BoodoVideoDanmakuManager
import com.tencent.dorlevel.danmaku.model.ReportReason
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.danmaku.source.IDanmakuDataSource
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.utils.view.toBooleanOrDefault
import com.tencent.dorlevel.utils.view.toFloatOrDefault
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.widget.FixedSizeLayout
import kotlin.properties.Delegates
import master.flame.danmaku.danmaku.model.BaseDanmaku
import org.jetbrains.anko.matchParent

abstract class BaseDanmakuDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigateDanmaku {
    /**
     * The notNull delegate throws IllegalStateException if this is read before
     * onVideoContainerCreated assigns it, and danmakuManager's lazy initializer reads it.
     */
    private var danmakuViewContainer by Delegates.notNull<FixedSizeLayout>()
    /**
     * Built once, on first access, so every subclass hook below is read at that moment and later
     * changes to them are not seen by the constructor.
     */
    protected val danmakuManager by lazy {
        BoodoVideoDanmakuManager(
            decorators.context,
            danmakuViewContainer,
            videoView,
            getDataSource(),
            getDanmakuConfig(),
            getReportConfig(),
            getExamType()
        ).also {
            // Chosen only at construction, from the video style at that time; "2" for
            // TYPE_ANIM_PORTRAIT, "1" for any other style.
            it.reportFourthId = if (videoView.controller.videoStyle == BoodoVideoStyle.TYPE_ANIM_PORTRAIT) "2" else "1"
        }
    }

    /**
     * Starts at the matchParent value, which updateDanmakuLayerSize treats as "no fixed
     * size set".
     */
    private var fixedWidth: Int = matchParent
    private var fixedHeight: Int = matchParent

    override fun onVideoContainerCreated(rootView: VideoLayerFrameLayout) {
        danmakuViewContainer = FixedSizeLayout(decorators.context).also {
            it.id = R.id.danmaku_view_container
        }
        val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        // The container fills the root layer and is added at index 3 among its layer views.
        rootView.addLayerView(danmakuViewContainer, 3, lp)
    }

    override fun onDestroy() {
        danmakuManager.destroy()
    }

    override fun enableDanmaku() {
        danmakuManager.enableDanmaku()
    }

    override fun disableDanmaku(complete: Boolean) {
        danmakuManager.disableDanmaku(complete)
    }

    override fun canPullDanmakuEditor(): Boolean {
        // The editor may be opened only when an account is logged in.
        return AccountUtil.isLogin()
    }

    override fun showTipsWhenNoPermission(): String {
        return danmakuManager.getExamType(decorators.context.toActivity())
    }

    override fun onDanmakuEditorClick(type: String) {
        // The manager keeps no url (nothing read one), so the clicked editor's url is not stored.
    }

    override fun getDanmakuSender(): IDanmakuEditCallback {
        // The as cast throws ClassCastException if the manager does not implement
        // IDanmakuEditCallback.
        return danmakuManager as IDanmakuEditCallback
    }

    /**
     * Default of 1, which is passed to the manager once when it is built; subclasses may override
     * it.
     */
    protected open fun getExamType(): Int {
        return 1
    }

    // region  delegate
    protected abstract fun getDataSource(): IDanmakuDataSource

    /**
     * Read when the manager is built, and again on every exit from fullscreen for
     * windowTextSizeScale.
     */
    protected abstract fun getDanmakuConfig(): BoodoDanmakuConfig

    protected abstract fun getReportConfig(): ReportConfig

    // endregion

    override fun postEvent(eventId: Int, params: Array<Any?>) {
        val controller = videoView.controller
        val context = decorators.context
        when (eventId) {
            1 -> {
                (params[0] as? Boolean)?.let {
                    if (it) danmakuManager.enableDanmaku(true, false) else danmakuManager.disableDanmaku(true, false)
                }
            }
            2 -> {
                danmakuManager.showDanmakuEditorDialog(context.toActivity())
            }
            3 -> {
                controller.setFullscreenState(false)
            }
            4 -> {
                videoView.pause(true)
            }
            5 -> {
                // Playback is stopped unless the state manager reports state 9, but fullscreen is
                // left in either case.
                if (controller.stateManager.currentState != 9) {
                    videoView.stop()
                }
                controller.setFullscreenState(false)
            }
            6 -> {
                val touchX = params[0].toFloatOrDefault()
                var realY: Float = params[1].toFloatOrDefault()
                val layoutParams = danmakuViewContainer.layoutParams
                // Shifts the touch y into the container's coordinates, and a container without
                // margin params counts as margin 0; for example, touch y 300 with top margin 120
                // gives 180.
                val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                realY -= topMargin
                showReportPopup(controller, touchX, realY)
            }
        }
        // Runs for every event; ids 1 to 6 match no branch there, so each id is acted on by at
        // most one of the two when blocks.
        onPostEvent(eventId, params, controller, context)
    }

    private fun showReportPopup(controller: VideoController, x: Float, y: Float) {
        danmakuManager.showReportPopup(controller, x, y)
    }

    private fun onPostEvent(eventId: Int, params: Array<Any?>, controller: VideoController, context: Context?) {
        when (eventId) {
            7 -> {
                // Nothing is shown when the context is null or does not resolve to an activity.
                context?.toActivity()?.let {
                    // Mode 0 when not fullscreen; when fullscreen, 1 for a vertical video and 2
                    // otherwise.
                    val model = if (videoView.isFullscreen()) {
                        if (videoView.isVerticalVideo()) {
                            1
                        } else {
                            2
                        }
                    } else {
                        0
                    }
                    danmakuManager.showDanmakuReportDialog(it, model, FeedDataConverter.convert(params[0]), FeedDataConverter.convert(params[1]))
                }
            }

            8 -> {
                danmakuManager.updateDanmakuState(params[0].toIntOrDefault())
            }
            9 -> {
                danmakuManager.reportDanmaku(FeedDataConverter.convert(params[0]), params[1] as? ReportReason)
            }
            10 -> {
                if (params[0].toBooleanOrDefault()) {
                    controller.animateState(false)
                }
            }
            11 -> {
                controller.setFullscreenState(true)
                // Raises the count by one, with params[0] as the text when it is a String and an
                // empty string otherwise.
                decorators.onVideoUIListener?.onDanmakuCountChanged(1, params[0] as? String ?: "")
            }
            16 -> {
                (params[0] as? BaseDanmaku)?.let {
                    danmakuManager.removeDanmaku(it)
                }
                // The count is lowered even when params[0] is not a BaseDanmaku and nothing was
                // removed.
                decorators.onVideoUIListener?.onDanmakuCountChanged(-1, "")
            }
        }
    }

    override fun onFullscreenStateChanged(fullscreen: Boolean) {
        // Layer size is updated first. Full screen shows the text at full size, the window at the
        // config's scale; leaving fullscreen also clears cached danmakus.
        updateDanmakuLayerSize(fullscreen)
        if (fullscreen) {
            danmakuManager.scaleDanmakuTextSize(1f)
        } else {
            danmakuManager.scaleDanmakuTextSize(getDanmakuConfig().windowTextSizeScale)
            danmakuManager.clearCache()
        }
        ThreadManager2.cancel(Runnable {
            danmakuManager.invalidateCpDanmakus()
        })
    }

    override fun setDanmakuLayerSize(width: Int, height: Int) {
        // Kept so that updateDanmakuLayerSize can restore this size after fullscreen; the
        // container takes the size at once.
        this@BaseDanmakuDecorator.fixedWidth = width
        this@BaseDanmakuDecorator.fixedHeight = height
        danmakuViewContainer.setFixedSize(width, height)
    }

    override fun setDanmakuLayerTopMargin(topMargin: Int) {
        // Only the manager receives the margin; the container's layout params are left as they
        // are.
        danmakuManager.topMargin = topMargin
    }

    private fun updateDanmakuLayerSize(fullscreen: Boolean) {
        // Acts only after a fixed size has been set in at least one dimension. For example, after
        // setDanmakuLayerSize(720, 400) entering fullscreen sets matchParent for both dimensions
        // and leaving restores 720 by 400; with no fixed size, the container is never touched
        // here.
        if (fixedWidth != matchParent || fixedHeight != matchParent) {
            // 全屏时铺满，否则恢复固定尺寸
            if (fullscreen) {
                danmakuViewContainer.setFixedSize(matchParent, matchParent)
            } else {
                danmakuViewContainer.setFixedSize(fixedWidth, fixedHeight)
            }
        }
    }
}
