/*
 * Draws one voice segment as a row of vertical bars, one per voiceData entry, centred vertically
 * and coloured by whether each entry was played. Type 1 and type 3 segments also get a 30dp icon
 * at the left and, when they have data, a rounded background strip; type 3 picks its icon by
 * effecttype. onMeasure and onDraw share the companion width helpers, so the measured width
 * matches where the bars land. stop() resets the drawContent flag and removes the pending
 * runnable, and it also runs on detach.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil

/**
 * 声音片段的表示
 */
class VoiceSegmentView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // Counts the toggles done by scheduleFlip; stop() sets it back to 0.
    private var flipCount = 0
    private var lineWidth: Float = DEFAULT_LINE_WIDTH_PX
    private var lineColor: Int = Color.WHITE
    private var daxiBgColor = DEFAULT_DAXI_BG_COLOR
    private var yinxiaoBgColor = DEFAULT_YINXIAO_BG_COLOR
    private var lineMarkedColor: Int = Color.RED      // 经过的线的颜色
    // Gap between bars; with the 1dp line width each bar advances 2dp, which matches the 2n-1
    // width units in getVoiceWaveWidth.
    private var lineSpace: Int = ConvertUtil.dp2px(1f)
    // The color set here only holds until the first draw, because onDraw reassigns it for every
    // bar.
    private val linePaint: Paint = Paint().also {
        it.color = lineColor
        it.isAntiAlias = true
        it.style = Paint.Style.FILL
        it.strokeWidth = lineWidth
        it.strokeCap = Paint.Cap.ROUND
    }
    // Used for both the type 1 and the type 3 strip; onDraw sets its color before each use.
    private val daxiBgPaint: Paint = Paint().also {
        it.color = daxiBgColor
        it.isAntiAlias = true
        it.style = Paint.Style.FILL
    }
    private val defaultBackgroundColor = Color.BLACK
    // When false, onDraw leaves the canvas cleared and draws nothing; stop() always sets it back
    // to true.
    private var drawContent = true

    private var stoped = true

    init {
        setBackgroundColor(defaultBackgroundColor)
    }

    fun getType() = voiceSegment.type

    fun getVoiceData(): VoiceSegment {
        return voiceSegment
    }

    // The right padding comes from getInnerPadding, which is 4dp for type 1 or 3 segments with
    // data and 0 otherwise.
    fun setVoiceData(voiceSegment: VoiceSegment) {
        this.voiceSegment = voiceSegment
        this.setBackgroundColor(defaultBackgroundColor)
        this.setPadding(0, 0, getInnerPadding(voiceSegment), 0)
    }

    private var voiceSegment = VoiceSegment()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only an AT_MOST height spec is rejected; in any other mode the spec size is taken as the
        // height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            throw RuntimeException("height must be exactly")
        }
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Under AT_MOST or UNSPECIFIED the width comes from the data and is not capped by the spec
        // size; under EXACTLY the parent's size is used.
        val width = when (widthMode) {
            MeasureSpec.AT_MOST -> getWidthByVoiceData(voiceSegment)
            MeasureSpec.UNSPECIFIED -> getWidthByVoiceData(voiceSegment)
            else -> widthSize
        }
        this.setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        if (drawContent) {

            val voiceData = voiceSegment.voiceData
            // Integer division centres the 24dp icon band; e.g. a height of 101px with a 48px band
            // gives top 26 and bottom 74.
            val daxiTop = (this.measuredHeight - DEFAULT_DAXI_HEIGHT) / 2
            val daxiBottom = this.measuredHeight / 2 + DEFAULT_DAXI_HEIGHT / 2
            // Bar lengths scale to the height minus padding, but the bars are centred on
            // measuredHeight / 2.
            val canvasHeight = this.measuredHeight - paddingTop - paddingBottom

            // draw daxi icon
            if (voiceSegment.type == 1) {
                // The strip appears only when there are bars; an empty segment still shows its
                // icon, and its measured width is then just the 30dp icon.
                if (voiceData.size > 0) {
                    val rectF = RectF(0f, daxiTop.toFloat(), measuredWidth.toFloat(), daxiBottom.toFloat())
                    daxiBgPaint.setColor(daxiBgColor)
                    canvas.drawRoundRect(rectF, ConvertUtil.dp2pxFloat(2f), ConvertUtil.dp2pxFloat(2f), daxiBgPaint)
                }

                // The drawable is a companion-level instance shared by every view, so its bounds
                // are set right before each draw.
                daxiDrawable.setBounds(0, daxiTop, DEFAULT_DAXI_WIDTH, daxiBottom)
                daxiDrawable.draw(canvas)
            }

            // draw yinxiao icon
            if (voiceSegment.type == 3) {

                if (voiceData.size > 0) {
                    val rectF = RectF(0f, daxiTop.toFloat(), measuredWidth.toFloat(), daxiBottom.toFloat())
                    daxiBgPaint.setColor(yinxiaoBgColor)
                    canvas.drawRoundRect(rectF, ConvertUtil.dp2pxFloat(2f), ConvertUtil.dp2pxFloat(2f), daxiBgPaint)
                }

                getYinxiaoDrawable(voiceSegment.effecttype).apply {
                    this.setBounds(0, daxiTop, DEFAULT_DAXI_WIDTH, daxiBottom)
                    this.draw(canvas)
                }

            }

            // draw fin
            canvas.save()
            // The first bar's centre sits after the icon, the 2dp getRightPadding gap and half a
            // line width, so the bar's stroke begins exactly at that offset.
            canvas.translate(getRightPadding(voiceSegment) + lineWidth / 2 + getIconWidth(voiceSegment), (this.measuredHeight / 2).toFloat())
            for (i in 0 until voiceData.size) {
                val it = voiceData[i]
                // Clamps the amplitude into (0, 1]: values above 1 become 1, and zero or negative
                // values become 0.01, so every entry still leaves a short mark.
                val amplitude = if (it.amplitude > 1.0) 1.0f else if (it.amplitude <= 0) 0.01f else it.amplitude
                // Half-length of the bar; e.g. amplitude 0.5 on a 48px canvas height gives lineY
                // 12, a 24px bar from -12 to 12.
                val lineY = amplitude * canvasHeight / 2
                if (it.played) {
                    linePaint.color = lineMarkedColor
                } else {
                    linePaint.color = lineColor
                }
                canvas.drawLine(0f, -lineY, 0f, lineY, linePaint)
                canvas.translate(lineWidth + lineSpace, 0f)

            }
            // Undoes the accumulated per-bar translations.
            canvas.restore()
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }

    private fun scheduleFlip() {
        // The cycle ends through stop() when stoped is set or after more than 10 toggles.
        if (stoped || flipCount > 10) {
            stop()
            return
        }
        flipCount++
        drawContent = !drawContent
        this.invalidate()
        // Reposts itself through r after 400ms on the UI handler, so each toggle runs on the main
        // thread.
        ThreadManager2.getUiHandler().postDelayed(r, 400)
    }

    //  启动定时器
    private val r = Runnable { scheduleFlip() }

    // Restores the content and cancels any pending r, so no toggle runs after stop().
    fun stop() {
        drawContent = true
        this.invalidate()
        stoped = true
        flipCount = 0
        ThreadManager2.getUiHandler().removeCallbacks(r)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The posted runnable holds this view, so stopping on detach removes it from the UI
        // handler.
        stop()
    }

    companion object {
        private val DEFAULT_LINE_WIDTH_PX = ConvertUtil.dp2pxFloat(1f) // 默认线宽

        private val DEFAULT_DAXI_WIDTH = ConvertUtil.dp2px(30f)
        fun getDefaultDaxiWidth() = DEFAULT_DAXI_WIDTH
        private val DEFAULT_DAXI_HEIGHT = ConvertUtil.dp2px(24f)
        private val DEFAULT_RIGHT_PADDING = ConvertUtil.dp2px(4f) // 右边距
        private val DEFAULT_INNER_PADDING = ConvertUtil.dp2px(2f) // 内部左右
        /**
         * Resolved once from the application resources and shared by all instances.
         */
        private val DEFAULT_DAXI_BG_COLOR = BaseApplicationLike.gApplicationLike.application.resources.getColor(R.color.voice_controller_type_daxi_bg)
        private val DEFAULT_YINXIAO_BG_COLOR = BaseApplicationLike.gApplicationLike.application.resources.getColor(R.color.voice_controller_type_yinxixo_bg)
        private val DEFAULT_DRAWABLE = ColorDrawable(Color.TRANSPARENT)

        // 找不到会崩溃
        private val daxiDrawable = try {
            // Any exception from the lookup is caught, and the transparent DEFAULT_DRAWABLE is
            // used in place of the icon.
            BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.voice_controller_daxi_icon) ?: DEFAULT_DRAWABLE
        } catch (e: Exception) {
            DEFAULT_DRAWABLE
        }
        private val yinxiaoDrawableTypeAction = try {
            BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.voice_controller_yinxiao_icon_type_action) ?: DEFAULT_DRAWABLE
        } catch (e: Exception) {
            DEFAULT_DRAWABLE
        }
        private val yinxiaoDrawableTypeAtmosphere = try {
            BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.voice_controller_yinxiao_icon_type_atmosphere) ?: DEFAULT_DRAWABLE
        } catch (e: Exception) {
            DEFAULT_DRAWABLE
        }
        private val yinxiaoDrawableTypeEnvironment = try {
            BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.voice_controller_yinxiao_icon_type_environment) ?: DEFAULT_DRAWABLE
        } catch (e: Exception) {
            DEFAULT_DRAWABLE
        }

        // 根据声音时间片数据计算出 VoiceItem 的宽度 : 图标宽度, 左右边距,  波形总宽度
        fun getWidthByVoiceData(voiceSegmentItem: VoiceSegment): Int {

            val iconWidth = getIconWidth(voiceSegmentItem)

            val voiceWaveWidth = getVoiceWaveWidth(voiceSegmentItem)

            val rightPadding = getRightPadding(voiceSegmentItem)

            val innerPadding = getInnerPadding(voiceSegmentItem)

            // E.g. a type 1 segment with 5 entries gives 30dp icon + 9dp wave + 2dp + 4dp = 45dp;
            // another type with 5 entries gives only the 9dp wave.
            return iconWidth + voiceWaveWidth + rightPadding + innerPadding
        }

        private fun getVoiceWaveWidth(voiceSegmentItem: VoiceSegment): Int {
            return ((voiceSegmentItem.voiceData.size.let {
                // n bars of 1dp with 1dp gaps span 2n-1 line widths; e.g. 5 entries give 9, and no
                // entries give 0.
                if (it > 0) it * 2 - 1 else 0
            } * getDefaultLineWidth()).toInt()
            )
        }

        /**
         * Returns DEFAULT_RIGHT_PADDING (4dp), which setVoiceData applies as the view's right
         * padding; both padding helpers return 0 for other types or for empty data.
         */
        private fun getInnerPadding(voiceSegmentItem: VoiceSegment) = if ((voiceSegmentItem.type == 1 || voiceSegmentItem.type == 3) && voiceSegmentItem.voiceData.isNotEmpty()) DEFAULT_RIGHT_PADDING else 0

        /**
         * Returns DEFAULT_INNER_PADDING (2dp), the gap onDraw leaves between the icon and the
         * first bar.
         */
        private fun getRightPadding(voiceSegmentItem: VoiceSegment) = if ((voiceSegmentItem.type == 1 || voiceSegmentItem.type == 3) && voiceSegmentItem.voiceData.isNotEmpty()) DEFAULT_INNER_PADDING else 0

        private fun getIconWidth(voiceSegmentItem: VoiceSegment) = if (voiceSegmentItem.type == 1 || voiceSegmentItem.type == 3) getDefaultDaxiWidth() else 0

        fun getDefaultLineWidth() = DEFAULT_LINE_WIDTH_PX

        // 按音效类型选择图标, 未知类型用透明图
        private fun getYinxiaoDrawable(effecttype: Int): Drawable {
            // An unmatched effecttype draws nothing visible but still keeps its 30dp icon slot in
            // the width.
            val drawable = when (effecttype) {
                1004 -> yinxiaoDrawableTypeAction
                1007 -> yinxiaoDrawableTypeEnvironment
                1010 -> yinxiaoDrawableTypeAtmosphere
                else -> DEFAULT_DRAWABLE
            }

            return drawable
        }
    }
}
