/*
 * A horizontally scrolling audio waveform strip. Bars of fixed pixel width are laid side by side,
 * and perScreenDuration milliseconds of audio span the view's measured width, so the scroll offset
 * selects a start time. setAudioDuration, setPerScreenDuration and onMeasure recompute the bar
 * count, content width and bar heights through initLineCount, then position() scrolls to
 * startPlayTime. During playback, start() posts a per-frame runnable that polls
 * Callback.getProgress, repaints the played bars and either follows the playhead or stops after
 * one screen. Drags and flings, the latter driven by an OverScroller, move the offset, and the
 * chosen window is reported through Callback.onScrollEnd when motion ends.
 */
package com.tencent.dorlevel.videotool.view.timebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.widget.OverScroller

import androidx.core.view.ViewCompat

import com.tencent.dorlevel.utils.LogUtil

import org.jetbrains.anko.dip

import kotlin.math.abs

class AudioTimeBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG: String = "AudioTimeBarView"

        /**
         * These are values for scrollState: a fling keeps the state at SETTLING, and any other
         * state cancels the flinger through the setter below.
         */
        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_DRAGGING = 1
        private const val SCROLL_STATE_SETTLING = 2
    }

    // 底部波形图参数
    private val waveDrawRect = RectF()
    private val waveTopRect = RectF()
    private val waveBottomRect = RectF()
    private val waveDrawPaint: Paint = Paint()
    // 底部波形图生成工具
    private val timeBarGenerator = AudioTimerBarGenerator()
    // 底部波形线宽度参数
    private val waveLineWidth = context.dip(4)
    private val waveLineSpace = context.dip(3.5f)
    private val waveLineRadius = context.dip(2).toFloat()
    // 底部波形线高度样式
    private var waveLineHeightArray: FloatArray? = null

    // 音频路径
    private var audioPath = ""
    // 音频时长
    private var audioDuration = 0L
    /**
     * The start time in ms. It is set by init and rewritten by onScrollEnd from the scroll offset.
     */
    var startPlayTime = 0L
    private var isPlaying = false
    private var isFillScreen = false
    private var isReady = false
    // 每一屏显示的音乐时长: 单位 毫秒ms
    private var perScreenDuration = 10000L
    /**
     * This is the least audio, in ms, that must stay visible to the right of the scroll offset;
     * initLineCount turns it into minBarWidth pixels.
     */
    private var minDuration = 5000L
    // 音频进度 或 未选择的音频（灰白条）
    private var progressColor = Color.parseColor("#FF2D55")
    private var normalColor = Color.WHITE
    private var unsetColor = Color.parseColor("#242f42")

    // 当前总共波形线的条数
    private var lineCount = 0
    // 当前应该绘制的前进度条数
    private var progressCount = 0
    // 最后一个进度条是否绘制一半
    private var needDrawHalf = false
    // 滑动点可以拉伸到的最小宽度（即显示多少个波形）
    private var minBarWidth = 0
    // 当前进度 0~1
    private var progress = 0f

    // 是否正在滑动中
    private var isSeeking = false
    // 是否是自动滑动模式
    private var isAutoMoveMode = false
    // 是否正在滑动中
    private var isFlinging = false
    // 上一次的触点x坐标
    private var lastTouchX = 0
    // 滑动的累积距离
    private var scrolledX = 0
    // 真实的总宽度
    private var contentWidth: Int = 0

    /**
     * Only a real change runs the body, so setting the same state twice does not stop a running
     * fling.
     */
    private var scrollState = SCROLL_STATE_IDLE
        set(value) {
            if (value != field) {
                field = value
                if (value != SCROLL_STATE_SETTLING) {
                    flinger.stop()
                }
            }
        }

    // 速度跟踪器
    private val velocityTracker: VelocityTracker by lazy { VelocityTracker.obtain() }
    // 惯性滑动辅助类
    private val flinger: ViewFlinger = ViewFlinger()

    private var callback: Callback? = null

    // 滑动系数配置
    private val touchSlop: Int
    /**
     * These three limits are read once in the init block from ViewConfiguration, so they are
     * density-scaled.
     */
    private val minimumVelocity: Int
    private val maximumVelocity: Int

    init {
        isFocusable = true
        setWillNotDraw(false)

        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minimumVelocity = configuration.scaledMinimumFlingVelocity
        maximumVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * This only stores configuration. position() does nothing until setAudioDuration supplies a
     * positive duration, so callers must also call that method.
     */
    fun init(audioPath: String = "", startTime: Long = 0,
             callback: Callback? = null, progressColor: Int? = null,
             normalColor: Int? = null, autoMove: Boolean = false,
             fillScreen: Boolean = false) {

        this.audioPath = audioPath
        this.startPlayTime = startTime
        this.callback = callback
        this.isAutoMoveMode = autoMove
        this.isFillScreen = fillScreen

        if (progressColor != null) {
            this.progressColor = progressColor
        }
        if (normalColor != null) {
            this.normalColor = normalColor
        }

        position()
    }

    private fun initLineCount() {
        // Worked example: width 1080 px and a 15 px stride give 72 bars per screen. With 10000 ms
        // per screen, each bar is about 138.9 ms, so 60000 ms of audio yields 432 bars and 6480 px
        // of content. Before measurement the width is 0, so perLineTime is infinite and lineCount
        // becomes 0.
        val toalCount = measuredWidth / (waveLineWidth + waveLineSpace).toFloat()
        val perLineTime: Float = perScreenDuration / toalCount
        lineCount = (audioDuration / perLineTime).toInt()
        contentWidth = lineCount * (waveLineWidth + waveLineSpace)

        // 匹配波形高度数组
        waveLineHeightArray = timeBarGenerator.generate(audioPath, lineCount)
        // For example, 5000 / 10000 * 1080 gives 540 px that must remain to the right of scrollX.
        minBarWidth = (minDuration / perScreenDuration.toFloat() * measuredWidth).toInt()
    }

    private fun position() {
        // The start time maps proportionally onto the content: 30000 of 60000 ms on 6480 px asks
        // for x = 3240, which constrainScrollTo then clamps.
        if (audioDuration > 0) {
            // 计算显示音频截图
            constrainScrollTo((contentWidth * (startPlayTime / audioDuration.toFloat())).toInt())
        }
    }

    fun setAudioDuration(audioDuration: Long) {
        this.audioDuration = audioDuration
        this.isReady = true
        // In fill-screen mode, clips shorter than a screen set minDuration to their own length. A
        // 4000 ms clip can then never scroll past its own start area.
        if (isFillScreen) {
            minDuration = Math.min(perScreenDuration, this.audioDuration)
        }
        initLineCount()
        position()
        invalidate()
    }

    fun setPerScreenDuration(perScreenDuration: Long) {
        this.perScreenDuration = perScreenDuration
        if (isFillScreen) {
            this.minDuration = Math.min(perScreenDuration, audioDuration)
        }
        initLineCount()
        position()
        invalidate()
    }

    /**
     * This only stores the flag. It takes effect at the next setAudioDuration or
     * setPerScreenDuration call.
     */
    fun setFillScreen(isFillScreen: Boolean) {
        this.isFillScreen = isFillScreen
    }

    /**
     * getProgress is polled every frame as the playback position in ms. onScrollEnd receives the
     * window from the start time to start + perScreenDuration.
     */
    interface Callback {
        fun onScrollEnd(startTime: Long, endTime: Long)
        fun onPlayOver(startTime: Long) {}
        fun getProgress(): Long
    }

    /**
     * 设置为未选中的无音频状态
     */
    fun unset() {
        // With isReady false, onDraw uses unsetColor and touches are ignored. The new
        // audioDuration changes the bar count only at the next initLineCount, for example in
        // onMeasure.
        this.isReady = false
        this.audioDuration = perScreenDuration
        invalidate()
    }

    /**
     * 以下两个接口用于声音播放时，调用者需要在声音开始播放时调用
     */
    fun start() {
        isPlaying = true
        // The progress loop starts on the next animation frame and keeps reposting itself while
        // isPlaying is true.
        this.postOnAnimation(updateProgressAction)
        LogUtil.i(TAG, "start")
    }

    /**
     * 声音停止播放时调用
     */
    fun stop() {
        isPlaying = false
        // Removing the pending runnable ends the loop immediately; the isPlaying check covers a
        // run that is already executing.
        this.removeCallbacks(updateProgressAction)
        LogUtil.i(TAG, "stop")
    }

    fun onPlayComplete() {
        callback?.onPlayOver(startPlayTime)
    }

    private val updateProgressAction = object : Runnable {
        override fun run() {
            // Clearing any queued copy first keeps at most one instance of this runnable pending.
            removeCallbacks(this)
            if (isPlaying) {
                val currentCallback = callback
                if (currentCallback != null) {

                    // 进度条
                    val playPosition: Float = if (audioDuration > 0) currentCallback.getProgress() / audioDuration.toFloat() else 0f
                    setProgress(playPosition)
                    val needStop = if (isAutoMoveMode) {
                        // 移动起点
                        val toX = (playPosition * contentWidth).toInt()
                        // The view keeps the playhead within half a screen. With toX 1620, scrollX
                        // 0 and width 1080, 1620 - 0 > 540, so it scrolls to 1080. This is skipped
                        // while the user's finger is down.
                        if (!isSeeking && toX - scrollX > measuredWidth / 2) {
                            constrainScrollTo(toX - measuredWidth / 2)
                        }
                        false
                    } else {
                        // Without auto-move, playback ends after one screen's worth. With a start
                        // of 30000 ms, a position of 40000 ms gives 10000 >= 10000, so it stops.
                        playPosition * audioDuration - startPlayTime >= perScreenDuration
                    }

                    if (needStop) {
                        // 到达结尾
                        callback?.onPlayOver(startPlayTime)
                        stop()
                        return
                    }
                }
                this@AudioTimeBarView.postOnAnimation(this)
            }
        }
    }

    /**
     * 设置进度（0~1）
     */
    private fun setProgress(percent: Float) {
        // Values outside 0..1 are ignored entirely, so the previous progress stays drawn.
        if (percent in 0f..1f) {
            progress = percent

            // Worked example with 432 bars: 0.25 gives 108.0, so 108 full bars. 108.4 has a
            // fraction inside (0.25, 0.75), so bar 108 is drawn half-filled. 108.8 rounds up to
            // 109 full bars with no half.
            val tempCount = lineCount * percent
            progressCount = tempCount.toInt()
            val decimal = tempCount - progressCount
            needDrawHalf = abs(0.5f - decimal) < 0.25f
            if (decimal >= 0.75f) {
                progressCount ++
            }
            invalidate()
        }
    }

    /**
     * 滑动到一个位置
     */
    private fun onScrollEnd() {
        startPlayTime = getStartTime()
        callback?.onScrollEnd(startPlayTime, startPlayTime + perScreenDuration)
    }

    /**
     * 得到当前的起点时长
     */
    private fun getStartTime(): Long {
        // This reverses the per-screen mapping: scrollX 1080 on a 1080 px view with 10000 ms per
        // screen gives 10000 ms.
        return (scrollX.toFloat() / measuredWidth * perScreenDuration).toLong()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Bar count and content width depend on the measured width, so they are rebuilt on every
        // measure.
        initLineCount()
        position()
    }

    override fun onDraw(canvas: Canvas) {
        if (isReady.not()) {
            // 绘制未选择状态
            waveDrawPaint.color = unsetColor
            // Every bar is drawn, including ones scrolled off screen; the View's scroll
            // translation places them.
            for (i: Int in 0 until lineCount) {
                drawOneLine(i, canvas)
            }
        } else if (isSeeking) {
            // seek使用正常绘制色
            waveDrawPaint.color = normalColor
            for (i: Int in 0 until lineCount) {
                drawOneLine(i, canvas)
            }
        } else {
            waveDrawPaint.color = progressColor
            for (i: Int in 0 until lineCount) {
                // Lines before progressCount take progressColor. The paint switches to normalColor
                // at progressCount and keeps it for every later line.
                if (i < progressCount) {
                    drawOneLine(i, canvas)
                } else if (i == progressCount) {
                    // The boundary bar is split at its vertical centre line: the left half takes
                    // the progress colour and the right half takes normalColor.
                    if (needDrawHalf) {
                        // 先绘制进度条颜色部分
                        drawHalfLine(true, i, canvas)
                        // 再绘制后面
                        waveDrawPaint.color = normalColor
                        drawHalfLine(false, i, canvas)
                    } else {
                        // 绘制一整条正常部分的
                        waveDrawPaint.color = normalColor
                        drawOneLine(i, canvas)
                    }
                } else {
                    drawOneLine(i, canvas)
                }
            }
        }
    }

    private fun drawOneLine(index: Int, canvas: Canvas) {
        val left = index * (waveLineWidth + waveLineSpace) + waveLineSpace
        val height = measuredHeight.toFloat()
        // Heights are fractions of the view height, centred vertically. A missing array or index
        // draws a full-height bar. For example, index 2 with a 15 px stride and 7 px gap starts at
        // x = 37.
        val lineHeight = (waveLineHeightArray?.getOrNull(index) ?: 1f) * height
        val top = (measuredHeight - lineHeight) / 2
        waveDrawRect.set(left.toFloat(), top, left + waveLineWidth.toFloat(), top + lineHeight)
        canvas.drawRoundRect(waveDrawRect, waveLineRadius, waveLineRadius,
                waveDrawPaint)
    }

    /**
     * Each half bar is built from two pie-shaped quarter arcs inside square boxes at the top and
     * bottom, acting as rounded caps, plus a rectangle between them inset by half the width.
     */
    private fun drawHalfLine(isLeft: Boolean, index: Int, canvas: Canvas) {
        val left = index * (waveLineWidth + waveLineSpace) + waveLineSpace
        val height = measuredHeight.toFloat()
        val lineHeight = (waveLineHeightArray?.getOrNull(index) ?: 1f) * height
        val top = (measuredHeight - lineHeight) / 2
        val bottom = top + lineHeight

        waveTopRect.set(left.toFloat(), top, left + waveLineWidth.toFloat(), top + waveLineWidth.toFloat())
        waveBottomRect.set(left.toFloat(), bottom - waveLineWidth.toFloat(), left + waveLineWidth.toFloat(), bottom)
        if (isLeft) {
            // The left half uses the top-left quadrant (-180 to -90) and the bottom-left quadrant
            // (90 to 180). The right half below uses -90 to 0 and 0 to 90.
            canvas.drawArc(waveTopRect, -180f, 90f, true, waveDrawPaint)
            canvas.drawArc(waveBottomRect, 90f, 90f, true, waveDrawPaint)
            waveDrawRect.set(left.toFloat(), top + waveLineWidth / 2, (left + waveLineWidth / 2).toFloat(), bottom - waveLineWidth / 2)
        } else {
            canvas.drawArc(waveTopRect, -90f, 90f, true, waveDrawPaint)
            canvas.drawArc(waveBottomRect, 0f, 90f, true, waveDrawPaint)
            waveDrawRect.set((left + waveLineWidth / 2).toFloat(), top + waveLineWidth / 2, left + waveLineWidth.toFloat(), bottom - waveLineWidth / 2)
        }

        canvas.drawRoundRect(waveDrawRect, 0f, 0f, waveDrawPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Events are ignored before audio is ready and during a fling, but true is still returned
        // so the view keeps the gesture.
        if (isReady && isFlinging.not()) {
            // A copy is fed to the velocity tracker and recycled at the end of this method.
            val vtev = MotionEvent.obtain(e)
            val action = e.action
            var canceled = false
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollState = SCROLL_STATE_IDLE
                    lastTouchX = (e.x + 0.5f).toInt()
                    scrolledX = 0
                    isSeeking = true
                }
                MotionEvent.ACTION_MOVE -> {
                    val newX = (e.x + 0.5f).toInt()
                    // dx is positive when the finger moves left, which scrolls toward later audio.
                    var dx = lastTouchX - newX
                    if (scrollState != SCROLL_STATE_DRAGGING) {
                        val startScroll = abs(dx) > touchSlop
                        if (startScroll) {
                            if (dx > 0) {
                                // The slop is subtracted so the content does not jump. With dx 20
                                // and slop 16, the first scroll is 4 px.
                                dx -= touchSlop
                            } else {
                                dx += touchSlop
                            }
                            scrollState = SCROLL_STATE_DRAGGING
                        }
                    }
                    if (scrollState == SCROLL_STATE_DRAGGING) {
                        lastTouchX = newX
                        // This sums the distance actually applied after clamping. If it stays 0,
                        // the release does not report onScrollEnd unless auto-move is on.
                        scrolledX += constrainScrollBy(dx)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    velocityTracker.apply {
                        addMovement(vtev)
                        computeCurrentVelocity(1000, maximumVelocity.toFloat())

                        // The finger velocity is negated because the content scrolls opposite to
                        // the finger. Speeds below the minimum become 0 and trigger no fling.
                        var xVelocity = -xVelocity
                        xVelocity = if (Math.abs(xVelocity) < minimumVelocity) {
                            0f
                        } else {
                            Math.max(-maximumVelocity.toFloat(), Math.min(xVelocity, maximumVelocity.toFloat()))
                        }
                        LogUtil.i(TAG, "onScroll, velocity=$xVelocity")

                        if (xVelocity != 0f) {
                            // On the fling path, isSeeking stays true and onScrollEnd is deferred
                            // until the flinger finishes.
                            flinger.fling(xVelocity.toInt())
                        } else {
                            scrollState = SCROLL_STATE_IDLE
                            isSeeking = false
                            if (scrolledX != 0 || isAutoMoveMode) {
                                onScrollEnd()
                            }
                        }

                        clear()
                    }
                    // The UP event was already added above and the tracker is then cleared, so it
                    // must not be added again.
                    canceled = true
                }
                // A cancelled gesture resets state without reporting a scroll end.
                MotionEvent.ACTION_CANCEL -> {
                    scrollState = SCROLL_STATE_IDLE
                    isSeeking = false
                    velocityTracker.clear()
                    canceled = true
                }
                else -> {
                }
            }
            if (!canceled) {
                velocityTracker.addMovement(vtev)
            }
            vtev.recycle()
        }

        return true
    }

    /**
     * This clamps the move so at least minBarWidth of content stays right of scrollX, and scrollX
     * never goes below 0. It returns the applied delta. With content 6480, minimum 540, scrollX
     * 5900 and dx 100, only 40 is applied. The left-edge check runs last, so it wins when the
     * content is narrower than minBarWidth.
     */
    private fun constrainScrollBy(dx: Int): Int {
        var tempDx = dx
        if (contentWidth - scrollX - dx < minBarWidth) {
            tempDx = contentWidth - scrollX - minBarWidth
        }
        if (-scrollX - tempDx > 0) {
            tempDx = -scrollX
        }
        scrollBy(tempDx, 0)
        return tempDx
    }

    /**
     * This uses the same two clamps as constrainScrollBy, applied to an absolute target, with the
     * left edge taking priority.
     */
    private fun constrainScrollTo(x: Int) {
        var tempX = x
        if (contentWidth - tempX < minBarWidth) {
            tempX = contentWidth - minBarWidth
        }
        if (tempX < 0) {
            tempX = 0
        }
        scrollTo(tempX, 0)
    }

    /**
     * This is a quintic ease-out, (t - 1)^5 + 1: it maps 0 to 0 and 1 to 1, and already reaches
     * 0.96875 at t = 0.5.
     */
    private val quinticInterpolator = Interpolator { t ->
        var t = t
        t -= 1.0f
        t * t * t * t * t + 1.0f
    }

    // 惯性滑动助手
    private inner class ViewFlinger : Runnable {
        /**
         * The scroller runs in its own coordinates starting at 0. Each frame converts its currX
         * into a delta that passes through constrainScrollBy.
         */
        private val mScroller: OverScroller

        private var mLastFlingX: Int = 0

        /**
         * While run() executes, repost requests are only recorded. They are replayed once at the
         * end, so a frame never queues duplicate callbacks.
         */
        private var mEatRunOnAnimationRequest = false

        private var mReSchedulePostAnimationCallback = false
        /**
         * This holds the total clamped distance of the current fling, deciding whether onScrollEnd
         * fires when it ends.
         */
        private var mScrolledX = 0

        init {
            mScroller = OverScroller(context, quinticInterpolator)
        }

        override fun run() {
            disableRunOnAnimationRequests()

            if (mScroller.computeScrollOffset()) {
                val x = mScroller.currX
                val dx = x - mLastFlingX
                mLastFlingX = x

                // At an edge, the clamp yields 0 but the scroller keeps running until its own
                // animation completes.
                val resultX = constrainScrollBy(dx)
                mScrolledX += resultX

                postOnAnimation()
            } else {
                // The fling is over, so touches are accepted again and the final window is
                // reported.
                isFlinging = false
                isSeeking = false
                if (mScrolledX != 0 || isAutoMoveMode) {
                    onScrollEnd()
                }
            }
            enableRunOnAnimationRequests()
        }

        fun fling(velocityX: Int) {
            mLastFlingX = 0
            mScrolledX = 0
            // The state is set before the fling starts because a non-SETTLING state would stop
            // this flinger through the setter.
            scrollState = SCROLL_STATE_SETTLING

            // The bounds are unlimited, so the scroller never stops at an edge itself;
            // constrainScrollBy is the only limit.
            mScroller.fling(0, 0, velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE)

            isFlinging = true

            postOnAnimation()
        }

        fun stop() {
            // The scrollState setter calls this whenever the state leaves SETTLING.
            removeCallbacks(this)
            mScroller.abortAnimation()
        }

        private fun disableRunOnAnimationRequests() {
            mReSchedulePostAnimationCallback = false
            mEatRunOnAnimationRequest = true
        }

        private fun enableRunOnAnimationRequests() {
            mEatRunOnAnimationRequest = false
            if (mReSchedulePostAnimationCallback) {
                postOnAnimation()
            }
        }

        internal fun postOnAnimation() {
            if (mEatRunOnAnimationRequest) {
                mReSchedulePostAnimationCallback = true
            } else {
                // Any queued copy is removed first, so only one frame callback is ever pending.
                this@AudioTimeBarView.removeCallbacks(this)
                ViewCompat.postOnAnimation(this@AudioTimeBarView, this)
            }
        }
    }
}
