/*
 * Extends ViewPager to notice a horizontal drag past the first or last page and report its
 * direction when the touch ends. A gesture detector, fed from onInterceptTouchEvent, sets
 * overScrollState while the finger moves. onTouchEvent reads that state on ACTION_UP or
 * ACTION_CANCEL, passes it to onOverScrollListener and resets it to none. Both touch overrides log
 * any IllegalArgumentException from the base ViewPager and report the event as not handled.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.utils.LogUtil

class ViewPagerEx : ViewPager {
    companion object {
        private const val TAG = "ViewPagerEx"
        // 未滚动状态
        const val OVER_SCROLL_NONE = 0
        // 左侧过度滚动: 当前在第一个, 且向右滑动时为左侧过度滚动
        const val OVER_SCROLL_FIRST = 1
        // 右侧过度滚动: 当前在最后一个, 且向左滑动时为右侧滚动过度
        const val OVER_SCROLL_LAST = 2
    }

    // 当前viewpager是否出现过度滚动
    private var overScrollState = OVER_SCROLL_NONE
        set(value) {
            field = value
        }

    private val gestureDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            // firstDown.x < currentScroll.x means the finger moved right since the down event; for
            // example, on page 0 a drag from x=100 to x=180 gives OVER_SCROLL_FIRST. A scroll that
            // is more vertical than horizontal leaves the state as it was.
            override fun onScroll(firstDown: MotionEvent?, currentScroll: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (currentItem == 0 && firstDown != null && currentScroll != null && firstDown.x < currentScroll.x) {
                        overScrollState = OVER_SCROLL_FIRST
                    } else if (currentItem == (adapter?.count ?: 0) - 1 && firstDown != null && currentScroll != null && firstDown.x > currentScroll.x) {
                        overScrollState = OVER_SCROLL_LAST
                    } else {
                        overScrollState = OVER_SCROLL_NONE
                    }
                }
                return super.onScroll(firstDown, currentScroll, distanceX, distanceY)
            }
        })

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The detector sees each event before the base class decides whether to intercept, so
        // overScrollState follows every move passed through here.
        gestureDetector.onTouchEvent(ev)
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtil.instance.warn(TAG, "onInterceptTouchEvent error", e)
            false
        }
    }

    var onOverScrollListener: OnOverScrollListener? = null

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // The state is reported and reset only while a listener is set.
        onOverScrollListener?.let { listener ->
            if ((ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL)
                    && overScrollState != OVER_SCROLL_NONE) {
                listener.onOverScroll(overScrollState)
                overScrollState = OVER_SCROLL_NONE
            }
        }
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtil.instance.warn(TAG, "onTouchEvent error", e)
            false
        }
    }

    interface OnOverScrollListener {
        /**
         * direction is OVER_SCROLL_FIRST or OVER_SCROLL_LAST, never OVER_SCROLL_NONE, because
         * onTouchEvent skips the call in that case.
         */
        fun onOverScroll(direction: Int)
    }
}
