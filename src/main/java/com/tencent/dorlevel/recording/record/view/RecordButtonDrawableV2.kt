/*
 * Draws a fixed-size record button as layered shapes: a dark rounded background, a stroked ring, a
 * thin outline around the center square, a filled center rounded square, and an icon bitmap.
 * setProgress(v) with v in 0..1 works out the ring color, the center fill's size, corner radius
 * and color, and the icon's size, stores them in fields, then asks for a redraw; draw only reads
 * those fields. isNewButton picks the icon and decides whether the center color changes with
 * progress. One Paint is reused for every layer, so each layer resets its style, color and alpha
 * before drawing.
 */
package com.tencent.dorlevel.recording.record.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil

class RecordButtonDrawableV2 : Drawable() {

    companion object {
        private const val BG_START = 0f // 原点
        private val BG_COLOR = Color.rgb(0, 14, 47) // 画布背景色
        private val BG_END = ConvertUtil.dp2pxFloat(60f) // 背景最大化
        private val BG_RADIUS = ConvertUtil.dp2pxFloat(30f) // 背景圆角
        private val BORDER_COLOR = Color.rgb(44, 76, 217) // 圆环起始色
        private val BORDER_START = ConvertUtil.dp2pxFloat(4.5f) // 圆环起始
        private val BORDER_END = ConvertUtil.dp2pxFloat(55.5f) // 圆环终止
        private val BORDER_WIDTH = ConvertUtil.dp2pxFloat(2f) // 圆环宽度
        private val BORDER_RADIUS = ConvertUtil.dp2pxFloat(25.5f) // 圆环圆角
        private val CENTER_COLOR = Color.rgb(255, 49, 64) // 中心圆颜色
        private val CENTER_BORDER_COLOR = Color.rgb(0, 0, 0) // 中心圆边框颜色
        private val CENTER_BORDER_WIDTH = ConvertUtil.dp2pxFloat(1f) // 中心圆边框宽度
        private val CENTER_START = ConvertUtil.dp2pxFloat(9.5f) // 中心圆起始
        private val CENTER_END = ConvertUtil.dp2pxFloat(50.5f) // 中心圆终止
        private val CENTER_SIDE_LENGTH = ConvertUtil.dp2pxFloat(41f) // 中心圆边长
        private val CENTER_RADIUS = ConvertUtil.dp2pxFloat(20.5f) // 中心圆圆角
        /**
         * Both bitmaps are decoded once, when the companion is first initialized, so the
         * application object must already be set by then.
         */
        private val RECORD_ICON: Bitmap = BitmapFactory.decodeResource(BaseApplicationLike.gApplicationLike.application.resources, R.drawable.ic_record_microphone)
        private val RE_RECORD_ICON: Bitmap = BitmapFactory.decodeResource(BaseApplicationLike.gApplicationLike.application.resources, R.drawable.ic_record_redo)
        private val ICON_START = ConvertUtil.dp2pxFloat(19f) // 图标起始
        private val ICON_END = ConvertUtil.dp2pxFloat(41f) // 图标终止
        private val ICON_SIDE_LENGTH = ConvertUtil.dp2px(22f) // 图标边长
        /**
         * Only this top-left square of each bitmap is sampled and scaled into the destination
         * rectangle.
         */
        private val ICON_SRC_RECT = Rect(0, 0, ICON_SIDE_LENGTH, ICON_SIDE_LENGTH) // 图片原始裁剪区域
        private var BORDER_START_R = 0x2C // 圆环起始色r模式
        private var BORDER_START_G = 0x4C // 圆环起始色g模式
        private var BORDER_START_B = 0xD9 // 圆环起始色b模式
        /**
         * Per-channel deltas to add at v=1, so the ring ends at (0xFF, 0x31, 0x40), the same as
         * CENTER_COLOR; the G and B deltas are negative, so those channels fall as progress rises.
         */
        private var BORDER_DIFF_R = 0xFF - BORDER_START_R // 圆环终止色r与起始色r差异
        private var BORDER_DIFF_G = 0x31 - BORDER_START_G // 圆环终止色g与起始色g差异
        private var BORDER_DIFF_B = 0x40 - BORDER_START_B // 圆环终止色b与起始色b差异
        private var CENTER_START_R = 0x20 // 中心圆色r起始
        private var CENTER_START_G = 0xC3 // 中心圆色g起始
        private var CENTER_START_B = 0xFF // 中心圆色b起始
        private var CENTER_DIFF_R = 0xFF - CENTER_START_R // 中心圆终止色r与起始色r差异
        private var CENTER_DIFF_G = 0x31 - CENTER_START_G // 中心圆终止色g与起始色g差异
        private var CENTER_DIFF_B = 0x40 - CENTER_START_B // 中心圆终止色b与起始色b差异
        /**
         * At v=1 the center fill shrinks from 41dp to 15dp and its corner radius from 20.5dp to
         * 3.5dp, while the icon shrinks to zero.
         */
        private val CENTER_SIDE_DIFF = -ConvertUtil.dp2pxFloat(26f) // 中心圆边长差异
        private val CENTER_RADIUS_DIFF = -ConvertUtil.dp2pxFloat(17f) // 中心圆圆角差异
        private val ICON_SIDE_DIFF = -ICON_SIDE_LENGTH // 图标边长差异
    }

    /**
     * The setter only swaps the bitmap; it neither redraws nor recomputes centerColor, which waits
     * for the next setProgress.
     */
    var isNewButton: Boolean = true
        set(value) {
            field = value
            icon = if (value) RECORD_ICON else RE_RECORD_ICON
        }
    private val paint = Paint()
    private val rect: RectF = RectF()
    private var borderColor: Int = BORDER_COLOR // 圆环颜色
    private var centerColor: Int = CENTER_COLOR // 中心圆色
    private var centerStart: Float = CENTER_START // 中心圆起始
    private var centerEnd: Float = CENTER_END // 中心圆终止
    private var centerSideLength: Float = CENTER_SIDE_LENGTH // 中心圆边长
    private var centerRadius: Float = CENTER_RADIUS // 中心圆圆角
    private var iconStart: Float = ICON_START // 图标开始
    private var iconEnd: Float = ICON_END // 图标结束
    private var iconSideLength: Float = ICON_SIDE_LENGTH.toFloat() // 图标边长
    private var icon: Bitmap = RECORD_ICON // 图标
    private var paintAlpha: Int = 255 // 透明度

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    fun setProgress(v: Float) {
        // Out-of-range input leaves the previous state and triggers no redraw.
        if (v < 0f || v > 1f) {
            return // 防御
        }
        // Example at v=0.5: R = 0x2C + (211*0.5).toInt() = 44+105 = 149, and G = 76 +
        // (-27*0.5).toInt() = 76-13 = 63, because toInt truncates toward zero.
        borderColor = Color.rgb(
                BORDER_START_R + (BORDER_DIFF_R * v).toInt(),
                BORDER_START_G + (BORDER_DIFF_G * v).toInt(),
                BORDER_START_B + (BORDER_DIFF_B * v).toInt()
        )
        centerColor = if (isNewButton) {
            CENTER_COLOR
        } else {
            Color.rgb(
                    CENTER_START_R + (CENTER_DIFF_R * v).toInt(),
                    CENTER_START_G + (CENTER_DIFF_G * v).toInt(),
                    CENTER_START_B + (CENTER_DIFF_B * v).toInt()
            )
        }
        centerSideLength = CENTER_SIDE_LENGTH + CENTER_SIDE_DIFF * v
        centerRadius = CENTER_RADIUS + CENTER_RADIUS_DIFF * v
        // The fill shrinks equally on both sides, so it stays centered. At v=1: side 15dp, start
        // 9.5+13 = 22.5dp, end 37.5dp, midpoint still 30dp.
        centerStart = CENTER_START + (CENTER_SIDE_LENGTH - centerSideLength) / 2
        centerEnd = centerStart + centerSideLength
        iconSideLength = ICON_SIDE_LENGTH.toFloat() + ICON_SIDE_DIFF * v
        // The icon is centered the same way; at v=1 its side is 0, start and end both equal 30dp,
        // and the icon disappears.
        iconStart = ICON_START + (ICON_SIDE_LENGTH - iconSideLength) / 2
        iconEnd = iconStart + iconSideLength
        invalidateSelf() // 通知重绘
    }

    override fun draw(canvas: Canvas?) {
        canvas?.also {
            // 背景
            rect.set(BG_START, BG_START, BG_END, BG_END)
            paint.style = Paint.Style.FILL
            paint.color = BG_COLOR
            paint.alpha = paintAlpha
            canvas.drawRoundRect(rect, BG_RADIUS, BG_RADIUS, paint)
            // 圆环
            rect.set(BORDER_START, BORDER_START, BORDER_END, BORDER_END)
            // Strokes are centered on the rectangle edge, so half of BORDER_WIDTH falls on each
            // side of it.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = BORDER_WIDTH
            paint.color = borderColor
            paint.alpha = paintAlpha
            canvas.drawRoundRect(rect, BORDER_RADIUS, BORDER_RADIUS, paint)
            // 中心圆边框
            rect.set(CENTER_START, CENTER_START, CENTER_END, CENTER_END)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = CENTER_BORDER_WIDTH
            paint.color = CENTER_BORDER_COLOR
            paint.alpha = paintAlpha
            canvas.drawRoundRect(rect, CENTER_RADIUS, CENTER_RADIUS, paint)
            // 中心圆
            rect.set(centerStart, centerStart, centerEnd, centerEnd)
            paint.style = Paint.Style.FILL
            paint.color = centerColor
            paint.alpha = paintAlpha
            canvas.drawRoundRect(rect, centerRadius, centerRadius, paint)
            // 图标
            rect.set(iconStart, iconStart, iconEnd, iconEnd)
            // The paint still carries paintAlpha from the fill step, so the icon fades along with
            // the other layers.
            canvas.drawBitmap(icon, ICON_SRC_RECT, rect, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Kept separately because each paint.color assignment in draw overwrites the paint's alpha
        // with the color's own opaque alpha.
        paintAlpha = alpha
        paint.alpha = alpha
    }

    override fun getOpacity(): Int {
        // Rounded corners leave transparent pixels, and alpha can be lowered.
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The shared paint means the filter affects every layer, the icon included.
        paint.colorFilter = colorFilter
    }


}
