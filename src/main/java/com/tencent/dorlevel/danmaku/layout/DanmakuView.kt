package com.tencent.dorlevel.danmaku.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.tencent.dorlevel.danmaku.Config
import com.tencent.dorlevel.danmaku.Danmaku
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.IBoodoDanmakuCallback
import com.tencent.dorlevel.danmaku.IBoodoDanmakuView
import com.tencent.dorlevel.utils.ColorUtil
import master.flame.danmaku.controller.CacheInfo
import master.flame.danmaku.danmaku.model.BaseDanmaku

/**
 * The default danmaku view (DanmakuFactory type 0): draws its danmaku itself. Each danmaku shows
 * from its time for config.liveTime ms of the view's clock, which runs while the view is started
 * and not paused. Scrolling danmaku cross the view in that time, fixed ones stay centred at the
 * top or bottom, custom-position ones stay where setCustomPosition put them. Lines are handed out
 * top down; without overlapping a danmaku takes the first line whose last danmaku has left room.
 */
class DanmakuView(private val type: Int, context: Context) : View(context), IBoodoDanmakuView {

    private val danmakus = ArrayList<BaseDanmaku>()
    private val lines = HashMap<BaseDanmaku, Int>()
    private val positions = HashMap<BaseDanmaku, PointF>()
    private val shown = HashSet<BaseDanmaku>()
    private val bounds = HashMap<BaseDanmaku, RectF>()

    private var config = Config()
    private var callback: IBoodoDanmakuCallback? = null
    private var prepared = false
    private var started = false
    private var paused = false
    private var drawFinishedReported = false

    /** The clock: elapsed ms at the last start/resume/seek, and the clock time then. */
    private var clockBase = 0L
    private var clockBaseRealtime = 0L
    private var hidePosition: Long? = null
    private var textScale = 1f

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Only a touch that lands on a danmaku is kept; others go on to the content under the view.
        override fun onDown(e: MotionEvent): Boolean = hitDanmakus(e.x, e.y).isNotEmpty()

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val hits = hitDanmakus(e.x, e.y)
            val handled = if (hits.isNotEmpty()) callback?.onDanmakuClick(hits, hits.last()) ?: false else false
            return handled || callback?.onViewClick(this@DanmakuView) ?: false
        }

        override fun onLongPress(e: MotionEvent) {
            val hits = hitDanmakus(e.x, e.y)
            if (hits.isNotEmpty()) {
                callback?.onDanmakuLongClick(hits, hits.last())
            }
        }
    })

    override fun initialize(config: Config) {
        this.config = config
        config.textTypeface?.let { textPaint.typeface = it }
        borderPaint.strokeWidth = 2f
        visibility = if (config.isAutoShow) VISIBLE else INVISIBLE
        prepared = true
        // Like the engine views, readiness is told after the current frame and drawing starts then.
        post {
            start()
            callback?.onDanmakuPrepared()
        }
    }

    override fun setCallback(callback: IBoodoDanmakuCallback) {
        this.callback = callback
    }

    override fun addDanmaku(danmaku: Danmaku): BaseDanmaku? {
        if (danmaku.danmakuText.isEmpty() || !prepared) {
            return null
        }
        val item = BaseDanmaku(toEngineType(danmaku.type))
        item.text = danmaku.danmakuText
        item.time = danmaku.time
        item.textSize = if (danmaku.textSize > 0) danmaku.textSize else config.danmakuTextSize
        item.textColor = ColorUtil.parseColor(danmaku.frontColor) ?: Color.WHITE
        item.textShadowColor = danmaku.strokeColor
        item.padding = danmaku.padding
        item.priority = if (danmaku.hasBorder) 1.toByte() else 0.toByte()
        if (danmaku.hasBorder) {
            item.setTag(1, true)
        }
        item.setTag(2, danmaku.danmakuId)
        // kept ordered by time so lines are handed out in show order
        val index = danmakus.indexOfFirst { it.time > item.time }.let { if (it < 0) danmakus.size else it }
        danmakus.add(index, item)
        drawFinishedReported = false
        invalidate()
        return item
    }

    override fun removeAllDanmakus(isClearDanmakusOnScreen: Boolean) {
        if (isClearDanmakusOnScreen) {
            danmakus.clear()
        } else {
            // danmaku already on screen finish their way
            val now = currentTime()
            danmakus.removeAll { it.time > now }
        }
        cleanUp()
        invalidate()
    }

    override fun removeDanmaku(danmaku: BaseDanmaku) {
        danmakus.remove(danmaku)
        cleanUp()
        invalidate()
    }

    override fun invalidate(danmaku: BaseDanmaku) {
        invalidate()
    }

    override fun setCustomPosition(danmaku: BaseDanmaku, position: PointF) {
        positions[danmaku] = position
        invalidate()
    }

    override fun getCurrentVisibleDanmakus(): Collection<BaseDanmaku>? {
        val now = currentTime()
        return danmakus.filter { isVisibleAt(it, now) }
    }

    /** This view keeps no drawing cache. */
    override fun getCacheInfo(): CacheInfo? = null

    override fun currentTime(): Long {
        return if (started && !paused) clockBase + (SystemClock.elapsedRealtime() - clockBaseRealtime) else clockBase
    }

    override fun scaleTextSize(factor: Float) {
        textScale = factor
        invalidate()
    }

    /** Pixels per ms a scrolling danmaku moves over a distance of distance pixels. */
    override fun getDanmakuSpeed(distance: Int): Float {
        return if (config.liveTime > 0) distance.toFloat() / config.liveTime else 0f
    }

    override fun getDisplayView(): View = this

    override fun isPrepared(): Boolean = prepared

    override fun isPaused(): Boolean = paused

    override fun show() {
        if (visibility != VISIBLE) {
            visibility = VISIBLE
            if (config.duration > 0) {
                alpha = 0f
                animate().alpha(1f).setDuration(config.duration).start()
            }
        }
        hidePosition?.let {
            hidePosition = null
            seekTo(it.toInt())
            resume()
        }
    }

    override fun hide(completeHide: Boolean) {
        if (completeHide) {
            hidePosition = currentTime()
            pause()
            visibility = GONE
        } else {
            visibility = INVISIBLE
        }
    }

    override fun start() {
        if (!prepared) {
            return
        }
        clockBaseRealtime = SystemClock.elapsedRealtime()
        started = true
        paused = false
        postInvalidateOnAnimation()
    }

    override fun pause() {
        if (prepared && !paused) {
            clockBase = currentTime()
            paused = true
        }
    }

    override fun resume() {
        if (prepared && paused) {
            clockBaseRealtime = SystemClock.elapsedRealtime()
            paused = false
            postInvalidateOnAnimation()
        }
    }

    override fun seekTo(position: Int) {
        clockBase = position.toLong()
        clockBaseRealtime = SystemClock.elapsedRealtime()
        lines.clear()
        shown.clear()
        invalidate()
    }

    override fun destroy() {
        started = false
        prepared = false
        danmakus.clear()
        cleanUp()
        callback = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (callback == null || danmakus.isEmpty()) {
            return super.onTouchEvent(event)
        }
        return gestureDetector.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!prepared) {
            return
        }
        val now = currentTime()
        bounds.clear()
        for (danmaku in danmakus) {
            if (!isVisibleAt(danmaku, now) || danmaku.type in config.blockedTypes) {
                continue
            }
            drawDanmaku(canvas, danmaku, now)
        }
        val last = danmakus.lastOrNull()
        if (last != null && now > last.time + config.liveTime && !drawFinishedReported) {
            drawFinishedReported = true
            callback?.onDanmakuDrawFinished()
        }
        if (started && !paused && visibility == VISIBLE && danmakus.isNotEmpty()) {
            postInvalidateOnAnimation()
        }
    }

    private fun drawDanmaku(canvas: Canvas, danmaku: BaseDanmaku, now: Long) {
        val size = (if (danmaku.textSize > 0) danmaku.textSize else DEFAULT_TEXT_SIZE_SP * resources.displayMetrics.scaledDensity) * textScale
        textPaint.textSize = size
        strokePaint.textSize = size
        strokePaint.strokeWidth = config.danmakuStrokeWidth
        val text = danmaku.text.toString()
        val textWidth = textPaint.measureText(text) + danmaku.padding * 2
        val lineHeight = size + danmaku.padding * 2 + config.lineSpacing
        val progress = (now - danmaku.time).toFloat() / config.liveTime
        val line = lineOf(danmaku, now, textWidth)
        val custom = positions[danmaku]
        val left: Float
        val top: Float
        when {
            custom != null -> {
                left = custom.x
                top = custom.y
            }
            danmaku.type == BaseDanmaku.TYPE_SCROLL_LR -> {
                left = -textWidth + (width + textWidth) * progress
                top = paddingTop + line * lineHeight
            }
            danmaku.type == BaseDanmaku.TYPE_FIX_TOP -> {
                left = (width - textWidth) / 2
                top = paddingTop + line * lineHeight
            }
            danmaku.type == BaseDanmaku.TYPE_FIX_BOTTOM -> {
                left = (width - textWidth) / 2
                top = height - paddingBottom - (line + 1) * lineHeight
            }
            else -> {
                left = width - (width + textWidth) * progress
                top = paddingTop + line * lineHeight
            }
        }
        val baseline = top + danmaku.padding - textPaint.fontMetrics.ascent
        if (danmaku.textShadowColor != 0 && config.danmakuStrokeWidth > 0) {
            strokePaint.color = danmaku.textShadowColor
            canvas.drawText(text, left + danmaku.padding, baseline, strokePaint)
        }
        textPaint.color = danmaku.textColor
        canvas.drawText(text, left + danmaku.padding, baseline, textPaint)
        val rect = RectF(left, top, left + textWidth, top + size + danmaku.padding * 2)
        if (danmaku.getTag(1) == true || danmaku.isSelected) {
            borderPaint.color = danmaku.textColor
            canvas.drawRect(rect, borderPaint)
        }
        bounds[danmaku] = rect
        danmaku.layout(rect.left, rect.top, rect.right, rect.bottom)
        if (shown.add(danmaku)) {
            callback?.onDanmakuShown(danmaku)
        }
    }

    /**
     * The line of a danmaku, handed out when it first shows: the first line whose previous danmaku
     * has moved far enough (or any line, by order, when overlapping is allowed).
     */
    private fun lineOf(danmaku: BaseDanmaku, now: Long, textWidth: Float): Int {
        lines[danmaku]?.let { return it }
        val size = if (danmaku.textSize > 0) danmaku.textSize else DEFAULT_TEXT_SIZE_SP * resources.displayMetrics.scaledDensity
        val lineHeight = size * textScale + danmaku.padding * 2 + config.lineSpacing
        val lineCount = if (lineHeight > 0) ((height - paddingTop - paddingBottom) / lineHeight).toInt().coerceAtLeast(1) else 1
        val line = if (config.enableOverlapping) {
            lines.size % lineCount
        } else {
            (0 until lineCount).firstOrNull { candidate ->
                lines.none { (other, otherLine) ->
                    otherLine == candidate && other.type == danmaku.type && isVisibleAt(other, now) &&
                            !hasLeftRoom(other, now, textWidth)
                }
            } ?: lines.size % lineCount
        }
        lines[danmaku] = line
        return line
    }

    /** Whether a scrolling danmaku has moved on enough for the next one on its line. */
    private fun hasLeftRoom(other: BaseDanmaku, now: Long, textWidth: Float): Boolean {
        if (other.type != BaseDanmaku.TYPE_SCROLL_RL && other.type != BaseDanmaku.TYPE_SCROLL_LR) {
            return false
        }
        val otherBounds = bounds[other] ?: return true
        return if (other.type == BaseDanmaku.TYPE_SCROLL_RL) {
            otherBounds.right + textWidth / 4 < width
        } else {
            otherBounds.left - textWidth / 4 > 0
        }
    }

    private fun isVisibleAt(danmaku: BaseDanmaku, now: Long): Boolean {
        return now >= danmaku.time && now < danmaku.time + config.liveTime
    }

    private fun hitDanmakus(x: Float, y: Float): List<BaseDanmaku> {
        val bias = config.hitBias
        return bounds.filter { (_, rect) ->
            x >= rect.left - bias && x <= rect.right + bias && y >= rect.top - bias && y <= rect.bottom + bias
        }.keys.sortedBy { it.time }
    }

    private fun cleanUp() {
        lines.keys.retainAll(danmakus)
        positions.keys.retainAll(danmakus)
        shown.retainAll(danmakus)
        bounds.keys.retainAll(danmakus)
    }

    private fun toEngineType(type: DanmakuType): Int {
        return when (type) {
            DanmakuType.TYPE_SCROLL_RL -> BaseDanmaku.TYPE_SCROLL_RL
            DanmakuType.TYPE_SCROLL_LR -> BaseDanmaku.TYPE_SCROLL_LR
            DanmakuType.TYPE_FT -> BaseDanmaku.TYPE_FIX_TOP
            DanmakuType.TYPE_FB -> BaseDanmaku.TYPE_FIX_BOTTOM
            DanmakuType.TYPE_CUSTOM_POSITION -> BaseDanmaku.TYPE_SPECIAL
        }
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE_SP = 16f
    }
}
