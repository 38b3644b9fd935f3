/*
 * Zoomable container that sends every touch to the zoom engine, both when intercepting and when
 * handling. Interception is switched on at construction. Children are measured without limits, so
 * they can be larger than the layout. onTouchEvent also records the down and up points, and when
 * they are close it re-enables single-tap handling in a ReadingList parent before passing the
 * event on.
 */
package com.tencent.dorlevel.reader.ui.readingView.zoomLibrary

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AttrRes
import com.tencent.dorlevel.reader.ui.readingView.ReadingList
import kotlin.math.abs

/**
 * Zoom layout is a special layout that supports zoom and pan of its children.
 */
class ZoomLayoutOriginal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : ZoomSuper(context, attrs, defStyleAttr) {

    init {
        needIntercept = true
    }

    /**
     * Takes exactly the size given by the parent and throws if either dimension is UNSPECIFIED,
     * since such a spec carries no usable size; children then get UNSPECIFIED specs and report
     * their natural size.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val pHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (pWidthMode == View.MeasureSpec.UNSPECIFIED || pHeightMode == View.MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("ZoomSuper must be used with fixed dimensions (e.g. match_parent)")
        }
        val pWidthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val pHeightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(pWidthSize, pHeightSize)

        // Children are measured without constraints
        val childSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measureChildren(childSpec, childSpec)
    }

    /**
     * The engine is asked about every event; ViewGroup interception runs only if the engine
     * declines and clickable children exist.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (needIntercept) {
            //getEngine().onInterceptTouchEvent(ev) 无论如何都要执行
            (getEngine()?.onInterceptTouchEvent(ev) ?: false)
                    || (mHasClickableChildren && super.onInterceptTouchEvent(ev))
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (needIntercept) {
            // Only the down and up coordinates are kept, and they are used only by the tap check
            // below.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                mDownX = ev.x
                mDownY = ev.y
            } else if (MotionEvent.ACTION_UP == ev.action ) {
                mUpX = ev.x
                mUpY = ev.y
                // Example: a down at (50, 50) and an up at (55, 58) move 5 and 8 px, both under
                // 10, so the gesture counts as a tap; a move of exactly 10 on either axis does
                // not.
                if (abs(mDownX - mUpX) < 10 && abs(mDownY - mUpY) < 10) {
                    // move < 10, 说明点击了屏幕，将事件交给reading view
                    if (parent is ReadingList) {
                        (parent as ReadingList).mOmitSingleTap = false
                    }
                }
            }

            //getEngine().onTouchEvent(ev) 无论如何都要执行
            (getEngine()?.onTouchEvent(ev) ?: false)
                    || (mHasClickableChildren && super.onTouchEvent(ev))
        } else {
            super.onTouchEvent(ev)
        }
    }
}
