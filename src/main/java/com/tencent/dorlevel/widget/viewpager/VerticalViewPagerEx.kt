/*
 * Tracks whether a mostly vertical drag pushes past the first or last page, and reports this when
 * the finger lifts or the gesture is cancelled. Events that reach onInterceptTouchEvent feed a
 * gesture detector. Its scroll callback records the direction in overScrollState. onTouchEvent
 * then passes that state to onOverScrollListener and clears it.
 */
package com.tencent.dorlevel.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.tencent.dorlevel.utils.LogUtil
import kotlin.math.abs

class VerticalViewPagerEx : VerticalViewPager {
    /**
     * Holds one of the OVER_SCROLL_ constants. The detector callback writes it, and it is set back
     * to OVER_SCROLL_NONE once reported.
     */
    private var overScrollState = OVER_SCROLL_NONE
    private val gestureDetector: GestureDetectorCompat
    var onOverScrollListener: OnOverScrollListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                // Only steps that are more vertical than horizontal change the state. A mostly
                // horizontal step keeps the earlier value.
                if (abs(distanceY) > abs(distanceX)) {
                    if (currentItem == 0 && e1 != null && e2 != null && e1.y < e2.y) {
                        overScrollState = OVER_SCROLL_FIRST
                    } else if (currentItem == adapter?.let { (it.count - 1) } ?: (0 - 1) && e1 != null && e2 != null && e1.y > e2.y) {
                        overScrollState = OVER_SCROLL_LAST
                    } else {
                        overScrollState = OVER_SCROLL_NONE
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(ev)
        //判断是否消费
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtil.instance.warn(TAG, "onInterceptTouchEvent error", e)
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        onOverScrollListener?.let {
            if (ev != null && ev.action == MotionEvent.ACTION_UP || ev != null && ev.action == MotionEvent.ACTION_CANCEL) {
                // When no listener is set, nothing is reported and the state is not cleared here.
                if (overScrollState != OVER_SCROLL_NONE) {
                    it.onOverScroll(overScrollState)
                    overScrollState = OVER_SCROLL_NONE
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    interface OnOverScrollListener {
        fun onOverScroll(direction: Int)
    }

    companion object {
        const val OVER_SCROLL_NONE = 0
        const val OVER_SCROLL_FIRST = 1
        const val OVER_SCROLL_LAST = 2

        private const val TAG = "ViewPagerEx"
    }
}
