/*
 * Draws a narrow separator: a black rounded-rectangle background with a red round dot centred in
 * it, where the separator type decides which sides are rounded. The width is fixed at padding +
 * dot + padding, which matches getDefaultWidth, so item models can size the view without measuring
 * it. The height must come from the parent. setSeperatorType applies the corner radii to a lazily
 * created GradientDrawable and sets it as the background; onDraw only adds the dot.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import com.tencent.dorlevel.utils.ConvertUtil

/**
 * 音轨分割线，样式如下：
 * 1、背景为黑色圆角矩形，圆角半径为3dp，按分割类型决定哪一侧的角为圆角
 * 2、中间为红色小圆点
 */
class VoiceSeperatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val dotColor: Int = Color.RED
    private val dotWidth: Int = DEFAULT_DOT_WIDTH
    private val defaultLeftPadding = DEFAULT_PADDING
    private val defaultRightPadding = DEFAULT_PADDING
    private val roundedRectColor = Color.BLACK
    private val roundedRectCornerSize = ConvertUtil.dp2pxFloat(3f)
    /**
     * Radii go as x,y pairs for top-left, top-right, bottom-right and bottom-left, so this array
     * rounds only the left side and the next array only the right side.
     */
    private var leftRoundedRectCorner = floatArrayOf(roundedRectCornerSize, roundedRectCornerSize, 0.0f, 0.0f, 0.0f, 0.0f, roundedRectCornerSize, roundedRectCornerSize)
    private var rightRoundedRectCorner = floatArrayOf(0.0f, 0.0f, roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize, 0.0f, 0.0f)
    private var leftRightRoundedRectCorner = floatArrayOf(roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize, roundedRectCornerSize)
    private val roundedRectShape: GradientDrawable by lazy {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(roundedRectColor)
        gradientDrawable
    }
    private val dotPaint: Paint = Paint()
    /**
     * Assigning this field directly skips the background update that setSeperatorType performs.
     */
    @JvmField
    var seperatorType: Int = 0

    /**
     * Types 0, 1 and 2 (VoiceSeperatorItem's EMPTY, START and END) round both sides, the left side
     * and the right side. Any other type, such as NORMAL 3, returns null, which clears the
     * per-corner radii.
     */
    private fun getCornerRadii(type: Int): FloatArray? {
        return when (type) {
            0 -> leftRightRoundedRectCorner
            1 -> leftRoundedRectCorner
            2 -> rightRoundedRectCorner
            else -> {
                null
            }
        }
    }

    fun setSeperatorType(type: Int) {
        seperatorType = type
        roundedRectShape.cornerRadii = getCornerRadii(seperatorType)
        background = roundedRectShape
        invalidate()
    }

    init {
        dotPaint.color = dotColor
        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        // With a round cap, drawPoint renders a filled circle whose diameter is this stroke width.
        dotPaint.strokeWidth = dotWidth.toFloat()
        dotPaint.strokeCap = Paint.Cap.ROUND
        setPadding(defaultLeftPadding, 0, defaultRightPadding, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val exactly = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Only AT_MOST is rejected. EXACTLY and UNSPECIFIED both pass their size through, and for
        // UNSPECIFIED that size may be 0. The width spec is ignored.
        if (exactly == MeasureSpec.AT_MOST) {
            throw RuntimeException("height must be exactly")
        }
        setMeasuredDimension(paddingLeft + dotWidth + paddingRight, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // This is the centre of the content area. For example, with 2dp padding on each side and a
        // 2dp dot, x = 2dp + (6dp - 4dp) / 2 = 3dp, using integer pixel division.
        canvas.translate(
                (paddingLeft + ((measuredWidth - paddingLeft - paddingRight) / 2)).toFloat(),
                (measuredHeight / 2).toFloat())
        canvas.drawPoint(0f, 0f, dotPaint)
        canvas.restore()
    }

    companion object {
        val DEFAULT_DOT_WIDTH: Int = ConvertUtil.dp2px(2f)
        val DEFAULT_PADDING: Int = ConvertUtil.dp2px(2f)

        fun getDefaultWidth(): Int {
            return DEFAULT_PADDING + DEFAULT_DOT_WIDTH + DEFAULT_PADDING
        }
    }
}
