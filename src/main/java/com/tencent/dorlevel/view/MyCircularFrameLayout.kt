/*
 * Clips its children to a rounded rectangle whose radius and rounded corners are set by setCorner;
 * on API 19 and older it clips to a plain rectangle instead.
 */
package com.tencent.dorlevel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

class MyCircularFrameLayout : FrameLayout {
    private var corner : Float = 0.toFloat()
    private val rect = RectF()
    private var cornerType = 4

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    }

    /**
     * cornerType 0 to 3 stretches one side; any other value rounds all four corners. Clearing the
     * will-not-draw flag lets the draw override below run for this layout.
     */
    fun setCorner(corner : Float, cornerType: Int) {
        this.corner = corner
        this.cornerType = cornerType
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas?) {
        // Push one side of the clip rect outward so only the opposite corners get rounded
        when (cornerType) {
            // Stretching the right edge by corner moves the right-side rounding outside the view,
            // so only the left corners look rounded; cases 1 to 3 do the same with the bottom,
            // left and top edges.
            0 -> rect.set(0.toFloat(), 0.toFloat(), (measuredWidth + corner), measuredHeight.toFloat())
            1 -> rect.set(0.toFloat(), 0.toFloat(), measuredWidth.toFloat(), (measuredHeight + corner))
            2 -> rect.set((-corner), 0.toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat())
            3 -> rect.set(0.toFloat(), (-corner), measuredWidth.toFloat(), measuredHeight.toFloat())
            else -> rect.set(0.toFloat(), 0.toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat())
        }
        if (Build.VERSION.SDK_INT <= 19) {
            canvas?.clipRect(rect)
        } else {
            val path = Path()
            path.addRoundRect(rect, corner, corner, Path.Direction.CW)
            canvas?.clipPath(path, Region.Op.INTERSECT)
        }
        super.draw(canvas)
    }

    companion object {
    }
}
