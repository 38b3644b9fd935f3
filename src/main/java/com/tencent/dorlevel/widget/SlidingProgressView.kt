/*
 * A horizontal progress bar the user can drag: a touch sets finishedPercent, and a redraw paints a
 * default bar, then a rounded cache bar running from the indicator's center to cachePercent, then
 * a finished bar up to that center, and finally the indicator bitmap. Move and up events hand the
 * clamped fraction to the sliding and complete callbacks. The vertical positions are computed
 * lazily from measuredHeight on first use and then kept. The three RectF fields are reused, and
 * their getters refill them from the current positions on each read.
 */
package com.tencent.dorlevel.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SlidingProgressView : View {

    /**
     * 当滑动块开始滑动的时候进行的处理
     */
    private var onProgressSlideStart: ((Float) -> Unit)? = null

    /**
     * 滑动块静止时 触发的回调事件
     */
    var onProgressSlideComplete: ((Float) -> Unit)? = null

    /**
     * 滑动块滑动过程中 进行的处理
     */
    var onProgressSliding: ((Float) -> Unit)? = null

    var indicator: Bitmap? = null
        get() {
            return field
        }
        set(bitmap) {
            field = bitmap
        }

    var progressBarHeight = 15.0f
        set(v) {
            field = v
            // Corner radius is half the bar height plus one, so a 15f bar gives 8.5f; the initial
            // 8f is used until this setter runs.
            cacheRectCorner = (v / 2 + 1).toFloat()
        }

    var finishedRectColor = 0
        set(v) {
            field = v
            finishedPaint.color = v
        }

    var cacheRectColor = 0
        set(v) {
            field = v
            cachePaint.color = v
        }

    var defaultRectColor = 0
        set(v) {
            field = v
            defaultPaint.color = v
        }

    var cachePercent = 0f
        set(v) {
            field = v
            // Uses measuredWidth at the time of setting, so a value set before measuring is scaled
            // by width 0; for width 1000 and corner 8.5, 0.5 gives 504.25.
            cacheEndPosition = field * (measuredWidth + cacheRectCorner)
            postInvalidate()
        }

    var finishedPercent = 0f
        set(v) {
            field = v
            postInvalidate()
        }

    // lazy 会只会执行一次，也就是说并不是每次使用 indicatorTopPosition 都会进行该计算
    private val indicatorTopPosition: Float by lazy {
        (measuredHeight - (indicator?.height ?: 0)) / 2f
    }

    private val progressBarBottomPosition: Float by lazy {
        ((measuredHeight + progressBarHeight) / 2).toFloat()
    }

    private val progressBarTopPosition: Float by lazy {
        ((measuredHeight - progressBarHeight) / 2).toFloat()
    }

    private var cacheEndPosition = 0f
    private var indicatorCenterPosition = 0f
    private var indicatorPosition = 0f
    private var cacheRectCorner = 8.0f

    private val finishedPaint = Paint()
    private val cachePaint = Paint()
    private val defaultPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Spans from the indicator center to the cache end, so when the cache end lies left of the
     * center, right is less than left.
     */
    private val alreadyCacheRect = RectF(0f, 0f, 0f, 0f)
        get() {
            field.left = indicatorCenterPosition
            field.top = progressBarTopPosition
            field.right = cacheEndPosition
            field.bottom = progressBarBottomPosition
            return field
        }
    /**
     * Left is never set and stays 0, so the finished bar always starts at the view's left edge.
     */
    private val alreadyFinishRect = RectF(0f, 0f, 0f, 0f)
        get() {
            field.top = progressBarTopPosition
            field.right = indicatorCenterPosition
            field.bottom = progressBarBottomPosition
            return field
        }
    /**
     * Starts one corner radius before the cache end, so this bar runs under the rounded end of the
     * cache bar, which is drawn over it.
     */
    private val defaultRect = RectF(0f, 0f, 0f, 0f)
        get() {
            field.left = cacheEndPosition - cacheRectCorner
            field.top = progressBarTopPosition
            field.bottom = progressBarBottomPosition
            field.right = measuredWidth.toFloat()
            return field
        }

    // *******************进行相关的初始化*******************//
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

    }

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Any other mode keeps the size chosen by super.onMeasure.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event == null) return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clamped, so a touch outside the view gives 0 or 1.
                finishedPercent = (event.x / measuredWidth).coerceIn(0f, 1f)
                onProgressSlideStart?.invoke(finishedPercent)
            }
            MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the gesture once the finger moves.
                parent.requestDisallowInterceptTouchEvent(true)
                finishedPercent = (event.x / measuredWidth).coerceIn(0f, 1f)
                onProgressSliding?.invoke(finishedPercent)
            }
            MotionEvent.ACTION_UP -> {
                // Reports the last value set by down or move; the up position itself is not read.
                onProgressSlideComplete?.invoke(finishedPercent)
            }
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = measuredWidth
        // The indicator's left edge travels over width minus bitmap width; with width 1000, a 40
        // px bitmap and 0.5, it is 480 and the center is 500.
        indicatorPosition = ((width - (indicator?.width ?: 0)) * finishedPercent)
        indicatorCenterPosition = indicatorPosition + (indicator?.width ?: 0) / 2

        // Order matters: later bars paint over earlier ones, and the indicator goes on top.
        canvas?.drawRect(defaultRect, defaultPaint)
        canvas?.drawRoundRect(alreadyCacheRect, cacheRectCorner, cacheRectCorner, cachePaint)
        canvas?.drawRect(alreadyFinishRect, finishedPaint)
        indicator?.run {
            canvas?.drawBitmap(this, indicatorPosition, indicatorTopPosition, null)
        }
    }
}
