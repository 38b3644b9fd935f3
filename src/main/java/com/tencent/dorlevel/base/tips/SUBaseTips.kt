package com.tencent.dorlevel.base.tips

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A tip bubble: a rounded box holding one line of text, with a small arrow pointing at what the tip
 * is about. [setTipStyle] picks the colours, [setArrow] where the arrow sits, [setTipText] the text.
 *
 * Arrow positions: [ARROW_NONE], [ARROW_TOP_LEFT], [ARROW_TOP_CENTER], [ARROW_TOP_RIGHT] (the tip
 * hangs below its anchor), [ARROW_BOTTOM_LEFT], [ARROW_BOTTOM_CENTER], [ARROW_BOTTOM_RIGHT] (the tip
 * stands above its anchor; the default).
 */
class SUBaseTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)
    private val topArrow = ArrowView(context, pointsUp = true)
    private val bottomArrow = ArrowView(context, pointsUp = false)
    private val box = GradientDrawable()
    private var arrow = ARROW_BOTTOM_CENTER

    init {
        orientation = VERTICAL
        val padH = dp(12f)
        val padV = dp(7f)
        textView.setPadding(padH, padV, padH, padV)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.maxLines = 2
        box.cornerRadius = dp(4f).toFloat()
        textView.background = box
        addView(topArrow, LayoutParams(dp(12f), dp(6f)))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(bottomArrow, LayoutParams(dp(12f), dp(6f)))
        setTipStyle(STYLE_DARK)
        setArrow(ARROW_BOTTOM_CENTER)
    }

    fun setTipText(text: CharSequence?) {
        textView.text = text ?: ""
    }

    fun setTipStyle(style: Int) {
        val (bg, fg) = when (style) {
            STYLE_RED -> Color.parseColor("#FF4D6A") to Color.WHITE
            STYLE_WHITE -> Color.WHITE to Color.parseColor("#333333")
            else -> Color.parseColor("#CC000000") to Color.WHITE
        }
        box.setColor(bg)
        textView.setTextColor(fg)
        topArrow.color = bg
        bottomArrow.color = bg
    }

    fun setArrow(position: Int) {
        arrow = position
        val top = position == ARROW_TOP_LEFT || position == ARROW_TOP_CENTER || position == ARROW_TOP_RIGHT
        val bottom = position == ARROW_BOTTOM_LEFT || position == ARROW_BOTTOM_CENTER || position == ARROW_BOTTOM_RIGHT
        topArrow.visibility = if (top) View.VISIBLE else View.GONE
        bottomArrow.visibility = if (bottom) View.VISIBLE else View.GONE
        val gravity = when (position) {
            ARROW_TOP_LEFT, ARROW_BOTTOM_LEFT -> Gravity.START
            ARROW_TOP_RIGHT, ARROW_BOTTOM_RIGHT -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        val margin = dp(12f)
        for (view in arrayOf(topArrow, bottomArrow)) {
            (view.layoutParams as LayoutParams).let {
                it.gravity = gravity
                it.marginStart = if (gravity == Gravity.START) margin else 0
                it.marginEnd = if (gravity == Gravity.END) margin else 0
                view.layoutParams = it
            }
        }
    }

    fun getArrow(): Int = arrow

    private fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /** The bubble's arrow: a triangle in the bubble's colour. */
    private class ArrowView(context: Context, private val pointsUp: Boolean) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()
        var color: Int = Color.BLACK
            set(value) {
                field = value
                paint.color = value
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            val w = width.toFloat()
            val h = height.toFloat()
            path.reset()
            if (pointsUp) {
                path.moveTo(0f, h)
                path.lineTo(w / 2, 0f)
                path.lineTo(w, h)
            } else {
                path.moveTo(0f, 0f)
                path.lineTo(w / 2, h)
                path.lineTo(w, 0f)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        const val STYLE_DARK = 0
        const val STYLE_RED = 1
        const val STYLE_WHITE = 2

        const val ARROW_NONE = 0
        const val ARROW_TOP_LEFT = 1
        const val ARROW_TOP_CENTER = 2
        const val ARROW_TOP_RIGHT = 3
        const val ARROW_BOTTOM_LEFT = 4
        const val ARROW_BOTTOM_CENTER = 5
        const val ARROW_BOTTOM_RIGHT = 6
    }
}
