/*
 * Draws an audio level display as a row of vertical bars rising from just above the view's
 * vertical centre, each mirrored by a shorter shadow bar falling from just below it. Styled
 * attributes fix bar width, spacing, base height, centre gap and colours at construction.
 * onMeasure then sets how many bars fit across the width. updateVisualizer stores new bytes and
 * asks for a redraw only when their contents differ, and onDraw turns the bytes into line
 * endpoints in two reused float arrays.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.isZero
import com.tencent.dorlevel.utils.view.toPositiveInt
import java.util.Arrays

class AudioVisualizerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Number of bars drawn; onMeasure keeps it at or below MAX_SAMPLE_NUM, which matches the
     * capacity the point arrays get from this starting value.
     */
    var sampleNum = 63
    private var waveBytes = ByteArray(sampleNum)
    /**
     * Four floats per bar (x0, y0, x1, y1), the layout Canvas.drawLines reads.
     */
    private val wavePoints = FloatArray(sampleNum * 4)
    private val shadowPoints = FloatArray(sampleNum * 4)
    private val shadowHeight: Float
    private val waveBaseHeight: Int
    private val waveWidth: Int
    private val waveSpace: Int
    private val waveGap: Int
    private val waveStartX: Int
    val wavePaint = Paint()
    val shadowPaint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AudioWave)
        shadowHeight = array.getFloat(R.styleable.AudioWave_shadowHeight, 0.6f)
        waveBaseHeight = array.getDimensionPixelSize(R.styleable.AudioWave_waveBaseHeight, context.resources.getDimensionPixelSize(R.dimen.wave_base_height))
        waveWidth = array.getDimensionPixelSize(R.styleable.AudioWave_waveWidth, context.resources.getDimensionPixelSize(R.dimen.wave_width))
        waveSpace = array.getDimensionPixelSize(R.styleable.AudioWave_waveSpace, context.resources.getDimensionPixelSize(R.dimen.wave_space))
        waveGap = array.getDimensionPixelSize(R.styleable.AudioWave_waveGap, context.resources.getDimensionPixelSize(R.dimen.wave_gap))
        // Strokes are centred on their x, so starting half a stroke width in puts the first bar's
        // left edge at x = 0.
        waveStartX = waveWidth / 2

        wavePaint.strokeWidth = waveWidth.toFloat()
        wavePaint.isAntiAlias = true
        wavePaint.color = array.getColor(R.styleable.AudioWave_waveColor, context.resources.getColor(R.color.colorWave))

        shadowPaint.strokeWidth = waveWidth.toFloat()
        shadowPaint.isAntiAlias = true

        // A colour of 0 falls back to a grey vertical gradient over the first 100 px of canvas y,
        // clamped beyond that.
        val shadowColor = array.getColor(R.styleable.AudioWave_shadowColor, 0)
        if (shadowColor != 0) {
            shadowPaint.color = shadowColor
        } else {
            shadowPaint.shader = LinearGradient(0f, 0f, 0f, 100f, Color.rgb(216, 216, 216), Color.rgb(238, 238, 238), Shader.TileMode.CLAMP)
        }

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth > 0 && measuredHeight > 0) {
            // n bars of width w with n - 1 gaps of s fit when n * (w + s) <= width + s; for
            // example, width 300, w 4 and s 2 give 302 / 6 = 50 bars.
            sampleNum = (measuredWidth + waveSpace) / (waveWidth + waveSpace)
            if (sampleNum > MAX_SAMPLE_NUM) sampleNum = MAX_SAMPLE_NUM
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When waveBytes.isZero() holds, the fixed DEFAULT_WAVE pattern is drawn instead of the
        // stored bytes.
        val array = if (waveBytes.isZero()) DEFAULT_WAVE else waveBytes
        // With height 100 and waveGap 10, bars end at y 45 and shadows start at y 55, which leaves
        // the gap empty.
        val topHeight = ((height - waveGap) / 2).toFloat()
        val bottomHeight = ((height + waveGap) / 2).toFloat()
        var lineCount = 0
        for (index in 0.until(minOf(array.size, sampleNum))) {
            val idx = 4 * index
            val top = (waveBaseHeight + array[index].toPositiveInt()).toFloat()

            // Reached only when sampleNum has been set past the arrays' capacity; drawing keeps
            // the bars filled so far.
            if (idx >= wavePoints.size) {
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("onDraw ArrayIndexOutOfBounds index == ").append(idx).append(" and length is ")
                        .append(wavePoints.size)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error(TAG, builder.toString())
                break
            }

            // 画出一片竖直线的两端的竖直坐标
            wavePoints[idx] = (waveStartX + index * (waveWidth + waveSpace)).toFloat()
            wavePoints[idx + 1] = topHeight
            wavePoints[idx + 2] = wavePoints[idx]
            // The bar rises by top from topHeight, and its shadow falls by top * shadowHeight, so
            // top 20 with shadowHeight 0.6 gives a 12 px shadow.
            wavePoints[idx + 3] = wavePoints[idx + 1] - top
            shadowPoints[idx] = wavePoints[idx]
            shadowPoints[idx + 1] = bottomHeight
            shadowPoints[idx + 2] = wavePoints[idx + 2]
            shadowPoints[idx + 3] = shadowPoints[idx + 1] + top * shadowHeight
            // drawLines counts floats, not lines, so this is four times the number of bars filled.
            lineCount = idx + 4
        }

        canvas.drawLines(wavePoints, 0, lineCount, wavePaint)
        canvas.drawLines(shadowPoints, 0, lineCount, shadowPaint)
    }

    fun updateVisualizer(bytes: ByteArray) {
        if (!Arrays.equals(waveBytes, bytes)) {
            waveBytes = bytes
            invalidate()
        }
    }

    companion object {
        private val DEFAULT_WAVE = byteArrayOf(3, 16, 5, 22, 40, 52, 36, 33, 41, 54, 48, 36, 32, 16, 3, 16, 22, 19, 8, 2, 3, 16, 5, 22, 32, 36, 40, 39, 35, 25, 19, 16, 5, 0, 3, 16, 22, 19, 8, 2, 3, 16, 5, 22, 32, 36, 40, 39, 35, 25, 19, 16, 5, 0, 3, 16, 22, 19, 8, 2, 3, 16, 5)
        private const val MAX_SAMPLE_NUM = 63
        const val TAG = "AudioVisualizerView"
    }
}
