/*
 * Draws a small badge: a colored shape with optional centered text, a stretched bitmap, or an
 * image fetched from a URL, and pins it over another view. bind adds the badge to a FrameLayout
 * target directly. For any other target it first puts a new FrameLayout in the target's place in
 * its parent, and unbind reverses that. Size, margins and gravity are kept in fields and copied
 * into FrameLayout.LayoutParams, while the two paints carry colors and text size into onDraw. In
 * URL mode onDraw starts the download itself, and the result comes back through setBitmap and
 * invalidate.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.ui

open class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {
    private var redPoint: String? = null
    private var mHasBind = false
    private var mTextHeight: Float = 0.toFloat()
    private var mTopMargin: Int = 0
    private var mRightMargin: Int = 0
    /**
     * Set by bind and cleared by unbind, so a second bind while shown adds nothing.
     */
    private var isShow: Boolean = false
    private var mShowText: Boolean = false
    private var showBitmap: Bitmap? = null
    private var imageUrl: String? = null
    /**
     * Only a wrapper created by bind is kept here, so unbind unwraps only views that bind wrapped.
     */
    private var mWrapper: FrameLayout? = null

    private val mBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Raw pixel sizes for the layout params, not dip, defaulting to 10x10 px.
     */
    private var mHeight: Int = 10
    private var mWidth: Int = 10

    private var mBackgroundShape = SHAPE_CIRCLE

    private var mTextColor = Color.WHITE
    /**
     * The literal is a Long because it exceeds Int range; toInt keeps the same ARGB bits as a
     * negative Int.
     */
    private var mBgColor = 0xffff3c6a.toInt()

    private var mText: String = ""
    private var mGravity: Int = Gravity.END or Gravity.TOP

    private val mRectF = RectF()

    private var mTextSize: Int = 0

    /**
     * A shape value outside these constants matches no branch in onDraw, so nothing is drawn.
     */
    companion object {
        const val SHAPE_CIRCLE = 1
        const val SHAPE_RECTANGLE = 2
        const val SHAPE_OVAL = 3
        const val SHAPE_ROUND_RECTANGLE = 4
        const val SHAPE_SQUARE = 5
        const val SHAPE_RING = 6
        const val BITMAP = 7
        const val IMAGE_URL = 8
        private const val TAG = "BadgeView"
    }

    init {
        // Converts 5 dip to pixels; at density 2 that is 5*2+0.5 = 10.5, truncated to 10 px.
        mTextSize = context.dip2px(5)
        initTextPaint()
        initBgPaint()
        // The field initializers above have already run, so these params use the 10x10 default,
        // END|TOP gravity and zero margins.
        initLayoutParams()
    }

    private fun initTextPaint() {
        mTextPaint.color = mTextColor
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textSize = mTextSize.toFloat()
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    private fun initBgPaint() {
        mBgPaint.color = mBgColor
        mBgPaint.style = Paint.Style.FILL
    }

    /**
     * This always builds new params using the stored gravity, so a gravity set earlier with
     * setBadgeGravity is kept.
     */
    private fun initLayoutParams() {
        val layoutParams = FrameLayout.LayoutParams(mWidth, mHeight)
        layoutParams.gravity = mGravity
        layoutParams.topMargin = mTopMargin
        layoutParams.rightMargin = mRightMargin
        setLayoutParams(layoutParams)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Most shapes fill the whole measured area; SHAPE_SQUARE narrows this rect.
        mRectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        when (mBackgroundShape) {
            SHAPE_SQUARE -> {
                // The square uses the smaller side anchored at the top-left, so a 30x20 view draws
                // a 20x20 square at its left edge.
                val length: Int = Math.min(measuredHeight, measuredWidth)
                mRectF.set(0f, 0f, length.toFloat(), length.toFloat())
                canvas.drawRect(mRectF, mBgPaint)
                if (mShowText) {
                    val fontMetrics = mTextPaint.fontMetrics
                    // The baseline sits at center + (height/2 - descent); with ascent -9 and
                    // descent 3 the height is 12 and the baseline is center+3, so the glyphs span
                    // center-6 to center+6.
                    mTextHeight = fontMetrics.descent - fontMetrics.ascent
                    canvas.drawText(mText, length / 2.toFloat(),
                            length / 2.toFloat() + (mTextHeight / 2 - fontMetrics.descent), mTextPaint)
                }
            }
            SHAPE_CIRCLE -> {
                // Integer halves are taken before min, so a 15 px wide view gets radius 7.
                canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, Math.min(measuredWidth / 2, measuredHeight / 2).toFloat(), mBgPaint)
                if (mShowText) {
                    val fontMetrics = mTextPaint.fontMetrics
                    mTextHeight = fontMetrics.descent - fontMetrics.ascent
                    canvas.drawText(mText, measuredWidth / 2f, measuredHeight / 2f + (mTextHeight / 2 - fontMetrics.descent), mTextPaint)
                }
            }
            SHAPE_RECTANGLE -> {
                canvas.drawRect(mRectF, mBgPaint)
                if (mShowText) {
                    val fontMetrics = mTextPaint.fontMetrics
                    mTextHeight = fontMetrics.descent - fontMetrics.ascent
                    canvas.drawText(mText, measuredWidth / 2f, measuredHeight / 2f + (mTextHeight / 2 - fontMetrics.descent), mTextPaint)
                }
            }
            SHAPE_OVAL -> {
                canvas.drawOval(mRectF, mBgPaint)
                if (mShowText) {
                    val fontMetrics = mTextPaint.fontMetrics
                    mTextHeight = fontMetrics.descent - fontMetrics.ascent
                    canvas.drawText(mText, measuredWidth / 2f, measuredHeight / 2f + (mTextHeight / 2 - fontMetrics.descent), mTextPaint)
                }
            }
            SHAPE_ROUND_RECTANGLE -> {
                // The corner radius is half the width passed through dip2px, so it grows with
                // density; width 40 at density 2 gives 20*2+0.5, about 40.
                canvas.drawRoundRect(mRectF, context.dip2px(measuredWidth / 2).toFloat(), context.dip2px(measuredWidth / 2).toFloat(), mBgPaint)
                if (mShowText) {
                    val fontMetrics = mTextPaint.fontMetrics
                    mTextHeight = fontMetrics.descent - fontMetrics.ascent
                    canvas.drawText(mText, measuredWidth / 2f, measuredHeight / 2f + (mTextHeight / 2 - fontMetrics.descent), mTextPaint)
                }
            }
            SHAPE_RING -> {
                val radius: Float = Math.min(measuredWidth / 2, measuredHeight / 2).toFloat()
                // apply changes the shared paint, so the outer white circle is drawn first and the
                // inner half-radius circle then resets the color to mBgColor for later draws.
                canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, radius, mBgPaint.apply { color = 0xffffffff.toInt() })
                canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, radius / 2f, mBgPaint.apply { color = mBgColor })
                if (mShowText) {
                    val fontMetrics = mTextPaint.fontMetrics
                    mTextHeight = fontMetrics.descent - fontMetrics.ascent
                    canvas.drawText(mText, measuredWidth / 2f, measuredHeight / 2f + (mTextHeight / 2 - fontMetrics.descent), mTextPaint)
                }
            }
            BITMAP -> {
                showBitmap?.let {
                    // Stretches the bitmap over the whole view rect.
                    canvas.drawBitmap(it, null, mRectF, null)
                }
            }
            IMAGE_URL -> {
                showBitmap?.let {
                    if (!it.isRecycled) {
                        // Drawn at natural size from the origin; setBitmap already sized the view
                        // to the bitmap, and return skips starting another load.
                        canvas.drawBitmap(it, 0f, 0f, null)
                        return
                    }

                }
                // With no usable bitmap, every draw with a non-blank URL starts a new load, so
                // draws before the first result can request it again.
                imageUrl?.let {
                    if (it.isNotBlank()) {
                        ImageLoader.loadBitmap(it, object : BaseBitmapDataSubscriber() {
                            // setBitmap resizes the layout params before invalidate; a null result
                            // clears showBitmap and does not trigger a redraw.
                            override fun onNewResultImpl(bitmap: Bitmap?) {
                                ui {
                                    setBitmap(bitmap)
                                    bitmap?.run {
                                        invalidate()
                                    }
                                }
                            }

                            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                                // Only logs; showBitmap stays as it was, so a later draw tries
                                // again.
                                LogUtil.instance.error(TAG, "download badge image failed")
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * Also resizes the badge to the bitmap's pixel size but does not invalidate.
     */
    fun setBitmap(bitmap: Bitmap?) {
        showBitmap = bitmap
        bitmap?.run {
            setWidthAndHeight(width, height)
        }
    }


    /**
     * Nothing loads here; the next onDraw in IMAGE_URL mode fetches it.
     */
    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    fun hasShow(): Boolean {
        return isShow
    }

    /**
     * Takes effect on the next redraw; no invalidate is called here.
     */
    fun showText(showText: Boolean) {
        mShowText = showText
    }

    fun setBadgeBackgroundColor(color: Int) {
        mBgColor = color
        mBgPaint.color = mBgColor
    }

    fun setBackgroundShape(shape: Int) {
        mBackgroundShape = shape
    }

    /**
     * Call after setBackgroundShape: only a circle is clamped to a square, so 30x20 becomes 20x20.
     */
    fun setWidthAndHeight(width: Int, height: Int) {
        if (mBackgroundShape == SHAPE_CIRCLE) {
            mWidth = Math.min(width, height)
            mHeight = mWidth
        } else {
            mWidth = width
            mHeight = height
        }
        initLayoutParams()
    }

    /**
     * Margins are used as pixels and the params are rebuilt with the current size and gravity.
     */
    fun setMargin(topMargin: Int, rightMargin: Int) {
        mTopMargin = topMargin
        mRightMargin = rightMargin
        initLayoutParams()
    }

    /**
     * Changes only the gravity of the current params when they are FrameLayout params; the field
     * keeps it for later rebuilds.
     */
    fun setBadgeGravity(gravity: Int) {
        mGravity = gravity
        val layoutParams = layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = gravity
            setLayoutParams(layoutParams)
        }
    }

    fun setTextSize(size: Int) {
        // The pixel size is stored and computed a second time for the paint; scaledDensity makes
        // it follow the user's font scale.
        mTextSize = context.sp2px(size.toFloat())
        mTextPaint.textSize = context.sp2px(size.toFloat()).toFloat()
    }

    fun setTextColor(color: Int) {
        mTextColor = color
        mTextPaint.color = mTextColor
    }

    /**
     * @param flag true 加粗，默认不加粗
     */
    fun setBadgeBoldText(flag: Boolean) {
        mTextPaint.isFakeBoldText = flag
    }

    /**
     * Unlike the String overload, this does not invalidate.
     */
    fun setBadgeText(count: Int) {
        mText = count.toString()
    }

    fun setBadgeText(text: String) {
        mText = text
        invalidate()
    }

    /**
     * redPath is kept so unbind can clear the stored entry for it.
     */
    open fun bind(view: View, redPath: String? = null) {
        if (!isShow) {
            this.redPoint = redPath
            if (view is FrameLayout) {
                bindFrameLayout(view)
            } else {
                bindFrameLayout(wrapViewWithFrameLayout(view).also { mWrapper = it })
            }
        }
    }

    private fun bindFrameLayout(frameLayout: FrameLayout) {
        // Added last so it draws over the target; its FrameLayout params supply gravity and
        // margins.
        frameLayout.addView(this)
        mHasBind = true
        isShow = true
    }

    private fun wrapViewWithFrameLayout(view: View): FrameLayout {
        val parentView = view.parent as? ViewGroup
        // the position has to be read before the view leaves its parent
        val index = parentView?.indexOfChild(view)
        parentView?.removeView(view)
        val wrapperFrameLayout = FrameLayout(context)
        // The wrapper takes over the target's params so it fills the same slot, and the target
        // fills the wrapper.
        wrapperFrameLayout.layoutParams = view.layoutParams
        view.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        wrapperFrameLayout.addView(view)
        // When the view has no parent, the wrapper is returned without being attached anywhere.
        parentView?.addView(
                wrapperFrameLayout,
                index ?: 0)
        return wrapperFrameLayout
    }

    fun unbind(needClearRedPointInfo: Boolean = true) {
        // unbind removes the badge and puts a view wrapped by bind back into its old parent.
        if (parent != null && isShow) {
            val parent = parent as? ViewGroup
            parent?.removeView(this)
            val wrapper = mWrapper
            // Unwraps only when the badge was sitting in the wrapper this badge created.
            if (wrapper != null && parent === wrapper) {
                unwrapView(wrapper)
            }
            mWrapper = null
            mHasBind = false
            isShow = false
            if (needClearRedPointInfo) {
                clearRedPointInfo()
            }
        }
    }

    private fun clearRedPointInfo() {
        redPoint?.let { path ->
            var stored by SpConfigManager.instance.createPreference("redpoint", path, "")
            stored = ""
        }
    }

    fun getBadgeText(): String {
        return this.mText
    }

    private fun unwrapView(wrapper: FrameLayout) {
        // Stops if the wrapper is detached or holds anything other than the single target.
        val outer = wrapper.parent as? ViewGroup ?: return
        if (wrapper.childCount != 1) return
        val view = wrapper.getChildAt(0)
        // The slot is read before removal so the target goes back at the wrapper's position.
        val index = outer.indexOfChild(wrapper)
        wrapper.removeView(view)
        outer.removeView(wrapper)
        // Gives the target back the params the wrapper took from it.
        view.layoutParams = wrapper.layoutParams
        outer.addView(view, index)
    }

    private fun Context.dip2px(dipValue: Int): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 3 dip at
        // density 1.5 gives 5.
        return (dipValue * scale + 0.5f).toInt()
    }

    private fun Context.sp2px(spValue: Float): Int {
        val scale = resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }
}
