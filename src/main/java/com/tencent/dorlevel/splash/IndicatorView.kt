/*
 * Draws a row of page indicators for a ViewPager, where the current page's dot stretches into a
 * pill that shrinks while the next page's dot grows during a swipe. setPager stores the pager,
 * reads the adapter's page count, and registers for adapter data changes and scroll callbacks.
 * onSizeChanged and the data observer call initPointState to rebuild the per-page fractions,
 * rectangles and paths. onPageScrolled updates the fractions, and onDraw turns them into rounded
 * rectangles merged into one path. Each page gets a slot four dot diameters wide, which is used
 * both for measuring and for placing the rectangles.
 */
package com.tencent.dorlevel.splash

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import kotlin.properties.Delegates

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaintView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {
    
    companion object
    
    private var mHeight: Float = 0f
    private var mPointWidth: Float = 0f
    private var mPointDiameter: Float = 0f
    private var mPager: ViewPager? = null
    private var mPageCount: Int = 0
    private var mLeftPosition: Int = 0
    private var fractions = FloatArray(0)
    
    private var mPointPaths by Delegates.notNull<ArrayList<Path>>()
    private var mRectFs by Delegates.notNull<ArrayList<RectF>>()
    private var mCompletePath by Delegates.notNull<Path>()
    
    private val desiredHeight: Float
        get() = paddingTop + mPointDiameter + paddingBottom
    
    private val requiredWidth: Float
        get() {
            // mPointWidth is assigned as a side effect of reading this property, so it holds a
            // value only after onMeasure has read desiredWidth. initPointState depends on that
            // value. For example, a 4 px diameter gives 16 px slots, so 5 pages need 80 px plus
            // padding.
            mPointWidth = 4 * mPointDiameter
            return mPageCount * mPointWidth
        }
    
    private val desiredWidth: Float
        get() = paddingLeft + requiredWidth + paddingRight
    
    init {
        initAttr(context, attrs, defStyleAttr)
    }
    
    private fun initAttr(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val resources = context.resources
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.IndicatorView, defStyle, 0)
        // The diameter comes from android:background only when that attribute holds a dimension.
        // Otherwise it defaults to 8 × density × 0.5, which is 6 px at density 1.5.
        mPointDiameter = if (a.peekValue(R.styleable.IndicatorView_android_background)?.type == TypedValue.TYPE_DIMENSION)
            a.getDimensionPixelSize(R.styleable.IndicatorView_android_background,
                (8 * density * 0.5).toInt()).toFloat()
        else (8 * density * 0.5).toInt().toFloat()
        val color = a.getColor(R.styleable.IndicatorView_android_textColor, this.resources.getColor(R.color.colorAccent))
        paint.color = color
        a.recycle()
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mPageCount == 0) {
            return
        }
        // Every path is rewound and rebuilt on each frame from the current fractions and
        // rectangles.
        mCompletePath.rewind()
        var i = 0
        val length = fractions.size
        while (i < length) {
            mPointPaths[i].rewind()
            
            var width = mPointWidth * fractions[i]
            // A width at or below a quarter of the slot collapses to the dot diameter, so idle
            // pages with fraction 0 draw as dots. For example, with a 16 px slot, fraction 0.2
            // gives 3.2 px, which is at most 4, so the width becomes the diameter.
            if (width <= mPointWidth / 4) {
                width = mPointDiameter
            }
            // The left page keeps its left edge and changes its right edge, while the following
            // page keeps its right edge and changes its left edge, so the two shapes trade width
            // as the swipe moves. All other rectangles keep their previous bounds.
            if (i == mLeftPosition) {
                mRectFs[i] = RectF(mRectFs[i].left, mRectFs[i].top, width + mRectFs[i].left, mRectFs[i].bottom)
            } else if (i == mLeftPosition + 1) {
                mRectFs[i] = RectF(mRectFs[i].right - width, mRectFs[i].top,
                    mRectFs[i].right, mRectFs[i].bottom)
            }
            
            mPointPaths[i].addRoundRect(mRectFs[i], mPointWidth / 4, mHeight, Path.Direction.CCW)
            mCompletePath.addPath(mPointPaths[i])
            i++
        }
        canvas.drawPath(mCompletePath, paint)
    }
    
    /**
     * Each axis follows the usual spec rules: EXACTLY takes the parent's size, AT_MOST caps the
     * desired size at the parent's size, and any other mode uses the desired size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = desiredHeight
        val height: Int
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> height = heightSize
            MeasureSpec.AT_MOST -> height = Math.min(desiredHeight.toInt(), heightSize)
            MeasureSpec.UNSPECIFIED -> height = desiredHeight.toInt()
            else -> height = desiredHeight.toInt()
        }
        
        val desiredWidth = desiredWidth
        val width: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.EXACTLY -> width = widthSize
            MeasureSpec.AT_MOST -> width = Math.min(desiredWidth.toInt(), widthSize)
            MeasureSpec.UNSPECIFIED -> width = desiredWidth.toInt()
            else -> width = desiredWidth.toInt()
        }
        setMeasuredDimension(width, height)
    }
    
    fun setPager(mPager: ViewPager) {
        this.mPager = mPager
        setPageCount(mPager.adapter?.count ?: 0)
        // A change in page count alters the desired width, so the observer rebuilds the point
        // state and requests a new layout.
        mPager.adapter?.registerDataSetObserver(object :DataSetObserver() {
            override fun onChanged() {
                setPageCount(this@IndicatorView.mPager?.adapter?.count ?: 0)
                initPointState()
                requestLayout()
            }
        })
        mPager.addOnPageChangeListener(this)
    }
    
    private fun setPageCount(count: Int) {
        mPageCount = count
    }
    
    private fun initPointState() {
        // Every collection is reallocated to mPageCount entries, which keeps the loops in onDraw
        // and onPageScrolled inside bounds.
        fractions = FloatArray(mPageCount)
        mPointPaths = ArrayList()
        mRectFs = ArrayList()
        mCompletePath = Path()
        var pointWidth = mPointWidth
        
        var i = 0
        val length = fractions.size
        while (i < length) {
            // Page 0 starts filling its whole slot, and each other page starts as a diameter-wide
            // rectangle at the right end of its slot. With a 16 px slot and a 4 px diameter, page
            // 1 spans 28 to 32.
            if (i == 0) {
                fractions[i] = 1.0f
                mRectFs.add(RectF(0f, 0f, pointWidth, mHeight))
            } else {
                fractions[i] = 0.0f
                mRectFs.add(RectF(pointWidth - mPointDiameter, 0f, pointWidth, mHeight))
            }
            mPointPaths.add(Path())
            pointWidth += mPointWidth
            i++
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        // The height is stored before initPointState runs, because each rectangle spans the full
        // view height.
        this.mHeight = h.toFloat()
        initPointState()
        requestLayout()
    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffset runs from 0 toward 1 as the pager moves from position to position+1, and
        // every other page gets 0. For example, position 2 with offset 0.25 gives
        // fractions[2]=0.75 and fractions[3]=0.25.
        mLeftPosition = position
        
        var i = 0
        val length = fractions.size
        while (i < length) {
            if (i == position) {
                fractions[i] = 1 - positionOffset
            } else if (i == position + 1) {
                fractions[i] = positionOffset
            } else {
                fractions[i] = 0.0f
            }
            i++
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }
    
    override fun onPageSelected(position: Int) {}
    
    override fun onPageScrollStateChanged(state: Int) {}
}
