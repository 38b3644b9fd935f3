/*
 * Draws a floating performance badge: a round ball showing an FPS value, with a rounded bar behind
 * it that shows MEM, optional CPU and THR readings when unfolded. The four setters store
 * preformatted strings and call invalidate, so onDraw only reads them. The owner switches the
 * layout by writing mWidth, isFold and isUnfolding. onMeasure picks the width from those fields,
 * and onDraw stretches the bar to mWidth. The constructor runs init, which fills the notNull
 * paints and unfolded width that onMeasure and onDraw read.
 */
package com.tencent.dorlevel.widget.floatball

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.View

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.extensions.toIntOrDefault

import kotlin.properties.Delegates

class FloatBall(context: Context, showCPU: Boolean) : View(context) {

    var foldBallWidth = 130
        private set
    /**
     * Set in init to 630 with the CPU block or 510 without it. Reading it before init runs throws,
     * because of the notNull delegate.
     */
    var unflodBallWidth by Delegates.notNull<Int>()
        private set
    var isUnfolding = false

    companion object {
        const val OUTTER_BALL_RADIUS = 65
        const val INNER_BALL_RADIUS = OUTTER_BALL_RADIUS - 5
        const val BAR_RADIUS = 50
    }

    /**
     * Current drawn width. onDraw ends the bar at this value, so the owner must change it to fold
     * or unfold the badge.
     */
    var mWidth = foldBallWidth
    val mHeight = 130
    var isFold = true
    private var fpsValue = "60"
    private var cpuValue = "50%"
    private var memValue = "100M"
    private var threadValue = "1"
    /**
     * A single paint is shared by every shape drawn in onDraw, so its xfermode and color carry
     * over from one draw call to the next.
     */
    private var ballPaint: Paint by Delegates.notNull<Paint>()
    private var textPaint: Paint by Delegates.notNull<Paint>()
    private var showCPUUsage = true

    init {
        init(showCPU)
    }

    /**
     * Can be called again later. It then replaces both paints and recomputes unflodBallWidth for
     * the new CPU setting.
     */
    fun init(showCPUUsage:Boolean){
        alpha = 0.85f
        this.showCPUUsage = showCPUUsage
        unflodBallWidth = if(showCPUUsage) 630 else 510
        //开启抗锯齿
        ballPaint = Paint()
        ballPaint.isAntiAlias = true
        //初始化文字画笔
        textPaint = Paint()
        textPaint.textSize = 28f
        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true//去掉锯齿
        textPaint.isFakeBoldText = true//粗体字
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. While unfolding, the full unfolded width is reported even
        // if mWidth is still smaller.
        if (isUnfolding) {
            setMeasuredDimension(unflodBallWidth, mHeight)
        } else {
            setMeasuredDimension(mWidth, mHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val fontMetrics = textPaint.fontMetrics
        // Offset that puts text centred vertically on a given y. It uses whatever text size the
        // paint holds on entry: 28 on the first draw, or the size the previous draw ended with.
        val offY = -(fontMetrics.ascent + fontMetrics.descent) / 2
        //绘制外圈
        ballPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        ballPaint.color = Color.WHITE
        canvas.drawCircle(OUTTER_BALL_RADIUS.toFloat(), OUTTER_BALL_RADIUS.toFloat(), OUTTER_BALL_RADIUS.toFloat(), ballPaint)
        //绘制内圈
        ballPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        ballPaint.color = resources.getColor(R.color.float_ball_background)
        canvas.drawCircle(OUTTER_BALL_RADIUS.toFloat(), OUTTER_BALL_RADIUS.toFloat(), INNER_BALL_RADIUS.toFloat(), ballPaint)
        //绘制矩形
        ballPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        canvas.drawRect(OUTTER_BALL_RADIUS.toFloat(), 15f, (mWidth - BAR_RADIUS).toFloat(), mHeight.toFloat() - 15.toFloat(), ballPaint)
        //绘制尾圈
        ballPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        // The tail circle's right edge lands exactly at mWidth. At the folded width of 130 it is
        // centred at x 80 and ends at the ball's right edge.
        canvas.drawCircle((mWidth - BAR_RADIUS).toFloat(), OUTTER_BALL_RADIUS.toFloat(), BAR_RADIUS.toFloat(), ballPaint)

        // The drawArc overload taking four float bounds exists only from API 21, so older devices
        // get no arc and no FPS label.
        if (Build.VERSION.SDK_INT >= 21) {
            // 底部弧线及 FPS 标识
            ballPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            ballPaint.color = Color.BLACK
            // Starts at 15 degrees and sweeps 150 clockwise, which covers the bottom of the
            // circle. The paint's default fill style with useCenter false fills the chord segment,
            // which forms the black band behind "FPS".
            canvas.drawArc(5f, 5f, OUTTER_BALL_RADIUS * 2 - 5.toFloat(), OUTTER_BALL_RADIUS * 2 - 5.toFloat(), 15f, 150f, false, ballPaint)
            textPaint.color = resources.getColor(R.color.float_ball_fps_color)
            textPaint.textSize = 26f
            val measureText = textPaint.measureText("FPS")
            canvas.drawText("FPS", (OUTTER_BALL_RADIUS - measureText / 2), 113.75f, textPaint)
        }

        // 普通帧：>=50
        // 藻类帧：>=40 && <50
        // 大腿帧：>=30 && <40
        // 挂帧：<30

        if (fpsValue.toIntOrDefault() >= 50) {
            // The thresholds are checked from high to low, so each range gets one color. For
            // example, 45 fails the check for 50 and passes the check for 40, so it is drawn
            // yellow.
            textPaint.color = resources.getColor(R.color.float_ball_fps_value_color)
        } else if (fpsValue.toIntOrDefault() >= 40) {
            textPaint.color = resources.getColor(R.color.float_ball_fps_value_yellow_color)
        } else if (fpsValue.toIntOrDefault() >= 30) {
            textPaint.color = resources.getColor(R.color.float_ball_fps_value_orange_color)
        } else {
            textPaint.color = resources.getColor(R.color.float_ball_fps_value_red_color)
        }

        //绘制 FPS 的值
        textPaint.textSize = 38f
        val measureText1 = textPaint.measureText(fpsValue)
        canvas.drawText(fpsValue, (OUTTER_BALL_RADIUS - measureText1 / 2), offY + 52, textPaint)

        // 绘制 MEM 标识
        if (!isFold) {
            // The readings start 24 px past the folded ball, at x 154. Each label is followed by
            // its value 12 px later, and the next label starts 24 px after that value's measured
            // width.
            val xAxis = foldBallWidth + 24.toFloat()
            val yAxis = OUTTER_BALL_RADIUS + offY

            textPaint.color = Color.WHITE
            textPaint.textSize = 26f
            canvas.drawText("MEM", xAxis, yAxis, textPaint)
            val measureTextMemRect = textPaint.measureText("MEM")

            //绘制 MEM 的值
            val xMemVlaueAxis = xAxis + measureTextMemRect + 12
            textPaint.color = resources.getColor(R.color.float_ball_mem_color)
            textPaint.textSize = 30f
            canvas.drawText(memValue, xMemVlaueAxis, yAxis, textPaint)
            val measureTextMemValueRect = textPaint.measureText(memValue)

            if(showCPUUsage) {
                //绘制 CPU 标识
                val xCPUAxis = xMemVlaueAxis + measureTextMemValueRect + 24

                textPaint.color = Color.WHITE
                textPaint.textSize = 26f
                canvas.drawText("CPU", xCPUAxis, yAxis, textPaint)
                val measureTextCpuRect = textPaint.measureText("CPU")

                //绘制 CPU 的值
                val xCPUValueAxis = xCPUAxis + measureTextCpuRect + 12
                textPaint.color = resources.getColor(R.color.float_ball_mem_color)
                textPaint.textSize = 30f
                canvas.drawText(cpuValue, xCPUValueAxis, yAxis, textPaint)
                val measureTextCpuValueRect = textPaint.measureText(cpuValue)

                //绘制 THR 标识
                val xThrAxis = xCPUValueAxis + measureTextCpuValueRect + 24

                textPaint.color = Color.WHITE
                textPaint.textSize = 26f
                canvas.drawText("THR", xThrAxis, yAxis, textPaint)
                val measureTextThrRect = textPaint.measureText("THR")

                //绘制 THR 的值
                val xThrValueAxis = xThrAxis + measureTextThrRect + 12
                textPaint.color = resources.getColor(R.color.float_ball_mem_color)
                textPaint.textSize = 30f
                canvas.drawText(threadValue, xThrValueAxis, yAxis, textPaint)
            } else {
                //绘制 THR 标识
                val xThrAxis = xMemVlaueAxis + measureTextMemValueRect + 24

                textPaint.color = Color.WHITE
                textPaint.textSize = 26f
                canvas.drawText("THR", xThrAxis, yAxis, textPaint)
                val measureTextThrRect = textPaint.measureText("THR")

                //绘制 THR 的值
                val xThrValueAxis = xThrAxis + measureTextThrRect + 12
                textPaint.color = resources.getColor(R.color.float_ball_mem_color)
                textPaint.textSize = 30f
                canvas.drawText(threadValue, xThrValueAxis, yAxis, textPaint)
            }
        }
    }

    fun setFPSValue(fps: String) {
        fpsValue = fps
        invalidate()
    }

    fun setCPUValue(cpu: Float) {
        // The value is treated as a fraction: 0.456 becomes "46%". String.format uses the default
        // locale.
        cpuValue = String.format("%.0f%%", cpu * 100)
        invalidate()
    }

    fun setMemValue(mem: Long) {
        // For example, 256 becomes "256M". Only the text changes and no relayout is requested, so
        // the width stays as it is.
        memValue = String.format("%dM", mem)
        invalidate()
    }

    fun setThreadValue(thr: Int) {
        threadValue = thr.toString()
        invalidate()
    }

}
