/*
 * Stretches an AppBarLayout when the user keeps pulling down on a fully expanded bar by touch, and
 * snaps it back when the gesture ends. onLayoutChild must run first. It finds child views by tag
 * and records their laid-out bounds and the bar's height. onNestedPreScroll sends qualifying touch
 * drags to applyScrollOffset. That method adds each drag to totalDy and derives every view's
 * offset, the zoom scale and the progress alpha from that one total. onStopNestedScroll then puts
 * the recorded bounds back and clears totalDy.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

class UserBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    private var zoomView: View? = null
    private var zoomHeight = 0
    private var zoomTop = 0
    private var zoomBottom = 0
    private var tabView: View? = null
    private var tabHeight = 0
    private var tabTop = 0
    private var tabBottom = 0
    private var cardView: View? = null
    private var cardHeight = 0
    private var cardTop = 0
    private var cardBottom = 0
    private var decorationView: View? = null
    private var decorationTop = 0
    private var decorationBottom = 0
    private var iconView: View? = null
    private var iconTop = 0
    private var iconBottom = 0
    private var progressView: View? = null
    private var maxZoomHeight = 0f
    /**
     * Pull distance in pixels at which the progress view reaches full alpha and scale 1.
     */
    private var showProgressHeight = 255
    /**
     * Downward pull in pixels built up past the expanded bar. 0 means unstretched, and both pull
     * branches in onNestedPreScroll only run while it is not negative.
     */
    private var totalDy = 0
    private var currentScale = 1f
    private var ablHeight = 0
    private var ablTop = 0
    private var ablBottom = 0
    private val friction = .7f

    companion object {
        const val TAG = "UserBehavior"
    }

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, abl, layoutDirection)
        zoomView = abl.findViewWithTag("zoom")
        zoomHeight = zoomView?.measuredHeight ?: 0
        zoomView?.let {
            zoomTop = it.top
            zoomBottom = it.bottom
        }
        tabView = abl.findViewWithTag("tab")
        tabHeight = tabView?.measuredHeight ?: 0
        tabView?.let {
            tabTop = it.top
            tabBottom = it.bottom
        }
        // With no "card" child, a new View built from the parent's context is used. It was never
        // measured or laid out, so its recorded height and bounds are 0, and moving it changes
        // nothing on screen.
        cardView = abl.findViewWithTag("card") ?: View(parent.context)
        cardHeight = cardView?.measuredHeight ?: 0
        cardView?.let {
            cardTop = it.top
            cardBottom = it.bottom
        }
        decorationView = abl.findViewWithTag("decoration")
        decorationView?.let {
            decorationTop = it.top
            decorationBottom = it.bottom
        }
        iconView = abl.findViewWithTag("headIcon")
        iconView?.let {
            iconTop = it.top
            iconBottom = it.bottom
        }
        progressView = abl.findViewWithTag("progress")
        // These bounds are read after super.onLayoutChild, so they reflect that layout pass;
        // onStopNestedScroll restores exactly these values.
        ablTop = abl.top
        ablBottom = abl.bottom
        ablHeight = abl.measuredHeight
        maxZoomHeight = zoomHeight.times(1.83f)
        return handled
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // Accepts every vertical nested scroll without consulting the base behavior's own check,
        // so every vertical pre-scroll event reaches onNestedPreScroll.
        return nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A negative dy is a downward drag; with the bar at or past full height it stretches the
        // bar further. Non-touch (fling) scrolls never take this path.
        if (zoomView != null && child.bottom >= ablHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH && totalDy >= 0) {
            applyScrollOffset(child, dy)
        } else if (zoomView != null && child.bottom > ablHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH && totalDy >= 0) {
            // An upward drag while stretched shrinks the bar but never below zero. Example: with
            // totalDy 20 and dy 50, 20 - 50 < 0, so only 20 is applied and totalDy ends at exactly
            // 0.
            if (totalDy - dy < 0) {
                applyScrollOffset(child, totalDy)
            } else {
                applyScrollOffset(child, dy)
            }
        } else {
            // Every other case, including a missing zoom view, lets the base behavior collapse or
            // expand the bar as usual.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    /**
     * 惯性滑动
     */
    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        // Only a stretched bar is restored; a release without any stretch goes straight to super.
        if (totalDy > 0) {
            abl.bottom = ablBottom
            zoomView?.run {
                top = zoomTop
                bottom = zoomBottom
                scaleX = 1f
                scaleY = 1f
            }
            tabView?.run {
                top = tabTop
                bottom = tabBottom
            }
            cardView?.run {
                top = cardTop
                bottom = cardBottom
            }
            decorationView?.run {
                top = decorationTop
                bottom = decorationBottom
            }
            iconView?.run {
                top = iconTop
                bottom = iconBottom
            }
            progressView?.run {
                // Zero alpha and scale match the progress view's state at totalDy 0.
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
            }
            totalDy = 0
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }

    /**
     * 拉伸
     */
    private fun applyScrollOffset(child: AppBarLayout, dy: Int) {
        if (totalDy >= 0 && child.bottom >= ablHeight) {
            totalDy += -dy
            // Example: with zoomHeight 300 and dy -30 from totalDy 0, totalDy becomes 30 and the
            // scale becomes 1.1, and the progress alpha becomes 30/255, about 0.12.
            val scaleY = totalDy.toFloat() / zoomHeight
            currentScale = (if (scaleY < 0) 0f else scaleY).plus(1)
            zoomView?.run {
                // A pivot at the top centre keeps the zoom view's top edge fixed, so it grows
                // downward and to both sides.
                pivotX = measuredWidth / 2f
                pivotY = 0f
                scaleX = currentScale
                this.scaleY = currentScale
            }
            tabView?.run {
                top = tabTop + totalDy
                bottom = tabBottom + totalDy
            }
            cardView?.run {
                top = cardTop + totalDy
                bottom = cardBottom + totalDy
            }
            decorationView?.run {
                top = decorationTop + totalDy
                bottom = decorationBottom + totalDy
            }
            iconView?.run {
                top = iconTop + totalDy
                bottom = iconBottom + totalDy
            }
            // The top is pinned at 0 and the bottom is extended by totalDy, so the bar's height
            // grows with the pull.
            child.top = 0
            child.bottom = ablHeight + totalDy
            val alpha = totalDy.toFloat() / showProgressHeight
            progressView?.run {
                setAlpha(alpha)
                // The scale follows alpha and stays at 1 once the pull passes showProgressHeight.
                scaleX = if (alpha < 1) alpha else 1f
                this.scaleY = if (alpha < 1) alpha else 1f
            }
            // Logs the bar's bounds and totalDy after each stretch step.
            val builder = StringOptimizer.obtainStringBuilder().append("child.top = ").append(child.top).append("     child.bottom = ").append(child.bottom).append("   ablHeight = ").append(ablHeight).append("  totalDy = ").append(totalDy)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.d(TAG, builder.toString())
        }
    }

}
