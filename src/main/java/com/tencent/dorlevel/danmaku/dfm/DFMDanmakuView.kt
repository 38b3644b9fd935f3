/*
 * Adapts one of the library's danmaku widgets to the IBoodoDanmakuView interface. The widget is
 * picked by type when the object is built, and initialize turns a Config into a DanmakuContext. It
 * then prepares the widget with an empty parser, so all content arrives later through addDanmaku.
 * Library events such as preparation, clicks, shown items and finished drawing are passed on to
 * the IBoodoDanmakuCallback given to setCallback. initialize must run before anything that reads
 * mContext, and a complete hide stores a position that the next show resumes from.
 */
package com.tencent.dorlevel.danmaku.dfm

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.tencent.dorlevel.danmaku.IBoodoDanmakuCallback
import com.tencent.dorlevel.danmaku.IBoodoDanmakuView
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import master.flame.danmaku.controller.CacheInfo
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuSurfaceView
import master.flame.danmaku.ui.widget.DanmakuTextureView
import master.flame.danmaku.ui.widget.DanmakuView
import kotlin.properties.Delegates

/**
 * One object plays four roles: it is the cache-stuffer proxy handed to setCacheStuffer, the draw
 * callback and the click listener of the widget it wraps.
 */
class DFMDanmakuView(private val type: Int, private val context: Context) : BaseCacheStuffer.Proxy(), IBoodoDanmakuView, DrawHandler.Callback, IDanmakuView.OnDanmakuClickListener {
    companion object {
        private const val TAG = "DFMDanmakuView"
        /**
         * Any type other than these three values also falls back to a plain DanmakuView.
         */
        const val DANMAKU_TYPE_VIEW = 0
        const val DANMAKU_TYPE_SURFACE = 1
        const val DANMAKU_TYPE_TEXTURE = 2
    }

    /**
     * These notNull delegates throw IllegalStateException if read before being assigned;
     * danmakuView is set in init, but mContext is set only by initialize.
     */
    private var danmakuView: IDanmakuView by Delegates.notNull()
    private var mContext: DanmakuContext by Delegates.notNull()
    private var danmakuCallback: IBoodoDanmakuCallback? = null
    /**
     * This is non-null only between hide(true) and the next show().
     */
    private var hidePosition: Long? = null

    init{
        danmakuView = when (type) {
            DANMAKU_TYPE_VIEW -> DanmakuView(context)
            DANMAKU_TYPE_SURFACE -> DanmakuSurfaceView(context)
            DANMAKU_TYPE_TEXTURE -> DanmakuTextureView(context)
            else -> DanmakuView(context)
        }
    }


    override fun initialize(config: IBoodoDanmakuView.Config) {
        // Overlap prevention applies to right-to-left scrolling and fixed-top items; both entries
        // are true exactly when config.enableOverlapping is false.
        val map: HashMap<Int, Boolean> = hashMapOf()
        map[BaseDanmaku.TYPE_SCROLL_RL] = !config.enableOverlapping
        map[BaseDanmaku.TYPE_FIX_TOP] = !config.enableOverlapping
        mContext = DanmakuContext.create().apply {
            // style 2: stroked text
            setDanmakuStyle(2, config.danmakuStrokeWidth)
            c(false)
            d(false)
            // liveDuration is divided by 3800 as a float, so 7600 becomes 2.0.
            b(config.liveDuration.toFloat()/3800)
            // Passing this as the proxy makes the library call prepareDrawing and releaseResource
            // here, and both do nothing.
            setCacheStuffer(DFMTextCacheStuffer(), this@DFMDanmakuView)
            b(false)
            preventOverlapping(map)
            a(config.lineSpacing)
            a(config.enableTimeAutoAdjust)
            a(config.timeAutoAdjustDelta)
            a(config.danmakuHitBias)
            d(true)
            b(0)
            cachingPolicy = config.cachingPolicy
        }
        danmakuView.setCallback(this)
        danmakuView.setOnDanmakuClickListener(this)
        // The empty parser means the widget starts with no items, and prepared() fires once
        // preparation ends.
        danmakuView.prepare(EmptyDanmakuParser(),mContext)
        danmakuView.showFPS(config.showFPS)
        // drawing cache is turned off on Android 4.4.2
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                && Build.VERSION.RELEASE == "4.4.2"){
            LogUtil.i(TAG, "api=" + Build.VERSION.SDK_INT + ", os version=" + Build.VERSION.RELEASE +
                    ", disableDanmakuDrawingCache!")
            danmakuView.enableDanmakuDrawingCache(false)
        } else {
            LogUtil.i(TAG, "api=" + Build.VERSION.SDK_INT + ", os version=" + Build.VERSION.RELEASE +
                    ", enableDanmakuDrawingCache!")
            // On every other device, drawing cache follows the config flag.
            danmakuView.enableDanmakuDrawingCache(config.enableDrawingCache)
        }
    }

    override fun setCallback(callback: IBoodoDanmakuCallback) {
        danmakuCallback = callback
    }

    override fun onDanmakuClick(danmakus: IDanmakus): Boolean {
        // This returns false when no callback is set, so the click counts as unconsumed.
        return danmakuCallback?.onDanmakuClick(danmakus.collection, danmakus.d())?:false
    }

    override fun onDanmakuLongClick(danmakus: IDanmakus): Boolean {
        return danmakuCallback?.onDanmakuLongClick(danmakus.collection, danmakus.d())?:false
    }

    override fun onViewClick(view: IDanmakuView): Boolean {
        return danmakuCallback?.onViewClick(view.view)?:false
    }

    /**
     * The timer is not read or changed.
     */
    override fun updateTimer(timer: DanmakuTimer) {
    }

    override fun drawingFinished() {
        danmakuCallback?.onDanmakuDrawFinished()
    }

    override fun danmakuShown(danmaku: BaseDanmaku) {
        danmakuCallback?.onDanmakuShown(danmaku)
    }

    override fun prepared() {
        // The widget starts itself once it is prepared, so callers need not call start() after
        // initialize.
        danmakuView.start()
        danmakuCallback?.onDanmakuPrepared()
    }

    override fun releaseResource(danmaku: BaseDanmaku?) {
    }

    override fun prepareDrawing(danmaku: BaseDanmaku?, fromWorkerThread: Boolean) {
    }

    override fun addDanmaku(danmaku: IBoodoDanmakuView.Danmaku) {
        buildDanmaku(danmaku)?.let {
            danmakuView.addDanmaku(it)
        }
    }

    override fun addDanmaku(danmakus: Collection<IBoodoDanmakuView.Danmaku>) {
        // Items that buildDanmaku rejects are dropped, and the rest are passed on as one list.
        danmakuView.a(danmakus.mapNotNull {
            buildDanmaku(it)
        })
    }

    /**
     * This returns null for null or empty text and when the factory yields null; otherwise every
     * item is built as a right-to-left scroll.
     */
    private fun buildDanmaku(danmaku: IBoodoDanmakuView.Danmaku): BaseDanmaku? {
        if (TextUtils.isEmpty(danmaku.danmakuText)) {
            LogUtil.e(TAG, "addDanmaku: text must not be empty.")
            return null
        }
        mContext?.let {
            val newDanmaku = it.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, it)
            if (newDanmaku == null) {
                LogUtil.e(TAG, "addDanmaku: create danmaku failed.")
                return null
            }
            newDanmaku.text = danmaku.danmakuText
            newDanmaku.padding = danmaku.padding
            // Bordered items get priority 1, and all others get 0.
            newDanmaku.priority = if (danmaku.hasBorder) 1.toByte() else 0.toByte()
            newDanmaku.isLive = false
            newDanmaku.time = danmaku.time
            newDanmaku.textSize = danmaku.textSize
            // If parseColor yields null, the text falls back to opaque white (0xFFFFFFFF).
            newDanmaku.textColor =  ColorUtil.parseColor(danmaku.frontColor)?:0xFFFFFFFF.toInt()
            newDanmaku.textShadowColor = danmaku.strokeColor
            // Tag 1 is set only for bordered items, while tag 2 always carries the caller's
            // danmakuId.
            if (danmaku.hasBorder) {
                newDanmaku.setTag(1, true)
            }
            newDanmaku.setTag(2, danmaku.danmakuId)
            return newDanmaku
        }
        return null
    }

    override fun getDisplayView(): View {
        return danmakuView.view
    }

    override fun currentTime(): Long {
        return danmakuView.currentTime
    }

    override fun getCurrentVisibleDanmakus(): Collection<BaseDanmaku>? {
        return danmakuView.currentVisibleDanmakus?.collection
    }

    override fun getDanmakuSpeed(distance: Int): Float {
        // distance divided by the scroll duration of the factory
        val duration = mContext.mDanmakuFactory.e
        // This returns 0f when the factory's e is null; for example, distance 1000 with duration.a
        // of 4000 gives 0.25.
        return if (duration != null) distance.toFloat() / duration.a else 0f
    }

    override fun getCacheInfo(): CacheInfo {
        return danmakuView.cacheInfo
    }

    override fun removeAllDanmakus(isClearDanmakusOnScreen: Boolean) {
        danmakuView.removeAllDanmakus(isClearDanmakusOnScreen)
    }

    override fun isPrepared(): Boolean {
        return danmakuView.isPrepared
    }

    override fun isPaused(): Boolean {
        return danmakuView.isPaused
    }

    /**
     * This acts only when the widget is not shown; a stored hidePosition is used once and then
     * cleared, so later shows call plain show().
     */
    override fun show() {
        if (!danmakuView.isShown) {
            if (!danmakuView.isShown) {
                danmakuView.setVisibility(View.VISIBLE)
            }
            // resume from the position saved by a complete hide
            hidePosition?.let {
                danmakuView.showAndResumeDrawTask(it)
                hidePosition = null
            }?:danmakuView.show()
        }
    }

    /**
     * A complete hide pauses drawing, keeps the returned position for show() and sets the view to
     * GONE; a partial hide leaves hidePosition unchanged.
     */
    override fun hide(completeHide: Boolean) {
        if (danmakuView.isShown) {
            if (completeHide) {
                hidePosition = danmakuView.hideAndPauseDrawTask()
                danmakuView.setVisibility(View.GONE)
            } else {
                danmakuView.hide()
            }
        }
    }

    override fun start() {
        // Calls made before preparation finishes are silently ignored, and the same guard applies
        // to pause and resume.
        if (danmakuView.isPrepared) {
            danmakuView.start()
        }
    }

    override fun pause() {
        if (danmakuView.isPrepared) {
            danmakuView.pause()
        }
    }

    override fun resume() {
        if (danmakuView.isPrepared) {
            danmakuView.resume()
        }
    }

    override fun seekTo(position: Int) {
        // Unlike start, pause and resume, seeking is not guarded by isPrepared.
        danmakuView.seekTo(position.toLong())
    }

    override fun destroy() {
        // Clearing and release are posted through ThreadManager, so they run after destroy
        // returns; on-screen items are cleared before release.
        ThreadManager.doPost {
            danmakuView.removeAllDanmakus(true)
            danmakuView.release()
        }
    }

    class EmptyDanmakuParser:BaseDanmakuParser() {
        /**
         * Each parse returns a new empty Danmakus.
         */
        override fun parse(): IDanmakus {
            return Danmakus()
        }
    }

    /**
     * This exposes the wrapped widget directly, bypassing the isPrepared guards used in start,
     * pause and resume.
     */
    override fun test(): IDanmakuView{
        return danmakuView
    }
}
