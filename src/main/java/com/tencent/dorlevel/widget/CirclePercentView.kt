/*
 * Draws a fixed-size ring with a pie slice inside it that fills clockwise from the top in
 * proportion to a 0–100 percent. Sizes, colors and the starting percent come from XML attributes
 * in init, which also builds both paints and both bounding rectangles once. onMeasure reports a
 * square whose side is twice (stripe width + space + inner radius). onDraw strokes the full ring,
 * then fills the slice; setPercent changes only the slice angle and redraws.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tencent.dorlevel.utils.ConvertUtil

/**
 * 圆, 表示百分比
 *
 * 示列:
 *
 *  <pre>
 *      <CirclePercentView
 *          android:id="@+id/circle_percent_view"
 *          android:layout_width="wrap_content"
 *          android:layout_height="wrap_content"
 *          app:stripe_width="2dp"
 *          app:inner_radius="20dp"
 *          app:space="5dp"
 *          app:stripe_color="@color/loading_request_bg_color"
 *          app:inner_color="@color/loading_request_mask_color"
 *          app:percent="100"
 *          />
 *  </pre>
 */
class CirclePercentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val stripePaint = Paint()
    private val innerPaint = Paint()

    private var drawSize = 0

    private var stripeWidth = 0F // 圆的线粗
    private var space = 0F       // 距离
    private var innerRadius = 0F // 填充
    private var stripeColor = 0     // 圆线颜色
    private var innerColor = 0      // 填充颜色

    private var percent = 0         // 百分比
    private var angle = 0F          // 角度
    private var stripeRect: RectF? = null
    private var innerRect: RectF? = null

    init {
        if (attrs != null) {
            // With no attrs the sizes stay 0, so the circle size, the measured size and both
            // rectangles are all 0.
            var typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.CirclePercentView, defStyleAttr, 0)
            stripeWidth = typedArray.getDimension(AppResources.Styleable.CirclePercentView_stripe_width, ConvertUtil.dp2pxFloat(2F, context))
            space = typedArray.getDimension(AppResources.Styleable.CirclePercentView_space, ConvertUtil.dp2pxFloat(3F, context))
            innerRadius = typedArray.getDimension(AppResources.Styleable.CirclePercentView_inner_radius, ConvertUtil.dp2pxFloat(20F, context))

            stripeColor = typedArray.getColor(AppResources.Styleable.CirclePercentView_stripe_color, Color.WHITE)
            innerColor = typedArray.getColor(AppResources.Styleable.CirclePercentView_inner_color, Color.WHITE)

            percent = typedArray.getInt(AppResources.Styleable.CirclePercentView_percent, 0)
            // An out-of-range XML value becomes 0, while setPercent instead ignores bad input and
            // keeps the old value.
            if (percent < 0 || 100 < percent) {
                percent = 0
            }

            // One percent is 3.6 degrees, so 25 gives 90 degrees and 100 gives a full 360-degree
            // disc.
            angle = percent * 3.6F
        }

        // With the defaults (2, 3 and 20 px) the side is (2 + 20 + 3) × 2 = 50 px.
        val circleSize = ((stripeWidth + innerRadius + space) * 2).toInt()

        stripePaint.isAntiAlias = true
        stripePaint.style = Paint.Style.STROKE
        stripePaint.color = stripeColor
        stripePaint.strokeWidth = stripeWidth
        // The stroke is centred on the rectangle's edge, so insetting by half the stroke keeps it
        // inside the view: with a 2 px stroke the rectangle runs from 1 to 49 in a 50 px circle.
        stripeRect = RectF(stripeWidth / 2, stripeWidth / 2, circleSize - stripeWidth / 2, circleSize - stripeWidth / 2)

        innerPaint.isAntiAlias = true
        innerPaint.style = Paint.Style.FILL
        innerPaint.color = innerColor
        // The inset is the full stripe width plus the space, so with the defaults the disc spans 5
        // to 45 and its radius equals innerRadius (20).
        innerRect = RectF(stripeWidth + space, stripeWidth + space, circleSize - (stripeWidth + space), circleSize - (stripeWidth + space))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var viewSizeWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Only the width spec is read, and the height is forced to equal the width. An EXACTLY
        // width is kept as given, but the rectangles stay at their init size, so the drawing does
        // not scale to it.
        if (modeWidth != View.MeasureSpec.EXACTLY) {
            viewSizeWidth = ((stripeWidth + innerRadius + space) * 2).toInt()
        }
        setMeasuredDimension(viewSizeWidth, viewSizeWidth)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (measuredWidth < drawSize) {
            return
        }
        canvas?.drawArc(stripeRect, 0F, 360F, false, stripePaint)
        // 270 degrees is the top of the circle, and a positive sweep runs clockwise; useCenter
        // true draws a pie wedge rather than an arc.
        canvas?.drawArc(innerRect, 270F, angle, true, innerPaint)
    }

    /**
     * 设置百分比
     *
     * @param p percent 百分比
     */
    fun setPercent(p: Int) {
        // The check is inclusive, so both 0 and 100 are accepted.
        if (p !in 0..100) {
            return
        }
        percent = p
        angle = percent * 3.6F
        // invalidate schedules onDraw, which redraws with the new angle; the size does not change,
        // so no new layout is requested.
        invalidate()
    }
}
