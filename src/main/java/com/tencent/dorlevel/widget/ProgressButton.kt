/*
 * Draws a rounded, bordered button whose fill grows from left to right with `progress`, and shows
 * centred text whose colour flips where it crosses the fill. `onMeasure` sizes the shared
 * rectangles and `onDraw` paints into an offscreen layer each frame: it fills the background,
 * clears the unfinished part, strokes the border, then XOR-draws the text. Setting `progress`,
 * `state` or `text` triggers a redraw.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tencent.dorlevel.utils.ConvertUtil

/*
 * 具备进度功能的按钮View, 可以自定义进度与文字
 */

class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  private var commonColor = Color.WHITE
  private var pauseBgColor = Color.WHITE
  private var radius = 0f

  private val rectF = RectF(0f, 0f, 0f, 0f)
  private val maskRectF = RectF(0f, 0f, 0f, 0f)
  private val txtRect = Rect()
  private val paintBorder = Paint()
  private val paintBg = Paint()
  private val paintFront = Paint()
  private val paintTxt = Paint()

  private var viewWidth = 0
  private var viewHeight = 0

  /**
   * Fraction of the inner width that stays filled, measured from the left. For example, 0.5 on a
   * 200px view with a 2px border keeps x from 1 to 100 filled.
   */
  var progress: Float = 0f
    set(value) {
      field = value
      invalidate()
    }
  /**
   * NORMAL fills with commonColor, and any other state fills with pauseBgColor.
   */
  var state: ProgressState = ProgressState.NORMAL
    set(value) {
      field = value
      invalidate()
    }
  var text: String = ""
    set(value) {
      field = value
      invalidate()
    }

  init {
    // The styled attributes are read once here and recycled right after `initView`, so `initView`
    // must not keep `typedArray`.
    val typeArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.ProgressButton)
    initView(typeArray)
    typeArray.recycle()
  }

  private fun initView(typedArray: TypedArray) {
    commonColor = typedArray.getColor(AppResources.Styleable.ProgressButton_commonColor, Color.WHITE)
    pauseBgColor = typedArray.getColor(AppResources.Styleable.ProgressButton_pauseBgColor, Color.WHITE)

    paintBg.color = commonColor
    paintBg.isAntiAlias = true

    paintFront.color = commonColor
    paintFront.isAntiAlias = true
    // CLEAR erases whatever it covers inside the layer, which cuts away the unfinished part of the
    // background.
    paintFront.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    paintTxt.color = commonColor
    paintTxt.isAntiAlias = true
    paintTxt.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
    paintTxt.textAlign = Paint.Align.LEFT
    paintTxt.textSize = typedArray.getDimension(AppResources.Styleable.ProgressButton_textSize, DEFAULT_TEXT_SIZE)

    typedArray.getString(AppResources.Styleable.ProgressButton_text)?.let { text = it }
    radius = typedArray.getDimension(AppResources.Styleable.ProgressButton_radius, radius)

    val borderWidth = typedArray.getDimension(AppResources.Styleable.ProgressButton_borderWidth, 1f)
    paintBorder.color = commonColor
    paintBorder.isAntiAlias = true
    paintBorder.strokeWidth = borderWidth
    paintBorder.style = Paint.Style.STROKE
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (state == ProgressState.NORMAL) {
      paintTxt.xfermode = LOADING_MODE
      paintBg.color = commonColor
    } else {
      paintTxt.xfermode = PAUSE_MODE
      paintBg.color = pauseBgColor
    }

    // The offscreen layer keeps CLEAR and XOR acting on this view's own pixels rather than on what
    // lies behind it.
    val layerId = canvas.saveLayer(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), null, Canvas.ALL_SAVE_FLAG)

    canvas.drawRoundRect(rectF, radius, radius, paintBg)

    maskRectF.left = rectF.left + progress * (rectF.right - rectF.left)
    canvas.drawRect(maskRectF, paintFront)

    // The border is stroked after the clear so the erased area does not cut it.
    canvas.drawRoundRect(rectF, radius, radius, paintBorder)

    // The text bounds are relative to the baseline origin, so `top` is negative. Subtracting
    // `centerY` therefore lowers the baseline until the glyphs sit vertically centred.
    paintTxt.getTextBounds(text, 0, text.length, txtRect)
    val offsetX = viewWidth / 2 - txtRect.centerX()
    val offsetY = viewHeight / 2 - txtRect.centerY()

    // XOR makes the text transparent over the filled part and coloured over the cleared part.
    canvas.drawText(text, offsetX.toFloat(), offsetY.toFloat(), paintTxt)
    canvas.restoreToCount(layerId)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    viewWidth = measuredWidth
    viewHeight = measuredHeight

    val borderWidth = paintBorder.strokeWidth

    rectF.apply {
      // The stroke is inset by half its width so it stays inside the view. A 2px border gives a
      // rectangle from 1 to width−1.
      left = borderWidth / 2
      top = borderWidth / 2
      right = viewWidth - borderWidth / 2
      bottom = viewHeight - borderWidth / 2
    }

    // The mask spans the whole view; only its `left` edge is moved in `onDraw`.
    maskRectF.apply {
      left = 0f
      top = 0f
      right = viewWidth.toFloat()
      bottom = viewHeight.toFloat()
    }
  }

  enum class ProgressState {
    NORMAL, PAUSE
  }

  companion object {
    private val DEFAULT_TEXT_SIZE = ConvertUtil.dp2pxFloat(11f)
    private val LOADING_MODE = PorterDuffXfermode(PorterDuff.Mode.XOR)
    private val PAUSE_MODE = PorterDuffXfermode(PorterDuff.Mode.XOR)
  }
}
