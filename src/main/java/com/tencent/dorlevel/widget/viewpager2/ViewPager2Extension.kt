/*
 * Decides, once per gesture, whether a touch on SlideLinearLayout should stay with the
 * RecyclerView inside it. On the first move with any travel, it compares horizontal and vertical
 * distance. When needed, it searches the views under the finger for one that can scroll
 * horizontally against the move. To keep the touch, it calls requestDisallowInterceptTouchEvent on
 * the RecyclerView.
 */
package com.tencent.dorlevel.widget.viewpager2

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import kotlin.math.abs

class ViewPager2Extension(private val slideLinearLayout: SlideLinearLayout) {
    /**
     * True from a down event until the first move with nonzero travel, so the check runs once per
     * gesture.
     */
    private var isNeedCheck = false
    private var mLastMotionX = 0f
    private var mLastMotionY = 0f
    var recyclerView: RecyclerView? = null

    fun interceptTouchEvent(e: MotionEvent?): Boolean {
        recyclerView?.let {
            e?.let { event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isNeedCheck = true
                        mLastMotionX = event.x
                        mLastMotionY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isNeedCheck) {
                            val expand = event.x - mLastMotionX
                            val xDiff = abs((event.x - mLastMotionX).toInt())
                            val yDiff = abs((event.y - mLastMotionY).toInt())
                            val diffBuilder = StringOptimizer
                                    .obtainStringBuilder()
                                    .append("xDiff is ")
                                    .append(xDiff)
                                    .append(", yDiff is ")
                                    .append(yDiff)
                            StringOptimizer.recycleStringBuilder(diffBuilder)
                            LogUtil.instance.debug(TAG, diffBuilder.toString())

                            // No movement yet: decide on a later move event
                            if (xDiff == 0 && yDiff == 0) {
                                return false
                            }
                            isNeedCheck = false
                            val sR = Rect().apply { slideLinearLayout.getGlobalVisibleRect(this) }
                            val vpR = Rect().apply { it.getGlobalVisibleRect(this) }
                            // Event coordinates are relative to the layout, so topDiff shifts y
                            // into RecyclerView space. With layout top 200 and list top 350,
                            // topDiff is 150, and a touch at y 400 lands at 250 in the list. X is
                            // not shifted.
                            val topDiff = vpR.top - sR.top
                            val rectBuilder = StringOptimizer
                                    .obtainStringBuilder()
                                    .append("sR:")
                                    .append(sR)
                                    .append(", vpR:")
                                    .append(vpR)
                                    .append(", topDiff:")
                                    .append(topDiff)
                            StringOptimizer.recycleStringBuilder(rectBuilder)
                            LogUtil.instance.debug(TAG, rectBuilder.toString())
                            // Keep the touch in the RecyclerView unless the move is clearly horizontal and no child can scroll that way
                            if (xDiff < 2 * yDiff || canScroll(it, false, expand.toInt(), event.x.toInt(), event.y.toInt() - topDiff)) {
                                it.requestDisallowInterceptTouchEvent(true)
                                LogUtil.instance.debug(TAG, "requestDisallowInterceptTouchEvent")
                            } else {
                                // Both branches end by returning true, so the choice acts through
                                // the disallow request rather than the return value.
                                return true
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Descends from v through the views under point (x, y), skipping v itself when checkV is
     * false. It succeeds at the first view that can scroll toward -dx: a finger moving right (dx >
     * 0) needs content that can scroll left. Children are tried from last to first.
     */
    private fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (checkV && v.canScrollHorizontally(-dx)) {
            return true
        } else if (v is ViewGroup) {
            for (i in v.childCount - 1 downTo 0) {
                val child = v.getChildAt(i)
                val scrollX = v.scrollX
                val scrollY = v.scrollY
                // The point is moved into the child's coordinates: x 100 with scrollX 0 and
                // child.left 80 becomes 20.
                if (checkRange(child, x, y, scrollX, scrollY) && canScroll(child, true, dx, x + scrollX - child.left, y + scrollY - child.top)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Adds the parent's scroll offset to the point, then tests it against the child's bounds:
     * inclusive at left and top, exclusive at right and bottom.
     */
    private fun checkRange(child: View, x: Int, y: Int, scrollX: Int, scrollY: Int): Boolean {
        return x + scrollX >= child.left && x + scrollX < child.right && y + scrollY >= child.top && y + scrollY < child.bottom
    }

    companion object {
        const val TAG = "ViewPager2"
    }
}
